/*
 * Binds one contribution row: nickname, the contribution value prefixed with 贡献, the phone number
 * passed through PhoneUtil.phoneToDate, the registration time, and an avatar loaded through
 * RetrofitUtil.loadGoodsPic.
 */
package com.dorsatix.app.ui.adapter.use;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.MyContributionEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.library.util.PhoneUtil;

/**
 * Description: 我的贡献
 */


public class MyContributionAdp extends BaseQuickAdapter<MyContributionEntity.RetDataBean , BaseViewHolder>{

    private Context mContext ;

    public MyContributionAdp( Context context) {
        super(R.layout.item_my_contribution );
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyContributionEntity.RetDataBean item) {

        // All four texts and the avatar are reassigned on each bind, so a reused row shows only
        // this item's values.
        helper.setText(R.id.tv_nickName , item.getNickName())//昵称
                .setText(R.id.tv_contribution , "贡献" + item.getContribution())//贡献
                .setText(R.id.tv_userPhone , PhoneUtil.phoneToDate(item.getUserPhone()))//用户手机号
                .setText(R.id.tv_registerTime , item.getRegisterTime())//注册时间
        ;

        //头像
        RetrofitUtil.getInstance().loadGoodsPic(mContext, item.getHeaderImgUrl() , (ImageView) helper.getView(R.id.iv_headerImgUrl));
    }
}
