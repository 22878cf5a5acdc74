/*
 * Keeps the files a Swing list shows, in order; clear and addFiles are the only methods that
 * change the list, and each fires a single interval event covering exactly the indices it touched,
 * so the attached list updates.
 */
package com.ur.polyscope.filemanager.impl;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * The file list's model: the files shown, in order. Every change tells the list.
 */
public class URFileList extends AbstractListModel<File> {

    private final List<File> files = new ArrayList<File>();

    @Override
    public int getSize() {
        return files.size();
    }

    @Override
    public File getElementAt(int index) {
        return files.get(index);
    }

    public void clear() {
        if (!files.isEmpty()) {
            // The last index is taken before clearing because the removal event reports 0..last;
            // three files give 0..2.
            int last = files.size() - 1;
            files.clear();
            fireIntervalRemoved(this, 0, last);
        }
    }

    public void addFiles(Collection<? extends File> newFiles) {
        if (!newFiles.isEmpty()) {
            // New files go after the current ones: with 2 present and 3 added the event covers
            // 2..4.
            int first = files.size();
            files.addAll(newFiles);
            fireIntervalAdded(this, first, files.size() - 1);
        }
    }
}
