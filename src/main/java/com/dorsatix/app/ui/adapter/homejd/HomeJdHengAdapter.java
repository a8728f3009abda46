/*
 * Binds JDEntity items into cells of the home_jd_heng_adapter layout. Each cell has a rounded
 * photo, a name built by TextAndPictureUtil with the jd_icon drawable, and a pair of prices.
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

public class HomeJdHengAdapter extends BaseQuickAdapter<JDEntity.RetDataBean, BaseViewHolder> {
    private Context mContext;

    public HomeJdHengAdapter(Context context) {
        super(R.layout.home_jd_heng_adapter);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JDEntity.RetDataBean item) {
        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getImageInfo(), (RoundedImageView) helper.getView(R.id.item_photo));
        helper.setText(R.id.item_name, TextAndPictureUtil.getInstance().getText(mContext, item.getSkuName(), R.drawable.jd_icon));
        // A non-blank discount switches the main price to the post-coupon price and shows the list
        // price struck through. Otherwise the list price is the main price and the struck view is
        // hidden.
        if (!StringUtils.isBlankString(item.getDiscount())) {
            helper.setText(R.id.item_price, item.getPostCouponPrice());
            helper.setVisible(R.id.item_zk_price, true);
        } else {
            helper.setText(R.id.item_price, item.getPriceInfo());
            helper.setVisible(R.id.item_zk_price, false);
        }
        // The text and the strike flag are set on every bind, even when the view is hidden. The
        // flag is OR-ed in, so repeating it on a recycled view changes nothing.
        helper.setText(R.id.item_zk_price, "¥" + item.getPriceInfo());
        TextView itemZk =  helper.getView(R.id.item_zk_price);
        itemZk.getPaint().setFlags(itemZk.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
    }
}
