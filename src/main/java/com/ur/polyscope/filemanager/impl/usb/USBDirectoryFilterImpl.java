package com.ur.polyscope.filemanager.impl.usb;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Accepts a folder that is the mount point of its own file system, as a USB medium is.
 */
public class USBDirectoryFilterImpl implements USBDirectoryFilter {

    public USBDirectoryFilterImpl() {
    }

    @Override
    public boolean accept(File file) {
        if (!file.isDirectory()) {
            return false;
        }
        Path path = file.getAbsoluteFile().toPath();
        try {
            return !Files.getAttribute(path, "unix:dev").equals(Files.getAttribute(path.getParent(), "unix:dev"));
        } catch (IOException e) {
            return false;
        }
    }
}
