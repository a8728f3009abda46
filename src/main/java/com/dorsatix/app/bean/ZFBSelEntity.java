/*
 * Holds the user's stored Alipay details: the usual header strings plus a retData list of entries,
 * each with a user id, a real name and an account. Per the existing note, only the nested entry is
 * handed between pages, not the outer wrapper, so the entry class has to be Serializable on its
 * own.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户支付宝信息。RetDataBean 以 "ZFBSelEntity" 为 key 作为 Serializable 传给提现页与修改页。
 */
public class ZFBSelEntity implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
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
     * Because the entry is passed by itself, any field type added to it must also be Serializable,
     * or serialization throws NotSerializableException. No serialVersionUID is declared, so the
     * JVM computes one from the class shape, and adding or removing a field makes objects written
     * with the old shape unreadable.
     */
    public static class RetDataBean implements Serializable {
        private String userId;
        private String realName;
        /**
         * Account text as returned; no format check happens here.
         */
        private String alipayAccount;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getAlipayAccount() {
            return alipayAccount;
        }

        public void setAlipayAccount(String alipayAccount) {
            this.alipayAccount = alipayAccount;
        }
    }
}
