/*
 * Carries a product-list response: the same five envelope Strings as the other beans, plus a list
 * of RetDataBean rows with ten String fields each. Nothing is parsed or validated here. Values go
 * in through setters and come back out through getters as the same references.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 京东商品列表.
 */
public class JDEntity implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null until set. Because setRetData stores the caller's list itself, later adds or removes on
     * that list show through getRetData.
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
     * Implements Serializable because Java serialization of the outer object walks into retData
     * and throws NotSerializableException on any element that can't be serialized.
     */
    public static class RetDataBean implements Serializable {

        private String skuId;
        private String skuName;
        /**
         * imageInfo, shopInfo and priceInfo are one String each, so any structure inside them has
         * to be parsed by whoever reads the row.
         */
        private String imageInfo;
        private String shopInfo;
        private String priceInfo;
        /**
         * Money fields stay text exactly as received. Arithmetic needs parsing, and new
         * BigDecimal(null), new BigDecimal("") or Double.parseDouble("") throws, so check for null
         * and empty first.
         */
        private String discount;
        private String postCouponPrice;
        /**
         * Also a String. Integer.parseInt("120") gives 120, but "1.2万" or an empty value throws
         * NumberFormatException.
         */
        private String inOrderCount30Days;
        private String commission;
        /**
         * The unit and format of weight are not fixed here. It is stored and returned as given.
         */
        private String weight;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getImageInfo() {
            return imageInfo;
        }

        public void setImageInfo(String imageInfo) {
            this.imageInfo = imageInfo;
        }

        public String getShopInfo() {
            return shopInfo;
        }

        public void setShopInfo(String shopInfo) {
            this.shopInfo = shopInfo;
        }

        public String getPriceInfo() {
            return priceInfo;
        }

        public void setPriceInfo(String priceInfo) {
            this.priceInfo = priceInfo;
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

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
