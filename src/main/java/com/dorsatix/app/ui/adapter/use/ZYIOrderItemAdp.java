/*
 * Binds one product line of an order detail per row: image, name, specification, unit price,
 * quantity as "x<number>" and an expected-saving label. When the product member flag is "01", the
 * name text comes from TextAndPictureUtils combined with the youya drawable; otherwise it is plain
 * text. A null item is skipped, so the row's views keep whatever they already held.
 */
package com.dorsatix.app.ui.adapter.use;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.ZYOrderInfoEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.library.view.TextAndPictureUtils;

public class ZYIOrderItemAdp extends BaseQuickAdapter<ZYOrderInfoEntity.RetDataBean.OrderDetailListBean,BaseViewHolder> {
    private Context mContext;

    public ZYIOrderItemAdp(Context context) {
        super(R.layout.item_order2);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZYOrderInfoEntity.RetDataBean.OrderDetailListBean item) {
        if (item!=null) {
            RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getProductImages(),(ImageView) helper.getView(R.id.iv_order2));
            TextView tv_predictSaving = (TextView) helper.getView(R.id.tv_predictSaving);
            // The saving label becomes INVISIBLE, keeping its space, when the value is empty or
            // exactly "0". Other zero spellings such as "0.00" still show as "预计省:￥0.00".
            if (TextUtils.isEmpty(item.getPredictSaving())||TextUtils.equals("0",item.getPredictSaving())){
                tv_predictSaving.setVisibility(View.INVISIBLE);
            }else {
                tv_predictSaving.setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty(item.getProductNorm())) {
                helper.setVisible(R.id.tv_productNorm,true);
            }else {
                helper.setVisible(R.id.tv_productNorm,false);
            }
            // The name view is forced visible on every bind before its text is set.
            helper.setVisible(R.id.tv_productName,true);
            TextView tv_productName = (TextView) helper.getView(R.id.tv_productName);
            if ("01".equals(item.getProductMemberFlag())) {
                tv_productName.setText(TextAndPictureUtils.getInstance().getText(mContext,item.getProductName(),R.drawable.youya));
            }else {
                tv_productName.setText(item.getProductName());
            }
            // The specification text is set even when that view was hidden above, so an empty
            // value only fills a hidden view.
            helper.setText(R.id.tv_productNorm,item.getProductNorm())
                    .setText(R.id.tv_predictSaving,"预计省:￥"+item.getPredictSaving())
                    .setText(R.id.tv_productPrice,item.getProductPrice())
                    .setText(R.id.tv_number,"x"+item.getNumber());
        }
    }
}
