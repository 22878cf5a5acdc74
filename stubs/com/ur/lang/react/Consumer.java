/*
 * Stands in for the host program's Consumer: receives the values that a Recipe delivers.
 */
package com.ur.lang.react;

public interface Consumer<T> {

    void accept(T value);
}
