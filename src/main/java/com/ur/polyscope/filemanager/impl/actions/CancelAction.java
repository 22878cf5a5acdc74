/*
 * Swing action that cancels the file chooser: it clears the chosen file, marks the outcome as
 * Cancel, and then asks the parent panel to navigate back.
 */
package com.ur.polyscope.filemanager.impl.actions;

import com.ur.i18n.FileManagerTextResource;
import com.ur.polyscope.filemanager.FileContainer;
import com.ur.polyscope.filemanager.impl.IFileChooser;
import com.ur.swing.ViewContext;

import java.awt.event.ActionEvent;
import javax.swing.Action;

class CancelAction extends AbstractFileSystemAction {
    private final IFileChooser fileChooser;

    public CancelAction(IFileChooser fileChooser, ViewContext viewContext) {
        this.fileChooser = fileChooser;
        putValue(Action.NAME, viewContext.getTextResource(FileManagerTextResource.class).Cancel());
        putValue("InternalName", "cancel.URFileChooser");
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // The file is cleared before the Cancel outcome is recorded and the panel closes, so the
        // result object holds no leftover selection next to the cancel action.
        fileChooser.getFinallySelectedFile().setFile(null);
        fileChooser.getFinallySelectedFile().setAction(FileContainer.Action.Cancel);
        fileChooser.getParentPanel().navigateBack();
    }

}
