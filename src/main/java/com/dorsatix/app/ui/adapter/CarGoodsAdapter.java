/*
 * Binds each cart entry to a row of adapter_car_goods: a purchase-limit activity banner, status
 * text that decides whether the quantity controls appear, a highlighted or plain background, the
 * selection tick, the photo, the name with an optional member badge, SKU properties, limit count,
 * an estimated saving, price and quantity. Every branch sets its views both ways, because a
 * recycled row would otherwise keep the previous item's state.
 */
package com.dorsatix.app.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.CarSeletEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.TextAndPictureUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class CarGoodsAdapter extends BaseQuickAdapter<CarSeletEntity.RetDataBean, BaseViewHolder> {

    private Context mContext;

    public CarGoodsAdapter(Context context) {
        super(R.layout.adapter_car_goods);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarSeletEntity.RetDataBean item) {

        //活动对象
        if (item.getActiveVos() != null) {
            helper.setVisible(R.id.ll_huodong, true);
            // The banner joins the activity's start and end times with a hyphen after the 限购活动
            // label.
            helper.setText(R.id.tv_miaosha, "限购活动 " + item.getActiveVos().getActiveStartTime() + "-" + item.getActiveVos().getActiveEndTime());
        } else {
            helper.setVisible(R.id.ll_huodong, false);
        }

        //商品状态
        if (!StringUtils.isBlankString(item.getStatus())) {

            // Status "01" and "05" hide the quantity controls and show 已下架, "04" hides them and
            // shows 无货, "06" shows both the controls and an empty tv_wu, and "02", "03", any other
            // code or a blank status show only the controls.
            switch (item.getStatus()) {
                case "01":
                    helper.setVisible(R.id.ll_jiajian, false);
                    helper.setVisible(R.id.tv_wu, true);
                    helper.setText(R.id.tv_wu, "已下架");
                    break;
                case "02":
                    helper.setVisible(R.id.ll_jiajian, true);
                    helper.setVisible(R.id.tv_wu, false);
                    break;
                case "03":
                    helper.setVisible(R.id.ll_jiajian, true);
                    helper.setVisible(R.id.tv_wu, false);
                    break;
                case "04":
                    helper.setVisible(R.id.ll_jiajian, false);
                    helper.setVisible(R.id.tv_wu, true);
                    helper.setText(R.id.tv_wu, "无货");
                    break;
                case "05":
                    helper.setVisible(R.id.ll_jiajian, false);
                    helper.setVisible(R.id.tv_wu, true);
                    helper.setText(R.id.tv_wu, "已下架");
                    break;
                case "06":
                    helper.setVisible(R.id.ll_jiajian, true);
                    helper.setVisible(R.id.tv_wu, true);
                    helper.setText(R.id.tv_wu, "");
                    break;
                default:
                    helper.setVisible(R.id.ll_jiajian, true);
                    helper.setVisible(R.id.tv_wu, false);
                    break;
            }
        } else {
            helper.setVisible(R.id.ll_jiajian, true);
            helper.setVisible(R.id.tv_wu, false);
        }

        //背景
        if (!StringUtils.isBlankString(item.yanse)) {
            helper.setBackgroundRes(R.id.ll_bac, R.drawable.back_red_bian);
        } else {
            helper.setBackgroundRes(R.id.ll_bac, R.drawable.back_bai);
        }

        // isCheck is a field on the bean, so the selection lives in the data and is redrawn
        // correctly after recycling.
        if (item.isCheck) {
            helper.setBackgroundRes(R.id.iv_select, R.drawable.in_select_dui);
        } else {
            helper.setBackgroundRes(R.id.iv_select, R.drawable.un_select_dui);
        }

        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getMainImgUrl(), (RoundedImageView) helper.getView(R.id.iv_photo));
        //判断是否是会员专享
        if ("01".equals(item.getMemberFlag())) {
            helper.setText(R.id.tv_goods_name,
                    TextAndPictureUtils.getInstance()
                            .getText(mContext, item.getProductName(),
                                    R.drawable.youya));
        } else {
            helper.setText(R.id.tv_goods_name, item.getProductName());
        }

        //属性
        if (!StringUtils.isBlankString(item.getSkuProperty())) {
            helper.setText(R.id.tv_goods_tag, item.getSkuProperty())
                    .setVisible(R.id.tv_goods_tag, true);
        } else {
            helper.setVisible(R.id.tv_goods_tag, false);
        }

        //限购
        if (!StringUtils.isBlankString(item.getLimtNum())) {
            // A blank limit clears the text instead of hiding the view.
            helper.setText(R.id.tv_xiangou_num, "限购 " + item.getLimtNum());
        } else {
            helper.setText(R.id.tv_xiangou_num, "");
        }
        //省
        if ("0".equals(HuangCache.getAgent().weight)) {
            helper.setVisible(R.id.tv_vip_sheng, false);
        } else {

            if (StringUtils.isBlankString(item.getSaveMoney()) || "0.00".equals(item.getSaveMoney()) || "0.0".equals(item.getSaveMoney())
                    || "0".equals(item.getSaveMoney())) {
                helper.setVisible(R.id.tv_vip_sheng, false);
            } else {
                helper.setText(R.id.tv_vip_sheng, "预计省￥" + item.getSaveMoney());
                helper.setVisible(R.id.tv_vip_sheng, true);
            }
        }

        helper.setText(R.id.tv_price, item.getProductPrice());
        helper.setText(R.id.text_number, item.getNumber());
        //接收点击事件
        helper.addOnClickListener(R.id.tv_shan);
        helper.addOnClickListener(R.id.tv_jia);
    }
}
