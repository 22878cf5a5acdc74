/*
 * Base card panel that hosts a file chooser and keeps it in step with the USB state and with the
 * file container passed in on entry. Subclasses must call setFileChooser before the panel is
 * entered, because enter and exit use the chooser without a null check; only the USB subscription
 * guards against it being unset. Leaving the panel removes the clipboard holder, and navigating
 * back performs the container when it is a PerformingFileContainer.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.lang.react.Consumer;
import com.ur.lang.react.Recipe;
import com.ur.monitor.Source;
import com.ur.polyscope.filemanager.FileContainer;
import com.ur.polyscope.filemanager.PerformingFileContainer;
import com.ur.polyscope.filemanager.impl.usb.USBState;
import com.ur.swing.CardPanel;
import com.ur.util.logging.Log;

import java.awt.BorderLayout;

import javax.swing.JComponent;

abstract class G5AbstractFileChooserCardPanel extends CardPanel {
    protected IFileChooser fileChooser;
    protected FileContainer fileContainer;

    public G5AbstractFileChooserCardPanel(@Source(USBState.class) Recipe<USBState> usbStateRecipe) {
        super();
        // distinctUntilChanged skips repeated equal states, and executeOnUIThread runs the rescan
        // on the UI thread. The null check covers updates that arrive before setFileChooser has
        // been called.
        usbStateRecipe.distinctUntilChanged().executeOnUIThread().subscribe(new Consumer<USBState>() {
            @Override
            public void accept(USBState usbState) {
                if (fileChooser != null) {
                    fileChooser.rescan();
                }
            }
        });
    }

    protected final void setFileChooser(IFileChooser fileChooser) {
        this.fileChooser = fileChooser;
        setLayout(new BorderLayout());
        add((JComponent) fileChooser, BorderLayout.CENTER);
    }

    public void enter(Object o) {
        if (o instanceof FileContainer) {
            fileChooser.rescan();
            fileContainer = (FileContainer) o;
            fileChooser.setFileContainer(fileContainer);
        } else if (fileContainer == null) {
            fileChooser.rescan();
            Log.error("enter(Object o) called without a FileContainer, parameter o was: "+(o == null ? null : o.getClass().getName()), new Exception());
        } else {
            fileChooser.rescan();
        }
    }

    public Object exit() {
        fileChooser.getClipboardOperation().removeClipboardFileHolder();
        return null;
    }

    @Override
    public void navigateBack() {
        super.navigateBack();

        if (fileContainer instanceof PerformingFileContainer) {
            ((PerformingFileContainer) fileContainer).perform();
        }
    }
}
