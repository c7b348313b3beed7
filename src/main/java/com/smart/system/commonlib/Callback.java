package com.smart.system.commonlib;

public interface Callback<T> {
    void call(T t);

    /**
     * Calls the callback when there is one.
     */
    static <T> void call(Callback<T> callback, T value) {
        if (callback != null) {
            callback.call(value);
        }
    }
}
