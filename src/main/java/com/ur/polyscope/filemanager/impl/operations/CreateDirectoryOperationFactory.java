/*
 * Builds a CreateDirectoryOperation for a given file chooser and file system model, supplying the
 * ViewContext injected into this factory so callers need not pass it.
 */
package com.ur.polyscope.filemanager.impl.operations;

import com.ur.polyscope.filemanager.impl.FileSystemModel;
import com.ur.polyscope.filemanager.impl.IFileChooser;
import com.ur.swing.ViewContext;

import javax.inject.Inject;

public class CreateDirectoryOperationFactory {
	private final ViewContext viewContext;
	
	@Inject
	public CreateDirectoryOperationFactory(ViewContext viewContext) {
		this.viewContext = viewContext;
	}
	
	public CreateDirectoryOperation get(IFileChooser fileChooser, FileSystemModel fileSystemModel) {
		return new CreateDirectoryOperation(fileChooser, fileSystemModel, viewContext);
	}
}
