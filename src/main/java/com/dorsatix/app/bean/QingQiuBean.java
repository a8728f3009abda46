/*
 * Defines a serializable holder that pairs an order code with a price, both as strings, nested
 * inside an otherwise empty outer class.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;

/**
 * 支付请求的入参；OrderPaysBean 是请求里 orderPays 列表的一项（订单号与金额），会通过 Intent 传递。
 */
public class QingQiuBean implements Serializable {

    public static class OrderPaysBean implements Serializable {
        private String orderCode;
        /**
         * The price stays text, so summing several entries means parsing each one first.
         */
        private String price;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
