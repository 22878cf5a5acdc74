/*
 * Pins truncateFileNameIfNecessary. A 70-character name is kept whole. A longer base is cut to 70
 * characters plus "..." before ".urp", and an extension over 20 characters, dot included, is
 * itself cut to 20 plus "...".
 */
package com.ur.polyscope.filemanager.impl;

import static com.ur.polyscope.filemanager.impl.ErrorMessageProvider.truncateFileNameIfNecessary;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ErrorMessageProviderTest {

    @Test
    public void shortensLongNamesKeepingTheExtension() {
        String seventy = "x".repeat(70);
        String longExtension = "." + "e".repeat(30);
        assertEquals("short.urp", truncateFileNameIfNecessary("short.urp"));
        assertEquals(seventy, truncateFileNameIfNecessary(seventy));
        assertEquals(seventy + "....urp", truncateFileNameIfNecessary(seventy + "yyy.urp"));
        assertEquals(seventy + "..." + longExtension.substring(0, 20) + "...",
                truncateFileNameIfNecessary(seventy + "y" + longExtension));
    }
}
