/*
 * Supplies the G3 look-and-feel colours for directories, files and the focused and unfocused
 * states, and a plain font style for both directories and files.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.swing.g3.UniversalRobotsLookAndFeel;

import java.awt.Color;
import java.awt.Font;

public class G3StyleResourceWrapper implements SharedStyleResource {
    public G3StyleResourceWrapper() {
    }

    public Color directoryColor() {
        return UniversalRobotsLookAndFeel.UNIVERSAL_ROBOTS_DARK_BLUE;
    }

    public Color fileColor() {
        return UniversalRobotsLookAndFeel.getBlack();
    }

    /**
     * Focus and unfocus colours come from the same look-and-feel: blue when focused and white when
     * not.
     */
    public Color focusColor() {
        return UniversalRobotsLookAndFeel.UNIVERSAL_ROBOTS_BLUE;
    }

    public Color unfocusColor() {
        return UniversalRobotsLookAndFeel.getWhite();
    }

    public int directoryFontStyle() {
        // Neither directories nor files are bold or italic.
        return Font.PLAIN;
    }

    public int fileFontStyle() {
        return Font.PLAIN;
    }
}
