/*
 * Fills the one_item layout for each ZiSeachEntity.RetDataBean search result, with add_shop
 * registered as a child-click view. Each bind decides add_shop and the item_yu_zhuan commission
 * hint from the agent userId in HuangCache and from the item's weight, commission and productType.
 * It then loads the main image and sets the title, with an optional youya icon, and the sell
 * price. Last it decides whether to show a struck-through reference price: the market price for
 * product type "01" and the single price otherwise, shown only when DoubleUtil.compare returns
 * "2".
 */
package com.dorsatix.app.ui.adapter.jingxuan;

import android.content.Context;
import android.graphics.Paint;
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

public class SeachOneAdapter extends BaseQuickAdapter<ZiSeachEntity.RetDataBean, BaseViewHolder> {
    private Context mContext ;
    /**
     * These values are overwritten on each bind just before being compared, and nothing reads them
     * across binds, so they carry no row's state into another.
     */
    private double marketPrice = 0.0, sellPrice = 0.0; //原价，售价


    public SeachOneAdapter(Context context) {
        super(R.layout.one_item);
        this.mContext = context ;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZiSeachEntity.RetDataBean item) {

        helper.addOnClickListener(R.id.add_shop);
        // With a logged-in user and a weight other than "0", add_shop is shown only for product
        // type "01"; other types hide it.
        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
            if ("0".equals(item.getWeight())) {
                helper.setVisible(R.id.add_shop, false);
            } else if ("01".equals(item.getProductType())) {
                helper.setVisible(R.id.add_shop, true);
            } else {
                helper.setVisible(R.id.add_shop, false);
            }
        }else {
            helper.setVisible(R.id.add_shop, false);
        }

        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
            // Item weight "-1" always hides the hint. Here the item weight, not the agent weight,
            // also picks the wording further down.
            if ("-1".equals(item.getWeight())) {
                helper.setVisible(R.id.item_yu_zhuan,false);
            }else {
                if (StringUtils.isBlank(item.getCommission())) {
                    helper.setVisible(R.id.item_yu_zhuan,false);
                } else {
                    // A commission of zero or below hides item_yu_zhuan. A non-numeric commission
                    // throws.
                    if (Double.parseDouble(item.getCommission()) > 0) {
                        helper.setVisible(R.id.item_yu_zhuan, true);
                        // For example, commission "2.5" with item weight "0" shows "升级可赚¥2.5", and
                        // any other weight shows "预计可赚￥2.5". A commission of "0" or "-1.0" takes
                        // the hiding branch instead.
                        if ("0".equals(item.getWeight())) {
                            helper.setText(R.id.item_yu_zhuan, "升级可赚¥" + item.getCommission());
                        } else {
                            helper.setText(R.id.item_yu_zhuan, "预计可赚￥" + item.getCommission());
                        }
                    } else {
                        helper.setVisible(R.id.item_yu_zhuan, false);
                    }
                }
            }
        }else {
            helper.setVisible(R.id.item_yu_zhuan,false);
        }

        // The view is cast to ImageView, so item_photo in one_item must be an ImageView or a
        // subclass of it.
        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getMainImgUrl(), (ImageView) helper.getView(R.id.item_photo));
        // memberFlag "01" prefixes the youya icon; any other flag shows the plain spu title.
        if ("01".equals(item.getMemberFlag())) {
            helper.setText(R.id.item_name, TextAndPictureUtils.getInstance().getText(mContext, item.getSpuTitle(),R.drawable.youya));
        }else {
            helper.setText(R.id.item_name, item.getSpuTitle());
        }
        // The sell price string is shown unparsed, even when blank.
        helper.setText(R.id.itme_zk_price,item.getSellPrice());

        // Product type "01" uses the market price as the reference; every other type uses the
        // single price. Both branches set the strike flag on item_yuan_price before it can be made
        // visible.
        if ("01".equals(item.getProductType())){
            // This visibility is provisional; when both prices are set, the compare result below
            // decides again.
            if (!StringUtils.isBlankString(item.getMarketPrice())){
                helper.setVisible(R.id.item_yuan_price,true);
            }else {
                helper.setVisible(R.id.item_yuan_price,false);
            }
            TextView tv = helper.getView(R.id.item_yuan_price);
            tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            //原价，售价不为空
            if (!StringUtils.isBlankString(item.getMarketPrice()) && !StringUtils.isBlankString(item.getSellPrice())) {
                // Double.valueOf throws on non-numeric text. Only a compare result of "2" shows
                // "¥" plus the market price; any other result hides it.
                marketPrice = Double.valueOf(item.getMarketPrice());
                sellPrice = Double.valueOf(item.getSellPrice());
                if ("2".equals(DoubleUtil.compare(marketPrice, sellPrice))) {
                    helper.setVisible(R.id.item_yuan_price,true);
                    helper.setText(R.id.item_yuan_price, "¥" + item.getMarketPrice());
                } else {
                    helper.setVisible(R.id.item_yuan_price,false);
                }
            }


        }else {
            TextView tv = helper.getView(R.id.item_yuan_price);
            tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            // Hidden first, so it stays hidden unless both prices are set and the compare returns
            // "2".
            helper.setVisible(R.id.item_yuan_price,false);
            if (!StringUtils.isBlankString(item.getSinglePrice()) && !StringUtils.isBlankString(item.getSellPrice())){
                marketPrice = Double.valueOf(item.getSinglePrice());
                sellPrice = Double.valueOf(item.getSellPrice());
                if ("2".equals(DoubleUtil.compare(marketPrice,sellPrice))){
                    helper.setVisible(R.id.item_yuan_price,true);
                    helper.setText(R.id.item_yuan_price,"¥"+item.getSinglePrice());
                }else {
                    helper.setVisible(R.id.item_yuan_price,false);
                }
            }
        }
        // The sell count is appended directly after the "月售" label, with no separator.
        helper.setText(R.id.item_yueshou,"月售"+item.getSellNum());
    }

}
