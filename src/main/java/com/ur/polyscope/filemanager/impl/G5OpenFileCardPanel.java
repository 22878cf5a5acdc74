/*
 * Provides a singleton card that shows a G5FileChooser for opening a file. The constructor takes
 * the view context, model and renderer from G5FileSystemContext and builds the chooser. On each
 * entry, enter configures the chooser from the argument and then forwards the fileContainer that
 * G5FilePersistenceImpl stored.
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
class G5OpenFileCardPanel extends G5AbstractFileChooserCardPanel{

    private ViewContext viewContext;

    @Inject
    public G5OpenFileCardPanel(@Source(USBState.class) Recipe<USBState> usbStateRecipe, 
                                 HelpIdAssigner helpIdAssigner, G5FileSystemContext fileSystemContext) 
    {
        super(usbStateRecipe);
        viewContext = fileSystemContext.getViewContext();
        fileChooser = new G5FileChooser(this, helpIdAssigner, viewContext, fileSystemContext.getFileSystemModel(),fileSystemContext.getFileElementRenderer(), fileSystemContext);
        initComponents();
    }

    private void initComponents() 
    {        
        fileChooser.setName("file.loader");
        setFileChooser(fileChooser);
    }

    @Override
    public void enter(Object arg) {

        // With a null argument, the chooser is left as it was and super.enter is not called at
        // all.
        if (arg != null) {
            final FileManagerConfiguration configuration;
            final String[] extensions;

            if( arg instanceof FileManagerConfiguration)
            {
                configuration = (FileManagerConfiguration)arg;
                // A bare configuration carries no extensions, so a one-element array holding "" is
                // passed to OpenFinalOperation.
                extensions = new String[] {""};
            }
            else
            {
                // Any other non-null argument is cast directly. An object that is not an
                // OpenFileConfiguration would throw ClassCastException here.
                final OpenFileConfiguration openFileConfiguration = (OpenFileConfiguration)arg;
                configuration = openFileConfiguration.getFileManagerConfiguration();
                extensions = openFileConfiguration.getReadableExtensions();
            }
            OpenFinalOperation openFinalOperation = new OpenFinalOperation(this.fileChooser,this.viewContext,extensions);

            fileChooser.setConfiguration(configuration, openFinalOperation, new CurrentFileNameLoad());

            // This passes the stored fileContainer field, not arg, to the superclass.
            super.enter(fileContainer);
        }
    }
}
