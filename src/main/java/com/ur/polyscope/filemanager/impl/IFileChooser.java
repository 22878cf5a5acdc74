/*
 * Extends SelectFile, which the list and filter box use, with what cards, actions and operations
 * need. That covers taking a configuration and container, reporting the current, top and selected
 * files, and changing filters and refreshing.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.polyscope.filemanager.FileContainer;
import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.polyscope.filemanager.URFileFilter;
import com.ur.polyscope.filemanager.impl.operations.ClipboardOperation;
import com.ur.polyscope.filemanager.impl.operations.FinalOperation;
import com.ur.swing.CardPanel;

import java.io.File;

import javax.swing.JList;

/**
 * The file chooser that a card holds, as the cards, actions and operations see it.
 */
public interface IFileChooser extends SelectFile {

    void setName(String name);

    /**
     * The configuration arrives together with the final operation and the file-name field used
     * with it.
     */
    void setConfiguration(FileManagerConfiguration configuration, FinalOperation finalOperation,
            CurrentFileName currentFileName);

    void setFileContainer(FileContainer fc);

    FileContainer getFinallySelectedFile();

    CardPanel getParentPanel();

    JList getCurrentDirectoryList();

    File getSelectedFile();

    boolean isFileSelected();

    File getCurrentDirectory();

    File getTopDirectory();

    void setCurrentDirectory(File directory);

    boolean isRestrictedAccess();

    ClipboardOperation getClipboardOperation();

    void addFileFilter(URFileFilter extraFilter);

    void updateUIFields();

    void rescan();
}
