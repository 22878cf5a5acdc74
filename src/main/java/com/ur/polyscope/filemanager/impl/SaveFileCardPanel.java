/*
 * Hosts a file chooser, rooted at Directories.programs(), for choosing where to save a file. Setup
 * mirrors the open panel: the constructor builds the inherited chooser before initComponents
 * registers it. On each enter, one SaveFinalOperation is built from the writable extension and
 * shared between the chooser and a new CurrentFileNameSave, which also receives the stored
 * FileSystemModel.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.disk.Directories;
import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.polyscope.filemanager.SaveFileConfiguration;
import com.ur.polyscope.filemanager.impl.actions.FileSystemActionFactoryImpl;
import com.ur.polyscope.filemanager.impl.operations.FileOperations;
import com.ur.polyscope.filemanager.impl.operations.SaveFinalOperation;
import com.ur.swing.ViewContext;
import com.ur.swing.help.HelpIdAssigner;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class SaveFileCardPanel extends AbstractFileChooserCardPanel {

    private ViewContext viewContext;
    /**
     * Stored because enter needs it to build a CurrentFileNameSave every time the panel is
     * entered.
     */
    private final FileSystemModel fileSystemModel;

    @Inject
    public SaveFileCardPanel(HelpIdAssigner helpIdAssigner, ViewContext viewContext, FileSystemModel fileSystemModel, FileElementRenderer fileElementRenderer, FileSystemActionFactoryImpl fileSystemActionFactoryImpl, FileOperations fileOperations) {
        super("Save File");
        this.fileSystemModel = fileSystemModel;
        this.viewContext = viewContext;

        // Must be assigned before initComponents, which hands the inherited field to
        // setFileChooser.
        fileChooser = new URFileChooser(this, helpIdAssigner, viewContext, false, Directories.programs(), fileSystemModel, fileElementRenderer, fileSystemActionFactoryImpl, fileOperations);
        initComponents();
    }

    private void initComponents() {
        fileChooser.setName("saveLoader");
        setFileChooser(fileChooser);
    }

    @Override
    public void enter(Object inputData) {
        // A null input leaves the panel unchanged, keeping the previous title and operation.
        if(inputData != null) {
            FileManagerConfiguration configuration;
            String outputExtension;
            if (inputData instanceof FileManagerConfiguration) {
                configuration = (FileManagerConfiguration) inputData;
                // A bare configuration carries no writable extension, so an empty string is passed
                // to SaveFinalOperation in its place.
                outputExtension = "";
            } else {
                // A non-null input that is neither type fails here with a ClassCastException.
                SaveFileConfiguration saveFileConfiguration = (SaveFileConfiguration) inputData;
                configuration = saveFileConfiguration.getFileManagerConfiguration();
                outputExtension = saveFileConfiguration.getWritableExtension();
            }
            SaveFinalOperation finalOperation = new SaveFinalOperation(fileChooser, viewContext, outputExtension);
            // The same finalOperation instance goes to both this name handler and
            // setConfiguration, so within one entry they work with a single operation object.
            CurrentFileNameSave currentFileNameSave = new CurrentFileNameSave(fileSystemModel, finalOperation);
            fileChooser.setConfiguration(configuration, finalOperation, currentFileNameSave);
            // Wrapping the title in h2 tags makes the Swing label render it as a heading.
            super.titleLabel.setText("<html><h2>" + configuration.getTitle() + "</h2></html>");
            super.enter(fileContainer);
        }
    }
}
