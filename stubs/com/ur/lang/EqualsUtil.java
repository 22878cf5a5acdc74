/*
 * Stands in for the host program's EqualsUtil: a null-safe equals.
 */
package com.ur.lang;

public final class EqualsUtil {

    private EqualsUtil() {
    }

    /**
     * True when both are null, or when a equals b.
     */
    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
