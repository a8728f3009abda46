/*
 * Holds one response in the envelope shape shared by several beans here: status fields retCode and
 * retMsg, cmd, a count and a service time, all kept as Strings, plus a list of RetDataBean rows.
 * It has no logic, and every method only reads or writes one field.
 */
package com.dorsatix.app.bean;

import java.util.List;

public class LiYouBean {

    private String retCode;
    private String retMsg;
    private String cmd;
    /**
     * Held as a String, not a number, so a caller that needs the count must parse it and handle
     * null or non-numeric text.
     */
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null until setRetData is called; the getter returns this same list reference, so changes
     * made through it show up here.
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
     * One row of retData. subsidy_way and tpwd start as empty strings, so an unset value reads as
     * "" rather than null; the other four fields start null.
     */
    public static class RetDataBean {
        private String subsidy_way="";
        private String tpwd="";
        private String trueFalse;
        private String msgInfo;
        private String active_id;
        private String send_url;

        public String getSubsidy_way() {
            return subsidy_way;
        }

        public void setSubsidy_way(String subsidy_way) {
            this.subsidy_way = subsidy_way;
        }

        public String getTpwd() {
            return tpwd;
        }

        public void setTpwd(String tpwd) {
            this.tpwd = tpwd;
        }

        public String getTrueFalse() {
            return trueFalse;
        }

        public void setTrueFalse(String trueFalse) {
            this.trueFalse = trueFalse;
        }

        public String getMsgInfo() {
            return msgInfo;
        }

        public void setMsgInfo(String msgInfo) {
            this.msgInfo = msgInfo;
        }

        public String getActive_id() {
            return active_id;
        }

        public void setActive_id(String active_id) {
            this.active_id = active_id;
        }

        public String getSend_url() {
            return send_url;
        }

        public void setSend_url(String send_url) {
            this.send_url = send_url;
        }
    }
}
