package com.ur.polyscope.filemanager;

/**
 * FilePersistence with the extensions that the card may read or write.
 */
public interface FileTypePersistence extends FilePersistence {

    void openFile(FileContainer related, FileManagerConfiguration fileManagerConfiguration, String[] extensions);

    void saveFile(FileContainer related, FileManagerConfiguration fileManagerConfiguration, String extension);

    void openSettingsFile(FileContainer related, FileManagerConfiguration fileManagerConfiguration, String[] extensions);
}
