package com.ur.polyscope.filemanager.impl.actions;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.AbstractAction;
import javax.swing.JButton;

/**
 * Base of the file manager's actions.
 */
public abstract class AbstractFileSystemAction extends AbstractAction {

    /**
     * The size of a button that shows this action's icon and name in the given font.
     */
    public Dimension getRecommendedDimension(Font font) {
        JButton button = new JButton(this);
        button.setFont(font);
        return button.getPreferredSize();
    }
}
