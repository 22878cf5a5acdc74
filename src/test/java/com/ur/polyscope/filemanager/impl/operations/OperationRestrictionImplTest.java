/*
 * Checks OperationRestrictionImpl against a temporary programs folder named through the
 * polyscope.programs property. When the boolean argument is true, every asked operation is
 * restricted. When it is false, the programs folder itself cannot be deleted or renamed, however
 * its path is spelled. With false, installation and variables files can still be deleted but not
 * renamed, and folders can be neither cut nor copied.
 */
package com.ur.polyscope.filemanager.impl.operations;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OperationRestrictionImplTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void restrictsWhatMayNotRun() throws Exception {
        File programs = tmp.newFolder("programs");
        // The property stays set for the rest of the JVM, since the test never clears it.
        System.setProperty("polyscope.programs", programs.getPath());
        File program = tmp.newFile("programs/a.urp");
        File installation = tmp.newFile("programs/b.installation");
        File variables = tmp.newFile("programs/c.variables");
        File folder = tmp.newFolder("programs", "dir");
        // "dir/.." names the programs folder by another path; it is still restricted while dir is
        // not, so the check compares resolved paths.
        File programsSpelledOtherwise = new File(folder, "..");
        OperationRestrictionImpl restriction = new OperationRestrictionImpl();

        assertTrue(restriction.isDeleteRestricted(program, true));
        assertTrue(restriction.isRenameRestricted(program, true));
        assertTrue(restriction.isCutRestricted(program, true));
        assertTrue(restriction.isCopyRestricted(program, true));
        assertTrue(restriction.isNewDirectoryRestricted(true));
        assertFalse(restriction.isNewDirectoryRestricted(false));

        assertFalse(restriction.isDeleteRestricted(program, false));
        assertFalse(restriction.isRenameRestricted(program, false));
        assertFalse(restriction.isCutRestricted(program, false));
        assertFalse(restriction.isCopyRestricted(program, false));

        assertTrue(restriction.isDeleteRestricted(programsSpelledOtherwise, false));
        assertTrue(restriction.isRenameRestricted(programsSpelledOtherwise, false));
        assertFalse(restriction.isDeleteRestricted(folder, false));
        assertFalse(restriction.isRenameRestricted(folder, false));

        assertTrue(restriction.isRenameRestricted(installation, false));
        assertTrue(restriction.isRenameRestricted(variables, false));
        // Unlike renaming, deleting an installation file is allowed.
        assertFalse(restriction.isDeleteRestricted(installation, false));

        // Even with false, a plain folder can be neither cut nor copied.
        assertTrue(restriction.isCutRestricted(folder, false));
        assertTrue(restriction.isCopyRestricted(folder, false));
    }
}
