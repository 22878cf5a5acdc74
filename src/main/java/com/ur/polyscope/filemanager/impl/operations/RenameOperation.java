/*
 * Lets the user rename the chooser's selected entry through a text picker. The picker reads the
 * current name from the TextHolder and writes the edited name into tempField. On apply, rename
 * acts on whatever entry is selected at that moment. A file that one of the FileStrategy set
 * accepts is renamed by building and running concept move operations between two locations of its
 * type; a folder or any other file goes through File.renameTo. Both paths refuse an existing
 * target with a dialog.
 */
package com.ur.polyscope.filemanager.impl.operations;

import com.ur.polyscope.concept.operations.ConceptOperation;
import com.ur.polyscope.concept.operations.MoveOperationBuilder;
import com.ur.polyscope.concept.operations.internal.FileFactory;
import com.ur.polyscope.concept.operations.internal.UserInputResourceImpl;
import com.ur.polyscope.concept.operations.location.ConceptLocation;
import com.ur.polyscope.concept.operations.location.ConceptLocationFactory;
import com.ur.polyscope.concept.operations.location.LocationType;
import com.ur.polyscope.filemanager.FileStrategy;
import com.ur.polyscope.filemanager.impl.ErrorMessageProvider;
import com.ur.polyscope.filemanager.impl.IFileChooser;
import com.ur.swing.CompletedListener;
import com.ur.swing.ViewContext;
import com.ur.swing.dialog.ErrorDialogCreator;
import com.ur.swing.dialog.OkDialogListener;
import com.ur.swing.text.TextFieldUtils;
import com.ur.swing.text.TextHolder;
import com.ur.swing.validation.ValidationFactory;
import com.ur.swing.validation.ValidationStrategy;
import com.ur.util.logging.Log;

import java.io.File;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JTextField;

import org.apache.commons.io.FilenameUtils;

/**
 * Renames the chooser's selected file or folder within its folder. A file that a FileStrategy
 * takes is moved as its concept location, so it keeps its extension; anything else is renamed
 * plainly. An existing target shows an error and renames nothing.
 */
public class RenameOperation {
    private final IFileChooser fileChooser;
    private final ViewContext viewContext;
    /**
     * Searched in the set's iteration order, and the first applicable strategy is used, so if
     * strategies overlap the result depends on that order.
     */
    private final Set<FileStrategy> fileStrategies;
    private final MoveOperationBuilder moveOperationBuilder;
    private final ConceptLocationFactory conceptLocationFactory;
    private final ErrorMessageProvider errorMessageProvider;
    private final ErrorDialogCreator errorDialogCreator;
    /**
     * Holds the name between the text picker and requestApply, which reads it back.
     */
    private final JTextField tempField;

    public RenameOperation(IFileChooser fileChooser, ViewContext viewContext, Set<FileStrategy> fileStrategies,
            MoveOperationBuilder moveOperationBuilder, ConceptLocationFactory conceptLocationFactory) {
        this.fileChooser = fileChooser;
        this.viewContext = viewContext;
        this.fileStrategies = fileStrategies;
        this.moveOperationBuilder = moveOperationBuilder;
        this.conceptLocationFactory = conceptLocationFactory;
        // Both text resources are fetched once, when the operation is constructed.
        this.errorMessageProvider = viewContext.getTextResource(ErrorMessageProvider.class);
        this.errorDialogCreator = viewContext.getTextResource(ErrorDialogCreator.class);
        this.tempField = new JTextField();
    }

    /**
     * Binds the component so that picking text edits the name and applying it renames; every
     * picker bound through this operation shares the one tempField.
     */
    public void bindTextPicker(JComponent renameComponent) {
        @SuppressWarnings("deprecation")
        ValidationStrategy fsNameValidator = ValidationFactory.getFileSystemNameValidator();

        TextFieldUtils.bindTextPicker(renameComponent, new TextHolder() {

            @Override
            public void setText(String text) {
                // Only stores the edited name; nothing is renamed until requestApply.
                tempField.setText(text);
            }

            @Override
            public String getText() {
                // The picker opens with the selected entry's name; a strategy file shows it
                // without its extension, which the rename keeps.
                File file = fileChooser.getSelectedFile();
                if (getStrategy(file) != null) {
                    tempField.setText(FilenameUtils.removeExtension(file.getName()));
                } else {
                    tempField.setText(file.getName());
                }
                return tempField.getText();
            }
        }, new CompletedListener() {

            @Override
            public void requestCancel() {
            }

            @Override
            public void requestApply() {
                // The selection is read again at apply time, so the rename uses the entry selected
                // then and the name last written into tempField.
                rename(fileChooser.getSelectedFile(), tempField.getText());
            }
        }, fsNameValidator);
    }

    /**
     * Rescans in every case, like CreateDirectoryOperation.create.
     */
    private void rename(File file, String newName) {
        // Uses the same strategy lookup as getText, so a name shown without its extension is
        // renamed as a concept move, which keeps the extension.
        FileStrategy strategy = getStrategy(file);
        if (strategy != null) {
            renameConcept(file, newName, strategy.getLocationType(file));
        } else {
            renamePlain(file, newName);
        }
        fileChooser.updateUIFields();
    }

    private void renameConcept(File file, String newName, LocationType type) {
        // Both locations share the parent folder and the type and differ only in base name:
        // renaming /p/a.ext to b gives locations (a, /p) and (b, /p).
        String path = file.getParentFile().getPath();
        ConceptLocation from = conceptLocationFactory.get(FilenameUtils.removeExtension(file.getName()), path, type);
        ConceptLocation to = conceptLocationFactory.get(newName, path, type);
        // The file derived from the target location is checked before any move is built, so a
        // clash stops the rename with nothing moved.
        if (FileFactory.getFile(to).exists()) {
            showExistsError(file);
            return;
        }

        List<ConceptOperation> conceptOperations = moveOperationBuilder.buildMove(from, to,
                new UserInputResourceImpl(viewContext));
        // Every operation is checked before any is executed.
        for (ConceptOperation conceptOperation : conceptOperations) {
            // A failed check logs its error and returns without a dialog; because no operation has
            // run yet, the files stay as they were.
            if (!conceptOperation.canExecute()) {
                Log.error(conceptOperation.getError());
                return;
            }
        }
        for (ConceptOperation conceptOperation : conceptOperations) {
            conceptOperation.execute();
        }
    }

    private void renamePlain(File file, String newName) {
        // The target is in the file's own folder, so this renames the file without moving it.
        File target = new File(file.getParentFile(), newName);
        if (target.exists()) {
            showExistsError(file);
            return;
        }
        // renameTo reports failure by returning false; the failure is only logged, and the user
        // sees no dialog.
        if (!file.renameTo(target)) {
            Log.error("Could not rename " + file + " to " + target);
        }
    }

    private void showExistsError(File file) {
        // The choice of message depends only on whether the source is a folder.
        if (file.isDirectory()) {
            errorDialogCreator.showErrorDialog(errorMessageProvider.errorInDirectoryRename(), new OkDialogListener());
        } else {
            errorDialogCreator.showErrorDialog(errorMessageProvider.errorInFileRename(), new OkDialogListener());
        }
    }

    /**
     * The first strategy that takes the file, or null for a folder or a file no strategy takes.
     */
    private FileStrategy getStrategy(File file) {
        // Folders never get a strategy, so they always take the plain rename.
        if (file.isDirectory()) {
            return null;
        }
        for (FileStrategy strategy : fileStrategies) {
            if (strategy.isApplicable(file)) {
                return strategy;
            }
        }
        return null;
    }
}
