/*
 * Binds JDEntity items into cells of the home_jd_two_adapter layout, using the same photo, name
 * and price-pair logic as HomeJdHengAdapter but its own view ids.
 */
package com.dorsatix.app.ui.adapter.homejd;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.JDEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.TextAndPictureUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeJdTwoAdapter extends BaseQuickAdapter<JDEntity.RetDataBean, BaseViewHolder> {
    private Context mContext;

    public HomeJdTwoAdapter(Context context) {
        super(R.layout.home_jd_two_adapter);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JDEntity.RetDataBean item) {
        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getImageInfo(), (RoundedImageView) helper.getView(R.id.item_photo));
        // The name text comes from TextAndPictureUtil with the jd_icon drawable.
        helper.setText(R.id.item_name, TextAndPictureUtil.getInstance().getText(mContext, item.getSkuName(), R.drawable.jd_icon));

        // A non-blank discount shows the post-coupon price with the list price struck through
        // beside it; a blank discount shows only the list price.
        if (!StringUtils.isBlankString(item.getDiscount())) {
            helper.setText(R.id.itme_zk_price, item.getPostCouponPrice());
            helper.setVisible(R.id.item_yuan_price, true);
        } else {
            helper.setText(R.id.itme_zk_price, item.getPriceInfo());
            helper.setVisible(R.id.item_yuan_price, false);
        }
        // Written unconditionally; the OR-ed strike flag is harmless to repeat when the view is
        // recycled.
        helper.setText(R.id.item_yuan_price, "¥" + item.getPriceInfo());
        TextView itemyuan =  helper.getView(R.id.item_yuan_price);
        itemyuan.getPaint().setFlags(itemyuan.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

    }
}
