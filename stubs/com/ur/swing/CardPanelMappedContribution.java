/*
 * Stands in for the host program's CardPanelMappedContribution: a plug-in's cards, each key class
 * mapped to the card class whose instance the host registers under that key.
 */
package com.ur.swing;

import java.util.Map;

public interface CardPanelMappedContribution {

    Map<Class<? extends CardPanel>, Class<? extends CardPanel>> mappedContribution();
}
