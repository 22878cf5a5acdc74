/*
 * Declares one method per chooser action, each returning an AbstractFileSystemAction bound to the
 * chooser or parent navigator it is given. Implementations supply any shared resources themselves,
 * so callers pass only what belongs to one chooser.
 */
package com.ur.polyscope.filemanager.impl.actions;

import com.ur.polyscope.filemanager.impl.FileSystemModel;
import com.ur.polyscope.filemanager.impl.IFileChooser;
import com.ur.polyscope.filemanager.impl.INavigateParent;
import com.ur.polyscope.filemanager.impl.operations.ClipboardOperation;

/**
 * Builds the actions that the choosers' buttons and menu items carry.
 */
public interface FileSystemActionFactory {

    /**
     * Takes only an INavigateParent, not a chooser, so any implementer of that interface can use
     * this action.
     */
    AbstractFileSystemAction getNavigateParentAction(INavigateParent navigateParent);

    AbstractFileSystemAction getNavigateHomeAction(IFileChooser fileChooser);

    AbstractFileSystemAction getCancelAction(IFileChooser fileChooser);

    AbstractFileSystemAction getDeleteAction(IFileChooser fileChooser);

    AbstractFileSystemAction getBackupToUSBAction(IFileChooser fileChooser);

    /**
     * The only method that also takes the chooser's FileSystemModel.
     */
    AbstractFileSystemAction getCreateDirectoryAction(IFileChooser fileChooser, FileSystemModel fileSystemModel);

    /**
     * Cut, Copy and Paste each take a ClipboardOperation; passing the same one to all three ties
     * them to one clipboard.
     */
    AbstractFileSystemAction getCutAction(IFileChooser fileChooser, ClipboardOperation clipboardOperation);

    AbstractFileSystemAction getCopyAction(IFileChooser fileChooser, ClipboardOperation clipboardOperation);

    AbstractFileSystemAction getPasteAction(IFileChooser fileChooser, ClipboardOperation clipboardOperation);
}
