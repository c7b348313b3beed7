/*
 * A chainable key-value bag for one event; LinkedHashMap keeps keys in first-put order, so
 * toString lists them that way, and putting a key again replaces its value without moving it.
 */
package com.smart.app.zhangzhong.everyMorningReader.analysis;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The data of one analytics event.
 */
public class DataMap {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public static DataMap create() {
        return new DataMap();
    }

    public DataMap put(String key, Object value) {
        map.put(key, value);
        return this;
    }

    public DataMap putString(String key, String value) {
        return put(key, value);
    }

    public DataMap putInt(String key, int value) {
        return put(key, value);
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
