/*
 * Holds a result record as plain serializable data. The top level has a status code, message,
 * command, total count, a long time value and a list of RetDataBean entries. Each RetDataBean
 * carries display fields for one component, an untyped productGroup value and a list of
 * TemplatecomponentAdvertListBean entries. The types have no logic beyond field access and
 * toString, so every value is exactly what a caller stored through the setters. Lists and objects
 * are held by reference, so whoever set a list and whoever reads it share the same object.
 */
package com.dorsatix.app.bean.home;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable without an explicit serialVersionUID, so Java computes the stream
 * version from the class structure. Adding, removing or retyping a field changes that version, and
 * instances serialized before the change then fail to deserialize with InvalidClassException.
 * Serializing also needs every reachable object to be serializable. RetDataBean meets this, but so
 * must the List implementation passed to setRetData.
 */
public class HomeNeiEntity implements Serializable {

    /**
     * The three status Strings have no defaults and stay null until set. Code comparing them
     * should call equals on a constant, such as "x".equals(getRetCode()), so an unfilled instance
     * does not throw a NullPointerException.
     */
    private String retCode;
    private String retMsg;
    private String cmd;
    /**
     * Primitive fields default to 0, so an unset totalDataCount looks the same as an explicit 0.
     * The field is stored apart from retData, and nothing here keeps it equal to retData.size().
     */
    private int totalDataCount;
    /**
     * Stored as given with no unit conversion; the class never reads the clock or interprets this
     * value.
     */
    private long serviceTime;
    /**
     * Null until setRetData is called, because nothing initializes it to an empty list, so callers
     * must check for null before iterating.
     */
    private List<RetDataBean> retData;

