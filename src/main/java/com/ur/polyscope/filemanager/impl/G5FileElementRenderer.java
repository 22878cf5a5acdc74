/*
 * Draws each entry of the file list with a renderer chosen by the file's extension from an
 * injected map, using the default renderer when the map has no entry for that extension.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.polyscope.filemanager.SwingFileRenderer;
import com.ur.polyscope.filemanager.impl.operations.DefaultFileRenderer;
import com.ur.util.persist.FileUtils;

import java.awt.Component;
import java.io.File;
import java.util.Map;

import javax.inject.Inject;
import javax.swing.JList;

class G5FileElementRenderer extends FileElementRenderer {
    private Map<String, SwingFileRenderer> fileRenderers;
    private DefaultFileRenderer defaultFileRenderer;

    @Inject
    public G5FileElementRenderer(Map<String, SwingFileRenderer> fileRenderers, DefaultFileRenderer defaultFileRenderer) {
        this.fileRenderers = fileRenderers;
        this.defaultFileRenderer = defaultFileRenderer;
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // Every list value is cast to File, so the list model must hold only File elements.
        final File theFile = (File) value;
        String ext = FileUtils.getExtension(theFile);
        // The extension is the lookup key; any extension missing from the map falls back to the
        // default renderer.
        SwingFileRenderer theRenderer = fileRenderers.containsKey(ext) ? fileRenderers.get(ext) : defaultFileRenderer;
        return theRenderer.render(theFile, isSelected, cellHasFocus);
    }
}
