/*
 * Holds the reply for an order list: the envelope fields plus a list of RetDataBean rows, each
 * describing one order with its price, status and commission details. Apart from the list, every
 * field is a String set only through its setter. Nothing here validates, parses or derives values,
 * so rows keep exactly what was assigned. Compared with OrderRetrieveBean's rows, these add three
 * commission fields after the same six order fields.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 普通（淘宝/京东/拼多多）订单列表的返回数据
 */
public class OrdinaryOrderEntity implements Serializable {
    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * This envelope has the same fields as the other reply types in this package but is declared
     * separately, so code written against one envelope class cannot accept another.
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
     * Each row is one order. Serializable lets the whole reply, rows included, go through Java
     * serialization.
     */
    public static class RetDataBean implements Serializable {
        private String tradeId;
        /**
         * The raw order type is kept as text, and no set of types is fixed in this class.
         */
        private String orderType;
        private String orderStatusName;
        private String payPrice;
        private String createTime;
        private String itemImg;
        /**
         * preShareCommission, commissionStatus and commissionSettlementTime are independent
         * strings. Nothing here enforces that a settlement time exists only for a given status, so
         * display code has to tolerate any of them being null.
         */
        private String preShareCommission;
        private String commissionStatus;
        private String commissionSettlementTime;

        public String getTradeId() {
            return tradeId;
        }

        public void setTradeId(String tradeId) {
            this.tradeId = tradeId;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getItemImg() {
            return itemImg;
        }

        public void setItemImg(String itemImg) {
            this.itemImg = itemImg;
        }

        public String getPreShareCommission() {
            return preShareCommission;
        }

        public void setPreShareCommission(String preShareCommission) {
            this.preShareCommission = preShareCommission;
        }

        public String getCommissionStatus() {
            return commissionStatus;
        }

        public void setCommissionStatus(String commissionStatus) {
            this.commissionStatus = commissionStatus;
        }

        public String getCommissionSettlementTime() {
            return commissionSettlementTime;
        }

        public void setCommissionSettlementTime(String commissionSettlementTime) {
            this.commissionSettlementTime = commissionSettlementTime;
        }
    }
}
