/*
 * Carries the reply of a product search: the envelope fields plus a list of RetDataBean hits. Each
 * hit has ten String fields with underscore names, and the getters and setters repeat those names,
 * so a hit's id is read with getGoods_id. Nothing converts these values, and price, discount and
 * commission text is held as received.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 拼多多商品搜索列表的返回数据（字段名与拼多多接口一致）
 */
public class PddEntity implements Serializable {
    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null until set and returned without copying. To a caller, an empty search result and an
     * unset list are different cases.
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
     * Hits are Serializable, so a search reply or a single hit can go through Java serialization.
     * No serialVersionUID is declared, so one is computed from the fields, and renaming or adding
     * a field changes it.
     */
    public static class RetDataBean implements Serializable {
        private String goods_id;
        private String goods_name;
        private String goods_image_url;
        private String mall_name;
        /**
         * min_group_price, discount_price and coupon_discount are independent text fields, and
         * nothing here derives one from another. A hit with min_group_price "20.00" and
         * coupon_discount "5.00" keeps both as set, and any subtraction is left to the caller.
         */
        private String min_group_price;
        private String discount_price;
        private String coupon_discount;
        private String sales_tip;
        private String commission;
        /**
         * A String, so sorting hits by it as text would put "10" before "9". Numeric ordering
         * needs parsing.
         */
        private String weight;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public void setGoods_image_url(String goods_image_url) {
            this.goods_image_url = goods_image_url;
        }

        public String getMall_name() {
            return mall_name;
        }

        public void setMall_name(String mall_name) {
            this.mall_name = mall_name;
        }

        public String getMin_group_price() {
            return min_group_price;
        }

        public void setMin_group_price(String min_group_price) {
            this.min_group_price = min_group_price;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public String getCoupon_discount() {
            return coupon_discount;
        }

        public void setCoupon_discount(String coupon_discount) {
            this.coupon_discount = coupon_discount;
        }

        public String getSales_tip() {
            return sales_tip;
        }

        public void setSales_tip(String sales_tip) {
            this.sales_tip = sales_tip;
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
