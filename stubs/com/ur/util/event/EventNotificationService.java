/*
 * Stands in for the host program's EventNotificationService: keeps listeners by listener type and
 * tells those whose condition holds when an event of that type happens.
 */
package com.ur.util.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

public final class EventNotificationService {

    private static final List<Registration> registrations = new CopyOnWriteArrayList<Registration>();

    private EventNotificationService() {
    }

    /**
     * Registers the listener for events of the listener type, told only while the condition holds.
     * The owner is the object the listener belongs to; registrations here last as long as the
     * program, so the owner is not kept.
     */
    public static <T> void register(Object owner, Class<T> listenerType, T listener, BooleanSupplier condition) {
        registrations.add(new Registration(listenerType, listener, condition));
    }

    /**
     * Hands every registered listener of the type whose condition holds to the notification.
     */
    public static <T> void notifyListeners(Class<T> listenerType, Consumer<T> notification) {
        for (Registration registration : registrations) {
            if (registration.listenerType == listenerType && registration.condition.getAsBoolean()) {
                notification.accept(listenerType.cast(registration.listener));
            }
        }
    }

    private static class Registration {
        final Class<?> listenerType;
        final Object listener;
        final BooleanSupplier condition;

        Registration(Class<?> listenerType, Object listener, BooleanSupplier condition) {
            this.listenerType = listenerType;
            this.listener = listener;
            this.condition = condition;
        }
    }
}
