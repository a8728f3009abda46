/*
 * Wraps a single String, tvVip, which stays null until setTvVip is called.
 */
package com.dorsatix.app.bean;

/**
 * 我的vip信息
 */
public class MyVipBean {

    private String tvVip;

    public String getTvVip() {
        return tvVip;
    }

    public void setTvVip(String tvVip) {
        this.tvVip = tvVip;
    }
}
