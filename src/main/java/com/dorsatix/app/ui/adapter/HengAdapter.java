/*
 * Binds search results to heng_adaptre rows with title, selling price, photo and a struck-through
 * market price. The market price shows only when it is non-blank and, if the selling price is also
 * present, only when DoubleUtil.compare of market and selling price returns "2".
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

public class HengAdapter extends BaseQuickAdapter<ZiSeachEntity.RetDataBean, BaseViewHolder> {

    private Context mContext;
    /**
     * marketPrice and sellPrice are overwritten on each bind that parses them and are read only
     * within that bind.
     */
    private double marketPrice = 0;
    //销售价格
    private double sellPrice = 0;

    public HengAdapter(Context context) {
        super(R.layout.heng_adaptre);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZiSeachEntity.RetDataBean item) {


        helper.setText(R.id.item_price, item.getSellPrice())
                .setText(R.id.item_zk_price, "￥" + item.getMarketPrice());


        helper.setText(R.id.item_name, item.getSpuTitle());

        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getMainImgUrl(), (ImageView) helper.getView(R.id.item_photo));

        if (!StringUtils.isBlankString(item.getMarketPrice())) {
            helper.setVisible(R.id.item_zk_price, true);
        } else {
            helper.setVisible(R.id.item_zk_price, false);
        }

        if (!StringUtils.isBlankString(item.getMarketPrice()) && !StringUtils.isBlankString(item.getSellPrice())) {
            // Both strings are parsed with Double.valueOf, so "59.00" and "39.90" become 59.0 and
            // 39.9, and non-numeric text throws NumberFormatException.
            marketPrice = Double.valueOf(item.getMarketPrice());
            sellPrice = Double.valueOf(item.getSellPrice());
            if ("2".equals(DoubleUtil.compare(marketPrice, sellPrice))) {
                helper.setVisible(R.id.item_zk_price, true);
                // This replaces the ￥ prefix set at the top of the method with ¥.
                helper.setText(R.id.item_zk_price, "¥" + item.getMarketPrice());
            } else {
                helper.setVisible(R.id.item_zk_price, false);
            }
        }

        TextView tv = helper.getView(R.id.item_zk_price);
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线


    }
}
