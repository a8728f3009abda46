/*
 * Binds each promoted product to a row with copy text, name, sales count, price, main photo and a
 * three-column image grid built on a fresh FQSCtuAdapter on each bind. Tapping a grid image opens
 * PhotoBigActivity with that image's URL, and taps on the buy, share and goods views go to the
 * adapter's child-click listener. A commission label depends on agent data read from HuangCache.
 */
package com.dorsatix.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.MQJPTJianEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.ui.activity.details.PhotoBigActivity;
import com.dorsatix.library.util.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class BaoKuanAdapter extends BaseQuickAdapter<MQJPTJianEntity.RetDataBean, BaseViewHolder> {

    private Context mContext;
    private FQSCtuAdapter mAdapter;

    public BaoKuanAdapter(Context context) {
        super(R.layout.item_baokuan);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MQJPTJianEntity.RetDataBean item) {
        helper.addOnClickListener(R.id.iv_goumai)
                .addOnClickListener(R.id.iv_share)
                .addOnClickListener(R.id.ll_goods);

        helper.setText(R.id.tv_context, item.getCopyRemark())
                .setText(R.id.tv_shang_name, item.getGoodsName())
                .setText(R.id.tv_shang_xiaoliang, item.getSaleCount() + "人已购买")
                .setText(R.id.tv_price, item.getLastPrice());


        RecyclerView ivRecy = helper.getView(R.id.recycler_iv);
        // A new grid adapter on each bind keeps a recycled row from showing the previous product's
        // images.
        mAdapter = new FQSCtuAdapter(mContext);
        ivRecy.setLayoutManager(new GridLayoutManager(mContext, 3));
        ivRecy.setNestedScrollingEnabled(false);
        ivRecy.setAdapter(mAdapter);

        // With a null or empty image list setList is skipped, so the new adapter's list stays null
        // and the grid shows zero items.
        if (item.getImgList() != null && item.getImgList().size() > 0) {
            mAdapter.setList(item.getImgList());
        }
        mAdapter.setmOnItemClickLitener(new FQSCtuAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(mContext, PhotoBigActivity.class);
                intent.putExtra("ivUrl", item.getImgList().get(position));
                mContext.startActivity(intent);
            }
        });
        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getImgUrl(), (RoundedImageView) helper.getView(R.id.iv_shang_photo));

        // The label hides when no user id is cached, the agent weight is "-1" or the commission is
        // blank; otherwise weight "0" gives 升级可赚¥ and any other weight 预计可赚￥, so commission 3.20
        // with weight "0" shows 升级可赚¥3.20.
        if (StringUtils.isBlankString(HuangCache.getAgent().userId) || "-1".equals(HuangCache.getAgent().weight)) {
            helper.setVisible(R.id.tv_yuji, false);
        } else {
            if (StringUtils.isBlank(item.getCommission())) {
                helper.setVisible(R.id.tv_yuji, false);
            } else {
                helper.setVisible(R.id.tv_yuji, true);
                if ("0".equals(HuangCache.getAgent().weight)) {
                    helper.setText(R.id.tv_yuji, "升级可赚¥" + item.getCommission());
                } else {

                    helper.setText(R.id.tv_yuji, "预计可赚￥" + item.getCommission());
                }
            }
        }
    }
}
