/*
 * Stands in for the host program's NotifyWhenFactory: conditions for EventNotificationService.
 */
package com.ur.util.event;

import java.awt.Component;
import java.util.function.BooleanSupplier;

public final class NotifyWhenFactory {

    private NotifyWhenFactory() {
    }

    /**
     * Holds while the component and all its ancestors are visible. A component outside a window
     * counts as shown when its whole chain of parents is visible.
     */
    public static BooleanSupplier isVisible(final Component component) {
        return new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                for (Component c = component; c != null; c = c.getParent()) {
                    if (!c.isVisible()) {
                        return false;
                    }
                }
                return true;
            }
        };
    }
}
