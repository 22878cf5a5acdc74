/*
 * Stands in for the host program's StringUtils: string checks.
 */
package com.ur.lang;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null, the empty string and a string of only whitespace.
     */
    public static boolean isNullOrOnlyWhitespace(String s) {
        return s == null || s.trim().isEmpty();
    }
}
