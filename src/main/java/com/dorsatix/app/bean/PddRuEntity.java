/*
 * Holds one range as three text fields set through setters, with no check that range_from is at
 * most range_to.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;

/**
 * 拼多多搜索请求中的一个筛选区间（range_list 的元素），字段名与拼多多接口一致。
 */
public class PddRuEntity implements Serializable {
    private String range_id;
    /**
     * Both bounds are Strings, so numbers compared as text order "100" before "20".
     */
    private String range_from;
    private String range_to;

    public String getRange_id() {
        return range_id;
    }

    public void setRange_id(String range_id) {
        this.range_id = range_id;
    }

    public String getRange_from() {
        return range_from;
    }

    public void setRange_from(String range_from) {
        this.range_from = range_from;
    }

    public String getRange_to() {
        return range_to;
    }

    public void setRange_to(String range_to) {
        this.range_to = range_to;
    }
}
