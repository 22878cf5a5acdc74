package com.ur.polyscope.concept.operations.location;

/**
 * Where a concept lies: its name without extension, its folder and its type, which gives the
 * extension.
 */
public interface ConceptLocation {

    String getName();

    String getPath();

    LocationType getType();
}
