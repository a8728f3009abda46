/*
 * Wraps a single skuId string that starts as an empty string rather than null.
 */
package com.dorsatix.app.bean;

public class DuiHuanQuanDetailEntity {

    private String skuId ="";

    public DuiHuanQuanDetailEntity() {

    }
    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
