/*
 * Holds a template response in three levels: the shared envelope, a list of RetDataBean entries
 * each with a templateId, and under each entry a list of TemplateComponentFrontListBean
 * components. Every level has plain fields with getters and setters, no checks and no defaults, so
 * every String and list reads null until set. A caller walks retData, then each entry's component
 * list, and reads the component fields, checking for null at each list.
 */
package com.dorsatix.app.bean;

import java.util.List;

/**
 * 专题的bean类
 */
public class ZhuanTiBean {

    private String retCode;
    private String retMsg;
    private String cmd;
    /**
     * The count is text, so parse it and expect null when it is unset.
     */
    private String totalDataCount;
    private String serviceTime;
    /**
     * The first list level. It is null until setRetData is called, and the getter returns the same
     * reference, so edits made through it change this response.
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

    public static class RetDataBean {

        /**
         * Also present on each component; the two copies are separate fields, and nothing here
         * keeps them equal.
         */
        private String templateId;
        /**
         * The second list level; it may be null even when the entry itself is present.
         */
        private List<TemplateComponentFrontListBean> templateComponentFrontList;

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public List<TemplateComponentFrontListBean> getTemplateComponentFrontList() {
            return templateComponentFrontList;
        }

        /**
         * Replaces the whole component list; passing null clears it.
         */
        public void setTemplateComponentFrontList(List<TemplateComponentFrontListBean> templateComponentFrontList) {
            this.templateComponentFrontList = templateComponentFrontList;
        }

        /**
         * One component of a template: 19 String fields with matching accessors. Nothing ties the
         * fields together, and none is validated or converted, so colors, links, numbers and flags
         * all stay as the raw text they were set to.
         */
        public static class TemplateComponentFrontListBean {

            private String componentId;
            /**
             * Repeats the field of the enclosing RetDataBean; nothing copies one into the other.
             */
            private String templateId;
            private String componentCode;
            /**
             * Colors are kept as text, and nothing here checks their format before use.
             */
            private String componentBgColor;
            private String componentBgImage;
            private String componentBgLink;
            private String componentWordColor;
            /**
             * Display and style are text values; any mapping of them to behavior happens outside
             * this class.
             */
            private String componentDisplay;
            private String componentStyle;
            /**
             * Text, not an int, so sorting components by it compares strings: "10" sorts before
             * "9" unless the caller parses it first.
             */
            private String componentNo;
            /**
             * A single String despite the plural name; any splitting into separate IDs is left to
             * the caller.
             */
            private String productGroupIds;
            private String componentContent;
            private String title;
            private String keyWord;
            /**
             * Typed as String, not List, and holds whatever text was set.
             */
            private String templatecomponentAdvertList;
            private String oneLevel;
            private String navigationCaption;
            private String searchTag;
            /**
             * Also a single String, which getProductGroup returns as set, or null.
             */
            private String productGroup;

            /**
             * Each getter returns the field as stored, with no fallback, so any of them can return
             * null.
             */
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

            public String getTemplatecomponentAdvertList() {
                return templatecomponentAdvertList;
            }

            public void setTemplatecomponentAdvertList(String templatecomponentAdvertList) {
                this.templatecomponentAdvertList = templatecomponentAdvertList;
            }

            public String getOneLevel() {
                return oneLevel;
            }

            public void setOneLevel(String oneLevel) {
                this.oneLevel = oneLevel;
            }

            public String getNavigationCaption() {
                return navigationCaption;
            }

            public void setNavigationCaption(String navigationCaption) {
                this.navigationCaption = navigationCaption;
            }

            public String getSearchTag() {
                return searchTag;
            }

            public void setSearchTag(String searchTag) {
                this.searchTag = searchTag;
            }

            public String getProductGroup() {
                return productGroup;
            }

            public void setProductGroup(String productGroup) {
                this.productGroup = productGroup;
            }
        }
    }
}
