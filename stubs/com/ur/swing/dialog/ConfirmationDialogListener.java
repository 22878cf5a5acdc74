/*
 * Stands in for the host program's ConfirmationDialogListener: told the answer of a confirmation
 * dialog. onClick calls onOkClicked() or onCancelClicked() by answer; both do nothing here.
 */
package com.ur.swing.dialog;

public class ConfirmationDialogListener {

    public void onClick(DialogReturnValue returnValue) {
        if (returnValue == DialogReturnValue.OK) {
            onOkClicked();
        } else {
            onCancelClicked();
        }
    }

    public void onOkClicked() {
    }

    public void onCancelClicked() {
    }
}
