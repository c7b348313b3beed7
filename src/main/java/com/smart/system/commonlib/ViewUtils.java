package com.smart.system.commonlib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ViewUtils {
    /**
     * A new mutable list of the views, in order.
     */
    @SafeVarargs
    public static <T> List<T> toList(T... views) {
        return new ArrayList<>(Arrays.asList(views));
    }
}
