/*
 * Swing action behind the chooser's Open button: each click passes the currently selected file to
 * a FinalOperation. The two-argument constructor supplies an OpenFinalOperation built from the
 * same chooser and view context. The three-argument constructor lets callers inject any other
 * operation.
 */
package com.ur.polyscope.filemanager.impl.actions;

import com.ur.i18n.FileManagerTextResource;
import com.ur.polyscope.filemanager.impl.IFileChooser;
import com.ur.polyscope.filemanager.impl.operations.FinalOperation;
import com.ur.polyscope.filemanager.impl.operations.OpenFinalOperation;
import com.ur.swing.ViewContext;

import java.awt.event.ActionEvent;
import javax.swing.Action;

public class OpenFileAction extends AbstractFileSystemAction {
    private final IFileChooser fileChooser;
    private final FileManagerTextResource textResource;
    private final FinalOperation finalOperation;

    public OpenFileAction(IFileChooser fileChooser, ViewContext viewContext) {
        this(fileChooser, viewContext, new OpenFinalOperation(fileChooser, viewContext));
    }

    public OpenFileAction(IFileChooser fileChooser, ViewContext viewContext, FinalOperation finalOperation) {
        this.fileChooser = fileChooser;
        this.finalOperation = finalOperation;
        this.textResource = viewContext.getTextResource(FileManagerTextResource.class);
        putValue(Action.NAME, this.textResource.Open());
        // A fixed key stored next to the localized NAME, so this value stays the same whatever
        // language the label is in.
        putValue("InternalName", "openFileButton.URFileChooser");
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        finalOperation.execute(fileChooser.getSelectedFile());
    }
}
