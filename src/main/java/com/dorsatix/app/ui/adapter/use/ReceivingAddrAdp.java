/*
 * Binds one delivery address per row: the receiver's name and phone, the area and street address
 * joined by a space, and a default tag. fr_bainji is registered as a child click target, so taps
 * on it go to the adapter's item-child click listener rather than the row click.
 */
package com.dorsatix.app.ui.adapter.use;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.ReceivingAddrEntity;

public class ReceivingAddrAdp extends BaseQuickAdapter<ReceivingAddrEntity.RetDataBean,BaseViewHolder> {
    private Context mContext;

    public ReceivingAddrAdp(Context context) {
        super(R.layout.item_receiving_address);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceivingAddrEntity.RetDataBean item) {

        // Only the exact string "1" shows the default tag; any other value, including null or
        // empty, hides it.
        if (TextUtils.equals("1", item.getDefaultFlag())) {
            helper.setVisible(R.id.tv_default, true);
        }else {
            helper.setVisible(R.id.tv_default, false);
        }
        helper.addOnClickListener(R.id.fr_bainji);

        helper.setText(R.id.tv_receiveName,item.getReceiveName())
                .setText(R.id.tv_receivePhone,item.getReceivePhone())
                .setText(R.id.tv_address,item.getLocationArea()+" "+item.getAddress());
    }
}
