/*
 * Swing action behind the chooser's save button: each click hands the selected file to a
 * FinalOperation, by default a SaveFinalOperation built from the same chooser and view context.
 * The three-argument constructor accepts a different operation.
 */
package com.ur.polyscope.filemanager.impl.actions;

import com.ur.i18n.FileManagerTextResource;
import com.ur.polyscope.filemanager.impl.IFileChooser;
import com.ur.polyscope.filemanager.impl.operations.FinalOperation;
import com.ur.polyscope.filemanager.impl.operations.SaveFinalOperation;
import com.ur.swing.ViewContext;

import java.awt.event.ActionEvent;
import javax.swing.Action;

public class SaveFileAction extends AbstractFileSystemAction {
    private final IFileChooser fileChooser;
    private final FileManagerTextResource textResource;
    private final FinalOperation finalOperation;

    public SaveFileAction(IFileChooser fileChooser, ViewContext viewContext) {
        this(fileChooser, viewContext, new SaveFinalOperation(fileChooser, viewContext));
    }

    public SaveFileAction(IFileChooser fileChooser, ViewContext viewContext, FinalOperation finalOperation) {
        this.fileChooser = fileChooser;
        this.finalOperation = finalOperation;
        this.textResource = viewContext.getTextResource(FileManagerTextResource.class);
        // The label is chosen once, at construction: Select when the chooser ends on a directory,
        // otherwise Save. A later change to that mode does not relabel the action.
        if (fileChooser.isDirectoryEndpoint()) {
            putValue(Action.NAME, this.textResource.Select());
        } else {
            putValue(Action.NAME, this.textResource.Save());
        }
        putValue("InternalName", "saveFileButton.URFileChooser");
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        finalOperation.execute(fileChooser.getSelectedFile());
    }
}
