/*
 * Builds a concept location from a name, a folder path and a type.
 */
package com.ur.polyscope.concept.operations.location;

public interface ConceptLocationFactory {

    ConceptLocation get(String name, String path, LocationType type);
}
