/*
 * Swing action that marks the current selection for copying through a shared ClipboardOperation
 * and then refreshes the chooser's UI fields. Its label comes from the localized text resource and
 * its icon from ImageResource.
 */
package com.ur.polyscope.filemanager.impl.actions;

import com.ur.i18n.FileManagerTextResource;
import com.ur.polyscope.filemanager.impl.IFileChooser;
import com.ur.polyscope.filemanager.impl.operations.ClipboardOperation;
import com.ur.resources.ImageResource;
import com.ur.swing.ViewContext;

import java.awt.event.ActionEvent;
import javax.swing.Action;

class CopyAction extends AbstractFileSystemAction {
    private final IFileChooser fileChooser;
    private final FileManagerTextResource textResource;
    private final ClipboardOperation clipboardOperation;

    public CopyAction(IFileChooser fileChooser, ViewContext viewContext, ClipboardOperation clipboardOperation) {
        this.fileChooser = fileChooser;
        this.textResource = viewContext.getTextResource(FileManagerTextResource.class);
        this.clipboardOperation = clipboardOperation;
        putValue(Action.NAME, this.textResource.Copy());
        putValue(Action.SMALL_ICON, ImageResource.copy());
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // A fresh copy holder is created before the refresh, so the refreshed fields reflect the
        // new clipboard content rather than the previous one.
        clipboardOperation.newCopyFileHolder();
        fileChooser.updateUIFields();
    }
}
