/*
 * Binds a goods item into the home_pd_heng_adapter layout. It loads the goods image, sets the name
 * with a drawable through TextAndPictureUtil, and picks the main price by whether a coupon
 * discount is present. The original minimum group price is always written to item_price and struck
 * through; the coupon check only decides whether that view is visible.
 */
package com.dorsatix.app.ui.adapter.homepdd;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.PddEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.TextAndPictureUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomePddHengAdapter extends BaseQuickAdapter<PddEntity.RetDataBean, BaseViewHolder> {

    private Context mContext;

    public HomePddHengAdapter(Context context) {
        super(R.layout.home_pd_heng_adapter);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PddEntity.RetDataBean item) {
        // The image URL and target view are handed to RetrofitUtil's loadGoodsPic. The cast
        // expects item_photo to be a RoundedImageView in the layout.
        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getGoods_image_url(), (RoundedImageView) helper.getView(R.id.item_photo));
        helper.setText(R.id.item_name, TextAndPictureUtil.getInstance().getText(mContext,item.getGoods_name(),com.dorsatix.app.R.drawable.icon_pinduoduo));

        // With no coupon, the main price is the minimum group price, so the struck-through copy of
        // the same value is hidden. With a coupon, the discounted price leads and the original is
        // shown beside it.
        if (StringUtils.isBlankString(item.getCoupon_discount())){
            helper.setText(R.id.item_zk_price, item.getMin_group_price());
            helper.setVisible(R.id.item_price, false);
        }else{
            helper.setText(R.id.item_zk_price, item.getDiscount_price());
            helper.setVisible(R.id.item_price, true);
        }

        helper.setText(R.id.item_price, "¥"+item.getMin_group_price());
        TextView tv= helper.getView(R.id.item_price);
        // The strike-through flag is added to the existing paint flags, so flags such as
        // anti-aliasing are kept.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint. STRIKE_THRU_TEXT_FLAG);
    }
}
