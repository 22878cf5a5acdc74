package com.ur.polyscope.filemanager;

/**
 * A configuration together with the extension a save card gives a name that has none.
 */
public class SaveFileConfiguration {

    private final FileManagerConfiguration fileManagerConfiguration;
    private final String writableExtension;

    public SaveFileConfiguration(FileManagerConfiguration fileManagerConfiguration, String writableExtension) {
        this.fileManagerConfiguration = fileManagerConfiguration;
        this.writableExtension = writableExtension;
    }

    public FileManagerConfiguration getFileManagerConfiguration() {
        return fileManagerConfiguration;
    }

    public String getWritableExtension() {
        return writableExtension;
    }
}
