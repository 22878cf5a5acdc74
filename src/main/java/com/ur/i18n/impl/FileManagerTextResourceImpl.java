/*
 * Implements the text interface by reading each message from the "i18n/text" ResourceBundle for
 * one locale, loaded once at construction and never reloaded. Every typed accessor has the same
 * shape: getString on the locale bundle, for parameterized messages a regex substitution of one
 * {name} token with the argument, and a catch-all that returns the key wrapped in exclamation
 * marks. A second bundle for Locale.ROOT is kept only so getDefaultLocale can hand out an instance
 * that reads the root text. All fields are final and set in a constructor.
 */
package com.ur.i18n.impl;

import com.ur.i18n.FileManagerTextResource;
import com.ur.lang.resources.LocaleProvider;
import com.ur.lang.resources.UTF8Control;
import com.ur.util.IterableEnumerationWrapper;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.regex.Matcher;

import javax.inject.Inject;

public class FileManagerTextResourceImpl implements FileManagerTextResource {

    /**
     * Keeps only what follows the last "resources/": lastIndexOf finds where that segment starts,
     * adding its ten characters skips past it, and the rest is "i18n/text". That is the
     * classpath-relative base name getBundle expects, rather than a file-system path.
     */
    private final String fileName = "/home/docker/polyscope-file-manager-impl/src/main/resources/i18n/text".substring("/home/docker/polyscope-file-manager-impl/src/main/resources/i18n/text".lastIndexOf("resources/") + "resources/".length());

    /**
     * Bundle for the requested locale; every accessor, contains and getKeys read from it.
     */
    private final ResourceBundle resource;
    /**
     * Bundle for Locale.ROOT; read only by getDefaultLocale, which wraps it in a new instance.
     */
    private final ResourceBundle defaultResource;

    /**
     * Entry point for dependency injection. The locale is read from the provider once, so a later
     * change in what the provider returns does not affect this instance.
     */
    @Inject
    public FileManagerTextResourceImpl(LocaleProvider localeProvider) {
        this(localeProvider.getLocale());
    }

    /**
     * Both bundles are loaded eagerly. If getBundle finds nothing for the base name, it throws
     * MissingResourceException, which is not caught here, so construction fails.
     */
    public FileManagerTextResourceImpl(Locale locale) {
        defaultResource = ResourceBundle.getBundle(fileName, Locale.ROOT, new UTF8Control());
        resource = ResourceBundle.getBundle(fileName, locale, new UTF8Control());
    }

    /**
     * Used only by getDefaultLocale. Both fields point to the same bundle, so the new instance
     * reads root text, and its own getDefaultLocale again yields root text.
     */
    private FileManagerTextResourceImpl(ResourceBundle defaultBundle) {
      defaultResource = defaultBundle;
      resource = defaultBundle;
    }

    @Override
    public String allFiles() {
        // getString throws MissingResourceException when the key is absent and ClassCastException
        // when the value is not a String. Catching Exception turns either into the marker
        // "!All_Files!", so a missing translation shows up as visible text instead of propagating
        // to the caller.
        try {
            return resource.getString("All_Files");
        } catch (Exception e) {
            return "!All_Files!";
        }
    }

    @Override
    public String errorInRenameFileName() {
        try {
            return resource.getString("errorInRenameFileName");
        } catch (Exception e) {
            return "!errorInRenameFileName!";
        }
    }

    @Override
    public String errorInRenameFileNameExplanation() {
        try {
            return resource.getString("errorInRenameFileNameExplanation");
        } catch (Exception e) {
            return "!errorInRenameFileNameExplanation!";
        }
    }

    @Override
    public String errorInRenameDirectoryName() {
        try {
            return resource.getString("errorInRenameDirectoryName");
        } catch (Exception e) {
            return "!errorInRenameDirectoryName!";
        }
    }

    @Override
    public String errorInRenameDirectoryNameExplanation() {
        try {
            return resource.getString("errorInRenameDirectoryNameExplanation");
        } catch (Exception e) {
            return "!errorInRenameDirectoryNameExplanation!";
        }
    }

    @Override
    public String BACK() {
        try {
            return resource.getString("BACK");
        } catch (Exception e) {
            return "!BACK!";
        }
    }

