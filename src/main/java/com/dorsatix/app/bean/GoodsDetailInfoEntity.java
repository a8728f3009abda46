/*
 * Holds one server reply with the full detail of a product: prices, coupon window, shop name,
 * ratings, pictures and the user's like status. Every value arrives as text except the remaining
 * coupon count, which is an int. small_images starts as an empty list rather than null. Like the
 * other replies, the class only stores and returns what it is given.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 淘宝商品详情. Text flags such as status and the three shop ratings hold "true" or "false".
 */
public class GoodsDetailInfoEntity implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null until set. Code that reads the first product must handle a null or empty list before
     * calling get(0).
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
        private String pict_url;
        private String reserve_price;
        /**
         * coupon_amount, reserve_price and zk_final_price are price strings. Arithmetic on them
         * requires parsing, and a null or malformed value throws at that point.
         */
        private String coupon_amount;
        private String zk_final_price;
        private String weight;
        private String volume;
        private String user_type;
        /**
         * The coupon start and end times are kept as raw strings in whatever format the reply
         * uses. Comparing them, or showing them in another form, needs conversion by the caller.
         */
        private String coupon_start_time;
        private String coupon_end_time;
        private String nick;
        /**
         * These three ratings are compared as text. Because "true".equals(null) is false, a rating
         * missing from the reply reads the same as "false".
         */
        private String i_rfd_rate;
        private String h_good_rate;
        private String h_pay_rate30;
        /**
         * A null status never equals "true", so an absent value reads as not liked.
         */
        private String status;  // "true" when the user likes the product
        /**
         * Starts as an empty ArrayList, so a freshly constructed object can be iterated without a
         * null check. setSmall_images(null) still replaces the list with null.
         */
        private List<String> small_images = new ArrayList<>();
        /**
         * Unlike the text counts elsewhere, this is an int. It reads 0 when never set, so "none
         * left" cannot be told apart from "not supplied".
         */
        private int coupon_remain_count;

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

        public String getReserve_price() {
            return reserve_price;
        }

        public void setReserve_price(String reserve_price) {
            this.reserve_price = reserve_price;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }

        public void setCoupon_amount(String coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public String getZk_final_price() {
            return zk_final_price;
        }

        public void setZk_final_price(String zk_final_price) {
            this.zk_final_price = zk_final_price;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getCoupon_start_time() {
            return coupon_start_time;
        }

        public void setCoupon_start_time(String coupon_start_time) {
            this.coupon_start_time = coupon_start_time;
        }

        public String getCoupon_end_time() {
            return coupon_end_time;
        }

        public void setCoupon_end_time(String coupon_end_time) {
            this.coupon_end_time = coupon_end_time;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getI_rfd_rate() {
            return i_rfd_rate;
        }

        public void setI_rfd_rate(String i_rfd_rate) {
            this.i_rfd_rate = i_rfd_rate;
        }

        public String getH_good_rate() {
            return h_good_rate;
        }

        public void setH_good_rate(String h_good_rate) {
            this.h_good_rate = h_good_rate;
        }

        public String getH_pay_rate30() {
            return h_pay_rate30;
        }

        public void setH_pay_rate30(String h_pay_rate30) {
            this.h_pay_rate30 = h_pay_rate30;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<String> getSmall_images() {
            return small_images;
        }

        public void setSmall_images(List<String> small_images) {
            this.small_images = small_images;
        }

        public int getCoupon_remain_count() {
            return coupon_remain_count;
        }

        public void setCoupon_remain_count(int coupon_remain_count) {
            this.coupon_remain_count = coupon_remain_count;
        }
    }
}
