/*
 * Binds one shipment card with its order number, courier and tracking number, and a nested
 * vertical list of tracking steps drawn by LookWuLiuOrderAdp. Before building that list, it marks
 * the first step for the red marker and the last step for having no connecting line.
 */
package com.dorsatix.app.ui.adapter.use;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.LookWuLiuEntity;

/**
 * Description: 查看物流
 */


public class LookWuliuAdp extends BaseQuickAdapter<LookWuLiuEntity.RetDataBean ,BaseViewHolder> {
    private Context mContext;
    public LookWuliuAdp(Context context) {
        super(R.layout.item_wuliu_look);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LookWuLiuEntity.RetDataBean item) {

        if (item != null){

            helper.setText(R.id.tv_orderCode , item.getOrderCode());//订单号
            helper.setText(R.id.tv_courierCompany , item.getCourierCompany());//物流公司
            helper.setText(R.id.tv_carrierCode , item.getCarrierCode());//运输单号

            RecyclerView rv_wuliu_list = helper.getView(R.id.rv_wuliu_list);

            //第一条用红色图标，最后一条隐藏连线
            if (!item.getLogisticsDetailList().isEmpty()){
                item.getLogisticsDetailList().get(0).setShowImageBG(true);
                item.getLogisticsDetailList().get(item.getLogisticsDetailList().size()-1).setShowLineVB(true);
            }

            // A new inner adapter is created on each bind over the same detail list that was just
            // flagged.
            LookWuLiuOrderAdp adp = new LookWuLiuOrderAdp(R.layout.item_look_wuliu_order, item.getLogisticsDetailList());
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为竖向排列
            // With nested scrolling off, the step list does not take part in nested scrolling with
            // the outer list.
            rv_wuliu_list.setNestedScrollingEnabled(false);
            rv_wuliu_list.setLayoutManager(layoutManager);
            rv_wuliu_list.setAdapter(adp);

        }
    }
}
