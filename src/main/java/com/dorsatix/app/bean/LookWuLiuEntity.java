/*
 * Carries shipping-tracking data in three levels: the envelope, one RetDataBean per shipment with
 * an order code, carrier texts and a list of steps, and the step beans themselves. Each step holds
 * a text and a time as Strings, plus two boolean display flags. All lists are null until set.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 物流信息的返回数据，每条记录带物流轨迹列表
 */
public class LookWuLiuEntity implements Serializable {
    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null until set. Each element describes one shipment with its own step list.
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
         * orderCode, courierCompany and carrierCode are independent Strings. None is looked up
         * from another here.
         */
        private String orderCode;
        private String courierCompany;
        private String carrierCode;
        /**
         * Null until setLogisticsDetailList runs, so check for null before iterating. The setter
         * keeps the caller's list, so reordering that list reorders the steps seen here.
         */
        private List<LogisticsDetailListBean> logisticsDetailList;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getCourierCompany() {
            return courierCompany;
        }

        public void setCourierCompany(String courierCompany) {
            this.courierCompany = courierCompany;
        }

        public String getCarrierCode() {
            return carrierCode;
        }

        public void setCarrierCode(String carrierCode) {
            this.carrierCode = carrierCode;
        }

        public List<LogisticsDetailListBean> getLogisticsDetailList() {
            return logisticsDetailList;
        }

        public void setLogisticsDetailList(List<LogisticsDetailListBean> logisticsDetailList) {
            this.logisticsDetailList = logisticsDetailList;
        }

        /**
         * One tracking step. Like every nested bean, it must be Serializable for the outer object
         * to serialize.
         */
        public static class LogisticsDetailListBean implements Serializable {
            private String context;
            /**
             * Unparsed text, so display or sorting uses exactly what was received.
             */
            private String time;
            /**
             * Primitive boolean, unlike the String fields, so it is never null and reads false
             * until setShowImageBG(true) is called.
             */
            private boolean showImageBG;
            /**
             * Also a primitive boolean that defaults to false. It is set separately from
             * showImageBG, and no rule links the two.
             */
            private boolean showLineVB;

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            /**
             * The getter uses the is-prefix that JavaBeans expects for a primitive boolean
             * property, so introspection reports the property showImageBG.
             */
            public boolean isShowImageBG() {
                return showImageBG;
            }

            public void setShowImageBG(boolean showImageBG) {
                this.showImageBG = showImageBG;
            }

            /**
             * The is-prefix getter makes introspection report the property showLineVB.
             */
            public boolean isShowLineVB() {
                return showLineVB;
            }

            public void setShowLineVB(boolean showLineVB) {
                this.showLineVB = showLineVB;
            }
        }
    }
}
