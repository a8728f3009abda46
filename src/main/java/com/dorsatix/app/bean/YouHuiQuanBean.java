/*
 * Holds a coupon list response with only retCode, retMsg and a list of RetDataBean coupons,
 * without the cmd, count and time fields of the other envelopes. Each coupon row pairs coupon
 * values such as condition and amount with a boolean flag and a String title, selTitleLingQuan.
 * toString on the outer class prints the list, which calls each row's toString in turn.
 */
package com.dorsatix.app.bean;

import java.util.List;

/**
 * 会员优惠券领取列表
 */
public class YouHuiQuanBean {

    private String retCode;
    private String retMsg;
    private List<RetDataBean> retData;

    /**
     * Concatenating retData goes through List.toString, so each row is printed with
     * RetDataBean.toString; a null list prints as "null".
     */
    @Override
    public String toString() {
        return "YouHuiQuanBean{" +
                "retCode='" + retCode + '\'' +
                ", retMsg='" + retMsg + '\'' +
                ", retData=" + retData +
                '}';
    }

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
        /**
         * The only list field in a row. It starts null, unlike the String fields, so check for
         * null before iterating.
         */
        private List<String> spuIdStringList;
        private String couponGroupId="";  //优惠券id
        private String couponAlias="";    //优惠券类型名称
        /**
         * Threshold and discount are kept as text. conditionAmount starts as "" and couponAmount
         * as "0", so an unset discount parses as zero while an unset threshold does not parse at
         * all.
         */
        private String conditionAmount="";//优惠券的条件 满多少
        private String couponAmount="0";  //减多少
        private String effectRule="";   //生效的方式
        private String effectDate=""; //优惠券生效时间  具体时间
        private String invalidRule=""; //结束的限制
        private String invalidDate="";
        private String invalidDayNum="";
        private String activityApply="";
        private String couponRangeWay="";
        private String couponValidEnd="";
        private String userCouponId="";
        /**
         * Starts null, unlike the other String fields, which start as "".
         */
        private String selTitleLingQuan;
        /**
         * Defaults to false and is exposed as the bean property selLingQuan through isSelLingQuan
         * and setSelLingQuan.
         */
        private boolean isSelLingQuan;   //是否选择领取


        /**
         * Returns the stored list itself, so changes made through it change this row.
         */
        public List<String> getSpuIdStringList() {
            return spuIdStringList;
        }

        public void setSpuIdStringList(List<String> spuIdStringList) {
            this.spuIdStringList = spuIdStringList;
        }

        public String getCouponValidEnd() {
            return couponValidEnd;
        }

        public void setCouponValidEnd(String couponValidEnd) {
            this.couponValidEnd = couponValidEnd;
        }

        public String getSelTitleLingQuan() {
            return selTitleLingQuan;
        }

        public void setSelTitleLingQuan(String selTitleLingQuan) {
            this.selTitleLingQuan = selTitleLingQuan;
        }

        public String getUserCouponId() {
            return userCouponId;
        }

        public void setUserCouponId(String userCouponId) {
            this.userCouponId = userCouponId;
        }

        /**
         * Prints the eleven String fields from couponGroupId to couponRangeWay plus the boolean.
         * spuIdStringList, couponValidEnd, userCouponId and selTitleLingQuan are not included, so
         * log output shows nothing of them.
         */
        @Override
        public String toString() {
            return "RetDataBean{" +
                    "couponGroupId='" + couponGroupId + '\'' +
                    ", couponAlias='" + couponAlias + '\'' +
                    ", conditionAmount='" + conditionAmount + '\'' +
                    ", couponAmount='" + couponAmount + '\'' +
                    ", effectRule='" + effectRule + '\'' +
                    ", effectDate='" + effectDate + '\'' +
                    ", invalidRule='" + invalidRule + '\'' +
                    ", invalidDate='" + invalidDate + '\'' +
                    ", invalidDayNum='" + invalidDayNum + '\'' +
                    ", activityApply='" + activityApply + '\'' +
                    ", couponRangeWay='" + couponRangeWay + '\'' +
                    ", isSelLingQuan=" + isSelLingQuan +
                    '}';
        }

        public boolean isSelLingQuan() {
            return isSelLingQuan;

        }

        /**
         * Only changes the flag; nothing else in the row reacts to it, so any rule about which
         * coupons may be selected lives in the caller.
         */
        public void setSelLingQuan(boolean selLingQuan) {
            isSelLingQuan = selLingQuan;
        }

        public String getCouponGroupId() {
            return couponGroupId;
        }

        public void setCouponGroupId(String couponGroupId) {
            this.couponGroupId = couponGroupId;
        }

        public String getCouponAlias() {
            return couponAlias;
        }

        public void setCouponAlias(String couponAlias) {
            this.couponAlias = couponAlias;
        }

        public String getConditionAmount() {
            return conditionAmount;
        }

        public void setConditionAmount(String conditionAmount) {
            this.conditionAmount = conditionAmount;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getEffectRule() {
            return effectRule;
        }

        public void setEffectRule(String effectRule) {
            this.effectRule = effectRule;
        }

        public String getEffectDate() {
            return effectDate;
        }

        public void setEffectDate(String effectDate) {
            this.effectDate = effectDate;
        }

        public String getInvalidRule() {
            return invalidRule;
        }

        public void setInvalidRule(String invalidRule) {
            this.invalidRule = invalidRule;
        }

        public String getInvalidDate() {
            return invalidDate;
        }

        public void setInvalidDate(String invalidDate) {
            this.invalidDate = invalidDate;
        }

        public String getInvalidDayNum() {
            return invalidDayNum;
        }

        public void setInvalidDayNum(String invalidDayNum) {
            this.invalidDayNum = invalidDayNum;
        }

        public String getActivityApply() {
            return activityApply;
        }

        public void setActivityApply(String activityApply) {
            this.activityApply = activityApply;
        }

        public String getCouponRangeWay() {
            return couponRangeWay;
        }

        public void setCouponRangeWay(String couponRangeWay) {
            this.couponRangeWay = couponRangeWay;
        }


    }
}
