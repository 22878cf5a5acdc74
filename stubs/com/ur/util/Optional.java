/*
 * Stands in for the host program's Optional: a value that may be absent.
 */
package com.ur.util;

import java.util.NoSuchElementException;

/**
 * Holds a value that may be null; of(null) counts as absent, and get throws NoSuchElementException
 * then.
 */
public final class Optional<T> {

    private static final Optional<Object> EMPTY = new Optional<Object>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    public static <T> Optional<T> of(T value) {
        return new Optional<T>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }
}
