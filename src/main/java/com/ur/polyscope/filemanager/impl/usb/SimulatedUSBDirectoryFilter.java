package com.ur.polyscope.filemanager.impl.usb;

import java.io.File;

/**
 * Stands in for USB media where there are none: accepts any folder whose name contains "USB".
 */
public class SimulatedUSBDirectoryFilter implements USBDirectoryFilter {

    public SimulatedUSBDirectoryFilter() {
    }

    @Override
    public boolean accept(File file) {
        return file.isDirectory() && file.getName().contains("USB");
    }
}
