/*
 * Declares the icons the file manager needs: home navigation, delete, USB, folder, a default file
 * icon, and one icon per recognised file kind.
 */
package com.ur.polyscope.filemanager.impl;

import javax.swing.Icon;

public interface SharedImageResource {

    Icon goHome();

    Icon delete();

    Icon usb();

    Icon defaultFile();

    Icon folder();

    Icon installationFile();

    Icon programFile();

    Icon scriptFile();

    Icon urcapFile();

    Icon variablesFile();
}
