/*
 * Combo box of file filters for the file chooser; choosing an entry makes it the model's current
 * filter and rescans the chooser's directory.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.i18n.FileManagerTextResource;
import com.ur.polyscope.filemanager.URFileFilter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

class FileFilterView extends JComboBox {

    private FileSystemModel fileSystemModel;
    private SelectFile urFileChooser;
    private final AllFilesFilter allFilesFilter;

    public FileFilterView(FileSystemModel fileSystemModel, SelectFile urFileChooser, FileManagerTextResource textResource) {
        this.fileSystemModel = fileSystemModel;
        this.urFileChooser = urFileChooser;
        allFilesFilter = new AllFilesFilter(textResource);
    }

    public void initializeFilters() {
        // The list is filled before the listener is added, so this first fill does not go through
        // it.
        setFilters(new URFileFilter[0]);
        addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                fileSystemModel.setCurrentFileFilter((URFileFilter) getSelectedItem());
                urFileChooser.rescanCurrentDirectory();
            }
        });
    }

    /**
     * Filters are told apart by exact class: one whose class is already listed is selected rather
     * than added, and a null filter selects the first entry. Each call rescans the chooser.
     */
    public void addFileFilter(URFileFilter extraFilter) {
        boolean alreadyThere = false;
        if (extraFilter != null) {
            for (int i = 0; i < getItemCount(); i++) {
                if (getItemAt(i).getClass() == extraFilter.getClass()) {
                    alreadyThere = true;
                    setSelectedIndex(i);
                }
            }
            if (!alreadyThere) {
                addItem(extraFilter);
                setSelectedIndex(getItemCount()-1);
            }
        } else {
            setSelectedIndex(0);
        }
        urFileChooser.rescanCurrentDirectory();
        
        updateUI();
    }

    public void setFilters(URFileFilter[] fileFilters) {
        removeAllItems();
        // The all-files entry comes first unless isDirectoryEndpoint is true; after the loop the
        // last filter given is the selected one.
        if (!urFileChooser.isDirectoryEndpoint()) {
            addFileFilter(allFilesFilter);
        }
        for (URFileFilter urFileFilter : fileFilters) {
            addFileFilter(urFileFilter);
        }
    }
}
