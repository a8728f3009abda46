/*
 * Binds one fan entry per row of the item_my_fans layout. Text fields come from the entity, with
 * the phone number passed through PhoneUtil.phoneToDate and the register time through
 * TimeUtil.switchYMDTime before display. The avatar URL is loaded into iv_fans through
 * RetrofitUtil's loadGoodsPic, using the context kept at construction.
 */
package com.dorsatix.app.ui.adapter.use;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.MyFansEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.util.TimeUtil;
import com.dorsatix.library.util.PhoneUtil;

public class MyFansLeiJiAdp extends BaseQuickAdapter<MyFansEntity.RetDataBean,BaseViewHolder> {

    private Context mContext;

    public MyFansLeiJiAdp(Context context) {
        super(R.layout.item_my_fans);
        mContext=context;

    }

    @Override
    protected void convert(BaseViewHolder helper, MyFansEntity.RetDataBean item) {
        // Both counts are made visible and tv_inRight hidden on every bind, so these rows always
        // show the invitation and order counts whatever the layout's defaults are. For example, an
        // order number of 5 reads "累计订单 5".
        helper.setVisible(R.id.tv_invacationNumber,true);
        helper.setVisible(R.id.tv_orderNumber,true);
        helper.setVisible(R.id.tv_inRight,false);
        helper.setText(R.id.tv_nickName,item.getNickName())
                .setText(R.id.tv_orderNumber,"累计订单 "+ item.getOrderNumber())
                .setText(R.id.tv_memberName,item.getMemberName())
                .setText(R.id.tv_invacationNumber,"推荐人数："+item.getInvacationNumber())
                .setText(R.id.tv_userPhone, PhoneUtil.phoneToDate(item.getUserPhone()))
                .setText(R.id.tv_registerTime, TimeUtil.switchYMDTime(item.getRegisterTime()));
        RetrofitUtil.getInstance().loadGoodsPic(mContext,item.getHeaderImgUrl(),(ImageView) helper.getView(R.id.iv_fans));

    }
}
