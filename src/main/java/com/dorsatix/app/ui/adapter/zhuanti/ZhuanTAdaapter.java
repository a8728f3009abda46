/*
 * Binds goods items into item_jd_zhuan rows. Each row shows an image, a platform badge and shop
 * name, a current price and a struck-through original price, coupon text, monthly sales and an
 * estimated commission. What is shown depends on the login state read from HuangCache.getAgent()
 * at bind time, and on the item's platform and weight codes. Clicks on add_shop go to the
 * BaseQuickAdapter child-click listener.
 */
package com.dorsatix.app.ui.adapter.zhuanti;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.home.HomeSelectEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.library.util.H_log;
import com.dorsatix.library.util.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class ZhuanTAdaapter extends BaseQuickAdapter<HomeSelectEntity.RetDataBean, BaseViewHolder> {
    private Context mContext;

    public ZhuanTAdaapter(Context mContext) {
        super(R.layout.item_jd_zhuan);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSelectEntity.RetDataBean item) {
        // Registered on every bind, so a recycled row's button still reports its clicks through
        // the adapter's child-click listener.
        helper.addOnClickListener(R.id.add_shop);
        // The add button shows only for a logged-in user (non-blank userId) and an item whose
        // weight isn't "0". For example, a logged-in user with weight "1" sees it, while weight
        // "0" or a logged-out user hides it.
        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
            if ("0".equals(item.getWeight())) {
                helper.setVisible(R.id.add_shop, false);
            } else {
                helper.setVisible(R.id.add_shop, true);
            }
        } else {
            helper.setVisible(R.id.add_shop, false);
        }
        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getImage_url(), (RoundedImageView) helper.getView(R.id.iv_photo));
        // Codes "01" and "05" pick icon_tianmao when user_type is "1", otherwise icon_taoba. "02"
        // picks jd_icon and "03" picks icon_pinduoduo. "04" only logs, and any other code sets
        // nothing, so the badge and shop title keep whatever the recycled row held before.
        switch (item.getPlatform()) {
            case "01":
            case "05":
                if ("1".equals(item.getUser_type())) {
                    helper.setBackgroundRes(R.id.iv_dian_name, R.drawable.icon_tianmao);
                    helper.setText(R.id.tv_shop_title, item.getShop_title());
                } else {
                    helper.setBackgroundRes(R.id.iv_dian_name, R.drawable.icon_taoba);
                    helper.setText(R.id.tv_shop_title, item.getShop_title());
                }
                break;
            case "02":
                helper.setBackgroundRes(R.id.iv_dian_name, R.drawable.jd_icon);
                helper.setText(R.id.tv_shop_title, item.getShop_title());
                break;
            case "03":
                helper.setBackgroundRes(R.id.iv_dian_name, R.drawable.icon_pinduoduo);
                helper.setText(R.id.tv_shop_title, item.getShop_title());
                break;
            case "04":
                H_log.i("内部错误");
                break;
        }

        // With a discount price, it becomes the main price and the regular price is shown struck
        // through. For example, discount "9.9" with price "19.9" shows 9.9 and a struck "¥19.9".
        // Otherwise the regular price is the main price and the struck view is hidden.
        if (!StringUtils.isBlank(item.getDiscount_price())) {
            helper.setText(R.id.tv_zk_final_price, item.getDiscount_price());
            helper.setVisible(R.id.tv_reserve_price, true);
            helper.setText(R.id.tv_reserve_price, "¥" + item.getPrice());
            TextView tv = helper.getView(R.id.tv_reserve_price);
            tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            helper.setText(R.id.tv_zk_final_price, item.getPrice());
            helper.setVisible(R.id.tv_reserve_price, false);
        }

        // Title, coupon and sales fields are filled for every platform except "04".
        if (!"04".equals(item.getPlatform())) {
            helper.setText(R.id.tv_title, item.getGoods_name());
            // No discount hides the coupon amount and labels the button "抢购". A discount of "5"
            // shows "券5元" with the label "券后".
            if (StringUtils.isBlank(item.getDiscount())) {
                helper.setVisible(R.id.tv_coupon_amount, false);
                helper.setText(R.id.tv_coupon_remain_count, "抢购");
            } else {
                helper.setVisible(R.id.tv_coupon_amount, true);
                helper.setText(R.id.tv_coupon_amount, "券" + item.getDiscount() + "元");
                helper.setText(R.id.tv_coupon_remain_count, "券后");
            }
            helper.setText(R.id.tv_volume, "月售:" + item.getSell_num_month());

            helper.setVisible(R.id.tv_coupon_remain_count, true);
        }
        // Commission is hidden for guests, for items with weight "-1", and when the commission is
        // blank. Otherwise the wording depends on the agent's own weight: "0" gets the upgrade
        // prompt and any other value gets the expected-earnings text.
        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) { //已经登录的用户
            if ("-1".equals(item.getWeight())) {
                helper.setVisible(R.id.tv_maxCommission, false);
            } else {
                if (StringUtils.isBlank(item.getCommission())) {
                    helper.setVisible(R.id.tv_maxCommission, false);
                } else {
                    helper.setVisible(R.id.tv_maxCommission, true);
                    if ("0".equals(HuangCache.getAgent().weight)) {
                        helper.setText(R.id.tv_maxCommission, "升级可赚¥" + item.getCommission());
                    } else {
                        helper.setText(R.id.tv_maxCommission, "预计可赚￥" + item.getCommission());
                    }
                }
            }
        } else {//未登录用户
            helper.setVisible(R.id.tv_maxCommission, false);
        }


    }
}
