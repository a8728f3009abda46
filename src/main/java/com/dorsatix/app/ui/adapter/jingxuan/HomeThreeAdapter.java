/*
 * Fills the item_home_seach_three layout for each HomeSelectEntity.RetDataBean. Each bind loads
 * the goods picture into item_photo and sets item_name with an icon chosen by platform code,
 * user_type and memberFlag. It then fills the price views. Unlike the other price code in this
 * package, any non-blank discount price is shown with the original struck through, and the two
 * values are never compared.
 */
package com.dorsatix.app.ui.adapter.jingxuan;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.home.HomeSelectEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.TextAndPictureUtil;
import com.dorsatix.library.view.TextAndPictureUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeThreeAdapter extends BaseQuickAdapter<HomeSelectEntity.RetDataBean, BaseViewHolder> {
    /**
     * Context from the constructor, passed to picture loading and to the icon-text helpers.
     */
    private Context mContext ;

    public HomeThreeAdapter(Context context) {
        super(R.layout.item_home_seach_three);
        this.mContext = context ;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSelectEntity.RetDataBean item) {
        //圆角
        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getImage_url(), (RoundedImageView) helper.getView(R.id.item_photo));

        // A null platform throws NullPointerException; a code with no case sets no name in this
        // bind.
        switch (item.getPlatform()) {
            case "01":  //淘宝
            case "05":
                // user_type "1" picks icon_tianmao; any other value, null included, picks
                // icon_taoba.
                if ("1".equals(item.getUser_type())){
                    helper.setText(R.id.item_name, TextAndPictureUtil.getInstance()
                            .getText(mContext, item.getGoods_name(), R.drawable.icon_tianmao));
                }else{
                    helper.setText(R.id.item_name, TextAndPictureUtil.getInstance()
                            .getText(mContext, item.getGoods_name(), R.drawable.icon_taoba));
                }
                break;
            case "02":  //京东
                helper.setText(R.id.item_name, TextAndPictureUtil.getInstance()
                        .getText(mContext, item.getGoods_name(), R.drawable.jd_icon));
                break;
            case "03":  //拼多多
                helper.setText(R.id.item_name, TextAndPictureUtil.getInstance()
                        .getText(mContext, item.getGoods_name(), R.drawable.icon_pinduoduo));

                break;
            case "04":  //有鸭
                // Only memberFlag "01" prefixes the youya icon, built with TextAndPictureUtils;
                // other flags show the plain name.
                if ("01".equals(item.getMemberFlag())) {
                    helper.setText(R.id.item_name, TextAndPictureUtils.getInstance()
                            .getText(mContext, item.getGoods_name(), R.drawable.youya));
                } else {
                    helper.setText(R.id.item_name, item.getGoods_name());
                }
                break;
        }

        // Nothing is parsed here, so non-numeric prices never throw. Discount "19.9" with price
        // "9.9" still shows 19.9 as the main price and "¥9.9" struck through.
        if (!StringUtils.isBlank(item.getDiscount_price())) {
            helper.setText(R.id.item_price,item.getDiscount_price());
            helper.setVisible(R.id.item_zk_price,true);
            helper.setText(R.id.item_zk_price,"¥"+item.getPrice());
            TextView tv = helper.getView(R.id.item_zk_price);
            tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        } else {
            // With a blank discount the price alone is shown and item_zk_price is hidden.
            helper.setText(R.id.item_price,item.getPrice());
            helper.setVisible(R.id.item_zk_price,false);
        }

    }
}
