package com.ur.polyscope.filemanager;

import java.io.File;

/**
 * Carries the caller's file into a file manager card and the user's choice back out: the chosen
 * file (null when none) and the action that ended the card.
 */
public class FileContainer {

    public enum Action {
        Open, Save, Cancel
    }

    private File file;
    private Action action;

    public FileContainer() {
    }

    /**
     * The name of the held file, or "" when no file is held.
     */
    public String getName() {
        return file == null ? "" : file.getName();
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }
}
