/*
 * Binds GoodsListEntity.RetDataBean search results to the item_taobao_seach layout. For each row,
 * convert decides whether the add_shop button is visible and builds the coupon label and coupon
 * badge text. It shows a commission line based on the item's own weight and picks which price to
 * show. All texts are then set in one chained call, the image is loaded, and a shop-type
 * background is chosen. The original price view is always drawn struck through.
 */
package com.dorsatix.app.ui.adapter;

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
import com.dorsatix.library.util.StringUtils;

public class TaoBaoSeachAdapter extends BaseQuickAdapter<GoodsListEntity.RetDataBean, BaseViewHolder> {

    private Context mContext;

    public TaoBaoSeachAdapter(Context context) {
        super(R.layout.item_taobao_seach);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListEntity.RetDataBean item) {

                // add_shop shows only when the cached agent userId is non-blank and the item
                // weight is not "0".
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    if ("0".equals(item.getWeight())) {
                        helper.setVisible(R.id.add_shop, false);
                    } else {
                        helper.setVisible(R.id.add_shop, true);
                    }
                } else {
                    helper.setVisible(R.id.add_shop, false);
                }

        // Registering the child click lets the list's item-child-click listener receive taps on
        // add_shop; this happens whether or not the button is visible.
        helper.addOnClickListener(R.id.add_shop);
        String coupon_remain_count;
        // The label gets the coupon wording only when the coupon id and remaining count are both
        // non-blank and the count is not "0". For example, a remaining count of "0" falls back to
        // "抢购".
        if (!StringUtils.isBlankString(item.getCoupon_id()) && !StringUtils.isBlankString(item.getCoupon_remain_count())
                && !TextUtils.equals("0", item.getCoupon_remain_count())) {
            coupon_remain_count = "券后";
        } else {
            coupon_remain_count = "抢购";
        }

        String coupon_amount;
        TextView view = helper.getView(R.id.tv_coupon_amount);
        // For coupon amount "5" the badge text becomes "券 5元"; a blank amount hides the badge and
        // leaves it empty.
        if (!StringUtils.isBlankString(item.getCoupon_amount())) {
            coupon_amount = "券 " + item.getCoupon_amount() + "元";
            helper.setVisible(R.id.tv_coupon_amount, true);
        } else {
            coupon_amount = "";
            helper.setVisible(R.id.tv_coupon_amount, false);
        }

        // This needs a non-blank agent userId and an item weight other than "-1". The commission
        // must parse as a double, and a value of 0 or less hides the line. Example: commission
        // "1.2" with weight "2" shows "预计可赚￥1.2", while weight "0" shows the upgrade wording.
        if(!StringUtils.isBlankString(HuangCache.getAgent().userId) && !"-1".equals(item.getWeight())) {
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
        } else {
            helper.setVisible(R.id.tv_maxCommission, false);
        }

        // If either the final price or the coupon amount is blank, the final price is shown as is
        // and the struck price is hidden. Otherwise the bean's getCouponPrice value is shown and
        // the final price appears struck through. Both strings are parsed in that branch.
        if (StringUtils.isBlankString(item.getZk_final_price()) || StringUtils.isBlankString(item.getCoupon_amount())) {
            helper.setText(R.id.tv_zk_final_price, item.getZk_final_price());
            helper.setVisible(R.id.tv_reserve_price, false);
        } else {
            double zk = Double.valueOf(item.getZk_final_price().toString()).doubleValue();
            double quan = Double.valueOf(item.getCoupon_amount().toString()).doubleValue();
            String zongprice = item.getCouponPrice();
            helper.setText(R.id.tv_zk_final_price, zongprice);
            helper.setVisible(R.id.tv_reserve_price, true);
        }

        // The struck-price text is always set to "¥" plus the final price; whether it is seen
        // depends on the visibility chosen above.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_shop_title, item.getShop_title())
                .setText(R.id.tv_reserve_price, "¥" + item.getZk_final_price())
                .setText(R.id.tv_volume, "月售: " + item.getVolume())
                .setText(R.id.tv_coupon_remain_count, coupon_remain_count)
                .setText(R.id.tv_coupon_amount, coupon_amount);
        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getPict_url(), (ImageView) helper.getView(R.id.iv_goods));

        // User type "0" or "1" selects the background; any other value leaves the view's
        // background unchanged.
        if("0".equals(item.getUser_type())){
            helper.setBackgroundRes(R.id.iv_dian_name, R.mipmap.iv_taobao);
        }else if("1".equals(item.getUser_type())){
            helper.setBackgroundRes(R.id.iv_dian_name, R.mipmap.iv_tianmao);
        }

        TextView tv = helper.getView(R.id.tv_reserve_price);
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
