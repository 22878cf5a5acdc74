/*
 * Keeps the chooser-independent dependencies injected once, so get needs only the IFileChooser
 * that varies per header. The state recipe is the same @Source-qualified one USBActionListener
 * uses, and every indicator made adds its own subscription to it.
 */
package com.ur.polyscope.filemanager.impl.usb;

import com.ur.lang.react.Recipe;
import com.ur.monitor.Source;
import com.ur.polyscope.filemanager.impl.IFileChooser;
import com.ur.polyscope.filemanager.impl.SharedImageResource;
import com.ur.swing.ViewContext;

import javax.inject.Inject;

/**
 * Makes the Backup to USB indicator for a chooser's header.
 */
public class USBBackupIndicatorFactory {

    private final ViewContext viewContext;
    private final SharedImageResource sharedImageResource;
    private final IUSBFileOperation usbFileOperation;
    private final Recipe<USBState> usbStateRecipe;

    @Inject
    public USBBackupIndicatorFactory(ViewContext viewContext, SharedImageResource sharedImageResource,
            IUSBFileOperation usbFileOperation, @Source(USBState.class) Recipe<USBState> usbStateRecipe) {
        this.viewContext = viewContext;
        this.sharedImageResource = sharedImageResource;
        this.usbFileOperation = usbFileOperation;
        this.usbStateRecipe = usbStateRecipe;
    }

    /**
     * Builds a new indicator on each call.
     */
    public USBBackupIndicator get(IFileChooser fileChooser) {
        return new USBBackupIndicator(fileChooser, viewContext, sharedImageResource, usbFileOperation, usbStateRecipe);
    }
}
