/*
 * Holds one response as five String header values plus a list of RetDataBean rows, each row
 * holding four Strings. The classes only store and return values; nothing parses, checks or
 * derives them.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息中心列表的返回数据
 */
public class MessageCenterEntity implements Serializable {
    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null on a new instance and changed only by setRetData, which keeps the given list reference
     * rather than a copy.
     */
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

    /**
     * Static nested and Serializable, so rows can exist apart from an outer instance and travel
     * inside it when the outer object is serialized.
     */
    public static class RetDataBean implements Serializable {
        private String messageType;
        private String messageTitle;
        private String messageTitleText;
        /**
         * Kept as a String, not a boolean, so any test on it compares text. Calling equals on the
         * field itself throws NullPointerException when it was never set, while calling equals on
         * a literal with the field as argument returns false.
         */
        private String flagNew;

        public String getMessageType() {
            return messageType;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public void setMessageTitle(String messageTitle) {
            this.messageTitle = messageTitle;
        }

        public String getMessageTitleText() {
            return messageTitleText;
        }

        public void setMessageTitleText(String messageTitleText) {
            this.messageTitleText = messageTitleText;
        }

        public String getFlagNew() {
            return flagNew;
        }

        public void setFlagNew(String flagNew) {
            this.flagNew = flagNew;
        }
    }
}
