/*
 * Swing action that deletes the chooser's selected file or directory after the user confirms in a
 * dialog. actionPerformed checks that the file exists, picks a confirmation message depending on
 * whether it is a non-empty directory, and passes the user's answer from the dialog listener to
 * performDelete or performDeleteFullDirectory. Any exception raised while setting this up is
 * logged and shown in an error dialog. The dialog creators and message providers are all obtained
 * through the view context's getTextResource.
 */
package com.ur.polyscope.filemanager.impl.actions;

import com.ur.i18n.FileManagerTextResource;
import com.ur.polyscope.filemanager.impl.ConfirmationMessageProvider;
import com.ur.polyscope.filemanager.impl.ErrorMessageProvider;
import com.ur.polyscope.filemanager.impl.IFileChooser;
import com.ur.polyscope.filemanager.impl.SharedImageResource;
import com.ur.swing.ViewContext;
import com.ur.swing.dialog.ConfirmationDialogCreator;
import com.ur.swing.dialog.ConfirmationDialogListener;
import com.ur.swing.dialog.DialogReturnValue;
import com.ur.swing.dialog.ErrorDialogCreator;
import com.ur.swing.dialog.OkDialogListener;
import com.ur.util.logging.Log;
import com.ur.util.swing.HTML;

import java.awt.event.ActionEvent;
import java.io.File;
import javax.swing.Action;

class DeleteAction extends AbstractFileSystemAction {
    private final IFileChooser fileChooser;
    private final FileManagerTextResource textResource;
    private final ConfirmationMessageProvider confirmationMessageProvider;
    private final ErrorMessageProvider errorMessageProvider;
    private final ConfirmationDialogCreator confirmationDialogCreator;
    private final ErrorDialogCreator errorDialogCreator;

    public DeleteAction(IFileChooser fileChooser, ViewContext viewContext,
            SharedImageResource sharedImageResource) {
        this.fileChooser = fileChooser;
        textResource = viewContext.getTextResource(FileManagerTextResource.class);
        confirmationMessageProvider = viewContext.getTextResource(ConfirmationMessageProvider.class);
        errorMessageProvider = viewContext.getTextResource(ErrorMessageProvider.class);
        confirmationDialogCreator = viewContext.getTextResource(ConfirmationDialogCreator.class);
        errorDialogCreator = viewContext.getTextResource(ErrorDialogCreator.class);
        putValue(Action.NAME, textResource.DELETEFILE());
        putValue(Action.SMALL_ICON, sharedImageResource.delete());
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        try {
            // The file is held in a final local so the anonymous listeners delete exactly this
            // file, even if the selection changes before the user answers.
            final File fileToDelete = fileChooser.getSelectedFile();
            if (!fileToDelete.exists()) {
                throw new IllegalArgumentException(
                        "Trying to delete file: " + fileToDelete + " but it does not exist");
            }
            // A directory with at least one entry gets the non-empty warning and the recursive
            // delete. Empty directories and plain files share the single-delete path, since
            // File.delete can remove an empty directory.
            if (fileToDelete.isDirectory() && (fileToDelete.listFiles().length > 0)) {
                confirmationDialogCreator.showConfirmationDialog(
                        confirmationMessageProvider.confirmDeleteNonEmptyDirectory(
                                HTML.convertToHtml(fileToDelete.getName())),
                        new ConfirmationDialogListener() {
                            @Override
                            public void onClick(DialogReturnValue returnValue) {
                                performDeleteFullDirectory(returnValue, fileToDelete);
                            }
                        });
            } else {
                confirmationDialogCreator.showConfirmationDialog(
                        confirmationMessageProvider
                                .confirmDeleteFile(HTML.convertToHtml(fileToDelete.getName())),
                        new ConfirmationDialogListener() {
                            @Override
                            public void onClick(DialogReturnValue returnValue) {
                                performDelete(returnValue, fileToDelete);
                            }
                        });
            }
            // Both delete paths also refresh on their own after removing files.
            fileChooser.updateUIFields();
        } catch (Exception e) {
            Log.error("Failed to delete file", e);
            errorDialogCreator.showErrorDialog(
                    errorMessageProvider.fatalUnknownException(textResource.deleteFileError()),
                    new OkDialogListener());
        }
    }

    /**
     * Deletes only on OK. If the delete fails, it returns without refreshing, and any other answer
     * does nothing.
     */
    private void performDelete(DialogReturnValue returnValue, File fileToDelete) {
        if (returnValue.equals(DialogReturnValue.OK)) {
            if (!fileToDelete.delete()) {
                return;
            }
            fileChooser.updateUIFields();
        }
    }

    /**
     * Deletes depth first: it recurses into each subdirectory with the same OK answer and deletes
     * plain files as it meets them, so a directory is emptied before its own delete. A failed
     * delete is logged and the walk goes on. Any answer other than OK triggers a rescan instead.
     */
    private void performDeleteFullDirectory(DialogReturnValue returnValue, File fileToDelete) {
        if (!returnValue.equals(DialogReturnValue.OK)) {
            fileChooser.rescan();
            return;
        }
        File[] list = fileToDelete.listFiles();
        assert list != null;
        for (File f : list) {
            if (f.isDirectory()) {
                performDeleteFullDirectory(returnValue, f);
            } else {
                if (!f.delete()) {
                    Log.error("Could not delete file");
                }
            }
        }
        if (!fileToDelete.delete()) {
            Log.error("Could not delete file");
        }
        // Runs once for every directory removed, including each nested one, because the recursive
        // calls reach this line too.
        fileChooser.updateUIFields();
    }
}
