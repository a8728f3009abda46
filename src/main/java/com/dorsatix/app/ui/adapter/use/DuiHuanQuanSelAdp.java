/*
 * Binds exchange-ticket entries for a selection list. Each row either shows one ticket's code,
 * amount and validity or acts as the "不使用兑换券" option. convert decides by the bean's selection
 * title and draws the selected or unselected check image from isSelLingQuan.
 */
package com.dorsatix.app.ui.adapter.use;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.DuiHuanQuanBean;
import com.dorsatix.app.util.DoubleUtil;

import java.util.List;

/**
 * 兑换券选择
 */
public class DuiHuanQuanSelAdp extends BaseQuickAdapter<DuiHuanQuanBean.RetDataBean, BaseViewHolder> {
    private Context mContext;

    public DuiHuanQuanSelAdp(Context mContext, @Nullable List<DuiHuanQuanBean.RetDataBean> retData) {
        super(R.layout.item_duihuanquan_sel, retData);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, DuiHuanQuanBean.RetDataBean item) {
        ImageView iv_check = helper.getView(R.id.iv_check);
        if (item.isSelLingQuan()) {//选中背景
            iv_check.setBackgroundResource(R.drawable.in_select_dui);
        } else {//未选中背景
            iv_check.setBackgroundResource(R.drawable.un_select_dui);
        }
        // Both optional sections are hidden first so a reused row never keeps the previous item's
        // section. The branches below reveal at most one of them.
        helper.setVisible(R.id.tv_selTitleLingQuan, false);
        helper.setVisible(R.id.ll_sel_yhq, false);
        helper.setText(R.id.tv_couponValidEnd, "有效期至 " + item.getExchangeTicketValidEnd());
        // An empty selection title marks a real ticket, whose amount is formatted by
        // DoubleUtil.stringPrice.
        if (TextUtils.isEmpty(item.getSelTitleLingQuan())) {
            helper.setVisible(R.id.ll_sel_yhq, true);
            helper.setText(R.id.tv_couponAlias, "兑换券编号" + item.getExchangeTicketCode())
                    .setText(R.id.tv_couponAmount, DoubleUtil.stringPrice(item.getExchangeTicketAmount()));
        } else {
            // Only this exact title shows the text row. Any other non-empty title leaves both
            // sections hidden, with just the check image and validity line set.
            if (TextUtils.equals("不使用兑换券", item.getSelTitleLingQuan())) {
                //不使用兑换券
                helper.setVisible(R.id.tv_selTitleLingQuan, true);
                helper.setText(R.id.tv_selTitleLingQuan, "不使用兑换券");
            }
        }


    }

}
