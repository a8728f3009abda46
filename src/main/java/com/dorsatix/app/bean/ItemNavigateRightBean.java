/*
 * Models a Serializable navigation response as a three-level tree: the top object holds a list of
 * RetDataBean, each RetDataBean pairs a SubMapBean header with a list of SeclistBean, and each
 * SeclistBean pairs a SubMapBeanX header with a list of ProductGroupsBean records. Data enters
 * only through setters or a mapper filling fields and leaves through getters, with no validation,
 * derivation or cross-field syncing anywhere. Each of the six classes implements Serializable, so
 * the whole graph can go through Java serialization as long as every List object held at runtime
 * is serializable too.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

public class ItemNavigateRightBean  implements Serializable{

    /**
     * retCode and retMsg are plain strings that nothing here interprets, so checking the code
     * before walking retData is left to the reader.
     */
    private String retCode;
    private String retMsg;
    /**
     * Null until set; every nested list in this tree follows the same rule, so each level needs
     * its own null check when walked.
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
     * Groups one navigation header with its second-level entries; both fields start null and there
     * is no toString override.
     */
    public static class RetDataBean implements Serializable{

        /**
         * Typed as SubMapBean, which carries groupType, whereas the headers inside each
         * SeclistBean use SubMapBeanX with groupIds.
         */
        private SubMapBean subMap;
        /**
         * Each element owns its own header and product-group list; the list keeps whatever order
         * it was stored in.
         */
        private List<SeclistBean> seclist;

        public SubMapBean getSubMap() {
            return subMap;
        }

        public void setSubMap(SubMapBean subMap) {
            this.subMap = subMap;
        }

        public List<SeclistBean> getSeclist() {
            return seclist;
        }

        public void setSeclist(List<SeclistBean> seclist) {
            this.seclist = seclist;
        }

        /**
         * Header for a first-level entry: six string fields, each null until set, and no toString
         * override, so printing it gives the default Object form of class name and hash.
         */
        public static class SubMapBean implements Serializable{

            /**
             * navigationName, imageLink, imageUrl and logoUrl are stored as given, with no URL
             * check or trimming.
             */
            private String navigationName;
            private String imageLink;
            /**
             * Ids in this tree are Strings, so matching them means string comparison: "01" and "1"
             * are not equal under equals.
             */
            private String navigationId;
            private String imageUrl;
            /**
             * groupType is the one field here that SubMapBeanX lacks; its value is stored without
             * any check.
             */
            private String groupType;

            public String getGroupType() {
                return groupType;
            }

            public void setGroupType(String groupType) {
                this.groupType = groupType;
            }

            public String getNavigationName() {
                return navigationName;
            }

            public void setNavigationName(String navigationName) {
                this.navigationName = navigationName;
            }

            public String getImageLink() {
                return imageLink;
            }

            public void setImageLink(String imageLink) {
                this.imageLink = imageLink;
            }

            public String getNavigationId() {
                return navigationId;
            }

            public void setNavigationId(String navigationId) {
                this.navigationId = navigationId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            /**
             * Declared after its accessors; Java lets methods use fields declared later in the
             * class, so this position has no effect on behaviour.
             */
            private String logoUrl;
        }

        /**
         * Serializable, and its subMap field is a SubMapBeanX, which is serializable too. A
         * SeclistBean whose subMap is non-null can therefore be serialized.
         */
        public static class SeclistBean implements Serializable{

            /**
             * Independent of the SubMapBean held by the parent RetDataBean; nothing keeps their
             * navigation ids consistent.
             */
            private SubMapBeanX subMap;
            /**
             * Holds zero or more product-group records for this entry; null and empty are both
             * possible.
             */
            private List<ProductGroupsBean> productGroups;

            public SubMapBeanX getSubMap() {
                return subMap;
            }

            public void setSubMap(SubMapBeanX subMap) {
                this.subMap = subMap;
            }

            public List<ProductGroupsBean> getProductGroups() {
                return productGroups;
            }

            public void setProductGroups(List<ProductGroupsBean> productGroups) {
                this.productGroups = productGroups;
            }

            /**
             * Same fields as SubMapBean except that groupType is replaced by groupIds. It
             * implements Serializable.
             */
            public static class SubMapBeanX implements Serializable{

                private String navigationName;
                private String imageLink;
                private String navigationId;
                private String imageUrl;
                /**
                 * One String with no parsing here, unlike the List<String> fields of
                 * ProductGroupsBean.
                 */
                private String groupIds;
                private String logoUrl;

                public String getNavigationName() {
                    return navigationName;
                }

                public void setNavigationName(String navigationName) {
                    this.navigationName = navigationName;
                }

                public String getImageLink() {
                    return imageLink;
                }

                public void setImageLink(String imageLink) {
                    this.imageLink = imageLink;
                }

                public String getNavigationId() {
                    return navigationId;
                }

                public void setNavigationId(String navigationId) {
                    this.navigationId = navigationId;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public String getGroupIds() {
                    return groupIds;
                }

                public void setGroupIds(String groupIds) {
                    this.groupIds = groupIds;
                }

                public String getLogoUrl() {
                    return logoUrl;
                }

                public void setLogoUrl(String logoUrl) {
                    this.logoUrl = logoUrl;
                }

                /**
                 * Prints all six fields with each value wrapped in single quotes, so a null field
                 * shows as 'null' inside the quotes.
                 */
                @Override
                public String toString() {
                    return "SubMapBeanX{" +
                            "navigationName='" + navigationName + '\'' +
                            ", imageLink='" + imageLink + '\'' +
                            ", navigationId='" + navigationId + '\'' +
                            ", imageUrl='" + imageUrl + '\'' +
                            ", groupIds='" + groupIds + '\'' +
                            ", logoUrl='" + logoUrl + '\'' +
                            '}';
                }
            }

            /**
             * One product-group record: 45 String fields, 3 List<String> fields, and no logic
             * besides accessors and toString.
             */
            public static class ProductGroupsBean implements Serializable{

                /**
                 * There is no equals or hashCode override, so two records with the same groupId
                 * are still unequal under equals and count as distinct keys in a HashMap.
                 */
                private String groupId;
                private String groupName;
                private String productSource;
                private String platform;
                /**
                 * dataMode and dataInter are plain strings; nothing here branches on their values.
                 */
                private String dataMode;
                private String dataInter;
                /**
                 * A String rather than an enum, so nothing restricts which status values can be
                 * stored.
                 */
                private String status;
                private String productType;
                /**
                 * productClassifyId, productClassifyIdList and productClassifyName are three
                 * separate fields; setting one never updates the others, so code that changes one
                 * must keep the rest in step itself.
                 */
                private String productClassifyId;
                /**
                 * Each From/To pair below, for price, commission, commission price and coupon
                 * price, is two unrelated strings with no parsing, no numeric check and no rule
                 * that From is not above To; for example From "20" with To "10" is stored exactly
                 * as given.
                 */
                private String priceRangeFrom;
                private String priceRangeTo;
                /**
                 * The commissionRange and commissionPrice pairs have distinct fields and setters,
                 * so filling one pair leaves the other null.
                 */
                private String commissionRangeFrom;
                private String commissionRangeTo;
                private String commissionPriceFrom;
                private String commissionPriceTo;
                private String couponPriceFrom;
                private String couponPriceTo;
                /**
                 * needPrepay and needPrepayStr, like includeGoodRate/includeGoodRateStr,
                 * freeShipping/freeShippingStr and memberFlag/memberFlagStr, are separate fields
                 * with separate setters, so a value and its Str partner can disagree unless
                 * whoever fills them keeps them matched.
                 */
                private String needPrepay;
                private String includeGoodRate;
                /**
                 * npxLevel and startDsr are raw strings with no range or format check.
                 */
                private String npxLevel;
                private String startDsr;
                private String freeShipping;
                private String freeShippingStr;
                /**
                 * Stored as one String, unlike the List<String> fields, so any splitting is left
                 * to the reader.
                 */
                private String keyWords;
                /**
                 * materialParentId is not resolved against materialId or any other record; here
                 * the two are unrelated strings.
                 */
                private String materialId;
                private String materialParentId;
                /**
                 * favoritesId, favoritesTitle and favoritesType are independent, so setting an id
                 * does not fill its title or type.
                 */
                private String favoritesId;
                private String favoritesTitle;
                private String favoritesType;
                private String memberFlag;
                private String memberFlagStr;
                /**
                 * tenantId and the create and update user and time fields are plain strings; no
                 * setter stamps a time or user automatically.
                 */
                private String tenantId;
                private String createUser;
                private String createTime;
                private String updateUser;
                private String updateTime;
                /**
                 * Typed as the List interface, so serializing this record succeeds only if the
                 * list object stored here at runtime is serializable, as ArrayList is.
                 */
                private List<String> productClassifyIdList;
                private String productClassifyName;
                private String needPrepayStr;
                private String includeGoodRateStr;
                /**
                 * productSpuIds and goodsList are two separate List<String> fields; each setter
                 * stores the given reference and each getter returns it, so later changes to that
                 * list show through this record.
                 */
                private List<String> productSpuIds;

                /**
                 * These accessors for brandId, monthSales, otherType and sort sit above their
                 * field declarations, which Java allows for methods.
                 */
                public String getBrandId() {
                    return brandId;
                }

                public void setBrandId(String brandId) {
                    this.brandId = brandId;
                }

                public String getMonthSales() {
                    return monthSales;
                }

                public void setMonthSales(String monthSales) {
                    this.monthSales = monthSales;
                }

                public String getOtherType() {
                    return otherType;
                }

                public void setOtherType(String otherType) {
                    this.otherType = otherType;
                }

                public String getSort() {
                    return sort;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                /**
                 * These six strings start as empty strings while every other String field in this
                 * class starts null, so a never-set brandId returns "" but a never-set groupId
                 * returns null.
                 */
                private String brandId="";
                private String monthSales="";
                private String otherType="";
                private String sort="";
                /**
                 * Independent of platform; neither setter touches the other field.
                 */
                private String newPlatform="";
                private String addTypeFlag="";

                /**
                 * Null until set, unlike the six strings above it, and left out of toString along
                 * with them.
                 */
                private List<String> goodsList ;

                public List<String> getGoodsList() {
                    return goodsList;
                }

                public void setGoodsList(List<String> goodsList) {
                    this.goodsList = goodsList;
                }

                public String getNewPlatform() {
                    return newPlatform;
                }

                public void setNewPlatform(String newPlatform) {
                    this.newPlatform = newPlatform;
                }

                public String getAddTypeFlag() {
                    return addTypeFlag;
                }

                public void setAddTypeFlag(String addTypeFlag) {
                    this.addTypeFlag = addTypeFlag;
                }

                public String getGroupId() {
                    return groupId;
                }

                public void setGroupId(String groupId) {
                    this.groupId = groupId;
                }

                public String getGroupName() {
                    return groupName;
                }

                public void setGroupName(String groupName) {
                    this.groupName = groupName;
                }

                public String getProductSource() {
                    return productSource;
                }

                public void setProductSource(String productSource) {
                    this.productSource = productSource;
                }

                public String getPlatform() {
                    return platform;
                }

                public void setPlatform(String platform) {
                    this.platform = platform;
                }

                public String getDataMode() {
                    return dataMode;
                }

                public void setDataMode(String dataMode) {
                    this.dataMode = dataMode;
                }

                public String getDataInter() {
                    return dataInter;
                }

                public void setDataInter(String dataInter) {
                    this.dataInter = dataInter;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getProductType() {
                    return productType;
                }

                public void setProductType(String productType) {
                    this.productType = productType;
                }

                public String getProductClassifyId() {
                    return productClassifyId;
                }

                public void setProductClassifyId(String productClassifyId) {
                    this.productClassifyId = productClassifyId;
                }

                public List<String> getProductClassifyIdList() {
                    return productClassifyIdList;
                }

                public void setProductClassifyIdList(List<String> productClassifyIdList) {
                    this.productClassifyIdList = productClassifyIdList;
                }

                public String getProductClassifyName() {
                    return productClassifyName;
                }

                public void setProductClassifyName(String productClassifyName) {
                    this.productClassifyName = productClassifyName;
                }

                public String getPriceRangeFrom() {
                    return priceRangeFrom;
                }

                public void setPriceRangeFrom(String priceRangeFrom) {
                    this.priceRangeFrom = priceRangeFrom;
                }

                public String getPriceRangeTo() {
                    return priceRangeTo;
                }

                public void setPriceRangeTo(String priceRangeTo) {
                    this.priceRangeTo = priceRangeTo;
                }

                public String getCommissionRangeFrom() {
                    return commissionRangeFrom;
                }

                public void setCommissionRangeFrom(String commissionRangeFrom) {
                    this.commissionRangeFrom = commissionRangeFrom;
                }

                public String getCommissionRangeTo() {
                    return commissionRangeTo;
                }

                public void setCommissionRangeTo(String commissionRangeTo) {
                    this.commissionRangeTo = commissionRangeTo;
                }

                public String getCommissionPriceFrom() {
                    return commissionPriceFrom;
                }

                public void setCommissionPriceFrom(String commissionPriceFrom) {
                    this.commissionPriceFrom = commissionPriceFrom;
                }

                public String getCommissionPriceTo() {
                    return commissionPriceTo;
                }

                public void setCommissionPriceTo(String commissionPriceTo) {
                    this.commissionPriceTo = commissionPriceTo;
                }

                public String getCouponPriceFrom() {
                    return couponPriceFrom;
                }

                public void setCouponPriceFrom(String couponPriceFrom) {
                    this.couponPriceFrom = couponPriceFrom;
                }

                public String getCouponPriceTo() {
                    return couponPriceTo;
                }

                public void setCouponPriceTo(String couponPriceTo) {
                    this.couponPriceTo = couponPriceTo;
                }

                public String getNeedPrepay() {
                    return needPrepay;
                }

                public void setNeedPrepay(String needPrepay) {
                    this.needPrepay = needPrepay;
                }

                public String getNeedPrepayStr() {
                    return needPrepayStr;
                }

                public void setNeedPrepayStr(String needPrepayStr) {
                    this.needPrepayStr = needPrepayStr;
                }

                public String getIncludeGoodRate() {
                    return includeGoodRate;
                }

                public void setIncludeGoodRate(String includeGoodRate) {
                    this.includeGoodRate = includeGoodRate;
                }

                public String getIncludeGoodRateStr() {
                    return includeGoodRateStr;
                }

                public void setIncludeGoodRateStr(String includeGoodRateStr) {
                    this.includeGoodRateStr = includeGoodRateStr;
                }

                public String getNpxLevel() {
                    return npxLevel;
                }

                public void setNpxLevel(String npxLevel) {
                    this.npxLevel = npxLevel;
                }

                public String getStartDsr() {
                    return startDsr;
                }

                public void setStartDsr(String startDsr) {
                    this.startDsr = startDsr;
                }

                public String getFreeShipping() {
                    return freeShipping;
                }

                public void setFreeShipping(String freeShipping) {
                    this.freeShipping = freeShipping;
                }

                public String getFreeShippingStr() {
                    return freeShippingStr;
                }

                public void setFreeShippingStr(String freeShippingStr) {
                    this.freeShippingStr = freeShippingStr;
                }

                public String getKeyWords() {
                    return keyWords;
                }

                public void setKeyWords(String keyWords) {
                    this.keyWords = keyWords;
                }

                public String getMaterialId() {
                    return materialId;
                }

                public void setMaterialId(String materialId) {
                    this.materialId = materialId;
                }

                public String getMaterialParentId() {
                    return materialParentId;
                }

                public void setMaterialParentId(String materialParentId) {
                    this.materialParentId = materialParentId;
                }

                public String getFavoritesId() {
                    return favoritesId;
                }

                public void setFavoritesId(String favoritesId) {
                    this.favoritesId = favoritesId;
                }

                public String getFavoritesTitle() {
                    return favoritesTitle;
                }

                public void setFavoritesTitle(String favoritesTitle) {
                    this.favoritesTitle = favoritesTitle;
                }

                public String getFavoritesType() {
                    return favoritesType;
                }

                public void setFavoritesType(String favoritesType) {
                    this.favoritesType = favoritesType;
                }

                public String getMemberFlag() {
                    return memberFlag;
                }

                public void setMemberFlag(String memberFlag) {
                    this.memberFlag = memberFlag;
                }

                public String getMemberFlagStr() {
                    return memberFlagStr;
                }

                public void setMemberFlagStr(String memberFlagStr) {
                    this.memberFlagStr = memberFlagStr;
                }

                public String getTenantId() {
                    return tenantId;
                }

                public void setTenantId(String tenantId) {
                    this.tenantId = tenantId;
                }

                public String getCreateUser() {
                    return createUser;
                }

                public void setCreateUser(String createUser) {
                    this.createUser = createUser;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getUpdateUser() {
                    return updateUser;
                }

                public void setUpdateUser(String updateUser) {
                    this.updateUser = updateUser;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public List<String> getProductSpuIds() {
                    return productSpuIds;
                }

                public void setProductSpuIds(List<String> productSpuIds) {
                    this.productSpuIds = productSpuIds;
                }

                /**
                 * Lists every field from groupId through productSpuIds, quoting string values so
                 * null prints as 'null'. It leaves out brandId, monthSales, otherType, sort,
                 * newPlatform, addTypeFlag and goodsList, so two records differing only in those
                 * print identically.
                 */
                @Override
                public String toString() {
                    return "ProductGroupsBean{" +
                            "groupId='" + groupId + '\'' +
                            ", groupName='" + groupName + '\'' +
                            ", productSource='" + productSource + '\'' +
                            ", platform='" + platform + '\'' +
                            ", dataMode='" + dataMode + '\'' +
                            ", dataInter='" + dataInter + '\'' +
                            ", status='" + status + '\'' +
                            ", productType='" + productType + '\'' +
                            ", productClassifyId='" + productClassifyId + '\'' +
                            ", productClassifyIdList=" + productClassifyIdList +
                            ", productClassifyName='" + productClassifyName + '\'' +
                            ", priceRangeFrom='" + priceRangeFrom + '\'' +
                            ", priceRangeTo='" + priceRangeTo + '\'' +
                            ", commissionRangeFrom='" + commissionRangeFrom + '\'' +
                            ", commissionRangeTo='" + commissionRangeTo + '\'' +
                            ", commissionPriceFrom='" + commissionPriceFrom + '\'' +
                            ", commissionPriceTo='" + commissionPriceTo + '\'' +
                            ", couponPriceFrom='" + couponPriceFrom + '\'' +
                            ", couponPriceTo='" + couponPriceTo + '\'' +
                            ", needPrepay='" + needPrepay + '\'' +
                            ", needPrepayStr='" + needPrepayStr + '\'' +
                            ", includeGoodRate='" + includeGoodRate + '\'' +
                            ", includeGoodRateStr='" + includeGoodRateStr + '\'' +
                            ", npxLevel='" + npxLevel + '\'' +
                            ", startDsr='" + startDsr + '\'' +
                            ", freeShipping='" + freeShipping + '\'' +
                            ", freeShippingStr='" + freeShippingStr + '\'' +
                            ", keyWords='" + keyWords + '\'' +
                            ", materialId='" + materialId + '\'' +
                            ", materialParentId='" + materialParentId + '\'' +
                            ", favoritesId='" + favoritesId + '\'' +
                            ", favoritesTitle='" + favoritesTitle + '\'' +
                            ", favoritesType='" + favoritesType + '\'' +
                            ", memberFlag='" + memberFlag + '\'' +
                            ", memberFlagStr='" + memberFlagStr + '\'' +
                            ", tenantId='" + tenantId + '\'' +
                            ", createUser='" + createUser + '\'' +
                            ", createTime='" + createTime + '\'' +
                            ", updateUser='" + updateUser + '\'' +
                            ", updateTime='" + updateTime + '\'' +
                            ", productSpuIds=" + productSpuIds +
                            '}';
                }
            }
        }
    }
}
