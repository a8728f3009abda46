/*
 * Holds the order submission result in three layers: the header strings, a retData list of result
 * entries, and inside each entry an order block with the order code and the amount to pay. Because
 * the whole object is serialized, each nested class down to OrderBean is Serializable, and
 * removing that from any one of them makes serializing the outer object fail.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 提交订单结果 (getZhiFuOk)。整个对象以 "qingqiu" 为 key 作为 Serializable 传给 PayActivity。
 */
public class ZhiFuBean implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * The class does not ensure an entry exists, so check for null and check the size before
     * reading the first one.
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
        private String code;  // "0000" 下单成功
        /**
         * Text that goes with code; it may be null.
         */
        private String message;
        /**
         * May be null, so check it before reading orderCode or payMoney.
         */
        private OrderBean order;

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

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public static class OrderBean implements Serializable {
            private String orderCode;
            /**
             * Amount as text: parse it with BigDecimal before any arithmetic or formatting, and
             * handle null.
             */
            private String payMoney;

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(String payMoney) {
                this.payMoney = payMoney;
            }
        }
    }
}
