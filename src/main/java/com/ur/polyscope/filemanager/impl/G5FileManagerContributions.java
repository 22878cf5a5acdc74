/*
 * Maps each of the three file manager card panel classes, open, save and open settings, to itself,
 * so each panel type is contributed as its own implementation.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.swing.CardPanel;
import com.ur.swing.CardPanelMappedContribution;

import java.util.HashMap;
import java.util.Map;

/**
 * Contributes the card panels of the file manager.
 */
class G5FileManagerContributions implements CardPanelMappedContribution {
    /**
     * Builds a new map on each call.
     */
    public Map<Class<? extends CardPanel>, Class<? extends CardPanel>> mappedContribution() {
        Map<Class<? extends CardPanel>, Class<? extends CardPanel>> result = new HashMap<Class<? extends CardPanel>, Class<? extends CardPanel>>();

        result.put(G5OpenFileCardPanel.class, G5OpenFileCardPanel.class);
        result.put(G5SaveFileCardPanel.class, G5SaveFileCardPanel.class);
        result.put(G5OpenSettingsFileCardPanel.class, G5OpenSettingsFileCardPanel.class);

        return result;
    }
}
