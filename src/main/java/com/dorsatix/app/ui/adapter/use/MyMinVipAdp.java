/*
 * Shows one labelled icon per MyVipBean. The label from getTvVip is displayed as-is, and the same
 * string picks, through a fixed switch, which drawable becomes the background of iv_my_vip. The
 * label and the case string must match exactly, character for character, for an icon to be
 * assigned.
 */
package com.dorsatix.app.ui.adapter.use;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.MyVipBean;

public class MyMinVipAdp extends BaseQuickAdapter<MyVipBean, BaseViewHolder> {

    private Context mContext;

    public MyMinVipAdp(Context context) {
        super(R.layout.item_my_vip);
        mContext=context;

    }
    @Override
    protected void convert(BaseViewHolder helper, MyVipBean item) {
        // The label is set before the switch, so the text appears even when no case matches.
        helper.setText(R.id.tv_my_vip,item.getTvVip());
        // Matching uses Java string equality on the whole label. For example, "优惠券" selects
        // my_youhuiquan while "兑换券" selects my_duihuanquan. A label with extra spaces or different
        // wording matches no case, and the background is not set on that bind.
        switch (item.getTvVip()){
            case "电商购物订单":
                helper.setBackgroundRes(R.id.iv_my_vip,R.drawable.my_shouyi);
                break;
            case "补贴收益":
                helper.setBackgroundRes(R.id.iv_my_vip,R.drawable.my_butie_shouyi);
                break;
            case "订单收益":
                helper.setBackgroundRes(R.id.iv_my_vip,R.drawable.order_shouyi);
                break;
            case "我的拼团":
                helper.setBackgroundRes(R.id.iv_my_vip,R.drawable.my_coupon);
                break;
            case "新手引导":
                helper.setBackgroundRes(R.id.iv_my_vip,R.drawable.my_xinshou);
                break;
            case "邀请好友":
                helper.setBackgroundRes(R.id.iv_my_vip,R.drawable.my_haibao);
                break;
            case "优惠券":
                helper.setBackgroundRes(R.id.iv_my_vip,R.drawable.my_youhuiquan);
                break;
            case "喜欢的商品":
                helper.setBackgroundRes(R.id.iv_my_vip,R.drawable.my_like);
                break;
            case "在线客服":
                helper.setBackgroundRes(R.id.iv_my_vip,R.drawable.my_help);
                break;
            case "我的粉丝":
                helper.setBackgroundRes(R.id.iv_my_vip,R.drawable.my_fensi);
                break;
            case "兑换券":
                helper.setBackgroundRes(R.id.iv_my_vip,R.drawable.my_duihuanquan);
                break;
            case "店铺海报":
                helper.setBackgroundRes(R.id.iv_my_vip,R.drawable.my_dian_haibao);
                break;
            case "店铺数据":
                helper.setBackgroundRes(R.id.iv_my_vip,R.drawable.my_dian_shuju);
                break;
            case "店铺设置":
                helper.setBackgroundRes(R.id.iv_my_vip,R.drawable.my_dian_shezhi);
                break;
            case "商品管理":
                helper.setBackgroundRes(R.id.iv_my_vip,R.drawable.my_dian_guanli);
                break;
            case "订单找回":
                helper.setBackgroundRes(R.id.iv_my_vip,R.drawable.iv_retrieve);
                break;
        }

    }
}
