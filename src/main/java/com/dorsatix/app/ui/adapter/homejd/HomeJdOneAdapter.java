/*
 * Binds JDEntity items into product rows: image, title, shop, monthly sales, a final price with an
 * optional struck list price, a coupon badge and a commission line. A non-blank discount drives
 * the price label, the struck price and the coupon badge together. The commission line also
 * depends on the signed-in agent held by HuangCache and on the item's weight.
 */
package com.dorsatix.app.ui.adapter.homejd;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.JDEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.library.util.StringUtils;

public class HomeJdOneAdapter extends BaseQuickAdapter<JDEntity.RetDataBean, BaseViewHolder> {
    private Context mContext;

    public HomeJdOneAdapter(Context context) {
        super(R.layout.home_jd_one_adapter);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JDEntity.RetDataBean item) {

        String couponAmount;
        String couponRemain;

        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getImageInfo(), helper.<ImageView>getView(R.id.jd_iv));
        if (!StringUtils.isBlankString(item.getDiscount())) {
            couponRemain = "券后";
            helper.setText(R.id.tv_zk_final_price, item.getPostCouponPrice());
            helper.setVisible(R.id.tv_reserve_price, true);
        } else {
            couponRemain = "抢购";
            helper.setText(R.id.tv_zk_final_price, item.getPriceInfo());
            helper.setVisible(R.id.tv_reserve_price, false);
        }

        // Repeats the discount test of the block above. With discount "5" the badge reads "券 5元"
        // and the label is 券后; a blank discount leaves an empty, hidden badge and the 抢购 label.
        if (!StringUtils.isBlankString(item.getDiscount())) {
            couponAmount = "券 " + item.getDiscount() + "元";
            helper.setVisible(R.id.tv_coupon_amount, true);
        } else {
            couponAmount = "";
            helper.setVisible(R.id.tv_coupon_amount, false);
        }

        // Commission is shown only when the cached agent has a non-blank userId and the weight is
        // not "-1". Weight "0" gets the upgrade wording, and any other weight gets the
        // expected-earnings wording.
        if (!StringUtils.isBlankString(HuangCache.getAgent().userId) && (!"-1".equals(item.getWeight()))) {
            if (StringUtils.isBlank(item.getCommission())) {
                helper.setVisible(R.id.tv_maxCommission, false);

            } else {
                helper.setVisible(R.id.tv_maxCommission, true);
                if ("0".equals(item.getWeight())){
                    helper.setText(R.id.tv_maxCommission, "升级可赚¥" + item.getCommission());
                }else {
                    helper.setText(R.id.tv_maxCommission, "预计可赚￥" + item.getCommission());
                }

            }
        } else {
            helper.setVisible(R.id.tv_maxCommission, false);
        }
        // The list price text is always written, even while hidden, so it is ready when a recycled
        // row later shows it.
        helper.setText(R.id.tv_title, item.getSkuName()).setText(R.id.tv_shop_title, item.getShopInfo())
                .setText(R.id.tv_reserve_price, "¥" + item.getPriceInfo())
                .setText(R.id.tv_volume, "月售: " + item.getInOrderCount30Days())
                .setText(R.id.tv_coupon_remain_count, couponRemain).setText(R.id.tv_coupon_amount, couponAmount);

        TextView reservePrice =  helper.getView(R.id.tv_reserve_price);
        reservePrice.getPaint().setFlags(reservePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线


    }
}
