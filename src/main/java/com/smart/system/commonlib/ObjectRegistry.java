package com.smart.system.commonlib;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide registry: hands objects from one component to another under a string key.
 */
public class ObjectRegistry {
    private static final ObjectRegistry INSTANCE = new ObjectRegistry();
    private final Map<String, Object> values = new HashMap<>();

    public static ObjectRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    public synchronized void remove(String key) {
        values.remove(key);
    }
}
