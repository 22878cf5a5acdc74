package com.ur.polyscope.filemanager.impl.operations;

import com.ur.polyscope.filemanager.SwingFileRenderer;
import com.ur.polyscope.filemanager.impl.SharedImageResource;
import com.ur.polyscope.filemanager.impl.SharedStyleResource;

import java.awt.Component;
import java.io.File;

import javax.inject.Inject;
import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * Draws a list entry as its name beside an icon: the folder icon for a folder, else the file icon
 * of the renderer's kind (the default file icon here). Folders and files take their colour and
 * font style from the style resource, and the background marks the selection.
 */
public class DefaultFileRenderer implements SwingFileRenderer {

    private final SharedImageResource sharedImageResource;
    private final SharedStyleResource sharedStyleResource;

    @Inject
    public DefaultFileRenderer(SharedImageResource sharedImageResource, SharedStyleResource sharedStyleResource) {
        this.sharedImageResource = sharedImageResource;
        this.sharedStyleResource = sharedStyleResource;
    }

    @Override
    public Component render(File file, boolean isSelected, boolean cellHasFocus) {
        JLabel label = new JLabel(file.getName());
        if (file.isDirectory()) {
            label.setIcon(sharedImageResource.folder());
            label.setForeground(sharedStyleResource.directoryColor());
            label.setFont(label.getFont().deriveFont(sharedStyleResource.directoryFontStyle()));
        } else {
            label.setIcon(fileIcon(sharedImageResource));
            label.setForeground(sharedStyleResource.fileColor());
            label.setFont(label.getFont().deriveFont(sharedStyleResource.fileFontStyle()));
        }
        label.setOpaque(true);
        label.setBackground(isSelected ? sharedStyleResource.focusColor() : sharedStyleResource.unfocusColor());
        return label;
    }

    /**
     * The icon of a file (not a folder) of this renderer's kind.
     */
    protected Icon fileIcon(SharedImageResource imageResource) {
        return imageResource.defaultFile();
    }
}
