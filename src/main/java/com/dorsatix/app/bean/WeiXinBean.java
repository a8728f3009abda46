/*
 * Holds the payment parameters returned after an order is placed: the five-String envelope and a
 * list of entries. Each entry carries either the WeChat request fields or, for Alipay, a single
 * order string in result. No field names the payment method, so which fields are filled must be
 * known from the request that produced the reply, and the unfilled fields are null.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 下单后的支付参数：微信 PayReq 各字段，支付宝时为 result 订单串。
 */
public class WeiXinBean implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * This is null until set; check for null and for size before reading the first entry.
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
         * The fields from appid to sign correspond to the WeChat PayReq members appId, partnerId,
         * prepayId, packageValue, nonceStr, timeStamp and sign. Their names and casing differ, so
         * each one is copied across by hand.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a reserved word in Java and cannot name a field, so this field holds that
         * value under another name.
         */
        private String packageStr;
        private String noncestr;
        private String timestamp;
        private String sign;
        /**
         * This field is the only one needed in the Alipay case, and it is read as one whole
         * string.
         */
        private String result;  // 支付宝 orderInfo

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageStr() {
            return packageStr;
        }

        public void setPackageStr(String packageStr) {
            this.packageStr = packageStr;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
