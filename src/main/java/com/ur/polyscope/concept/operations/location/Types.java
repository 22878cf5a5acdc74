/*
 * Makes LocationType values, whose constructor only this package can call. A program always has
 * instance 0.
 */
package com.ur.polyscope.concept.operations.location;

public final class Types {

    private Types() {
    }

    public static LocationType getProgram() {
        return new LocationType(LocationType.Concept.PROGRAM, 0);
    }

    public static LocationType getBackup(int instance) {
        return new LocationType(LocationType.Concept.BACKUP, instance);
    }
}
