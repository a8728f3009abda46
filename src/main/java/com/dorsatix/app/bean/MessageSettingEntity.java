/*
 * Holds one response as five String header values plus a list of RetDataBean rows, each row
 * holding eight String values. Six have names ending in Message, and two are named as a start and
 * an end. All are stored as text with no checks, and getters return what the setters last stored,
 * or null before that.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息设置开关状态的返回数据
 */
public class MessageSettingEntity implements Serializable {
    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null until setRetData is called; the setter stores the caller's list itself, not a copy.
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
     * All eight fields are independent Strings with nothing tying them together. A row may have a
     * start without an end, or values in any text form.
     */
    public static class RetDataBean implements Serializable {
        private String discountMessage;
        private String headlineMessage;
        private String earningsMessage;
        private String orderMessage;
        private String systemMessage;
        /**
         * These six values are plain text, so reading any of them as on or off means comparing
         * strings. A null means the value was never set.
         */
        private String serviceMessage;
        /**
         * Start and end are two separate texts with no ordering enforced. Comparing them as times
         * needs parsing first, and a start later than the end is not rejected here.
         */
        private String noDisturbStart;
        private String noDisturbEnd;

        public String getDiscountMessage() {
            return discountMessage;
        }

        public void setDiscountMessage(String discountMessage) {
            this.discountMessage = discountMessage;
        }

        public String getHeadlineMessage() {
            return headlineMessage;
        }

        public void setHeadlineMessage(String headlineMessage) {
            this.headlineMessage = headlineMessage;
        }

        public String getEarningsMessage() {
            return earningsMessage;
        }

        public void setEarningsMessage(String earningsMessage) {
            this.earningsMessage = earningsMessage;
        }

        public String getOrderMessage() {
            return orderMessage;
        }

        public void setOrderMessage(String orderMessage) {
            this.orderMessage = orderMessage;
        }

        public String getSystemMessage() {
            return systemMessage;
        }

        public void setSystemMessage(String systemMessage) {
            this.systemMessage = systemMessage;
        }

        public String getServiceMessage() {
            return serviceMessage;
        }

        public void setServiceMessage(String serviceMessage) {
            this.serviceMessage = serviceMessage;
        }

        public String getNoDisturbStart() {
            return noDisturbStart;
        }

        public void setNoDisturbStart(String noDisturbStart) {
            this.noDisturbStart = noDisturbStart;
        }

        public String getNoDisturbEnd() {
            return noDisturbEnd;
        }

        public void setNoDisturbEnd(String noDisturbEnd) {
            this.noDisturbEnd = noDisturbEnd;
        }
    }
}
