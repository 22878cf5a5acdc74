package com.ur.polyscope.concept.operations;

import com.ur.polyscope.concept.operations.location.ConceptLocation;

/**
 * Makes the single-file operations that the builders put together.
 */
public interface ConceptOperationFactory {

    ConceptOperation createMove(ConceptLocation from, ConceptLocation to, UserInputResource userInputResource);

    ConceptOperation createCopy(ConceptLocation from, ConceptLocation to, UserInputResource userInputResource);
}
