/*
 * Holds one response as five String header values plus a list of RetDataBean rows, each row
 * holding eight Strings. The classes only store and return values. Sex and birthday are kept as
 * text with no format checked, and no field is derived from another.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 个人资料设置页的返回数据
 */
public class MyUseInFoSettingEntity implements Serializable {
    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null until setRetData runs; the setter keeps the caller's list reference rather than copying
     * it.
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
     * Serializable with every field a String, so a whole row can be written by Java serialization.
     * With no serialVersionUID declared, changing these fields changes the computed class
     * identity, and rows serialized earlier then fail to load.
     */
    public static class RetDataBean implements Serializable {
        private String userPicture;
        private String nickName;
        /**
         * Free text, not an enum, so any mapping to display labels compares strings and must
         * handle null for an unset value.
         */
        private String sex;
        /**
         * A date held as text. Parsing it with a pattern that does not match the stored form
         * throws ParseException with SimpleDateFormat, or DateTimeParseException with java.time.
         */
        private String birthdayString;
        private String invatationCode;
        private String receivingAddress;
        /**
         * Kept beside its Show companion with nothing syncing the two; each setter changes only
         * its own field.
         */
        private String wechatId;
        private String wechatIdShow;

        public String getUserPicture() {
            return userPicture;
        }

        public void setUserPicture(String userPicture) {
            this.userPicture = userPicture;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthdayString() {
            return birthdayString;
        }

        public void setBirthdayString(String birthdayString) {
            this.birthdayString = birthdayString;
        }

        public String getInvatationCode() {
            return invatationCode;
        }

        public void setInvatationCode(String invatationCode) {
            this.invatationCode = invatationCode;
        }

        public String getReceivingAddress() {
            return receivingAddress;
        }

        public void setReceivingAddress(String receivingAddress) {
            this.receivingAddress = receivingAddress;
        }

        public String getWechatId() {
            return wechatId;
        }

        public void setWechatId(String wechatId) {
            this.wechatId = wechatId;
        }

        public String getWechatIdShow() {
            return wechatIdShow;
        }

        public void setWechatIdShow(String wechatIdShow) {
            this.wechatIdShow = wechatIdShow;
        }
    }
}
