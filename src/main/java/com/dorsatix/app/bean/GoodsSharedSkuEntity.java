/*
 * Models a response of a code, a message and a list of entries, each entry a mutable bean
 * describing one shared item through spu and sku ids, a title, images, links, an invitation code
 * and two loosely typed values. No method transforms or checks data: each getter returns exactly
 * what its setter or a mapper stored, and every field starts null. The class is not Serializable.
 */
package com.dorsatix.app.bean;

import java.util.List;

public class GoodsSharedSkuEntity {

    private String retCode;
    private String retMsg;
    /**
     * Null until set, so a missing list has to be handled separately from an empty one.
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

    public static class RetDataBean {

        private String spuId;
        private String skuId;
        private String spuTitle;
        /**
         * Held as one String; no splitting into separate entries happens here.
         */
        private String imgUrls;
        private String detailInfo;
        /**
         * Typed as Object, so it holds whatever structure the deserializer produced for this
         * value; a reader must check its runtime type before casting.
         */
        private Object activityInfo;
        private String shareDescription;
        /**
         * Kept as a String; no boolean conversion is done here.
         */
        private String memberFlag;
        /**
         * Also Object rather than a number or a string, so any price arithmetic requires
         * inspecting and converting the stored value first.
         */
        private Object sellPrice;
        private String buyerLink;
        private String downLink;
        /**
         * invitationCode and codeImgUrl are separate fields; setting one does not update the
         * other.
         */
        private String invitationCode;
        private String codeImgUrl;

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

        public String getImgUrls() {
            return imgUrls;
        }

        public void setImgUrls(String imgUrls) {
            this.imgUrls = imgUrls;
        }

        public String getDetailInfo() {
            return detailInfo;
        }

        public void setDetailInfo(String detailInfo) {
            this.detailInfo = detailInfo;
        }

        public Object getActivityInfo() {
            return activityInfo;
        }

        public void setActivityInfo(Object activityInfo) {
            this.activityInfo = activityInfo;
        }

        public String getShareDescription() {
            return shareDescription;
        }

        public void setShareDescription(String shareDescription) {
            this.shareDescription = shareDescription;
        }

        public String getMemberFlag() {
            return memberFlag;
        }

        public void setMemberFlag(String memberFlag) {
            this.memberFlag = memberFlag;
        }

        public Object getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(Object sellPrice) {
            this.sellPrice = sellPrice;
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
