package com.ur.polyscope.concept.operations.location;

/**
 * The concept a location holds and, for a backup, which backup it is (the digit after "old").
 */
public class LocationType {

    public enum Concept {
        PROGRAM, INSTALLATION, VARIABLE, BACKUP
    }

    private final Concept concept;
    private final int instance;

    LocationType(Concept concept, int instance) {
        this.concept = concept;
        this.instance = instance;
    }

    public Concept getConcept() {
        return concept;
    }

    public int getInstance() {
        return instance;
    }
}
