/*
 * Binds each share image entry to an adapter_share_ziying row. isCheck selects the selected or
 * unselected check drawable, and the image loads through RetrofitUtil into a rounded view. No
 * click handling is registered here; the row only reflects isCheck at bind time.
 */
package com.dorsatix.app.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.ShareBean;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class SelfSharAdpater extends BaseQuickAdapter<ShareBean.FenxiangBean, BaseViewHolder> {

    private Context mContext;

    public SelfSharAdpater(Context context) {
        super(R.layout.adapter_share_ziying);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareBean.FenxiangBean item) {
        // Both branches set the background, so a recycled row never keeps the previous item's
        // state.
        if (item.isCheck) {
            helper.setBackgroundRes(R.id.iv_select, R.drawable.in_select_dui);
        } else {
            helper.setBackgroundRes(R.id.iv_select, R.drawable.un_select_dui);
        }
        RetrofitUtil.getInstance().loadGoodsPic(mContext,item.getImgurl(),(RoundedImageView)helper.getView(R.id.item_sharing_photo));
    }
}
