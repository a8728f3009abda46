/*
 * Wraps one response as a status code and message, a payload of caller-chosen type T, a command
 * string, a total count and a service time, all set and read through plain accessors. Java
 * serialization of an instance works only when the object held in retData is serializable or null.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;

public class BaseEntity<T> implements Serializable {
    /**
     * A primitive long, so it reads 0 when never set rather than null.
     */
    private long serviceTime;
    private String retCode;
    private String retMsg;
    private T retData;
    private String cmd;
    /**
     * Held as a String, so using it as a number means parsing it first.
     */
    private String totalDataCount;

    public long getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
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

    public T getRetData() {
        return retData;
    }

    public void setRetData(T retData) {
        this.retData = retData;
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

    @Override
    public String toString() {
        return "BaseEntity{" +
                "retCode='" + retCode + '\'' +
                ", retMsg='" + retMsg + '\'' +
                ", retData=" + retData +
                ", cmd='" + cmd + '\'' +
                ", totalDataCount='" + totalDataCount + '\'' +
                ", serviceTime=" + serviceTime +
                '}';
    }
}
