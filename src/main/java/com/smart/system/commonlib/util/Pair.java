/*
 * Holds two values of any types in public final fields, set once.
 */
package com.smart.system.commonlib.util;

public class Pair<K, V> {
    public final K key;
    public final V value;

    public Pair(K key, V value) {
        this.key = key;
        this.value = value;
    }
}
