/*
 * Holds the extensions the file manager uses and tests paths against them; each File overload
 * checks the file's absolute path through its String form.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.lang.EqualsUtil;
import com.ur.util.persist.FileUtils;

import java.io.File;

public final class FileExtensions {

    public static final String BACKUP = "old";
    public static final String INSTALLATION = "installation";
    public static final String PROGRAM = "urp";
    public static final String URCAP = "urcap";
    public static final String VARIABLES = "variables";
    public static final String SCRIPT = "script";

    private FileExtensions() {
    }

    /**
     * Lower-cases the path, then needs ".old" and exactly one digit at the end: "a.OLD3" matches,
     * while "a.old12" and "a.old" do not.
     */
    public static boolean isBackup(String path) {
        return path.toLowerCase().matches(".*?" + "\\." + BACKUP + "[0-9]$");
    }

    public static boolean isBackup(File path) {
        return isBackup(path.getAbsolutePath());
    }

    public static boolean isInstallation(String path) {
        return hasExtension(path, INSTALLATION);
    }

    public static boolean isInstallation(File path) {
        return isInstallation(path.getAbsolutePath());
    }

    public static boolean isProgram(String path) {
        return hasExtension(path, PROGRAM);
    }

    public static boolean isProgram(File path) {
        return isProgram(path.getAbsolutePath());
    }

    public static boolean isVariables(String path) {
        return hasExtension(path, VARIABLES);
    }

    public static boolean isVariables(File path) {
        return isVariables(path.getAbsolutePath());
    }

    /**
     * Compares against FileUtils.getExtension of the path; unlike isBackup, the path is not
     * lower-cased here.
     */
    private static boolean hasExtension(String path, String extension) {
        String fileExt = FileUtils.getExtension(path);
        return EqualsUtil.equals(extension, fileExt);
    }
}
