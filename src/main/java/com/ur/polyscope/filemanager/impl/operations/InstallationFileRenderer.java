/*
 * Renders list entries exactly like DefaultFileRenderer, except that non-folder entries get the
 * installation file icon; folder icons, colours, font styles and the selection background come
 * from the base class.
 */
package com.ur.polyscope.filemanager.impl.operations;

import com.ur.polyscope.filemanager.impl.SharedImageResource;
import com.ur.polyscope.filemanager.impl.SharedStyleResource;

import javax.inject.Inject;
import javax.swing.Icon;

/**
 * Draws an installation file with the installation file icon.
 */
public class InstallationFileRenderer extends DefaultFileRenderer {

    @Inject
    public InstallationFileRenderer(SharedImageResource sharedImageResource, SharedStyleResource sharedStyleResource) {
        super(sharedImageResource, sharedStyleResource);
    }

    @Override
    protected Icon fileIcon(SharedImageResource imageResource) {
        return imageResource.installationFile();
    }
}
