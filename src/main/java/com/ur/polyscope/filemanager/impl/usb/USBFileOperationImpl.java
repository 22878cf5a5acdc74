package com.ur.polyscope.filemanager.impl.usb;

import com.ur.disk.Directories;
import com.ur.polyscope.filemanager.impl.Settings;
import com.ur.util.logging.Log;
import com.ur.util.persist.FileUtils;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

/**
 * USB operations on the media: the folders of the programs folder that the bound filter accepts.
 * Backs a folder up onto the first medium and formats a medium through the host's USB script.
 */
public class USBFileOperationImpl implements IUSBFileOperation {

    private final USBDirectoryFilter usbDirectoryFilter;

    @Inject
    public USBFileOperationImpl(USBDirectoryFilter usbDirectoryFilter) {
        this.usbDirectoryFilter = usbDirectoryFilter;
    }

    @Override
    public boolean isUsbPresent() {
        return getMedia().length > 0;
    }

    /**
     * Copies the source folder with all it holds into the first medium, as a folder of the same
     * name. A medium inside the source is left out, so the medium is never copied into itself.
     */
    @Override
    public void copyToUSB(File source) throws IOException {
        File[] media = getMedia();
        if (media.length == 0) {
            throw new IOException("No USB drive found");
        }
        File medium = media[0].getCanonicalFile();
        File from = source.getCanonicalFile();
        copyLeavingOut(from, new File(medium, from.getName()), medium);
    }

    /**
     * Formats the medium that the argument names by running "<script> format <argument>", and
     * answers whether the script succeeded.
     */
    @Override
    public boolean formatFileSystem(String argument) {
        ProcessBuilder processBuilder = new ProcessBuilder(Settings.usbScript(), "format", argument);
        processBuilder.redirectOutput(ProcessBuilder.Redirect.INHERIT);
        processBuilder.redirectError(ProcessBuilder.Redirect.INHERIT);
        try {
            return processBuilder.start().waitFor() == 0;
        } catch (IOException | InterruptedException e) {
            Log.error("Could not run the USB script to format " + argument, e);
            return false;
        }
    }

    private File[] getMedia() {
        File[] media = Directories.programs().listFiles(usbDirectoryFilter);
        return media == null ? new File[0] : media;
    }

    // A folder that holds the medium is copied entry by entry, so the medium can be skipped. The
    // entries are listed before the target is made, as the target may lie inside the folder.
    private void copyLeavingOut(File from, File to, File medium) throws IOException {
        if (!medium.toPath().startsWith(from.toPath())) {
            FileUtils.copy(from, to);
            return;
        }
        File[] entries = from.listFiles();
        if (!to.isDirectory() && !to.mkdirs()) {
            throw new IOException("Could not create " + to);
        }
        for (File entry : entries) {
            if (!entry.equals(medium)) {
                copyLeavingOut(entry, new File(to, entry.getName()), medium);
            }
        }
    }
}
