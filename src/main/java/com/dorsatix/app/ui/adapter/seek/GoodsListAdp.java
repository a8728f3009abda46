/*
 * Binds one goods entry from search or a carousel into an item_goods_list row through
 * BaseQuickAdapter's convert, which runs for each row the RecyclerView shows. convert picks the
 * coupon label and toggles the coupon badge. It shows or hides the commission line and chooses
 * between the coupon price and the final price. It then loads the picture through RetrofitUtil and
 * sets the shop logo. Commission visibility depends on the logged-in agent read from HuangCache as
 * well as on the item's own weight field.
 */
package com.dorsatix.app.ui.adapter.seek;

import android.annotation.SuppressLint;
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

/**
 * 商品搜索列表和商品轮播列表
 */
public class GoodsListAdp extends BaseQuickAdapter<GoodsListEntity.RetDataBean, BaseViewHolder> {
    /**
     * Held only so convert can pass it to the picture loader.
     */
    private Context mContext;

    public GoodsListAdp(Context mContext) {
        super(R.layout.item_goods_list);
        this.mContext = mContext;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, GoodsListEntity.RetDataBean item) {
        String couponType = "";
        // The label is 抢购 when the item has no coupon id, no remain count, or a remain count of
        // exactly "0". For example, an id with a count of "12" gives 券后. The badge below depends
        // only on coupon_amount, so the label and the badge are decided separately.
        if (StringUtils.isBlankString(item.getCoupon_id()) || StringUtils.isBlankString(item.getCoupon_remain_count()) || TextUtils.equals("0", item.getCoupon_remain_count())) {
            couponType = "抢购";//抢购
        } else {
            couponType = "券后";//券后
        }

        TextView tvDiscounAmount = helper.getView(R.id.tv_coupon_amount);
        String coupon_amount = "";
        if (!StringUtils.isBlankString(item.getCoupon_amount())) { //是否是券后
            coupon_amount = "券 " + item.getCoupon_amount() + "元";
            helper.setVisible(R.id.tv_coupon_amount, true);
        } else {
            helper.setVisible(R.id.tv_coupon_amount, false);
        }

        //花UI和预计每日补贴
        if (StringUtils.isBlankString(HuangCache.getAgent().userId) || "-1".equals(item.getWeight())) {// 等于空或者等于-1 不是花花 没有返利

            // Hidden when no user id is cached or the item's weight is "-1", before the commission
            // is read at all.
            helper.setVisible(R.id.tv_maxCommission, false);
        } else if (!StringUtils.isBlank(item.getCommission())) {
            // Throws NumberFormatException if commission is not numeric. A value of 0 or below
            // hides tv_maxCommission.
            if (Double.parseDouble(item.getCommission()) > 0) {
                helper.setVisible(R.id.tv_maxCommission, true);
                // Weight "0" gets the upgrade wording and any other weight gets the
                // expected-earnings wording, both with the raw commission string appended.
                if ("0".equals(item.getWeight())) {//0是普通的花
                    helper.setText(R.id.tv_maxCommission, "升级可赚¥" + item.getCommission());
                } else {
                    helper.setText(R.id.tv_maxCommission, "预计可赚￥" + item.getCommission());
                }
            } else {
                helper.setVisible(R.id.tv_maxCommission, false);
            }
        } else {
            helper.setVisible(R.id.tv_maxCommission, false);
        }
        //原价-优惠
        if (!StringUtils.isBlankString(item.getZk_final_price()) && !StringUtils.isBlankString(item.getCoupon_amount())) {// 是否是券后
            // Both parses throw NumberFormatException on non-numeric text, so a malformed price or
            // coupon amount aborts binding of this row.
            double discount = Double.valueOf(item.getZk_final_price().toString());//原价&{item.zk_final_price}
            double cuponAmount = Double.valueOf(item.getCoupon_amount().toString());//优惠&{item.coupon_amount}
            // The shown total comes ready-made from getCouponPrice. For example, a row with
            // getCouponPrice "15" and zk_final_price "20" shows 15 next to a struck-through ¥20 in
            // tv_reserve_price.
            String zongprice = item.getCouponPrice();
            //总价格显示
            helper.setText(R.id.tv_zk_final_price, zongprice);
            helper.setVisible(R.id.tv_reserve_price, true);
        } else {
            // Without a coupon amount the final price is shown as the main price and the
            // crossed-out price is hidden.
            helper.setText(R.id.tv_zk_final_price, item.getZk_final_price());
            helper.setVisible(R.id.tv_reserve_price, false);
        }


        // tv_reserve_price and tv_coupon_amount get their text on every row, even when the
        // branches above hid them.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_shop_title, item.getShop_title())
                .setText(R.id.tv_reserve_price, "¥" + item.getZk_final_price())//优惠后价格
                .setText(R.id.tv_volume, "月售: " + item.getVolume())
                .setText(R.id.tv_coupon_remain_count, couponType)
                .setText(R.id.tv_coupon_amount, coupon_amount);
        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getPict_url(), ((ImageView) helper.getView(R.id.iv_goods)));
        //商店logo
        if ("0".equals(item.getUser_type())) {//淘宝
            // Any user_type other than "0" or "1" leaves iv_dian_name's background unchanged.
            helper.setBackgroundRes(R.id.iv_dian_name, R.mipmap.iv_taobao);
        } else if ("1".equals(item.getUser_type())) {//天猫
            helper.setBackgroundRes(R.id.iv_dian_name, R.mipmap.iv_tianmao);
        }
        TextView tv = helper.getView(R.id.tv_reserve_price);
        // The strike-through is added to the existing paint flags.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }
}
