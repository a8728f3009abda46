/*
 * Holds a reply made of plain text fields with getters and setters: a status code and message, a
 * command name, a count and a server time, plus a list of RetDataBean entries. Each entry carries
 * an index template, a self template and an empty-shop links value. Nothing is checked or
 * converted, so every value, the count included, stays text, and any of them is null until set.
 */
package com.dorsatix.app.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 / 自营页模板与店铺空态链接配置 (getHomeType)。
 */
public class TypeBean implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    /**
     * A count kept as text, so callers that need a number must parse it and cope with null or
     * non-numeric values.
     */
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null until set; getRetData hands back this same list, not a copy, so changes made through
     * the returned list show here.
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
     * Must itself be Serializable: serializing a TypeBean walks into this list, and a list element
     * that is not Serializable would raise NotSerializableException.
     */
    public static class RetDataBean implements Serializable {
        private String indexTemplate;
        private String selfTemplate;
        private String noProductLinks;

        public String getIndexTemplate() {
            return indexTemplate;
        }

        public void setIndexTemplate(String indexTemplate) {
            this.indexTemplate = indexTemplate;
        }

        public String getSelfTemplate() {
            return selfTemplate;
        }

        public void setSelfTemplate(String selfTemplate) {
            this.selfTemplate = selfTemplate;
        }

        public String getNoProductLinks() {
            return noProductLinks;
        }

        public void setNoProductLinks(String noProductLinks) {
            this.noProductLinks = noProductLinks;
        }
    }
}
