/*
 * Creates a directory with a user-given name inside the file system model's current directory and
 * rescans the file chooser afterwards. bindTextPicker connects a component to a text picker whose
 * applied text is passed to create. A text field held by this object carries the text from the
 * picker to the apply step.
 */
package com.ur.polyscope.filemanager.impl.operations;

import com.ur.i18n.FileManagerTextResource;
import com.ur.polyscope.filemanager.impl.ErrorMessageProvider;
import com.ur.polyscope.filemanager.impl.FileSystemModel;
import com.ur.polyscope.filemanager.impl.IFileChooser;
import com.ur.swing.CompletedListener;
import com.ur.swing.ViewContext;
import com.ur.swing.dialog.ErrorDialogCreator;
import com.ur.swing.dialog.OkDialogListener;
import com.ur.swing.text.TextFieldUtils;
import com.ur.swing.text.TextHolder;
import com.ur.swing.validation.ValidationFactory;
import com.ur.swing.validation.ValidationStrategy;

import java.io.File;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class CreateDirectoryOperation {

	private final IFileChooser fileChooser;
	private final FileSystemModel fileSystemModel;
	private final ErrorMessageProvider errorMessageProvider;
	private final ErrorDialogCreator errorDialogCreator;
	private final FileManagerTextResource textResource;
	/**
	 * Carries the picker's text from setText to requestApply.
	 */
	private final JTextField tempField;

	public CreateDirectoryOperation(IFileChooser fileChooser, FileSystemModel fileSystemModel, ViewContext viewContext) {
		this.fileChooser = fileChooser;
		this.fileSystemModel = fileSystemModel;
		this.errorMessageProvider = viewContext.getTextResource(ErrorMessageProvider.class);
		this.errorDialogCreator = viewContext.getTextResource(ErrorDialogCreator.class);
		this.textResource = viewContext.getTextResource(FileManagerTextResource.class);
		//temp text field for working with textpicker
		this.tempField = new JTextField();
	}
	
	/**
	 * Rescans in every branch. An existing name shows the error dialog and creates nothing, and a
	 * folder that cannot be made shows an error too.
	 */
	public void create(String name) {
		// The name is resolved against the model's current directory; mkdir creates a single
		// level, so it fails when that directory no longer exists.
		File newDirectory = fileSystemModel.getFileSystemView().createFileObject(fileSystemModel.getCurrentDirectory(), name);
		if (newDirectory.exists()) {
			errorDialogCreator.showErrorDialog(errorMessageProvider.errorInDirectoryRename(), new OkDialogListener());
		}
		else if (!newDirectory.mkdir()) {
			errorDialogCreator.showErrorDialog(errorMessageProvider.fatalUnknownException(textResource.CREATEDIR()), new OkDialogListener());
		}
		fileChooser.rescan();
	}

	public void bindTextPicker(JComponent createDirectoryComponent) {
		@SuppressWarnings("deprecation")
		ValidationStrategy fsNameValidator = ValidationFactory.getFileSystemNameValidator();
		
		TextFieldUtils.bindTextPicker(createDirectoryComponent, new TextHolder() {
			
			@Override
			public void setText(String text) {
				tempField.setText(text);
				
			}
			
			@Override
			public String getText() {
				// Each read resets the field to the default new-directory text, so it never
				// returns an earlier name.
				tempField.setText(textResource.newDir());
				return tempField.getText();
			}
		}, new CompletedListener() {
			
			@Override
			public void requestCancel() {				
			}
			
			@Override
			public void requestApply() {
				// Reads whatever setText stored last, so create sees the user's text only if the
				// picker called setText before applying; cancelling leaves the field as it is and
				// creates nothing.
				String name = tempField.getText();
				create(name);
			}
		}, fsNameValidator);
	}
	
}
