/*
 * Models a response made of a code, a message and a list of ticket entries, each entry a plain
 * mutable bean with string fields plus one boolean flag. Values arrive only through setters or
 * whatever mapper fills the fields, and no method parses or checks them, so codes, amounts and
 * validity strings stay exactly as received. Unlike BaseEntity it is not Serializable.
 */
package com.dorsatix.app.bean;

import java.util.List;

public class DuiHuanQuanBean {

    private String retCode;
    private String retMsg;
    /**
     * Stays null until set, so an absent list and an empty list are two distinct states that a
     * reader has to handle.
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

    public List<RetDataBean> getRetData() {
        return retData;
    }

    public void setRetData(List<RetDataBean> retData) {
        this.retData = retData;
    }

    public static class RetDataBean {

        private String userExchangeTicketId;
        private String exchangeTicketCode;
        private String exchangeTicketGroupId;
        /**
         * Starts at "0" rather than null, so an entry whose amount is never supplied still yields
         * a parseable value; an explicit setExchangeTicketAmount(null) replaces that default.
         */
        private String exchangeTicketAmount ="0";
        /**
         * Start and end are independent strings; nothing here checks that one precedes the other
         * or that either follows any format.
         */
        private String exchangeTicketValidStart;
        private String exchangeTicketValidEnd;
        private String selTitleLingQuan;
        /**
         * Defaults to false. Its accessors are isSelLingQuan and setSelLingQuan, which under
         * JavaBeans naming describe a property called selLingQuan, so accessor-based and
         * field-based mapping see different names.
         */
        private boolean isSelLingQuan;

        public String getSelTitleLingQuan() {
            return selTitleLingQuan;
        }

        public void setSelTitleLingQuan(String selTitleLingQuan) {
            this.selTitleLingQuan = selTitleLingQuan;
        }

        public boolean isSelLingQuan() {
            return isSelLingQuan;
        }

        public void setSelLingQuan(boolean selLingQuan) {
            isSelLingQuan = selLingQuan;
        }

        public String getUserExchangeTicketId() {
            return userExchangeTicketId;
        }

        public void setUserExchangeTicketId(String userExchangeTicketId) {
            this.userExchangeTicketId = userExchangeTicketId;
        }

        public String getExchangeTicketCode() {
            return exchangeTicketCode;
        }

        public void setExchangeTicketCode(String exchangeTicketCode) {
            this.exchangeTicketCode = exchangeTicketCode;
        }

        public String getExchangeTicketGroupId() {
            return exchangeTicketGroupId;
        }

        public void setExchangeTicketGroupId(String exchangeTicketGroupId) {
            this.exchangeTicketGroupId = exchangeTicketGroupId;
        }

        public String getExchangeTicketAmount() {
            return exchangeTicketAmount;
        }

        public void setExchangeTicketAmount(String exchangeTicketAmount) {
            this.exchangeTicketAmount = exchangeTicketAmount;
        }

        public String getExchangeTicketValidStart() {
            return exchangeTicketValidStart;
        }

        public void setExchangeTicketValidStart(String exchangeTicketValidStart) {
            this.exchangeTicketValidStart = exchangeTicketValidStart;
        }

        public String getExchangeTicketValidEnd() {
            return exchangeTicketValidEnd;
        }

        public void setExchangeTicketValidEnd(String exchangeTicketValidEnd) {
            this.exchangeTicketValidEnd = exchangeTicketValidEnd;
        }
    }
}
