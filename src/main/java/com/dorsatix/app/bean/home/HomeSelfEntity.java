/*
 * Holds a home-screen data tree: a status part (retCode, retMsg, cmd, a count and a time) and a
 * list of RetDataBean entries, each pairing navigation items with product groups. Every class here
 * only stores and returns values through plain getters and setters. Nothing is validated,
 * converted or copied, so a setter keeps the very object passed in, and later changes to that list
 * show through the getter. All four classes implement Serializable, so a whole tree can be written
 * out or passed as one object, provided the List implementations inside are serializable too.
 */
package com.dorsatix.app.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * None of the classes declares a serialVersionUID, so Java computes one from the class shape;
 * adding, removing or retyping a field changes it and stops older serialized copies from reading
 * back.
 */
public class HomeSelfEntity implements Serializable {

    /**
     * retCode and retMsg are kept as raw strings and this class never interprets them, so callers
     * must compare the code themselves to judge the outcome.
     */
    private String retCode;
    private String retMsg;
    private String cmd;
    /**
     * Primitive fields start at 0 when never set, so a zero count or time cannot be told apart
     * from a missing one.
     */
    private int totalDataCount;
    private long serviceTime;
    /**
     * Null until setRetData is called, so callers should expect null as well as an empty list.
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

    /**
     * Returns the stored count as given; it is never checked against the size of retData.
     */
    public int getTotalDataCount() {
        return totalDataCount;
    }

    public void setTotalDataCount(int totalDataCount) {
        this.totalDataCount = totalDataCount;
    }

    public long getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<RetDataBean> getRetData() {
        return retData;
    }

    public void setRetData(List<RetDataBean> retData) {
        this.retData = retData;
    }

    /**
     * One entry of retData. The nested classes are static, so they can be built and serialized
     * without an enclosing HomeSelfEntity.
     */
    public static class RetDataBean implements Serializable{
        /**
         * Neither list in this class has an initializer, so each getter returns null until its
         * setter runs.
         */
        private java.util.List<SubNavListBean> subNavList;

        public List<SubNavListBean> getSubNavList() {
            return subNavList;
        }

        public void setSubNavList(List<SubNavListBean> subNavList) {
            this.subNavList = subNavList;
        }

        public java.util.List<ProductGroupsBean> getProductGroups() {
            return productGroups;
        }

        public void setProductGroups(java.util.List<ProductGroupsBean> productGroups) {
            this.productGroups = productGroups;
        }

        /**
         * Declared after its accessors; field order in Java has no effect on access or on the
         * values held.
         */
        private java.util.List<ProductGroupsBean> productGroups;

                /**
                 * Describes one navigation item. Its four string fields have no default and read
                 * as null until set, unlike those of ProductGroupsBean.
                 */
                public static class SubNavListBean implements Serializable{

            private String navigationName;
            private String navigationId;
            /**
             * groupIds is a single string, not a list, so any splitting into separate ids happens
             * outside this class.
             */
            private String groupIds;
            private String logoUrl;

            public String getNavigationName() {
                return navigationName;
            }

            public void setNavigationName(String navigationName) {
                this.navigationName = navigationName;
            }

            public String getNavigationId() {
                return navigationId;
            }

            public void setNavigationId(String navigationId) {
                this.navigationId = navigationId;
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
        }

                /**
                 * Holds one product group's settings. Every String field starts as "", so a bean
                 * built without setters returns "" rather than null from its string getters.
                 */
                public static class ProductGroupsBean implements Serializable{

            /**
             * The "" defaults hold only until a setter is called: passing null stores null, and
             * the getter then returns null.
             */
            private String groupId = "";
            private String groupName = "";
            private String productSource = "";
            private String platform = "";
            private String dataMode = "";
            private String dataInter = "";
            private String status = "";
            private String productType = "";
            private String productClassifyId = "";
            private String productClassifyName = "";
            /**
             * Price and commission bounds are strings, so any numeric comparison must parse them
             * first; "" means no value was given.
             */
            private String priceRangeFrom = "";
            private String priceRangeTo = "";
            private String commissionRangeFrom = "";
            private String commissionRangeTo = "";
            /**
             * needPrepay, includeGoodRate, freeShipping and memberFlag each have a matching ...Str
             * field further down. The fields in each pair are independent, so setting one never
             * updates its partner.
             */
            private String needPrepay = "";
            private String includeGoodRate = "";
            private String npxLevel = "";
            private String startDsr = "";
            private String freeShipping = "";
            private String keyWords = "";
            private String materialId = "";
            private String materialParentId = "";
            private String memberFlag = "";
            private String tenantId = "";
            private String createUser = "";
            private String createTime = "";
            private String updateUser = "";
            private String updateTime = "";
            /**
             * The only list in this class. It has no default, so getProductSpuIds returns null
             * until set, while the string fields around it return "".
             */
            private java.util.List<String> productSpuIds;
            private String memberFlagStr = "";
            private String includeGoodRateStr = "";
            private String freeShippingStr = "";
            private String needPrepayStr = "";
            private String favoritesId = "";
            /**
             * Starts as false and changes only through setClickaBle; nothing in this class derives
             * it from the other fields.
             */
            private boolean clickaBle = false;

            public String getFavoritesId() {
                return favoritesId;
            }

            public void setFavoritesId(String favoritesId) {
                this.favoritesId = favoritesId;
            }

            public boolean isClickaBle() {
                return clickaBle;
            }

            public void setClickaBle(boolean clickaBle) {
                this.clickaBle = clickaBle;
            }

            public String getIncludeGoodRateStr() {
                return includeGoodRateStr;
            }

            public void setIncludeGoodRateStr(String includeGoodRateStr) {
                this.includeGoodRateStr = includeGoodRateStr;
            }

            public String getFreeShippingStr() {
                return freeShippingStr;
            }

            public void setFreeShippingStr(String freeShippingStr) {
                this.freeShippingStr = freeShippingStr;
            }

            public String getNeedPrepayStr() {
                return needPrepayStr;
            }

            public void setNeedPrepayStr(String needPrepayStr) {
                this.needPrepayStr = needPrepayStr;
            }

            public String getMemberFlagStr() {
                return memberFlagStr;
            }

            public void setMemberFlagStr(String memberFlagStr) {
                this.memberFlagStr = memberFlagStr;
            }

            public java.util.List<String> getProductSpuIds() {
                return productSpuIds;
            }

            /**
             * Keeps the caller's list reference, so later changes to that list show through
             * getProductSpuIds.
             */
            public void setProductSpuIds(java.util.List<String> productSpuIds) {
                this.productSpuIds = productSpuIds;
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

            public String getNeedPrepay() {
                return needPrepay;
            }

            public void setNeedPrepay(String needPrepay) {
                this.needPrepay = needPrepay;
            }

            public String getIncludeGoodRate() {
                return includeGoodRate;
            }

            public void setIncludeGoodRate(String includeGoodRate) {
                this.includeGoodRate = includeGoodRate;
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

            public String getMemberFlag() {
                return memberFlag;
            }

            public void setMemberFlag(String memberFlag) {
                this.memberFlag = memberFlag;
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

            /**
             * createTime and updateTime are stored as plain text with no date parsing, so their
             * format is whatever the caller supplies.
             */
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

            /**
             * Like every setter here it does no checks, so an empty or null value is stored
             * unchanged.
             */
            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