    @Override
    public String CANCEL() {
        try {
            return resource.getString("CANCEL");
        } catch (Exception e) {
            return "!CANCEL!";
        }
    }

    @Override
    public String CREATEDIR() {
        try {
            return resource.getString("CREATEDIR");
        } catch (Exception e) {
            return "!CREATEDIR!";
        }
    }

    @Override
    public String Cancel() {
        try {
            return resource.getString("Cancel");
        } catch (Exception e) {
            return "!Cancel!";
        }
    }

    @Override
    public String Clear() {
        try {
            return resource.getString("Clear");
        } catch (Exception e) {
            return "!Clear!";
        }
    }

    @Override
    public String Close() {
        try {
            return resource.getString("Close");
        } catch (Exception e) {
            return "!Close!";
        }
    }

    @Override
    public String Copy() {
        try {
            return resource.getString("Copy");
        } catch (Exception e) {
            return "!Copy!";
        }
    }

    @Override
    public String unableToSaveProgram() {
        try {
            return resource.getString("unableToSaveProgram");
        } catch (Exception e) {
            return "!unableToSaveProgram!";
        }
    }

    @Override
    public String unableToSaveScriptFile() {
        try {
            return resource.getString("unableToSaveScriptFile");
        } catch (Exception e) {
            return "!unableToSaveScriptFile!";
        }
    }

    @Override
    public String couldNotSaveFile(String fileName) {
        try {
            // Parameterized accessors fetch the template first and substitute afterwards. Both
            // steps share one try block, so a failure in either yields the marker.
            String result = resource.getString("Could_not_save_file");
            // replaceAll treats its first argument as a regex, hence the escaped braces.
            // quoteReplacement makes $ and backslash in the name literal, and "" + fileName turns
            // null into the text "null" instead of throwing. Example: a template "Could not save
            // {fileName}" with "a$1.urp" gives "Could not save a$1.urp"; without quoteReplacement,
            // $1 would refer to a group that does not exist, replaceAll would throw, and the
            // marker would be returned.
            result = result.replaceAll("\\{fileName\\}", Matcher.quoteReplacement("" + fileName));
            return result;
        } catch (Exception e) {
            // The marker names only the key; the argument is dropped.
            return "!Could_not_save_file!";
        }
    }

    @Override
    public String couldNotSaveProgramFileExplanation(String fileName) {
        try {
            String result = resource.getString("couldNotSaveProgramFileExplanation");
            // Same substitution as couldNotSaveFile: every occurrence of {fileName} is replaced,
            // not just the first.
            result = result.replaceAll("\\{fileName\\}", Matcher.quoteReplacement("" + fileName));
            return result;
        } catch (Exception e) {
            return "!couldNotSaveProgramFileExplanation!";
        }
    }

    @Override
    public String couldNotSaveInstallationVariables(String fileName) {
        try {
            String result = resource.getString("couldNotSaveInstallationVariables");
            result = result.replaceAll("\\{fileName\\}", Matcher.quoteReplacement("" + fileName));
            return result;
        } catch (Exception e) {
            return "!couldNotSaveInstallationVariables!";
        }
    }

    @Override
    public String ensureSelectedSaveDirectoryExists() {
        try {
            return resource.getString("ensureSelectedSaveDirectoryExists");
        } catch (Exception e) {
            return "!ensureSelectedSaveDirectoryExists!";
        }
    }

    @Override
    public String New() {
        try {
            return resource.getString("New");
        } catch (Exception e) {
            return "!New!";
        }
    }

    @Override
    public String Current() {
        try {
            return resource.getString("Current");
        } catch (Exception e) {
            return "!Current!";
        }
    }

    @Override
    public String currentDirectory() {
        try {
            // The key differs from the method name (capitals and a trailing underscore), so a
            // missing entry shows "!Current_directory_!", and that is the string to search for in
            // the bundle files.
            return resource.getString("Current_directory_");
        } catch (Exception e) {
            return "!Current_directory_!";
        }
    }

    @Override
    public String Cut() {
        try {
            return resource.getString("Cut");
        } catch (Exception e) {
            return "!Cut!";
        }
    }

