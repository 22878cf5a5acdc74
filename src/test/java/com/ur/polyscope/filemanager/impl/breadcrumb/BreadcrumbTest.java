/*
 * Checks that a Breadcrumb built with Swing resources resolves the path it is given, shows a home
 * button followed by one button per folder below the top folder, and falls back to the top folder
 * for a path outside it. It also checks that clicking a button moves up to that folder. The helper
 * shown lists the labels of the button children in component order.
 */
package com.ur.polyscope.filemanager.impl.breadcrumb;

import static org.junit.Assert.assertEquals;

import com.ur.polyscope.filemanager.impl.SwingBreadcrumbResourceCreator;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

import org.junit.Test;

public class BreadcrumbTest {

    /**
     * Counts actionPerformed calls: three setPath calls and one click together must leave it at
     * exactly 1.
     */
    private int notified;

    @Test
    public void showsAndFollowsThePathBelowTheTopFolder() {
        File top = new File("/p/top");
        Breadcrumb breadcrumb = new Breadcrumb(new SwingBreadcrumbResourceCreator());
        breadcrumb.setPreferredSize(new Dimension(2000, 40));
        breadcrumb.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                notified++;
            }
        });

        // The ".." cancels "x", so the current directory is a/b/c and the home button is followed
        // by a, b and c.
        breadcrumb.setPath(new File(top, "a/x/../b/c"), top);
        assertEquals(new File(top, "a/b/c"), breadcrumb.getCurrentDirectory());
        assertEquals("[homeDirectory.URFileChooser, a, b, c]", shown(breadcrumb).toString());

        // /p/other is not below /p/top, so the current directory becomes top and only the home
        // button is left.
        breadcrumb.setPath(new File("/p/other"), top);
        assertEquals(top, breadcrumb.getCurrentDirectory());
        assertEquals("[homeDirectory.URFileChooser]", shown(breadcrumb).toString());

        breadcrumb.setPath(new File(top, "a/b/c"), top);
        // Clicking the button at index 1 of buttons must make a/b current and drop the c button.
        breadcrumb.buttons.get(1).doClick();
        assertEquals(new File(top, "a/b"), breadcrumb.getCurrentDirectory());
        assertEquals("[homeDirectory.URFileChooser, a, b]", shown(breadcrumb).toString());
        assertEquals(1, notified);
    }

    private static List<String> shown(Breadcrumb breadcrumb) {
        List<String> shown = new ArrayList<String>();
        for (Component component : breadcrumb.getComponents()) {
            if (component instanceof JButton) {
                JButton button = (JButton) component;
                // A button with empty text, such as the home button, is listed by its name
                // instead.
                shown.add(button.getText().isEmpty() ? button.getName() : button.getText());
            }
        }
        return shown;
    }
}
