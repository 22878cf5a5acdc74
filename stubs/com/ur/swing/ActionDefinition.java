/*
 * Stands in for the host program's ActionDefinition: the kinds of function an action can have
 * (an action's "Function" value).
 */
package com.ur.swing;

public class ActionDefinition {

    public enum Function {
        APPLICATION_HEADER
    }
}
