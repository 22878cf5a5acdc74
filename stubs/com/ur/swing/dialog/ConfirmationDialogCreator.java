/*
 * Stands in for the host program's ConfirmationDialogCreator: asks the user to confirm an action
 * in a dialog whose OK button carries the action's text, and tells the listener the answer.
 */
package com.ur.swing.dialog;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class ConfirmationDialogCreator {

    public void showConfirmationDialog(ConfirmationMessage message, ConfirmationDialogListener listener) {
        Object[] options = {message.getAction(), UIManager.getString("OptionPane.cancelButtonText")};
        int answer = OptionDialog.show(message.getTitle(),
                OptionDialog.html(message.getExplanation(), message.getSuggestion()),
                JOptionPane.QUESTION_MESSAGE, options);
        listener.onClick(answer == 0 ? DialogReturnValue.OK : DialogReturnValue.CANCEL);
    }
}
