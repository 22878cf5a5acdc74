/*
 * Builds the confirmation messages shown before deleting a file or a non-empty directory,
 * overwriting a file or formatting a USB drive. Each message gets a localized title, explanation
 * and action label from the injected text bundle, with any given name put into the explanation,
 * and an empty string as its fourth argument.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.i18n.FileManagerTextResource;
import com.ur.swing.dialog.ConfirmationMessage;

import javax.inject.Inject;

public class ConfirmationMessageProvider
{
    private final FileManagerTextResource textBundle;

    @Inject
    public ConfirmationMessageProvider(FileManagerTextResource textBundle)
    {
        this.textBundle = textBundle;
    }

    public ConfirmationMessage confirmDeleteFile(String name)
    {
        return new ConfirmationMessage(textBundle.confirmDeletionOfFileTitle(), 
                                        textBundle.confirmDeletionOfFileExplanation(name),
                                        textBundle.confirmDeletionOfFileAction(),
										"");
    }

    public ConfirmationMessage confirmDeleteNonEmptyDirectory(String name)
    {
        return new ConfirmationMessage(textBundle.confirmDeletionOfDirectoryTitle(), 
                                        textBundle.confirmDeletionOfDirectoryExplanation(name),
                                        textBundle.confirmDeletionOfDirectoryAction(),
										"");
    }

    /**
     * UserInputResourceImpl.canOverwriteFileName shows this message with the destination's name
     * and blocks until the user answers.
     */
    public ConfirmationMessage confirmOverwriteFile(String existing)
    {
        return new ConfirmationMessage(textBundle.confirmOverwriteFileTitle(), 
                                        textBundle.confirmOverwriteFileExplanation(existing),
                                        textBundle.confirmOverwriteFileAction(),
										"");
    }

    public ConfirmationMessage confirmFormatUsbDrive()
    {
        return new ConfirmationMessage(textBundle.confirmFormatUsbDriveTitle(),
            textBundle.confirmFormatUsbDriveExplanation(),
            textBundle.confirmFormatUsbDriveAction(), "");
    }
}
