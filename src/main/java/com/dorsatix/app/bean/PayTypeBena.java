/*
 * Models the list of payment methods in a reply, one RetDataBean per method. Besides the received
 * fields, each entry carries a selected flag and a public field, tuijian, which has no accessor
 * and is read or written directly. A new entry starts with selected false and every String field
 * null.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 支付方式列表的返回数据
 */
public class PayTypeBena implements Serializable {
    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    private List<RetDataBean> retData;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getTotalDataCount() {
        return totalDataCount;
    }

    public void setTotalDataCount(String totalDataCount) {
        this.totalDataCount = totalDataCount;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public List<RetDataBean> getRetData() {
        return retData;
    }

    public void setRetData(List<RetDataBean> retData) {
        this.retData = retData;
    }

    public static class RetDataBean implements Serializable {
        private String payType;
        private String channelName;
        /**
         * jiage and accountBalance are text. Comparing a balance against an amount requires
         * parsing both first, for example "30.00" against "25.50".
         */
        private String jiage;
        private String accountBalance;
        /**
         * A primitive boolean, so it defaults to false. Nothing here keeps only one entry
         * selected, so code that marks a choice has to clear the other entries itself.
         */
        private boolean selected;
        /**
         * Being public, tuijian can be changed by any code holding the entry, without going
         * through a setter.
         */
        public String tuijian;

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getJiage() {
            return jiage;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public String getAccountBalance() {
            return accountBalance;
        }

        public void setAccountBalance(String accountBalance) {
            this.accountBalance = accountBalance;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
