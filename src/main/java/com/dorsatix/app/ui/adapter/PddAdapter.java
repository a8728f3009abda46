/*
 * Binds each PDD goods entry to an item_pdd row. Whether coupon_discount is blank decides the main
 * price, the badge text, and whether the struck-through group price and the coupon tag appear. The
 * earnings line depends on the cached agent's userId and on the item's weight and commission.
 */
package com.dorsatix.app.ui.adapter;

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

public class PddAdapter extends BaseQuickAdapter<PddEntity.RetDataBean, BaseViewHolder> {
    private Context mContext;

    public PddAdapter(Context context) {
        super(R.layout.item_pdd);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PddEntity.RetDataBean item) {

        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getGoods_image_url(), (ImageView) helper.getView(R.id.jd_iv));
        String coupon_remain_count;
        //  判断 售价显示
        if (!StringUtils.isBlankString(item.getCoupon_discount())) {
            // With a coupon, the row shows the "券后" badge with discount_price as the main price,
            // and min_group_price stays visible, struck through. Without one, it shows the "抢购"
            // badge with min_group_price as the main price, and the original is hidden.
            coupon_remain_count="券后";
            helper.setText(R.id.tv_zk_final_price, item.getDiscount_price());
            helper.setVisible(R.id.tv_reserve_price,true);
        } else {
            coupon_remain_count="抢购";
            helper.setText(R.id.tv_zk_final_price, item.getMin_group_price());
            helper.setVisible(R.id.tv_reserve_price,false);
        }
        String coupon_amount;
        // Same test as above. For example, a coupon_discount of "5" gives the tag "券 5元"; a blank
        // one gives an empty, hidden tag.
        if (!StringUtils.isBlankString(item.getCoupon_discount())) {
            coupon_amount="券 " + item.getCoupon_discount() + "元";
            helper.setVisible(R.id.tv_coupon_amount,true);
        } else {
            coupon_amount="";
            helper.setVisible(R.id.tv_coupon_amount,false);
        }
        // The earnings line shows only when userId is non-blank, weight is not "-1" and commission
        // is not blank. Weight "0" selects the upgrade wording; any other weight selects the
        // expected-earnings wording.
        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)){
            if ("-1".equals(item.getWeight())){//是否有绑定媒体
                helper.setVisible(R.id.tv_maxCommission, false);
            }else {
                if (StringUtils.isBlank(item.getCommission())){
                    helper.setVisible(R.id.tv_maxCommission, false);
                }else {
                    //预计收益
                    helper.setVisible(R.id.tv_maxCommission, true);
                    if ("0".equals(item.getWeight())){//是否有升级
                        helper.setText(R.id.tv_maxCommission, "升级可赚¥"+item.getCommission());
                    }else {
                        helper.setText(R.id.tv_maxCommission, "预计可赚￥"+item.getCommission());
                    }
                }
            }
        }else {
            helper.setVisible(R.id.tv_maxCommission, false);
        }

        // These texts are set on every bind whatever the visibility above, so a recycled row never
        // keeps another item's values.
        helper.setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_shop_title, item.getMall_name())
                .setText(R.id.tv_reserve_price, "¥" + item.getMin_group_price())
                .setText(R.id.tv_volume, "已售: " + item.getSales_tip())
                .setText(R.id.tv_coupon_remain_count, coupon_remain_count)
                .setText(R.id.tv_coupon_amount, coupon_amount);

        // ORing in STRIKE_THRU_TEXT_FLAG keeps the view's other paint flags and changes nothing
        // when the flag is already set from an earlier bind.
        TextView tv3 = helper.getView(R.id.tv_reserve_price);
        tv3.getPaint().setFlags(tv3.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
