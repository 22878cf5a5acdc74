package com.ur.polyscope.concept.operations;

/**
 * One step of moving or copying a concept: check it with canExecute, then execute it. getError
 * says why it cannot run.
 */
public interface ConceptOperation {

    boolean canExecute();

    String getError();

    void execute();
}
