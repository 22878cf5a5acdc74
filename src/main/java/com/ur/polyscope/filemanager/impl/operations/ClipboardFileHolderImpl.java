package com.ur.polyscope.filemanager.impl.operations;

import com.ur.polyscope.filemanager.impl.IFileChooser;
import com.ur.util.logging.Log;

import java.io.File;
import java.io.IOException;

/**
 * Holds the file that Cut or Copy took from the chooser's selection.
 */
public class ClipboardFileHolderImpl implements ClipboardFileHolder {
    private final File clipboardFile;
    private final boolean cut;

    private ClipboardFileHolderImpl(File clipboardFile, boolean cut) {
        this.clipboardFile = clipboardFile;
        this.cut = cut;
    }

    public static ClipboardFileHolder doCopy(IFileChooser fileChooser) {
        return new ClipboardFileHolderImpl(fileChooser.getSelectedFile(), false);
    }

    public static ClipboardFileHolder doCut(IFileChooser fileChooser) {
        return new ClipboardFileHolderImpl(fileChooser.getSelectedFile(), true);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public File getClipboardFile() {
        return clipboardFile;
    }

    @Override
    public boolean isCut() {
        return cut;
    }

    /**
     * Valid while the held file still exists and the folder is not the one that holds it. Folders
     * are compared by canonical path; an IOException is logged and makes the paste invalid.
     */
    @Override
    public boolean isValidPaste(File folder) {
        if (!clipboardFile.exists()) {
            return false;
        }
        try {
            return !clipboardFile.getCanonicalFile().getParentFile().equals(folder.getCanonicalFile());
        } catch (IOException e) {
            Log.error("Exception while getting canonical path " + e.getMessage());
            return false;
        }
    }
}
