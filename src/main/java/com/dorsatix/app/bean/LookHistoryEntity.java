/*
 * Carries one page of order-detail rows in the shared envelope. Each row holds an image, type and
 * status texts, a self-purchase marker, two times, an order code and two amounts. All of these are
 * Strings stored and returned without conversion.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 浏览历史（订单明细）列表的返回数据
 */
public class LookHistoryEntity implements Serializable {
    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null until set. The setter keeps the caller's list, so changes to that list show through
     * getRetData.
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
     * Serializable so that the outer object can be serialized together with its list of rows.
     */
    public static class RetDataBean implements Serializable {
        private String productImg;
        /**
         * orderType and commissionStatusName are plain text. No fixed set of values is enforced
         * here.
         */
        private String orderType;
        private String commissionStatusName;
        /**
         * Held as a String, not a boolean, so its values are whatever the response carries. A
         * check must compare text and allow for null.
         */
        private String isSelfPurchase;
        /**
         * realityCommissionTime and orderTime are unparsed text. String order matches time order
         * only when all values share one fixed-width format: "9:05" sorts after "10:00".
         */
        private String realityCommissionTime;
        private String showOrderCode;
        /**
         * payPrice and amount are decimal text. Add them as BigDecimal values: "0.1" plus "0.2"
         * gives exactly 0.3, while double addition gives 0.30000000000000004.
         */
        private String payPrice;
        private String amount;
        private String orderTime;

        public String getProductImg() {
            return productImg;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getCommissionStatusName() {
            return commissionStatusName;
        }

        public void setCommissionStatusName(String commissionStatusName) {
            this.commissionStatusName = commissionStatusName;
        }

        public String getIsSelfPurchase() {
            return isSelfPurchase;
        }

        public void setIsSelfPurchase(String isSelfPurchase) {
            this.isSelfPurchase = isSelfPurchase;
        }

        public String getRealityCommissionTime() {
            return realityCommissionTime;
        }

        public void setRealityCommissionTime(String realityCommissionTime) {
            this.realityCommissionTime = realityCommissionTime;
        }

        public String getShowOrderCode() {
            return showOrderCode;
        }

        public void setShowOrderCode(String showOrderCode) {
            this.showOrderCode = showOrderCode;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }
    }
}
