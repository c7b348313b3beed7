package com.smart.system.weather.location;

/**
 * Keeps the last place the weather module located; null until one is known.
 */
public class LastLocation {
    private static final LastLocation INSTANCE = new LastLocation();
    private volatile LocationInfo last;

    public static LastLocation getInstance() {
        return INSTANCE;
    }

    public LocationInfo get() {
        return last;
    }

    public void set(LocationInfo location) {
        last = location;
    }
}
