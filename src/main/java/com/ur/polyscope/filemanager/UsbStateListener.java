package com.ur.polyscope.filemanager;

/**
 * Told when a USB medium comes or goes.
 */
public interface UsbStateListener {

    void usbInserted();

    void usbRemoved();
}
