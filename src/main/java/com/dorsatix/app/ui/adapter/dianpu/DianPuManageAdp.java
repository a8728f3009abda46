/*
 * Binds shop product items into rows of a BaseQuickAdapter list. Each row gets a price with an
 * optional struck-through original, coupon and commission badges, a source icon, and list or
 * delist controls driven by the item status. The content and delete views are registered as child
 * clicks, so taps on them reach the adapter's child-click listener rather than being handled here.
 * productType is fixed at construction and decides whether the coupon-remain label is shown at
 * all. Each visibility is set on every bind because rows are recycled.
 */
package com.dorsatix.app.ui.adapter.dianpu;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.SearchShopProductBean;
import com.dorsatix.app.network.rxjava.RetrofitUtil;

/**
 * 店铺管理
 */

public class DianPuManageAdp extends BaseQuickAdapter<SearchShopProductBean.RetDataBean.DateListBean, BaseViewHolder> {

    private Context mContext;

    /**
     * Only "01" shows the coupon-remain label; the one-argument constructor keeps this empty
     * default, which hides it.
     */
    private String productType = "";

    public DianPuManageAdp(Context context) {
        super(R.layout.item_dianpu_manage);
        mContext = context;
    }

    public DianPuManageAdp(Context context, String productType) {
        super(R.layout.item_dianpu_manage);
        mContext = context;
        this.productType = productType;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchShopProductBean.RetDataBean.DateListBean item) {
        helper.addOnClickListener(R.id.tv_content);
        helper.addOnClickListener(R.id.tv_delete_order);
        if ("01".equals(productType)) {
            helper.setVisible(R.id.tv_coupon_remain_count, true);
        } else {
            helper.setVisible(R.id.tv_coupon_remain_count, false);
        }

        // Both amounts must be numeric strings here, since Double.parseDouble throws
        // NumberFormatException otherwise. Example: discount "9.9" and price "19.9" give a < b, so
        // 9.9 is shown with a struck "¥19.9" and the 券后 label. Discount "19.9" against price
        // "19.9" shows 19.9 alone with an empty label.
        if (!TextUtils.isEmpty(item.getDiscountAmount())) {
            double a = Double.parseDouble(item.getDiscountAmount());
            double b = Double.parseDouble(item.getProductPrice());
            if (a < b) {
                helper.setText(R.id.tv_zk_final_price, item.getDiscountAmount());
                helper.setVisible(R.id.tv_huaxian_price, true);
                helper.setText(R.id.tv_huaxian_price, "¥" + item.getProductPrice());
                TextView couponPrice = helper.getView(R.id.tv_huaxian_price);
                couponPrice.getPaint().setFlags(couponPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                helper.setText(R.id.tv_coupon_remain_count, "券后");
            } else {
                helper.setText(R.id.tv_zk_final_price, item.getDiscountAmount());
                helper.setVisible(R.id.tv_huaxian_price, false);
                helper.setText(R.id.tv_huaxian_price, "¥" + item.getProductPrice());
                TextView couponPrice = helper.getView(R.id.tv_huaxian_price);
                couponPrice.getPaint().setFlags(couponPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                helper.setText(R.id.tv_coupon_remain_count, "");
            }
        } else {
            // Without a discount amount the plain price is shown. The 抢购 label is only written for
            // type "01", the only type where that label is visible.
            helper.setText(R.id.tv_zk_final_price, item.getProductPrice());
            helper.setVisible(R.id.tv_huaxian_price, false);
            if (TextUtils.equals("01", productType)) {
                helper.setText(R.id.tv_coupon_remain_count, "抢购");
            }
        }

        // Each badge is first hidden and only shown for a positive parsed amount, so empty, zero
        // or negative values keep it hidden on recycled rows.
        helper.setVisible(R.id.tv_coupon_amount, false);
        if (!TextUtils.isEmpty(item.getCouponAmount())) {
            if (Double.parseDouble(item.getCouponAmount()) > 0) {
                helper.setVisible(R.id.tv_coupon_amount, true);
            }
        }

        helper.setVisible(R.id.tv_maxCommission, false);

        if (!TextUtils.isEmpty(item.getCommission())) {
            if (Double.parseDouble(item.getCommission()) > 0) {
                helper.setVisible(R.id.tv_maxCommission, true);
            }
        }

        // Reads back the visibilities set on the two badges above, so it must stay after both
        // checks; the wrapper is hidden only when both report GONE.
        if (helper.getView(R.id.tv_maxCommission).getVisibility() == View.GONE && helper.getView(R.id.tv_coupon_amount).getVisibility() == View.GONE) {
            helper.setVisible(R.id.ll_yhj_price, false);
        } else {
            helper.setVisible(R.id.ll_yhj_price, true);
        }

        helper.setText(R.id.tv_maxCommission, "预计可赚¥" + item.getCommission());
        helper.setText(R.id.tv_title, item.getGoodsName()).setText(R.id.tv_shop_title, item.getShopTitle())
                .setText(R.id.tv_coupon_amount, "券" + item.getCouponAmount() + "元")
                .setText(R.id.tv_volume, "月售: " + item.getSellNum());

        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getImageUrl(), helper.<ImageView>getView(R.id.iv_goods));
        // Reset before the source checks, because source "04" makes the icon invisible and a
        // recycled row would otherwise keep that state.
        helper.getView(R.id.iv_dian_name).setVisibility(View.VISIBLE);
        //商品来源
        if ("01".equals(item.getProductSource())) {
            if ("1".equals(item.getUserType())) {
                helper.setBackgroundRes(R.id.iv_dian_name, R.drawable.icon_tianmao);
            } else {
                helper.setBackgroundRes(R.id.iv_dian_name, R.mipmap.iv_taobao);
            }
        } else if ("02".equals(item.getProductSource())) {
            helper.setBackgroundRes(R.id.iv_dian_name, R.drawable.icon_jd);
        } else if ("03".equals(item.getProductSource())) {
            helper.setBackgroundRes(R.id.iv_dian_name, R.drawable.icon_pinduoduo);
        }else if ("04".equals(item.getProductSource())) {
            helper.setBackgroundRes(R.id.iv_dian_name, R.drawable.icon_huangdou);
            helper.getView(R.id.iv_dian_name).setVisibility(View.INVISIBLE);
        }
        // Source "05" reuses the same user-type choice as "01". A source outside "01" to "05"
        // keeps whatever background the row had from its last bind.
        if ("05".equals(item.getProductSource())) {
            if ("1".equals(item.getUserType())) {
                helper.setBackgroundRes(R.id.iv_dian_name, R.drawable.icon_tianmao);
            } else {
                helper.setBackgroundRes(R.id.iv_dian_name, R.mipmap.iv_taobao);
            }
        }
        // Both status views start hidden, so a status outside the three cases shows neither; "03"
        // shows only the title status and no action button.
        helper.setVisible(R.id.tv_content, false);
        helper.setVisible(R.id.tv_title_status, false);
        switch (item.getStatus()) {
            //商品状态：01:上架中,02:已下架,03:已失效
            case "01":
                helper.setText(R.id.tv_content, "下架");
                helper.setVisible(R.id.tv_content, true);
                break;
            case "02":
                helper.setText(R.id.tv_content, "上架");
                helper.setText(R.id.tv_title_status, "已下架");
                helper.setVisible(R.id.tv_content, true);
                helper.setVisible(R.id.tv_title_status, true);
                break;
            case "03":
                helper.setText(R.id.tv_title_status, "已失效");
                helper.setVisible(R.id.tv_title_status, true);
                break;
        }


    }
}
