package com.ur.polyscope.filemanager.impl.operations;

import com.ur.polyscope.concept.operations.location.LocationType;
import com.ur.polyscope.concept.operations.location.Types;
import com.ur.polyscope.filemanager.FileStrategy;
import com.ur.polyscope.filemanager.impl.FileExtensions;

import java.io.File;

/**
 * Takes backup files (".old" and one digit), which are moved as backup locations of that digit.
 */
public class BackupFileStrategy implements FileStrategy {

    @Override
    public boolean isApplicable(File file) {
        return FileExtensions.isBackup(file);
    }

    /**
     * The instance is the digit that ends the name, for example 2 for "a.old2".
     */
    @Override
    public LocationType getLocationType(File file) {
        String name = file.getName();
        return Types.getBackup(Integer.parseInt(name.substring(name.length() - 1)));
    }
}
