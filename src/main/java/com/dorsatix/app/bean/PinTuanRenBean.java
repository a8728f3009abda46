/*
 * Carries the same five-field envelope as the other response beans, with a list of records holding
 * an id, a user nickname and image, a count, a current time and a text end time. All values are
 * strings and nothing is parsed or checked here, so every numeric or time comparison falls to the
 * caller. Serializing the bean needs each list element to be serializable too, which the nested
 * record is.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 正在拼团的团列表的返回数据；列表会通过 Bundle 传递
 */
public class PinTuanRenBean implements Serializable {
    private String retCode;
    private String retMsg;
    private String cmd;
    /**
     * Stays a string, so callers wanting a number must parse it; a null or empty value makes
     * Integer.parseInt throw.
     */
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

    /**
     * Declared static so it can be built and serialized without an enclosing instance; a
     * non-static inner class would drag the outer bean into serialization with it.
     */
    public static class RetDataBean implements Serializable {
        private String groupBuyId;
        private String userNick;
        private String userImage;
        private String sum;
        /**
         * Both time values stay as received strings; no conversion or comparison between them
         * happens in this class.
         */
        private String currentTime;
        private String endTimeTxt;

        public String getGroupBuyId() {
            return groupBuyId;
        }

        public void setGroupBuyId(String groupBuyId) {
            this.groupBuyId = groupBuyId;
        }

        public String getUserNick() {
            return userNick;
        }

        public void setUserNick(String userNick) {
            this.userNick = userNick;
        }

        public String getUserImage() {
            return userImage;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public String getEndTimeTxt() {
            return endTimeTxt;
        }

        public void setEndTimeTxt(String endTimeTxt) {
            this.endTimeTxt = endTimeTxt;
        }
    }
}
