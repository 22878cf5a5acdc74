/*
 * Stands in for the host program's WidgetFactory: makes buttons for actions, named after the
 * action's "InternalName" value where it has one.
 */
package com.ur.swing;

import javax.swing.Action;
import javax.swing.JButton;

public class WidgetFactory {

    public JButton createButton(Action action) {
        JButton button = new JButton(action);
        Object internalName = action.getValue("InternalName");
        if (internalName != null) {
            button.setName(internalName.toString());
        }
        return button;
    }
}
