/*
 * Icon-only Swing action that forwards every click to the INavigateParent callback given at
 * construction, which holds the navigation logic. No name is set, so only the up icon labels it.
 */
package com.ur.polyscope.filemanager.impl.actions;

import com.ur.polyscope.filemanager.impl.INavigateParent;
import com.ur.resources.ImageResource;

import java.awt.event.ActionEvent;
import javax.swing.Action;

class NavigateParentAction extends AbstractFileSystemAction {
    private final INavigateParent navigateParent;

    public NavigateParentAction(INavigateParent navigateParent) {
        this.navigateParent = navigateParent;
        putValue(Action.SMALL_ICON, ImageResource.goUp());
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        navigateParent.onNavigateParent();
    }
}
