/*
 * Reuses DefaultFileRenderer for everything but the file icon. The injected image and style
 * resources go straight to the base class, and fileIcon answers the script icon from the image
 * resource it is handed.
 */
package com.ur.polyscope.filemanager.impl.operations;

import com.ur.polyscope.filemanager.impl.SharedImageResource;
import com.ur.polyscope.filemanager.impl.SharedStyleResource;

import javax.inject.Inject;
import javax.swing.Icon;

/**
 * Draws a script file with the script file icon.
 */
public class ScriptFileRenderer extends DefaultFileRenderer {

    @Inject
    public ScriptFileRenderer(SharedImageResource sharedImageResource, SharedStyleResource sharedStyleResource) {
        super(sharedImageResource, sharedStyleResource);
    }

    @Override
    protected Icon fileIcon(SharedImageResource imageResource) {
        return imageResource.scriptFile();
    }
}
