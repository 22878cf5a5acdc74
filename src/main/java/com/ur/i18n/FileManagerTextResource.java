/*
 * Declares the localized text a file manager needs, one accessor per message, covering labels,
 * buttons, confirmation dialogs and errors about saving, renaming, deleting, USB backup and USB
 * formatting. Each accessor carries a @Key naming a bundle entry, and the implementation shown
 * reads exactly that key from a ResourceBundle. Accessors that take a String return the message
 * with the placeholder named like the parameter filled in. The last three methods give lookup by
 * raw key, a membership test and the list of keys.
 */
package com.ur.i18n;

import com.ur.lang.resources.Key;

public interface FileManagerTextResource {

    @Key("All_Files")
    String allFiles();

    @Key("errorInRenameFileName")
    String errorInRenameFileName();

    @Key("errorInRenameFileNameExplanation")
    String errorInRenameFileNameExplanation();

    @Key("errorInRenameDirectoryName")
    String errorInRenameDirectoryName();

    @Key("errorInRenameDirectoryNameExplanation")
    String errorInRenameDirectoryNameExplanation();

    @Key("BACK")
    String BACK();

    @Key("CANCEL")
    String CANCEL();

    @Key("CREATEDIR")
    String CREATEDIR();

    /**
     * Distinct from CANCEL: bundle keys are case-sensitive, so "Cancel" and "CANCEL" are two
     * entries that can hold different text.
     */
    @Key("Cancel")
    String Cancel();

    @Key("Clear")
    String Clear();

    @Key("Close")
    String Close();

    @Key("Copy")
    String Copy();

    @Key("unableToSaveProgram")
    String unableToSaveProgram();

    @Key("unableToSaveScriptFile")
    String unableToSaveScriptFile();

    /**
     * The implementation replaces every {fileName} in the translated text with the argument; a
     * translation without that token comes back unchanged.
     */
    @Key("Could_not_save_file")
    String couldNotSaveFile(String fileName);

    @Key("couldNotSaveProgramFileExplanation")
    String couldNotSaveProgramFileExplanation(String fileName);

    @Key("couldNotSaveInstallationVariables")
    String couldNotSaveInstallationVariables(String fileName);

    @Key("ensureSelectedSaveDirectoryExists")
    String ensureSelectedSaveDirectoryExists();

    @Key("New")
    String New();

    @Key("Current")
    String Current();

    @Key("Current_directory_")
    String currentDirectory();

    @Key("Cut")
    String Cut();

    @Key("DELETEFILE")
    String DELETEFILE();

    @Key("DHCP")
    String DHCP();

    @Key("Delete")
    String Delete();

    @Key("backspace")
    String backspace();

    @Key("tab")
    String tab();

    @Key("submit")
    String submit();

    @Key("enter")
    String enter();

    @Key("Delete_file_error")
    String deleteFileError();

    @Key("directoryIsNotEmptySuggestion")
    String directoryIsNotEmptySuggestion();

    @Key("Edit")
    String Edit();

    @Key("Error")
    String Error();

    @Key("File")
    String File();

    @Key("Filename_")
    String filename();

    @Key("Filter_")
    String filter();

    @Key("Illegal_Name")
    String illegalName();

    @Key("Load")
    String Load();

    @Key("Open")
    String Open();

    @Key("PLACEHOLDER_UNNAMED")
    String placeholderUnnamed();

    @Key("Paste")
    String Paste();

    @Key("RENAMEFILE")
    String RENAMEFILE();

    @Key("RENAME")
    String RENAME();

    @Key("Save")
    String Save();

    @Key("Select")
    String Select();

    @Key("confirmDeletionOfFileTitle")
    String confirmDeletionOfFileTitle();

    @Key("confirmDeletionOfFileExplanation")
    String confirmDeletionOfFileExplanation(String fileName);

    @Key("confirmDeletionOfFileAction")
    String confirmDeletionOfFileAction();

    @Key("confirmDeletionOfDirectoryTitle")
    String confirmDeletionOfDirectoryTitle();

    @Key("confirmDeletionOfDirectoryExplanation")
    String confirmDeletionOfDirectoryExplanation(String fileName);

    @Key("confirmDeletionOfDirectoryAction")
    String confirmDeletionOfDirectoryAction();

    @Key("confirmOverwriteFileTitle")
    String confirmOverwriteFileTitle();

    /**
     * Here the token is {existingFileName}, matching the parameter name rather than {fileName}, so
     * a translation must use that exact token to get the name filled in.
     */
    @Key("confirmOverwriteFileExplanation")
    String confirmOverwriteFileExplanation(String existingFileName);

    @Key("confirmOverwriteFileAction")
    String confirmOverwriteFileAction();

    @Key("new_dir")
    String newDir();

    @Key("new_folder")
    String newFolder();

    @Key("selected")
    String selected();

    @Key("nodeMustBeAtTheTopLevel")
    String nodeMustBeAtTheTopLevel(String nodeName);

    @Key("fileDoesNotExist")
    String fileDoesNotExist(String fileName);

    /**
     * Fills {reason} in the translated text with the given string.
     */
    @Key("unexpectedlyFailedOnOpenFile")
    String unexpectedlyFailedOnOpenFile(String reason);

    @Key("backupToUsbErrorTitle")
    String backupToUsbErrorTitle();

    @Key("USB_drive_not_found")
    String usbDriveNotFound();

    @Key("usbDriveNotFoundSuggestion")
    String usbDriveNotFoundSuggestion();

    @Key("BACKUP_TO_USB")
    String backupToUsb();

    @Key("BACKUP")
    String BACKUP();

    @Key("confirmFormatUsbDriveTitle")
    String confirmFormatUsbDriveTitle();

    @Key("confirmFormatUsbDriveExplanation")
    String confirmFormatUsbDriveExplanation();

    @Key("confirmFormatUsbDriveAction")
    String confirmFormatUsbDriveAction();

    @Key("FORMAT_USB_DONE")
    String formatUsbDone();

    @Key("formatUsbTitle")
    String formatUsbTitle();

    @Key("FORMAT_USB_PROBLEM")
    String formatUsbProblem();

    @Key("anUnexpectedErrorOccurredExplanation")
    String anUnexpectedErrorOccurredExplanation();

    @Key("anUnexpectedErrorOccurredSuggestion")
    String anUnexpectedErrorOccurredSuggestion();

    /**
     * Lookup by raw key, for keys with no typed accessor; the implementation marks it deprecated
     * and returns the key wrapped in exclamation marks when the lookup fails.
     */
    String get(String key);
    /**
     * Lets a caller check for a key first instead of receiving the marker text that get returns
     * for a missing one.
     */
    boolean contains(String key);

    /**
     * Lists the keys available to this resource; the interface promises no particular order.
     */
    Iterable<String> getKeys();
}
