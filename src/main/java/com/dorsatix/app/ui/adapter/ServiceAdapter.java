/*
 * Fills each adapter_service row with an entry's service type in tv_name and its content in
 * tv_context; the stored Context is not read by convert.
 */
package com.dorsatix.app.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.ServiceEntity;

public class ServiceAdapter extends BaseQuickAdapter<ServiceEntity.RetDataBean, BaseViewHolder> {

    private Context mContext;

    public ServiceAdapter(Context context) {
        super(R.layout.adapter_service);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceEntity.RetDataBean item) {

        helper.setText(R.id.tv_name, item.getServiceType());
        helper.setText(R.id.tv_context, item.getServiceContent());

    }
}
