package com.smart.system.commonlib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collection helpers.
 */
public class k_2 {
    /** The items as a new mutable list. */
    @SafeVarargs
    public static <T> List<T> d(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
