/*
 * Gives ConceptLocationFactory a plain value object. Each get call returns a new Location that
 * holds its name, path and type unchanged.
 */
package com.ur.polyscope.concept.operations.internal;

import com.ur.polyscope.concept.operations.location.ConceptLocation;
import com.ur.polyscope.concept.operations.location.ConceptLocationFactory;
import com.ur.polyscope.concept.operations.location.LocationType;

/**
 * Makes locations that simply hold their name, folder and type.
 */
public class ConceptLocationFactoryImpl implements ConceptLocationFactory {

    @Override
    public ConceptLocation get(String name, String path, LocationType type) {
        return new Location(name, path, type);
    }

    /**
     * Location does not override equals or hashCode, so two locations with the same fields stay
     * distinct objects.
     */
    private static class Location implements ConceptLocation {
        private final String name;
        private final String path;
        private final LocationType type;

        Location(String name, String path, LocationType type) {
            this.name = name;
            this.path = path;
            this.type = type;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getPath() {
            return path;
        }

        @Override
        public LocationType getType() {
            return type;
        }
    }
}
