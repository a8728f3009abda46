/*
 * Binds one retrievable order per row. A platform name and badge are chosen from the order type,
 * the status name, trade id, paid price and creation time are shown as prefixed text, and the
 * product image is loaded through RetrofitUtil's loadGoodsPic. The recognised types are "天猫", "京东"
 * and "拼多多"; any other non-empty type is shown as "淘宝" with the icon_taoba badge.
 */
package com.dorsatix.app.ui.adapter.use;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.OrderRetrieveBean;
import com.dorsatix.app.network.rxjava.RetrofitUtil;

public class OrderRetrieveAdp extends BaseQuickAdapter<OrderRetrieveBean.RetDataBean,BaseViewHolder> {

    private Context mContext;

    public OrderRetrieveAdp(Context context) {
        super(R.layout.item_order_retrieve);
        mContext=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderRetrieveBean.RetDataBean item) {
        // An empty order type clears the badge and platform text, so a recycled row does not
        // show the previous platform.
        if (!(TextUtils.isEmpty(item.getOrderType()))) {
            // TextUtils.equals compares by content and accepts null on either side. The empty case
            // has already been split off above, so this chain only chooses between the four
            // badges.
            if (TextUtils.equals("天猫", item.getOrderType())) {
                helper.setText(R.id.tv_orderType, item.getOrderType());
                helper.setBackgroundRes(R.id.iv_orderType, R.drawable.icon_tianmao);
            } else if (TextUtils.equals("京东", item.getOrderType())) {
                helper.setText(R.id.tv_orderType, item.getOrderType());
                helper.setBackgroundRes(R.id.iv_orderType, R.drawable.icon_jd);
            } else if (TextUtils.equals("拼多多", item.getOrderType())) {
                helper.setText(R.id.tv_orderType, "拼多多");
                helper.setBackgroundRes(R.id.iv_orderType, R.drawable.icon_pinduoduo);
            } else {
                helper.setText(R.id.tv_orderType, "淘宝");
                helper.setBackgroundRes(R.id.iv_orderType, R.drawable.icon_taoba);
            }
        } else {
            helper.setText(R.id.tv_orderType, "");
            // Passing 0 as the resource id removes the background drawable from the badge view.
            helper.setBackgroundRes(R.id.iv_orderType, 0);
        }
        // Only visibility depends on the create time; the text is still set below. For a null time
        // that text reads "下单时间:null", but the view is hidden.
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            helper.setVisible(R.id.tv_orderTime, true);
        }else {
            helper.setVisible(R.id.tv_orderTime, false);
        }
        helper.setText(R.id.tv_commissionStatusName,item.getOrderStatusName());
        helper.setText(R.id.tv_orderCode,"订单编号: "+item.getTradeId());
        // The price is concatenated as returned. For example, "12.50" shows as "付款12.50元".
        helper.setText(R.id.tv_payPrice,"付款"+item.getPayPrice()+"元");
        helper.setText(R.id.tv_orderTime,"下单时间:"+item.getCreateTime());
        RetrofitUtil.getInstance().loadGoodsPic(mContext,item.getItemImg(), (ImageView) helper.getView(R.id.iv_productImg));

    }
}