    @Override
    public String DELETEFILE() {
        try {
            return resource.getString("DELETEFILE");
        } catch (Exception e) {
            return "!DELETEFILE!";
        }
    }

    @Override
    public String DHCP() {
        try {
            return resource.getString("DHCP");
        } catch (Exception e) {
            return "!DHCP!";
        }
    }

    @Override
    public String Delete() {
        try {
            return resource.getString("Delete");
        } catch (Exception e) {
            return "!Delete!";
        }
    }

    @Override
    public String backspace() {
        try {
            return resource.getString("backspace");
        } catch (Exception e) {
            return "!backspace!";
        }
    }

    @Override
    public String tab() {
        try {
            return resource.getString("tab");
        } catch (Exception e) {
            return "!tab!";
        }
    }

    @Override
    public String submit() {
        try {
            return resource.getString("submit");
        } catch (Exception e) {
            return "!submit!";
        }
    }

    @Override
    public String enter() {
        try {
            return resource.getString("enter");
        } catch (Exception e) {
            return "!enter!";
        }
    }

    @Override
    public String deleteFileError() {
        try {
            return resource.getString("Delete_file_error");
        } catch (Exception e) {
            return "!Delete_file_error!";
        }
    }

    @Override
    public String directoryIsNotEmptySuggestion() {
        try {
            return resource.getString("directoryIsNotEmptySuggestion");
        } catch (Exception e) {
            return "!directoryIsNotEmptySuggestion!";
        }
    }

    @Override
    public String Edit() {
        try {
            return resource.getString("Edit");
        } catch (Exception e) {
            return "!Edit!";
        }
    }

    @Override
    public String Error() {
        try {
            return resource.getString("Error");
        } catch (Exception e) {
            return "!Error!";
        }
    }

    @Override
    public String File() {
        try {
            return resource.getString("File");
        } catch (Exception e) {
            return "!File!";
        }
    }

    @Override
    public String filename() {
        try {
            return resource.getString("Filename_");
        } catch (Exception e) {
            return "!Filename_!";
        }
    }

    @Override
    public String filter() {
        try {
            return resource.getString("Filter_");
        } catch (Exception e) {
            return "!Filter_!";
        }
    }

    @Override
    public String illegalName() {
        try {
            return resource.getString("Illegal_Name");
        } catch (Exception e) {
            return "!Illegal_Name!";
        }
    }

    @Override
    public String Load() {
        try {
            return resource.getString("Load");
        } catch (Exception e) {
            return "!Load!";
        }
    }

    @Override
    public String Open() {
        try {
            return resource.getString("Open");
        } catch (Exception e) {
            return "!Open!";
        }
    }

    @Override
    public String placeholderUnnamed() {
        try {
            // Key in capitals while the method is camel case; on failure the marker shows the key
            // form.
            return resource.getString("PLACEHOLDER_UNNAMED");
        } catch (Exception e) {
            return "!PLACEHOLDER_UNNAMED!";
        }
    }

    @Override
    public String Paste() {
        try {
            return resource.getString("Paste");
        } catch (Exception e) {
            return "!Paste!";
        }
    }

    @Override
    public String RENAMEFILE() {
        try {
            return resource.getString("RENAMEFILE");
        } catch (Exception e) {
            return "!RENAMEFILE!";
        }
    }

    @Override
    public String RENAME() {
        try {
            return resource.getString("RENAME");
        } catch (Exception e) {
            return "!RENAME!";
        }
    }

    @Override
    public String Save() {
        try {
            return resource.getString("Save");
        } catch (Exception e) {
            return "!Save!";
        }
    }

    @Override
    public String Select() {
        try {
            return resource.getString("Select");
        } catch (Exception e) {
            return "!Select!";
        }
    }

    @Override
    public String confirmDeletionOfFileTitle() {
        try {
            return resource.getString("confirmDeletionOfFileTitle");
        } catch (Exception e) {
            return "!confirmDeletionOfFileTitle!";
        }
    }

