/*
 * Stands in for the host program's ModelSource: keeps the latest emitted value and hands every
 * emitted value to its subscribers. get() gives a Recipe on this source; a new subscriber gets the
 * latest value first, when there is one.
 */
package com.ur.lang.react;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public class ModelSource<T> implements Provider<Recipe<T>> {

    private final List<Consumer<T>> subscribers = new ArrayList<Consumer<T>>();
    private T latest;
    private boolean emitted;

    /**
     * Stores the value as the latest one and tells every subscriber. Emits and subscriptions are
     * serialized, so each subscriber sees the values in the order they were emitted.
     */
    public synchronized void emit(T value) {
        latest = value;
        emitted = true;
        for (Consumer<T> subscriber : new ArrayList<Consumer<T>>(subscribers)) {
            subscriber.accept(value);
        }
    }

    @Override
    public Recipe<T> get() {
        return new Recipe<T>(this);
    }

    synchronized void subscribe(Consumer<T> subscriber) {
        subscribers.add(subscriber);
        if (emitted) {
            subscriber.accept(latest);
        }
    }
}
