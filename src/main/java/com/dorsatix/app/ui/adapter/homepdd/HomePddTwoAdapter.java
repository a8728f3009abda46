/*
 * Binds a goods item into the home_pd_two layout with an image, a name carrying a drawable, a main
 * price chosen by coupon presence, and a struck-through original price.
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

public class HomePddTwoAdapter extends BaseQuickAdapter<PddEntity.RetDataBean,BaseViewHolder> {

    private Context mContext;

    public HomePddTwoAdapter(Context context) {
        super(R.layout.home_pd_two);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PddEntity.RetDataBean item) {
        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getGoods_image_url(), (RoundedImageView) helper.getView(R.id.item_photo));
        helper.setText(R.id.item_name, TextAndPictureUtil.getInstance().getText(mContext,item.getGoods_name(),com.dorsatix.app.R.drawable.icon_pinduoduo));

        // A coupon makes the discounted price the main one and shows the original minimum group
        // price. Without one, the group price is the main price and the duplicate original is
        // hidden.
        if (!StringUtils.isBlankString(item.getCoupon_discount())){
            helper.setText(R.id.itme_zk_price,item.getDiscount_price());
            helper.setVisible(R.id.item_yuan_price,true);
        }else{
            helper.setText(R.id.itme_zk_price,item.getMin_group_price());
            helper.setVisible(R.id.item_yuan_price,false);
        }

        // The original price text is set on every bind, visible or not, with a "¥" prefix, so
        // "9.9" becomes "¥9.9".
        helper.setText(R.id.item_yuan_price,"¥"+item.getMin_group_price());
        TextView tv = helper.getView(R.id.item_yuan_price);
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }


}
