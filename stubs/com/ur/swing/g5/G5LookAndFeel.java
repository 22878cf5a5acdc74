/*
 * Stands in for the host program's g5 look and feel: the colours of the g5 screens.
 */
package com.ur.swing.g5;

import java.awt.Color;

public class G5LookAndFeel {

    public static final Color ADD_NODE_STRUCTURE = new Color(235, 240, 245);
    public static final Color BETWEEN_CARD_COLOR = new Color(215, 220, 225);
    public static final Color SELECTED_HEADER_BACKGROUND = new Color(40, 90, 150);
    public static final Color DISABLED_BACKGROUND = new Color(190, 195, 200);
    public static final Color INFO_FILL_COLOR = new Color(200, 225, 245);

    public static Color getBlack() {
        return Color.BLACK;
    }

    public static Color getWhite() {
        return Color.WHITE;
    }
}
