/*
 * Holds the file chooser's clipboard entry and pastes it into the chooser's current directory.
 * Copy and cut replace the current ClipboardFileHolder from the selection, and each change of the
 * entry is published through clipboardModelSource so subscribers can follow it. doPaste is the
 * entry point for pasting: it checks the entry against the current directory, sends program files
 * through concept copy or move operations and other files through a plain file copy, clears a cut
 * entry once it has been pasted, and then asks the chooser to refresh its fields.
 */
package com.ur.polyscope.filemanager.impl.operations;

import com.ur.polyscope.concept.operations.ConceptOperation;
import com.ur.polyscope.concept.operations.CopyOperationBuilder;
import com.ur.polyscope.concept.operations.MoveOperationBuilder;
import com.ur.polyscope.concept.operations.UserInputResource;
import com.ur.polyscope.concept.operations.internal.UserInputResourceImpl;
import com.ur.polyscope.concept.operations.location.ConceptLocation;
import com.ur.polyscope.concept.operations.location.ConceptLocationFactory;
import com.ur.polyscope.concept.operations.location.LocationType;
import com.ur.polyscope.concept.operations.location.Types;
import com.ur.polyscope.filemanager.impl.ConfirmationMessageProvider;
import com.ur.polyscope.filemanager.impl.FileExtensions;
import com.ur.polyscope.filemanager.impl.IFileChooser;
import com.ur.swing.SwingUtil;
import com.ur.swing.ViewContext;
import com.ur.swing.dialog.ConfirmationDialogCreator;
import com.ur.swing.dialog.ConfirmationDialogListener;
import com.ur.util.logging.Log;
import com.ur.util.persist.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.apache.commons.io.FilenameUtils;

public class ClipboardOperation {

	private final IFileChooser fileChooser;
	private final ClipboardModelSource clipboardModelSource;
	private final ConceptLocationFactory conceptLocationFactory;
	/**
	 * Never null: it is set to a NullClipboardFileHolder at construction and whenever the
	 * clipboard is emptied.
	 */
	private ClipboardFileHolder currentClipboardFileHolder;
	private final CopyOperationBuilder copyOperationBuilder;
	private final MoveOperationBuilder moveOperationBuilder;
	private final ConfirmationDialogCreator confirmationDialogCreator;
	private final ConfirmationMessageProvider confirmationMessageProvider;
	private final ViewContext viewContext;

	public ClipboardOperation(IFileChooser fileChooser, ClipboardModelSource clipboardModelSource, MoveOperationBuilder moveOperationBuilder, CopyOperationBuilder copyOperationBuilder, ConceptLocationFactory conceptLocationFactory, ViewContext viewContext) {
		this.fileChooser = fileChooser;
		this.clipboardModelSource = clipboardModelSource;
		this.conceptLocationFactory = conceptLocationFactory;
		currentClipboardFileHolder = new NullClipboardFileHolder();
		this.moveOperationBuilder = moveOperationBuilder;
		this.copyOperationBuilder = copyOperationBuilder;
		// Publishes the initial empty entry so subscribers have a state before any copy or cut.
		clipboardModelSource.emit(currentClipboardFileHolder);
		this.confirmationDialogCreator = viewContext.getTextResource(ConfirmationDialogCreator.class);
		this.confirmationMessageProvider = viewContext.getTextResource(ConfirmationMessageProvider.class);
		this.viewContext = viewContext;
	}
	
	public void newCopyFileHolder() {	
		//calling this function signalled the user clicked on the copy operation - but only update the clipboard if there is a file!
		//if there is a file, destroy old clipboard file holder and replace it with new one
		if (fileChooser.isFileSelected()) {
			currentClipboardFileHolder = ClipboardFileHolderImpl.doCopy(fileChooser);
			clipboardModelSource.emit(currentClipboardFileHolder);
		}
		else {
			currentClipboardFileHolder = new NullClipboardFileHolder();
			clipboardModelSource.emit(currentClipboardFileHolder);
		}
	}
	
	public void newCutFileHolder() {
		//calling this function signalled the user clicked on the cut operation - but only update the clipboard if there is a file!
		//if there is a file, destroy old clipboard file holder and replace it with new one
		if (fileChooser.isFileSelected()) {
			currentClipboardFileHolder = ClipboardFileHolderImpl.doCut(fileChooser);
			clipboardModelSource.emit(currentClipboardFileHolder);
		}
		else {
			currentClipboardFileHolder = new NullClipboardFileHolder();
			clipboardModelSource.emit(currentClipboardFileHolder);
		}
	}
	
	public ClipboardFileHolder getClipboardFileHolder() {
		return currentClipboardFileHolder;
	}
	
	public void removeClipboardFileHolder() {
		currentClipboardFileHolder = new NullClipboardFileHolder();
		clipboardModelSource.emit(currentClipboardFileHolder);
	}
	
	/**
	 * Republishes the unchanged entry so subscribers can evaluate it again.
	 */
	public void rescanClipboardFileHolder() {
		clipboardModelSource.emit(currentClipboardFileHolder);
	}
	
