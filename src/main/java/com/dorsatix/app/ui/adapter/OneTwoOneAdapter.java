/*
 * Binds each goods entry to a one_two_item row. The title gets a platform icon chosen by
 * user_type, and the picture loads through RetrofitUtil. The price area shows either a
 * coupon-reduced price with the struck-through original, or the plain final price alone.
 */
package com.dorsatix.app.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.GoodsListEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.util.DoubleUtil;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.TextAndPictureUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class OneTwoOneAdapter extends BaseQuickAdapter<GoodsListEntity.RetDataBean,BaseViewHolder> {
    private Context mContext;
    public OneTwoOneAdapter(Context context) {
        super(R.layout.one_two_item);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListEntity.RetDataBean item) {
        // A user_type of exactly "0" picks the iv_taobao icon; any other value, including null,
        // picks iv_tianmao.
        if ("0".equals(item.getUser_type())){
            helper.setText(R.id.item_name, TextAndPictureUtil.getInstance().getText(mContext, item.getTitle(), R.mipmap.iv_taobao));
        }else {
            helper.setText(R.id.item_name, TextAndPictureUtil.getInstance().getText(mContext, item.getTitle(), R.mipmap.iv_tianmao));
        }
        RetrofitUtil.getInstance().loadGoodsPic(mContext,item.getPict_url(),(RoundedImageView) helper.getView(R.id.item_photo));
        // Both strings must be non-blank to take this path; a non-numeric value here makes
        // Double.valueOf throw NumberFormatException.
        if (!StringUtils.isBlankString(item.getZk_final_price())&&!StringUtils.isBlankString(item.getCoupon_amount())){//判断是否有券
            double zk_final_price = Double.valueOf(item.getZk_final_price().toString());
            double coupon = Double.valueOf(item.getCoupon_amount().toString());
            // For example, a final price of 29.9 and a coupon of 10 put the difference from
            // DoubleUtil.sub into itme_zk_price, while 29.9 stays visible, struck through, in
            // item_yuan_price.
            String zongprice = "" + DoubleUtil.sub(zk_final_price, coupon);
            helper.setText(R.id.itme_zk_price,zongprice);//有券价格
            helper.setVisible(R.id.item_yuan_price,true);
        }else {
            helper.setText(R.id.itme_zk_price,item.getZk_final_price());//无券价格
            helper.setVisible(R.id.item_yuan_price,false);
        }

        // The original-price text is set on every bind, even while hidden. The strike-through flag
        // is ORed in, so repeated binds leave it set without clearing other paint flags.
        helper.setText(R.id.item_yuan_price,"¥"+item.getZk_final_price());
        TextView tv = helper.getView(R.id.item_yuan_price);
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
