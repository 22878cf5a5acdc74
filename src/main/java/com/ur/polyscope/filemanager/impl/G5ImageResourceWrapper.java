/*
 * Supplies the file manager's icons by forwarding each SharedImageResource method to a static
 * ImageResource call, with no caching here. Most methods map to the ImageResource method of the
 * same name.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.resources.ImageResource;

import javax.swing.Icon;

public class G5ImageResourceWrapper implements SharedImageResource {

    @Override
    public Icon goHome() {
        return ImageResource.goHome();
    }

    @Override
    public Icon usb() {
        return ImageResource.usb();
    }

    @Override
    public Icon delete() {
        return ImageResource.delete();
    }

    /**
     * This method maps to a differently named resource, gnomeFsRegular.
     */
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

    /**
     * Program files map to urpFile, which matches the "urp" renderer key bound in
     * G5ServiceBinderImpl.
     */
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
