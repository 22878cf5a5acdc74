/*
 * Passes both injected resources to DefaultFileRenderer and overrides only fileIcon, which answers
 * the variables icon from the given image resource. All other drawing is left to the base class.
 */
package com.ur.polyscope.filemanager.impl.operations;

import com.ur.polyscope.filemanager.impl.SharedImageResource;
import com.ur.polyscope.filemanager.impl.SharedStyleResource;

import javax.inject.Inject;
import javax.swing.Icon;

/**
 * Draws a variables file with the variables file icon.
 */
public class VariablesFileRenderer extends DefaultFileRenderer {

    @Inject
    public VariablesFileRenderer(SharedImageResource sharedImageResource, SharedStyleResource sharedStyleResource) {
        super(sharedImageResource, sharedStyleResource);
    }

    @Override
    protected Icon fileIcon(SharedImageResource imageResource) {
        return imageResource.variablesFile();
    }
}
