package com.ur.polyscope.filemanager.impl;

import java.io.File;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * The choosers' file-name field before a configuration arrives: an empty, disabled text field that
 * ignores every change.
 */
class CurrentFileNameNull implements CurrentFileName {

    private final JTextField field;

    public CurrentFileNameNull() {
        field = new JTextField();
        field.setEnabled(false);
    }

    @Override
    public JComponent getCurrentFileComponent() {
        return field;
    }

    @Override
    public void setTopDirectory(File topDirectory) {
    }

    @Override
    public void setCurrentFile(File file) {
    }

    @Override
    public void clear() {
    }

    @Override
    public String getCurrentFileName() {
        return "";
    }
}
