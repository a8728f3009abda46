/*
 * Stores a nested tree of plain serializable objects. At the top are a return code, a message, a
 * command string, a total count, a service time and a list of RetDataBean entries. Each entry
 * describes one page component. An entry can hold one ProductGroupBean, which carries product
 * filter, range and paging settings, and a list of TemplatecomponentAdvertListBean slots. Every
 * method only reads or writes one field or builds a debug string, so the objects need no call
 * order. They share no state except the object and list references a caller passes to the setters,
 * and nothing here validates, converts or copies a value.
 */
package com.dorsatix.app.bean.home;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every field starts at its Java default: the four reference fields are null and the two numbers
 * are 0, so reading before population gives null rather than an empty list. Java serialization of
 * this object succeeds only if each object reached through retData is also serializable, which
 * holds for the nested classes here as long as the lists a caller stores are serializable too.
 */
public class HomeNeiBean implements Serializable {

    /**
     * Kept as text rather than a number, so code that checks the result must compare strings with
     * equals, not numbers or ==.
     */
    private String retCode;
    private String retMsg;
    private String cmd;
    /**
     * Stored separately from retData and never derived from it, so nothing keeps them in step; for
     * example, a count of 50 can sit beside a retData list of 10 entries.
     */
    private int totalDataCount;
    /**
     * Stays 0 until setServiceTime is called, so 0 is the only sign that the value was never
     * filled.
     */
    private long serviceTime;
    /**
     * Held by reference: the list passed to setRetData and the one returned by getRetData are the
     * same object, so edits through either show up in this bean.
     */
    private List<RetDataBean> retData;

    @Override
    public String toString() {
        // The output is labelled HomeNeiEntity rather than with the class name, which matters when
        // searching logs. String concatenation prints unset fields as null, and retData prints
        // through List.toString, which calls each RetDataBean.toString and so prints the whole
        // tree beneath it.
        return "HomeNeiEntity{" +
                "retCode='" + retCode + '\'' +
                ", retMsg='" + retMsg + '\'' +
                ", cmd='" + cmd + '\'' +
                ", totalDataCount=" + totalDataCount +
                ", serviceTime=" + serviceTime +
                ", retData=" + retData +
                '}';
    }

    /**
     * Returns null until a value is set, so compare it as "expected".equals(getRetCode()) to avoid
     * a NullPointerException.
     */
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
     * Returns 0 both when unset and when a real zero was stored; the two cases cannot be told
     * apart here.
     */
    public int getTotalDataCount() {
        return totalDataCount;
    }

    public void setTotalDataCount(int totalDataCount) {
        this.totalDataCount = totalDataCount;
    }

