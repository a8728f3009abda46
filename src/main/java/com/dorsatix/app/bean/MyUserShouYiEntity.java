/*
 * Holds one response as five String header values plus a list of RetDataBean rows, each row
 * holding four Strings. The classes only store and return values; no value is computed from
 * another.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的收益的返回数据
 */
public class MyUserShouYiEntity implements Serializable {
    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null until setRetData runs; the setter keeps the caller's list reference.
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
     * Static nested and Serializable, so each row is written along with the outer list.
     */
    public static class RetDataBean implements Serializable {
        /**
         * Money held as text. For arithmetic, new BigDecimal("0.10").add(new BigDecimal("0.20"))
         * gives exactly 0.30, while the same sum in double gives 0.30000000000000004.
         */
        private String accountBalance;
        /**
         * The three period values are independent texts; nothing here checks that they relate to
         * each other or to the balance.
         */
        private String todayTotalPre;
        private String thisMonthPre;
        private String lastMonthPre;

        public String getAccountBalance() {
            return accountBalance;
        }

        public void setAccountBalance(String accountBalance) {
            this.accountBalance = accountBalance;
        }

        public String getTodayTotalPre() {
            return todayTotalPre;
        }

        public void setTodayTotalPre(String todayTotalPre) {
            this.todayTotalPre = todayTotalPre;
        }

        public String getThisMonthPre() {
            return thisMonthPre;
        }

        public void setThisMonthPre(String thisMonthPre) {
            this.thisMonthPre = thisMonthPre;
        }

        public String getLastMonthPre() {
            return lastMonthPre;
        }

        public void setLastMonthPre(String lastMonthPre) {
            this.lastMonthPre = lastMonthPre;
        }
    }
}
