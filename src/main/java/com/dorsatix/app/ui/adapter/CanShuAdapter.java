/*
 * Shows a product's specification attributes as a list, binding each property's attribute name to
 * item_name and its value to item_context in the adapter_canshu layout.
 */
package com.dorsatix.app.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.SelfDetailEntity;

public class CanShuAdapter extends BaseQuickAdapter<SelfDetailEntity.RetDataBean.SpuPropertyListBean, BaseViewHolder> {


    private Context mContext;

    public CanShuAdapter(Context context) {
        super(R.layout.adapter_canshu);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfDetailEntity.RetDataBean.SpuPropertyListBean item) {

        // Both texts are set on every bind, so a recycled row never keeps a previous property's
        // values.
        helper.setText(R.id.item_name, item.getAttributeName())
                .setText(R.id.item_context, item.getAttributeValue());


    }
}
