/*
 * Binds a user's liked goods into item_goods_like rows, with an edit mode in which each row can
 * show a check circle. convert works out the displayed price from the final price and the coupon
 * value. It shows a commission line based on the logged-in agent in HuangCache and prefixes the
 * title with a platform icon chosen by product type. It then loads the image through RetrofitUtil.
 * Circle visibility and fill come from the bean's showCheck and check flags.
 */
package com.dorsatix.app.ui.adapter.use;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.GoodsMyLikeEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.util.DoubleUtil;
import com.dorsatix.library.util.H_log;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.TextAndPictureUtil;

/**
 * 我的喜欢商品轮播列表添加了编辑功能
 */
public class GoodsLikeAdp extends BaseQuickAdapter<GoodsMyLikeEntity.RetDataBean, BaseViewHolder> {
    private Context mContext;

    public GoodsLikeAdp(Context mContext) {
        super(R.layout.item_goods_like);
        this.mContext = mContext;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, GoodsMyLikeEntity.RetDataBean item) {

        if (item.isShowCheck()) {//显示选择按钮
            helper.setVisible(R.id.chb_like, true);
        } else {
            helper.setVisible(R.id.chb_like, false);
        }
        // The fill is set even while the circle is hidden, so switching edit mode on shows the
        // correct state at once.
        if (item.isCheck()) {//选中实心圆圈
            helper.setBackgroundRes(R.id.chb_like, R.drawable.in_select_dui);
        } else {//未选中空心圆圈
            helper.setBackgroundRes(R.id.chb_like, R.drawable.un_select_dui);
        }


        String couponType = "";
        // When either the final price or the coupon value is empty, the row shows the raw final
        // price with the 抢购 label and no coupon badge.
        if (TextUtils.isEmpty(item.getZkFinalPrice()) || TextUtils.isEmpty(item.getTicketPrice())) {
            couponType = "抢购";//抢购
            helper.setText(R.id.tv_zk_final_price, item.getZkFinalPrice());
            helper.setVisible(R.id.tv_coupon_amount, false);
        } else {
            // Non-numeric text throws NumberFormatException here. For example, a coupon of "5" and
            // a final price of "20" give 券后 and pass 15 to DoubleUtil.integerPrice. A coupon of
            // "0" keeps 20 and the 抢购 label.
            double ticketPrice = Double.parseDouble(item.getTicketPrice());//优惠券金额
            double originalCost = Double.parseDouble(item.getZkFinalPrice());//原价
            if (ticketPrice > 0 && originalCost > 0) {//有优惠券
                couponType = "券后";
                originalCost -= ticketPrice;//计算券后价格
                helper.setVisible(R.id.tv_coupon_amount, true);
            } else {
                couponType = "抢购";//抢购
                helper.setVisible(R.id.tv_coupon_amount, false);
            }
            helper.setText(R.id.tv_zk_final_price, DoubleUtil.integerPrice(originalCost));
        }


        //花UI和预计每日补贴
        helper.setVisible(R.id.tv_maxCommission, false);
        // Unlike the search list, the weight checked here is the logged-in agent's, not the
        // item's. The line stays hidden from the reset above unless a branch below shows it.
        if (!StringUtils.isBlankString(HuangCache.getAgent().userId) && !"-1".equals(HuangCache.getAgent().weight)) {// 等于空或者等于-1 没有花花等级 没有返利
            if (TextUtils.isEmpty(item.getProductProfit())) {
                helper.setVisible(R.id.tv_maxCommission, false);
            } else if (Double.parseDouble(item.getProductProfit()) > 0) {
                // Reached only for a positive profit. Non-numeric profit throws, and zero or
                // negative profit stays hidden.
                helper.setVisible(R.id.tv_maxCommission, true);
                if ("0".equals(HuangCache.getAgent().weight)) {//无花花等级
                    helper.setText(R.id.tv_maxCommission, "升级可赚¥" + item.getProductProfit());
                } else {
                    helper.setText(R.id.tv_maxCommission, "预计可赚￥" + item.getProductProfit());
                }
            }
        }

        TextView tvTitle = helper.getView(R.id.tv_title);
        // An empty or unknown product type shows the plain product name without a platform icon.
        tvTitle.setText(item.getProductName());
        if (!TextUtils.isEmpty(item.getProductType())) {
            switch (item.getProductType()) {
                case "01"://淘宝
                    tvTitle.setText(TextAndPictureUtil.getInstance().getText(mContext, item.getProductName(), R.drawable.icon_taoba));
                    break;
                case "02"://京东
                    tvTitle.setText(TextAndPictureUtil.getInstance().getText(mContext, item.getProductName(), R.drawable.icon_jd));
                    break;
                case "03"://拼多多
                    tvTitle.setText(TextAndPictureUtil.getInstance().getText(mContext, item.getProductName(), R.drawable.icon_pinduoduo));
                    break;
                default:
                    H_log.i("喜欢商品异常");
                    break;
            }
        }

        // The coupon badge text is set on every row but is visible only where the price branch
        // turned it on.
        helper.setText(R.id.tv_coupon_remain_count, couponType)
                .setText(R.id.tv_coupon_amount, "券 " + item.getTicketPrice());
        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getProductImages(), ((ImageView) helper.getView(R.id.iv_goods)));

    }

}
