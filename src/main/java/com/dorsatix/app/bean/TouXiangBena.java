/*
 * Holds a yes-or-no reply in the usual envelope: five String fields and a list whose entries each
 * carry a single flag kept as text. The accessors only store and return values.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 能否重新获取微信头像 (getTouXiang)。
 */
public class TouXiangBena implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * This is null until set, so readers must check for null and for an empty list before reading
     * an entry.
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
         * Because the flag is a String, any test must compare text; "True" or null fails
         * equals("true").
         */
        private String trueOrFalse;  // "true" 可以获取（以字符串比较）

        /**
         * Despite the is-prefix, this returns the raw String and does no boolean conversion.
         */
        public String isTrueOrFalse() {
            return trueOrFalse;
        }

        public void setTrueOrFalse(String trueOrFalse) {
            this.trueOrFalse = trueOrFalse;
        }
    }
}
