/*
 * Builds the Swing pieces of a breadcrumb bar: file buttons sized to their text, separator labels,
 * left and right arrow buttons, and a home button. Every component is 40 pixels high, and
 * setDimension pins each one to a single size so layouts cannot stretch it. The separator width
 * that callers read through getSeparatorWidth comes from the same Dimension used to size the
 * separator label.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.polyscope.filemanager.impl.breadcrumb.BreadcrumbResourceCreator;
import com.ur.resources.ImageResource;
import com.ur.swing.g3.UniversalRobotsLookAndFeel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.geom.Rectangle2D;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class SwingBreadcrumbResourceCreator implements BreadcrumbResourceCreator {

    @Override
    public JButton createFileButton(String fileButtonText, String buttonName) {
        JButton jButton = new JButton();
        jButton.setForeground(UniversalRobotsLookAndFeel.UNIVERSAL_ROBOTS_DARK_BLUE);
        jButton.setBorder(BorderFactory.createEmptyBorder());
        // The width is measured from the given text with the button's current font before the text
        // is set, and the height is fixed at 40.
        Dimension dimension = new Dimension(getTextWidth(fileButtonText, jButton), 40);
        setDimension(jButton, dimension);
        jButton.setText(fileButtonText);
        jButton.setFocusable(false);
        jButton.setName(buttonName);
        return jButton;
    }

    /**
     * Measures the string with the button's font metrics and caps the result at 180 pixels. For
     * example, a width of 250.7 truncates to 250 and is then capped to 180, while 95.9 becomes 95.
     */
    private static int getTextWidth(final String text, JButton jButton) {
        Graphics graphics = jButton.getGraphics();
        Font font = jButton.getFont();
        FontMetrics fontMetrics = jButton.getFontMetrics(font);
        final Rectangle2D stringBounds = fontMetrics.getStringBounds(text, graphics);
        // intValue drops the fractional part, so widths are rounded down.
        Double width = stringBounds.getWidth();
        int buttonWidth = width.intValue() > 180 ? 180 : width.intValue();
        return buttonWidth;
    }

    /**
     * Setting preferred, minimum and maximum to the same value keeps the component at exactly that
     * size under layouts that respect these hints.
     */
    private static void setDimension(Component component, Dimension dimension) {
        component.setPreferredSize(dimension);
        component.setMaximumSize(dimension);
        component.setMinimumSize(dimension);
    }

    @Override
    public JLabel createSeparatorIcon() {
        JLabel separatorLabel = new JLabel();
        separatorLabel.setIcon(ImageResource.seperator());
        Dimension dimension = getSeparatorDimension();
        // Centres the icon horizontally within the fixed 54-pixel width.
        separatorLabel.setHorizontalAlignment(SwingConstants.CENTER);
        setDimension(separatorLabel, dimension);
        return separatorLabel;
    }

    /**
     * This is the single source of the separator size, so the label and getSeparatorWidth always
     * agree at 54 pixels.
     */
    private Dimension getSeparatorDimension() {
        return new Dimension(54, 40);
    }

    @Override
    public JButton createRightButton() {
        JButton rightButton = new JButton();
        rightButton.setBorder(BorderFactory.createEmptyBorder());
        // Both arrow buttons are fixed 40 by 40 squares that show only an icon.
        Dimension dimension = new Dimension(40, 40);
        setDimension(rightButton, dimension);
        rightButton.setIcon(ImageResource.arrowRight());
        rightButton.setFocusable(false);
        rightButton.setName("breadcrumb.right.URFileChooser");
        return rightButton;
    }

    @Override
    public JButton createLeftButton() {
        JButton leftButton = new JButton();
        leftButton.setBorder(BorderFactory.createEmptyBorder());
        Dimension dimension = new Dimension(40, 40);
        setDimension(leftButton, dimension);
        leftButton.setIcon(ImageResource.arrowLeft());
        leftButton.setFocusable(false);
        leftButton.setName("breadcrumb.left.URFileChooser");
        return leftButton;
    }

    @Override
    public JButton createHomeButton() {
        JButton homeButton = new JButton();
        // The icon is left-aligned within the 55-pixel width, so any extra space falls on the
        // right.
        homeButton.setHorizontalAlignment(SwingConstants.LEFT);
        homeButton.setBorder(BorderFactory.createEmptyBorder());
        Dimension dimension = new Dimension(55, 40);
        setDimension(homeButton, dimension);
        homeButton.setIcon(ImageResource.goHome());
        homeButton.setFocusable(false);
        homeButton.setName("homeDirectory.URFileChooser");
        return homeButton;
    }

    @Override
    public int getSeparatorWidth() {
        // Converts the double width to an int, so 54.0 becomes 54.
        return (int) getSeparatorDimension().getWidth();
    }

}
