/*
 * Lists the files of a current directory, kept at or under a top directory, into the inherited
 * file list. Both start at "/"; rescanCurrentDirectory falls back to the top if the current
 * directory has vanished, then reads it through the Swing FileSystemView, keeps the entries the
 * current filter accepts, sorts them with FileNameSorter and replaces the list's contents.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.polyscope.filemanager.URFileFilter;
import com.ur.util.CollectionUtils;
import com.ur.util.Predicate;
import com.ur.util.logging.Log;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.filechooser.FileSystemView;

public class FileSystemModel extends URFileList {

    /**
     * A null filter accepts every file.
     */
    private static class FilePredicateFilter implements Predicate<File> {

        private final URFileFilter currentFileFilter;

        public FilePredicateFilter(URFileFilter currentFileFilter) {
            this.currentFileFilter = currentFileFilter;
        }

        @Override
        public boolean test(File a) {
            return currentFileFilter == null ? true : currentFileFilter.accept(a);
        }
    }

    private final FileSystemView fileSystemView;
    private File topDir;
    private File currentDir;
    private URFileFilter currentFileFilter;

    public FileSystemModel() {
        this.fileSystemView = FileSystemView.getFileSystemView();
        this.topDir = new File("/");
        this.currentDir = new File("/");
    }

    public File getCurrentDirectory() {
        return currentDir;
    }

    public void setCurrentDirectory(File dir) {
        // Anything that is null, not an existing directory or outside the top resets the current
        // directory to the top; with top "/home/a", "/home/ab" is refused.
        if ((dir != null) && dir.isDirectory() && dirIsDescendentOfTopLevel(dir)) {
            currentDir = dir;
        } else {
            currentDir = topDir;
        }
    }

    public File getTopDirectory() {
        return topDir;
    }

    public void setTopDirectory(File dir) {
        // The current directory is not checked against the new top and stays where it was unless
        // it is null.
        topDir = dir;
        if (currentDir == null) {
            currentDir = topDir;
        }
    }

    public final void rescanCurrentDirectory() {
        testForDirectoryExistence();
        discoverFilesAndDirectories();
    }

    public void setCurrentFileFilter(URFileFilter filter) {
        currentFileFilter = filter;
    }

    public URFileFilter getCurrentFileFilter() {
        return currentFileFilter;
    }

    public FileSystemView getFileSystemView() {
        return fileSystemView;
    }

    private void discoverFilesAndDirectories() {
        List<File> files = new ArrayList<File>();
        // If the directory is missing even after the fallback, the list keeps its old contents;
        // the true argument asks FileSystemView to leave out hidden files.
        if (currentDir.exists()) {
            // Scanning files and directories
            files.addAll(applyFilter(currentFileFilter, Arrays.asList(fileSystemView.getFiles(currentDir, true))));
            Collections.sort(files, new FileNameSorter());
            clear();
            addFiles(files);
        }
    }

    private Collection<? extends File> applyFilter(URFileFilter currentFileFilter, List<File> asList) {
        return CollectionUtils.filter(asList, new FilePredicateFilter(currentFileFilter));
    }

    private void testForDirectoryExistence() {
        if (!currentDir.exists()) {
            setCurrentDirectory(topDir);
        }
    }

    private boolean dirIsDescendentOfTopLevel(File dir) {
        // setCurrentDirectory screens out null before calling this, so the exception is reached
        // only from other callers.
        if (dir == null) {
            throw new IllegalArgumentException();
        }

        String dirPath = dir.getAbsolutePath();
        String topDirPath = topDir.getAbsolutePath();

        // Whole path elements are compared, so a sibling whose name begins with the top's name is
        // outside. With the default top "/", every absolute path passes.
        if (Paths.get(dirPath).startsWith(topDirPath)) {
            return true;
        }

        return false;
    }

    /**
     * Resolves the typed text against the current directory; any failure is logged and gives null.
     */
    public File createFile(String fileFieldText) {
        try {
            return fileSystemView.createFileObject(getCurrentDirectory(), fileFieldText);
        } catch (Exception ex) {
            Log.error("Could not find file", ex);
            return null;
        }
    }
}
