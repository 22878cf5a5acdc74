/*
 * Stands in for the host program's DialogReturnValue: the answer of a confirmation dialog.
 */
package com.ur.swing.dialog;

public enum DialogReturnValue {
    OK,
    CANCEL
}
