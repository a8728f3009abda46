/*
 * Binds recommended-goods entries to item_jptj rows: copy text, name, sales count, price, a
 * product photo and a three-column grid of extra images that opens each image full-size on tap. A
 * commission label depends on the cached agent's login and weight. Taps on the buy, share, copy
 * and goods areas are only registered here; they reach the base adapter's child-click listener.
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

public class JPTJAdapter extends BaseQuickAdapter<MQJPTJianEntity.RetDataBean, BaseViewHolder> {
    private Context mContext;

    /**
     * Holds only the nested adapter of the row bound most recently, because every convert call
     * replaces it.
     */
    private FQSCtuAdapter mAdapter;

    public JPTJAdapter(Context mContext) {
        super(R.layout.item_jptj);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MQJPTJianEntity.RetDataBean item) {
        helper.addOnClickListener(R.id.iv_goumai)
                .addOnClickListener(R.id.iv_share)
                .addOnClickListener(R.id.tv_copy)
                .addOnClickListener(R.id.ll_goods);

        helper.setText(R.id.tv_context, item.getCopyRemark())
                .setText(R.id.tv_shang_name, item.getGoodsName())
                .setText(R.id.tv_shang_xiaoliang, item.getSaleCount() + "人已购买")
                .setText(R.id.tv_price, item.getLastPrice());


        RecyclerView ivRecy = (RecyclerView) helper.getView(R.id.recycler_iv);
        // A new nested adapter and grid layout manager are built on every bind, so a recycled row
        // does not keep another item's grid adapter or tap handler.
        mAdapter = new FQSCtuAdapter(mContext);
        ivRecy.setLayoutManager(new GridLayoutManager(mContext, 3));
        ivRecy.setNestedScrollingEnabled(false);
        ivRecy.setAdapter(mAdapter);
        // With a null or empty image list, setList is skipped and the freshly built adapter keeps
        // its initial state.
        if (item.getImgList() != null && item.getImgList().size() > 0) {
            mAdapter.setList(item.getImgList());
        }

        mAdapter.setmOnItemClickLitener(new FQSCtuAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

                // The listener captures this row's item, so position indexes that item's own image
                // list and the tapped URL travels as the ivUrl extra.
                Intent intent = new Intent(mContext, PhotoBigActivity.class);
                intent.putExtra("ivUrl", item.getImgList().get(position));
                mContext.startActivity(intent);
            }
        });


        // The main product photo goes through the shared image loader into the rounded image view.
        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getImgUrl(), helper.<RoundedImageView>getView(R.id.iv_shang_photo));


        // The label is hidden when no user id is cached or the agent weight is -1, and also when
        // the commission is blank. Weight 0 shows the upgrade wording and any other weight the
        // expected-earnings wording; for example, commission 3.5 with weight 1 gives 预计可赚￥3.5.
        if (StringUtils.isBlankString(HuangCache.getAgent().userId) ||
                "-1".equals(HuangCache.getAgent().weight)) {// 是否登录, 是否开通赚钱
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
