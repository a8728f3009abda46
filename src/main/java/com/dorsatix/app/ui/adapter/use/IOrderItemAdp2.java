/*
 * Fills one product row of the vertical order layout in IOrderAdp with image, name, spec,
 * predicted saving, price and quantity. The saving and spec visibility are recomputed from the
 * item on every bind, and null items are skipped entirely.
 */
package com.dorsatix.app.ui.adapter.use;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.IOrderEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.library.view.TextAndPictureUtils;

import java.util.List;

/**
 * Description: 订单记录条目的adp
 */


public class IOrderItemAdp2 extends  BaseQuickAdapter<IOrderEntity.RetDataBean.OrderDetailListBean ,BaseViewHolder>{

    public IOrderItemAdp2(int layoutResId, List<IOrderEntity.RetDataBean.OrderDetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IOrderEntity.RetDataBean.OrderDetailListBean item) {

        if (item != null){
            //图片
            RetrofitUtil.getInstance().loadGoodsPic(
                    mContext ,  item.getProductImages(), (ImageView) helper.getView(R.id.iv_order2));
            //预测省
            TextView tv_predictSaving = helper.getView(R.id.tv_predictSaving);
            String orderPredictSaving = item.getPredictSaving();
            // INVISIBLE rather than GONE keeps the row's space. It uses the same rule as the
            // order-level saving: empty, "0" or a cached agent weight of "0" hides it. For
            // example, "3.2" with a nonzero weight shows "预计省:￥3.2".
            if (TextUtils.isEmpty(item.getPredictSaving())||TextUtils.equals("0",orderPredictSaving)||TextUtils.equals("0", HuangCache.getAgent().weight)){
                tv_predictSaving.setVisibility(View.INVISIBLE);
            }else {
                tv_predictSaving.setVisibility(View.VISIBLE);
            }

            TextView tv_productNorm = helper.getView(R.id.tv_productNorm);
            // An empty or null spec keeps its space but is not shown.
            if (TextUtils.isEmpty(item.getProductNorm())) {
                tv_productNorm.setVisibility(View.INVISIBLE);
            } else {
                tv_productNorm.setVisibility(View.VISIBLE);
            }

            TextView tv_productName = helper.getView(R.id.tv_productName);
            // Flag "01" adds the youya drawable to the name through TextAndPictureUtils; any other
            // flag sets the plain name, which replaces any decorated text from an earlier bind.
            if ("01".equals(item.getProductMemberFlag())) {
                tv_productName.setText(TextAndPictureUtils.getInstance().getText(mContext, item.getProductName(), R.drawable.youya));
            } else {
                tv_productName.setText(item.getProductName());
            }

            //赋值
            helper.setText(R.id.tv_productNorm,item.getProductNorm())//规格
                    .setText(R.id.tv_predictSaving,"预计省:￥"+item.getPredictSaving())//预计省
                    .setText(R.id.tv_productPrice,item.getProductPrice())//价格
                    .setText(R.id.tv_number,"x"+item.getNumber());//数量
        }

    }
}
