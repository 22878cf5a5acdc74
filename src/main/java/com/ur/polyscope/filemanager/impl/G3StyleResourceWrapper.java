package com.ur.polyscope.filemanager.impl;

import com.ur.swing.g3.UniversalRobotsLookAndFeel;

import java.awt.Color;

/**
 * Supplies the G3 look-and-feel colours, with directories in dark blue and files in black.
 */
public class G3StyleResourceWrapper implements SharedStyleResource {
    public G3StyleResourceWrapper() {
    }

    public Color directoryColor() {
        return UniversalRobotsLookAndFeel.UNIVERSAL_ROBOTS_DARK_BLUE;
    }

    public Color fileColor() {
        return UniversalRobotsLookAndFeel.getBlack();
    }

    public Color focusColor() {
        return UniversalRobotsLookAndFeel.UNIVERSAL_ROBOTS_BLUE;
    }

    public Color unfocusColor() {
        return UniversalRobotsLookAndFeel.getWhite();
    }

    public int directoryFontStyle() {
        // 0 equals Font.PLAIN, so neither directories nor files are bold or italic.
        return 0;
    }

    public int fileFontStyle() {
        return 0;
    }
}
