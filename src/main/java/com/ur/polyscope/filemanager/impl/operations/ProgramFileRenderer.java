/*
 * Draws entries the way DefaultFileRenderer does, changing only the icon for a file that is not a
 * folder; folders, colours, font styles and the selection background are unchanged.
 */
package com.ur.polyscope.filemanager.impl.operations;

import com.ur.polyscope.filemanager.impl.SharedImageResource;
import com.ur.polyscope.filemanager.impl.SharedStyleResource;

import javax.inject.Inject;
import javax.swing.Icon;

/**
 * Draws a program file with the program file icon.
 */
public class ProgramFileRenderer extends DefaultFileRenderer {

    @Inject
    public ProgramFileRenderer(SharedImageResource sharedImageResource, SharedStyleResource sharedStyleResource) {
        super(sharedImageResource, sharedStyleResource);
    }

    /**
     * The parent's render calls this only for entries that are not folders.
     */
    @Override
    protected Icon fileIcon(SharedImageResource imageResource) {
        return imageResource.programFile();
    }
}
