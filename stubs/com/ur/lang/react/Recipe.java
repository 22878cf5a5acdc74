/*
 * Stands in for the host program's Recipe: a subscription to a ModelSource's values. The
 * operators return a new Recipe that changes how values reach its subscribers.
 */
package com.ur.lang.react;

import com.ur.lang.EqualsUtil;

import javax.swing.SwingUtilities;

public class Recipe<T> {

    private final ModelSource<T> source;
    private final Recipe<T> upstream;

    Recipe(ModelSource<T> source) {
        this(source, null);
    }

    private Recipe(ModelSource<T> source, Recipe<T> upstream) {
        this.source = source;
        this.upstream = upstream;
    }

    /**
     * Registers the consumer with the source; it gets the latest value at once if there is one.
     */
    public void subscribe(Consumer<T> consumer) {
        if (upstream == null) {
            source.subscribe(consumer);
        } else {
            upstream.subscribe(wrap(consumer));
        }
    }

    /**
     * Drops a value equal to the one delivered before to the same subscriber.
     */
    public Recipe<T> distinctUntilChanged() {
        return new Recipe<T>(source, this) {
            @Override
            Consumer<T> wrap(final Consumer<T> consumer) {
                return new Consumer<T>() {
                    private boolean delivered;
                    private T previous;

                    @Override
                    public synchronized void accept(T value) {
                        if (delivered && EqualsUtil.equals(previous, value)) {
                            return;
                        }
                        delivered = true;
                        previous = value;
                        consumer.accept(value);
                    }
                };
            }
        };
    }

    /**
     * Delivers the values on the Swing event thread.
     */
    public Recipe<T> executeOnUIThread() {
        return new Recipe<T>(source, this) {
            @Override
            Consumer<T> wrap(final Consumer<T> consumer) {
                return new Consumer<T>() {
                    @Override
                    public void accept(final T value) {
                        if (SwingUtilities.isEventDispatchThread()) {
                            consumer.accept(value);
                        } else {
                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    consumer.accept(value);
                                }
                            });
                        }
                    }
                };
            }
        };
    }

    /**
     * Turns a subscriber of this recipe into a subscriber of the recipe it was made from.
     */
    Consumer<T> wrap(Consumer<T> consumer) {
        return consumer;
    }
}
