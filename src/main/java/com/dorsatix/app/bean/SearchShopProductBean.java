/*
 * Holds the envelope plus a list of wrapper records, each holding a list of product entries, so
 * reaching a product takes two list lookups: retData, then dateList inside it. Each product entry
 * carries identifiers, display text, an image URL, several money figures, a sales count and three
 * coded fields for source, user type and status, all as strings. Nothing here turns codes into
 * labels or checks them against a known set, so an unknown code simply passes through as text.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺商品管理 / 店铺内搜索的商品列表 (getSearchShopProduct)。retData 只有一条，商品在 dateList 里。
 */
public class SearchShopProductBean implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Callers reach products through getRetData().get(0).getDateList(). Both the outer and inner
     * lists may be null or empty, so each level needs its own check.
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
         * Null until set. The getter returns this same list, so adding entries through it for
         * paging changes the bean in place.
         */
        private List<DateListBean> dateList;

        public List<DateListBean> getDateList() {
            return dateList;
        }

        public void setDateList(List<DateListBean> dateList) {
            this.dateList = dateList;
        }

        public static class DateListBean implements Serializable {
            private String shopProductId;
            private String goodsId;
            private String skuId;
            private String goodsName;
            private String shopTitle;
            private String imageUrl;
            /**
             * Money values arrive as text such as "29.90". Computing a final price from
             * productPrice and couponAmount means parsing both, preferably with BigDecimal,
             * because double cannot hold 0.1 exactly.
             */
            private String productPrice;
            private String discountAmount;
            private String couponAmount;
            private String commission;
            /**
             * The sales count is a string, so sorting by it needs numeric parsing; in text order
             * "9" comes after "10".
             */
            private String sellNum;
            /**
             * Codes are two-character strings with leading zeros, so compare them as strings, for
             * example "04".equals(productSource). Parsing to int would turn "04" into 4 and lose
             * the format.
             */
            private String productSource;  // 01淘宝 02京东 03拼多多 04自营 05天猫/淘宝
            /**
             * A null value never equals "1", so the null-safe check is "1".equals(userType).
             */
            private String userType;  // "1" 天猫
            /**
             * Like productSource, this is a zero-padded code. "01".equals(status) is null-safe,
             * while status.equals("01") throws when the value is missing.
             */
            private String status;  // 01上架中 02已下架 03已失效

            public String getShopProductId() {
                return shopProductId;
            }

            public void setShopProductId(String shopProductId) {
                this.shopProductId = shopProductId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getShopTitle() {
                return shopTitle;
            }

            public void setShopTitle(String shopTitle) {
                this.shopTitle = shopTitle;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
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

            public String getCommission() {
                return commission;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public String getSellNum() {
                return sellNum;
            }

            public void setSellNum(String sellNum) {
                this.sellNum = sellNum;
            }

            public String getProductSource() {
                return productSource;
            }

            public void setProductSource(String productSource) {
                this.productSource = productSource;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
