package com.ur.polyscope.filemanager.impl.operations;

import com.ur.polyscope.filemanager.impl.actions.AbstractFileSystemAction;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * The choosers' final operation before a configuration arrives: its button is disabled and
 * nothing happens.
 */
public class NullFinalOperation implements FinalOperation {

    @Override
    public AbstractFileSystemAction getFileAction() {
        AbstractFileSystemAction action = new AbstractFileSystemAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        };
        action.setEnabled(false);
        return action;
    }

    @Override
    public void execute(File file) {
    }
}
