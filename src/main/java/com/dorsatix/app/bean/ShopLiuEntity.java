/*
 * Holds a product list response in the shared envelope shape: status, cmd, a String count, a
 * String service time and a list of RetDataBean products. The outer class and its row class are
 * both Serializable, so a full response can be serialized as one object graph; neither declares a
 * serialVersionUID. Every method is a plain getter or setter with no checks.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

public class ShopLiuEntity implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    /**
     * The count is text, not a number. Parse it before comparing or doing arithmetic, and expect
     * null if it was never set.
     */
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null until setRetData is called. getRetData hands back the same list reference, so callers
     * that add or remove rows change this response.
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
     * One product row with 16 String fields. Each starts as "", so unless a setter is given null,
     * every getter returns "" rather than null for fields that were never set. This keeps
     * concatenation and isEmpty checks free of null handling.
     */
    public static class RetDataBean implements Serializable {
        private String shopProductId="";
        private String shopId="";
        private String productSource="";
        private String goodsId="";
        private String imageUrl="";
        private String shopTitle="";
        private String goodsName="";
        /**
         * Prices and amounts here are Strings, so any sum or comparison needs parsing first. An
         * unset value is "", which will not parse as a number.
         */
        private String productPrice="";
        private String discountAmount="";
        private String couponAmount="";
        /**
         * Counts such as sellNum and visitNum are also text and default to "", not "0", unlike the
         * counters in ShopTongJiEntity.
         */
        private String sellNum="";
        private String memberFlag="";
        private String commission="";
        private String userType="";
        private String visitNum="";
        private String skuId="";

        /**
         * The accessors for skuId, visitNum and userType come first and the rest follow field
         * order; accessor order has no effect on behavior.
         */
        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getVisitNum() {
            return visitNum;
        }

        public void setVisitNum(String visitNum) {
            this.visitNum = visitNum;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }


        public String getShopProductId() {
            return shopProductId;
        }

        public void setShopProductId(String shopProductId) {
            this.shopProductId = shopProductId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getProductSource() {
            return productSource;
        }

        public void setProductSource(String productSource) {
            this.productSource = productSource;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getShopTitle() {
            return shopTitle;
        }

        public void setShopTitle(String shopTitle) {
            this.shopTitle = shopTitle;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getSellNum() {
            return sellNum;
        }

        public void setSellNum(String sellNum) {
            this.sellNum = sellNum;
        }

        public String getMemberFlag() {
            return memberFlag;
        }

        public void setMemberFlag(String memberFlag) {
            this.memberFlag = memberFlag;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }


    }
}
