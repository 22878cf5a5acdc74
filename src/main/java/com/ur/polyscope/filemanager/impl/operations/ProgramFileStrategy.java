/*
 * Pairs the FileExtensions program check with the program location type, so the files that check
 * accepts are handled as program locations.
 */
package com.ur.polyscope.filemanager.impl.operations;

import com.ur.polyscope.concept.operations.location.LocationType;
import com.ur.polyscope.concept.operations.location.Types;
import com.ur.polyscope.filemanager.FileStrategy;
import com.ur.polyscope.filemanager.impl.FileExtensions;

import java.io.File;

/**
 * Takes program files, which are moved as program locations.
 */
public class ProgramFileStrategy implements FileStrategy {

    @Override
    public boolean isApplicable(File file) {
        return FileExtensions.isProgram(file);
    }

    @Override
    public LocationType getLocationType(File file) {
        // The file is not looked at here, so every file this strategy accepts gets the same
        // program location type.
        return Types.getProgram();
    }
}
