/*
 * Carries a share response: the shared envelope Strings and a list of RetDataBean rows. Each row
 * holds the name, share text, prices, two links, commission, an invitation code and image Strings.
 * Every field is null until set. With no serialVersionUID declared, the JVM derives one from the
 * class shape, so changing these fields breaks reading instances serialized earlier.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 京东商品分享.
 */
public class JdShareEntity implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null until set. Check for null and for an empty list before reading a row.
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
     * Serializable for the same reason as the outer class: every element reached through retData
     * must be serializable.
     */
    public static class RetDataBean implements Serializable {

        private String skuName;
        private String shareDescription;
        private String price;
        private String discount;
        private String postCouponPrice;
        /**
         * clickURL and downLoadUrl are independent Strings. Neither is derived from the other.
         */
        private String clickURL;
        private String downLoadUrl;
        private String commission;
        /**
         * Keep this field's spelling as it stands. Java serialization records field names, so a
         * rename stops older serialized rows from restoring this value.
         */
        private String invatationCode;
        /**
         * Unlike the detail bean's imageList, this list has no initialiser, so getImageList
         * returns null until setImageList runs.
         */
        private List<String> imageList;

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getShareDescription() {
            return shareDescription;
        }

        public void setShareDescription(String shareDescription) {
            this.shareDescription = shareDescription;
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

        public String getClickURL() {
            return clickURL;
        }

        public void setClickURL(String clickURL) {
            this.clickURL = clickURL;
        }

        public String getDownLoadUrl() {
            return downLoadUrl;
        }

        public void setDownLoadUrl(String downLoadUrl) {
            this.downLoadUrl = downLoadUrl;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getInvatationCode() {
            return invatationCode;
        }

        public void setInvatationCode(String invatationCode) {
            this.invatationCode = invatationCode;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }
    }
}
