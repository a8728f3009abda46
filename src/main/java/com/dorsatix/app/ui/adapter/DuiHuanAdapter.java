/*
 * Lists exchange tickets in item_juan rows, each showing only the bean's ticketshow text in
 * tv_juan.
 */
package com.dorsatix.app.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.SelfDetailEntity;

public class DuiHuanAdapter extends BaseQuickAdapter<SelfDetailEntity.RetDataBean.UserExchangeTicktBean, BaseViewHolder> {


    private Context mContext;

    public DuiHuanAdapter(Context mContext) {
        super(R.layout.item_juan);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfDetailEntity.RetDataBean.UserExchangeTicktBean item) {

        // The text is set on every bind, replacing whatever a recycled row showed before.
        helper.setText(R.id.tv_juan, item.getTicketshow());
    }
}
