package com.smart.system.weather.location;

/**
 * Keeps the last place the weather module located; null until one is known.
 */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private volatile r5.a_2 last;

    public static a_2 f() {
        return INSTANCE;
    }

    public r5.a_2 g() {
        return last;
    }

    public void h(r5.a_2 location) {
        last = location;
    }
}
