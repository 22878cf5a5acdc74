/*
 * Provides a singleton card that shows a G5FileChooser for saving. Unlike the open panels, it
 * keeps the file system model, takes one writable extension instead of an array, and pairs its
 * final operation with a CurrentFileNameSave. On each entry, enter rebuilds both from the
 * argument, installs them in the chooser and forwards the stored fileContainer.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.lang.react.Recipe;
import com.ur.monitor.Source;
import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.polyscope.filemanager.SaveFileConfiguration;
import com.ur.polyscope.filemanager.impl.operations.SaveFinalOperation;
import com.ur.polyscope.filemanager.impl.usb.USBState;
import com.ur.swing.ViewContext;
import com.ur.swing.help.HelpIdAssigner;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class G5SaveFileCardPanel extends G5AbstractFileChooserCardPanel{

    private ViewContext viewContext;
    /**
     * The model is kept only to construct CurrentFileNameSave on each entry.
     */
    private final FileSystemModel fileSystemModel;

    @Inject
    public G5SaveFileCardPanel(@Source(USBState.class) Recipe<USBState> usbStateRecipe, 
                                 HelpIdAssigner helpIdAssigner, G5FileSystemContext fileSystemContext) 
    {
        super(usbStateRecipe);
        viewContext = fileSystemContext.getViewContext();
        fileSystemModel = fileSystemContext.getFileSystemModel();
        fileChooser = new G5FileChooser(this, helpIdAssigner, viewContext, fileSystemModel,fileSystemContext.getFileElementRenderer(), fileSystemContext);
        initComponents();
    }

    private void initComponents() 
    {        
        fileChooser.setName("saveLoader");
        setFileChooser(fileChooser);
    }

    @Override
    public void enter(Object arg) {

        if (arg != null) {
            final FileManagerConfiguration configuration;
            final String extension;

            if( arg instanceof FileManagerConfiguration)
            {
                configuration = (FileManagerConfiguration)arg;
                // A bare configuration has no writable extension, so the empty string is used.
                extension = "";
            }
            else
            {
                // A non-null argument that is not a FileManagerConfiguration must be a
                // SaveFileConfiguration, or this cast throws.
                final SaveFileConfiguration saveFileConfiguration = (SaveFileConfiguration)arg;
                configuration = saveFileConfiguration.getFileManagerConfiguration();
                extension = saveFileConfiguration.getWritableExtension();
            }
            SaveFinalOperation saveFinalOperation = new SaveFinalOperation(this.fileChooser,this.viewContext,extension);
            // CurrentFileNameSave receives the same SaveFinalOperation that the chooser gets, so
            // both use the same extension for this visit.
            CurrentFileNameSave currentFileNameSave = new CurrentFileNameSave(fileSystemModel,saveFinalOperation);

            fileChooser.setConfiguration(configuration, saveFinalOperation, currentFileNameSave);

            // The superclass is entered with the fileContainer field, not with arg.
            super.enter(fileContainer);
        }
    }
}
