/*
 * Fills one row of the item_home_seach_two layout for each HomeSelectEntity.RetDataBean in a
 * BaseQuickAdapter list. Each call to convert first loads the goods picture into the rounded
 * item_photo view. It then sets item_name to the goods name with an icon chosen by platform code,
 * user_type and memberFlag. Last it fills the price pair, striking through the original price only
 * when the discount is strictly lower. The only state kept is the Context passed to the
 * constructor.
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

public class HomeSeachTwoAdapter extends BaseQuickAdapter<HomeSelectEntity.RetDataBean, BaseViewHolder> {
    /**
     * Context from the constructor, passed to the picture loader and to both text-and-icon helpers
     * on every bind.
     */
    private Context mContext ;
    public HomeSeachTwoAdapter(Context context){
        // Every row inflates this one layout, so each view id that convert uses must exist in
        // item_home_seach_two.
        super(R.layout.item_home_seach_two);
        this.mContext = context ;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSelectEntity.RetDataBean item) {
            //圆角
        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getImage_url(), (RoundedImageView) helper.getView(R.id.item_photo));
        // A null platform throws NullPointerException from the string switch. A code that matches
        // no case sets no name text in this bind.
        switch (item.getPlatform()) {
            case "01":  //淘宝
            case "05":
                // user_type "1" selects icon_tianmao; any other value, null included, selects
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
                // Only memberFlag "01" prefixes the youya icon, and that text is built with
                // TextAndPictureUtils rather than TextAndPictureUtil. Any other flag shows the
                // plain goods name.
                if ("01".equals(item.getMemberFlag())) {
                    helper.setText(R.id.item_name, TextAndPictureUtils.getInstance()
                            .getText(mContext, item.getGoods_name(),R.drawable.youya));

                } else {
                    helper.setText(R.id.item_name, item.getGoods_name());
                }
                break;
        }
        // Both prices are parsed only when the discount is not blank, so a non-numeric discount,
        // or a null or non-numeric price, throws here. For discount "9.9" and price "19.9", a is
        // 9.9 and b is 19.9, so itme_zk_price shows 9.9 and item_yuan_price shows "¥19.9" struck
        // through.
        if (!StringUtils.isBlank(item.getDiscount_price())) {
                double a = Double.parseDouble(item.getDiscount_price());
                double b = Double.parseDouble(item.getPrice());
            if (a<b){
                helper.setText(R.id.itme_zk_price,item.getDiscount_price());
                helper.setVisible(R.id.item_yuan_price,true);
                helper.setText(R.id.item_yuan_price, "¥" + item.getPrice());
                TextView tv = helper.getView(R.id.item_yuan_price);
                tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            }else {
                helper.setText(R.id.itme_zk_price,item.getDiscount_price());
                helper.setVisible(R.id.item_yuan_price,false);
                helper.setText(R.id.item_yuan_price, "");
                TextView tv = helper.getView(R.id.item_yuan_price);
                tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            }

        } else {
                // With a blank discount the price string is shown as is and never parsed.
                helper.setText(R.id.itme_zk_price,item.getPrice());
                helper.setVisible(R.id.item_yuan_price,false);
        }
        }
}
