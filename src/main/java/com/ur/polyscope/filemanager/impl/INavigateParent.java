/*
 * A single-method callback interface; implementers react in onNavigateParent.
 */
package com.ur.polyscope.filemanager.impl;

public interface INavigateParent {

    void onNavigateParent();
}
