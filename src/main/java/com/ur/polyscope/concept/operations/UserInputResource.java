package com.ur.polyscope.concept.operations;

import com.ur.polyscope.concept.operations.location.ConceptLocation;

/**
 * Asks the user what a concept operation needs to know.
 */
public interface UserInputResource {

    boolean canOverwriteFileName(ConceptLocation destination);
}
