/*
 * Binds an order list with two row layouts, chosen by each entry's item type: type 0 shows the
 * order's products as a horizontal strip of images, and type 1 shows them as a vertical list of
 * product rows. On each bind, convert builds a fresh nested adapter (IOrderItemAdp0 or
 * IOrderItemAdp2) over the order's detail list and attaches it to the row's inner RecyclerView. A
 * tap on any inner item opens LookIOrderInfoAct with the order's code, id and status. Button
 * visibility and status text color are reset first and then set from a status code, because
 * holders are reused across orders. The action buttons and the whole row are registered as
 * child-click views, so the code that owns this adapter handles those taps through its item-child
 * click listener.
 */
package com.dorsatix.app.ui.adapter.use;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.IOrderEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.ui.activity.use.LookIOrderInfoAct;
import com.dorsatix.app.ui.view.DividerItemDecorationRV;
import com.dorsatix.library.view.TextAndPictureUtils;

import java.util.List;

/**
 * Description: 订单列表的adp
 */


public  class IOrderAdp extends BaseMultiItemQuickAdapter<IOrderEntity.RetDataBean, BaseViewHolder>{

    /**
     * Item types returned by each entity's getItemType; the constructor maps each one to its row
     * layout.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * Builds the layout managers, reads color resources and starts the order detail activity.
     */
    private Context mContext;

