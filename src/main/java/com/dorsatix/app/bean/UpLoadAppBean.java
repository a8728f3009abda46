/*
 * Holds the version-check reply: the five-String envelope plus a list of release entries with
 * version text, an update-mode code, release notes and a package address. Every value stays a
 * String, so comparing versions or acting on the mode is left to the caller.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 版本更新检查 (getUpLoadApp)。
 */
public class UpLoadAppBean implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * This is null until set; check for null or an empty list before reading an entry.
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
         * Compared as text with String.compareTo, "1.10.0" sorts before "1.9.0". Compare the
         * dot-separated parts as integers instead, so that 10 > 9 gives the right order.
         */
        private String version;  // 如 1.2.3
        /**
         * Codes other than the noted ones, including null, are given no meaning here, so a caller
         * that switches on this String needs a default branch.
         */
        private String isEnforce;  // "1" 强制更新 "2" 不提示
        private String vdepict;  // 更新说明
        private String path;  // 安装包地址

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getIsEnforce() {
            return isEnforce;
        }

        public void setIsEnforce(String isEnforce) {
            this.isEnforce = isEnforce;
        }

        public String getVdepict() {
            return vdepict;
        }

        public void setVdepict(String vdepict) {
            this.vdepict = vdepict;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
