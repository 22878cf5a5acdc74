/*
 * Collects the dependencies that the file manager's operations share, received once through
 * injection, and hands them to operation factories on request. Each factory getter builds a new
 * factory instance on every call, while getUSBFileOperation returns the same injected object each
 * time.
 */
package com.ur.polyscope.filemanager.impl.operations;

import com.ur.polyscope.concept.operations.CopyOperationBuilder;
import com.ur.polyscope.concept.operations.MoveOperationBuilder;
import com.ur.polyscope.concept.operations.location.ConceptLocationFactory;
import com.ur.polyscope.filemanager.FileStrategy;
import com.ur.polyscope.filemanager.impl.usb.IUSBFileOperation;
import com.ur.swing.ViewContext;

import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;

public class FileOperations {
	private final ClipboardModelSource clipboardModelSource;
	private final ViewContext viewContext;
	/**
	 * Kept as an unmodifiable view, so the strategies cannot be changed through this class, though
	 * later changes to the injected set still show through.
	 */
	private Set<FileStrategy> fileStrategies;
	private IUSBFileOperation usbFileOperation;
	private final MoveOperationBuilder moveOperationBuilder;
	private final CopyOperationBuilder copyOperationBuilder;
	private final ConceptLocationFactory conceptLocationFactory;
	
	public ClipboardOperationFactory getClipboardOperationFactory() {
		return new ClipboardOperationFactory(clipboardModelSource, moveOperationBuilder, copyOperationBuilder, conceptLocationFactory);
	}
	
	public CreateDirectoryOperationFactory getCreateDirectoryOperationFactory() {
		return new CreateDirectoryOperationFactory(viewContext);
	}
	
	/**
	 * Of the factories built here, only the rename factory receives the file strategies.
	 */
	public RenameOperationFactory getRenameOperationFactory() {
		return new RenameOperationFactory(viewContext, fileStrategies, moveOperationBuilder, conceptLocationFactory);
	}
	
	public IUSBFileOperation getUSBFileOperation() {
		return usbFileOperation;
	}

	@Inject
    public FileOperations(ViewContext viewContext,
            Set<FileStrategy> fileStrategies,
            ClipboardModelSource clipboardModelSource,
            IUSBFileOperation usbFileOperation,
            MoveOperationBuilder moveOperationBuilder, CopyOperationBuilder copyOperationBuilder,
            ConceptLocationFactory conceptLocationFactory) {
		this.clipboardModelSource = clipboardModelSource;
		this.viewContext = viewContext;
		this.fileStrategies = Collections.unmodifiableSet(fileStrategies);
		this.usbFileOperation = usbFileOperation;
		this.moveOperationBuilder = moveOperationBuilder;
		this.copyOperationBuilder = copyOperationBuilder;
		this.conceptLocationFactory = conceptLocationFactory;
	}

}
