/*
 * Holds a reply made of a status code, a message and a list of entries in which every field,
 * prices, links, image locations and codes alike, is a string. Unlike the other reply holders here
 * it implements neither Parcelable nor Serializable; its types only store and return values.
 */
package com.dorsatix.app.bean;

import java.util.List;

/**
 * 描    述：自营分享
 */
public class ZiYingSharEntity {

    private String retCode;
    private String retMsg;
    /**
     * Has no default, so getRetData returns null until a list is set, and callers must check
     * before iterating.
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

    public List<RetDataBean> getRetData() {
        return retData;
    }

    public void setRetData(List<RetDataBean> retData) {
        this.retData = retData;
    }

    /**
     * One entry. Every field starts as an empty string, so getters on a freshly built entry return
     * "" instead of null; a setter can still store null.
     */
    public static class RetDataBean {

        private String activityInfo = "";
        private String buyerLink = "";
        private String codeImgUrl = "";
        private String detailInfo = "";
        private String downLink = "";
        /**
         * Held as one string even though the name is plural; nothing in this class splits it into
         * parts.
         */
        private String imgUrls = "";
        private String invitationCode = "";
        private String memberFlag = "";
        /**
         * Prices, amounts and counts below are text like every other field, so numeric use
         * requires parsing and a plan for the empty-string default.
         */
        private String sellPrice = "";
        private String shareDescription = "";
        private String skuId = "";
        private String spuId = "";
        private String spuTitle = "";
        private String marketPrice = "";
        private String activityPrice = "";
        private String groupSum = "";
        private String couponAmount = "";

        /**
         * Returns "" rather than null when no amount was ever set.
         */
        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        /**
         * A count kept as text; "" on a new entry, so parse with care.
         */
        public String getGroupSum() {
            return groupSum;
        }

        public void setGroupSum(String groupSum) {
            this.groupSum = groupSum;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }

        public String getActivityInfo() {
            return activityInfo;
        }

        public void setActivityInfo(String activityInfo) {
            this.activityInfo = activityInfo;
        }

        public String getBuyerLink() {
            return buyerLink;
        }

        public void setBuyerLink(String buyerLink) {
            this.buyerLink = buyerLink;
        }

        public String getCodeImgUrl() {
            return codeImgUrl;
        }

        public void setCodeImgUrl(String codeImgUrl) {
            this.codeImgUrl = codeImgUrl;
        }

        public String getDetailInfo() {
            return detailInfo;
        }

        public void setDetailInfo(String detailInfo) {
            this.detailInfo = detailInfo;
        }

        public String getDownLink() {
            return downLink;
        }

        public void setDownLink(String downLink) {
            this.downLink = downLink;
        }

        public String getImgUrls() {
            return imgUrls;
        }

        public void setImgUrls(String imgUrls) {
            this.imgUrls = imgUrls;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public String getMemberFlag() {
            return memberFlag;
        }

        public void setMemberFlag(String memberFlag) {
            this.memberFlag = memberFlag;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }

        public String getShareDescription() {
            return shareDescription;
        }

        public void setShareDescription(String shareDescription) {
            this.shareDescription = shareDescription;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getSpuId() {
            return spuId;
        }

        public void setSpuId(String spuId) {
            this.spuId = spuId;
        }

        public String getSpuTitle() {
            return spuTitle;
        }

        public void setSpuTitle(String spuTitle) {
            this.spuTitle = spuTitle;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }
    }
}