    public IOrderAdp(List<IOrderEntity.RetDataBean> data , Context context) {
        super(data);
        mContext = context;
        // Each registered type has a matching case in convert; a row of any other type only gets
        // the ll_item click registration at the end.
        addItemType(TYPE_LEVEL_0, R.layout.item_i_order1);
        addItemType(TYPE_LEVEL_1, R.layout.item_i_order2);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final IOrderEntity.RetDataBean item) {

        // The entity's item type selects both the layout and the branch that fills it.
        switch (item.getItemType()) {


            case TYPE_LEVEL_0://横向显示订单内的商品图片

                    //先隐藏两个按钮
                    helper.setVisible(R.id.tv_cancel_order,false);
                    helper.setVisible(R.id.tv_promptly_order,false);

                    // A new inner adapter is made on every bind, so the strip shows this order's
                    // details; the reused RecyclerView just receives the new adapter and layout
                    // manager.
                    IOrderItemAdp0 adp = new IOrderItemAdp0(R.layout.item_order_0, item.getOrderDetailList());

                    final RecyclerView rv_order0 = helper.getView(R.id.recycler_view);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向排列
                    // addItemDecoration adds to any decorations already on the view, so the divider
                    // is added only on the first bind of a holder.
                    if (rv_order0.getTag(R.id.recycler_view) == null) {
                        rv_order0.addItemDecoration(new DividerItemDecorationRV(10,0));
                        rv_order0.setTag(R.id.recycler_view, Boolean.TRUE);
                    }
                    // The inner list is kept out of nested scrolling and focus, so it does not
                    // compete with the outer order list.
                    rv_order0.setNestedScrollingEnabled(false);
                    rv_order0.setEnabled(false);
                    rv_order0.setFocusable(false);
                    rv_order0.setLayoutManager(layoutManager);
                    rv_order0.setAdapter(adp);

                    // Tapping any image opens the detail screen for the whole order; position is
                    // ignored, and item is the final parameter captured from this bind.
                    adp.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            //跳转到查看商品信息界面
                            mContext.startActivity(new Intent(mContext, LookIOrderInfoAct.class)
                                    .putExtra("orderCode",item.getOrderCode())
                                    .putExtra("orderId",item.getOrderId())
                                    .putExtra("orderStatus",item.getOrderStatus())
                            );
                        }
                    });


                    // On the first bind, the layout's own color is stored in a tag keyed by the
                    // view's id. Every bind restores it, so the color set for status "02" on an
                    // earlier order does not stay on a reused holder.
                    TextView tv_orderStatus0 = helper.getView(R.id.tv_orderStatus);
                    if (tv_orderStatus0.getTag(R.id.tv_orderStatus) == null) {
                        tv_orderStatus0.setTag(R.id.tv_orderStatus, tv_orderStatus0.getTextColors());
                    }
                    tv_orderStatus0.setTextColor((ColorStateList) tv_orderStatus0.getTag(R.id.tv_orderStatus));
                    //根据订单的状态显示对应的信息
                    switch (item.getAppOrderStatus()) {

                        // Only status "01" shows both buttons; every other status keeps them
                        // hidden from the reset above.
                        case "01":
                            helper.setVisible(R.id.tv_cancel_order,true);
                            helper.setVisible(R.id.tv_promptly_order,true);
                            break;
                        case "02":
                            helper.setVisible(R.id.tv_cancel_order,false);
                            helper.setVisible(R.id.tv_promptly_order,false);
                            // Only "02" changes the status text color here; it is reset to the
                            // layout color before the switch.
                            helper.setTextColor(R.id.tv_orderStatus,mContext.getResources().getColor(R.color.bottomTextColor1));
                            break;
                        default:
                            break;
                    }

                    //预计省钱  空 or 0  or weight为0  就不显示了
                    String orderPredictSaving = item.getOrderPredictSaving();
                    // Example: a saving of "12.5" with a cached agent weight other than "0" shows
                    // the view. An empty or null value, "0", or a weight of "0" hides it. The text
                    // is still assigned below even when the view is hidden.
                    if (TextUtils.isEmpty(orderPredictSaving)||TextUtils.equals("0",orderPredictSaving)||TextUtils.equals("0", HuangCache.getAgent().weight)){
                        helper.setVisible(R.id.tv_orderPredictSaving,false);
                    }else {
                        helper.setVisible(R.id.tv_orderPredictSaving,true ) ;
                    }

                    //只有一件商品时显示商品名，会员商品带图标
                    if (item.getOrderDetailList() != null && item.getOrderDetailList().size() == 1) {
                        helper.setVisible(R.id.tv_productName, true);
                        TextView tv_productName = helper.getView(R.id.tv_productName);
                        // Member flag "01" renders the name through TextAndPictureUtils with the
                        // youya drawable; any other flag, null included, sets the plain name.
                        if ("01".equals(item.getOrderDetailList().get(0).getProductMemberFlag())) {

                            tv_productName.setText(TextAndPictureUtils.getInstance().getText(mContext,
                                    item.getOrderDetailList().get(0).getProductName(), R.drawable.youya));

                        } else {
                            tv_productName.setText(item.getOrderDetailList().get(0).getProductName());
                        }
                    } else {
                        // A null list, an empty list or two or more products hide the name.
                        helper.setVisible(R.id.tv_productName, false);
                    }
                    //订单状态
                    helper.setText(R.id.tv_orderStatus, item.getOrderStatusName())
                            //订单的总价格
                            .setText(R.id.tv_orderPriceTotal,item.getOrderPriceTotal())
                            //预计省钱
                            .setText(R.id.tv_orderPredictSaving,"预计省￥"+orderPredictSaving)
                            //总共的数量
                            .setText(R.id.tv_productCount,"共"+item.getProductCount()+"件");

                    //item内的两个按钮
                    helper.addOnClickListener(R.id.tv_cancel_order);
                    // Both buttons are registered on every bind whatever their visibility; the
                    // owner tells them apart by view id.
                    helper.addOnClickListener(R.id.tv_promptly_order);

                break;


            // Vertical branch: the same steps as type 0, but with IOrderItemAdp2 rows, a divider
            // built with (0,10), and three buttons driven by getOrderStatus instead of
            // getAppOrderStatus.
            case TYPE_LEVEL_1://竖向显示订单内的商品

                //订单中的商品列表
                IOrderItemAdp2 adp2 = new IOrderItemAdp2(R.layout.item_order2, item.getOrderDetailList());

                // A new IOrderItemAdp2 and a new layout manager replace the previous ones on each
                // bind.
                RecyclerView rv_order2 = helper.getView(R.id.rv_order2);
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
                layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);//设置为竖向排列
                rv_order2.setNestedScrollingEnabled(false);
                // Like the horizontal case, the decoration is added only on the first bind of a
                // recycled RecyclerView.
                if (rv_order2.getTag(R.id.rv_order2) == null) {
                    rv_order2.addItemDecoration(new DividerItemDecorationRV(0,10));
                    rv_order2.setTag(R.id.rv_order2, Boolean.TRUE);
                }
                rv_order2.setEnabled(false);
                rv_order2.setFocusable(false);
                rv_order2.setLayoutManager(layoutManager1);
                rv_order2.setAdapter(adp2);

                // Tapping any product row opens the same detail screen as the image strip, with
                // the same three extras.
                adp2.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //跳转到查看商品信息界面
                        mContext.startActivity(new Intent(mContext, LookIOrderInfoAct.class)
                                .putExtra("orderCode",item.getOrderCode())
                                .putExtra("orderId",item.getOrderId())
                                .putExtra("orderStatus",item.getOrderStatus()));
                    }
                });


                //先隐藏按钮
                helper.setVisible(R.id.tv_wuliu,false);
                helper.setVisible(R.id.tv_shou_huo,false);
                helper.setVisible(R.id.tv_shou_hou,false);

                // Light red is the default status color, and statuses 05, 07, 08 and 09 switch it
                // to bottomTextColor1. Setting it on every bind keeps a reused holder from showing
                // the previous order's color.
                helper.setTextColor(R.id.tv_orderStatus,mContext.getResources().getColor(R.color.colorLightRed));
                //根据订单的状态显示对应的信息
                switch (item.getOrderStatus()) {

                    // Example: "04", "07" and "09" show only tv_shou_hou, and "06" shows all three
                    // buttons. "05", "08", "10", "11" and unknown codes leave all three hidden.
                    case "04":
                        helper.setVisible(R.id.tv_shou_hou,true);
                        break;

                    case "05":
                        helper.setTextColor(R.id.tv_orderStatus,mContext.getResources().getColor(R.color.bottomTextColor1));
                        break;

                    case "06":
                        helper.setVisible(R.id.tv_wuliu,true);
                        helper.setVisible(R.id.tv_shou_huo,true);
                        helper.setVisible(R.id.tv_shou_hou,true);
                        break;

                    case "07":
                        helper.setVisible(R.id.tv_shou_hou,true);
                        helper.setTextColor(R.id.tv_orderStatus,mContext.getResources().getColor(R.color.bottomTextColor1));
                        break;
                    case "09":
                        helper.setVisible(R.id.tv_shou_hou,true);
                        helper.setTextColor(R.id.tv_orderStatus,mContext.getResources().getColor(R.color.bottomTextColor1));
                        break;

                    case "08":

                        helper.setTextColor(R.id.tv_orderStatus,mContext.getResources().getColor(R.color.bottomTextColor1));
                        break;
                    case "10":
                        break;
                    case "11":
                        break;

                    default:
                        break;
                }


                // This runs after the status switch so that order type "03" overrides it. Status
                // "06" with type "03" ends with tv_wuliu and tv_shou_huo visible and tv_shou_hou
                // hidden.
                if (TextUtils.equals("03" , item.getOrderType())){//类型03不显示售后按钮
                    helper.setVisible(R.id.tv_shou_hou,false);
                }

                //订单状态
                helper.setText(R.id.tv_orderStatus, item.getOrderStatusName())
                        //订单的总价格
                        .setText(R.id.tv_orderPriceTotal,item.getOrderPriceTotal());

                //item内的按钮
                helper.addOnClickListener(R.id.tv_shou_hou);
                // All three are registered on each bind regardless of visibility, and the owning
                // screen distinguishes them by id.
                helper.addOnClickListener(R.id.tv_shou_huo);
                helper.addOnClickListener(R.id.tv_wuliu);
       
                break;

        }

        //item的点击事件
        helper.addOnClickListener(R.id.ll_item);

    }

}
