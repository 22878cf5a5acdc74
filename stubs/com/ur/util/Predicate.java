/*
 * Stands in for the host program's Predicate: a test on one value.
 */
package com.ur.util;

public interface Predicate<T> {

    boolean test(T value);
}
