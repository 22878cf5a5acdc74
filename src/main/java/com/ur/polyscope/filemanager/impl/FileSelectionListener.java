package com.ur.polyscope.filemanager.impl;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JList;

/**
 * Mouse handling of a chooser's file list: a click marks the entry under the pointer, and a double
 * click on a folder opens it, except at a directory endpoint.
 */
class FileSelectionListener extends MouseAdapter {

    private final SelectFile chooser;
    private final JList list;

    public FileSelectionListener(SelectFile chooser, JList list) {
        this.chooser = chooser;
        this.list = list;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        int index = list.locationToIndex(e.getPoint());
        if (index < 0) {
            return;
        }
        File file = (File) list.getModel().getElementAt(index);
        if (e.getClickCount() == 2 && file.isDirectory() && !chooser.isDirectoryEndpoint()) {
            chooser.openDirectory(file);
        } else {
            chooser.markFile(file);
        }
    }
}
