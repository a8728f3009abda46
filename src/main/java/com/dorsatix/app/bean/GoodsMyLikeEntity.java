/*
 * Holds one server reply for the user's list of liked products. It adds two local flags to each
 * RetDataBean, which an edit screen uses to show check boxes and mark entries for deletion. Reply
 * fields are strings and are stored as given. The two flags start false and change only through
 * their setters.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的喜欢列表.
 */
public class GoodsMyLikeEntity implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null until set. A delete pass over the selected entries must handle a null list.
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

        private String productId;
        private String productName;
        private String productType;  // 01 淘宝, 02 京东, 03 拼多多
        /**
         * productImages is a single String, not a list as in the other replies. Nothing here
         * splits it into several pictures.
         */
        private String productImages;
        /**
         * zkFinalPrice, ticketPrice and productProfit are text. Calculations on them need parsing,
         * and a null or malformed value throws at that point.
         */
        private String zkFinalPrice;
        private String ticketPrice;
        private String productProfit;
        /**
         * Turning showCheck off does not clear check. Leaving edit mode must reset check
         * separately, or a stale selection survives into the next edit.
         */
        private boolean showCheck;  // local: edit mode shows the check box
        private boolean check;  // local: selected for deletion

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getProductImages() {
            return productImages;
        }

        public void setProductImages(String productImages) {
            this.productImages = productImages;
        }

        public String getZkFinalPrice() {
            return zkFinalPrice;
        }

        public void setZkFinalPrice(String zkFinalPrice) {
            this.zkFinalPrice = zkFinalPrice;
        }

        public String getTicketPrice() {
            return ticketPrice;
        }

        public void setTicketPrice(String ticketPrice) {
            this.ticketPrice = ticketPrice;
        }

        public String getProductProfit() {
            return productProfit;
        }

        public void setProductProfit(String productProfit) {
            this.productProfit = productProfit;
        }

        public boolean isShowCheck() {
            return showCheck;
        }

        public void setShowCheck(boolean showCheck) {
            this.showCheck = showCheck;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
