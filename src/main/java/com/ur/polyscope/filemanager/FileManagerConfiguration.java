package com.ur.polyscope.filemanager;

import java.io.File;

/**
 * What the caller asks of a file manager card: the folder it shows (and never leaves), its title,
 * the filters offered besides "all files", whether the file actions are restricted, and whether
 * the folder itself is the result (a directory endpoint).
 */
public class FileManagerConfiguration {

    private final File directory;
    private final String title;
    private final URFileFilter[] fileFilters;
    private final boolean restrictedAccess;
    private final boolean directoryEndpoint;

    public FileManagerConfiguration(File directory, String title, boolean restrictedAccess,
            boolean directoryEndpoint, URFileFilter... fileFilters) {
        this.directory = directory;
        this.title = title;
        this.restrictedAccess = restrictedAccess;
        this.directoryEndpoint = directoryEndpoint;
        this.fileFilters = fileFilters;
    }

    public File directory() {
        return directory;
    }

    public String getTitle() {
        return title;
    }

    public URFileFilter[] fileFilters() {
        return fileFilters;
    }

    public boolean isRestrictedAccess() {
        return restrictedAccess;
    }

    public boolean isDirectoryEndpoint() {
        return directoryEndpoint;
    }
}
