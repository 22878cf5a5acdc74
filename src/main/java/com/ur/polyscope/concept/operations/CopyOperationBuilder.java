package com.ur.polyscope.concept.operations;

import com.ur.polyscope.concept.operations.location.ConceptLocation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Builds the operations that copy a concept from one location to another.
 */
public class CopyOperationBuilder {
    private final ConceptOperationFactory conceptOperationFactory;

    @Inject
    public CopyOperationBuilder(ConceptOperationFactory conceptOperationFactory) {
        this.conceptOperationFactory = conceptOperationFactory;
    }

    /**
     * A concept is one file, so the list holds the one copy of that file.
     */
    public List<ConceptOperation> buildCopy(ConceptLocation from, ConceptLocation to,
            UserInputResource userInputResource) {
        List<ConceptOperation> operations = new ArrayList<ConceptOperation>();
        operations.add(conceptOperationFactory.createCopy(from, to, userInputResource));
        return operations;
    }
}
