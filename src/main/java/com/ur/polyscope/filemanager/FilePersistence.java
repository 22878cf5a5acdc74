package com.ur.polyscope.filemanager;

/**
 * Opens a file manager card for the caller. The card hands its result to the container and, for
 * a PerformingFileContainer, performs it after going back.
 */
public interface FilePersistence {

    void openFile(FileContainer related, FileManagerConfiguration fileManagerConfiguration);

    void saveFile(FileContainer related, FileManagerConfiguration fileManagerConfiguration);

    void openSettingsFile(FileContainer related, FileManagerConfiguration fileManagerConfiguration);
}
