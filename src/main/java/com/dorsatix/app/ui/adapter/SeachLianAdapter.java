/*
 * Shows each keyword entry's kw text in the tv_title view of an item_seach_lian row; nothing else
 * on the item is bound and no clicks are registered.
 */
package com.dorsatix.app.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;

public class SeachLianAdapter extends BaseQuickAdapter<SeachLianEntity.RetDataBean,BaseViewHolder> {
    private Context mContext;

    public SeachLianAdapter(Context context) {
        super(R.layout.item_seach_lian);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SeachLianEntity.RetDataBean item) {

        helper.setText(R.id.tv_title,item.getKw());
    }
}
