/*
 * Binds a goods item into the home_pd_one_adapter card. Price, coupon label, coupon badge and
 * commission text come from the item's coupon discount and weight, and from whether the cached
 * agent has a user id. The strings couponTv and couponStr are built first, then written in the
 * closing setText chain together with title, shop name, original price and sales tip.
 */
package com.dorsatix.app.ui.adapter.homepdd;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.PddEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.library.util.StringUtils;

public class HomePddOneAdapter extends BaseQuickAdapter<PddEntity.RetDataBean, BaseViewHolder> {

    private Context mContext;


    public HomePddOneAdapter(Context context) {
        super(R.layout.home_pd_one_adapter);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PddEntity.RetDataBean item) {
        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getGoods_image_url(), (ImageView) helper.getView(R.id.jd_iv));

        String couponTv ="";
        String couponStr = "";
        // With a coupon, the card leads with the discounted price under a "券后" label and shows the
        // original price. Without one, it shows the minimum group price under "抢购" and hides the
        // original.
        if (!StringUtils.isBlankString(item.getCoupon_discount())){
            couponTv="券后";
            helper.setText(R.id.tv_zk_final_price, item.getDiscount_price());
            helper.setVisible(R.id.tv_reserve_price, true);
        }else{
            couponTv = "抢购";
            helper.setText(R.id.tv_zk_final_price, item.getMin_group_price());
            helper.setVisible(R.id.tv_reserve_price, false);
        }

        // For coupon_discount "5" the badge reads "券 5元". Without a coupon, couponStr stays empty
        // and the badge is hidden.
        if (!StringUtils.isBlankString(item.getCoupon_discount())){
            couponStr = "券 " + item.getCoupon_discount() + "元";
            helper.setVisible(R.id.tv_coupon_amount, true);
        }else{
            helper.setVisible(R.id.tv_coupon_amount, false);
        }

        // Commission text needs a non-blank agent user id and an item weight other than "-1". A
        // blank commission then hides it. Weight "0" uses the "升级可赚¥" prefix and any other weight
        // uses "预计可赚￥", e.g. commission "1.2" with weight "1" gives "预计可赚￥1.2".
        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)&& !"-1".equals(item.getWeight())) {
            if (StringUtils.isBlank(item.getCommission())){
                helper.setVisible(R.id.tv_maxCommission,false);
            }else{
                helper.setVisible(R.id.tv_maxCommission,true);
                if ("0".equals(item.getWeight())){
                    helper.setText(R.id.tv_maxCommission,"升级可赚¥"+item.getCommission());
                }else{
                    helper.setText(R.id.tv_maxCommission,"预计可赚￥"+item.getCommission());
                }
            }
        } else {
            helper.setVisible(R.id.tv_maxCommission,false);
        }

        // tv_reserve_price receives the original price here even when it was hidden above, and the
        // strike-through below is applied to it.
        helper.setText(R.id.tv_title, item.getGoods_name()).setText(R.id.tv_shop_title, item.getMall_name())
                .setText(R.id.tv_reserve_price,"¥"+item.getMin_group_price()).setText(R.id.tv_volume, "已售: " + item.getSales_tip())
                .setText(R.id.tv_coupon_remain_count, couponTv).setText(R.id.tv_coupon_amount, couponStr);
        TextView tv = helper.getView(R.id.tv_reserve_price);
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
