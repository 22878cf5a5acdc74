/*
 * Carries out Open for one chooser. The action it hands out is given this operation. execute
 * enters a folder, reports a missing file in an error dialog, or, for an accepted file, records
 * the file and the Open action in the chooser's finally-selected container and then navigates the
 * parent panel back. A file that exists but matches no readable extension is silently ignored.
 */
package com.ur.polyscope.filemanager.impl.operations;

import com.ur.i18n.FileManagerTextResource;
import com.ur.polyscope.filemanager.FileContainer;
import com.ur.polyscope.filemanager.impl.IFileChooser;
import com.ur.polyscope.filemanager.impl.actions.AbstractFileSystemAction;
import com.ur.polyscope.filemanager.impl.actions.OpenFileAction;
import com.ur.swing.ViewContext;
import com.ur.swing.dialog.ErrorDialogCreator;
import com.ur.swing.dialog.ErrorMessage;
import com.ur.swing.dialog.OkDialogListener;
import com.ur.util.persist.FileUtils;

import java.io.File;

/**
 * What Open does with the chosen entry: a folder is entered; an existing file of a readable
 * extension becomes the chooser's result with the open action and the card goes back; a missing
 * file shows an error. The extension "" reads any file.
 */
public class OpenFinalOperation implements FinalOperation {

    private final IFileChooser fileChooser;
    private final ViewContext viewContext;
    private final String[] readableExtensions;

    /**
     * With the single empty extension, every existing file is accepted.
     */
    public OpenFinalOperation(IFileChooser fileChooser, ViewContext viewContext) {
        this(fileChooser, viewContext, new String[] {""});
    }

    public OpenFinalOperation(IFileChooser fileChooser, ViewContext viewContext, String[] readableExtensions) {
        this.fileChooser = fileChooser;
        this.viewContext = viewContext;
        this.readableExtensions = readableExtensions;
    }

    @Override
    public AbstractFileSystemAction getFileAction() {
        return new OpenFileAction(fileChooser, viewContext, this);
    }

    @Override
    public void execute(File file) {
        // Folders are tested first, so a folder is always entered, whatever its extension.
        if (file.isDirectory()) {
            fileChooser.openDirectory(file);
        } else if (!file.exists()) {
            FileManagerTextResource textResource = viewContext.getTextResource(FileManagerTextResource.class);
            ErrorDialogCreator errorDialogCreator = viewContext.getTextResource(ErrorDialogCreator.class);
            errorDialogCreator.showErrorDialog(
                    new ErrorMessage(textResource.Error(), textResource.fileDoesNotExist(file.getName())),
                    new OkDialogListener());
        } else if (isReadable(file)) {
            // The file and the Open action are both set before the panel navigates back.
            fileChooser.getFinallySelectedFile().setFile(file);
            fileChooser.getFinallySelectedFile().setAction(FileContainer.Action.Open);
            fileChooser.getParentPanel().navigateBack();
        }
    }

    /**
     * Returns true as soon as one entry matches; an empty array accepts nothing.
     */
    private boolean isReadable(File file) {
        String extension = FileUtils.getExtension(file);
        for (String readable : readableExtensions) {
            // An empty entry accepts any file. Otherwise String.equals requires an exact,
            // case-sensitive match with what FileUtils.getExtension returns.
            if (readable.isEmpty() || readable.equals(extension)) {
                return true;
            }
        }
        return false;
    }
}
