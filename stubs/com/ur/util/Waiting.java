/*
 * Stands in for the host program's Waiting: pauses the calling thread.
 */
package com.ur.util;

import java.util.concurrent.TimeUnit;

public final class Waiting {

    private Waiting() {
    }

    /**
     * Sleeps for the given time. An interrupt ends the pause early and keeps the thread's
     * interrupt flag set.
     */
    public static void pause(long duration, TimeUnit unit) {
        try {
            unit.sleep(duration);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
