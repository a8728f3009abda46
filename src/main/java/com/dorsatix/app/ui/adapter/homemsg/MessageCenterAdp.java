/*
 * Binds message-center rows. Each MessageCenterEntity.RetDataBean becomes a type icon and label, a
 * new-message marker and a title in the item_message layout. BaseQuickAdapter calls convert for
 * each bound row. Before convert reads the label back for display, it writes it into the item
 * through setMessageTitleText, so the bean itself holds the label afterwards.
 */
package com.dorsatix.app.ui.adapter.homemsg;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.MessageCenterEntity;
import com.dorsatix.library.util.StringUtils;

public class MessageCenterAdp extends BaseQuickAdapter<MessageCenterEntity.RetDataBean, BaseViewHolder> {
    private Context context;

    public MessageCenterAdp(Context context) {
        super(R.layout.item_message);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterEntity.RetDataBean item) {
        // A blank or null message type skips the switch and the label setText entirely, so neither
        // the icon nor tv_messageType is touched.
        if (!StringUtils.isBlankString(item.getMessageType())) {
            // Codes "01" to "06" each pick one drawable and one fixed label. Any other non-blank
            // code matches no case, so no icon is set and the label shows whatever title text the
            // item already holds.
            switch (item.getMessageType()) {
                case "01":
                    helper.setBackgroundRes(R.id.iv_messageType, R.drawable.youhui);
                    item.setMessageTitleText("优惠");
                    break;
                case "02":
                    helper.setBackgroundRes(R.id.iv_messageType, R.drawable.toutiao);
                    item.setMessageTitleText("头条");
                    break;
                case "03":
                    helper.setBackgroundRes(R.id.iv_messageType, R.drawable.shouyi);
                    item.setMessageTitleText("收益");
                    break;
                case "04":
                    helper.setBackgroundRes(R.id.iv_messageType, R.drawable.order_img);
                    item.setMessageTitleText("订单");
                    break;
                case "05":
                    helper.setBackgroundRes(R.id.iv_messageType, R.drawable.xitong);
                    item.setMessageTitleText("系统");
                    break;
                case "06":
                    helper.setBackgroundRes(R.id.iv_messageType, R.drawable.kefu);
                    item.setMessageTitleText("客服");
                    break;
            }
            helper.setText(R.id.tv_messageType, item.getMessageTitleText());
        }
        // Only "0" and "1" change the new-message marker. Blank or other values leave its
        // visibility untouched.
        if (!StringUtils.isBlankString(item.getFlagNew())) {
            switch (item.getFlagNew()) {
                case "0":
                    helper.setVisible(R.id.iv_newFlag, false);
                    break;
                case "1":
                    helper.setVisible(R.id.iv_newFlag, true);
                    break;
            }
        }
        helper.setText(R.id.tv_messageTitle, item.getMessageTitle());
    }
}
