/*
 * Binds one ordinary order per row: the product image, a commission block (ll_price), a platform
 * badge from the order type, a status label coloured by status, and the trade id, pay price and
 * create time. Visibility of ll_price is decided in order. It is reset to INVISIBLE, made visible
 * for a usable commission, then hidden again when the status is "已失效", so the status check wins.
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
import com.dorsatix.app.bean.OrdinaryOrderEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;

public class OrdinaryOrderAdp extends BaseQuickAdapter<OrdinaryOrderEntity.RetDataBean,BaseViewHolder> {
    private Context mContext;

    public OrdinaryOrderAdp( Context  context) {
        super(R.layout.item_ordinary_order);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrdinaryOrderEntity.RetDataBean item) {
        RetrofitUtil.getInstance().loadGoodsPic(mContext,item.getItemImg(),(ImageView) helper.getView(R.id.iv_ordinary));

        LinearLayout ll_price = (LinearLayout) helper.getView(R.id.ll_price);
        // The reset comes first because RecyclerView reuses row views. Without it, a row with no
        // commission could keep the block shown for the previous item bound to that view.
        ll_price.setVisibility(View.INVISIBLE);
        // The commission counts as absent when it is empty or is exactly "0.0" or "0.00". Only
        // these spellings are filtered; a value such as "0" passes and makes the block visible.
        if (!(TextUtils.isEmpty(item.getPreShareCommission())||TextUtils.equals("0.0",item.getPreShareCommission())||TextUtils.equals("0.00",item.getPreShareCommission()))) {
            ll_price.setVisibility(View.VISIBLE);

            // A settled commission shows as a refund with its settlement time, e.g. "返还￥3.20"
            // followed by "<time>结算". Any other status, including null, shows "预估赚取￥…" with a
            // fixed next-month settlement note.
            if ("已结算".equals(item.getCommissionStatus())) {
                helper.setText(R.id.tv_preShareCommission,"返还￥"+item.getPreShareCommission());
                helper.setText(R.id.tv_jie_suan,item.getCommissionSettlementTime()+"结算");
            }else {
                helper.setText(R.id.tv_preShareCommission,"预估赚取￥"+item.getPreShareCommission());
                helper.setText(R.id.tv_jie_suan,"收货后次月结算");
            }
        }

        // Non-empty types other than "天猫", "京东" and "拼多多" fall through to the "淘宝" badge. An empty
        // or null type clears both the text and the background, so a reused row shows no stale
        // platform.
        if (!(TextUtils.isEmpty(item.getOrderType()))){
            if (TextUtils.equals("天猫", item.getOrderType())) {
                helper.setText(R.id.tv_taobao,item.getOrderType() );
                helper.setBackgroundRes(R.id.iv_taobao,R.drawable.icon_tianmao);
            } else if (TextUtils.equals("京东", item.getOrderType())) {
                helper.setText(R.id.tv_taobao,item.getOrderType());
                helper.setBackgroundRes(R.id.iv_taobao,R.drawable.icon_jd);
            } else if (TextUtils.equals("拼多多", item.getOrderType())) {
                helper.setText(R.id.tv_taobao, "拼多多");
                helper.setBackgroundRes(R.id.iv_taobao,R.drawable.icon_pinduoduo);
            } else {
                helper.setText(R.id.tv_taobao,"淘宝" );
                helper.setBackgroundRes(R.id.iv_taobao,R.drawable.icon_taoba);
            }
        } else {
            helper.setText(R.id.tv_taobao, "");
            helper.setBackgroundRes(R.id.iv_taobao, 0);
        }
        // The status colour is set on both branches, so a reused row never keeps the colour from
        // its previous status.
        if(TextUtils.equals("已失效",item.getOrderStatusName())){
            ll_price.setVisibility(View.INVISIBLE);
            helper.setTextColor(R.id.tv_orderStatusName,mContext.getResources().getColor(R.color.bottomTextColor1));
        }else {
            helper.setTextColor(R.id.tv_orderStatusName,mContext.getResources().getColor(R.color.colorLightRed));
        }
        TextView payTime = (TextView) helper.getView(R.id.tv_pay_time);
        // GONE takes the create-time view out of the layout entirely. The INVISIBLE used for
        // ll_price, by contrast, keeps that block's space.
        if (TextUtils.isEmpty(item.getCreateTime())){
            payTime.setVisibility(View.GONE);
        }else {
            payTime.setVisibility(View.VISIBLE);
        }
            helper.setText(R.id.tv_tradeId,"订单编号:"+item.getTradeId())
                .setText(R.id.tv_payPrice,"付款"+item.getPayPrice()+"元")
                .setText(R.id.tv_pay_time,"下单时间:"+item.getCreateTime())
                .setText(R.id.tv_orderStatusName,item.getOrderStatusName());
    }
}
