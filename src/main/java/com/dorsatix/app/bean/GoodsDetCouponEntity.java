/*
 * Holds one server reply that carries the coupon or converted link for a product: the shared
 * string status header, plus RetDataBean entries with a full url, a short url and a tpwd. Values
 * are stored and returned exactly as given.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 淘宝商品的领券/转链结果.
 */
public class GoodsDetCouponEntity implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Declared as a list. Code that reads only the first element must handle a null or empty list,
     * because get(0) on an empty list throws IndexOutOfBoundsException.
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

        private String url;
        /**
         * url and shortUrl are independent fields. Nothing here derives one from the other or
         * fills one in when the other is missing.
         */
        private String shortUrl;
        private String tpwd;  // 淘口令

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getShortUrl() {
            return shortUrl;
        }

        public void setShortUrl(String shortUrl) {
            this.shortUrl = shortUrl;
        }

        public String getTpwd() {
            return tpwd;
        }

        public void setTpwd(String tpwd) {
            this.tpwd = tpwd;
        }
    }
}
