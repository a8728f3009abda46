/*
 * Holds the wallet balance response: header strings and a retData list whose entries carry three
 * amounts as text.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 钱包余额。
 */
public class ZYBalanceEntity implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * May be null or empty; read the first entry only after checking.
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
     * The three amounts are Strings, and the class does not relate them to one another. Any sum or
     * difference a caller shows must parse each one first; for example, new
     * BigDecimal("12.50").add(new BigDecimal("3.00")) gives exactly 15.50, where doubles can
     * drift. A null amount makes new BigDecimal throw NullPointerException, so check for null
     * first.
     */
    public static class RetDataBean implements Serializable {
        private String accountBalance;  // 可用余额
        private String cashAmount;  // 已提现
        private String incomeTotal;  // 累计到账

        public String getAccountBalance() {
            return accountBalance;
        }

        public void setAccountBalance(String accountBalance) {
            this.accountBalance = accountBalance;
        }

        public String getCashAmount() {
            return cashAmount;
        }

        public void setCashAmount(String cashAmount) {
            this.cashAmount = cashAmount;
        }

        public String getIncomeTotal() {
            return incomeTotal;
        }

        public void setIncomeTotal(String incomeTotal) {
            this.incomeTotal = incomeTotal;
        }
    }
}
