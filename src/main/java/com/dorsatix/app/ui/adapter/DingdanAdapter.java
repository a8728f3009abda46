/*
 * Binds each confirmed-order product bean to a dingdan_item row by loading only its main image URL
 * into the iv view through RetrofitUtil; no text is set.
 */
package com.dorsatix.app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.OrderOkEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;

public class DingdanAdapter extends BaseQuickAdapter<OrderOkEntity.RetDataBean.ConfirmProductVosBean, BaseViewHolder> {
    private Context mContext;

    public DingdanAdapter(Context context) {
        super(R.layout.dingdan_item);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderOkEntity.RetDataBean.ConfirmProductVosBean item) {
        // The iv view is cast to ImageView, so the layout must hold an ImageView or subclass
        // there.
        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getMainImgUrl(), (ImageView) helper.getView(R.id.iv));
    }
}
