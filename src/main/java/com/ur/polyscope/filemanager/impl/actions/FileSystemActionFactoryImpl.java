/*
 * Creates each chooser action on request and wires it with the collaborators injected once into
 * this factory: the view context, the shared icons, the USB file operation and the clipboard
 * recipe. Every call constructs a new action, so actions are never shared between choosers. The
 * arguments of each call decide which chooser, navigator, model or clipboard operation the action
 * works on.
 */
package com.ur.polyscope.filemanager.impl.actions;

import com.ur.lang.react.Recipe;
import com.ur.monitor.Source;
import com.ur.polyscope.filemanager.impl.FileSystemModel;
import com.ur.polyscope.filemanager.impl.IFileChooser;
import com.ur.polyscope.filemanager.impl.INavigateParent;
import com.ur.polyscope.filemanager.impl.SharedImageResource;
import com.ur.polyscope.filemanager.impl.operations.ClipboardFileHolder;
import com.ur.polyscope.filemanager.impl.operations.ClipboardOperation;
import com.ur.polyscope.filemanager.impl.usb.BackupToUSBAction;
import com.ur.polyscope.filemanager.impl.usb.IUSBFileOperation;
import com.ur.swing.ViewContext;

import javax.inject.Inject;

/**
 * Builds each action the choosers ask for from the injected view context, icons, USB operation
 * and clipboard recipe.
 */
public class FileSystemActionFactoryImpl implements FileSystemActionFactory {

    private final ViewContext viewContext;
    private final SharedImageResource sharedImageResource;
    private final IUSBFileOperation usbFileOperation;
    /**
     * Injected under the ClipboardFileHolder source qualifier; only the paste action receives it.
     */
    private final Recipe<ClipboardFileHolder> clipboardFileHolderRecipe;

    @Inject
    public FileSystemActionFactoryImpl(ViewContext viewContext, SharedImageResource sharedImageResource,
            IUSBFileOperation usbFileOperation,
            @Source(ClipboardFileHolder.class) Recipe<ClipboardFileHolder> clipboardFileHolderRecipe) {
        this.viewContext = viewContext;
        this.sharedImageResource = sharedImageResource;
        this.usbFileOperation = usbFileOperation;
        this.clipboardFileHolderRecipe = clipboardFileHolderRecipe;
    }

    @Override
    public AbstractFileSystemAction getNavigateParentAction(INavigateParent navigateParent) {
        // The only action that is built from its argument alone, with no view context or icons.
        return new NavigateParentAction(navigateParent);
    }

    @Override
    public AbstractFileSystemAction getNavigateHomeAction(IFileChooser fileChooser) {
        // The home action gets the icons but not the view context.
        return new NavigateHomeAction(fileChooser, sharedImageResource);
    }

    @Override
    public AbstractFileSystemAction getCancelAction(IFileChooser fileChooser) {
        return new CancelAction(fileChooser, viewContext);
    }

    @Override
    public AbstractFileSystemAction getDeleteAction(IFileChooser fileChooser) {
        return new DeleteAction(fileChooser, viewContext, sharedImageResource);
    }

    @Override
    public AbstractFileSystemAction getBackupToUSBAction(IFileChooser fileChooser) {
        // The backup action is the only one given the USB file operation.
        return new BackupToUSBAction(fileChooser, viewContext, sharedImageResource, usbFileOperation);
    }

    @Override
    public AbstractFileSystemAction getCreateDirectoryAction(IFileChooser fileChooser, FileSystemModel fileSystemModel) {
        return new CreateDirectoryAction(fileChooser, viewContext, fileSystemModel);
    }

    @Override
    public AbstractFileSystemAction getCutAction(IFileChooser fileChooser, ClipboardOperation clipboardOperation) {
        return new CutAction(fileChooser, viewContext, clipboardOperation);
    }

    @Override
    public AbstractFileSystemAction getCopyAction(IFileChooser fileChooser, ClipboardOperation clipboardOperation) {
        return new CopyAction(fileChooser, viewContext, clipboardOperation);
    }

    @Override
    public AbstractFileSystemAction getPasteAction(IFileChooser fileChooser, ClipboardOperation clipboardOperation) {
        // Paste gets the clipboard recipe along with the clipboard operation.
        return new PasteAction(viewContext, clipboardOperation, clipboardFileHolderRecipe);
    }
}
