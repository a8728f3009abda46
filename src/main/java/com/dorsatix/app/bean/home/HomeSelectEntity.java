/*
 * Holds the goods for the home selection, topic and search lists: header strings, with
 * totalDataCount as text, and a retData list of goods entries. Each entry mixes identifiers,
 * display text, source codes and price fields, all as Strings, so callers parse numbers themselves
 * and compare codes with equals.
 */
package com.dorsatix.app.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * 首页精选 / 专题 / 搜索的商品列表 (getHomeSeach)。
 */
public class HomeSelectEntity implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    /**
     * Text, so it must be parsed before any paging use; for example, "45" with 20 per page gives
     * three pages by ceiling division, (45 + 19) / 20 = 3.
     */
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
        /**
         * goods_id, skuId and activeId are separate identifiers; the class does not say which of
         * them is set, so callers must check each for null.
         */
        private String goods_id;
        private String skuId;
        private String activeId;
        /**
         * Snake_case and camelCase fields are mixed here, and renaming one to a uniform style also
         * renames its getter and setter, which breaks any code that calls them.
         */
        private String goods_name;
        private String shop_title;
        private String image_url;
        private String platform;  // 01淘宝 02京东 03拼多多 04自营 05天猫
        private String productType;  // 01自营 ...
        private String user_type;  // "1" 天猫
        /**
         * Kept as text, not converted to a boolean, so compare it as a String.
         */
        private String memberFlag;
        /**
         * price, discount_price and discount are independent Strings, and the class does not
         * derive one from another. A screen that shows a price after the coupon must compute it
         * itself; for example, "29.90" less a "5" discount gives 24.90 with BigDecimal.
         */
        private String price;
        private String discount_price;
        private String discount;  // 券面额
        private String commission;
        /**
         * A count as text that may be empty or non-numeric, so guard it before Integer.parseInt.
         */
        private String sell_num_month;
        /**
         * Also a String, so sorting a list by weight must compare parsed numbers, because as text
         * "100" sorts before "20".
         */
        private String weight;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getActiveId() {
            return activeId;
        }

        public void setActiveId(String activeId) {
            this.activeId = activeId;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getShop_title() {
            return shop_title;
        }

        public void setShop_title(String shop_title) {
            this.shop_title = shop_title;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getMemberFlag() {
            return memberFlag;
        }

        public void setMemberFlag(String memberFlag) {
            this.memberFlag = memberFlag;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getSell_num_month() {
            return sell_num_month;
        }

        public void setSell_num_month(String sell_num_month) {
            this.sell_num_month = sell_num_month;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
