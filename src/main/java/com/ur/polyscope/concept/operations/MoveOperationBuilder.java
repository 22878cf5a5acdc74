package com.ur.polyscope.concept.operations;

import com.ur.polyscope.concept.operations.location.ConceptLocation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Builds the operations that move a concept from one location to another.
 */
public class MoveOperationBuilder {
    private final ConceptOperationFactory conceptOperationFactory;

    @Inject
    public MoveOperationBuilder(ConceptOperationFactory conceptOperationFactory) {
        this.conceptOperationFactory = conceptOperationFactory;
    }

    /**
     * A concept is one file, so the list holds the one move of that file.
     */
    public List<ConceptOperation> buildMove(ConceptLocation from, ConceptLocation to,
            UserInputResource userInputResource) {
        List<ConceptOperation> operations = new ArrayList<ConceptOperation>();
        operations.add(conceptOperationFactory.createMove(from, to, userInputResource));
        return operations;
    }
}
