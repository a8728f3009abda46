/*
 * Binds JD search results into item_seach_jd rows, with the same price, coupon and commission
 * rules as the JD list rows. The rows also carry an add_shop view whose visibility depends on
 * login and item weight. Its click is registered here and delivered through the base adapter's
 * child-click listener.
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

public class JdSeacAdapter extends BaseQuickAdapter<JDEntity.RetDataBean, BaseViewHolder> {
    private Context mContext;


    public JdSeacAdapter(Context mContext) {
        super(R.layout.item_seach_jd);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, JDEntity.RetDataBean item) {

        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getImageInfo(), helper.<ImageView>getView(R.id.jd_iv));


        String coupon_remain_count;
        // A non-blank discount selects the post-coupon price with the 券后 label and shows the
        // struck-through original price; otherwise the plain price is shown with 抢购.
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


        // The commission label needs a cached user id, an item weight other than -1 and a
        // non-blank commission. Weight 0 shows the upgrade wording, and any other weight the
        // expected-earnings wording.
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

        // add_shop shows only for a logged-in user whose item weight is not 0; unlike the
        // commission label, weight -1 still shows it.
        if(StringUtils.isBlankString(HuangCache.getAgent().userId)){
            helper.setVisible(R.id.add_shop,false);
        }else {
            if("0".equals(item.getWeight())){
                helper.setVisible(R.id.add_shop,false);
            }else {
                helper.setVisible(R.id.add_shop,true);
            }
        }

        // The click is registered on every bind, even while add_shop is hidden.
        helper.addOnClickListener(R.id.add_shop);


        // The discount string is used twice, in the badge text and in the branch above, so both
        // stay consistent for the same item.
        helper.setText(R.id.tv_title, item.getSkuName())
                .setText(R.id.tv_shop_title, item.getShopInfo())
                .setText(R.id.tv_reserve_price, "¥" + item.getPriceInfo())
                .setText(R.id.tv_volume, "月售: " + item.getInOrderCount30Days())
                .setText(R.id.tv_coupon_remain_count, coupon_remain_count)
                .setText(R.id.tv_coupon_amount, coupon_amount);

        TextView tv = helper.getView(R.id.tv_reserve_price);
        // OR-ing the flag keeps the existing paint flags, and setting it again on a recycled view
        // changes nothing.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }


}
