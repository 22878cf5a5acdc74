package com.ur.polyscope.filemanager.impl;

import java.io.File;

/**
 * What the file list and the filter box need of the chooser that holds them.
 */
public interface SelectFile {

    void markFile(File theFile);

    void openDirectory(File theFile);

    boolean isDirectoryEndpoint();

    void rescanCurrentDirectory();
}
