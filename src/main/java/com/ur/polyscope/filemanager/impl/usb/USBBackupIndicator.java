/*
 * Builds the header panel and wires it to two inputs. BackupToUSBAction drives the button and gets
 * the progress bar to show and hide, and each state from the recipe switches the button on or off.
 * Nothing else in the panel touches the bar after it is created hidden.
 */
package com.ur.polyscope.filemanager.impl.usb;

import com.ur.lang.react.Consumer;
import com.ur.lang.react.Recipe;
import com.ur.polyscope.filemanager.impl.IFileChooser;
import com.ur.polyscope.filemanager.impl.SharedImageResource;
import com.ur.swing.ViewContext;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * The Backup to USB button with the progress bar that shows while a copy runs. The button is
 * enabled while the USB state says a medium is present.
 */
public class USBBackupIndicator extends JPanel {

    public USBBackupIndicator(IFileChooser fileChooser, ViewContext viewContext, SharedImageResource sharedImageResource,
            IUSBFileOperation usbFileOperation, Recipe<USBState> usbStateRecipe) {
        JProgressBar progressBar = new JProgressBar();
        // Caps the bar's maximum at its preferred size; otherwise BoxLayout would stretch it
        // across the free width.
        progressBar.setMaximumSize(progressBar.getPreferredSize());
        progressBar.setVisible(false);

        BackupToUSBAction action = new BackupToUSBAction(fileChooser, progressBar, viewContext, sharedImageResource, usbFileOperation);
        final JButton backupButton = new JButton(action);
        // The component name comes from the action's InternalName value, so lookups by name find
        // the button.
        backupButton.setName((String) action.getValue("InternalName"));
        // Starts disabled, so no backup can begin before a state has said a medium is present.
        backupButton.setEnabled(false);

        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
        setOpaque(false);
        add(progressBar);
        add(backupButton);

        // There is no distinctUntilChanged here, so every emitted state, repeats included, sets
        // the button.
        usbStateRecipe.executeOnUIThread().subscribe(new Consumer<USBState>() {
            @Override
            public void accept(USBState usbState) {
                backupButton.setEnabled(usbState.isPresent());
            }
        });
    }
}
