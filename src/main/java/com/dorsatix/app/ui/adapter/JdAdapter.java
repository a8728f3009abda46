/*
 * Fills item_jd rows from JD product entries: picture, title, shop, monthly sales, prices, coupon
 * badge and commission label. The discount field drives both the price wording and the coupon
 * badge. The commission label depends on the cached login and on the item's own weight. All texts
 * are set together at the end, once both coupon strings are chosen.
 */
package com.dorsatix.app.ui.adapter;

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

public class JdAdapter extends BaseQuickAdapter<JDEntity.RetDataBean, BaseViewHolder> {
    private Context mContext;


    public JdAdapter(Context mContext) {
        super(R.layout.item_jd);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, JDEntity.RetDataBean item) {

        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getImageInfo(), helper.<ImageView>getView(R.id.jd_iv));


        String coupon_remain_count;
        // With a discount, the main price is the post-coupon price and the original price shows
        // struck through. Without one, the plain price is shown and the struck-through copy is
        // hidden. For example, discount "10" gives the label 券后 and the badge 券 10元.
        if (!StringUtils.isBlankString(item.getDiscount())) {
            coupon_remain_count = "券后";
            helper.setText(R.id.tv_zk_final_price, item.getPostCouponPrice());
            helper.setVisible(R.id.tv_reserve_price,true);
        } else {
            coupon_remain_count = "抢购";
            helper.setText(R.id.tv_zk_final_price, item.getPriceInfo());
            helper.setVisible(R.id.tv_reserve_price,false);
        }

        String coupon_amount;
        if (!StringUtils.isBlankString(item.getDiscount())) {
            coupon_amount = "券 " + item.getDiscount() + "元";
            helper.setVisible(R.id.tv_coupon_amount,true);
        } else {
            coupon_amount = "";
            helper.setVisible(R.id.tv_coupon_amount,false);
        }


        // Weight is read from the item here, not from the cached agent. No login or weight -1
        // hides the label, a blank commission hides it too, and weight 0 switches to the upgrade
        // text.
        if (StringUtils.isBlankString(HuangCache.getAgent().userId) ||
                "-1".equals(item.getWeight())) {// 是否登录, 是否开通赚钱
            helper.setVisible(R.id.tv_maxCommission, false);
        } else {

            if (StringUtils.isBlank(item.getCommission())) {
                helper.setVisible(R.id.tv_maxCommission, false);
            } else {
                helper.setVisible(R.id.tv_maxCommission, true);
                if ("0".equals(item.getWeight())) {
                    helper.setText(R.id.tv_maxCommission, "升级可赚¥" + item.getCommission());
                } else {
                    helper.setText(R.id.tv_maxCommission, "预计可赚￥" + item.getCommission());
                }
            }
        }


        // The reserve price is always set as ¥ plus the raw price, even while that view is hidden.
        helper.setText(R.id.tv_title, item.getSkuName())
                .setText(R.id.tv_shop_title, item.getShopInfo())
                .setText(R.id.tv_reserve_price, "¥" + item.getPriceInfo())
                .setText(R.id.tv_volume, "月售: " + item.getInOrderCount30Days())
                .setText(R.id.tv_coupon_remain_count, coupon_remain_count)
                .setText(R.id.tv_coupon_amount, coupon_amount);

        TextView tv = helper.getView(R.id.tv_reserve_price);
        // Strike-through is added to the existing paint flags, so anti-aliasing and the other
        // flags stay set.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }


}
