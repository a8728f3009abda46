/*
 * Holds the envelope plus product detail records that mix server fields with one client-side
 * field: the public mai counter, which starts at 1 and is changed directly rather than through
 * accessors. Each record carries sku and spu ids, status and type codes, stock and limit numbers,
 * several prices, activity timing, media links, detail text, commission figures and four nested
 * lists. Those lists hold selectable sku variants, display attributes, coupons and exchange
 * tickets. All server values stay strings, so any numeric limit, price comparison or countdown
 * must be parsed by the caller. Every nested type implements Serializable, which Java
 * serialization needs for everything reachable from a record.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 自营 / 拼团 / 限购商品详情。RetDataBean 在详情页、规格弹窗与下单页之间以 Serializable 传递。
 */
public class SelfDetailEntity implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null or empty when nothing came back, so callers reading get(0) must check both first.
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
     * Mutable throughout. Views that share one instance see each other's changes, including
     * changes to mai and to each variant's selected flag.
     */
    public static class RetDataBean implements Serializable {
        /**
         * Not transient, so the chosen quantity is written out with the record and restored on
         * deserialization. The initializer value 1 applies only to freshly constructed instances.
         */
        public int mai = 1;  // 客户端选择的购买数量，规格弹窗与下单页直接读写
        private String skuId;
        private String spuId;
        private String spuTitle;
        /**
         * Compare codes such as "02" with "02".equals(productType), which stays null-safe; parsing
         * to int would drop the leading zero.
         */
        private String productType;  // "02" 导购
        private String status;  // "02" 已下架
        /**
         * Stock and limitNum are strings, so any cap on mai from them must parse both first; for
         * example, the smaller of "5" and "3" is 3. A null or empty value makes Integer.parseInt
         * throw.
         */
        private String stock;
        private String limitNum;
        /**
         * Three separate prices are kept, with no rule in this class choosing between them.
         */
        private String sellPrice;
        private String marketPrice;
        private String activityPrice;
        private String activityStatus;
        /**
         * Held as text, so compare the values as longs, for example
         * Long.parseLong(activityStartTime) against Long.parseLong(currentTime). String comparison
         * misorders values of different length, such as "999" against "1000".
         */
        private String activityStartTime;  // 毫秒时间戳
        /**
         * If it uses the same unit as the start time, a duration is end minus start after parsing
         * both to long; for example, 7,200,000 − 3,600,000 = 3,600,000 ms, which is one hour.
         */
        private String activityEndTime;
        private String currentTime;
        private String activityInfo;
        private String groupSum;
        private String saleNum;
        /**
         * split(",") on a value with no comma yields a one-element array, and calling it on null
         * throws.
         */
        private String imgUrls;  // 逗号分隔
        private String mvUrl;
        /**
         * Stored as one raw string; no parsing or escaping happens here.
         */
        private String detailInfo;
        private String shareDescription;
        private String channelSkuProperty;
        private String memberFlag;
        private String weight;
        /**
         * Commission values are text like the prices and need parsing before any arithmetic.
         */
        private String expectCommission;
        private String upgradeCommission;
        private String upgradeChannelUrl;
        /**
         * Each variant entry carries its own skuId, so choosing a variant means finding the entry
         * with the wanted skuId. Nothing here updates the record's own skuId when that choice is
         * made.
         */
        private List<SkuPropertyListBean> skuPropertyList;
        private List<SpuPropertyListBean> spuPropertyList;
        private List<CouponListBean> couponList;
        /**
         * Each ticket entry holds only a display string, unlike coupon entries, which also carry a
         * group id.
         */
        private List<UserExchangeTicktBean> ticketList;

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

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getLimitNum() {
            return limitNum;
        }

        public void setLimitNum(String limitNum) {
            this.limitNum = limitNum;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }

        public String getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(String activityStatus) {
            this.activityStatus = activityStatus;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public void setActivityStartTime(String activityStartTime) {
            this.activityStartTime = activityStartTime;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public void setActivityEndTime(String activityEndTime) {
            this.activityEndTime = activityEndTime;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public String getActivityInfo() {
            return activityInfo;
        }

        public void setActivityInfo(String activityInfo) {
            this.activityInfo = activityInfo;
        }

        public String getGroupSum() {
            return groupSum;
        }

        public void setGroupSum(String groupSum) {
            this.groupSum = groupSum;
        }

        public String getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(String saleNum) {
            this.saleNum = saleNum;
        }

        public String getImgUrls() {
            return imgUrls;
        }

        public void setImgUrls(String imgUrls) {
            this.imgUrls = imgUrls;
        }

        public String getMvUrl() {
            return mvUrl;
        }

        public void setMvUrl(String mvUrl) {
            this.mvUrl = mvUrl;
        }

        public String getDetailInfo() {
            return detailInfo;
        }

        public void setDetailInfo(String detailInfo) {
            this.detailInfo = detailInfo;
        }

        public String getShareDescription() {
            return shareDescription;
        }

        public void setShareDescription(String shareDescription) {
            this.shareDescription = shareDescription;
        }

        public String getChannelSkuProperty() {
            return channelSkuProperty;
        }

        public void setChannelSkuProperty(String channelSkuProperty) {
            this.channelSkuProperty = channelSkuProperty;
        }

        public String getMemberFlag() {
            return memberFlag;
        }

        public void setMemberFlag(String memberFlag) {
            this.memberFlag = memberFlag;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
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

        /**
         * List getters return the stored reference, so a list that was never set stays null and
         * callers iterating it must guard against that.
         */
        public List<SkuPropertyListBean> getSkuPropertyList() {
            return skuPropertyList;
        }

        public void setSkuPropertyList(List<SkuPropertyListBean> skuPropertyList) {
            this.skuPropertyList = skuPropertyList;
        }

        public List<SpuPropertyListBean> getSpuPropertyList() {
            return spuPropertyList;
        }

        public void setSpuPropertyList(List<SpuPropertyListBean> spuPropertyList) {
            this.spuPropertyList = spuPropertyList;
        }

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<CouponListBean> couponList) {
            this.couponList = couponList;
        }

        public List<UserExchangeTicktBean> getTicketList() {
            return ticketList;
        }

        public void setTicketList(List<UserExchangeTicktBean> ticketList) {
            this.ticketList = ticketList;
        }

        /**
         * Being static, a variant needs no enclosing record to exist, so a single variant can be
         * created or serialized alone.
         */
        public static class SkuPropertyListBean implements Serializable {
            private String skuId;
            private String specificationValue;
            /**
             * The per-variant status is separate from the record's own status, and both are plain
             * strings.
             */
            private String status;
            /**
             * Starts false on every freshly built entry. Keeping a single selected variant means
             * clearing the others, because nothing here enforces one selection.
             */
            private boolean selected;

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public String getSpecificationValue() {
                return specificationValue;
            }

            public void setSpecificationValue(String specificationValue) {
                this.specificationValue = specificationValue;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Uses the is prefix, following JavaBeans naming for a primitive boolean getter.
             */
            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        /**
         * Name and value pairs are kept as given; their order follows the list, and duplicate
         * names are not merged.
         */
        public static class SpuPropertyListBean implements Serializable {
            private String attributeName;
            private String attributeValue;

            public String getAttributeName() {
                return attributeName;
            }

            public void setAttributeName(String attributeName) {
                this.attributeName = attributeName;
            }

            public String getAttributeValue() {
                return attributeValue;
            }

            public void setAttributeValue(String attributeValue) {
                this.attributeValue = attributeValue;
            }
        }

        /**
         * Pairs a group field with display text, and nothing here validates either one.
         */
        public static class CouponListBean implements Serializable {
            private String couponGroupId;
            private String couponShow;

            public String getCouponGroupId() {
                return couponGroupId;
            }

            public void setCouponGroupId(String couponGroupId) {
                this.couponGroupId = couponGroupId;
            }

            public String getCouponShow() {
                return couponShow;
            }

            public void setCouponShow(String couponShow) {
                this.couponShow = couponShow;
            }
        }

        public static class UserExchangeTicktBean implements Serializable {
            /**
             * The ticket entry's only field, which stays null when absent.
             */
            private String ticketshow;

            public String getTicketshow() {
                return ticketshow;
            }

            public void setTicketshow(String ticketshow) {
                this.ticketshow = ticketshow;
            }
        }
    }
}
