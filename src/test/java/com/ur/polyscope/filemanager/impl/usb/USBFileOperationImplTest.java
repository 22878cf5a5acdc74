/*
 * Checks USBFileOperationImpl with a SimulatedUSBDirectoryFilter. Copying the programs folder
 * fails with IOException while no medium exists. Once myUSB is made inside programs, copying puts
 * a programs copy on it holding only a.urp. Formatting empties the medium and refuses a folder
 * that is not one.
 */
package com.ur.polyscope.filemanager.impl.usb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class USBFileOperationImplTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void backsUpWithoutCopyingTheMediumAndFormatsOnlyMedia() throws Exception {
        File programs = tmp.newFolder("programs");
        System.setProperty("polyscope.programs", programs.getPath());
        // The script path is resolved against the working directory.
        System.setProperty("polyscope.usbScript", new File("stubs/usbplug.sh").getAbsolutePath());
        tmp.newFile("programs/a.urp");
        USBFileOperationImpl usb = new USBFileOperationImpl(new SimulatedUSBDirectoryFilter());
        try {
            usb.copyToUSB(programs);
            fail("copied without a medium");
        } catch (IOException expected) {
        }

        File medium = tmp.newFolder("programs", "myUSB");
        usb.copyToUSB(programs);
        File copy = new File(medium, "programs");
        // The copy holds a.urp alone, so the medium, though it lies inside programs, is not copied
        // into itself.
        assertArrayEquals(new String[] {"a.urp"}, copy.list());

        assertTrue(usb.formatFileSystem(medium.getPath()));
        assertArrayEquals(new String[0], medium.list());
        // programs is not a medium, so formatting returns false and a.urp survives.
        assertFalse(usb.formatFileSystem(programs.getPath()));
        assertTrue(new File(programs, "a.urp").exists());
    }
}
