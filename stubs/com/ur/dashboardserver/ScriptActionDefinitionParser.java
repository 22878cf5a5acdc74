/*
 * Stands in for the host program's ScriptActionDefinitionParser: matches command lines against a
 * definition such as "usb unknown fs <arg>", whose words must match exactly and whose
 * "<arg>" words each take one word of the line.
 */
package com.ur.dashboardserver;

public class ScriptActionDefinitionParser {

    private static final String ARGUMENT = "<arg>";

    private final String[] words;

    public ScriptActionDefinitionParser(String definition) {
        this.words = split(definition);
    }

    /**
     * True when the line has as many words as the definition and each fits its word.
     */
    public boolean isMatch(String line) {
        String[] lineWords = split(line);
        if (lineWords.length != words.length) {
            return false;
        }
        for (int i = 0; i < words.length; i++) {
            if (!words[i].equals(ARGUMENT) && !words[i].equals(lineWords[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * The word of the line at the position of the definition's index-th {@code <arg>} (from 0).
     */
    public String getArgument(int index, String line) {
        String[] lineWords = split(line);
        int found = 0;
        for (int i = 0; i < words.length; i++) {
            if (words[i].equals(ARGUMENT)) {
                if (found == index) {
                    return lineWords[i];
                }
                found++;
            }
        }
        throw new IllegalArgumentException("No argument " + index + " in the definition");
    }

    private static String[] split(String text) {
        String trimmed = text.trim();
        return trimmed.isEmpty() ? new String[0] : trimmed.split("\\s+");
    }
}
