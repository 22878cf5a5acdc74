/*
 * Stands in for the host program's CardPanel: a screen (card) that the FlipManager shows; it is
 * told when it is entered and left, and can go back to the card shown before it.
 */
package com.ur.swing;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public abstract class CardPanel extends JPanel {

    /**
     * Called after the card is shown, with the argument of the switch.
     */
    public void enter(Object argument) {
    }

    /**
     * Called when the card is left.
     */
    public Object exit() {
        return null;
    }

    public void navigateBack() {
        getFlipManager().navigateBack();
    }

    /**
     * The FlipManager that holds this card, or null while it is held by none.
     */
    public FlipManager getFlipManager() {
        return (FlipManager) SwingUtilities.getAncestorOfClass(FlipManager.class, this);
    }
}
