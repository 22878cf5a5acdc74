/*
 * Swing action that creates a new folder in the model's current directory, named from the
 * localized default folder name. If that name is taken, a numbered variant is found by trying
 * suffixes from 1 upward. The folder is then made with mkdir, and the chooser's UI is refreshed.
 */
package com.ur.polyscope.filemanager.impl.actions;

import com.ur.i18n.FileManagerTextResource;
import com.ur.lang.NamingUtils;
import com.ur.polyscope.filemanager.impl.FileSystemModel;
import com.ur.polyscope.filemanager.impl.IFileChooser;
import com.ur.resources.ImageResource;
import com.ur.swing.ViewContext;

import java.awt.event.ActionEvent;
import java.io.File;
import javax.swing.Action;

public class CreateDirectoryAction extends AbstractFileSystemAction {
    private final IFileChooser fileChooser;
    private final FileManagerTextResource textResource;
    private final FileSystemModel fileSystemModel;

    public CreateDirectoryAction(IFileChooser fileChooser, ViewContext viewContext, FileSystemModel fileSystemModel) {
        this.fileChooser = fileChooser;
        this.textResource = viewContext.getTextResource(FileManagerTextResource.class);
        this.fileSystemModel = fileSystemModel;
        putValue(Action.SMALL_ICON, ImageResource.folderNew());
        putValue(Action.NAME, this.textResource.New());
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        create(textResource.newFolder());
    }

    private void create(String newFileName) {
        // The name check lists the directory each time and compares names exactly with
        // String.equals, and it runs once more for every numbered candidate.
        if (existsFileWithName(fileSystemModel.getCurrentDirectory(), newFileName)) {
            newFileName = getNewFolderName(fileSystemModel.getCurrentDirectory(), newFileName);
        }
        File file = fileSystemModel.getFileSystemView().createFileObject(fileSystemModel.getCurrentDirectory(),
                newFileName);
        file.mkdir();
        fileChooser.updateUIFields();
    }

    private boolean existsFileWithName(File currentDirectory, String newFilename) {
        File[] listOfFiles = currentDirectory.listFiles();
        // listFiles returns null when the path is not a readable directory, and this assert checks
        // that only when assertions are enabled.
        assert listOfFiles != null;
        for (File listOfFile : listOfFiles) {
            if (newFilename.equals(listOfFile.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Strips any trailing digits from the base name, appends numberAtEnd, and recurses with the
     * next number while that name exists. For example, if the default name and its variant
     * numbered 1 both exist, the call with 1 recurses to 2 and returns that variant.
     */
    private String getNewFolderName(File currentDirectory, String currentFilename, int numberAtEnd) {
        String newFilename = NamingUtils.stripNumbersOffEndOfName(currentFilename);
        newFilename = NamingUtils.addNumberToEndOfString(newFilename, numberAtEnd);
        if (existsFileWithName(currentDirectory, newFilename)) {
            newFilename = getNewFolderName(currentDirectory, currentFilename, numberAtEnd + 1);
        }
        return newFilename;
    }

    private String getNewFolderName(File currentDirectory, String currentFilename) {
        return getNewFolderName(currentDirectory, currentFilename, 1);
    }
}
