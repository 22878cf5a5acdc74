/*
 * Contributes to the "Settings" extension a card mapping in which OpenSettingsFileCardPanel maps
 * to itself, which makes that panel available there as a card.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.swing.CardPanel;
import com.ur.swing.CardPanelMappedContribution;
import com.ur.swing.extensible.Extension;

import java.util.Collections;
import java.util.Map;

@Extension("Settings")
class SettingsFileManagerContributions implements CardPanelMappedContribution {

    @Override
    public Map<Class<? extends CardPanel>, Class<? extends CardPanel>> mappedContribution() {
        // The result is an immutable map with exactly one entry.
        return Collections.singletonMap(OpenSettingsFileCardPanel.class, OpenSettingsFileCardPanel.class);
    }
}
