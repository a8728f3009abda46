/*
 * Binds ZiSeachEntity.RetDataBean rows to the item_ziying layout. convert decides the commission
 * line from the agent userId and item weight, then loads the image. It sets the title, with an
 * icon when the member flag is "01", and the sell price. It fills a struck-through original price
 * taken from the market price for product type "01" or from the single price otherwise. Last, it
 * sets the monthly-sales text. This layout has no add_shop button.
 */
package com.dorsatix.app.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.ZiSeachEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.util.DoubleUtil;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.TextAndPictureUtils;

public class ZiSeachAdapter extends BaseQuickAdapter<ZiSeachEntity.RetDataBean, BaseViewHolder> {

    /**
     * Reassigned in convert just before each read, so these fields carry only the last row's
     * parsed prices between calls.
     */
    private double marketPrice = 0.00;
    private double sellPrice = 0.00;

    private Context mContext;

    public ZiSeachAdapter(Context context) {
        super(R.layout.item_ziying);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZiSeachEntity.RetDataBean item) {

        // Needs a non-blank agent userId and an item weight other than "-1". The commission must
        // parse as a double and be above 0; for example, "0" hides the line. Weight "0" picks the
        // upgrade wording and other weights pick the expected-earnings wording.
        if(!StringUtils.isBlankString(HuangCache.getAgent().userId) && !"-1".equals(item.getWeight())){
            if (TextUtils.isEmpty(item.getCommission())){
                helper.setVisible(R.id.item_yu_zhuan, false);
            }else {
                if (Double.parseDouble(item.getCommission()) > 0){
                    helper.setVisible(R.id.item_yu_zhuan, true);
                    if ("0".equals(item.getWeight())) {
                        helper.setText(R.id.item_yu_zhuan, "升级可赚¥" + item.getCommission());
                    } else {
                        helper.setText(R.id.item_yu_zhuan, "预计可赚￥" + item.getCommission());
                    }
                }else {
                    helper.setVisible(R.id.item_yu_zhuan, false);
                }
            }
        } else {
            helper.setVisible(R.id.item_yu_zhuan, false);
        }

        RetrofitUtil.getInstance().loadGoodsPic(mContext,item.getMainImgUrl(),(ImageView)helper.getView(R.id.item_photo));
        // Member flag "01" draws the youya drawable beside the title; any other flag shows the
        // plain title.
        if("01".equals(item.getMemberFlag())){
            helper.setText(R.id.item_name,  TextAndPictureUtils.getInstance().getText(mContext, item.getSpuTitle(), R.drawable.youya));
        }else{
            helper.setText(R.id.item_name, item.getSpuTitle());
        }
        helper.setText(R.id.itme_zk_price,item.getSellPrice());

        // Type "01" shows the struck view whenever the market price is non-blank. When both prices
        // are present, the comparison below decides its final visibility and text.
        if("01".equals(item.getProductType())){
            if (!StringUtils.isBlankString(item.getMarketPrice())) {
                helper.setVisible(R.id.item_yuan_price, true);
            } else {
                helper.setVisible(R.id.item_yuan_price, false);
            }
            TextView tv = helper.getView(R.id.item_yuan_price);
            tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // A blank market or sell price skips the comparison, so no "¥" text is set for this
            // row.
            if (StringUtils.isBlankString(item.getMarketPrice()) || StringUtils.isBlankString(item.getSellPrice())){

            }else {
                marketPrice = Double.valueOf(item.getMarketPrice());
                sellPrice = Double.valueOf(item.getSellPrice());
                // Only a DoubleUtil.compare result of "2" keeps the original price visible; the
                // text is then "¥" plus the raw market price string.
                if ("2".equals(DoubleUtil.compare(marketPrice, sellPrice))) {
                    helper.setVisible(R.id.item_yuan_price, true);
                    helper.setText(R.id.item_yuan_price, "¥" + item.getMarketPrice());
                }else {
                    helper.setVisible(R.id.item_yuan_price, false);
                }
            }
        }else{
            TextView tv = helper.getView(R.id.item_yuan_price);
            tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Non-"01" items hide item_yuan_price when either price is blank.
            if (StringUtils.isBlankString(item.getSinglePrice()) || StringUtils.isBlankString(item.getSellPrice())){
                helper.setVisible(R.id.item_yuan_price, false);
            }else {
                marketPrice = Double.valueOf(item.getSinglePrice());
                sellPrice = Double.valueOf(item.getSellPrice());
                if ("2".equals(DoubleUtil.compare(marketPrice, sellPrice))) {
                    helper.setVisible(R.id.item_yuan_price, true);
                    helper.setText(R.id.item_yuan_price, "¥" + item.getSinglePrice());
                }else {
                    helper.setVisible(R.id.item_yuan_price, false);
                }
            }
        }
        // The monthly-sales label is set on every row after the price logic.
        helper.setText(R.id.item_yueshou,"月售"+item.getSellNum());
    }
}
