/*
 * Starts a g5 PluginHarness and checks the FileManagerTextResource it binds. Typed accessors fill
 * their arguments into bundle texts, get and contains work by key, and the key set matches
 * /i18n/text.properties. The second test turns on the polyscope.dummyLanguage property and expects
 * one shared instance. Each test stops the harness in finally.
 */
package com.ur.i18n.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ur.i18n.FileManagerTextResource;
import com.ur.polyscope.filemanager.impl.PluginHarness;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class FileManagerTextResourceTest {

    @Test
    public void servesFilledTextsFromTheBundle() throws Exception {
        PluginHarness h = new PluginHarness("g5");
        try {
            FileManagerTextResource text = h.get(FileManagerTextResource.class);
            // Without the dummy-language property, each lookup yields a fresh instance; the second
            // test expects the opposite.
            assertNotSame(text, h.get(FileManagerTextResource.class));
            assertEquals("Open", text.Open());
            assertEquals("No USB drive was found.", text.usbDriveNotFound());
            // An argument holding "$1" and a backslash must come back literally, not be read as
            // replacement syntax.
            assertEquals("Could not save a$1\\b.urp", text.couldNotSaveFile("a$1\\b.urp"));
            assertEquals("a.urp already exists. Do you want to overwrite it?",
                    text.confirmOverwriteFileExplanation("a.urp"));
            assertEquals("Folder must be at the top level.", text.nodeMustBeAtTheTopLevel("Folder"));
            // The argument "$0 \n" is itself placeholder-like text and must appear unchanged in
            // the result.
            assertEquals("The file could not be opened: $0 \\n", text.unexpectedlyFailedOnOpenFile("$0 \\n"));
            assertEquals("Paste", text.get("Paste"));
            // A missing key answers the key wrapped in exclamation marks instead of null or an
            // exception.
            assertEquals("!noSuchKey!", text.get("noSuchKey"));
            assertTrue(text.contains("BACKUP_TO_USB"));
            assertFalse(text.contains("noSuchKey"));
            // Adding a key to the resource or to the bundle alone makes the two sets differ and
            // fails here.
            assertEquals(bundleKeys(), keys(text));
        } finally {
            h.stop();
        }
    }

    @Test
    public void bindsOneDummyLanguageInstance() throws Exception {
        // Set before the harness is built, and cleared in finally so it does not leak into later
        // tests in the same JVM.
        System.setProperty("polyscope.dummyLanguage", "true");
        PluginHarness h = new PluginHarness("g5");
        try {
            FileManagerTextResource text = h.get(FileManagerTextResource.class);
            assertSame(text, h.get(FileManagerTextResource.class));
            assertEquals("Backup to USB", text.backupToUsb());
            assertEquals("The file b.urp does not exist.", text.fileDoesNotExist("b.urp"));
        } finally {
            System.clearProperty("polyscope.dummyLanguage");
            h.stop();
        }
    }

    private static Set<String> keys(FileManagerTextResource text) {
        Set<String> keys = new TreeSet<String>();
        for (String key : text.getKeys()) {
            keys.add(key);
        }
        return keys;
    }

    private static Set<String> bundleKeys() throws Exception {
        Properties properties = new Properties();
        try (Reader reader = new InputStreamReader(
                FileManagerTextResourceTest.class.getResourceAsStream("/i18n/text.properties"), StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        return new TreeSet<String>(properties.stringPropertyNames());
    }
}
