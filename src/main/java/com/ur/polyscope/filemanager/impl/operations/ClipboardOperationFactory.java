/*
 * Builds a ClipboardOperation for a given file chooser and view context. Every operation it builds
 * gets the same injected collaborators: the singleton clipboard model source, the move and copy
 * operation builders and the concept location factory. Because the source is a singleton, whatever
 * Cut or Copy publishes from one chooser reaches every subscriber of that source.
 */
package com.ur.polyscope.filemanager.impl.operations;

import com.ur.polyscope.concept.operations.CopyOperationBuilder;
import com.ur.polyscope.concept.operations.MoveOperationBuilder;
import com.ur.polyscope.concept.operations.location.ConceptLocationFactory;
import com.ur.polyscope.filemanager.impl.IFileChooser;
import com.ur.swing.ViewContext;

import javax.inject.Inject;

/**
 * Makes one ClipboardOperation per file chooser, all publishing to the one clipboard model source.
 */
public class ClipboardOperationFactory {
    /**
     * A singleton, so all operations built here share this one source.
     */
    private final ClipboardModelSource clipboardModelSource;
    private final MoveOperationBuilder moveOperationBuilder;
    private final CopyOperationBuilder copyOperationBuilder;
    private final ConceptLocationFactory conceptLocationFactory;

    @Inject
    public ClipboardOperationFactory(ClipboardModelSource clipboardModelSource,
            MoveOperationBuilder moveOperationBuilder, CopyOperationBuilder copyOperationBuilder,
            ConceptLocationFactory conceptLocationFactory) {
        this.clipboardModelSource = clipboardModelSource;
        this.moveOperationBuilder = moveOperationBuilder;
        this.copyOperationBuilder = copyOperationBuilder;
        this.conceptLocationFactory = conceptLocationFactory;
    }

    /**
     * Each call returns a new operation bound to the given chooser and view context.
     */
    public ClipboardOperation get(IFileChooser fileChooser, ViewContext viewContext) {
        return new ClipboardOperation(fileChooser, clipboardModelSource, moveOperationBuilder,
                copyOperationBuilder, conceptLocationFactory, viewContext);
    }
}
