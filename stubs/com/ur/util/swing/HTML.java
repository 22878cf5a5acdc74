/*
 * Stands in for the host program's HTML: makes plain text safe to put into Swing HTML.
 */
package com.ur.util.swing;

public final class HTML {

    private HTML() {
    }

    /**
     * Escapes {@code &}, {@code <}, {@code >} and the double quote, so the text shows as written.
     */
    public static String convertToHtml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
