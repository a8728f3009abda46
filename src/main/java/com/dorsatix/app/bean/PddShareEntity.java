/*
 * Carries the reply used to share a product: the envelope fields plus a RetDataBean list whose
 * entries combine product data with links, an invitation code and an image URL for a code. The
 * entries reuse several field names from PddDetailEntity's entries, but the types are unrelated,
 * so data moves between them only by copying field by field. All accessors just read or write a
 * field.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 拼多多商品分享的返回数据
 */
public class PddShareEntity implements Serializable {
    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * A single share result still arrives in a list. The list is null until set and returned as
     * the same reference.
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
     * Serializable, like the outer class, so an entry and its gallery list can be written
     * together. The gallery list must itself be a serializable implementation for that write to
     * succeed.
     */
    public static class RetDataBean implements Serializable {
        private String goodsName;
        /**
         * Stored as given. Composing share text from it and the prices happens outside this class.
         */
        private String shareDescription;
        private List<String> goodsGalleryUrls;
        private String marketPrice;
        /**
         * sellPrice and couponDiscount are text. For example, "29.90" and "5.00" stay as set, and
         * any final price is worked out by parsing outside.
         */
        private String sellPrice;
        private String couponType;
        private String couponDiscount;
        private String expectCommission;
        /**
         * buyerLink and downLink are two separate link strings. Neither is built from the other or
         * checked as a URL here.
         */
        private String buyerLink;
        private String downLink;
        /**
         * invitationCode and codeImgUrl are independent, and nothing ensures the image matches the
         * code, so both have to be taken from the same reply.
         */
        private String invitationCode;
        private String codeImgUrl;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getShareDescription() {
            return shareDescription;
        }

        public void setShareDescription(String shareDescription) {
            this.shareDescription = shareDescription;
        }

        public List<String> getGoodsGalleryUrls() {
            return goodsGalleryUrls;
        }

        public void setGoodsGalleryUrls(List<String> goodsGalleryUrls) {
            this.goodsGalleryUrls = goodsGalleryUrls;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }

        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public String getCouponDiscount() {
            return couponDiscount;
        }

        public void setCouponDiscount(String couponDiscount) {
            this.couponDiscount = couponDiscount;
        }

        public String getExpectCommission() {
            return expectCommission;
        }

        public void setExpectCommission(String expectCommission) {
            this.expectCommission = expectCommission;
        }

        public String getBuyerLink() {
            return buyerLink;
        }

        public void setBuyerLink(String buyerLink) {
            this.buyerLink = buyerLink;
        }

        public String getDownLink() {
            return downLink;
        }

        public void setDownLink(String downLink) {
            this.downLink = downLink;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public String getCodeImgUrl() {
            return codeImgUrl;
        }

        public void setCodeImgUrl(String codeImgUrl) {
            this.codeImgUrl = codeImgUrl;
        }
    }
}
