/*
 * Stands in for the host program's g3 look and feel: the colours of the g3 screens.
 */
package com.ur.swing.g3;

import java.awt.Color;

public class UniversalRobotsLookAndFeel {

    public static final Color UNIVERSAL_ROBOTS_DARK_BLUE = new Color(20, 50, 100);
    public static final Color UNIVERSAL_ROBOTS_BLUE = new Color(60, 130, 200);

    public static Color getBlack() {
        return Color.BLACK;
    }

    public static Color getWhite() {
        return Color.WHITE;
    }
}
