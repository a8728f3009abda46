/*
 * Carries responses whose rows use one RetDataBean type for both a pId and three link Strings.
 * Nothing here ties which fields are filled together, so a reader checks each one it needs for
 * null.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 京东/拼多多推广位 (pId) and 转链 results.
 */
public class JdShowEntity implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null until set. The setter keeps the caller's list reference.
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
         * Kept as pId, read and written through getpId and setpId.
         */
        private String pId;
        /**
         * clickUrl, mobileUrl and appMobileUrl are independent Strings. No fallback from one to
         * another happens here.
         */
        private String clickUrl;
        private String mobileUrl;
        private String appMobileUrl;

        /**
         * The lowercase letter after "get" makes JavaBeans introspection derive the property name
         * pId. A conventional getPId would derive "PId", because Introspector.decapitalize leaves
         * names whose first two letters are uppercase unchanged.
         */
        public String getpId() {
            return pId;
        }

        public void setpId(String pId) {
            this.pId = pId;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }

        public String getMobileUrl() {
            return mobileUrl;
        }

        public void setMobileUrl(String mobileUrl) {
            this.mobileUrl = mobileUrl;
        }

        public String getAppMobileUrl() {
            return appMobileUrl;
        }

        public void setAppMobileUrl(String appMobileUrl) {
            this.appMobileUrl = appMobileUrl;
        }
    }
}
