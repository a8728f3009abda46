/*
 * Binds goods-list beans to heng_adaptre rows with title, photo and prices. When both the
 * discounted price and the coupon amount are present, item_price shows DoubleUtil.sub of the two
 * and item_zk_price the struck-through discounted price; otherwise only the discounted price
 * shows.
 */
package com.dorsatix.app.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.GoodsListEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.util.DoubleUtil;
import com.dorsatix.library.util.StringUtils;

public class HengOneAdapter extends BaseQuickAdapter<GoodsListEntity.RetDataBean, BaseViewHolder> {

    private Context mContext;

    public HengOneAdapter(Context context) {
        super(R.layout.heng_adaptre);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListEntity.RetDataBean item) {


        helper.setText(R.id.item_name, item.getTitle())
                .setText(R.id.item_zk_price, "¥" + item.getZk_final_price());

        if (!StringUtils.isBlankString(item.getZk_final_price()) && !StringUtils.isBlankString(item.getCoupon_amount())) {
            // Double.valueOf throws NumberFormatException if either string is not a number; for
            // "29.90" and "10" the values passed to DoubleUtil.sub are 29.9 and 10.0.
            double zk_final_price = Double.valueOf(item.getZk_final_price().toString());
            double coupon = Double.valueOf(item.getCoupon_amount().toString());
            // Concatenating with an empty string turns the result into text without a currency
            // sign.
            String zongprice = "" + DoubleUtil.sub(zk_final_price, coupon);
            helper.setText(R.id.item_price, zongprice);
            helper.setVisible(R.id.item_zk_price, true);
        } else {
            helper.setText(R.id.item_zk_price, "¥" + item.getZk_final_price());
            // Without a coupon no sum is computed, so item_price shows the discounted price
            // itself.
            helper.setText(R.id.item_price, "" + item.getZk_final_price());
            helper.setVisible(R.id.item_zk_price, false);
        }
        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getPict_url(), (ImageView) helper.getView(R.id.item_photo));

        TextView tv = helper.getView(R.id.item_zk_price);
        // The strike-through is applied even while the view is hidden, so it is already in place
        // when a later bind shows it.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线


    }
}
