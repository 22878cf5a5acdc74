/*
 * Stands in for the host program's GenerationService: names the generations of the host's
 * screens.
 */
package com.ur.polyscope.platform.api;

public interface GenerationService {

    enum Generation {
        G3, G5
    }
}
