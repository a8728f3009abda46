/*
 * Models the reply for the launch-page and home pop-up ads as the common envelope of five String
 * fields plus a list of ad entries. No accessor checks anything. Code that reads an entry must
 * first check that retData is non-null and non-empty, because get(0) on an empty list throws
 * IndexOutOfBoundsException.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 启动页 / 首页弹窗广告 (getHomeAdv)。retData 为广告列表，只读第一条。
 */
public class StartUpEntity implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * This is null until setRetData runs, and the setter stores the given list as is, without
     * copying it.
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
     * Each entry holds two Strings with no URL validation, so an empty or malformed value passes
     * straight to whatever loads the image or follows the link.
     */
    public static class RetDataBean implements Serializable {
        private String advertUrl;  // 广告图片地址
        private String advertLink;  // 点击跳转链接

        public String getAdvertUrl() {
            return advertUrl;
        }

        public void setAdvertUrl(String advertUrl) {
            this.advertUrl = advertUrl;
        }

        public String getAdvertLink() {
            return advertLink;
        }

        public void setAdvertLink(String advertLink) {
            this.advertLink = advertLink;
        }
    }
}
