/*
 * Renders classification tabs in item_miquan rows, styling each tab as selected or unselected from
 * the item's isSelected flag.
 */
package com.dorsatix.app.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.MiQuanTypeBean;

public class MiQTitleAdapter extends BaseQuickAdapter<MiQuanTypeBean.RetDataBean, BaseViewHolder> {
    private Context mContext;


    public MiQTitleAdapter(Context mContext) {
        super(R.layout.item_miquan);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, MiQuanTypeBean.RetDataBean item) {

        // Every tab shows the classification name as its text.
        helper.setText(R.id.click, item.getClassifyName());


        // Both branches set color and background, so a recycled view never keeps the other state's
        // look.
        if(item.isSelected == false){
            helper.setTextColor(R.id.click,mContext.getResources().getColor(R.color.typemo));
            helper.setBackgroundRes(R.id.click,R.drawable.bg_tag_hui);
        }else{
            helper.setTextColor(R.id.click,mContext.getResources().getColor(R.color.typexuan));
            helper.setBackgroundRes(R.id.click,R.drawable.bg_tag);
        }

    }
}
