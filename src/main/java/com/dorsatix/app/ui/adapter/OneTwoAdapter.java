/*
 * Binds self-search product entries to one_two_item rows: image, title with an optional badge
 * icon, selling price and a struck-through reference price. Product type 01 compares the selling
 * price against the market price, and any other type against the single price. Both paths parse
 * the price strings as doubles and show the reference price only when DoubleUtil.compare returns
 * "2".
 */
package com.dorsatix.app.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.ZiSeachEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.util.DoubleUtil;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.TextAndPictureUtils;

public class OneTwoAdapter extends BaseQuickAdapter<ZiSeachEntity.RetDataBean, BaseViewHolder> {
    private Context mContext;

    /**
     * Scratch fields that each bind overwrites; each pair is assigned right before the comparison
     * that reads it.
     */
    private double marketPrice = 0;
    private double sellPrice = 0;

    public OneTwoAdapter(Context context) {
        super(R.layout.one_two_item);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZiSeachEntity.RetDataBean item) {
        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getMainImgUrl(), helper.<ImageView>getView(R.id.item_photo));


        // 有哦优返图标
        if ("01".equals(item.getMemberFlag())) {
            helper.setText(R.id.item_name, TextAndPictureUtils.getInstance()
                    .getText(mContext, item.getSpuTitle(), R.drawable.youya));
        } else {
            helper.setText(R.id.item_name, item.getSpuTitle());
        }

        // The selling price is shown as given, with no currency sign.
        helper.setText(R.id.itme_zk_price, item.getSellPrice());


        // 商品类型不同 - 一个是 普通拍付 一个是 自营商品 - 普通拍付（划线价是市场价） 自营商品(划线价是单价)
        if ("01".equals(item.getProductType())) {
            // 是否显示划线价 (使用开启商品时候的售价和原价对比, 即是市场价和售价)
            if (!StringUtils.isBlankString(item.getMarketPrice())) {
                // This visibility is provisional; when both prices are present, the comparison
                // below decides it again.
                helper.setVisible(R.id.item_yuan_price, true);
            } else {
                helper.setVisible(R.id.item_yuan_price, false);
            }


            TextView tv = helper.getView(R.id.item_yuan_price);    //中划线
            tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (!StringUtils.isBlankString(item.getMarketPrice()) && !StringUtils.isBlankString(item.getSellPrice())) {

                // Double.valueOf throws NumberFormatException on a non-numeric string, so both
                // prices must be plain numbers such as "12.50".
                marketPrice = Double.valueOf(item.getMarketPrice()   );
                sellPrice = Double.valueOf(item.getSellPrice());

                // Only the result "2" shows the market price, prefixed with ¥; any other result
                // hides it.
                if ("2".equals(DoubleUtil.compare(marketPrice,sellPrice))) {
                    helper.setVisible(R.id.item_yuan_price, true);
                    helper.setText(R.id.item_yuan_price, "¥" + item.getMarketPrice());
                } else {
                    helper.setVisible(R.id.item_yuan_price, false);
                }
            }
        } else {

            TextView tv = helper.getView(R.id.item_yuan_price);    //中划线
            tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // When either price is blank, the struck-through price stays hidden.
            helper.setVisible(R.id.item_yuan_price, false);
            if (!StringUtils.isBlankString(item.getSinglePrice()) && !StringUtils.isBlankString(item.getSellPrice())) {
                // The single price is parsed into marketPrice so both branches share the same
                // comparison call.
                marketPrice = Double.valueOf(item.getSinglePrice() );
                sellPrice = Double.valueOf(item.getSellPrice());
                // When the comparison returns "2", the single price appears with ¥; for example,
                // single price "20" gives ¥20.
                if ("2".equals(DoubleUtil.compare(marketPrice, sellPrice))) {
                    helper.setVisible(R.id.item_yuan_price, true);
                    helper.setText(R.id.item_yuan_price, "¥" + item.getSinglePrice());
                } else {
                    helper.setVisible(R.id.item_yuan_price, false);
                }
            }
        }

    }
}
