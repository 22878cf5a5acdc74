/*
 * Renders like DefaultFileRenderer and differs only in fileIcon, which picks the URCap icon from
 * the shared image resource. Both injected resources are passed unchanged to the base constructor.
 */
package com.ur.polyscope.filemanager.impl.operations;

import com.ur.polyscope.filemanager.impl.SharedImageResource;
import com.ur.polyscope.filemanager.impl.SharedStyleResource;

import javax.inject.Inject;
import javax.swing.Icon;

/**
 * Draws a URCap file with the URCap file icon.
 */
public class URCapFileRenderer extends DefaultFileRenderer {

    @Inject
    public URCapFileRenderer(SharedImageResource sharedImageResource, SharedStyleResource sharedStyleResource) {
        super(sharedImageResource, sharedStyleResource);
    }

    @Override
    protected Icon fileIcon(SharedImageResource imageResource) {
        return imageResource.urcapFile();
    }
}
