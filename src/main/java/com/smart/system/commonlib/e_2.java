package com.smart.system.commonlib;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide registry: hands objects from one component to another under a string key.
 */
public class e_2 {
    private static final e_2 INSTANCE = new e_2();
    private final Map<String, Object> values = new HashMap<>();

    public static e_2 c() {
        return INSTANCE;
    }

    public synchronized void d(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Object a(String key) {
        return values.get(key);
    }

    public synchronized void e(String key) {
        values.remove(key);
    }
}
