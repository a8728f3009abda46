/*
 * Fills the two_adapter layout for each GoodsListEntity.RetDataBean search result. Each bind
 * derives a price label and a coupon text from coupon_amount. It decides the tv_maxCommission hint
 * from the agent userId in HuangCache and the item's weight and commission. It sets the main price
 * from zk_final_price and the coupon, fills the title, shop, sales and coupon texts in one chained
 * call, loads the picture and picks a shop badge by user_type.
 */
package com.dorsatix.app.ui.adapter.jingxuan;

import android.content.Context;
import android.graphics.Paint;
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

public class SeachTwoAdapter extends BaseQuickAdapter<GoodsListEntity.RetDataBean, BaseViewHolder> {
    private Context mContext;

    public SeachTwoAdapter(Context mContext) {
        super(R.layout.two_adapter);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListEntity.RetDataBean item) {

        // Holds the label shown next to the price: "券后" when a coupon amount exists and "抢购" when
        // it is blank.
        String coupon_remain_count;
        String coupon_amount;
        if (!StringUtils.isBlankString(item.getCoupon_amount())) {
            coupon_remain_count = "券后";
        } else {
            coupon_remain_count = "抢购";
        }

        TextView view = helper.getView(R.id.tv_coupon_amount);
        // The coupon text and its visibility follow the same blank test as the label above; for
        // example, amount "5" becomes "券 5元".
        if (!StringUtils.isBlankString(item.getCoupon_amount())) {
            coupon_amount = "券 " + item.getCoupon_amount() + "元";
            helper.setVisible(R.id.tv_coupon_amount, true);
        } else {
            coupon_amount = "";
            helper.setVisible(R.id.tv_coupon_amount, false);
        }

        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
            // Weight "-1", a blank commission or a commission of zero or below hides the hint.
            // Item weight "0" picks "升级可赚¥" and any other weight "预计可赚￥". A non-numeric commission
            // throws NumberFormatException.
            if ("-1".equals(item.getWeight())) {
                helper.setVisible(R.id.tv_maxCommission, false);
            }else {
                if (StringUtils.isBlank(item.getCommission())) {
                    helper.setVisible(R.id.tv_maxCommission, false);
                } else {
                    if (Double.parseDouble(item.getCommission()) > 0) {
                        helper.setVisible(R.id.tv_maxCommission, true);
                        if ("0".equals(item.getWeight())) {
                            helper.setText(R.id.tv_maxCommission, "升级可赚¥" + item.getCommission());
                        } else {
                            helper.setText(R.id.tv_maxCommission, "预计可赚￥" + item.getCommission());
                        }
                    } else {
                        helper.setVisible(R.id.tv_maxCommission, false);
                    }
                }
            }

        }else {
            helper.setVisible(R.id.tv_maxCommission, false);
        }



        // With both values present, tv_zk_final_price shows the result of
        // DoubleUtil.sub(zk_final_price, coupon) as a string, and tv_reserve_price is shown.
        // Either value being non-numeric throws. Otherwise the raw zk_final_price string is shown
        // and tv_reserve_price is hidden.
        if (!StringUtils.isBlankString(item.getZk_final_price()) && !StringUtils.isBlankString(item.getCoupon_amount())) {
            double zk_final_price = Double.valueOf(item.getZk_final_price().toString());
            double coupon = Double.valueOf(item.getCoupon_amount().toString());
            String zongprice = "" + DoubleUtil.sub(zk_final_price, coupon);
            helper.setText(R.id.tv_zk_final_price, zongprice);
            helper.setVisible(R.id.tv_reserve_price, true);
        } else {
            helper.setText(R.id.tv_zk_final_price, item.getZk_final_price());
            helper.setVisible(R.id.tv_reserve_price, false);
        }

        // setText returns the holder, so these calls chain. tv_reserve_price always receives "¥"
        // plus zk_final_price, even when it was hidden above.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_shop_title, item.getShop_title())
                .setText(R.id.tv_reserve_price, "¥" + item.getZk_final_price())
                .setText(R.id.tv_volume, "月售: " + item.getVolume())
                .setText(R.id.tv_coupon_remain_count, coupon_remain_count)
                .setText(R.id.tv_coupon_amount, coupon_amount);

        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getPict_url(), (ImageView) helper.getView(R.id.iv_goods));

        // user_type "0" or "1" picks a badge; any other value leaves the background of
        // iv_dian_name unchanged.
        if ("0".equals(item.getUser_type())) {  //商家类型，0表示淘宝，1表示天猫

            helper.setBackgroundRes(R.id.iv_dian_name, R.mipmap.iv_taobao);
        } else if ("1".equals(item.getUser_type())) {
            helper.setBackgroundRes(R.id.iv_dian_name, R.mipmap.iv_tianmao);
        }

        // The strike-through is added to the paint flags on every bind, so recycled views keep
        // it.
        TextView tv = helper.getView(R.id.tv_reserve_price);
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
    }
}
