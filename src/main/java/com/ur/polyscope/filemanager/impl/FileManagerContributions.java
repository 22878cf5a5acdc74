/*
 * Returns a fresh map on each call that sends OpenFileCardPanel and SaveFileCardPanel each to
 * itself, so both card panels are registered under their own class.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.swing.CardPanel;
import com.ur.swing.CardPanelMappedContribution;

import java.util.HashMap;
import java.util.Map;

class FileManagerContributions implements CardPanelMappedContribution {

    @Override
    public Map<Class<? extends CardPanel>, Class<? extends CardPanel>> mappedContribution() {
        Map<Class<? extends CardPanel>, Class<? extends CardPanel>> result = new HashMap<Class<? extends CardPanel>, Class<? extends CardPanel>>();
        result.put(OpenFileCardPanel.class, OpenFileCardPanel.class);
        result.put(SaveFileCardPanel.class, SaveFileCardPanel.class);
        return result;
    }
}
