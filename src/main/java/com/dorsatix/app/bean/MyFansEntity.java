/*
 * Holds one response as five String header values plus a list of RetDataBean rows, each row
 * holding nine Strings. Every class here is Serializable and every field is a String, so a row
 * serializes with nothing else required. Values are stored and returned as given, and are null
 * until set.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的粉丝列表的返回数据；RetDataBean 会通过 Intent 传递
 */
public class MyFansEntity implements Serializable {
    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null until setRetData runs; the setter keeps the caller's list reference, not a copy.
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
     * It declares no serialVersionUID, so the JVM computes one from the class shape. Changing its
     * fields alters that value, and a row serialized before the change then fails to deserialize
     * with InvalidClassException.
     */
    public static class RetDataBean implements Serializable {
        /**
         * Kept as text like every other field. Equality checks between rows need equals, since ==
         * compares String references.
         */
        private String userId;
        private String nickName;
        /**
         * Counts such as this one are text, and comparing them as text orders "10" before "9", so
         * sorting needs numeric parsing first.
         */
        private String orderNumber;
        private String memberName;
        private String invacationNumber;
        /**
         * Held as given, with no formatting or masking done here.
         */
        private String userPhone;
        private String registerTime;
        private String headerImgUrl;
        private String ljOrder;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getInvacationNumber() {
            return invacationNumber;
        }

        public void setInvacationNumber(String invacationNumber) {
            this.invacationNumber = invacationNumber;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        public String getHeaderImgUrl() {
            return headerImgUrl;
        }

        public void setHeaderImgUrl(String headerImgUrl) {
            this.headerImgUrl = headerImgUrl;
        }

        public String getLjOrder() {
            return ljOrder;
        }

        public void setLjOrder(String ljOrder) {
            this.ljOrder = ljOrder;
        }
    }
}