    /**
     * Builds one line by concatenating every field, with the Strings wrapped in single quotes. A
     * null String prints as the text null inside the quotes. retData is rendered through
     * List.toString, which calls RetDataBean.toString on each element.
     */
    @Override
    public String toString() {
        // For a fresh instance this yields HomeNeiEntity{retCode='null', retMsg='null',
        // cmd='null', totalDataCount=0, serviceTime=0, retData=null}.
        return "HomeNeiEntity{" +
                "retCode='" + retCode + '\'' +
                ", retMsg='" + retMsg + '\'' +
                ", cmd='" + cmd + '\'' +
                ", totalDataCount=" + totalDataCount +
                ", serviceTime=" + serviceTime +
                ", retData=" + retData +
                '}';
    }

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
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this entity.
     */
    public List<RetDataBean> getRetData() {
        return retData;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list appear here.
     * Passing null puts the field back to its unset state.
     */
    public void setRetData(List<RetDataBean> retData) {
        this.retData = retData;
    }


    /**
     * One component entry: identifiers, colours, background image and link, display and style
     * values, text fields, an untyped productGroup value and a list of advert entries.
     * navigationCaption, searchTag and productGroup start as empty Strings, while every other
     * String and the advert list start as null. Readers must therefore handle either empty or
     * null, depending on the field.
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
        private String productGroupIds;
        private String componentContent;
        private String title;
        private String keyWord;
        /**
         * Defaults to "" instead of null, so it reads non-null unless a caller sets null. toString
         * leaves it out.
         */
        private String navigationCaption = "";//导航名称
        /**
         * Has the same empty default as navigationCaption and is also absent from toString output.
         */
        private String searchTag = "";//搜索标签
        /**
         * Declared as Object and initialized to an empty String, so its runtime type is whatever
         * was last set; nothing in this class stores a ProductGroupBean here. Check with
         * instanceof before casting, because casting a default instance's value to
         * ProductGroupBean throws ClassCastException. When the entity is serialized, the runtime
         * value must itself be serializable, which holds for String and ProductGroupBean.
         */
        private Object productGroup = "";
        /**
         * Null until set. Each element's own toString supplies its part of this bean's toString.
         */
        private List<TemplatecomponentAdvertListBean> templatecomponentAdvertList;

        /**
         * Lists every field except navigationCaption and searchTag. productGroup prints through
         * its runtime toString, so the empty String default appears as productGroup= with nothing
         * after the equals sign. A ProductGroupBean would print its own braces form instead.
         */
        @Override
        public String toString() {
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
                    ", productGroup=" + productGroup +
                    ", templatecomponentAdvertList=" + templatecomponentAdvertList +
                    '}';
        }

        /**
         * Returns the stored object unchanged, with no copy or conversion, so callers must cast it
         * themselves.
         */
        public Object getProductGroup() {
            return productGroup;
        }

        /**
         * Accepts any value, including null. A non-serializable value makes serializing the
         * enclosing entity fail with NotSerializableException.
         */
        public void setProductGroup(Object productGroup) {
            this.productGroup = productGroup;
        }

        public String getSearchTag() {
            return searchTag;
        }

        /**
         * Accepts null, which replaces the empty default and makes getSearchTag return null.
         */
        public void setSearchTag(String searchTag) {
            this.searchTag = searchTag;
        }

        public String getNavigationCaption() {
            return navigationCaption;
        }

        /**
         * Like setSearchTag, a null argument here removes the empty default.
         */
        public void setNavigationCaption(String navigationCaption) {
            this.navigationCaption = navigationCaption;
        }

        /**
         * Groups many String settings, two String lists and two paging values, each with a
         * non-null default so a new instance can be read without null checks. Most Strings default
         * to "", while has_coupon, operation and page_size default to non-empty text and page_no
         * to the int 1. Each instance creates its own two ArrayList objects, so instances share
         * list state only if a setter hands the same list to several of them.
         */
        public static class ProductGroupBean implements Serializable {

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
             * Range bounds are kept as Strings, not numbers, with "" as the unset value. Any
             * parsing, and any handling of an empty bound, is left to the code that reads them.
             */
            private String priceRangeFrom = "";
            private String priceRangeTo = "";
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
            private String memberFlag = "";
            private String memberFlagStr = "";
            /**
             * A fresh ArrayList for each instance, so callers can add to getProductSpuIds() at
             * once. After setProductSpuIds(null), that no longer holds.
             */
            private List<String> productSpuIds = new ArrayList<>();
            private String tenantId = "";
            private String createUser = "";
            private String createTime = "";
            private String updateUser = "";
            private String updateTime = "";
            /**
             * The fields ending in Str sit beside same-named fields without the suffix
             * (includeGoodRate, freeShipping, needPrepay, memberFlag) and are stored
             * independently. No code here derives one from the other, so updating one leaves its
             * pair unchanged.
             */
            private String includeGoodRateStr = "";
            private String freeShippingStr = "";//包邮
            private String needPrepayStr = "";
            private String favoritesId = "";

            /**
             * Kept apart from the single productClassifyId String; setting one does not update the
             * other. Starts as an empty list.
             */
            private List<String> productClassifyIdList = new ArrayList<>();

            private String couponPriceFrom = "";//券后价格区间
            private String couponPriceTo = "";//券后价格区间

            private String commissionPriceFrom = "";//佣金[开始]区间
            private String commissionPriceTo = "";//佣金[结束]区间

            private String otherType = "";

            private String userId = "";

            /**
             * Stored as text rather than a boolean, so any value a setter stores, including "TRUE"
             * or "", is kept exactly as given.
             */
            private String has_coupon = "true";

            /**
             * The class attaches no meaning to this default and never validates replacements.
             */
            private String operation = "02";

            /**
             * An int starting at 1, while page_size is a String starting at "10". The two need
             * different handling: page_no can be incremented directly, from 1 to 2, but page_size
             * must be parsed before any arithmetic.
             */
            private int page_no = 1;//页码
            private String page_size = "10";//每页数量

            /**
             * Leaves every field at its declared default. A new instance therefore reads
             * has_coupon "true", operation "02", page_no 1 and page_size "10", with every other
             * String empty and both lists empty.
             */
            public ProductGroupBean() {
            }

            /**
             * Prints the fields from groupId through updateTime in declaration order, but skips
             * memberFlagStr. It also omits every field declared after updateTime, including the
             * Str fields, favoritesId, productClassifyIdList, the coupon and commission price
             * bounds, otherType, userId, has_coupon, operation and the paging values. Two
             * instances can therefore print identically while differing in those fields. A new
             * field appears in the output only if it is added to this concatenation.
             */
            @Override
            public String toString() {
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

            public String getHas_coupon() {
                return has_coupon;
            }

            public void setHas_coupon(String has_coupon) {
                this.has_coupon = has_coupon;
            }

            public String getOperation() {
                return operation;
            }

            public void setOperation(String operation) {
                this.operation = operation;
            }

            public int getPage_no() {
                return page_no;
            }

            /**
             * Takes any int, including 0 or negatives; nothing here enforces the starting value of
             * 1.
             */
            public void setPage_no(int page_no) {
                this.page_no = page_no;
            }

            public String getPage_size() {
                return page_size;
            }

            /**
             * Stores the text without checking that it is numeric, so a value such as "" is kept
             * as given.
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
             * Returns the live list, so additions through it change this instance.
             */
            public List<String> getProductClassifyIdList() {
                return productClassifyIdList;
            }

            /**
             * Keeps the caller's reference. Passing null replaces the empty default, after which
             * getProductClassifyIdList returns null.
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

            public String getMemberFlagStr() {
                return memberFlagStr;
            }

            public void setMemberFlagStr(String memberFlagStr) {
                this.memberFlagStr = memberFlagStr;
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

            /**
             * Returns the live list rather than a copy.
             */
            public List<String> getProductSpuIds() {
                return productSpuIds;
            }

            /**
             * Keeps the caller's reference, so the caller and this instance see the same list from
             * then on.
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
         * One advert entry held as six Strings with no defaults, so each reads null until set.
         * advertUrl and unAdvertUrl are separate fields, and this class keeps no link between
         * them.
         */
        public static class TemplatecomponentAdvertListBean implements Serializable {

            private String advertCode;
            private String advertTitle;
            private String advertBgColor;
            private String advertUrl;
            private String unAdvertUrl;
            private String advertLink;

            /**
             * Prints all six fields in declaration order, each quoted, so a fresh instance gives
             * TemplatecomponentAdvertListBean{advertCode='null', ...} for every field. The
             * enclosing RetDataBean.toString embeds this text once for each list element.
             */
            @Override
            public String toString() {
                return "TemplatecomponentAdvertListBean{" +
                        "advertCode='" + advertCode + '\'' +
                        ", advertTitle='" + advertTitle + '\'' +
                        ", advertBgColor='" + advertBgColor + '\'' +
                        ", advertUrl='" + advertUrl + '\'' +
                        ", unAdvertUrl='" + unAdvertUrl + '\'' +
                        ", advertLink='" + advertLink + '\'' +
                        '}';
            }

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

            public String getAdvertUrl() {
                return advertUrl;
            }

            public void setAdvertUrl(String advertUrl) {
                this.advertUrl = advertUrl;
            }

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

        /**
         * A single String kept apart from productGroup. This class neither splits it nor matches
         * it against the productGroup value.
         */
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
         * Returns the live list, which is null when it was never set.
         */
        public List<TemplatecomponentAdvertListBean> getTemplatecomponentAdvertList() {
            return templatecomponentAdvertList;
        }

        /**
         * Keeps the caller's reference without copying, so later edits to the passed list show up
         * here.
         */
        public void setTemplatecomponentAdvertList(List<TemplatecomponentAdvertListBean> templatecomponentAdvertList) {
            this.templatecomponentAdvertList = templatecomponentAdvertList;
        }
    }
}
