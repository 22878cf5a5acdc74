package com.ur.polyscope.filemanager.impl.operations;

import com.ur.disk.Directories;
import com.ur.polyscope.filemanager.impl.FileExtensions;
import com.ur.util.logging.Log;

import java.io.File;
import java.io.IOException;

/**
 * Under restricted access everything is restricted. Otherwise the programs folder may be neither
 * deleted nor renamed, installation and variables files may not be renamed, and only regular files
 * may be cut or copied.
 */
public class OperationRestrictionImpl implements OperationRestriction {

    @Override
    public boolean isDeleteRestricted(File file, boolean restrictedAccess) {
        return restrictedAccess || isProgramsFolder(file);
    }

    @Override
    public boolean isRenameRestricted(File file, boolean restrictedAccess) {
        return restrictedAccess || isProgramsFolder(file) || FileExtensions.isInstallation(file)
                || FileExtensions.isVariables(file);
    }

    @Override
    public boolean isCutRestricted(File file, boolean restrictedAccess) {
        return restrictedAccess || !file.isFile();
    }

    @Override
    public boolean isCopyRestricted(File file, boolean restrictedAccess) {
        return restrictedAccess || !file.isFile();
    }

    @Override
    public boolean isNewDirectoryRestricted(boolean restrictedAccess) {
        return restrictedAccess;
    }

    /**
     * Compares canonical paths, so equivalent spellings of the programs folder match. An
     * IOException is logged and the file counts as not the programs folder.
     */
    private boolean isProgramsFolder(File file) {
        try {
            return file.isDirectory() && Directories.programs().getCanonicalPath().equals(file.getCanonicalPath());
        } catch (IOException e) {
            Log.error("Exception while getting canonical path " + e.getMessage());
            return false;
        }
    }
}
