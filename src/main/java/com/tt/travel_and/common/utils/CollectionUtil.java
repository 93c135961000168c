/*
 * Emptiness checks that accept null, so callers such as HomeActivity can test server lists in one
 * step.
 */
package com.tt.travel_and.common.utils;

import java.util.Collection;

/**
 * 集合判空工具。null 与空集合都算空。
 */
public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
