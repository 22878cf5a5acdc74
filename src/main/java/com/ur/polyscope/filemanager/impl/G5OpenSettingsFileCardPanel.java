/*
 * Provides a separate singleton card for opening settings files. It follows the same steps as
 * G5OpenFileCardPanel, but it has its own chooser and its own fileContainer, so the two open paths
 * never overwrite each other's state.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.lang.react.Recipe;
import com.ur.monitor.Source;
import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.polyscope.filemanager.OpenFileConfiguration;
import com.ur.polyscope.filemanager.impl.operations.OpenFinalOperation;
import com.ur.polyscope.filemanager.impl.usb.USBState;
import com.ur.swing.ViewContext;
import com.ur.swing.help.HelpIdAssigner;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class G5OpenSettingsFileCardPanel extends G5AbstractFileChooserCardPanel{

    private ViewContext viewContext;

    @Inject
    public G5OpenSettingsFileCardPanel(@Source(USBState.class) Recipe<USBState> usbStateRecipe, 
                                 HelpIdAssigner helpIdAssigner, G5FileSystemContext fileSystemContext) 
    {
        super(usbStateRecipe);
        viewContext = fileSystemContext.getViewContext();
        fileChooser = new G5FileChooser(this, helpIdAssigner, viewContext, fileSystemContext.getFileSystemModel(),fileSystemContext.getFileElementRenderer(), fileSystemContext);
        initComponents();
    }

    private void initComponents() 
    {        
        // This uses the same component name as the ordinary open panel, "file.loader".
        fileChooser.setName("file.loader");
        setFileChooser(fileChooser);
    }

    @Override
    public void enter(Object arg) {

        // A null argument skips both the configuration step and super.enter.
        if (arg != null) {
            final FileManagerConfiguration configuration;
            final String[] extensions;

            if( arg instanceof FileManagerConfiguration)
            {
                configuration = (FileManagerConfiguration)arg;
                // Without an OpenFileConfiguration, no extensions are known. A single empty string
                // stands in their place for OpenFinalOperation.
                extensions = new String[] {""};
            }
            else
            {
                final OpenFileConfiguration openFileConfiguration = (OpenFileConfiguration)arg;
                configuration = openFileConfiguration.getFileManagerConfiguration();
                extensions = openFileConfiguration.getReadableExtensions();
            }
            // A new OpenFinalOperation is built on every entry, so extensions from an earlier
            // visit are never reused.
            OpenFinalOperation openFinalOperation = new OpenFinalOperation(this.fileChooser,this.viewContext,extensions);

            fileChooser.setConfiguration(configuration, openFinalOperation, new CurrentFileNameLoad());

            // The container comes from the field that G5FilePersistenceImpl sets just before
            // switching to this card.
            super.enter(fileContainer);
        }
    }
}
