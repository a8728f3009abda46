/*
 * Holds the reply for one product's detail view: the envelope fields plus a RetDataBean list whose
 * entries describe a product with images, prices, coupon data and commissions. Every field is a
 * String except the gallery URL list and the reply's own list, and every accessor only stores or
 * returns a field. A detail reply still places its data in a list, so callers reach the product
 * through that list and must handle it being null or empty.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 拼多多商品详情的返回数据
 */
public class PddDetailEntity implements Serializable {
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

    public static class RetDataBean implements Serializable {
        private String goodsName;
        private String goodsImageUrl;
        /**
         * Kept as the given list reference. It stays null until set, and changes made through the
         * getter's result change this object.
         */
        private List<String> goodsGalleryUrls;
        /**
         * marketPrice and sellPrice are text. Any saving is computed outside by parsing both, for
         * example "39.90" minus "29.90" gives 10.00.
         */
        private String marketPrice;
        private String sellPrice;
        /**
         * couponType and couponDiscount are stored as received. No type code is interpreted here,
         * and couponDiscount is not applied to sellPrice.
         */
        private String couponType;
        private String couponDiscount;
        /**
         * The coupon start and end times are strings in whatever format the reply carries. Nothing
         * here checks that the start precedes the end.
         */
        private String couponStartTime;
        private String couponEndTime;
        private String salesTip;
        /**
         * expectCommission and upgradeCommission are separate text values, and neither is derived
         * from the other here.
         */
        private String expectCommission;
        private String upgradeCommission;
        /**
         * Stored as given; it is not parsed or checked as a URL here.
         */
        private String upgradeChannelUrl;
        private String weight;
        /**
         * A String, not a boolean, so testing it means comparing text, and it is null when unset.
         */
        private String isLiked;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsImageUrl() {
            return goodsImageUrl;
        }

        public void setGoodsImageUrl(String goodsImageUrl) {
            this.goodsImageUrl = goodsImageUrl;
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

        public String getCouponStartTime() {
            return couponStartTime;
        }

        public void setCouponStartTime(String couponStartTime) {
            this.couponStartTime = couponStartTime;
        }

        public String getCouponEndTime() {
            return couponEndTime;
        }

        public void setCouponEndTime(String couponEndTime) {
            this.couponEndTime = couponEndTime;
        }

        public String getSalesTip() {
            return salesTip;
        }

        public void setSalesTip(String salesTip) {
            this.salesTip = salesTip;
        }

        public String getExpectCommission() {
            return expectCommission;
        }

        public void setExpectCommission(String expectCommission) {
            this.expectCommission = expectCommission;
        }

        public String getUpgradeCommission() {
            return upgradeCommission;
        }

        public void setUpgradeCommission(String upgradeCommission) {
            this.upgradeCommission = upgradeCommission;
        }

        public String getUpgradeChannelUrl() {
            return upgradeChannelUrl;
        }

        public void setUpgradeChannelUrl(String upgradeChannelUrl) {
            this.upgradeChannelUrl = upgradeChannelUrl;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getIsLiked() {
            return isLiked;
        }

        public void setIsLiked(String isLiked) {
            this.isLiked = isLiked;
        }
    }
}
