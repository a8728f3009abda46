/*
 * Models the order-confirmation reply as a three-level tree: the envelope holds RetDataBean
 * entries, and each entry holds a list of ConfirmProductVosBean product lines. Every level is
 * Serializable and has only field accessors, so an instance carries exactly what its setters were
 * given. No totals are computed or checked here. Money amounts, fees and ids are Strings and are
 * never parsed here, while the two quantity fields are ints that read 0 until set.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单确认页的返回数据；RetDataBean 会通过 Bundle 传递
 */
public class OrderOkEntity implements Serializable {
    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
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
     * Java serialization writes this entry together with everything it references when it goes
     * into a Bundle. So confirmProductVos and each ConfirmProductVosBean must stay serializable,
     * and adding a field of a non-serializable type would throw NotSerializableException when the
     * Bundle is written. No serialVersionUID is declared, so the runtime derives one from the
     * class shape.
     */
    public static class RetDataBean implements Serializable {
        /**
         * A primitive int, so a missing value reads as 0 rather than null. Nothing here ties it to
         * the sum of the product lines' own number fields.
         */
        private int number;
        /**
         * sumPrice, sumFinalPrice, sumSaveMoney and freight are kept as text, and nothing here
         * keeps them consistent with each other. Code that does arithmetic on them must parse each
         * value and handle null.
         */
        private String sumPrice;
        private String sumFinalPrice;
        private String sumSaveMoney;
        private String freight;
        /**
         * deliveryWay, payType, favourableType and protocolShowFlag are codes or flags stored as
         * text, with no allowed values fixed in this class. Comparing them needs String.equals and
         * a null check.
         */
        private String deliveryWay;
        private String payType;
        private String favourableType;
        private String protocolShowFlag;
        /**
         * The coupon trio and the conversionTicket trio below are independent fields. Nothing here
         * requires an id to be present when its money is set, or the other way round.
         */
        private String couponId;
        private String couponGroupId;
        private String couponMoney;
        private String conversionTicketId;
        private String conversionTicketGroupId;
        private String conversionTicketMoney;
        /**
         * The product lines of the entry. The list is null until set, and the getter returns this
         * same list, so changes made through it alter what is later serialized.
         */
        private List<ConfirmProductVosBean> confirmProductVos;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getSumPrice() {
            return sumPrice;
        }

        public void setSumPrice(String sumPrice) {
            this.sumPrice = sumPrice;
        }

        public String getSumFinalPrice() {
            return sumFinalPrice;
        }

        public void setSumFinalPrice(String sumFinalPrice) {
            this.sumFinalPrice = sumFinalPrice;
        }

        public String getSumSaveMoney() {
            return sumSaveMoney;
        }

        public void setSumSaveMoney(String sumSaveMoney) {
            this.sumSaveMoney = sumSaveMoney;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getDeliveryWay() {
            return deliveryWay;
        }

        public void setDeliveryWay(String deliveryWay) {
            this.deliveryWay = deliveryWay;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getFavourableType() {
            return favourableType;
        }

        public void setFavourableType(String favourableType) {
            this.favourableType = favourableType;
        }

        public String getProtocolShowFlag() {
            return protocolShowFlag;
        }

        public void setProtocolShowFlag(String protocolShowFlag) {
            this.protocolShowFlag = protocolShowFlag;
        }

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

        public String getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(String couponMoney) {
            this.couponMoney = couponMoney;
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

        public String getConversionTicketMoney() {
            return conversionTicketMoney;
        }

        public void setConversionTicketMoney(String conversionTicketMoney) {
            this.conversionTicketMoney = conversionTicketMoney;
        }

        public List<ConfirmProductVosBean> getConfirmProductVos() {
            return confirmProductVos;
        }

        public void setConfirmProductVos(List<ConfirmProductVosBean> confirmProductVos) {
            this.confirmProductVos = confirmProductVos;
        }

        /**
         * One product line, reached through confirmProductVos. It is Serializable because it is
         * written along with its RetDataBean whenever that entry is put into a Bundle.
         */
        public static class ConfirmProductVosBean implements Serializable {
            private String spuId;
            private String skuId;
            private String spuTitle;
            private String mainImgUrl;
            private String skuProperty;
            /**
             * sellPrice is text while number is an int, so a line total needs sellPrice parsed
             * first. For example, "12.50" with number 2 gives 25.00.
             */
            private String sellPrice;
            private int number;
            /**
             * memberFlag, activityId and activitType are stored as received, with no allowed
             * values fixed here. activitType keeps this exact spelling in the field, getter and
             * setter, so code must call getActivitType and setActivitType.
             */
            private String memberFlag;
            private String activityId;
            private String activitType;
            /**
             * The three category levels are independent strings. Nothing here requires a lower
             * level to be set only when the higher one is.
             */
            private String categoryLevel1;
            private String categoryLevel2;
            private String categoryLevel3;

            public String getSpuId() {
                return spuId;
            }

            public void setSpuId(String spuId) {
                this.spuId = spuId;
            }

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public String getSpuTitle() {
                return spuTitle;
            }

            public void setSpuTitle(String spuTitle) {
                this.spuTitle = spuTitle;
            }

            public String getMainImgUrl() {
                return mainImgUrl;
            }

            public void setMainImgUrl(String mainImgUrl) {
                this.mainImgUrl = mainImgUrl;
            }

            public String getSkuProperty() {
                return skuProperty;
            }

            public void setSkuProperty(String skuProperty) {
                this.skuProperty = skuProperty;
            }

            public String getSellPrice() {
                return sellPrice;
            }

            public void setSellPrice(String sellPrice) {
                this.sellPrice = sellPrice;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public String getMemberFlag() {
                return memberFlag;
            }

            public void setMemberFlag(String memberFlag) {
                this.memberFlag = memberFlag;
            }

            public String getActivityId() {
                return activityId;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public String getActivitType() {
                return activitType;
            }

            public void setActivitType(String activitType) {
                this.activitType = activitType;
            }

            public String getCategoryLevel1() {
                return categoryLevel1;
            }

            public void setCategoryLevel1(String categoryLevel1) {
                this.categoryLevel1 = categoryLevel1;
            }

            public String getCategoryLevel2() {
                return categoryLevel2;
            }

            public void setCategoryLevel2(String categoryLevel2) {
                this.categoryLevel2 = categoryLevel2;
            }

            public String getCategoryLevel3() {
                return categoryLevel3;
            }

            public void setCategoryLevel3(String categoryLevel3) {
                this.categoryLevel3 = categoryLevel3;
            }
        }
    }
}
