/*
 * Binds one coupon choice per row, with a check image that reflects isSelLingQuan. A row whose
 * selTitleLingQuan is empty shows the coupon details, with amounts formatted by
 * DoubleUtil.stringPrice. A row whose title is exactly "不使用优惠券" shows only that no-coupon label
 * instead.
 */
package com.dorsatix.app.ui.adapter.use;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.YouHuiQuanBean;
import com.dorsatix.app.util.DoubleUtil;

import java.util.List;

public class YouHuiQuanSelAdp extends BaseQuickAdapter<YouHuiQuanBean.RetDataBean,BaseViewHolder> {

    private Context mContext;
    public YouHuiQuanSelAdp(Context context, List<YouHuiQuanBean.RetDataBean> data) {
        super(R.layout.item_youhuiquan_sel,data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, YouHuiQuanBean.RetDataBean item) {
        ImageView iv_check =  helper.getView(R.id.iv_check);
        if (item.isSelLingQuan()) {
            iv_check.setBackgroundResource(R.drawable.in_select_dui);
        }else {
            iv_check.setBackgroundResource(R.drawable.un_select_dui);
        }
        // Both optional sections are hidden first and at most one is turned back on below, so a
        // reused row never shows both.
        helper.setVisible(R.id.tv_selTitleLingQuan,false);
        helper.setVisible(R.id.ll_sel_yhq,false);
        // Every rule except "03" is shown as an end date taken from getCouponValidEnd.
        if (!TextUtils.equals("03",item.getInvalidRule())) {
            helper.setText(R.id.tv_couponValidEnd,"有效期至"+ item.getCouponValidEnd());
        } else {
            helper.setText(R.id.tv_couponValidEnd,"永不失效");
        }
        if (TextUtils.isEmpty(item.getSelTitleLingQuan())) {
            helper.setVisible(R.id.ll_sel_yhq,true);
            helper.setText(R.id.tv_couponAlias, item.getCouponAlias())
                    .setText(R.id.tv_conditionAmount, "满" + DoubleUtil.stringPrice(item.getConditionAmount()) + "减" + DoubleUtil.stringPrice(item.getCouponAmount()))
                    .setText(R.id.tv_couponAmount, DoubleUtil.stringPrice(item.getCouponAmount()));
        }else {
            // A non-empty title other than this exact text leaves both sections hidden, and only
            // the check image and validity line remain.
            if(TextUtils.equals("不使用优惠券",item.getSelTitleLingQuan())) {
                helper.setVisible(R.id.tv_selTitleLingQuan,true);
                helper.setText(R.id.tv_selTitleLingQuan, "不使用优惠券");
            }
        }

    }
}
