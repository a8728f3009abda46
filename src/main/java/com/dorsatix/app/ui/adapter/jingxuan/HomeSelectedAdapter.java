/*
 * Fills the item_home_seach layout for each HomeSelectEntity.RetDataBean and registers add_shop as
 * a child-click view. convert works in four stages per row. First, by platform code, it sets
 * add_shop visibility, the shop name with a platform icon and, for code "04", a product-type
 * label. Second, it sets the price pair, striking through the original when the discount is lower.
 * Third, it sets the name, coupon and monthly-sales views, which differ for code "04". Fourth, it
 * sets the commission hint in tv_yuji. Several checks read HuangCache.getAgent(), so the agent's
 * userId and weight decide what a given row shows.
 */
package com.dorsatix.app.ui.adapter.jingxuan;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.home.HomeSelectEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.library.util.H_log;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.TextAndPictureUtil;
import com.dorsatix.library.view.TextAndPictureUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeSelectedAdapter extends BaseQuickAdapter<HomeSelectEntity.RetDataBean, BaseViewHolder> {

    /**
     * Context from the constructor, used for picture loading and for building icon-prefixed text.
     */
    private Context mContext ;
    public HomeSelectedAdapter(Context context) {
        super(R.layout.item_home_seach);
        this.mContext = context ;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSelectEntity.RetDataBean item) {
        // Registers add_shop so that taps on it reach the adapter's item-child click listener
        // instead of counting as a row click. This runs on every bind, even when the button is
        // hidden below.
        helper.addOnClickListener(R.id.add_shop);
        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getImage_url(), (RoundedImageView) helper.getView(R.id.iv_photo));
        // Codes "01"/"05", "02" and "03" share one add_shop rule: it is hidden when the agent
        // userId is blank or the item weight is "0", and shown otherwise. A null platform throws
        // NullPointerException. An unmatched code leaves add_shop, tv_shop_name and item_miaosha
        // untouched in this bind.
        switch (item. getPlatform()){

            case "01":  //淘宝
            case "05":
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    if ("0".equals(item.getWeight())) {
                        helper.setVisible(R.id.add_shop, false);
                    } else {
                        helper.setVisible(R.id.add_shop, true);
                    }
                }else {
                    helper.setVisible(R.id.add_shop, false);
                }
                // A blank shop title empties tv_shop_name and skips the icon lookup.
                if (!StringUtils.isBlankString(item.getShop_title())) {
                    // user_type "1" picks icon_tianmao; any other value picks icon_taoba.
                    if ("1".equals(item.getUser_type())){
                        helper.setText(R.id.tv_shop_name, TextAndPictureUtil.getInstance()
                                .getText(mContext, item.getShop_title(), R.drawable.icon_tianmao));
                    }else{
                        helper.setText(R.id.tv_shop_name, TextAndPictureUtil.getInstance()
                                .getText(mContext, item.getShop_title(), R.drawable.icon_taoba));
                    }
                } else {
                    helper.setText(R.id.tv_shop_name, "");
                }
                // Both views are set on every platform branch because rows are recycled. A row
                // last bound to a code "04" product of type "02" to "04" arrives with tv_shop_name
                // hidden and item_miaosha shown.
                helper.setVisible(R.id.tv_shop_name,true);
                helper.setVisible(R.id.item_miaosha,false);
                break;
            case "02":  //京东
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    if ("0".equals(item.getWeight())) {
                        helper.setVisible(R.id.add_shop, false);
                    } else {
                        helper.setVisible(R.id.add_shop, true);
                    }
                }else {
                    helper.setVisible(R.id.add_shop, false);
                }
                if (!StringUtils.isBlankString(item.getShop_title())) {
                    helper.setText(R.id.tv_shop_name, TextAndPictureUtil.getInstance()
                            .getText(mContext, item.getShop_title(), R.drawable.jd_icon));
                } else {
                    helper.setText(R.id.tv_shop_name, "");
                }
                helper.setVisible(R.id.tv_shop_name,true);
                helper.setVisible(R.id.item_miaosha,false);
                break;
            case "03":  //拼多多
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    if ("0".equals(item.getWeight())) {
                        helper.setVisible(R.id.add_shop, false);
                    } else {
                        helper.setVisible(R.id.add_shop, true);
                    }
                }else {
                    helper.setVisible(R.id.add_shop, false);
                }
                if (!StringUtils.isBlankString(item.getShop_title())) {
                    helper.setText(R.id.tv_shop_name, TextAndPictureUtil.getInstance()
                            .getText(mContext, item.getShop_title(), R.drawable.icon_pinduoduo));

                } else {
                    helper.setText(R.id.tv_shop_name, "");
                }
                helper.setVisible(R.id.tv_shop_name,true);
                helper.setVisible(R.id.item_miaosha,false);
            break;
            case "04":  //有鸭
                // Product types "02" to "04" swap the shop name for a label in item_miaosha and
                // do not offer add_shop; type "01" shows it by the usual rule below.
                helper.setVisible(R.id.add_shop, false);
                // A null productType throws NullPointerException. An unknown type only logs, so
                // add_shop stays hidden and tv_shop_name and item_miaosha keep their earlier
                // state.
                switch (item.getProductType()) {
                    case "01":
                        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                            if ("0".equals(item.getWeight())) {
                                helper.setVisible(R.id.add_shop, false);
                            } else {
                                helper.setVisible(R.id.add_shop, true);
                            }
                        }else {
                            helper.setVisible(R.id.add_shop, false);
                        }
                        // Type "01" shows an empty tv_shop_name with no platform icon and hides
                        // item_miaosha.
                        helper.setText(R.id.tv_shop_name,"");
                        helper.setVisible(R.id.tv_shop_name,true);
                        helper.setVisible(R.id.item_miaosha,false);
                        break;
                    case "02":
                        helper.setText(R.id.item_miaosha,"限购");
                        helper.setVisible(R.id.tv_shop_name,false);
                        helper.setVisible(R.id.item_miaosha,true);
                        break;
                    case "03":
                        helper.setText(R.id.item_miaosha,"拼团");
                        helper.setVisible(R.id.tv_shop_name,false);
                        helper.setVisible(R.id.item_miaosha,true);
                        break;
                    case "04":
                        helper.setText(R.id.item_miaosha,"秒杀");
                        helper.setVisible(R.id.tv_shop_name,false);
                        helper.setVisible(R.id.item_miaosha,true);
                        break;
                    default:
                        H_log.i("内部错误");
                        break;
                }
                break;
        }


        // For discount "9.9" and price "19.9", tv_xiao_price shows 9.9 and tv_huaxian_price shows
        // "¥19.9" struck through. When the discount is not lower, the original is hidden and
        // emptied. A non-numeric discount, or a null or non-numeric price, throws while parsing.
        if (!StringUtils.isBlank(item.getDiscount_price())) {
            double a = Double.parseDouble(item.getDiscount_price());
            double b = Double.parseDouble(item.getPrice());
            if (a<b){
                    helper.setText(R.id.tv_xiao_price,item.getDiscount_price());
                    helper.setVisible(R.id.tv_huaxian_price,true);
                    helper.setText(R.id.tv_huaxian_price,"¥"+item.getPrice());
                    TextView tv = helper.getView(R.id.tv_huaxian_price);
                    tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            }else {
                    helper.setText(R.id.tv_xiao_price,item.getDiscount_price());
                    helper.setVisible(R.id.tv_huaxian_price,false);
                    helper.setText(R.id.tv_huaxian_price, "");
                    TextView tv = helper.getView(R.id.tv_huaxian_price);
                    tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            }
        } else {
            // A blank discount shows the price string unparsed and hides the original.
            helper.setText(R.id.tv_xiao_price,item.getPrice());
            helper.setVisible(R.id.tv_huaxian_price,false);
    }


        // Code "04" rows show monthly sales in tv_zi_yueshou and hide the coupon and label views.
        // All other codes show sales in tv_dao_yueshou instead. Each branch sets both sales views'
        // visibility, so a recycled row never shows both.
        if ("04".equals(item.getPlatform())) {  //有鸭
            if ("01".equals(item.getMemberFlag())) {
                // memberFlag "01" adds the youya icon through TextAndPictureUtils; otherwise, and
                // on all other platforms, tv_name gets the plain goods name.
                helper.setText(R.id.tv_name, TextAndPictureUtils.getInstance()
                        .getText(mContext, item.getGoods_name(),R.drawable.youya));
            } else {
                helper.setText(R.id.tv_name, item.getGoods_name());
            }
            helper.setVisible(R.id.tv_youhui_price,false);
            helper.setText(R.id.tv_zi_yueshou,"月售:"+item.getSell_num_month());
            helper.setVisible(R.id.tv_dao_yueshou,false);
            helper.setVisible(R.id.tv_qiangquan,false);
            helper.setVisible(R.id.tv_zi_yueshou,true);
        }else {
            helper.setVisible(R.id.tv_dao_yueshou,true);
            helper.setText(R.id.tv_name,item.getGoods_name());
            // A blank discount hides the coupon amount and labels the price "抢购". Otherwise
            // discount "5" shows "券5元" and the label becomes "券后".
            if (StringUtils.isBlank(item.getDiscount())) {
                helper.setVisible(R.id.tv_youhui_price,false);
                helper.setText(R.id.tv_qiangquan,"抢购");
            }else {
                helper.setVisible(R.id.tv_youhui_price,true);
                helper.setText(R.id.tv_youhui_price,"券"+item.getDiscount()+"元");
                helper.setText(R.id.tv_qiangquan,"券后");
            }
            helper.setText(R.id.tv_dao_yueshou,"月售:"+item.getSell_num_month());
            helper.setVisible(R.id.tv_zi_yueshou,false);
            helper.setVisible(R.id.tv_qiangquan,true);
        }



       // The commission hint is shown only with a non-blank agent userId, an item weight other
       // than "-1" and a non-blank commission. The agent's own weight picks the wording, unlike
       // the add_shop rule, which reads the item weight. For example, commission "1.2" with agent
       // weight "0" reads "升级可赚¥1.2"; any other agent weight reads "预计可赚￥1.2".
       if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                if ("-1".equals(item.getWeight())) {
                    helper.setVisible(R.id.tv_yuji,false);
                }else {
                if (StringUtils.isBlank(item.getCommission())) {
                        helper.setVisible(R.id.tv_yuji,false);
                }else {
                        helper.setVisible(R.id.tv_yuji,true);
                        if ("0".equals(HuangCache.getAgent().weight)) {
                            helper.setText(R.id.tv_yuji, "升级可赚¥" + item.getCommission());
                        } else {
                            helper.setText(R.id.tv_yuji, "预计可赚￥" + item.getCommission());
                        }
                    }
                }
        } else {
                helper.setVisible(R.id.tv_yuji,false);
        }

    }

}
