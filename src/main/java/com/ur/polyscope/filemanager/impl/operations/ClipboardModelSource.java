package com.ur.polyscope.filemanager.impl.operations;

import com.ur.lang.react.ModelSource;

import javax.inject.Singleton;

/**
 * The one clipboard source of the program: every ClipboardOperation emits its holder here, and it
 * provides the Recipe of clipboard holders that Paste subscribes to.
 */
@Singleton
public class ClipboardModelSource extends ModelSource<ClipboardFileHolder> {
}
