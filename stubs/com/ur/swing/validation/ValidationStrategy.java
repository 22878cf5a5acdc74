/*
 * Stands in for the host program's ValidationStrategy: decides whether a text is acceptable.
 */
package com.ur.swing.validation;

public interface ValidationStrategy {

    boolean isValid(String text);
}
