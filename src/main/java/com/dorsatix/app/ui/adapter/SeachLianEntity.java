/*
 * Serializable holder for a search-suggestion reply. It has a status envelope (code, message,
 * command, total count and server time, all kept as strings) and a list of entries, each holding
 * one keyword. Plain getters and setters are its only behaviour.
 */
package com.dorsatix.app.ui.adapter;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索联想词 (getSeachLian)。
 */
public class SeachLianEntity implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Has no default, so it stays null until set and callers must check it before iterating.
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
     * One suggestion whose only field is the keyword kw. It is Serializable too, so the whole
     * retData list can be serialized with the outer object.
     */
    public static class RetDataBean implements Serializable {
        private String kw;

        public String getKw() {
            return kw;
        }

        public void setKw(String kw) {
            this.kw = kw;
        }
    }
}
