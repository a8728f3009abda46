/*
 * Holds a shop statistics response: the shared status envelope plus a list of RetDataBean rows,
 * each a set of counters for one shop ID. The outer and row classes are Serializable, with no
 * serialVersionUID declared.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

public class ShopTongJiEntity implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null until set, so callers must check it before iterating.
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
     * A row of counters kept as Strings. Each counter starts as "0" and shopId as "", so an unset
     * counter reads as "0" and parses as zero instead of failing. A setter given null or ""
     * replaces that default.
     */
    public static class RetDataBean implements Serializable {
        private String shopId="";
        private String visitNum="0";
        private String visitorNum="0";
        private String estimateGains="0";
        private String tradingNum="0";
        /**
         * Like the other counters, this is text. For example, a caller adding two rows' amounts
         * must parse "0" and "12.5" to numbers first to get 12.5.
         */
        private String tradingAmount="0";

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getVisitNum() {
            return visitNum;
        }

        public void setVisitNum(String visitNum) {
            this.visitNum = visitNum;
        }

        public String getVisitorNum() {
            return visitorNum;
        }

        public void setVisitorNum(String visitorNum) {
            this.visitorNum = visitorNum;
        }

        public String getEstimateGains() {
            return estimateGains;
        }

        public void setEstimateGains(String estimateGains) {
            this.estimateGains = estimateGains;
        }

        public String getTradingNum() {
            return tradingNum;
        }

        public void setTradingNum(String tradingNum) {
            this.tradingNum = tradingNum;
        }

        public String getTradingAmount() {
            return tradingAmount;
        }

        public void setTradingAmount(String tradingAmount) {
            this.tradingAmount = tradingAmount;
        }
    }
}