    /**
     * A long, so values like millisecond timestamps fit without the overflow an int would hit past
     * about 2.1 billion.
     */
    public long getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
    }

    /**
     * May return null when nothing was set, so guard before iterating; the list returned is the
     * stored one, not a copy.
     */
    public List<RetDataBean> getRetData() {
        return retData;
    }

    /**
     * Accepts null, and stores the given list itself, so later changes made by the caller to that
     * list show through getRetData.
     */
    public void setRetData(List<RetDataBean> retData) {
        this.retData = retData;
    }

    /**
     * One component entry. Only navigationCaption and searchTag start as empty strings; every
     * other string, productGroup and the advert list start null, so a consumer has to null-check
     * those fields but not these two.
     */
    public static class RetDataBean implements Serializable {

        private String componentId;
        private String templateId;
        private String componentCode;
        private String componentBgColor;
        private String componentBgImage;
        private String componentBgLink;
        private String componentWordColor;
        private String componentDisplay;
        private String componentStyle;
        private String componentNo;
        /**
         * A single string alongside the productGroup object; the setters never sync the two, so
         * changing one leaves the other as it was.
         */
        private String productGroupIds;
        private String componentContent;
        private String title;
        private String keyWord;
        /**
         * Null until set. Unlike the strings inside ProductGroupBean, this reference itself has no
         * default object.
         */
        private ProductGroupBean productGroup;
        /**
         * Null until set, and held by reference like retData at the top level.
         */
        private List<TemplatecomponentAdvertListBean> templatecomponentAdvertList;
        /**
         * 二级分类标题
         */
        private String navigationCaption = "";
        /**
         * 搜索
         */
        private String searchTag = "";

        @Override
        public String toString() {
            // Prints productGroup under the key product and leaves out navigationCaption and
            // searchTag, so those two values never appear in this debug string.
            return "RetDataBean{" +
                    "componentId='" + componentId + '\'' +
                    ", templateId='" + templateId + '\'' +
                    ", componentCode='" + componentCode + '\'' +
                    ", componentBgColor='" + componentBgColor + '\'' +
                    ", componentBgImage='" + componentBgImage + '\'' +
                    ", componentBgLink='" + componentBgLink + '\'' +
                    ", componentWordColor='" + componentWordColor + '\'' +
                    ", componentDisplay='" + componentDisplay + '\'' +
                    ", componentStyle='" + componentStyle + '\'' +
                    ", componentNo='" + componentNo + '\'' +
                    ", productGroupIds='" + productGroupIds + '\'' +
                    ", componentContent='" + componentContent + '\'' +
                    ", title='" + title + '\'' +
                    ", keyWord='" + keyWord + '\'' +
                    ", product=" + productGroup +
                    ", templatecomponentAdvertList=" + templatecomponentAdvertList +
                    '}';
        }

        /**
         * Returns "" by default rather than null, unless a caller stored null through
         * setSearchTag.
         */
        public String getSearchTag() {
            return searchTag;
        }

        /**
         * Accepts null, which replaces the "" default and brings back the null case callers would
         * otherwise not meet.
         */
        public void setSearchTag(String searchTag) {
            this.searchTag = searchTag;
        }

        /**
         * Like getSearchTag, yields "" when never set.
         */
        public String getNavigationCaption() {
            return navigationCaption;
        }

        public void setNavigationCaption(String navigationCaption) {
            this.navigationCaption = navigationCaption;
        }

        public ProductGroupBean getProductGroup() {
            return productGroup;
        }

        /**
         * Stores the given object itself, so changes the caller later makes to that
         * ProductGroupBean are seen through getProductGroup.
         */
        public void setProductGroup(ProductGroupBean product) {
            this.productGroup = product;
        }

        public String getComponentId() {
            return componentId;
        }

        public void setComponentId(String componentId) {
            this.componentId = componentId;
        }

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public String getComponentCode() {
            return componentCode;
        }

        public void setComponentCode(String componentCode) {
            this.componentCode = componentCode;
        }

        public String getComponentBgColor() {
            return componentBgColor;
        }

        public void setComponentBgColor(String componentBgColor) {
            this.componentBgColor = componentBgColor;
        }

        public String getComponentBgImage() {
            return componentBgImage;
        }

        public void setComponentBgImage(String componentBgImage) {
            this.componentBgImage = componentBgImage;
        }

        public String getComponentBgLink() {
            return componentBgLink;
        }

        public void setComponentBgLink(String componentBgLink) {
            this.componentBgLink = componentBgLink;
        }

        public String getComponentWordColor() {
            return componentWordColor;
        }

        public void setComponentWordColor(String componentWordColor) {
            this.componentWordColor = componentWordColor;
        }

        public String getComponentDisplay() {
            return componentDisplay;
        }

        public void setComponentDisplay(String componentDisplay) {
            this.componentDisplay = componentDisplay;
        }

        public String getComponentStyle() {
            return componentStyle;
        }

        public void setComponentStyle(String componentStyle) {
            this.componentStyle = componentStyle;
        }

        public String getComponentNo() {
            return componentNo;
        }

        public void setComponentNo(String componentNo) {
            this.componentNo = componentNo;
        }

        public String getProductGroupIds() {
            return productGroupIds;
        }

        public void setProductGroupIds(String productGroupIds) {
            this.productGroupIds = productGroupIds;
        }

        public String getComponentContent() {
            return componentContent;
        }

        public void setComponentContent(String componentContent) {
            this.componentContent = componentContent;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }

        /**
         * Returns the stored list or null; no empty list is made on demand.
         */
        public List<TemplatecomponentAdvertListBean> getTemplatecomponentAdvertList() {
            return templatecomponentAdvertList;
        }

        public void setTemplatecomponentAdvertList(List<TemplatecomponentAdvertListBean> templatecomponentAdvertList) {
            this.templatecomponentAdvertList = templatecomponentAdvertList;
        }

        /**
         * Every String field starts non-null: most start as "" and three start with preset text.
         * page_no starts at 1, and each list starts as its own empty ArrayList, so a freshly built
         * object can be read without null checks. Only a setter given null can bring null back
         * into a field.
         */
        public static class ProductGroupBean implements Serializable {

            /**
             * 区分返回数据字段不一致
             */
            private String addTypeFlag = "";
            private String brandId = "";
            private String favoritesTitle = "";
            private String favoritesType = "";
            /**
             * A new ArrayList is made for every instance, so two fresh beans never share this list
             * and adding to one leaves the other unchanged.
             */
            private List<String> goodsList = new ArrayList<>();
            private String monthSales = "";
            /**
             * 当前分群是否为新增加群
             */
            private String newPlatform = "";
            private String sort = "";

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
             * Range bounds are kept as text, with "" meaning unset, and no code checks that the
             * lower bound is not above the upper. Compared as strings, "9" sorts after "10", so
             * parse both bounds to numbers before testing a range.
             */
            private String priceRangeFrom = "";
            private String priceRangeTo = "";
            /**
             * Same text-bound rules as the price range: "" means unset, and bounds need numeric
             * parsing before comparison.
             */
            private String commissionRangeFrom = "";
            private String commissionRangeTo = "";
            private String needPrepay = "";
            private String includeGoodRate = "";
            private String npxLevel = "";
            private String startDsr = "";
            private String freeShipping = "";
            private String keyWords = "";
            private String materialId = "";
            private String materialParentId = "";
            /**
             * 是否开启返帖  0-没有开启 1-开启
             */
            private String memberFlag = "";
            //返帖 1-开启 0-关闭
            private String memberFlagStr = "";
            /**
             * Starts as an empty per-instance list, so size() is 0 rather than a null dereference
             * when no IDs were set.
             */
            private List<String> productSpuIds = new ArrayList<>();
            private String tenantId = "";
            private String createUser = "";
            private String createTime = "";
            private String updateUser = "";
            private String updateTime = "";
            /**
             * 差评率要求
             */
            private String includeGoodRateStr = "";
            /**
             * 包邮
             */
            private String freeShippingStr = "";
            /**
             * 需要预付
             */
            private String needPrepayStr = "";
            /**
             * 收藏夹 ID
             */
            private String favoritesId = "";
            /**
             * 分类类型列表
             */
            private List<String> productClassifyIdList = new ArrayList<>();
            /**
             * The coupon and commission price bounds follow the same rule as the other ranges:
             * text with "" as unset, and no ordering check between from and to.
             */
            private String couponPriceFrom = "";
            private String couponPriceTo = "";
            private String commissionPriceFrom = "";
            private String commissionPriceTo = "";
            private String otherType = "";
            private String userId = "";
            /**
             * A string, not a boolean, so tests must compare against "true". Boolean.parseBoolean
             * of the default gives true, and of "" gives false.
             */
            private String has_coupon = "true";
            /**
             * Kept as a string so the leading zero in the preset survives; parsed as an integer
             * the default would become 2.
             */
            private String operation = "02";
            /**
             * Paging starts at 1, not 0, for a fresh object.
             */
            private int page_no = 1;
            /**
             * Text, unlike the int page_no, so arithmetic needs parsing first; Integer.parseInt of
             * the default gives 10.
             */
            private String page_size = "10";

            @Override
            public String toString() {
                // Prints only groupId through updateTime, with memberFlagStr left out.
                // addTypeFlag, brandId, the favorites fields, goodsList, monthSales, newPlatform,
                // sort, the Str flag texts, productClassifyIdList, the coupon and commission price
                // bounds, otherType, userId and the four paging fields never appear in this
                // output.
                return "ProductGroupBean{" +
                        "groupId='" + groupId + '\'' +
                        ", groupName='" + groupName + '\'' +
                        ", productSource='" + productSource + '\'' +
                        ", platform='" + platform + '\'' +
                        ", dataMode='" + dataMode + '\'' +
                        ", dataInter='" + dataInter + '\'' +
                        ", status='" + status + '\'' +
                        ", productType='" + productType + '\'' +
                        ", productClassifyId='" + productClassifyId + '\'' +
                        ", productClassifyName='" + productClassifyName + '\'' +
                        ", priceRangeFrom='" + priceRangeFrom + '\'' +
                        ", priceRangeTo='" + priceRangeTo + '\'' +
                        ", commissionRangeFrom='" + commissionRangeFrom + '\'' +
                        ", commissionRangeTo='" + commissionRangeTo + '\'' +
                        ", needPrepay='" + needPrepay + '\'' +
                        ", includeGoodRate='" + includeGoodRate + '\'' +
                        ", npxLevel='" + npxLevel + '\'' +
                        ", startDsr='" + startDsr + '\'' +
                        ", freeShipping='" + freeShipping + '\'' +
                        ", keyWords='" + keyWords + '\'' +
                        ", materialId='" + materialId + '\'' +
                        ", materialParentId='" + materialParentId + '\'' +
                        ", memberFlag='" + memberFlag + '\'' +
                        ", productSpuIds=" + productSpuIds +
                        ", tenantId='" + tenantId + '\'' +
                        ", createUser='" + createUser + '\'' +
                        ", createTime='" + createTime + '\'' +
                        ", updateUser='" + updateUser + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        '}';
            }

            /**
             * Returns "" when never set, per the field's initializer.
             */
            public String getAddTypeFlag() {
                return addTypeFlag;
            }

            public void setAddTypeFlag(String addTypeFlag) {
                this.addTypeFlag = addTypeFlag;
            }

            public String getBrandId() {
                return brandId;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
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

            /**
             * Returns the live list, so adding to the result changes this bean.
             */
            public List<String> getGoodsList() {
                return goodsList;
            }

            /**
             * Replaces the list reference outright; passing null makes getGoodsList return null
             * afterwards.
             */
            public void setGoodsList(List<String> goodsList) {
                this.goodsList = goodsList;
            }

            public String getMonthSales() {
                return monthSales;
            }

            public void setMonthSales(String monthSales) {
                this.monthSales = monthSales;
            }

            public String getNewPlatform() {
                return newPlatform;
            }

            public void setNewPlatform(String newPlatform) {
                this.newPlatform = newPlatform;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getOtherType() {
                return otherType;
            }

            public void setOtherType(String otherType) {
                this.otherType = otherType;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            /**
             * The underscore stays in the accessor name, so JavaBeans introspection reports the
             * property as has_coupon.
             */
            public String getHas_coupon() {
                return has_coupon;
            }

            public void setHas_coupon(String has_coupon) {
                this.has_coupon = has_coupon;
            }

            /**
             * Returns the preset "02" until a setter replaces it.
             */
            public String getOperation() {
                return operation;
            }

            public void setOperation(String operation) {
                this.operation = operation;
            }

            /**
             * Returns 1 on a fresh object; the value is never checked for being positive.
             */
            public int getPage_no() {
                return page_no;
            }

            /**
             * Any int is accepted, including 0 or negatives; nothing clamps it.
             */
            public void setPage_no(int page_no) {
                this.page_no = page_no;
            }

            public String getPage_size() {
                return page_size;
            }

            /**
             * Accepts any text, including non-numeric text that would fail parsing later.
             */
            public void setPage_size(String page_size) {
                this.page_size = page_size;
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

            /**
             * This list and the single productClassifyId field are independent; setting one never
             * updates the other.
             */
            public List<String> getProductClassifyIdList() {
                return productClassifyIdList;
            }

            /**
             * Stores the caller's list itself, and null is accepted.
             */
            public void setProductClassifyIdList(List<String> productClassifyIdList) {
                this.productClassifyIdList = productClassifyIdList;
            }

            public String getFavoritesId() {
                return favoritesId;
            }

            public void setFavoritesId(String favoritesId) {
                this.favoritesId = favoritesId;
            }

            /**
             * Text companion of needPrepay; the two are set separately and nothing derives one
             * from the other.
             */
            public String getNeedPrepayStr() {
                return needPrepayStr;
            }

            public void setNeedPrepayStr(String needPrepayStr) {
                this.needPrepayStr = needPrepayStr;
            }

            public String getFreeShippingStr() {
                return freeShippingStr;
            }

            public void setFreeShippingStr(String freeShippingStr) {
                this.freeShippingStr = freeShippingStr;
            }

            public String getIncludeGoodRateStr() {
                return includeGoodRateStr;
            }

            public void setIncludeGoodRateStr(String includeGoodRateStr) {
                this.includeGoodRateStr = includeGoodRateStr;
            }

            /**
             * By its field comment, 1 means on and 0 means off; the "" default is neither.
             */
            public String getMemberFlagStr() {
                return memberFlagStr;
            }

            public void setMemberFlagStr(String memberFlagStr) {
                this.memberFlagStr = memberFlagStr;
            }

            /**
             * Returns "" on a fresh object, so an emptiness check, not a null check, tells whether
             * it was set.
             */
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

            /**
             * By its field comment, 0 means off and 1 means on, so a test for "1" treats the ""
             * default as not enabled.
             */
            public String getMemberFlag() {
                return memberFlag;
            }

            public void setMemberFlag(String memberFlag) {
                this.memberFlag = memberFlag;
            }

            /**
             * Returns the live per-instance list; it is empty, not null, until filled or replaced.
             */
            public List<String> getProductSpuIds() {
                return productSpuIds;
            }

            /**
             * Replaces the reference with the caller's list; null is accepted.
             */
            public void setProductSpuIds(List<String> productSpuIds) {
                this.productSpuIds = productSpuIds;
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
        }

        /**
         * One advert slot. Unlike ProductGroupBean, none of its six string fields has an
         * initializer, so each is null until its setter runs.
         */
        public static class TemplatecomponentAdvertListBean implements Serializable {

            private String advertCode;
            private String advertTitle;
            private String advertBgColor;
            private String advertUrl;
            /**
             * A separate value from advertUrl; the two are never derived from each other.
             */
            private String unAdvertUrl;
            private String advertLink;

            @Override
            public String toString() {
                // Prints all six fields, with null shown as null for any that were never set.
                return "TemplatecomponentAdvertListBean{" +
                        "advertCode='" + advertCode + '\'' +
                        ", advertTitle='" + advertTitle + '\'' +
                        ", advertBgColor='" + advertBgColor + '\'' +
                        ", advertUrl='" + advertUrl + '\'' +
                        ", unAdvertUrl='" + unAdvertUrl + '\'' +
                        ", advertLink='" + advertLink + '\'' +
                        '}';
            }

            /**
             * Returns null until setAdvertCode is called.
             */
            public String getAdvertCode() {
                return advertCode;
            }

            public void setAdvertCode(String advertCode) {
                this.advertCode = advertCode;
            }

            public String getAdvertTitle() {
                return advertTitle;
            }

            public void setAdvertTitle(String advertTitle) {
                this.advertTitle = advertTitle;
            }

            public String getAdvertBgColor() {
                return advertBgColor;
            }

            public void setAdvertBgColor(String advertBgColor) {
                this.advertBgColor = advertBgColor;
            }

            /**
             * Null until set, so a consumer that needs an image address must null-check it.
             */
            public String getAdvertUrl() {
                return advertUrl;
            }

            public void setAdvertUrl(String advertUrl) {
                this.advertUrl = advertUrl;
            }

            /**
             * Likewise null until set, and independent of getAdvertUrl.
             */
            public String getUnAdvertUrl() {
                return unAdvertUrl;
            }

            public void setUnAdvertUrl(String unAdvertUrl) {
                this.unAdvertUrl = unAdvertUrl;
            }

            public String getAdvertLink() {
                return advertLink;
            }

            public void setAdvertLink(String advertLink) {
                this.advertLink = advertLink;
            }
        }
    }
}
