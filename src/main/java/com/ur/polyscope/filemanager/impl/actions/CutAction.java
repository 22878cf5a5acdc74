/*
 * Swing action that marks the current selection for cutting by asking the shared
 * ClipboardOperation for a new cut holder, then refreshes the chooser's UI fields.
 */
package com.ur.polyscope.filemanager.impl.actions;

import com.ur.i18n.FileManagerTextResource;
import com.ur.polyscope.filemanager.impl.IFileChooser;
import com.ur.polyscope.filemanager.impl.operations.ClipboardOperation;
import com.ur.resources.ImageResource;
import com.ur.swing.ViewContext;

import java.awt.event.ActionEvent;
import javax.swing.Action;

class CutAction extends AbstractFileSystemAction {
    private final IFileChooser fileChooser;
    private final FileManagerTextResource textResource;
    private final ClipboardOperation clipboardOperation;

    public CutAction(IFileChooser fileChooser, ViewContext viewContext, ClipboardOperation clipboardOperation) {
        this.fileChooser = fileChooser;
        this.textResource = viewContext.getTextResource(FileManagerTextResource.class);
        this.clipboardOperation = clipboardOperation;
        putValue(Action.NAME, textResource.Cut());
        putValue(Action.SMALL_ICON, ImageResource.cut());
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // The holder is replaced before the refresh, so the updated fields reflect the cut state
        // rather than any earlier copy or cut.
        clipboardOperation.newCutFileHolder();
        fileChooser.updateUIFields();
    }
}
