/*
 * Binds goods search results into the adapter_seach_two card: an add-to-shop button, coupon label
 * and badge, commission text, a price after coupon, the struck-through original price, title,
 * shop, monthly volume, image and a shop-type badge. Visibility depends on whether the cached
 * agent has a user id and on the item's weight, coupon fields and commission. The coupon label
 * follows coupon_remain_count, while the badge and the after-coupon price follow coupon_amount, so
 * these are decided independently.
 */
package com.dorsatix.app.ui.adapter.homeseach;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.GoodsListEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.util.DoubleUtil;
import com.dorsatix.library.util.StringUtils;

public class BaseTwoSeachAdapter extends BaseQuickAdapter<GoodsListEntity.RetDataBean,BaseViewHolder> {
    private Context mContext;


    public BaseTwoSeachAdapter(Context context){
        super(R.layout.adapter_seach_two);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListEntity.RetDataBean item) {

        helper.addOnClickListener(R.id.add_shop);
        // A logged-in agent sees add_shop unless the item weight is "0". Without a user id it is
        // hidden.
        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
            if ("0".equals(item.getWeight())){
                helper.setVisible(R.id.add_shop,false);
            }
            else {
                helper.setVisible(R.id.add_shop,true);
            }
        } else {
            helper.setVisible(R.id.add_shop,false);
        }

        String couponTv = "";
        String couponStr = "";
        // The label reads "券后" only when a remaining coupon count is present and not exactly "0".
        // Because the test compares strings, a count such as "00" still counts as non-zero.
        if (!StringUtils.isBlankString(item.getCoupon_remain_count())
                && !TextUtils.equals("0",item.getCoupon_remain_count())) {
            couponTv = "券后";
        } else {
            couponTv = "抢购";
        }
        TextView view= helper.getView(R.id.tv_coupon_amount);
        // Coupon amount "10" gives the badge text "券 10元". A blank amount hides the badge and
        // leaves couponStr empty.
        if (!StringUtils.isBlankString(item.getCoupon_amount())){
            couponStr = "券 " + item.getCoupon_amount() + "元";
            helper.setVisible(R.id.tv_coupon_amount, true);
        }else{
            helper.setVisible(R.id.tv_coupon_amount, false);
        }


        if (TextUtils.equals("1",item.getWeight())){
            helper.setVisible(R.id.tv_maxCommission,true);
        }
        else {
            helper.setVisible(R.id.tv_maxCommission,false);
        }
       // This block sets the commission line's visibility in each of its branches. A logged-in
       // agent, an item weight other than "-1" and a positive commission show it: weight "0" with
       // the "升级可赚¥" prefix, other weights with "预计可赚￥".
       if (!StringUtils.isBlankString(HuangCache.getAgent().userId)&& !"-1".equals(item.getWeight())) {
            if (TextUtils.isEmpty(item.getCommission())) {
                helper.setVisible(R.id.tv_maxCommission,false);
            } else {
                // parseDouble throws on non-numeric commission; a value of 0 or below hides the
                // commission line.
                if (Double.parseDouble(item.getCommission()) > 0) {
                    helper.setVisible(R.id.tv_maxCommission,true);
                    if ("0".equals(item.getWeight())){
                        helper.setText(R.id.tv_maxCommission,"升级可赚¥"+item.getCommission());
                    }else{
                        helper.setText(R.id.tv_maxCommission,"预计可赚￥"+item.getCommission());
                    }
                } else {
                    helper.setVisible(R.id.tv_maxCommission,false);
                }
            }

        } else {
            helper.setVisible(R.id.tv_maxCommission,false);
        }

        // With both values present, the shown price is the string form of DoubleUtil.sub of the
        // final price and the coupon (e.g. "29.9" and "10" give sub(29.9, 10.0)), and the original
        // is shown struck through. Double.valueOf throws on non-numeric text. Otherwise the raw
        // final price is shown and the original is hidden.
        if (!StringUtils.isBlankString(item.getZk_final_price()) && !StringUtils.isBlankString(item.getCoupon_amount())) {
            double zk_final_price = Double.valueOf(item.getZk_final_price().toString());
            double coupon = Double.valueOf(item.getCoupon_amount().toString());
            String zongprice = "" + DoubleUtil.sub(zk_final_price, coupon);
            helper.setText(R.id.tv_zk_final_price, zongprice);
            helper.setVisible(R.id.tv_reserve_price,true);
        }else{
            helper.setText(R.id.tv_zk_final_price, item.getZk_final_price());
            helper.setVisible(R.id.tv_reserve_price,false);
        }


        // On every bind, tv_reserve_price gets the original final price with a "¥" prefix, and
        // tv_coupon_amount gets couponStr even when it is empty and hidden.
        helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_shop_title, item.getShop_title())
                .setText(R.id.tv_reserve_price,"¥"+item.getZk_final_price()).setText(R.id.tv_volume, "月售: " + item.getVolume())
                .setText(R.id.tv_coupon_remain_count, couponTv).setText(R.id.tv_coupon_amount, couponStr);
            RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getPict_url(), (ImageView) helper.getView(R.id.iv_goods));

        // User types "0" and "1" each select one of two mipmap badges. Any other value sets no
        // background.
        if ("0".equals(item.getUser_type())) {
            helper.setBackgroundRes(R.id.iv_dian_name, R.mipmap.iv_taobao);
        } else if ("1".equals(item.getUser_type())){
            helper.setBackgroundRes(R.id.iv_dian_name, R.mipmap.iv_tianmao);
        }
        TextView tv = helper.getView(R.id.tv_reserve_price);
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

}
