/*
 * Holds one response as five String header values plus a list of RetDataBean rows, each row with
 * five Strings. Values are only stored and returned; none is parsed or derived from another.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的粉丝数量的返回数据
 */
public class MyFansNumEntity implements Serializable {
    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null until setRetData is called, and then holds the very list the caller passed.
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
     * Static nested and Serializable, so rows serialize along with the outer object's list.
     */
    public static class RetDataBean implements Serializable {
        /**
         * The three counts are independent texts; nothing here relates one to another or checks
         * that any is numeric.
         */
        private String fansTotal;
        private String invitefansNum;
        private String secondinvitefansNum;
        /**
         * Two separate Strings with nothing keeping them in step. Setting one leaves the other at
         * its old value, or null.
         */
        private String wechatId;
        private String wechatIdShow;

        public String getFansTotal() {
            return fansTotal;
        }

        public void setFansTotal(String fansTotal) {
            this.fansTotal = fansTotal;
        }

        public String getInvitefansNum() {
            return invitefansNum;
        }

        public void setInvitefansNum(String invitefansNum) {
            this.invitefansNum = invitefansNum;
        }

        public String getSecondinvitefansNum() {
            return secondinvitefansNum;
        }

        public void setSecondinvitefansNum(String secondinvitefansNum) {
            this.secondinvitefansNum = secondinvitefansNum;
        }

        public String getWechatId() {
            return wechatId;
        }

        public void setWechatId(String wechatId) {
            this.wechatId = wechatId;
        }

        public String getWechatIdShow() {
            return wechatIdShow;
        }

        public void setWechatIdShow(String wechatIdShow) {
            this.wechatIdShow = wechatIdShow;
        }
    }
}
