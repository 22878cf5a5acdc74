/*
 * Stands in for the host program's CompletedListener: told when an edit is applied or cancelled.
 */
package com.ur.swing;

public interface CompletedListener {

    void requestApply();

    void requestCancel();
}
