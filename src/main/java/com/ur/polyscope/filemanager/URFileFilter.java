package com.ur.polyscope.filemanager;

import javax.swing.filechooser.FileFilter;

/**
 * A filter of the file manager's list. The filter box shows each filter by its description, and
 * a typed name without an extension gets the filter's extension ("" adds none).
 */
public abstract class URFileFilter extends FileFilter {

    public abstract String getFileExtension();

    @Override
    public String toString() {
        return getDescription();
    }
}
