package com.smart.system.commonlib;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * A day as yyyy-MM-dd, one format per thread since SimpleDateFormat is not thread safe.
     */
    public static final ThreadLocal<SimpleDateFormat> DATE_FORMAT =
            ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd", Locale.US));

    public static Date now() {
        return new Date(TimeUtils.currentTimeMillis());
    }
}
