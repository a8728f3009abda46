/*
 * Carries one response envelope: a result code, a message, cmd, a data count, a server time and a
 * list of rows, each holding only walletPay. Every field is a String reference that the setters
 * store and the getters return unchanged, with no parsing or checking.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单是否组合支付: walletPay is the amount already paid from the wallet, "0.00" when none.
 */
public class IsZuHeBean implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Not initialised, so getRetData returns null until setRetData runs. Even a single walletPay
     * value sits inside a list element, so a reader must check for null and for an empty list
     * before reading index 0.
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

    public static class RetDataBean implements Serializable {

        /**
         * Kept as text. Testing for zero with "0.00".equals(...) misses "0" and "0.0", while new
         * BigDecimal(walletPay).compareTo(BigDecimal.ZERO) returns 0 for all three.
         */
        private String walletPay;

        public String getWalletPay() {
            return walletPay;
        }

        public void setWalletPay(String walletPay) {
            this.walletPay = walletPay;
        }
    }
}
