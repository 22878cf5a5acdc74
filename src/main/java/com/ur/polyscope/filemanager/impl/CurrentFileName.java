package com.ur.polyscope.filemanager.impl;

import java.io.File;

import javax.swing.JComponent;

/**
 * The file-name field of a chooser: what it shows for the marked entry and what the user typed.
 */
public interface CurrentFileName {

    JComponent getCurrentFileComponent();

    void setTopDirectory(File topDirectory);

    void setCurrentFile(File file);

    void clear();

    String getCurrentFileName();
}
