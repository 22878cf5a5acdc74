/*
 * Stands in for the host program's ConfirmationMessage: the texts of a confirmation dialog (title,
 * explanation, the action that OK performs, and a suggestion shown under the explanation).
 */
package com.ur.swing.dialog;

public class ConfirmationMessage {

    private final String title;
    private final String explanation;
    private final String action;
    private final String suggestion;

    public ConfirmationMessage(String title, String explanation, String action, String suggestion) {
        this.title = title;
        this.explanation = explanation;
        this.action = action;
        this.suggestion = suggestion;
    }

    public String getTitle() {
        return title;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getAction() {
        return action;
    }

    public String getSuggestion() {
        return suggestion;
    }
}
