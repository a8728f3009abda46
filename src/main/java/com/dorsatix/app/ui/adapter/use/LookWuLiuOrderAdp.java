/*
 * Binds one tracking step of a shipment: a red or green marker, a connecting line, and the step's
 * text and time. The marker and line come from two flags that LookWuliuAdp sets on the first and
 * last steps before it creates this adapter.
 */
package com.dorsatix.app.ui.adapter.use;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.LookWuLiuEntity;

import java.util.List;

/**
 * Description: 物流 条目设置
 */
public class LookWuLiuOrderAdp extends BaseQuickAdapter<LookWuLiuEntity.RetDataBean.LogisticsDetailListBean , BaseViewHolder> {

    private  List<LookWuLiuEntity.RetDataBean.LogisticsDetailListBean> mList;

    public LookWuLiuOrderAdp(int layoutResId, List<LookWuLiuEntity.RetDataBean.LogisticsDetailListBean> data) {
        super(layoutResId, data);
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LookWuLiuEntity.RetDataBean.LogisticsDetailListBean item) {
        // The flagged first step gets the red marker, and every other step gets the green one.
        if (item.isShowImageBG()){
            helper.setImageResource(R.id.iv_lwl , R.drawable.wuliu_order_red_bg);
        }else {
            helper.setImageResource(R.id.iv_lwl , R.drawable.wuliu_order_green_bg);
        }

        // The flag hides the line, so the last step ends the timeline without a trailing
        // connector.
        if (item.isShowLineVB()){
            helper.setVisible(R.id.v_wuLiu_line,false);
        }else {
            helper.setVisible(R.id.v_wuLiu_line,true);
        }


        helper.setText(R.id.tv_context , item.getContext());// 内容
        helper.setText(R.id.tv_time , item.getTime());// 时间
    }
}
