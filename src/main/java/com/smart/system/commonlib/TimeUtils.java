/*
 * Current wall-clock time in epoch milliseconds, read by DateUtils.now.
 */
package com.smart.system.commonlib;

public class TimeUtils {
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
