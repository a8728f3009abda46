/*
 * Holds one request item with six String fields and no response envelope. A caller fills it
 * through setters, and nothing is computed or checked.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;

/**
 * One order line sent to the coupon query (YongJuanDialog): the line's category, activity,
 * spu and total price.
 */
public class JuanDingDetailEntity implements Serializable {

    private String activityApply;
    /**
     * The three category levels are set independently. This class does not check that one level
     * belongs under another.
     */
    private String categoryLevel1;
    private String categoryLevel2;
    private String categoryLevel3;
    /**
     * Sent in whatever format the caller sets, so "29.70" and "29.7" reach the query as different
     * text.
     */
    private String price;
    /**
     * Held as a String like every other field here, so an id outside the int range needs no
     * conversion.
     */
    private String spuId;

    public String getActivityApply() {
        return activityApply;
    }

    public void setActivityApply(String activityApply) {
        this.activityApply = activityApply;
    }

    public String getCategoryLevel1() {
        return categoryLevel1;
    }

    public void setCategoryLevel1(String categoryLevel1) {
        this.categoryLevel1 = categoryLevel1;
    }

    public String getCategoryLevel2() {
        return categoryLevel2;
    }

    public void setCategoryLevel2(String categoryLevel2) {
        this.categoryLevel2 = categoryLevel2;
    }

    public String getCategoryLevel3() {
        return categoryLevel3;
    }

    public void setCategoryLevel3(String categoryLevel3) {
        this.categoryLevel3 = categoryLevel3;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }
}
