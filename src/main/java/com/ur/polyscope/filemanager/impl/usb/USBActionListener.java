/*
 * Bridges the reactive USB state source to the listener registry. All work happens in the
 * subscription the constructor makes, so notifications begin once this singleton is first created.
 */
package com.ur.polyscope.filemanager.impl.usb;

import com.ur.lang.react.Consumer;
import com.ur.lang.react.Recipe;
import com.ur.monitor.Source;
import com.ur.polyscope.filemanager.UsbStateListener;
import com.ur.util.event.EventNotificationService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Turns each change of the USB state into usbInserted or usbRemoved for the registered
 * UsbStateListeners, on the UI thread.
 */
@Singleton
public class USBActionListener {

    @Inject
    public USBActionListener(@Source(USBState.class) Recipe<USBState> usbStateRecipe) {
        // distinctUntilChanged drops a state equal to the one before it. USBState equality
        // compares only the present flag, so two present states in a row fire usbInserted once.
        usbStateRecipe.distinctUntilChanged().executeOnUIThread().subscribe(new Consumer<USBState>() {
            @Override
            public void accept(USBState usbState) {
                if (usbState.isPresent()) {
                    EventNotificationService.notifyListeners(UsbStateListener.class, l -> l.usbInserted());
                } else {
                    EventNotificationService.notifyListeners(UsbStateListener.class, l -> l.usbRemoved());
                }
            }
        });
    }
}
