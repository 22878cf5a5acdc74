/*
 * Bundles seven injected file-manager collaborators into one object, so each G5 card panel takes a
 * single constructor argument and pulls out what it needs through package-private getters. The
 * class holds no logic: each getter returns the reference handed to the constructor. The panels
 * read the view context, file system model and element renderer from it, and they also pass the
 * whole context on to every G5FileChooser they build. G5ServiceBinderImpl requests a static
 * binding for this class.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.polyscope.filemanager.impl.actions.FileSystemActionFactory;
import com.ur.polyscope.filemanager.impl.operations.FileOperations;
import com.ur.polyscope.filemanager.impl.operations.OperationRestriction;
import com.ur.polyscope.filemanager.impl.usb.USBBackupIndicatorFactory;
import com.ur.swing.ViewContext;

import javax.inject.Inject;

public class G5FileSystemContext {

    private final FileSystemActionFactory fileSystemActionFactory;
    private final FileOperations fileOperations;
    private final USBBackupIndicatorFactory usbBackupIndicatorFactory;
    private final OperationRestriction operationRestriction;
    private final ViewContext viewContext;
    /**
     * The same model reference is handed to the chooser of each panel. G5SaveFileCardPanel also
     * keeps it to build CurrentFileNameSave.
     */
    private final FileSystemModel fileSystemModel;
    private final G5FileElementRenderer fileElementRenderer;

    /**
     * Arguments are stored exactly as given, with no null checks. Any getter may therefore return
     * whatever the injector supplied.
     */
    @Inject
    public G5FileSystemContext(FileSystemActionFactory fileSystemActionFactory, FileOperations fileOperations,
                               USBBackupIndicatorFactory usbBackupIndicatorFactory, OperationRestriction operationRestriction,
                               ViewContext viewContext, FileSystemModel fileSystemModel, G5FileElementRenderer fileElementRenderer)
    {
        this.fileSystemActionFactory = fileSystemActionFactory;
        this.fileOperations = fileOperations;
        this.usbBackupIndicatorFactory = usbBackupIndicatorFactory;
        this.operationRestriction = operationRestriction;
        this.viewContext = viewContext;
        this.fileSystemModel = fileSystemModel;
        this.fileElementRenderer = fileElementRenderer;
    }

    /**
     * @return the fileSystemActionFactory
     */
    FileSystemActionFactory getFileSystemActionFactory() {
        return fileSystemActionFactory;
    }

    /**
     * @return the fileOperations
     */
    FileOperations getFileOperations() {
        return fileOperations;
    }

    /**
     * @return the usbBackupIndicatorFactory
     */
    USBBackupIndicatorFactory getUSBBackupIndicatorFactory() {
        return usbBackupIndicatorFactory;
    }

    /**
     * @return the operationRestriction
     */
    OperationRestriction getOperationRestriction() {
        return operationRestriction;
    }

    /**
     * @return the viewContext
     */
    ViewContext getViewContext() {
        return viewContext;
    }

    /**
     * @return the fileSystemModel
     */
    FileSystemModel getFileSystemModel() {
        return fileSystemModel;
    }

    /**
     * @return the fileElementRenderer
     */
    G5FileElementRenderer getFileElementRenderer() {
        return fileElementRenderer;
    }
}
