package com.ur.polyscope.filemanager;

/**
 * A configuration together with the extensions an open card may return; "" reads any file.
 */
public class OpenFileConfiguration {

    private final FileManagerConfiguration fileManagerConfiguration;
    private final String[] readableExtensions;

    public OpenFileConfiguration(FileManagerConfiguration fileManagerConfiguration, String[] readableExtensions) {
        this.fileManagerConfiguration = fileManagerConfiguration;
        this.readableExtensions = readableExtensions;
    }

    public FileManagerConfiguration getFileManagerConfiguration() {
        return fileManagerConfiguration;
    }

    public String[] getReadableExtensions() {
        return readableExtensions;
    }
}
