/*
 * Stands in for the host program's URFontFactory: fonts derived from the default label font.
 */
package com.ur.swing;

import java.awt.Font;

import javax.swing.UIManager;

public class URFontFactory {

    public enum Style {
        BOLD(Font.BOLD);

        private final int awtStyle;

        Style(int awtStyle) {
            this.awtStyle = awtStyle;
        }
    }

    /**
     * The default label font in the given style.
     */
    public Font getRelativeFont(Style style) {
        return UIManager.getFont("Label.font").deriveFont(style.awtStyle);
    }
}
