/*
 * Holds one server reply for the user's orders: the string status header and a list of RetDataBean
 * orders, each with its own list of OrderDetailListBean products. Each order implements the
 * adapter library's MultiItemEntity, so the list adapter asks the order, through getItemType,
 * which of two row layouts to use. The type is derived from the order status codes. Everything
 * else is stored and returned as given.
 */
package com.dorsatix.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * 我的订单列表.
 */
public class IOrderEntity implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null until set. A multi-type adapter given this list calls getItemType on each element to
     * pick its layout.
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

    public static class RetDataBean implements Serializable, MultiItemEntity {

        private String orderId;
        private String orderCode;
        /**
         * Both status fields are codes held as text. getItemType reads orderStatus first, and uses
         * appOrderStatus only when orderStatus is null or has length 0.
         */
        private String orderStatus;
        private String appOrderStatus;
        private String orderStatusName;
        private String orderType;
        /**
         * orderPriceTotal, orderPredictSaving and productCount are text. Showing them needs no
         * parsing, but arithmetic does, and a null value throws at that point.
         */
        private String orderPriceTotal;
        private String orderPredictSaving;
        private String productCount;
        /**
         * Null until set. The row layout chosen by getItemType decides how this list is drawn, so
         * both layouts must cope with a null or empty list.
         */
        private List<OrderDetailListBean> orderDetailList;

        /**
         * Orders still awaiting payment ("01") or cancelled before payment ("02") are drawn with the
         * horizontal picture row (IOrderAdp.TYPE_LEVEL_0); every other status uses the vertical item
         * list (IOrderAdp.TYPE_LEVEL_1). orderStatus decides; appOrderStatus is used when it is blank.
         */
        @Override
        public int getItemType() {
            // Worked cases: orderStatus null with appOrderStatus "02" gives "02", so the method
            // returns 0. orderStatus "" with appOrderStatus null gives null, so it returns 1.
            // orderStatus " " has length 1, so it is used as it stands and also returns 1.
            String status = (orderStatus == null || orderStatus.length() == 0) ? appOrderStatus : orderStatus;
            // The constants come first in equals, so a null status compares false instead of
            // throwing NullPointerException.
            if ("01".equals(status) || "02".equals(status)) {
                // The returned numbers are plain literals. Any change here must be matched by the
                // layout types the adapter registers.
                return 0;
            }
            // Every other code lands here, including null when both status fields are blank.
            return 1;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getAppOrderStatus() {
            return appOrderStatus;
        }

        public void setAppOrderStatus(String appOrderStatus) {
            this.appOrderStatus = appOrderStatus;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getOrderPriceTotal() {
            return orderPriceTotal;
        }

        public void setOrderPriceTotal(String orderPriceTotal) {
            this.orderPriceTotal = orderPriceTotal;
        }

        public String getOrderPredictSaving() {
            return orderPredictSaving;
        }

        public void setOrderPredictSaving(String orderPredictSaving) {
            this.orderPredictSaving = orderPredictSaving;
        }

        public String getProductCount() {
            return productCount;
        }

        public void setProductCount(String productCount) {
            this.productCount = productCount;
        }

        public List<OrderDetailListBean> getOrderDetailList() {
            return orderDetailList;
        }

        public void setOrderDetailList(List<OrderDetailListBean> orderDetailList) {
            this.orderDetailList = orderDetailList;
        }

        /**
         * One product of an order.
         */
        public static class OrderDetailListBean implements Serializable {

            private String productName;
            private String productImages;
            /**
             * productNorm, productPrice, predictSaving and number are all strings. A line total
             * needs both the price and the count parsed, and a null or non-numeric value throws.
             */
            private String productNorm;
            private String productPrice;
            private String productMemberFlag;
            private String predictSaving;
            private String number;

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductImages() {
                return productImages;
            }

            public void setProductImages(String productImages) {
                this.productImages = productImages;
            }

            public String getProductNorm() {
                return productNorm;
            }

            public void setProductNorm(String productNorm) {
                this.productNorm = productNorm;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(String productPrice) {
                this.productPrice = productPrice;
            }

            public String getProductMemberFlag() {
                return productMemberFlag;
            }

            public void setProductMemberFlag(String productMemberFlag) {
                this.productMemberFlag = productMemberFlag;
            }

            public String getPredictSaving() {
                return predictSaving;
            }

            public void setPredictSaving(String predictSaving) {
                this.predictSaving = predictSaving;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }
        }
    }
}
