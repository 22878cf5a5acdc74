/*
 * Swing action that pastes the clipboard holder's files by calling ClipboardOperation.doPaste. Its
 * enabled state follows the ClipboardFileHolder recipe, and each click runs the paste on a new
 * background thread so the event thread is not blocked.
 */
package com.ur.polyscope.filemanager.impl.actions;

import com.ur.i18n.FileManagerTextResource;
import com.ur.lang.react.Consumer;
import com.ur.lang.react.Recipe;
import com.ur.monitor.Source;
import com.ur.polyscope.filemanager.impl.operations.ClipboardFileHolder;
import com.ur.polyscope.filemanager.impl.operations.ClipboardOperation;
import com.ur.resources.ImageResource;
import com.ur.swing.ViewContext;

import java.awt.event.ActionEvent;
import javax.swing.Action;

class PasteAction extends AbstractFileSystemAction {
    private final FileManagerTextResource textResource;
    private final ClipboardOperation clipboardOperation;

    public PasteAction(
            ViewContext viewContext,
            ClipboardOperation clipboardOperation,
            @Source(ClipboardFileHolder.class) Recipe<ClipboardFileHolder> clipboardFileHolderRecipe) {
        this.clipboardOperation = clipboardOperation;
        this.textResource = viewContext.getTextResource(FileManagerTextResource.class);
        putValue(Action.NAME, this.textResource.Paste());
        putValue(Action.SMALL_ICON, ImageResource.Paste());
        // Each holder pushed by the recipe resets enabled from isAvailable, so paste can be
        // clicked only while the latest holder reports that something is available.
        clipboardFileHolderRecipe.subscribe(new Consumer<ClipboardFileHolder>() {
            @Override
            public void accept(ClipboardFileHolder clipboardFileHolder) {
                setEnabled(clipboardFileHolder.isAvailable());
            }
        });
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // A new unnamed thread is started for each click, while doSynchronousPaste does the same
        // work on the caller's own thread.
        new Thread() {
            @Override
            public void run() {
                doSynchronousPaste();
            }
        }.start();
    }

    public void doSynchronousPaste() {
        clipboardOperation.doPaste();
    }
}
