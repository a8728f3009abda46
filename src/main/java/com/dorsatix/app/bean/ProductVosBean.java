/*
 * One cart line item made of activity IDs, quantity, price and SKU ID, with plain accessors and no
 * checks.
 */
package com.dorsatix.app.bean;

/**
 * 购物车传过来的数据/spu
 */
public class ProductVosBean {

    private String activeIds;      //活动ID
    /**
     * An int, so it is 0 when never set; setNumber accepts any value, including zero or negatives.
     */
    private int number;            //数量
    /**
     * Price is kept as text, so callers must parse it before doing arithmetic.
     */
    private String sellPrice;      //商品的价格
    private String skuId;          //商品的id

    public String getActiveIds() {
        return activeIds;
    }

    public void setActiveIds(String activeIds) {
        this.activeIds = activeIds;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
