/*
 * Pairs one payment method code with its amount, both as Strings.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;

/**
 * 组合支付中的一种支付方式，作为 "pays" 列表放进支付请求。
 */
public class ZuHeBean implements Serializable {

    private String payType;  // "03" 余额
    /**
     * Amount as text, not checked to be numeric or positive.
     */
    private String price;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
