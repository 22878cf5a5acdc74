package com.ur.polyscope.filemanager;

import com.ur.polyscope.concept.operations.location.LocationType;

import java.io.File;

/**
 * A kind of file that is moved as a concept location rather than renamed plainly, so that it
 * keeps its extension.
 */
public interface FileStrategy {

    boolean isApplicable(File file);

    LocationType getLocationType(File file);
}
