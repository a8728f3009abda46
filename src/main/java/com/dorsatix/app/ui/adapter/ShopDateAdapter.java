/*
 * Binds each ShopLiuEntity.RetDataBean row to the item_shop_shang layout inside a BaseQuickAdapter
 * list. convert loads the goods image, then puts an icon beside the shop title according to the
 * product source. It fills the sale price and, when a discount applies, a struck-through original
 * price. It then shows one of two sales-label views depending on whether the source is "04". Last,
 * it shows a commission line only when the cached agent has a non-blank userId. The type string
 * given to the constructor decides whether the sales labels show sell count or visit count.
 */
package com.dorsatix.app.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.ShopLiuEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.TextAndPictureUtil;
import com.dorsatix.library.view.TextAndPictureUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShopDateAdapter extends BaseQuickAdapter<ShopLiuEntity.RetDataBean, BaseViewHolder> {


    private Context mContext;
    /**
     * Mode flag from the constructor: "01" makes the sales label show sell count, and any other
     * value makes it show visit count.
     */
    private String types;

    public ShopDateAdapter(Context context, String type) {
        super(R.layout.item_shop_shang);
        mContext = context;
        types = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopLiuEntity.RetDataBean item) {
        // The image request uses the context kept from the constructor and the row's
        // RoundedImageView.
        RetrofitUtil.getInstance()
                .loadGoodsPic(mContext, item.getImageUrl(), (RoundedImageView) helper.getView(R.id.iv_photo));
        // Picks the icon drawn beside the shop title by product source. Sources "01" and "05"
        // share a branch in which user type "1" selects one icon and any other user type selects
        // another. Source "04" clears the title. A source that matches no case leaves whatever
        // title text the recycled row last held.
        switch (item.getProductSource()) {
            case "01":
            case "05":
                if ("1".equals(item.getUserType())) {
                    helper.setText(R.id.tv_shop_name, TextAndPictureUtil.getInstance().getText(mContext, item.getShopTitle(), R.drawable.icon_tianmao));
                } else {
                    helper.setText(R.id.tv_shop_name, TextAndPictureUtil.getInstance().getText(mContext, item.getShopTitle(), R.drawable.icon_taoba));
                }
                break;
            case "02":
                helper.setText(R.id.tv_shop_name, TextAndPictureUtil.getInstance().getText(mContext, item.getShopTitle(), R.drawable.jd_icon));
                break;
            case "03":
                helper.setText(R.id.tv_shop_name, TextAndPictureUtil.getInstance().getText(mContext, item.getShopTitle(), R.drawable.icon_pinduoduo));
                break;
            case "04":
                helper.setText(R.id.tv_shop_name, "");
                break;
        }

        // When a discount amount is present, both it and the product price are parsed as doubles.
        // Example: discount "19.9" with price "29.9" gives 19.9 < 29.9, so 19.9 is shown and
        // "¥29.9" appears struck through. Discount "29.9" with the same price hides and clears the
        // second view instead.
        if (!StringUtils.isBlank(item.getDiscountAmount())) {
            double a = Double.parseDouble(item.getDiscountAmount());
            double b = Double.parseDouble(item.getProductPrice());
            if (a < b) {
                helper.setText(R.id.tv_xiao_price, item.getDiscountAmount());
                helper.setVisible(R.id.tv_huaxian_price, true);
                helper.setText(R.id.tv_huaxian_price, "¥"+item.getProductPrice());
                TextView tv = helper.getView(R.id.tv_huaxian_price);
                // The flag is OR-ed into the paint, so it stays set on reused views; both branches
                // add it, so the view's paint ends up the same either way.
                tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                helper.setText(R.id.tv_xiao_price, item.getDiscountAmount());
                helper.setVisible(R.id.tv_huaxian_price, false);
                helper.setText(R.id.tv_huaxian_price,"");
                TextView tv = helper.getView(R.id.tv_huaxian_price);
                tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            // With no discount, the product price is shown as the sale price and no original price
            // appears.
            helper.setText(R.id.tv_xiao_price, item.getProductPrice());
            helper.setVisible(R.id.tv_huaxian_price, false);
        }

        // Source "04" items use tv_zi_yueshou for the sales label and hide the coupon badge,
        // tv_dao_yueshou and tv_qiangquan. Every other source does the reverse, so each row shows
        // exactly one of the two label views.
        if ("04".equals(item.getProductSource())) {
            if("01".equals(item.getMemberFlag())){
                helper.setText(R.id.tv_name,  TextAndPictureUtils.getInstance().getText(mContext, item.getGoodsName(), R.drawable.youya));
            }else{
                helper.setText(R.id.tv_name, item.getGoodsName());
            }
            helper.setVisible(R.id.tv_youhui_price, false);
            helper.setVisible(R.id.tv_zi_yueshou, true);
            if ("01".equals(types)) {
                helper.setText(R.id.tv_zi_yueshou, "月售:" + item.getSellNum());
            } else {
                helper.setText(R.id.tv_zi_yueshou, "浏览量:" + item.getVisitNum());
            }
            helper.setVisible(R.id.tv_dao_yueshou, false);
            helper.setVisible(R.id.tv_qiangquan, false);
        } else {
            helper.setVisible(R.id.tv_dao_yueshou, true);
            helper.setText(R.id.tv_name, item.getGoodsName());
            // A blank coupon amount hides the coupon badge and gives tv_qiangquan the no-coupon
            // wording. Otherwise the badge reads, for amount "5", "券5元".
            if (StringUtils.isBlank(item.getCouponAmount())) {
                helper.setVisible(R.id.tv_youhui_price, false);
                helper.setText(R.id.tv_qiangquan, "抢购");
            } else {
                helper.setVisible(R.id.tv_youhui_price, true);
                helper.setText(R.id.tv_youhui_price, "券" + item.getCouponAmount() + "元");
                helper.setText(R.id.tv_qiangquan, "券后");
            }
            if ("01".equals(types)) {
                helper.setText(R.id.tv_dao_yueshou, "月售:" + item.getSellNum());
            } else {
                helper.setText(R.id.tv_dao_yueshou, "浏览量:" + item.getVisitNum());
            }
            helper.setVisible(R.id.tv_zi_yueshou, false);
            helper.setVisible(R.id.tv_qiangquan, true);
        }

        // The commission line needs a non-blank agent userId and an agent weight other than "-1".
        // Weight "0" gets the upgrade wording and any other weight gets the expected-earnings
        // wording. This adapter reads the weight from the cached agent rather than the item, and
        // it shows any non-blank commission, including "0".
        if(!StringUtils.isBlankString(HuangCache.getAgent().userId) && !"-1".equals(HuangCache.getAgent().weight)) {
            if (StringUtils.isBlank(item.getCommission())) {
                helper.setVisible(R.id.tv_yuji, false);
            } else {
                helper.setVisible(R.id.tv_yuji, true);
                if ("0".equals(HuangCache.getAgent().weight)) {
                    helper.setText(R.id.tv_yuji, "升级可赚¥" + item.getCommission());
                } else {
                    helper.setText(R.id.tv_yuji, "预计可赚￥" + item.getCommission());
                }
            }
        } else {
            helper.setVisible(R.id.tv_yuji, false);
        }
    }
}
