/*
 * Carries a shop-profile reply: the shared envelope of retCode, retMsg, cmd, totalDataCount and
 * serviceTime, all Strings, plus retData, a list of shop records with an id, name, logo, QR code
 * and short link. The accessors only assign and return, so callers read status from retCode
 * themselves. They must also guard against retData being null or empty before indexing into it.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺资料 (getShopDate / getAddShop)。RetDataBean 作为 Serializable 传给 DianPuNameSettingActivity。
 */
public class ShopDateEntity implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * getRetData.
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
     * This record is Serializable and all of its fields are Strings, so a single record can go
     * through Java serialization on its own, without the outer reply.
     */
    public static class RetDataBean implements Serializable {
        /**
         * shopId is a String, so identity checks need equals, not ==.
         */
        private String shopId;
        private String shopName;
        private String shopLogo;
        private String shopQrCode;
        private String shopShortUrl;

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public String getShopQrCode() {
            return shopQrCode;
        }

        public void setShopQrCode(String shopQrCode) {
            this.shopQrCode = shopQrCode;
        }

        public String getShopShortUrl() {
            return shopShortUrl;
        }

        public void setShopShortUrl(String shopShortUrl) {
            this.shopShortUrl = shopShortUrl;
        }
    }
}
