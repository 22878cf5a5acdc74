/*
 * File filter that accepts every file, takes its description from the text resource and reports an
 * empty extension, so it stands for all files in a filter list.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.i18n.FileManagerTextResource;
import com.ur.polyscope.filemanager.URFileFilter;

import java.io.File;

public class AllFilesFilter extends URFileFilter {

    private final FileManagerTextResource textResource;
    
    public AllFilesFilter(FileManagerTextResource textResource) {
        this.textResource = textResource;
    }
    
    @Override
    public boolean accept(File f) {
        return true;
    }

    @Override
    public String getDescription() {
        return textResource.allFiles();
    }

    @Override
    public String getFileExtension() {
        return "";
    }
}
