/*
 * Carries order statistics in the shared envelope: rows of three totals and two amount values, all
 * Strings. Nothing is computed or cross-checked here.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 浏览历史的统计数据（订单数与各项金额）
 */
public class LookHistoryEntityTJ implements Serializable {
    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null until set. Read the summary row only after checking for null and for an empty list.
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
     * Serializable so that the envelope and its rows serialize together.
     */
    public static class RetDataBean implements Serializable {
        /**
         * No check ties total to guideTotal and noGuideTotal. Each is stored as received, so a
         * reader that needs them to agree must check that itself.
         */
        private String total;
        private String guideTotal;
        private String noGuideTotal;
        /**
         * The two amount fields are decimal text. Parse them to BigDecimal before adding or
         * comparing, because "10.0" and "10.00" differ as Strings.
         */
        private String noFinishAmountPre;
        private String finishAmountPre;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getGuideTotal() {
            return guideTotal;
        }

        public void setGuideTotal(String guideTotal) {
            this.guideTotal = guideTotal;
        }

        public String getNoGuideTotal() {
            return noGuideTotal;
        }

        public void setNoGuideTotal(String noGuideTotal) {
            this.noGuideTotal = noGuideTotal;
        }

        public String getNoFinishAmountPre() {
            return noFinishAmountPre;
        }

        public void setNoFinishAmountPre(String noFinishAmountPre) {
            this.noFinishAmountPre = noFinishAmountPre;
        }

        public String getFinishAmountPre() {
            return finishAmountPre;
        }

        public void setFinishAmountPre(String finishAmountPre) {
            this.finishAmountPre = finishAmountPre;
        }
    }
}
