/*
 * Stands in for the host program's TextHolder: holds the text that a text picker edits.
 */
package com.ur.swing.text;

public interface TextHolder {

    void setText(String text);

    String getText();
}
