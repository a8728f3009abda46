/*
 * Maps the server's reply to changing a cart line's quantity: the common string envelope with an
 * untyped payload.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;

/**
 * 修改购物车商品数量. Only retCode and retMsg are read; retData is kept as whatever JSON came.
 */
public class CarNumEntity implements Serializable {

    /**
     * retCode carries the outcome as text, and retMsg gives the text that goes with a failure.
     */
    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Typed Object, so this class needs no nested type for the payload and never looks inside it.
     */
    private Object retData;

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

    public Object getRetData() {
        return retData;
    }

    public void setRetData(Object retData) {
        this.retData = retData;
    }
}
