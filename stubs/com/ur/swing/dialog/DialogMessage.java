/*
 * Stands in for the host program's DialogMessage: the title and text of a message dialog.
 */
package com.ur.swing.dialog;

public class DialogMessage {

    private final String title;
    private final String text;

    public DialogMessage(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
