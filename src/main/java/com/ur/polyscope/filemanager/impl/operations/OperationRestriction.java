package com.ur.polyscope.filemanager.impl.operations;

import java.io.File;

/**
 * Which file actions may not run on a file, or under restricted access.
 */
public interface OperationRestriction {

    boolean isDeleteRestricted(File file, boolean restrictedAccess);

    boolean isRenameRestricted(File file, boolean restrictedAccess);

    boolean isCutRestricted(File file, boolean restrictedAccess);

    boolean isCopyRestricted(File file, boolean restrictedAccess);

    boolean isNewDirectoryRestricted(boolean restrictedAccess);
}
