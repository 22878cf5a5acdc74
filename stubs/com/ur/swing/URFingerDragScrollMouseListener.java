/*
 * Stands in for the host program's URFingerDragScrollMouseListener: lets a finger drag on a
 * component scroll the JViewport that holds it.
 */
package com.ur.swing;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

public class URFingerDragScrollMouseListener extends MouseAdapter {

    private Point last;

    /**
     * Registers itself as mouse and mouse-motion listener of the component.
     */
    public URFingerDragScrollMouseListener(JComponent component) {
        component.addMouseListener(this);
        component.addMouseMotionListener(this);
    }

    @Override
    public void mousePressed(MouseEvent e) {
        last = e.getLocationOnScreen();
    }

    /**
     * Moves the view by the distance dragged since the last event, kept inside the view.
     */
    @Override
    public void mouseDragged(MouseEvent e) {
        JViewport viewport = (JViewport) SwingUtilities.getAncestorOfClass(JViewport.class, e.getComponent());
        Point now = e.getLocationOnScreen();
        if (viewport != null && last != null) {
            Point position = viewport.getViewPosition();
            Dimension view = viewport.getViewSize();
            Dimension extent = viewport.getExtentSize();
            position.x = Math.max(0, Math.min(position.x + last.x - now.x, view.width - extent.width));
            position.y = Math.max(0, Math.min(position.y + last.y - now.y, view.height - extent.height));
            viewport.setViewPosition(position);
        }
        last = now;
    }
}
