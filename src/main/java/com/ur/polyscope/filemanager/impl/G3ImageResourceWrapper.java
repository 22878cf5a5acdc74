/*
 * Supplies the shared file-manager icons by handing each request to a static ImageResource method;
 * nothing is cached in this class.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.resources.ImageResource;

import javax.swing.Icon;

public class G3ImageResourceWrapper implements SharedImageResource {

    @Override
    public Icon goHome() {
        return ImageResource.goHome();
    }

    /**
     * Several icons come from methods with other names: usb from stockFolderCopy, delete from
     * gtkDelete, defaultFile from gnomeFsRegular and programFile from urpFile.
     */
    @Override
    public Icon usb() {
        return ImageResource.stockFolderCopy();
    }

    @Override
    public Icon delete() {
        return ImageResource.gtkDelete();
    }

    @Override
    public Icon defaultFile() {
        return ImageResource.gnomeFsRegular();
    }

    @Override
    public Icon folder() {
        return ImageResource.folder();
    }

    @Override
    public Icon installationFile() {
        return ImageResource.installationFile();
    }

    @Override
    public Icon programFile() {
        return ImageResource.urpFile();
    }

    @Override
    public Icon scriptFile() {
        return ImageResource.scriptFile();
    }

    @Override
    public Icon urcapFile() {
        return ImageResource.urcapFile();
    }

    @Override
    public Icon variablesFile() {
        return ImageResource.variablesFile();
    }
}
