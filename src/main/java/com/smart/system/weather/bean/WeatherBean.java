package com.smart.system.weather.bean;

import java.util.ArrayList;
import java.util.List;

import geo.LocationBean;

/**
 * One weather answer: the place, the weather now and the coming days. createTime is when it
 * arrived; fromCache marks the last answer shown again because a load failed.
 */
public class WeatherBean {
    public LocationBean location;
    public String text;
    public int temp;
    public List<Day> days;
    long createTime;
    transient boolean fromCache;

    public static class Day {
        public String date;
        public String text;
        public int low;
        public int high;
    }

    public long getCreateTime() {
        return createTime;
    }

    public LocationBean getLocationBean() {
        return location;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    /**
     * Marks a fresh answer (fromCache false) or one taken from the cache.
     */
    public WeatherBean stamp(long createTime, boolean fromCache) {
        if (createTime > 0) {
            this.createTime = createTime;
        }
        this.fromCache = fromCache;
        return this;
    }

    /**
     * The list rows: the weather now, then one row a day.
     */
    public List<String> toRows() {
        List<String> rows = new ArrayList<>();
        rows.add("现在 " + text + " " + temp + "°C");
        if (days != null) {
            for (Day day : days) {
                rows.add(day.date + " " + day.text + " " + day.low + "~" + day.high + "°C");
            }
        }
        return rows;
    }
}
