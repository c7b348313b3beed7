package com.smart.system.commonlib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collection helpers.
 */
public class CollectionUtils {
    /** The items as a new mutable list. */
    @SafeVarargs
    public static <T> List<T> toList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
