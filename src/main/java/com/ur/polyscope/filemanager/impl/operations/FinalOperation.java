package com.ur.polyscope.filemanager.impl.operations;

import com.ur.polyscope.filemanager.impl.actions.AbstractFileSystemAction;

import java.io.File;

/**
 * What the chooser's Open / Save button does with the selected file.
 */
public interface FinalOperation {

    AbstractFileSystemAction getFileAction();

    void execute(File file);
}
