package com.ur.polyscope.filemanager;

import java.awt.Component;
import java.io.File;

/**
 * Draws one entry of the file list; renderers are registered under the extension they draw.
 */
public interface SwingFileRenderer {

    Component render(File file, boolean isSelected, boolean cellHasFocus);
}
