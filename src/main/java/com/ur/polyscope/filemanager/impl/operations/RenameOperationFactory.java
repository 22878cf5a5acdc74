/*
 * Holds the injected view context, FileStrategy set, move builder and concept location factory. It
 * builds a RenameOperation for each chooser passed to get, and every operation it builds receives
 * the same collaborators. The strategy set decides which files a built operation renames as
 * concept moves.
 */
package com.ur.polyscope.filemanager.impl.operations;

import com.ur.polyscope.concept.operations.MoveOperationBuilder;
import com.ur.polyscope.concept.operations.location.ConceptLocationFactory;
import com.ur.polyscope.filemanager.FileStrategy;
import com.ur.polyscope.filemanager.impl.IFileChooser;
import com.ur.swing.ViewContext;

import java.util.Set;

import javax.inject.Inject;

/**
 * Makes one RenameOperation per file chooser, sharing the file strategies and the concept move
 * collaborators.
 */
public class RenameOperationFactory {
    private final ViewContext viewContext;
    private final Set<FileStrategy> fileStrategies;
    private final MoveOperationBuilder moveOperationBuilder;
    private final ConceptLocationFactory conceptLocationFactory;

    @Inject
    public RenameOperationFactory(ViewContext viewContext, Set<FileStrategy> fileStrategies,
            MoveOperationBuilder moveOperationBuilder, ConceptLocationFactory conceptLocationFactory) {
        this.viewContext = viewContext;
        this.fileStrategies = fileStrategies;
        this.moveOperationBuilder = moveOperationBuilder;
        this.conceptLocationFactory = conceptLocationFactory;
    }

    /**
     * Each call returns a new operation, which reads its error texts from the view context when it
     * is constructed.
     */
    public RenameOperation get(IFileChooser fileChooser) {
        return new RenameOperation(fileChooser, viewContext, fileStrategies, moveOperationBuilder,
                conceptLocationFactory);
    }
}
