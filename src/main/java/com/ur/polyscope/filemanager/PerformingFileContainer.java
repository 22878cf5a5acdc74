package com.ur.polyscope.filemanager;

/**
 * A FileContainer that acts on the user's choice: the card calls perform after it has navigated
 * back.
 */
public abstract class PerformingFileContainer extends FileContainer {

    public abstract void perform();
}
