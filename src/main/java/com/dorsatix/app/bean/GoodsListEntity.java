/*
 * Holds one server reply listing products for the search and home lists: the string status header,
 * plus RetDataBean rows that hold item identity, links, shop, prices, coupon data and commission.
 * Every row field is a String. Nothing here parses, derives or checks a value, so comparisons and
 * arithmetic are left to the code that reads the rows.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 淘宝商品列表 (search and home lists).
 */
public class GoodsListEntity implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null until set. Paging code that appends this list to an existing one must skip a null list.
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
         * item_id is text, so identity checks between rows must use equals rather than ==.
         */
        private String item_id;
        private String title;
        private String pict_url;
        /**
         * item_url, url and coupon_share_url are three separate links. Nothing here picks one over
         * another or fills in one that is missing.
         */
        private String item_url;
        private String url;
        private String shop_title;
        private String user_type;
        /**
         * volume, zk_final_price, commission, maxCommission and weight are all strings. Sorting or
         * summing by them needs parsing, and a null or non-numeric value makes the parse throw.
         */
        private String volume;
        private String zk_final_price;
        private String coupon_id;
        /**
         * couponPrice is only stored. It is not computed here from zk_final_price and
         * coupon_amount, so the three can disagree if the reply sends them that way.
         */
        private String coupon_amount;
        private String couponPrice;
        /**
         * Here this count is a String, while GoodsDetailInfoEntity keeps it as an int. Moving the
         * value between the two needs Integer.parseInt, which fails on null or non-digit text.
         */
        private String coupon_remain_count;
        private String coupon_share_url;
        private String commission;
        private String maxCommission;
        private String weight;

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPict_url() {
            return pict_url;
        }

        public void setPict_url(String pict_url) {
            this.pict_url = pict_url;
        }

        public String getItem_url() {
            return item_url;
        }

        public void setItem_url(String item_url) {
            this.item_url = item_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getShop_title() {
            return shop_title;
        }

        public void setShop_title(String shop_title) {
            this.shop_title = shop_title;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getZk_final_price() {
            return zk_final_price;
        }

        public void setZk_final_price(String zk_final_price) {
            this.zk_final_price = zk_final_price;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }

        public void setCoupon_amount(String coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public String getCoupon_remain_count() {
            return coupon_remain_count;
        }

        public void setCoupon_remain_count(String coupon_remain_count) {
            this.coupon_remain_count = coupon_remain_count;
        }

        public String getCoupon_share_url() {
            return coupon_share_url;
        }

        public void setCoupon_share_url(String coupon_share_url) {
            this.coupon_share_url = coupon_share_url;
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
    }
}
