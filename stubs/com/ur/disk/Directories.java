/*
 * Stands in for the host program's Directories: where the host keeps its folders.
 */
package com.ur.disk;

import java.io.File;

public final class Directories {

    private Directories() {
    }

    /**
     * The programs folder: the system property polyscope.programs, or "programs" in the user's
     * home folder.
     */
    public static File programs() {
        String path = System.getProperty("polyscope.programs");
        return path != null ? new File(path) : new File(System.getProperty("user.home"), "programs");
    }
}
