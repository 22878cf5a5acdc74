package com.ur.polyscope.filemanager.impl;

import com.ur.polyscope.filemanager.impl.operations.SaveFinalOperation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * The save cards' file-name field: a text field the user types the name into. A file (marked, or
 * the caller's) puts its name in; a folder keeps what was typed, so the name survives changes of
 * folder. Enter saves the typed name in the current folder through the save operation.
 */
class CurrentFileNameSave implements CurrentFileName {

    private final JTextField field;

    public CurrentFileNameSave(final FileSystemModel fileSystemModel, final SaveFinalOperation saveFinalOperation) {
        field = new JTextField();
        field.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                saveFinalOperation.execute(fileSystemModel.createFile(field.getText()));
            }
        });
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
        if (file != null && !file.isDirectory()) {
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
