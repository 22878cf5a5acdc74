/*
 * Each request stores the caller's container on a card panel, then switches to that card with a
 * configuration. The untyped methods pass the FileManagerConfiguration as it is. The typed ones
 * wrap it with their extensions in OpenFileConfiguration or SaveFileConfiguration, so the same
 * card class receives either type.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.polyscope.filemanager.FileContainer;
import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.polyscope.filemanager.FileTypePersistence;
import com.ur.polyscope.filemanager.OpenFileConfiguration;
import com.ur.polyscope.filemanager.SaveFileConfiguration;

import javax.inject.Inject;

/**
 * The g3 persistence, bound to both FilePersistence and FileTypePersistence. Each call hands the
 * container to one of the three singleton card panels and then switches to that card.
 */
public class FilePersistenceImpl implements FileTypePersistence {

    /**
     * The panels are injected once, and their fileContainer fields are shared state. A second call
     * on the same card replaces the container of the first, even while that card is still open.
     */
    private final OpenSettingsFileCardPanel openSettingsFileCardPanel;
    private final OpenFileCardPanel openFileCardPanel;
    private final SaveFileCardPanel saveFileCardPanel;

    @Inject
    public FilePersistenceImpl(OpenSettingsFileCardPanel openSettingsFileCardPanel,
            OpenFileCardPanel openFileCardPanel, SaveFileCardPanel saveFileCardPanel) {
        this.openSettingsFileCardPanel = openSettingsFileCardPanel;
        this.openFileCardPanel = openFileCardPanel;
        this.saveFileCardPanel = saveFileCardPanel;
    }

    @Override
    public void openSettingsFile(FileContainer related, FileManagerConfiguration fileManagerConfiguration) {
        // The container is set before the switch, because the card's enter passes its
        // fileContainer field on.
        openSettingsFileCardPanel.fileContainer = related;
        // The caller's card is stacked before the switch, so the file card can go back to it when
        // done.
        openSettingsFileCardPanel.getFlipManager().stackCurrentCardAndSwitchTo(OpenSettingsFileCardPanel.class,
                fileManagerConfiguration);
    }

    @Override
    public void openSettingsFile(FileContainer related, FileManagerConfiguration fileManagerConfiguration,
            String[] extensions) {
        openSettingsFileCardPanel.fileContainer = related;
        // The settings card gets the same OpenFileConfiguration wrapper as the open card, carrying
        // the readable extensions.
        openSettingsFileCardPanel.getFlipManager().stackCurrentCardAndSwitchTo(OpenSettingsFileCardPanel.class,
                new OpenFileConfiguration(fileManagerConfiguration, extensions));
    }

    @Override
    public void openFile(FileContainer related, FileManagerConfiguration fileManagerConfiguration) {
        openFileCardPanel.fileContainer = related;
        openFileCardPanel.getFlipManager().stackCurrentCardAndSwitchTo(OpenFileCardPanel.class,
                fileManagerConfiguration);
    }

    @Override
    public void openFile(FileContainer related, FileManagerConfiguration fileManagerConfiguration,
            String[] extensions) {
        openFileCardPanel.fileContainer = related;
        openFileCardPanel.getFlipManager().stackCurrentCardAndSwitchTo(OpenFileCardPanel.class,
                new OpenFileConfiguration(fileManagerConfiguration, extensions));
    }

    @Override
    public void saveFile(FileContainer related, FileManagerConfiguration fileManagerConfiguration) {
        saveFileCardPanel.fileContainer = related;
        saveFileCardPanel.getFlipManager().stackCurrentCardAndSwitchTo(SaveFileCardPanel.class,
                fileManagerConfiguration);
    }

    @Override
    public void saveFile(FileContainer related, FileManagerConfiguration fileManagerConfiguration,
            String extension) {
        saveFileCardPanel.fileContainer = related;
        // A save takes one extension, which the card adds to a typed name that has none.
        saveFileCardPanel.getFlipManager().stackCurrentCardAndSwitchTo(SaveFileCardPanel.class,
                new SaveFileConfiguration(fileManagerConfiguration, extension));
    }
}
