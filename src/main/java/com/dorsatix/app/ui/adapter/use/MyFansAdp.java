/*
 * Binds one fan row with nickname, member level, order and referral counts, the formatted phone,
 * the registration time, and an avatar loaded through RetrofitUtil.loadHead. Only fans whose
 * ljOrder value is "xianshi" show tv_inRight and register ll_item as a child-click view for the
 * owning screen.
 */
package com.dorsatix.app.ui.adapter.use;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.MyFansEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.util.TimeUtil;
import com.dorsatix.library.util.PhoneUtil;

/**
 * Description:   我的粉丝
 */


public class MyFansAdp extends BaseQuickAdapter<MyFansEntity.RetDataBean, BaseViewHolder> {

    private Context mContext;


    public MyFansAdp(Context context) {
        super(R.layout.item_my_fans);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFansEntity.RetDataBean item) {

        // Both count views are made visible on each bind before their text is set.
        helper.setVisible(R.id.tv_invacationNumber, true);
        helper.setVisible(R.id.tv_orderNumber, true);

        // Any other ljOrder value, null included, hides tv_inRight, because TextUtils.equals
        // accepts null.
        if (TextUtils.equals("xianshi", item.getLjOrder())) {
            //显示图标，并可点击
            helper.setVisible(R.id.tv_inRight, true);
            helper.addOnClickListener(R.id.ll_item);
        } else {
            //隐藏图标
            helper.setVisible(R.id.tv_inRight, false);
        }


        // The registration time goes through TimeUtil.switchYMDTime, while MyContributionAdp shows
        // its registration time as received.
        helper.setText(R.id.tv_nickName, item.getNickName())
                .setText(R.id.tv_orderNumber, "累计订单 " + item.getOrderNumber())
                .setText(R.id.tv_memberName, item.getMemberName())//粉丝级别
                .setText(R.id.tv_invacationNumber, "推荐人数：" + item.getInvacationNumber())
                .setText(R.id.tv_userPhone, PhoneUtil.phoneToDate(item.getUserPhone()))
                .setText(R.id.tv_registerTime, TimeUtil.switchYMDTime(item.getRegisterTime()));

        RetrofitUtil.getInstance().loadHead(mContext, item.getHeaderImgUrl(), (ImageView) helper.getView(R.id.iv_fans));
    }
}
