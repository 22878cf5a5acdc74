/*
 * Turns the entry chosen on the save card into the chooser's final selection. execute branches on
 * the chooser's endpoint mode and on whether the entry is a folder. withExtension adds the
 * writable extension, and select writes the file and the Save action into the chooser's finally
 * selected container before the parent panel goes back. On the overwrite path, select runs later
 * inside the dialog callback, so execute can return before anything is selected.
 */
package com.ur.polyscope.filemanager.impl.operations;

import com.ur.polyscope.filemanager.FileContainer;
import com.ur.polyscope.filemanager.impl.ConfirmationMessageProvider;
import com.ur.polyscope.filemanager.impl.IFileChooser;
import com.ur.polyscope.filemanager.impl.actions.AbstractFileSystemAction;
import com.ur.polyscope.filemanager.impl.actions.SaveFileAction;
import com.ur.swing.ViewContext;
import com.ur.swing.dialog.ConfirmationDialogCreator;
import com.ur.swing.dialog.ConfirmationDialogListener;
import com.ur.swing.dialog.DialogReturnValue;
import com.ur.util.persist.FileUtils;

import java.io.File;

/**
 * What Save does with the chosen entry. At a directory endpoint the folder itself is the result.
 * Otherwise a folder is entered, and a file name without an extension gets the writable one; an
 * existing file is overwritten only after the user confirms. The result goes to the chooser with
 * the save action and the card goes back.
 */
public class SaveFinalOperation implements FinalOperation {

    private final IFileChooser fileChooser;
    private final ViewContext viewContext;
    /**
     * Appended by withExtension to names that lack one; the empty string, which the two-argument
     * constructor passes, switches appending off.
     */
    private final String writableExtension;

    public SaveFinalOperation(IFileChooser fileChooser, ViewContext viewContext) {
        this(fileChooser, viewContext, "");
    }

    public SaveFinalOperation(IFileChooser fileChooser, ViewContext viewContext, String writableExtension) {
        this.fileChooser = fileChooser;
        this.viewContext = viewContext;
        this.writableExtension = writableExtension;
    }

    @Override
    public AbstractFileSystemAction getFileAction() {
        return new SaveFileAction(fileChooser, viewContext, this);
    }

    @Override
    public void execute(File file) {
        if (fileChooser.isDirectoryEndpoint()) {
            // A plain file entry gives way to the chooser's current directory here, so in endpoint
            // mode the selection is a directory entry rather than the file.
            select(file.isDirectory() ? file : fileChooser.getCurrentDirectory());
        } else if (file.isDirectory()) {
            fileChooser.openDirectory(file);
        } else {
            // The existence check runs on the extended name. For example, "prog" with extension
            // "urp" checks prog.urp, not prog. The variable is final so the listener below can
            // capture it.
            final File target = withExtension(file);
            if (target.exists()) {
                ConfirmationDialogCreator confirmationDialogCreator = viewContext.getTextResource(ConfirmationDialogCreator.class);
                ConfirmationMessageProvider confirmationMessageProvider = viewContext.getTextResource(ConfirmationMessageProvider.class);
                confirmationDialogCreator.showConfirmationDialog(
                        confirmationMessageProvider.confirmOverwriteFile(target.getName()),
                        new ConfirmationDialogListener() {
                            @Override
                            public void onClick(DialogReturnValue returnValue) {
                                // Any other answer selects nothing and does not navigate back, so
                                // the save card stays open.
                                if (returnValue.equals(DialogReturnValue.OK)) {
                                    select(target);
                                }
                            }
                        });
            } else {
                select(target);
            }
        }
    }

    private File withExtension(File file) {
        // Only a name for which getExtension answers null is extended, and only when an extension
        // is set. For example, "prog" with "urp" becomes "prog.urp".
        if (FileUtils.getExtension(file.getName()) == null && !writableExtension.isEmpty()) {
            return new File(file.getPath() + "." + writableExtension);
        }
        return file;
    }

    private void select(File file) {
        // File and action are stored before navigateBack, so the container is complete by the time
        // the card changes.
        fileChooser.getFinallySelectedFile().setFile(file);
        fileChooser.getFinallySelectedFile().setAction(FileContainer.Action.Save);
        fileChooser.getParentPanel().navigateBack();
    }
}
