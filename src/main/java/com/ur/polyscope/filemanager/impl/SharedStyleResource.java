package com.ur.polyscope.filemanager.impl;

import java.awt.Color;

/**
 * Supplies the file list's colours and font styles, one method per role.
 */
public interface SharedStyleResource {

    Color directoryColor();

    Color fileColor();

    Color focusColor();

    Color unfocusColor();

    int directoryFontStyle();

    int fileFontStyle();
}
