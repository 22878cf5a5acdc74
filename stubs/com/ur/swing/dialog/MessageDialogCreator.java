/*
 * Stands in for the host program's MessageDialogCreator: shows a message in a dialog with an OK
 * button, then tells the listener.
 */
package com.ur.swing.dialog;

public class MessageDialogCreator {

    public void showMessageDialog(DialogMessage message, MessageDialogType type, OkDialogListener listener) {
        OptionDialog.show(message.getTitle(), OptionDialog.html(message.getText(), null), type.optionPaneType, null);
        listener.onOkClicked();
    }
}
