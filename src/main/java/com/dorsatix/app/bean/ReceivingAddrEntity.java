/*
 * Holds the envelope plus a list of address records. Each record has a recipient name and phone, a
 * combined area string, the detail address, a default marker and four region ids from province
 * down to town. Every value is a string and no method checks or combines them, so formatting a
 * full address or testing the default marker is left to callers. The record implements
 * Serializable, so a single address can travel alone, apart from the envelope.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表 / 默认地址 / 地址增删改的返回。RetDataBean 会作为 Serializable 放进 Intent 与 EventBus。
 */
public class ReceivingAddrEntity implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * May be null, empty or any length, so reading element 0 needs a null check and a size check
     * first.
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
     * Has only the implicit no-arg constructor, so instances are filled field by field through
     * setters.
     */
    public static class RetDataBean implements Serializable {
        private String receiveId;  // 收货地址编号
        private String receiveName;
        /**
         * Keeping the phone as text preserves leading zeros and a leading plus sign, which a
         * numeric type would lose.
         */
        private String receivePhone;
        private String locationArea;  // 省市区镇
        private String address;  // 详细地址
        /**
         * Compare with "1".equals(defaultFlag) rather than defaultFlag.equals("1"), because the
         * field may be null and the second form would throw.
         */
        private String defaultFlag;  // "1" 默认地址
        /**
         * The four region ids are separate strings with no link to locationArea. Changing one id
         * leaves the locationArea text untouched, so both must be set together to stay consistent.
         */
        private String provinceId;
        private String cityId;
        private String countryId;  // 区（县）
        private String townId;

        public String getReceiveId() {
            return receiveId;
        }

        public void setReceiveId(String receiveId) {
            this.receiveId = receiveId;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public void setReceiveName(String receiveName) {
            this.receiveName = receiveName;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public void setReceivePhone(String receivePhone) {
            this.receivePhone = receivePhone;
        }

        public String getLocationArea() {
            return locationArea;
        }

        public void setLocationArea(String locationArea) {
            this.locationArea = locationArea;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDefaultFlag() {
            return defaultFlag;
        }

        public void setDefaultFlag(String defaultFlag) {
            this.defaultFlag = defaultFlag;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCountryId() {
            return countryId;
        }

        public void setCountryId(String countryId) {
            this.countryId = countryId;
        }

        public String getTownId() {
            return townId;
        }

        public void setTownId(String townId) {
            this.townId = townId;
        }
    }
}
