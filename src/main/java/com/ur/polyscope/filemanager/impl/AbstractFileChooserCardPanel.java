/*
 * Base card panel that shows a title at the top and a file chooser in the centre, and keeps the
 * chooser in step with the FileContainer handed over on navigation. A subclass passes a title to
 * the constructor and must then call setFileChooser, because enter rescans the chooser straight
 * away. The container received in enter is kept across later entries and, when it is a
 * PerformingFileContainer, is run on navigating back. A USB listener rescans the chooser whenever
 * a drive is inserted or removed.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.polyscope.filemanager.FileContainer;
import com.ur.polyscope.filemanager.PerformingFileContainer;
import com.ur.polyscope.filemanager.UsbStateListener;
import com.ur.swing.CardPanel;
import com.ur.util.event.EventNotificationService;
import com.ur.util.event.NotifyWhenFactory;
import com.ur.util.logging.Log;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

abstract class AbstractFileChooserCardPanel extends CardPanel {

    protected JLabel titleLabel;
    protected transient IFileChooser fileChooser;
    protected transient FileContainer fileContainer;

    public AbstractFileChooserCardPanel(String title) {
        initComponents(title);
    }

    protected void setFileChooser(IFileChooser fileChooser) {
        // The chooser must also be a JComponent, or the casts below throw ClassCastException.
        this.fileChooser = fileChooser;
        ((JComponent) fileChooser).setPreferredSize(new Dimension(650, 450));
        add((JComponent)fileChooser, BorderLayout.CENTER);
        EventNotificationService.register(this, UsbStateListener.class, new UpdateFileChooserUsbStateListener(fileChooser), NotifyWhenFactory.isVisible(this));
    }
    
    @Override
    public void enter(Object o) {
        fileChooser.rescan();
        // A non-container argument keeps the earlier container; the error is logged with a stack
        // trace only when no container was ever set.
        if (o instanceof FileContainer) {
            fileContainer = (FileContainer) o;
            fileChooser.setFileContainer(fileContainer);
        } else if (fileContainer == null) {
            Log.error("enter(Object o) called without a FileContainer, parameter o was: " + (o == null ? null : o.getClass().getName()), new Exception());
        }
    }

    @Override
    public Object exit() {
        return null;
    }
    
    @Override
    public void navigateBack() {
        super.navigateBack();
        // The container's action runs after the base navigation has finished.
        if (fileContainer instanceof PerformingFileContainer) {
            ((PerformingFileContainer)fileContainer).perform();
        }
    }

    private void initComponents(String title) {
        JPanel titlePanel = new JPanel();
        titleLabel = new JLabel();

        setLayout(new BorderLayout());

        String s = this.getClass().getName();
        // Keeps the simple class name, so a subclass named OpenFileCardPanel gets that as its
        // component name.
        s = s.substring(s.lastIndexOf('.') + 1);
        setName(s);

        titleLabel.setText("<html><h2>" + title + "</h2></html>");
        titlePanel.add(titleLabel);

        add(titlePanel, BorderLayout.NORTH);
    }
    
    private static class UpdateFileChooserUsbStateListener implements UsbStateListener {

        private IFileChooser fileChooser;

        public UpdateFileChooserUsbStateListener(IFileChooser fileChooser) {
            this.fileChooser = fileChooser;
        }

        @Override
        public void usbInserted() {
            fileChooser.rescan();
        }

        @Override
        public void usbRemoved() {
            fileChooser.rescan();
        }
    }
}
