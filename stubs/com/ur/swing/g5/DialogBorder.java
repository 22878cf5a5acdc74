/*
 * Stands in for the host program's g5 DialogBorder: a border with a header band in the given
 * colour that shows the title in white.
 */
package com.ur.swing.g5;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

public class DialogBorder extends AbstractBorder {

    private static final int PADDING = 6;

    private final String title;
    private final Color headerColor;

    public DialogBorder(String title, Color headerColor) {
        this.title = title;
        this.headerColor = headerColor;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        FontMetrics metrics = c.getFontMetrics(font());
        g.setColor(headerColor);
        g.fillRect(x, y, width, headerHeight(metrics));
        if (title != null) {
            g.setColor(Color.WHITE);
            g.setFont(font());
            g.drawString(title, x + PADDING, y + PADDING + metrics.getAscent());
        }
    }

    /**
     * The header band on top, nothing on the other sides.
     */
    @Override
    public Insets getBorderInsets(Component c, Insets insets) {
        insets.set(headerHeight(c.getFontMetrics(font())), 0, 0, 0);
        return insets;
    }

    private static Font font() {
        return UIManager.getFont("Label.font").deriveFont(Font.BOLD);
    }

    private static int headerHeight(FontMetrics metrics) {
        return metrics.getHeight() + 2 * PADDING;
    }
}
