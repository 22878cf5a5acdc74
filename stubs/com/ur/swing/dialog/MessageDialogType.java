/*
 * Stands in for the host program's MessageDialogType: the kind of a message dialog, with the
 * JOptionPane message type that shows it.
 */
package com.ur.swing.dialog;

import javax.swing.JOptionPane;

public enum MessageDialogType {
    MESSAGE(JOptionPane.INFORMATION_MESSAGE);

    final int optionPaneType;

    MessageDialogType(int optionPaneType) {
        this.optionPaneType = optionPaneType;
    }
}
