package com.ur.polyscope.filemanager.impl.operations;

import java.io.File;

/**
 * The file held by Cut or Copy.
 */
public interface ClipboardFileHolder {

    boolean isAvailable();

    File getClipboardFile();

    boolean isCut();

    boolean isValidPaste(File folder);
}
