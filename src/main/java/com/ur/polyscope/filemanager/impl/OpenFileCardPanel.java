/*
 * Provides a singleton open-file card built on AbstractFileChooserCardPanel and URFileChooser
 * instead of the G5 classes. Each dependency is injected separately rather than through
 * G5FileSystemContext. The chooser is created rooted at Directories.programs(). On each entry,
 * enter configures the chooser as the G5 open panels do and also sets the title label from the
 * configuration.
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
class OpenFileCardPanel extends AbstractFileChooserCardPanel {    
    
    private ViewContext viewContext;

    @Inject
    public OpenFileCardPanel(HelpIdAssigner helpIdAssigner,ViewContext viewContext,FileSystemModel fileSystemModel,FileElementRenderer fileElementRenderer, FileSystemActionFactoryImpl fileSystemActionFactoryImpl, FileOperations fileOperations) 
    {
        // The superclass gets a fixed "Open File" string. On every non-null entry, enter then
        // writes titleLabel from the configuration.
        super("Open File");
        this.viewContext = viewContext;
        // The chooser receives the concrete FileSystemActionFactoryImpl and FileOperations
        // directly, together with the programs directory as a starting location.
        fileChooser = new URFileChooser(this, helpIdAssigner, viewContext, false, Directories.programs(),fileSystemModel,fileElementRenderer,fileSystemActionFactoryImpl,fileOperations);
        initComponents();
    }

    private void initComponents() 
    {        
        fileChooser.setName("file.loader");
        setFileChooser(fileChooser);
    }

    @Override
    public void enter(Object arg) {
        
        // A null argument leaves both the chooser configuration and the title unchanged.
        if (arg != null) {
            final FileManagerConfiguration configuration;
            final String[] extensions;
            
            if (arg instanceof FileManagerConfiguration) {
                configuration = (FileManagerConfiguration)arg;
                // With a bare configuration, one empty extension is passed instead of a list.
                extensions = new String[] {""};
            } else {
                final OpenFileConfiguration openFileConfiguration = (OpenFileConfiguration)arg;
                configuration = openFileConfiguration.getFileManagerConfiguration();
                extensions = openFileConfiguration.getReadableExtensions();
            }
            OpenFinalOperation openFinalOperation = new OpenFinalOperation(fileChooser, viewContext, extensions);
            
            fileChooser.setConfiguration(configuration, openFinalOperation, new CurrentFileNameLoad());
            // The title is wrapped in html and h2 tags so the Swing label renders it as a heading.
            // This step needs the configuration chosen above, so it comes after the branch.
            super.titleLabel.setText("<html><h2>" + configuration.getTitle() + "</h2></html>");
            super.enter(fileContainer);
        }
    }
}
