/*
 * Stands in for the host program's HelpIdAssigner: gives a component the id of its help page,
 * stored as the component's client property "helpId".
 */
package com.ur.swing.help;

import javax.swing.JComponent;

public class HelpIdAssigner {

    public void assignHelpId(JComponent component, String helpId) {
        component.putClientProperty("helpId", helpId);
    }
}
