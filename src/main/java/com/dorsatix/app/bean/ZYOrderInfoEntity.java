/*
 * Describes a self-operated order's details in three layers: the response header strings, a
 * retData list of order entries, and inside each entry a single recipient block plus a list of
 * line items. A reader goes from the outer list to an entry, then to orderUserInfoBO for contact
 * and address, and to orderDetailList for each product. Each nested class is Serializable, so a
 * whole order, line items included, can be serialized in one piece. Codes, times and amounts are
 * all Strings, and nothing here parses, validates or orders them.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 自营订单详情 (getZYOrderInfo)。
 */
public class ZYOrderInfoEntity implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Nothing here ensures the list holds exactly one order, so check for null and check the size
     * before taking an entry.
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
         * orderCode and firstOrderCode are separate fields that the class does not relate; a
         * caller must not assume they are equal or that either one is set.
         */
        private String orderCode;
        private String firstOrderCode;
        /**
         * Type, status and payment way arrive as coded Strings, and the class defines no constants
         * for them. Any mapping to labels or branches lives in callers, which must compare with
         * equals, not ==.
         */
        private String orderType;
        private String orderStatus;
        private String payWay;
        /**
         * The three time fields are raw text with no format imposed by the class, so parsing or
         * sorting them needs a format known to the caller, and each one may be null.
         */
        private String createTime;
        private String applyTime;
        private String cancelTime;
        /**
         * From here on, the money fields are separate Strings with no computed link between them.
         * A screen that derives one from the others must parse each; for example, "100.00" minus
         * "5.00" through BigDecimal gives 95.00. A null or blank value must be dealt with before
         * parsing.
         */
        private String productPriceTotal;
        private String orderPriceTotal;
        private String chargeFee;
        private String activePrice;
        private String couponPrice;
        private String conversionTicketUsing;
        /**
         * Commission with its date, and predicted saving with its date, form two pairs. Each pair
         * is two independent Strings, so one half may be set without the other.
         */
        private String orderCommission;
        private String orderCommissionDate;
        private String orderPredictSaving;
        private String orderPredictDate;
        /**
         * A single object, not a list, and it may be null, so reading the consignee or address
         * needs a null check on this reference first.
         */
        private OrderUserInfoBOBean orderUserInfoBO;
        /**
         * Line items are kept in the order received; the class does not sort or deduplicate them,
         * and the list may be null or empty.
         */
        private List<OrderDetailListBean> orderDetailList;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getFirstOrderCode() {
            return firstOrderCode;
        }

        public void setFirstOrderCode(String firstOrderCode) {
            this.firstOrderCode = firstOrderCode;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getPayWay() {
            return payWay;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getCancelTime() {
            return cancelTime;
        }

        public void setCancelTime(String cancelTime) {
            this.cancelTime = cancelTime;
        }

        public String getProductPriceTotal() {
            return productPriceTotal;
        }

        public void setProductPriceTotal(String productPriceTotal) {
            this.productPriceTotal = productPriceTotal;
        }

        public String getOrderPriceTotal() {
            return orderPriceTotal;
        }

        public void setOrderPriceTotal(String orderPriceTotal) {
            this.orderPriceTotal = orderPriceTotal;
        }

        public String getChargeFee() {
            return chargeFee;
        }

        public void setChargeFee(String chargeFee) {
            this.chargeFee = chargeFee;
        }

        public String getActivePrice() {
            return activePrice;
        }

        public void setActivePrice(String activePrice) {
            this.activePrice = activePrice;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public String getConversionTicketUsing() {
            return conversionTicketUsing;
        }

        public void setConversionTicketUsing(String conversionTicketUsing) {
            this.conversionTicketUsing = conversionTicketUsing;
        }

        public String getOrderCommission() {
            return orderCommission;
        }

        public void setOrderCommission(String orderCommission) {
            this.orderCommission = orderCommission;
        }

        public String getOrderCommissionDate() {
            return orderCommissionDate;
        }

        public void setOrderCommissionDate(String orderCommissionDate) {
            this.orderCommissionDate = orderCommissionDate;
        }

        public String getOrderPredictSaving() {
            return orderPredictSaving;
        }

        public void setOrderPredictSaving(String orderPredictSaving) {
            this.orderPredictSaving = orderPredictSaving;
        }

        public String getOrderPredictDate() {
            return orderPredictDate;
        }

        public void setOrderPredictDate(String orderPredictDate) {
            this.orderPredictDate = orderPredictDate;
        }

        public OrderUserInfoBOBean getOrderUserInfoBO() {
            return orderUserInfoBO;
        }

        public void setOrderUserInfoBO(OrderUserInfoBOBean orderUserInfoBO) {
            this.orderUserInfoBO = orderUserInfoBO;
        }

        public List<OrderDetailListBean> getOrderDetailList() {
            return orderDetailList;
        }

        public void setOrderDetailList(List<OrderDetailListBean> orderDetailList) {
            this.orderDetailList = orderDetailList;
        }

        /**
         * Recipient block of three Strings, kept as they are; the contact and address text is not
         * split or validated here.
         */
        public static class OrderUserInfoBOBean implements Serializable {
            private String consignee;
            private String contactInformation;
            private String address;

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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        /**
         * One product line within the order; identifiers, name, spec, image, price and quantity
         * are all Strings as returned.
         */
        public static class OrderDetailListBean implements Serializable {
            private String productId;  // 即 skuId
            private String activeId;
            private String discountType;  // 01/04 限购 02/05 拼团 03 普通
            private String productName;
            private String productNorm;
            /**
             * A single String even though the name is plural; whether it holds one address or
             * several joined together is not defined here, so split it only under a known
             * convention.
             */
            private String productImages;
            private String productPrice;
            /**
             * A flag value as returned, which the class does not convert to a boolean, so compare
             * it as a String.
             */
            private String productMemberFlag;
            /**
             * Quantity as text. A line total needs new BigDecimal(productPrice).multiply(new
             * BigDecimal(number)); for example, "19.90" times "3" gives 59.70.
             */
            private String number;
            /**
             * Separate from orderPredictSaving on the entry, and the class does not check that the
             * line values add up to it.
             */
            private String predictSaving;

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getActiveId() {
                return activeId;
            }

            public void setActiveId(String activeId) {
                this.activeId = activeId;
            }

            public String getDiscountType() {
                return discountType;
            }

            public void setDiscountType(String discountType) {
                this.discountType = discountType;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductNorm() {
                return productNorm;
            }

            public void setProductNorm(String productNorm) {
                this.productNorm = productNorm;
            }

            public String getProductImages() {
                return productImages;
            }

            public void setProductImages(String productImages) {
                this.productImages = productImages;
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

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getPredictSaving() {
                return predictSaving;
            }

            public void setPredictSaving(String predictSaving) {
                this.predictSaving = predictSaving;
            }
        }
    }
}
