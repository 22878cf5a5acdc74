/*
 * Stands in for the host program's ErrorMessage: the texts of an error dialog (title, explanation
 * and, where given, a suggestion).
 */
package com.ur.swing.dialog;

public class ErrorMessage {

    private final String title;
    private final String explanation;
    private final String suggestion;

    public ErrorMessage(String title, String explanation) {
        this(title, explanation, null);
    }

    public ErrorMessage(String title, String explanation, String suggestion) {
        this.title = title;
        this.explanation = explanation;
        this.suggestion = suggestion;
    }

    public String getTitle() {
        return title;
    }

    public String getExplanation() {
        return explanation;
    }

    /**
     * null when the message has none.
     */
    public String getSuggestion() {
        return suggestion;
    }
}
