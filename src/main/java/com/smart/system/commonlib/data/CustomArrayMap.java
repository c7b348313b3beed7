package com.smart.system.commonlib.data;

import java.util.LinkedHashMap;

/**
 * A map that keeps its keys in the order they were put; {@link #append} puts and returns the map.
 */
public class CustomArrayMap<K, V> extends LinkedHashMap<K, V> {
    public CustomArrayMap<K, V> append(K key, V value) {
        put(key, value);
        return this;
    }
}
