/*
 * Hosts a file chooser, rooted at Directories.programs(), for picking a file to open. The
 * constructor builds the chooser into the inherited fileChooser field and then registers it
 * through initComponents, so the chooser must exist before initComponents runs. Each call to enter
 * reconfigures that single chooser with a title, an OpenFinalOperation built from the accepted
 * extensions, and a new CurrentFileNameLoad. It then passes the inherited fileContainer to the
 * superclass enter.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.disk.Directories;
import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.polyscope.filemanager.OpenFileConfiguration;
import com.ur.polyscope.filemanager.impl.actions.FileSystemActionFactoryImpl;
import com.ur.polyscope.filemanager.impl.operations.FileOperations;
import com.ur.polyscope.filemanager.impl.operations.OpenFinalOperation;
import com.ur.swing.ViewContext;
import com.ur.swing.help.HelpIdAssigner;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class OpenSettingsFileCardPanel extends AbstractFileChooserCardPanel {

    /**
     * Kept only so that each enter call can hand it to a new OpenFinalOperation.
     */
    private ViewContext viewContext;

    @Inject
    public OpenSettingsFileCardPanel(HelpIdAssigner helpIdAssigner, ViewContext viewContext, FileSystemModel fileSystemModel, FileElementRenderer fileElementRenderer, FileSystemActionFactoryImpl fileSystemActionFactoryImpl, FileOperations fileOperations) {
        super("Open File");
        this.viewContext = viewContext;

        // fileChooser is inherited, and initComponents reads it on the next line, so this
        // assignment has to come first.
        fileChooser = new URFileChooser(this, helpIdAssigner, viewContext, false, Directories.programs(), fileSystemModel, fileElementRenderer, fileSystemActionFactoryImpl, fileOperations);
        initComponents();
    }

    private void initComponents() {
        fileChooser.setName("file.loader");
        setFileChooser(fileChooser);
    }

    @Override
    public void enter(Object inputData) {
        // A null input does nothing, and the chooser keeps whatever configuration the previous
        // enter call gave it.
        if(inputData != null) {
            FileManagerConfiguration configuration;
            String[] extensions;
            if (inputData instanceof FileManagerConfiguration) {
                configuration = (FileManagerConfiguration) inputData;
                // A bare configuration has no extension list, so a one-element array holding an
                // empty string is passed on in its place.
                extensions = new String[] {""};
            } else {
                // Any other non-null input is cast here, so an object that is not an
                // OpenFileConfiguration fails with a ClassCastException before the chooser is
                // touched.
                OpenFileConfiguration openFileConfiguration = (OpenFileConfiguration) inputData;
                configuration = openFileConfiguration.getFileManagerConfiguration();
                extensions = openFileConfiguration.getReadableExtensions();
            }
            OpenFinalOperation finalOperation = new OpenFinalOperation(fileChooser, viewContext, extensions);
            fileChooser.setConfiguration(configuration, finalOperation, new CurrentFileNameLoad());
            // The title is wrapped in HTML h2 tags, which a Swing label renders as a heading.
            super.titleLabel.setText("<html><h2>" + configuration.getTitle() + "</h2></html>");
            super.enter(fileContainer);
        }
    }
}
