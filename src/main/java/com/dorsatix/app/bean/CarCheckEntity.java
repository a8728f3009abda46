/*
 * Maps the server's answer to a cart check made before settlement: an envelope of strings around a
 * list of entries. Each entry carries a result code, a message and the products whose state
 * changed. Every value, prices and counts included, is a String, so callers compare the code as
 * text and parse numbers themselves.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 结算前的购物车校验. The first retData entry's code is "0000" when the order can be placed;
 * otherwise its message explains why and info lists the changed products.
 */
public class CarCheckEntity implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null when the response has no retData key; a caller that reads the first entry must also
     * handle an empty list.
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
     * One check result; the rule in the class comment reads only the first of these.
     */
    public static class RetDataBean implements Serializable {

        /**
         * A String, so a test against "0000" is a text match, and "0" does not equal it.
         */
        private String code;
        private String message;
        /**
         * Null when the key is absent; each entry is matched to a cart line through its skuId.
         */
        private List<InfoBean> info;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        /**
         * Current state of one product; skuId matches a cart line's productId.
         */
        public static class InfoBean implements Serializable {

            private String skuId;
            private String spuTitle;
            private String skuProperty;
            private String mainImgUrl;
            /**
             * Price and saving are text; parse them before any arithmetic or comparison.
             */
            private String sellPrice;
            private String saveMoney;
            /**
             * status is text too; this class gives its values no meaning.
             */
            private String status;
            /**
             * number is text like the other fields, so it must be parsed before it is compared
             * with a cart line's number.
             */
            private String number;

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public String getSpuTitle() {
                return spuTitle;
            }

            public void setSpuTitle(String spuTitle) {
                this.spuTitle = spuTitle;
            }

            public String getSkuProperty() {
                return skuProperty;
            }

            public void setSkuProperty(String skuProperty) {
                this.skuProperty = skuProperty;
            }

            public String getMainImgUrl() {
                return mainImgUrl;
            }

            public void setMainImgUrl(String mainImgUrl) {
                this.mainImgUrl = mainImgUrl;
            }

            public String getSellPrice() {
                return sellPrice;
            }

            public void setSellPrice(String sellPrice) {
                this.sellPrice = sellPrice;
            }

            public String getSaveMoney() {
                return saveMoney;
            }

            public void setSaveMoney(String saveMoney) {
                this.saveMoney = saveMoney;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }
        }
    }
}
