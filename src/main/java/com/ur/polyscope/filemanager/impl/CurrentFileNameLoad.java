package com.ur.polyscope.filemanager.impl;

import java.io.File;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * The open cards' file-name field: a read-only text field that shows the name of the marked file.
 * Marking a folder, or nothing, empties it.
 */
class CurrentFileNameLoad implements CurrentFileName {

    private final JTextField field;

    public CurrentFileNameLoad() {
        field = new JTextField();
        field.setEditable(false);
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
        if (file == null || file.isDirectory()) {
            field.setText("");
        } else {
            field.setText(file.getName());
        }
    }

    @Override
    public void clear() {
        field.setText("");
    }

    @Override
    public String getCurrentFileName() {
        return field.getText();
    }
}
