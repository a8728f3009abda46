package com.dorsatix.library.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * The app-wide event object posted through H_EventManager. Receivers switch on id (usually an
 * R.id value) and read whichever payload fields the sender filled in.
 */
public class EventInfEntity {
    /** What the event is about; compared with R.id.xxx values and plain literals. */
    public int id;
    /** Any payload object, e.g. a selected bean or a Bitmap. */
    public Object obj;
    public String str;
    public String str2;
    public String str3;
    /** Order number, payer name, amount and return tag carried by the payment events. */
    public String dingdanhao;
    public String name;
    public String price;
    public String jumpTay;
    /** Background colour (#RRGGBB) of the home banner page currently shown. */
    public String bannerBac;

    private Map<String, Object> dataMap;

    public EventInfEntity() {
    }

    public Map<String, Object> getDataMap() {
        if (dataMap == null) {
            dataMap = new HashMap<String, Object>();
        }
        return dataMap;
    }

    public void setDataMap(Map<String, Object> dataMap) {
        this.dataMap = dataMap;
    }

    @Override
    public String toString() {
        return "EventInfEntity{id=" + id + ", str=" + str + ", str2=" + str2 + ", str3=" + str3
                + ", obj=" + obj + "}";
    }
}
