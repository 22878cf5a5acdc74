/*
 * Builds the file manager's error messages from the injected text bundle and shortens long file
 * names for display. Most messages carry a title, an explanation and a suggestion; the USB backup
 * failure, USB format and rename errors pass only a title and an explanation.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.i18n.FileManagerTextResource;
import com.ur.swing.dialog.ErrorMessage;

import javax.inject.Inject;

public class ErrorMessageProvider
{
	private static final int MAX_FILE_NAME_LENGTH = 70;
	private static final int MAX_EXTENSION_LENGTH = 20;
	private final FileManagerTextResource textBundle;

	@Inject
	public ErrorMessageProvider(FileManagerTextResource textBundle)
	{
		this.textBundle = textBundle;
	}

	public ErrorMessage unableToSaveProgram(String path)
	{
		return new ErrorMessage(textBundle.unableToSaveProgram(),
				textBundle.couldNotSaveProgramFileExplanation(path),
				textBundle.ensureSelectedSaveDirectoryExists());
	}

	public ErrorMessage unableToSaveScriptFile(String fileName)
	{
		return new ErrorMessage(textBundle.unableToSaveScriptFile(),
				textBundle.couldNotSaveFile(truncateFileNameIfNecessary(fileName)),
				textBundle.ensureSelectedSaveDirectoryExists());
	}

	/**
	 * The title comes from the caller; only the explanation and suggestion are fixed.
	 */
	public ErrorMessage fatalUnknownException(String title)
	{
		return new ErrorMessage(title,
				textBundle.anUnexpectedErrorOccurredExplanation(),
				textBundle.anUnexpectedErrorOccurredSuggestion());
	}

	/**
	 * The caller's message is shown as given, with no suggestion.
	 */
	public ErrorMessage failureToBackupToUsb(String message)
	{
		return new ErrorMessage(textBundle.backupToUsbErrorTitle(), message);
	}
	
	public ErrorMessage usbDriveNotFound()
	{
		return new ErrorMessage(textBundle.backupToUsbErrorTitle(),
				textBundle.usbDriveNotFound(),
				textBundle.usbDriveNotFoundSuggestion());
	}
	
        public ErrorMessage failedToFormatUsb()
        {
            return new ErrorMessage(textBundle.formatUsbTitle(), textBundle.formatUsbProblem());
        }

        public ErrorMessage errorInFileRename()
        {
            return new ErrorMessage(textBundle.errorInRenameFileName(), textBundle.errorInRenameFileNameExplanation());
        }
    
        public ErrorMessage errorInDirectoryRename()
        {
            return new ErrorMessage(textBundle.errorInRenameDirectoryName(), textBundle.errorInRenameDirectoryNameExplanation());
        }

	/**
	 * Names of up to 70 characters come back unchanged; longer ones keep the first 70, then "...",
	 * then the text from the last dot, itself cut to 20 characters plus "..." if longer. A name of
	 * 76 letters plus ".urp" gives 70 letters, "...", ".urp", 77 characters in all.
	 */
	public static String truncateFileNameIfNecessary(String fileName)
	{
		if(fileName.length() > MAX_FILE_NAME_LENGTH)
		{
			String temp = fileName.substring(0, MAX_FILE_NAME_LENGTH);
			temp += "...";
			if(fileName.contains("."))
			{
				String extension = fileName.substring(fileName.lastIndexOf("."));
				if(extension.length() > MAX_EXTENSION_LENGTH)
				{
					extension = extension.substring(0, MAX_EXTENSION_LENGTH);
					extension += "...";
				}
				temp += extension;
			}
			fileName = temp;
		}
		return fileName;
	}
}
