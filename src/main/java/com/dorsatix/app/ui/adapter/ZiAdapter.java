/*
 * Binds ZiSeachEntity.RetDataBean rows to the item_ziying_seach layout. It uses the same
 * commission, title, price and monthly-sales logic as ZiSeachAdapter, and also controls an
 * add_shop button. convert first decides the commission line, then loads the image. It sets the
 * title and add_shop visibility from the member flag and product type, shows the sell price, and
 * chooses which field feeds the struck original price. Product type "01" compares market price,
 * while other types compare single price.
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

public class ZiAdapter extends BaseQuickAdapter<ZiSeachEntity.RetDataBean, BaseViewHolder> {

    /**
     * These fields are overwritten inside convert before they are read, so they only ever hold the
     * most recently bound row's parsed prices.
     */
    private double marketPrice = 0.00;
    private double sellPrice = 0.00;

    private Context mContext;

    public ZiAdapter(Context context) {
        super(R.layout.item_ziying_seach);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZiSeachEntity.RetDataBean item) {

        // The commission line needs a non-blank agent userId and an item weight other than "-1".
        // An empty commission, or one that parses to 0 or less, hides it. Weight "0" selects the
        // upgrade wording; for example, commission "2.5" shows "升级可赚¥2.5".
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

        // add_shop can appear only for product type "01" items whose member flag is not "01". It
        // then also needs a non-blank agent userId and an item weight other than "0". Member-flag
        // "01" items get the youya icon in their title.
        if(!"01".equals(item.getMemberFlag()) && "01".equals(item.getProductType())){
            helper.setText(R.id.item_name, item.getSpuTitle());
            if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                if ("0".equals(item.getWeight())) {
                    helper.setVisible(R.id.add_shop, false);
                } else {
                    helper.setVisible(R.id.add_shop, true);
                }
            } else {
                helper.setVisible(R.id.add_shop, false);
            }
        }else{
            helper.setVisible(R.id.add_shop, false);
            if("01".equals(item.getMemberFlag())){
                helper.setText(R.id.item_name,  TextAndPictureUtils.getInstance().getText(mContext, item.getSpuTitle(), R.drawable.youya));
            }else{
                helper.setText(R.id.item_name, item.getSpuTitle());
            }
        }

        helper.setText(R.id.itme_zk_price,item.getSellPrice());

        // The click listener is registered on every row, including rows where add_shop is hidden.
        helper.addOnClickListener(R.id.add_shop);
        // For type "01", the struck view is first shown whenever the market price is non-blank.
        // The comparison below then overrides that when both prices are present.
        if("01".equals(item.getProductType())){
            if (!StringUtils.isBlankString(item.getMarketPrice())) {
                helper.setVisible(R.id.item_yuan_price, true);
            } else {
                helper.setVisible(R.id.item_yuan_price, false);
            }
            TextView tv = helper.getView(R.id.item_yuan_price);
            tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // If either price is blank, visibility stays as set just above, with no new text.
            if (StringUtils.isBlankString(item.getMarketPrice()) || StringUtils.isBlankString(item.getSellPrice())){

            }else {
                marketPrice = Double.valueOf(item.getMarketPrice());
                sellPrice = Double.valueOf(item.getSellPrice());
                // The struck price stays visible only when DoubleUtil.compare returns "2" for
                // (market, sell); any other result hides it.
                if ("2".equals(DoubleUtil.compare(marketPrice, sellPrice))) {
                    helper.setVisible(R.id.item_yuan_price, true);
                    helper.setText(R.id.item_yuan_price, "¥" + item.getMarketPrice());
                }else {
                    helper.setVisible(R.id.item_yuan_price, false);
                }
            }
        }else{
            // Other product types use the single price as the original price, and a blank single
            // or sell price hides the struck view.
            TextView tv = helper.getView(R.id.item_yuan_price);
            tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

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
        // The monthly-sales text is set for every row, whatever the product type.
        helper.setText(R.id.item_yueshou,"月售"+item.getSellNum());
    }
}
