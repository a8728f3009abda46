/*
 * Binds each sub-navigation bean to an item_kuai cell, setting its navigation name in text1 and
 * loading its logo URL into image1 through RetrofitUtil.
 */
package com.dorsatix.app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.home.HomeSelfEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;

public class FenLeiAdapter extends BaseQuickAdapter<HomeSelfEntity.RetDataBean.SubNavListBean, BaseViewHolder> {


    private Context mContext;

    public FenLeiAdapter(Context context) {
        super(R.layout.item_kuai);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSelfEntity.RetDataBean.SubNavListBean item) {
        helper.setText(R.id.text1, item.getNavigationName());
        // image1 is cast to ImageView, which item_kuai must provide; HomeSiAdapter uses the same
        // layout and reads image1 as a SketchImageView.
        RetrofitUtil.getInstance()
                .loadGoodsPic(mContext, item.getLogoUrl(),
                        (ImageView) helper.getView(R.id.image1));

    }
}
