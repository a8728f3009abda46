/*
 * Holds a login response: the same status envelope as the other beans, but with serviceTime as a
 * long, plus a list of RetDataBean user records. Both the outer class and RetDataBean implement
 * Serializable, so an instance, its list and its records can go through Java serialization
 * together. Neither declares a serialVersionUID, so the runtime derives one from the class shape,
 * and any field change alters it.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 登录返回的参数
 */
public class LoginEntity implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    /**
     * A long, so it reads 0 when never set, unlike the String serviceTime in the sibling beans.
     */
    private long serviceTime;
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

    public long getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
    }

    public List<RetDataBean> getRetData() {
        return retData;
    }

    public void setRetData(List<RetDataBean> retData) {
        this.retData = retData;
    }

    /**
     * A user record with 25 public String fields and no accessors; callers read and write the
     * fields directly. Each starts as "", so a field that is never assigned reads as empty, not
     * null.
     */
    public static class RetDataBean implements Serializable {
        public String userId="";
        public String userPhone="";
        public String invatationCode="";
        public String tenantId="";
        public String unionId="";
        public String birthday="";
        public String sex="";
        public String nickName="";
        public String levelUpStatus="";
        public String email="";
        public String headerImgUrl="";
        public String signature="";
        public String userType="";
        public String token="";
        public String message="";
        public String weight="";
        public String memberName="";
        public String invatationLink="";
        public String relationId="";
        public String walletId="";
        public String android="";
        public String isFirstRegister="";
        public String jdPid="";   //用户的京东口袋帐号
        public String pddPid="";  //用户的拼多多推广位ID
        public String shopId="";

        /**
         * Prints the 22 fields from userId to isFirstRegister in declaration order; jdPid, pddPid
         * and shopId are left out of the output.
         */
        @Override
        public String toString() {
            return "RetDataBean{" +
                    "userId='" + userId + '\'' +
                    ", userPhone='" + userPhone + '\'' +
                    ", invatationCode='" + invatationCode + '\'' +
                    ", tenantId='" + tenantId + '\'' +
                    ", unionId='" + unionId + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", sex='" + sex + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", levelUpStatus='" + levelUpStatus + '\'' +
                    ", email='" + email + '\'' +
                    ", headerImgUrl='" + headerImgUrl + '\'' +
                    ", signature='" + signature + '\'' +
                    ", userType='" + userType + '\'' +
                    ", token='" + token + '\'' +
                    ", message='" + message + '\'' +
                    ", weight='" + weight + '\'' +
                    ", memberName='" + memberName + '\'' +
                    ", invatationLink='" + invatationLink + '\'' +
                    ", relationId='" + relationId + '\'' +
                    ", walletId='" + walletId + '\'' +
                    ", android='" + android + '\'' +
                    ", isFirstRegister='" + isFirstRegister + '\'' +
                    '}';
        }
    }
}
