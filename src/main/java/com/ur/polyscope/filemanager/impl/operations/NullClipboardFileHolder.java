package com.ur.polyscope.filemanager.impl.operations;

import java.io.File;

/**
 * The empty clipboard: nothing is held and nothing can be pasted.
 */
public class NullClipboardFileHolder implements ClipboardFileHolder {

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public File getClipboardFile() {
        return null;
    }

    @Override
    public boolean isCut() {
        return false;
    }

    @Override
    public boolean isValidPaste(File folder) {
        return false;
    }
}
