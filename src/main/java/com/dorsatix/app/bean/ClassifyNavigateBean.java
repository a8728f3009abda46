/*
 * Holds one server reply for the category navigation list: a status header of plain strings and a
 * list of RetDataBean entries, one per navigation item. The class only stores values. Getters
 * return the very strings and list held, and setters replace them without copying or checks.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 分类导航的左侧列表.
 */
public class ClassifyNavigateBean implements Serializable {

    /**
     * retCode and retMsg are kept as text, so any status test has to compare strings, and a field
     * that was never set reads as null.
     */
    private String retCode;
    private String retMsg;
    private String cmd;
    /**
     * totalDataCount is text as well, so using it as a number needs parsing, and Integer.parseInt
     * throws NumberFormatException on null or non-digit input.
     */
    private String totalDataCount;
    private String serviceTime;
    /**
     * Java serialization of the reply also writes every element of this list, which is why
     * RetDataBean must implement Serializable too. The list object itself must be a serializable
     * implementation at run time.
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

        private String navigationId;
        private String navigationName;
        private String imageUrl;  // banner picture
        private String imageLink;  // h5 page the banner opens
        /**
         * Starts false on every new instance. Nothing here clears it on the other entries, so the
         * code that sets it must keep only one item selected.
         */
        private boolean showView;  // local: the selected entry

        public String getNavigationId() {
            return navigationId;
        }

        public void setNavigationId(String navigationId) {
            this.navigationId = navigationId;
        }

        public String getNavigationName() {
            return navigationName;
        }

        public void setNavigationName(String navigationName) {
            this.navigationName = navigationName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageLink() {
            return imageLink;
        }

        public void setImageLink(String imageLink) {
            this.imageLink = imageLink;
        }

        public boolean isShowView() {
            return showView;
        }

        public void setShowView(boolean showView) {
            this.showView = showView;
        }
    }
}
