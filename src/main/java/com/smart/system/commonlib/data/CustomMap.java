package com.smart.system.commonlib.data;

import java.util.HashMap;

/**
 * A map of named values handed back by loaders.
 */
public class CustomMap extends HashMap<String, Object> {
    public Object getValue(String key) {
        return get(key);
    }
}