	/**
	 * Pastes under the source's own name. If that name already exists in the current directory,
	 * the user is asked to confirm overwriting and this thread waits for the answer; canCopy is a
	 * one-element array so the dialog listener can write to it.
	 */
	public void doNormalPaste() {
		File sourceFile = this.currentClipboardFileHolder.getClipboardFile();
		String newFilename = sourceFile.getName();
		
		final boolean[] canCopy = new boolean[]{true};
		
		if (existsFileWithName(fileChooser.getCurrentDirectory(), newFilename)) {
			CountDownLatch latch = new CountDownLatch(1);
			confirmationDialogCreator.showConfirmationDialog(confirmationMessageProvider.confirmOverwriteFile(newFilename), 
					new ConfirmationDialogListener() {
				
				@Override
				public void onOkClicked() {
					canCopy[0] = true;
					latch.countDown();
				}
				
				@Override
				public void onCancelClicked() {
					canCopy[0] = false;
					latch.countDown();
				}
			});
			try {
				// Blocks until one of the dialog buttons counts down. If interrupted before an
				// answer, the paste does not go ahead and the interrupt status is kept.
				latch.await();
			} catch (InterruptedException exc) {
				// Keeps an answer only if the latch had already reached zero; an interrupt before
				// any click leaves the count at one and cancels the paste.
				canCopy[0] = canCopy[0] && latch.getCount() == 0;
				Thread.currentThread().interrupt();
			}
		}
		
		if (canCopy[0]) {
			File newFile = new File(fileChooser.getCurrentDirectory(), newFilename);
			try {
				FileUtils.copy(sourceFile, newFile);
			} catch (IOException exc) {
				// After a failed copy the clipboard entry and the source are left as they were, so
				// a cut can be pasted again.
				Log.error("Unable to paste file", exc);
				return;
			}
			// A cut is completed by deleting the source and emptying the clipboard.
			if (currentClipboardFileHolder.isCut()) {
				sourceFile.delete();
				this.removeClipboardFileHolder();
			}
		}	
	}
	
	/**
	 * Program files are handled as concepts named by the file name without its extension, located
	 * in the source's directory and in the current directory. A cut builds move operations and a
	 * copy builds copy operations, and the operations run only if every one of them reports that
	 * it can execute.
	 */
	private void doConceptPaste(LocationType type) {
		File sourceFile = this.currentClipboardFileHolder.getClipboardFile();
		File sourceDirectory = sourceFile.getParentFile();
		File newDir = fileChooser.getCurrentDirectory();
		
		ConceptLocation originalLocation = conceptLocationFactory.get(FilenameUtils.removeExtension(sourceFile.getName()), 
				sourceDirectory.getPath(), type);
		
		ConceptLocation newLocation =  conceptLocationFactory.get(FilenameUtils.removeExtension(sourceFile.getName()), 
				newDir.getPath(), type);
		
		boolean canExecuteAll = true;
		List<String> errorMessages = new ArrayList<String>();
		
		UserInputResource overwriteInput = new UserInputResourceImpl(viewContext);
		List<ConceptOperation> conceptOperations;
		
		if (currentClipboardFileHolder.isCut()) {
			conceptOperations = this.moveOperationBuilder.buildMove(originalLocation, newLocation, overwriteInput);
		}
		else {
			conceptOperations = this.copyOperationBuilder.buildCopy(originalLocation, newLocation, overwriteInput);
		}
		
		for (ConceptOperation conceptOperation : conceptOperations) {
			// The check stops at the first failing operation, so at most one error message is
			// collected and logged.
			if (!conceptOperation.canExecute()) {
				canExecuteAll = false;
				errorMessages.add(conceptOperation.getError());
				break;
			}
		}
		
		// Subscribers see an empty clipboard while the operations run. The entry is re-published
		// afterwards, whether or not they ran.
		clipboardModelSource.emit(new NullClipboardFileHolder());
		
		if (canExecuteAll) {
			for (ConceptOperation conceptOperation : conceptOperations) {
				conceptOperation.execute();
			}
		}
		else {
			for (String errorMessage : errorMessages) {
				Log.error(errorMessage);
			}
		}
		clipboardModelSource.emit(currentClipboardFileHolder);
		
		// A cut entry is dropped afterwards even when the operations did not run, which publishes
		// an empty clipboard again.
		if (currentClipboardFileHolder.isCut()) {
			this.removeClipboardFileHolder();
		}
	}
	
	public void doPaste() {
		
		// An entry that is not valid for the current directory is discarded, and the method
		// returns before the chooser refresh.
		if (!currentClipboardFileHolder.isValidPaste(fileChooser.getCurrentDirectory())) {
			removeClipboardFileHolder();
			return;
		}
		
		// The extension check picks the route: program files go through concept operations with
		// the program location type, and everything else is copied as a plain file.
		if (FileExtensions.isProgram(currentClipboardFileHolder.getClipboardFile())) {
			doConceptPaste(Types.getProgram());
		}
		else {
			doNormalPaste();
		}
		// The chooser's fields are refreshed after either route, queued through
		// SwingUtil.invokeLater rather than run directly.
		SwingUtil.invokeLater(new Runnable() {
			@Override
			public void run() {
				fileChooser.updateUIFields();
			}
		});
	}

	/**
	 * Compares names exactly against the direct children of the directory, so matching is
	 * case-sensitive and does not look into subdirectories.
	 */
	private boolean existsFileWithName(File currentDirectory, String newFilename) {
		File[] listOfFiles = currentDirectory.listFiles();
		assert (listOfFiles != null);
		for (File file : listOfFiles) {
			if (newFilename.equals(file.getName())) {
				return true;
			}
		}
		return false;
	}

}
