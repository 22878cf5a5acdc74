/*
 * Stands in for the host program's ErrorDialogCreator: shows an error in a dialog with an OK
 * button, then tells the listener.
 */
package com.ur.swing.dialog;

import javax.swing.JOptionPane;

public class ErrorDialogCreator {

    public void showErrorDialog(ErrorMessage message, OkDialogListener listener) {
        OptionDialog.show(message.getTitle(), OptionDialog.html(message.getExplanation(), message.getSuggestion()),
                JOptionPane.ERROR_MESSAGE, null);
        listener.onOkClicked();
    }
}
