/*
 * Checks which file names count as a numbered backup, and that BackupFileStrategy maps such a file
 * to a BACKUP location whose instance is that digit.
 */
package com.ur.polyscope.filemanager.impl.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ur.polyscope.concept.operations.location.LocationType;
import com.ur.polyscope.filemanager.impl.FileExtensions;

import java.io.File;

import org.junit.Test;

public class BackupFileStrategyTest {

    @Test
    public void takesOldWithOneDigitAsThatBackup() {
        BackupFileStrategy strategy = new BackupFileStrategy();
        assertTrue(strategy.isApplicable(new File("/p/a.old3")));
        // The uppercase name passes, so the match ignores case.
        assertTrue(FileExtensions.isBackup("/p/A.OLD3"));
        // "gold1" has no dot before "old", "a.old10" has two digits and "a.old" has none, so none
        // of them passes.
        assertFalse(FileExtensions.isBackup("/p/gold1"));
        assertFalse(FileExtensions.isBackup("/p/a.old10"));
        assertFalse(FileExtensions.isBackup("/p/a.old"));

        // Only the last extension counts: "a.b.old7" gives instance 7.
        LocationType type = strategy.getLocationType(new File("/p/a.b.old7"));
        assertEquals(LocationType.Concept.BACKUP, type.getConcept());
        assertEquals(7, type.getInstance());
    }
}
