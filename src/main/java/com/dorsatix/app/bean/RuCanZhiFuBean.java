/*
 * Groups three serializable holders for order input. The first holds order-level options such as
 * coupon, ticket, delivery and payment choices. The second holds one product line with quantity,
 * price, sku and activity ids, and the third holds the buyer's address and contact data. The outer
 * class has no fields, so each nested holder is created and filled on its own with setters. Most
 * fields are strings, but quantity and user id are primitive ints that read 0 rather than null
 * when never set, which a receiver cannot tell apart from an explicit zero.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;

/**
 * 提交订单（getZhiFuOk）的入参，OrderOkActivity 按 orderWebInfoVo / orderWebProductVo / orderWebUserInfo 分别放进请求 Map。
 */
public class RuCanZhiFuBean implements Serializable {


    /**
     * Every field starts null, and a caller that sets only some of them leaves the rest null.
     */
    public static class OrderWebInfoVoBean implements Serializable {
        private String couponId;  // 优惠券ID
        private String couponGroupId;  // 优惠券组ID
        private String conversionTicketId;  // 兑换券ID
        private String conversionTicketGroupId;  // 兑换券组ID
        private String deliveryWay;
        /**
         * Freight is kept as text, for example "0.00" or "8". Adding it to a product total needs
         * parsing first, because string concatenation gives "10" + "8" = "108", not 18.
         */
        private String freight;
        private String payType;
        private String userRmark;  // 用户备注
        private String orderSource;
        private String groupBuyId;  // 团购ID

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getCouponGroupId() {
            return couponGroupId;
        }

        public void setCouponGroupId(String couponGroupId) {
            this.couponGroupId = couponGroupId;
        }

        public String getConversionTicketId() {
            return conversionTicketId;
        }

        public void setConversionTicketId(String conversionTicketId) {
            this.conversionTicketId = conversionTicketId;
        }

        public String getConversionTicketGroupId() {
            return conversionTicketGroupId;
        }

        public void setConversionTicketGroupId(String conversionTicketGroupId) {
            this.conversionTicketGroupId = conversionTicketGroupId;
        }

        public String getDeliveryWay() {
            return deliveryWay;
        }

        public void setDeliveryWay(String deliveryWay) {
            this.deliveryWay = deliveryWay;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getUserRmark() {
            return userRmark;
        }

        public void setUserRmark(String userRmark) {
            this.userRmark = userRmark;
        }

        public String getOrderSource() {
            return orderSource;
        }

        public void setOrderSource(String orderSource) {
            this.orderSource = orderSource;
        }

        public String getGroupBuyId() {
            return groupBuyId;
        }

        public void setGroupBuyId(String groupBuyId) {
            this.groupBuyId = groupBuyId;
        }
    }

    public static class OrderWebProductVoBean implements Serializable {
        /**
         * A primitive int can never be null and reads 0 until setNumber is called, so an unset
         * quantity looks like an order of zero items.
         */
        private int number;
        /**
         * The sell price is text. A line total is the number times the parsed price, for example 3
         * × "19.90" gives 59.70 once parsed.
         */
        private String sellPrice;
        private String skuId;
        private String activeIds;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getActiveIds() {
            return activeIds;
        }

        public void setActiveIds(String activeIds) {
            this.activeIds = activeIds;
        }
    }

    public static class OrderWebUserInfoBean implements Serializable {
        private String address;
        private String consignee;
        private String contactInformation;
        /**
         * Also a primitive int defaulting to 0. Ids above Integer.MAX_VALUE, 2147483647, cannot be
         * held here.
         */
        private int userId;
        /**
         * receiveId and the address text are set separately, and nothing keeps them pointing at
         * the same address.
         */
        private String receiveId;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getContactInformation() {
            return contactInformation;
        }

        public void setContactInformation(String contactInformation) {
            this.contactInformation = contactInformation;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getReceiveId() {
            return receiveId;
        }

        public void setReceiveId(String receiveId) {
            this.receiveId = receiveId;
        }
    }
}
