/*
 * Stands in for the host program's OkDialogListener: told when a dialog with only an OK button is
 * closed. Does nothing here.
 */
package com.ur.swing.dialog;

public class OkDialogListener {

    public void onOkClicked() {
    }
}
