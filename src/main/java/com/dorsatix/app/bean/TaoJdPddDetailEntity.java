/*
 * Carries a goods-detail reply: the common envelope of five String fields and a list of detail
 * records. Each record keeps every value as a String, including prices, times, counts and flags,
 * plus two lists of image addresses. Any arithmetic, date parsing or flag test therefore happens
 * in the caller, which must handle null or non-numeric text. The accessors only assign and return
 * references.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 淘宝 / 京东 / 拼多多商品详情 (getTJPInfo)。
 */
public class TaoJdPddDetailEntity implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * This is null until set. Code that reads the first record needs a non-null, non-empty check
     * before indexing.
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
        private String title;
        private String shopName;
        /**
         * The value is compared as text, so "1" matches but " 1" does not, and a null value simply
         * fails equals.
         */
        private String user_type;  // "1" 天猫
        /**
         * price and postCouponPrice must be parsed before any arithmetic. For example, new
         * BigDecimal("59.90").subtract(new BigDecimal("49.90")) gives 10.00. A null value makes
         * the BigDecimal constructor throw NullPointerException, and empty text makes it throw
         * NumberFormatException.
         */
        private String price;
        private String postCouponPrice;  // 券后价
        private String discount;  // 券面额
        private String couponLink;
        /**
         * Parse this with SimpleDateFormat using the noted pattern; text in any other shape makes
         * parse throw ParseException. SimpleDateFormat is not thread-safe, so do not share one
         * instance across threads.
         */
        private String beginTime;  // yyyy-MM-dd HH:mm:ss
        private String endTime;
        private String mainPic;
        /**
         * imageList and detailPics are independent lists, and either may be null or empty
         * regardless of mainPic. The setters keep the given references.
         */
        private List<String> imageList;
        private List<String> detailPics;
        /**
         * volume and weight arrive as text, so comparing them as Strings puts "100" before "9".
         * Parse them first to get numeric order.
         */
        private String volume;
        private String desc;
        /**
         * This is a String, not a boolean. equals("true") matches only the lowercase form, while
         * Boolean.parseBoolean ignores case and treats null as false.
         */
        private String status;  // "true" 已加喜欢
        private String weight;
        /**
         * commission and maxCommission are both Strings, and neither is checked against the other
         * here.
         */
        private String commission;
        private String maxCommission;
        private String upgradeChannelUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPostCouponPrice() {
            return postCouponPrice;
        }

        public void setPostCouponPrice(String postCouponPrice) {
            this.postCouponPrice = postCouponPrice;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getCouponLink() {
            return couponLink;
        }

        public void setCouponLink(String couponLink) {
            this.couponLink = couponLink;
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

        public String getMainPic() {
            return mainPic;
        }

        public void setMainPic(String mainPic) {
            this.mainPic = mainPic;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public List<String> getDetailPics() {
            return detailPics;
        }

        public void setDetailPics(List<String> detailPics) {
            this.detailPics = detailPics;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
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

        public String getUpgradeChannelUrl() {
            return upgradeChannelUrl;
        }

        public void setUpgradeChannelUrl(String upgradeChannelUrl) {
            this.upgradeChannelUrl = upgradeChannelUrl;
        }
    }
}
