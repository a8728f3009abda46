/*
 * Maps the server's totals for the cart lines currently ticked: the common string envelope around
 * a list of total entries.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车选中商品的合计.
 */
public class CarPriceEntity implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null when the response lacks the key; a caller reading the totals from an entry must check
     * for null and empty first.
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
     * All three totals are strings that this class never parses or sums, so a value such as
     * "12.50" stays exactly as the server sent it.
     */
    public static class RetDataBean implements Serializable {

        private String payPrice;  // 合计
        private String gainPrice;  // 预计省
        private String number;  // 选中件数

        public String getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public String getGainPrice() {
            return gainPrice;
        }

        public void setGainPrice(String gainPrice) {
            this.gainPrice = gainPrice;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
