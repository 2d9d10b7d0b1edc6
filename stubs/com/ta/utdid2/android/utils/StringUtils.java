/*
 * Stand-in for com.ta.utdid2.android.utils.StringUtils (part of a device-id SDK no registry
 * serves): the one string test the app calls. Own code.
 */
package com.ta.utdid2.android.utils;

public class StringUtils {

    /** True for null and "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
