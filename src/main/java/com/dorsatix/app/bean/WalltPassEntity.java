/*
 * Serves the wallet payment-password replies (whether a password is set, whether a check passed,
 * and whether a change succeeded) with one shape. That shape is five String envelope fields plus a
 * list of entries whose status fields are two-digit String codes. Nothing here assigns defaults,
 * so any field a given reply does not carry stays null.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 钱包交易密码：是否已设置 / 校验 / 设置与修改的结果。
 */
public class WalltPassEntity implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * This is null until set; read entries only after checking for null and size.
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
        private String passStatus;  // "01" 已设置
        /**
         * The codes are compared as text, so "01" and "1" differ, and equals("01") fails on both
         * "1" and null.
         */
        private String checkStatus;  // "01" 正确 "02" 错误
        /**
         * This count is held as text. Integer.parseInt("3") gives 3, but null or empty input
         * throws NumberFormatException.
         */
        private String errorCount;
        private String editStatus;  // "01" 成功
        /**
         * message is a free-form String, separate from the envelope's retMsg.
         */
        private String message;

        public String getPassStatus() {
            return passStatus;
        }

        public void setPassStatus(String passStatus) {
            this.passStatus = passStatus;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public String getErrorCount() {
            return errorCount;
        }

        public void setErrorCount(String errorCount) {
            this.errorCount = errorCount;
        }

        public String getEditStatus() {
            return editStatus;
        }

        public void setEditStatus(String editStatus) {
            this.editStatus = editStatus;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
