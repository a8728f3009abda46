/*
 * Holds one response as plain mutable state: five String header values and a list of RetDataBean
 * rows, each row holding seven Strings and one list of Strings. Nothing is computed or validated.
 * Every getter returns what the matching setter last stored, or null before any set. Both classes
 * implement Serializable, so an instance together with its list and rows can be written by Java
 * object serialization as one graph.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 蜜圈精品推荐 / 爆款列表的返回数据
 */
public class MQJPTJianEntity implements Serializable {
    private String retCode;
    private String retMsg;
    private String cmd;
    /**
     * Counts arrive as text here, so a caller that needs a number must parse it. Integer.parseInt
     * throws NumberFormatException on null or on text such as "12.0".
     */
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null until setRetData runs, so iterating it unguarded on a fresh instance throws
     * NullPointerException.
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

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getRetData.
     */
    public void setRetData(List<RetDataBean> retData) {
        this.retData = retData;
    }

    /**
     * Static, so rows can be created without an outer instance. It is Serializable because
     * serializing the outer object also serializes each list element, and a non-serializable row
     * would make writeObject throw NotSerializableException.
     */
    public static class RetDataBean implements Serializable {
        private String goodsId;
        private String goodsName;
        private String copyRemark;
        private String saleCount;
        private String lastPrice;
        private String imgUrl;
        /**
         * The row serializes only if the list instance it holds does; this is true for ArrayList.
         */
        private List<String> imgList;
        private String commission;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getCopyRemark() {
            return copyRemark;
        }

        public void setCopyRemark(String copyRemark) {
            this.copyRemark = copyRemark;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(String saleCount) {
            this.saleCount = saleCount;
        }

        public String getLastPrice() {
            return lastPrice;
        }

        public void setLastPrice(String lastPrice) {
            this.lastPrice = lastPrice;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }
    }
}
