/*
 * Maps the SharedStyleResource look to G5LookAndFeel colours and java.awt.Font style constants.
 * Directories are bold on the selected-header background colour and files are plain black; focus
 * uses INFO_FILL_COLOR and unfocus uses white.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.swing.g5.G5LookAndFeel;

import java.awt.Color;
import java.awt.Font;

public class G5StyleResourceWrapper implements SharedStyleResource {


    @Override
    public Color directoryColor() {
        return G5LookAndFeel.SELECTED_HEADER_BACKGROUND;
    }

    @Override
    public Color fileColor() {
        return G5LookAndFeel.getBlack();
    }

    @Override
    public Color focusColor() {
        return G5LookAndFeel.INFO_FILL_COLOR;
    }

    @Override
    public Color unfocusColor() {
        return G5LookAndFeel.getWhite();
    }

    /**
     * This returns a Font style constant rather than a Font, so callers apply it to their own
     * font.
     */
    @Override
    public int directoryFontStyle() {
        return Font.BOLD;
    }

    @Override
    public int fileFontStyle() {
        return Font.PLAIN;
    }

}