    @Override
    public String confirmDeletionOfFileExplanation(String fileName) {
        try {
            String result = resource.getString("confirmDeletionOfFileExplanation");
            result = result.replaceAll("\\{fileName\\}", Matcher.quoteReplacement("" + fileName));
            return result;
        } catch (Exception e) {
            return "!confirmDeletionOfFileExplanation!";
        }
    }

    @Override
    public String confirmDeletionOfFileAction() {
        try {
            return resource.getString("confirmDeletionOfFileAction");
        } catch (Exception e) {
            return "!confirmDeletionOfFileAction!";
        }
    }

    @Override
    public String confirmDeletionOfDirectoryTitle() {
        try {
            return resource.getString("confirmDeletionOfDirectoryTitle");
        } catch (Exception e) {
            return "!confirmDeletionOfDirectoryTitle!";
        }
    }

    @Override
    public String confirmDeletionOfDirectoryExplanation(String fileName) {
        try {
            // Uses {fileName} even though the subject is a directory, because the token follows
            // the parameter name, not the message.
            String result = resource.getString("confirmDeletionOfDirectoryExplanation");
            result = result.replaceAll("\\{fileName\\}", Matcher.quoteReplacement("" + fileName));
            return result;
        } catch (Exception e) {
            return "!confirmDeletionOfDirectoryExplanation!";
        }
    }

    @Override
    public String confirmDeletionOfDirectoryAction() {
        try {
            return resource.getString("confirmDeletionOfDirectoryAction");
        } catch (Exception e) {
            return "!confirmDeletionOfDirectoryAction!";
        }
    }

    @Override
    public String confirmOverwriteFileTitle() {
        try {
            return resource.getString("confirmOverwriteFileTitle");
        } catch (Exception e) {
            return "!confirmOverwriteFileTitle!";
        }
    }

    @Override
    public String confirmOverwriteFileExplanation(String existingFileName) {
        try {
            String result = resource.getString("confirmOverwriteFileExplanation");
            // The regex targets {existingFileName}; a translation that wrote {fileName} here would
            // come back with that token left in place.
            result = result.replaceAll("\\{existingFileName\\}", Matcher.quoteReplacement("" + existingFileName));
            return result;
        } catch (Exception e) {
            return "!confirmOverwriteFileExplanation!";
        }
    }

    @Override
    public String confirmOverwriteFileAction() {
        try {
            return resource.getString("confirmOverwriteFileAction");
        } catch (Exception e) {
            return "!confirmOverwriteFileAction!";
        }
    }

    @Override
    public String newDir() {
        try {
            return resource.getString("new_dir");
        } catch (Exception e) {
            return "!new_dir!";
        }
    }

    @Override
    public String newFolder() {
        try {
            return resource.getString("new_folder");
        } catch (Exception e) {
            return "!new_folder!";
        }
    }

    @Override
    public String selected() {
        try {
            return resource.getString("selected");
        } catch (Exception e) {
            return "!selected!";
        }
    }

    @Override
    public String nodeMustBeAtTheTopLevel(String nodeName) {
        try {
            String result = resource.getString("nodeMustBeAtTheTopLevel");
            // {nodeName} is the only token replaced; any other braces in the template pass through
            // as written.
            result = result.replaceAll("\\{nodeName\\}", Matcher.quoteReplacement("" + nodeName));
            return result;
        } catch (Exception e) {
            return "!nodeMustBeAtTheTopLevel!";
        }
    }

    @Override
    public String fileDoesNotExist(String fileName) {
        try {
            String result = resource.getString("fileDoesNotExist");
            result = result.replaceAll("\\{fileName\\}", Matcher.quoteReplacement("" + fileName));
            return result;
        } catch (Exception e) {
            return "!fileDoesNotExist!";
        }
    }

    @Override
    public String unexpectedlyFailedOnOpenFile(String reason) {
        try {
            String result = resource.getString("unexpectedlyFailedOnOpenFile");
            // The reason goes in verbatim, so characters such as $ or backslash in it appear
            // literally in the result.
            result = result.replaceAll("\\{reason\\}", Matcher.quoteReplacement("" + reason));
            return result;
        } catch (Exception e) {
            return "!unexpectedlyFailedOnOpenFile!";
        }
    }

