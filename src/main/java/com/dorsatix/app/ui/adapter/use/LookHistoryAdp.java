/*
 * Binds one purchase-history row per order: the product image, a source icon and label from the
 * order type, a 自购/推广 badge, and commission fields whose visibility depends on the commission
 * status name. Fallback branches reset the source icon and label for empty or unknown type codes.
 * The order number, amount and time texts are written with fixed Chinese prefixes.
 */
package com.dorsatix.app.ui.adapter.use;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.LookHistoryEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Description: 浏览历史的adp
 */


public class LookHistoryAdp extends BaseQuickAdapter<LookHistoryEntity.RetDataBean ,BaseViewHolder> {

    /**
     * Used only to load the product image.
     */
    private Context mContext;
    public LookHistoryAdp(Context context) {
        super(R.layout.item_look_history);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LookHistoryEntity.RetDataBean item) {

        //商品图片
        RetrofitUtil.getInstance().loadGoodsPic(
                mContext ,  item.getProductImg(), (ImageView) helper.getView(R.id.iv_productImg));

        //判断来源
        RoundedImageView iv_orderType = helper.getView(R.id.iv_orderType);
        TextView tv_orderType = helper.getView(R.id.tv_orderType);

        // An unlisted order type such as "04" or an empty type shows the default icon with no
        // source text.
        if (!TextUtils.isEmpty(item.getOrderType())){
            // Codes "01" and "03" share one icon and label, while "02", "05" and "06" each have
            // their own.
            switch (item.getOrderType()) {
                //自营
                case "01":
                    iv_orderType.setBackgroundResource(R.drawable.icon_huangdou);
                    tv_orderType.setText("示例商城");
                    break;

                case "02"://淘宝
                    iv_orderType.setBackgroundResource(R.drawable.icon_taoba);
                    tv_orderType.setText("淘宝");
                    break;

                case "03"://自营返利

                    iv_orderType.setBackgroundResource(R.drawable.icon_huangdou);
                    tv_orderType.setText("示例商城");
                    break;

                case "05"://京东
                    iv_orderType.setBackgroundResource(R.drawable.icon_jd);
                    tv_orderType.setText("京东");
                    break;

                case "06"://拼多多
                    iv_orderType.setBackgroundResource(R.drawable.icon_pinduoduo);
                    tv_orderType.setText("拼多多");
                    break;
                default:
                    iv_orderType.setBackgroundResource(R.mipmap.iv_taobao);
                    tv_orderType.setText("");
                    break;
            }
        }else {
            iv_orderType.setBackgroundResource(R.mipmap.iv_taobao);
            tv_orderType.setText("");
        }


        //订单预计结算时间
        TextView tv_realityCommissionTime = helper.getView(R.id.tv_realityCommissionTime);
        //预计结算时间显示的问题
        tv_realityCommissionTime.setVisibility(View.INVISIBLE);

        // Net effect: the settlement time is visible for every status name except 待结算 and 已失效,
        // which leave it INVISIBLE with its space kept.
        if (TextUtils.equals("待结算" , item.getCommissionStatusName()) || TextUtils.equals("已失效", item.getCommissionStatusName())){
            //待结算和已失效的时候不显示结算时间
            tv_realityCommissionTime.setVisibility(View.INVISIBLE);

        }else {
            tv_realityCommissionTime.setVisibility(View.VISIBLE);
        }


        //自购和推广的图标
        TextView tv_isSelfPurchase = helper.getView(R.id.tv_isSelfPurchase);
        // An empty flag removes the badge with GONE. "0" shows 自购 on the red background and "1"
        // shows 推广 on the blue one. Any other non-empty value makes the badge visible without
        // setting its text or background.
        if (!TextUtils.isEmpty(item.getIsSelfPurchase())){
            tv_isSelfPurchase.setVisibility(View.VISIBLE);
            //如果我自己买的
            if (TextUtils.equals( "0" , item.getIsSelfPurchase())){
                tv_isSelfPurchase.setText("自购");
                tv_isSelfPurchase.setBackgroundResource(R.drawable.bj_history_red);
            }else  if (TextUtils.equals( "1" , item.getIsSelfPurchase())){
                tv_isSelfPurchase.setText("推广");
                tv_isSelfPurchase.setBackgroundResource(R.drawable.bj_history_bule);
            }
        }else {
            tv_isSelfPurchase.setVisibility(View.GONE);
        }


        //是否显示收益内容
        LinearLayout ll_shouyi = helper.getView(R.id.ll_shouyi);
        // Only 已失效 hides the earnings block; 待结算 still shows it, although its settlement time is
        // hidden.
        if (TextUtils.equals("已失效" , item.getCommissionStatusName())){
            //已失效的时候不显示收益
            ll_shouyi.setVisibility(View.GONE);
        }else {
            ll_shouyi.setVisibility(View.VISIBLE);
        }

        // Prefixes are added here; for example, a payPrice of "19.90" becomes "商品金额 19.90 元".
        helper.setText(R.id.tv_commissionStatusName,item.getCommissionStatusName())
                .setText(R.id.tv_realityCommissionTime,item.getRealityCommissionTime())
                .setText(R.id.tv_orderCode,"订单编号 "+ item.getShowOrderCode())
                .setText(R.id.tv_payPrice,"商品金额 "+item.getPayPrice()+" 元")
                .setText(R.id.tv_amount,item.getAmount())
                .setText(R.id.tv_orderTime,"下单时间 "+ item.getOrderTime());

    }
}
