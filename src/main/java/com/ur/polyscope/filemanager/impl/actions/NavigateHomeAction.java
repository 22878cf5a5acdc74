package com.ur.polyscope.filemanager.impl.actions;

import com.ur.polyscope.filemanager.impl.IFileChooser;
import com.ur.polyscope.filemanager.impl.SharedImageResource;

import java.awt.event.ActionEvent;
import javax.swing.Action;

/**
 * Goes back to the chooser's top folder. It has the home icon and no name.
 */
class NavigateHomeAction extends AbstractFileSystemAction {
    private final IFileChooser fileChooser;

    public NavigateHomeAction(IFileChooser fileChooser, SharedImageResource sharedImageResource) {
        this.fileChooser = fileChooser;
        putValue(Action.SMALL_ICON, sharedImageResource.goHome());
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        fileChooser.openDirectory(fileChooser.getTopDirectory());
    }
}
