/*
 * Binds search results into the adapter_one_seach layout: an add-to-shop button, an optional
 * commission tag, image, title with an optional drawable, selling price, struck-through market
 * price and monthly sales. Visibility depends on the cached agent's user id and weight, and on the
 * item's weight, product type, member flag and prices. Market price visibility is decided twice:
 * first by whether it is present, then, when both prices are present, by DoubleUtil.compare on the
 * parsed values. The later decision wins.
 */
package com.dorsatix.app.ui.adapter.homeseach;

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

public class BaseOneSeachAdapter extends BaseQuickAdapter<ZiSeachEntity.RetDataBean,BaseViewHolder>{

    private Context mContext;
    /**
     * Scratch values for the price comparison in convert. They are overwritten on each bind that
     * has both prices and are read nowhere else in this class.
     */
    private double marketPrice = 0, sellPrice = 0;

    public BaseOneSeachAdapter(Context context){
        super(R.layout.adapter_one_seach);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZiSeachEntity.RetDataBean item) {
        helper.setVisible(R.id.item_yu_zhuan,false);//默认可赚标签不可见
        // Registers add_shop as a child view whose clicks BaseQuickAdapter forwards to its
        // item-child click listener, so the click handling lives outside this adapter.
        helper.addOnClickListener(R.id.add_shop);
        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
            // When weight is neither "0" nor product type "01", add_shop is hidden.
            if ("0".equals(item.getWeight())){
                helper.setVisible(R.id.add_shop,false);
            }else
            if ("01".equals(item.getProductType())){
                helper.setVisible(R.id.add_shop,true);
            }else{
                helper.setVisible(R.id.add_shop,false);
            }
        } else {
            helper.setVisible(R.id.add_shop,false);
        }

        // The commission tag is only considered for a logged-in agent whose own weight is "0". For
        // other agent weights it keeps the hidden default set at the top.
        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
            if ("0".equals(HuangCache.getAgent().weight)){//普通用户
                helper.setVisible(R.id.item_yu_zhuan,false);
                if (!TextUtils.isEmpty(item.getCommission())){
                    // parseDouble throws on a non-numeric commission. A value of "0" or below
                    // leaves the tag hidden, while "3.5" shows "预计可赚￥3.5".
                    if (Double.parseDouble(item.getCommission()) > 0){
                        helper.setVisible(R.id.item_yu_zhuan,true);
                        helper.setText(R.id.item_yu_zhuan,"预计可赚￥"+item.getCommission());
                    }
                }else{
                    helper.setVisible(R.id.item_yu_zhuan,false);
                }
            }
        } else {//未登录
            helper.setVisible(R.id.item_yu_zhuan,false);
        }
        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getMainImgUrl(), (ImageView) helper.getView(R.id.item_photo));
        // Member flag "01" adds the youya drawable to the title through TextAndPictureUtils. Any
        // other value shows the plain title.
        if ("01".equals(item.getMemberFlag())) {
            helper.setText(R.id.item_name, TextAndPictureUtils.getInstance().getText(mContext,item.getSpuTitle(),com.dorsatix.app.R.drawable.youya));
        }else{
            helper.setText(R.id.item_name,item.getSpuTitle());
        }
        helper.setText(R.id.itme_zk_price,item.getSellPrice());

        if (!StringUtils.isBlankString(item.getMarketPrice())){
            helper.setVisible(R.id.item_yuan_price,true);
            helper.setText(R.id.item_yuan_price,"￥"+item.getMarketPrice());
        }else{
            helper.setVisible(R.id.item_yuan_price,false);
        }
        TextView tv = (TextView) helper.getView(R.id.item_yuan_price);
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Both prices must be present for the comparison, and Double.valueOf throws on non-numeric
        // text. Only a compare result of "2" keeps the market price visible; any other result
        // hides it.
        if (!StringUtils.isBlankString(item.getMarketPrice())&&!StringUtils.isBlankString(item.getSellPrice())) {
            marketPrice = Double.valueOf(item.getMarketPrice());
            sellPrice = Double.valueOf(item.getSellPrice());
            if ("2".equals(DoubleUtil.compare(marketPrice, sellPrice))) {
                helper.setVisible(R.id.item_yuan_price,true);
                helper.setText(R.id.item_yuan_price,"￥"+item.getMarketPrice());
            }else{
                helper.setVisible(R.id.item_yuan_price,false);
            }
        }

        helper.setText(R.id.item_yueshou,"月售"+item.getSellNum());
    }
}
