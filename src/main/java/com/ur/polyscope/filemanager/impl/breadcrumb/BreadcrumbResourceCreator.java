/*
 * Creates the Swing pieces of the breadcrumb bar: a button per path entry, separator labels, left,
 * right and home buttons, and the separator width used for layout.
 */
package com.ur.polyscope.filemanager.impl.breadcrumb;

import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * Makes the parts of the breadcrumb bar.
 */
public interface BreadcrumbResourceCreator {

    JButton createFileButton(String fileButtonText, String buttonName);

    JLabel createSeparatorIcon();

    JButton createRightButton();

    JButton createLeftButton();

    JButton createHomeButton();

    int getSeparatorWidth();
}
