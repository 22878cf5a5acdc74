/*
 * Contract for USB work: detecting a medium, copying a source onto it, and formatting one.
 */
package com.ur.polyscope.filemanager.impl.usb;

import java.io.File;
import java.io.IOException;

public interface IUSBFileOperation {

    boolean isUsbPresent();

    void copyToUSB(File source) throws IOException;

    boolean formatFileSystem(String argument);
}
