package com.ur.polyscope.filemanager.impl.usb;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the folders that are USB media.
 */
public interface USBDirectoryFilter extends FileFilter {
}
