/*
 * Stands in for the host program's FileUtils: file name extensions and copying files and folders.
 */
package com.ur.util.persist;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FilenameUtils;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The text after the last dot of the file name (not of a folder in its path), or null when the
     * name has no dot.
     */
    public static String getExtension(String fileName) {
        int index = FilenameUtils.indexOfExtension(fileName);
        return index < 0 ? null : fileName.substring(index + 1);
    }

    public static String getExtension(File file) {
        return getExtension(file.getName());
    }

    /**
     * The file name without its last dot and what follows it.
     */
    public static String removeExtension(String fileName) {
        return FilenameUtils.removeExtension(fileName);
    }

    /**
     * Copies a file to the given file, or a folder with everything it holds to the given folder.
     */
    public static void copy(File from, File to) throws IOException {
        if (from.isDirectory()) {
            org.apache.commons.io.FileUtils.copyDirectory(from, to);
        } else {
            org.apache.commons.io.FileUtils.copyFile(from, to);
        }
    }
}
