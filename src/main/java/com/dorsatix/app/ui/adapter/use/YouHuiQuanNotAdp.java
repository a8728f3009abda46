/*
 * Binds one coupon per row from the list passed to the constructor. Each row shows the alias, the
 * applicable activity and range on two lines, the "满…减…" threshold text, the coupon amount, and an
 * expiry line chosen by the invalid-rule code. tv_lq is registered as a child click target, so
 * taps on it reach the adapter's item-child click listener.
 */
package com.dorsatix.app.ui.adapter.use;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.YouHuiQuanBean;

import java.util.List;

public class YouHuiQuanNotAdp extends BaseQuickAdapter<YouHuiQuanBean.RetDataBean,BaseViewHolder> {

    private Context mContext;

    public YouHuiQuanNotAdp(Context context, List<YouHuiQuanBean.RetDataBean> data) {
        super(R.layout.item_youhuiquan,data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, YouHuiQuanBean.RetDataBean item) {
        helper.addOnClickListener(R.id.tv_lq);
        // Each rule code picks its own expiry text. Under "01" a day count of 7 gives "7天后失效",
        // "02" shows "有效期至" plus the fixed end date, and "03" shows "永不失效".
        switch (item.getInvalidRule()){
            case "01":  //N天有效
                helper.setText(R.id.tv_invalidDate,item.getInvalidDayNum()+"天后失效");
                break;
            case "02": //固定有效期
                helper.setText(R.id.tv_invalidDate,"有效期至"+ item.getCouponValidEnd());
                break;
            case "03": //永久有效
                helper.setText(R.id.tv_invalidDate,"永不失效");
                break;
        }
        // Amounts are concatenated unformatted. For example, a condition of "99" and an amount of
        // "10" give "满99减10".
        helper.setText(R.id.tv_couponAlias,item.getCouponAlias())
                .setText(R.id.tv_xs_qg,item.getActivityApply()+"\n"+item.getCouponRangeWay())
                .setText(R.id.tv_conditionAmount,"满"+item.getConditionAmount()+"减"+item.getCouponAmount())
                .setText(R.id.tv_couponAmount,item.getCouponAmount());
    }


}