    @Override
    public String backupToUsbErrorTitle() {
        try {
            return resource.getString("backupToUsbErrorTitle");
        } catch (Exception e) {
            return "!backupToUsbErrorTitle!";
        }
    }

    @Override
    public String usbDriveNotFound() {
        try {
            // Key "USB_drive_not_found" differs from the method name; the failure marker uses the
            // key.
            return resource.getString("USB_drive_not_found");
        } catch (Exception e) {
            return "!USB_drive_not_found!";
        }
    }

    @Override
    public String usbDriveNotFoundSuggestion() {
        try {
            return resource.getString("usbDriveNotFoundSuggestion");
        } catch (Exception e) {
            return "!usbDriveNotFoundSuggestion!";
        }
    }

    @Override
    public String backupToUsb() {
        try {
            return resource.getString("BACKUP_TO_USB");
        } catch (Exception e) {
            return "!BACKUP_TO_USB!";
        }
    }

    @Override
    public String BACKUP() {
        try {
            return resource.getString("BACKUP");
        } catch (Exception e) {
            return "!BACKUP!";
        }
    }

    @Override
    public String confirmFormatUsbDriveTitle() {
        try {
            return resource.getString("confirmFormatUsbDriveTitle");
        } catch (Exception e) {
            return "!confirmFormatUsbDriveTitle!";
        }
    }

    /**
     * Takes no argument, so this text has no token to fill and is returned exactly as stored.
     */
    @Override
    public String confirmFormatUsbDriveExplanation() {
        try {
            return resource.getString("confirmFormatUsbDriveExplanation");
        } catch (Exception e) {
            return "!confirmFormatUsbDriveExplanation!";
        }
    }

    @Override
    public String confirmFormatUsbDriveAction() {
        try {
            return resource.getString("confirmFormatUsbDriveAction");
        } catch (Exception e) {
            return "!confirmFormatUsbDriveAction!";
        }
    }

    @Override
    public String formatUsbDone() {
        try {
            return resource.getString("FORMAT_USB_DONE");
        } catch (Exception e) {
            return "!FORMAT_USB_DONE!";
        }
    }

    @Override
    public String formatUsbTitle() {
        try {
            return resource.getString("formatUsbTitle");
        } catch (Exception e) {
            return "!formatUsbTitle!";
        }
    }

    @Override
    public String formatUsbProblem() {
        try {
            return resource.getString("FORMAT_USB_PROBLEM");
        } catch (Exception e) {
            return "!FORMAT_USB_PROBLEM!";
        }
    }

    @Override
    public String anUnexpectedErrorOccurredExplanation() {
        try {
            return resource.getString("anUnexpectedErrorOccurredExplanation");
        } catch (Exception e) {
            return "!anUnexpectedErrorOccurredExplanation!";
        }
    }

    @Override
    public String anUnexpectedErrorOccurredSuggestion() {
        try {
            return resource.getString("anUnexpectedErrorOccurredSuggestion");
        } catch (Exception e) {
            return "!anUnexpectedErrorOccurredSuggestion!";
        }
    }

    @Override
    @Deprecated
    public String get(String key) {
        // Same lookup and fallback as the typed accessors, but for any key. A null key makes
        // getString throw NullPointerException, which is caught, and "!" + null + "!" yields
        // "!null!".
        try {
            return resource.getString(key);
        } catch (Exception e) {
            return "!" + key + "!";
        }
    }

    @Override
    public boolean contains(String key) {
        // containsKey checks this bundle and its parent chain. Unlike the getters it has no catch,
        // so a null key throws NullPointerException to the caller.
        return resource.containsKey(key);
    }

    @Override
    public Iterable<String> getKeys() {
        // ResourceBundle.getKeys covers this bundle and its parents; the result is wrapped to fit
        // the Iterable return type, so callers can use it in a for-each loop.
        return new IterableEnumerationWrapper<>(resource.getKeys());
    }

    public FileManagerTextResource getDefaultLocale() {
      // Builds a new instance on each call around the root bundle loaded at construction, so
      // nothing is reloaded. Its lookups return root text whatever locale this instance was made
      // for.
      return new FileManagerTextResourceImpl(defaultResource);
    }
}
