/*
 * Carries a product-detail response: the shared envelope Strings and a list of RetDataBean rows,
 * each with prices, a time window, commission figures, a status flag and a list of image Strings.
 * Only imageList starts with a value. Every other field is null until a setter runs.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 京东商品详情. beginTime and endTime are epoch milliseconds as text.
 */
public class JdDetailEntity implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null until set, so check for null and for an empty list before reading the first row. The
     * setter keeps the caller's list rather than a copy.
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

        private String skuName;
        /**
         * Price, discount and postCouponPrice are separate Strings. No relation between them is
         * computed or enforced in this class.
         */
        private String price;
        private String discount;
        private String postCouponPrice;
        /**
         * Parse with Long.parseLong before comparing times. For example, "1500" gives 1500L, while
         * null or "" throws NumberFormatException, so a missing bound needs its own branch.
         */
        private String beginTime;
        private String endTime;
        private String inOrderCount30Days;
        private String commission;
        /**
         * Stored beside commission with no ordering check, so maxCommission is not guaranteed to
         * be at least commission.
         */
        private String maxCommission;
        private String weight;
        private String upgradeChannelUrl;
        /**
         * Compare with "true".equals(status), so that a null status reads as false instead of
         * throwing.
         */
        private String status;  // "true" when the user likes the product
        /**
         * Starts as an empty ArrayList, so getImageList on a fresh object returns an empty list
         * rather than null. setImageList(null) can still make it null.
         */
        private List<String> imageList = new ArrayList<>();

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getPostCouponPrice() {
            return postCouponPrice;
        }

        public void setPostCouponPrice(String postCouponPrice) {
            this.postCouponPrice = postCouponPrice;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getInOrderCount30Days() {
            return inOrderCount30Days;
        }

        public void setInOrderCount30Days(String inOrderCount30Days) {
            this.inOrderCount30Days = inOrderCount30Days;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getMaxCommission() {
            return maxCommission;
        }

        public void setMaxCommission(String maxCommission) {
            this.maxCommission = maxCommission;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getUpgradeChannelUrl() {
            return upgradeChannelUrl;
        }

        public void setUpgradeChannelUrl(String upgradeChannelUrl) {
            this.upgradeChannelUrl = upgradeChannelUrl;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<String> getImageList() {
            return imageList;
        }

        /**
         * Stores the given list reference itself, so the caller and this row share one list
         * afterwards.
         */
        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }
    }
}
