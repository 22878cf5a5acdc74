/*
 * Stands in for the host program's FlipManager: the card switcher. It shows one registered card at
 * a time (a blank card first), stacks the current card when it switches to another and shows the
 * stacked card again on navigateBack. Its methods run on the caller's thread.
 */
package com.ur.swing;

import java.awt.CardLayout;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

public class FlipManager extends JPanel {

    private static final String BLANK = "blank";

    private final CardLayout layout = new CardLayout();
    private final Map<String, CardPanel> cards = new HashMap<String, CardPanel>();
    private final Deque<String> stack = new ArrayDeque<String>();
    private String current;

    public FlipManager() {
        setLayout(layout);
        addCard(BLANK, new CardPanel() {
        });
        current = BLANK;
    }

    /**
     * Adds the card under the name of its key class.
     */
    public void register(Class<? extends CardPanel> key, CardPanel card) {
        addCard(key.getName(), card);
    }

    /**
     * Stacks the current card and calls its exit(), then shows the card registered under cardClass
     * and calls its enter(argument).
     */
    public void stackCurrentCardAndSwitchTo(Class<? extends CardPanel> cardClass, Object argument) {
        stack.push(current);
        getCurrentCard().exit();
        show(cardClass.getName());
        getCurrentCard().enter(argument);
    }

    /**
     * Calls the shown card's exit() and shows the card on top of the stack again (the blank card
     * when nothing is stacked).
     */
    public void navigateBack() {
        getCurrentCard().exit();
        show(stack.isEmpty() ? BLANK : stack.pop());
    }

    public CardPanel getCurrentCard() {
        return cards.get(current);
    }

    private void addCard(String name, CardPanel card) {
        cards.put(name, card);
        add(card, name);
    }

    private void show(String name) {
        current = name;
        layout.show(this, name);
    }
}
