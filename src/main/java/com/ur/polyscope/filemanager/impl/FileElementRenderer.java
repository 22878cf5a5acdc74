package com.ur.polyscope.filemanager.impl;

import com.google.inject.ImplementedBy;

import javax.swing.ListCellRenderer;

/**
 * The renderer of the g3 cards' file list. G5FileElementRenderer does the job in both generations.
 */
@ImplementedBy(G5FileElementRenderer.class)
public abstract class FileElementRenderer implements ListCellRenderer {
}
