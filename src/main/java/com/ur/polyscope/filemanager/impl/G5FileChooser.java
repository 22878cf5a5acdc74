/*
 * Builds a Swing file chooser: a breadcrumb above a wrapping list of the current directory's
 * files, a file-name field and filter box below, file action buttons on top, and open/save and
 * cancel at the bottom. Directory state lives in the FileSystemModel, which is also the list
 * model; navigation methods push a new directory into the model, the file-name component and the
 * breadcrumb, then rescan. setConfiguration rebuilds every component and installs the top
 * directory, title, filters, final operation and file-name component. markFile enables cut, copy,
 * delete and rename per OperationRestriction, and unMarkElements clears the selection and disables
 * them again.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.i18n.FileManagerTextResource;
import com.ur.lang.StringUtils;
import com.ur.polyscope.filemanager.FileContainer;
import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.polyscope.filemanager.URFileFilter;
import com.ur.polyscope.filemanager.impl.actions.AbstractFileSystemAction;
import com.ur.polyscope.filemanager.impl.actions.FileSystemActionFactory;
import com.ur.polyscope.filemanager.impl.breadcrumb.Breadcrumb;
import com.ur.polyscope.filemanager.impl.operations.ClipboardOperation;
import com.ur.polyscope.filemanager.impl.operations.FileOperations;
import com.ur.polyscope.filemanager.impl.operations.FinalOperation;
import com.ur.polyscope.filemanager.impl.operations.NullFinalOperation;
import com.ur.polyscope.filemanager.impl.operations.OperationRestriction;
import com.ur.polyscope.filemanager.impl.operations.RenameOperation;
import com.ur.polyscope.filemanager.impl.usb.USBBackupIndicator;
import com.ur.polyscope.filemanager.impl.usb.USBBackupIndicatorFactory;
import com.ur.resources.ImageResource;
import com.ur.swing.ActionDefinition;
import com.ur.swing.CardPanel;
import com.ur.swing.URFingerDragScrollMouseListener;
import com.ur.swing.URFontFactory;
import com.ur.swing.ViewContext;
import com.ur.swing.WidgetFactory;
import com.ur.swing.g5.DialogBorder;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.swing.help.HelpIdAssigner;
import com.ur.util.persist.FileUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;
import javax.swing.plaf.metal.MetalButtonUI;

import org.jdesktop.swingx.VerticalLayout;

/**
 * The chooser passes itself to the action factory, the clipboard and rename operations, the USB
 * indicator, the filter view and the list's selection listener, so they act on it through its
 * interfaces.
 */
public class G5FileChooser extends JPanel implements IFileChooser, SelectFile {

    protected static final String HOME_DIRECTORY = "homeDirectory.URFileChooser";
    private static final String FILE_LIST = "fileList.URFileChooser";

    private final FileManagerTextResource textResource;
    private final WidgetFactory widgetFactory;
    private final RenameOperation renameOperation;
    private final URFontFactory fontFactory;
    private final HelpIdAssigner helpIdAssigner;

    /**
     * Null until setConfiguration is called; isRestrictedAccess and isDirectoryEndpoint fall back
     * to fixed answers while it is null.
     */
    private FileManagerConfiguration configuration;
    /**
     * Starts as an empty container and is replaced by setFileContainer, which may store null.
     */
    private FileContainer finallySelectedFile;
    /**
     * These component fields are reassigned on every initComponents run, so a reference taken
     * before setConfiguration points at a component that is no longer shown.
     */
    private JList currentDirectoryList;
    private JButton newDirectory;
    private JButton cutFile;
    private JButton copyFile;
    private JButton deleteFile;
    private JButton renameFile;
    private JButton cancel;
    private JButton openOrSave;
    private FileFilterView fileFilters;
    private USBBackupIndicator usbBackupIndicator;
    private Breadcrumb breadcrumb;
    /**
     * Holds a CurrentFileNameNull until setConfiguration supplies the real file-name component.
     */
    private CurrentFileName currentFileName;
    private JComponent currentFileComponent;
    private CardPanel parentPanel;

    // Initialized by constructor
    private final FileSystemActionFactory fileSystemActionFactory;
    private FileSystemModel fileSystemModel;
    private G5FileElementRenderer fileElementRenderer;
    /**
     * Supplies the action of the open/save button, which is built inside initComponents, so a new
     * final operation only reaches the button when setConfiguration rebuilds the components.
     */
    private FinalOperation finalOperation;
    private final ClipboardOperation clipboardOperation;
    private final USBBackupIndicatorFactory usbBackupIndicatorFactory;
    private final OperationRestriction operationRestriction;

    public G5FileChooser(CardPanel parent, HelpIdAssigner helpIdAssigner, ViewContext viewContext,
	    FileSystemModel fileSystemModel, G5FileElementRenderer fileElementRenderer,
	    G5FileSystemContext fileSystemContext) {

	this.parentPanel = parent;
	this.helpIdAssigner = helpIdAssigner;

	this.fontFactory = viewContext.getFontFactory();
	this.widgetFactory = viewContext.createWidgetFactory();
	this.textResource = viewContext.getTextResource(FileManagerTextResource.class);

	this.fileSystemModel = fileSystemModel;
	this.fileElementRenderer = fileElementRenderer;

	this.fileSystemActionFactory = fileSystemContext.getFileSystemActionFactory();
	FileOperations fileOperations = fileSystemContext.getFileOperations();
	// One clipboard operation is shared by the cut, copy and paste actions, so a file cut or
	// copied here is the one pasted.
	this.clipboardOperation = fileOperations.getClipboardOperationFactory().get(this, viewContext);
	this.renameOperation = fileOperations.getRenameOperationFactory().get(this);

	this.usbBackupIndicatorFactory = fileSystemContext.getUSBBackupIndicatorFactory();
	this.operationRestriction = fileSystemContext.getOperationRestriction();
	// These null-object defaults must be set before initComponents, because the file field reads
	// the file-name component and the open/save button reads the final operation's action.
	finalOperation = new NullFinalOperation();
	currentFileName = new CurrentFileNameNull();
	finallySelectedFile = new FileContainer();
	initComponents();
	initHelpIds(helpIdAssigner);
    }

    @Override
    public JList getCurrentDirectoryList() {
	return currentDirectoryList;
    }

    @Override
    public void updateUIFields() {
	// Reloads the list and restriction state first, then drops any selection and the typed name,
	// leaving a fresh unselected view.
	rescan();
	unMarkElements();
	currentFileName.clear();
    }

    @Override
    public void setConfiguration(FileManagerConfiguration configuration, FinalOperation finalOperation,
	    CurrentFileName currentFileName) {
	// The three fields are assigned before the rebuild because the new file field, open/save
	// button and endpoint check read them.
	this.finalOperation = finalOperation;
	this.currentFileName = currentFileName;
	this.configuration = configuration;
	// Rebuilds every component, so the list, breadcrumb and filter view held in fields are
	// replaced, and their help ids are assigned again.
	initComponents();
	initHelpIds(helpIdAssigner);
	unMarkElements();
	// Top and current directory are both set to the configured directory, so the chooser opens at
	// its top level.
	this.currentFileName.setTopDirectory(this.configuration.directory());
	this.setTitle(this.configuration.getTitle());
	fileSystemModel.setTopDirectory(this.configuration.directory());
	fileSystemModel.setCurrentDirectory(this.configuration.directory());
	// Filters are applied last because initComponents has just created a new filter view that only
	// holds its initial filters.
	fileFilters.setFilters(configuration.fileFilters());
    }

    @Override
    public boolean isRestrictedAccess() {
	// Without a configuration, access is treated as restricted.
	if (configuration != null) {
	    return configuration.isRestrictedAccess();
	}
	return true;
    }

    /**
     * Initializes help ids for the components that require help.
     * 
     * @param helpIdAssigner
     *          Assigner of help ids for registration and traversal of components in help system.
     */
    private void initHelpIds(HelpIdAssigner helpIdAssigner) {
	// Help ids specific to this screen.
	helpIdAssigner.assignHelpId(currentFileComponent, "gui:loadscreen_file_field");
	helpIdAssigner.assignHelpId(openOrSave, "gui:loadscreen_open_button");
	helpIdAssigner.assignHelpId(cancel, "gui:loadscreen_cancel_button");

	helpIdAssigner.assignHelpId(fileFilters, "gui:loadscreen_file_filter");
	helpIdAssigner.assignHelpId(currentDirectoryList, "gui:loadscreen_selection_area");
    }

    private JPanel createBreadCrumbPanel() {
	this.breadcrumb = new Breadcrumb(new SwingBreadcrumbResourceCreator());
	// Choosing a breadcrumb segment navigates to that directory and reloads the list; a null
	// directory is ignored.
	breadcrumb.addActionListener(new ActionListener() {
	    @Override
	    public void actionPerformed(ActionEvent e) {
		Breadcrumb source = (Breadcrumb) e.getSource();
		File dir = source.getCurrentDirectory();
		if (dir != null) {
		    setCurrentDirectory(dir);
		    rescanCurrentDirectory();
		}
	    }
	});
	// The same 1150 by 40 size is used as preferred, minimum and maximum so the layout never
	// stretches or shrinks the breadcrumb.
	Dimension dimension = new Dimension(1150, 40);
	breadcrumb.setPreferredSize(dimension);
	breadcrumb.setMinimumSize(dimension);
	breadcrumb.setMaximumSize(dimension);
	breadcrumb.setBackground(G5LookAndFeel.ADD_NODE_STRUCTURE);
	breadcrumb.setLayout(new BoxLayout(breadcrumb, BoxLayout.LINE_AXIS));
	breadcrumb.setBorder(new CompoundBorder(new MatteBorder(0, 0, 5, 0, G5LookAndFeel.BETWEEN_CARD_COLOR),
		new MatteBorder(5, 5, 5, 5, Color.WHITE)));
	return breadcrumb;
    }

    /**
     * Sets the currently selected file and directory. This setter sets both the selected directory in the file systemModel (such that the list will
     * contain the files in this directory) and the current file.
     * 
     * @param file
     *          the selected file.
     */
    private void setCurrentlySelectedFileAndDirectory(File file) {
	// A null file shows the top directory with an empty name field.
	if (file == null) {
	    setCurrentDirectory(fileSystemModel.getTopDirectory());
	    currentFileName.clear();
	} else {
	    // A file without a parent, such as a bare name, falls back to the top directory.
	    File directory = file.getParentFile();
	    setCurrentDirectory(directory == null ? fileSystemModel.getTopDirectory() : directory);
	    // setCurrentDirectory has just put the directory into the name component; this line
	    // replaces it with the file itself.
	    currentFileName.setCurrentFile(file);
	}
	rescan();
    }

    @Override
    public void setCurrentDirectory(File directory) {
	// The model is updated at once, while the breadcrumb and the selection reset are deferred to a
	// later event-queue turn and read the model's state as it is then.
	fileSystemModel.setCurrentDirectory(directory);
	currentFileName.setCurrentFile(directory);
	SwingUtilities.invokeLater(new Runnable() {
	    @Override
	    public void run() {
		breadcrumb.setPath(fileSystemModel.getCurrentDirectory(), fileSystemModel.getTopDirectory());
		unMarkElements();
	    }
	});
    }

    @Override
    public void openDirectory(File theFile) {
	setCurrentDirectory(theFile);
	rescan();
    }

    @Override
    public void markFile(File theFile) {
	// The new-directory button does not depend on the marked file; the other four buttons are
	// enabled only when the restriction allows the operation on this file in the current access
	// mode.
	currentFileName.setCurrentFile(theFile);
	rescanRestrictedAccess();
	deleteFile.setEnabled(!operationRestriction.isDeleteRestricted(theFile, isRestrictedAccess()));
	renameFile.setEnabled(!operationRestriction.isRenameRestricted(theFile, isRestrictedAccess()));
	cutFile.setEnabled(!operationRestriction.isCutRestricted(theFile, isRestrictedAccess()));
	copyFile.setEnabled(!operationRestriction.isCopyRestricted(theFile, isRestrictedAccess()));
    }

    @Override
    public File getSelectedFile() {
	// Resolves the chosen file from list selection and name field: a selected directory is
	// returned as is, and so is a selected file whose name equals the field text; otherwise a file
	// is built from the field text. For example, with "a.urp" selected, "b" typed and a filter
	// extension "urp", the result is createFile("b.urp").
	Object tmp = currentDirectoryList.getSelectedValue();
	final File result;
	if (tmp instanceof File) {
	    final File currentlySelectedFile = (File) tmp;
	    if (currentlySelectedFile.isDirectory() || currentlySelectedFile.getName().equals(getFileFieldText())) {
		result = currentlySelectedFile;
	    } else {
		result = fileSystemModel.createFile(getFileFieldText());
	    }
	} else {
	    result = fileSystemModel.createFile(getFileFieldText());
	}

	return result;
    }

    @Override
    public File getCurrentDirectory() {
	return fileSystemModel.getCurrentDirectory();
    }

    @Override
    public File getTopDirectory() {
	return fileSystemModel.getTopDirectory();
    }

    @Override
    public FileContainer getFinallySelectedFile() {
	return finallySelectedFile;
    }

    @Override
    public CardPanel getParentPanel() {
	return parentPanel;
    }

    @Override
    public boolean isFileSelected() {
	// True only when the resolved file is an existing regular file, so a name typed for a file not
	// yet on disk gives false.
	final File selectedFile = getSelectedFile();
	if (selectedFile == null) {
	    return false;
	} else {
	    return selectedFile.isFile();
	}
    }

    /**
     * A directory endpoint is a location where the user should not be able to navigate deeper (i.e. into sub directories).
     * 
     * @return true if the current location is marked as an endpoint.
     */
    @Override
    public boolean isDirectoryEndpoint() {
	// Without a configuration, no location is an endpoint.
	if (configuration != null) {
	    return configuration.isDirectoryEndpoint();
	}
	return false;
    }

    @Override
    public ClipboardOperation getClipboardOperation() {
	return clipboardOperation;
    }

    private String getFileFieldText() {
	// A null or blank name becomes the empty string. A name with no extension gets the current
	// filter's extension when that is not empty: "prog" with filter extension "urp" becomes
	// "prog.urp", while a name that has an extension is kept as typed.
	String fileName = currentFileName.getCurrentFileName();
	if (StringUtils.isNullOrOnlyWhitespace(fileName)) {
	    fileName = "";
	} else if (FileUtils.getExtension(fileName) == null // XXX: what if we have a
	                                                    // point in the name and no
	                                                    // extension?
		&& !fileSystemModel.getCurrentFileFilter().getFileExtension().isEmpty()) {
	    fileName += "." + fileSystemModel.getCurrentFileFilter().getFileExtension();
	}
	return fileName;
    }

    @Override
    public void rescanCurrentDirectory() {
	fileSystemModel.rescanCurrentDirectory();
    }

    private void rescanPathList() {
	// Deferred so the breadcrumb is updated on the event queue after the current event finishes.
	SwingUtilities.invokeLater(new Runnable() {
	    @Override
	    public void run() {
		breadcrumb.setPath(fileSystemModel.getCurrentDirectory(), fileSystemModel.getTopDirectory());
	    }
	});
    }

    /**
     * Only the new-directory button depends on access mode alone; the file-specific buttons are
     * handled in markFile.
     */
    public void rescanRestrictedAccess() {
	newDirectory.setEnabled(!operationRestriction.isNewDirectoryRestricted(isRestrictedAccess()));
    }

    @Override
    public void rescan() {
	// Updates breadcrumb, list contents, the new-directory button and the clipboard state, in that
	// order.
	rescanPathList();
	rescanCurrentDirectory();
	rescanRestrictedAccess();
	clipboardOperation.rescanClipboardFileHolder();
    }

    @Override
    public final void addFileFilter(URFileFilter extraFilter) {
	fileFilters.addFileFilter(extraFilter);
    }

    private void unMarkElements() {
	// An empty index array clears the list selection; the four file buttons stay disabled until
	// markFile enables them.
	int[] ids = new int[0];
	currentDirectoryList.setSelectedIndices(ids);
	deleteFile.setEnabled(false);
	renameFile.setEnabled(false);
	cutFile.setEnabled(false);
	copyFile.setEnabled(false);
    }

    @Override
    public void setFileContainer(FileContainer fc) {
	// The container is stored even when null, and a null one only clears the name field.
	finallySelectedFile = fc;
	if (fc == null) {
	    currentFileName.clear();
	} else {
	    // The name without its extension is checked for the "unnamed" placeholder text by
	    // containment. A match keeps the container but clears its file, so no placeholder name is
	    // offered as a real file.
	    String fileName = FileUtils.removeExtension(fc.getName());
	    if (fileName.contains(textResource.placeholderUnnamed())) {
		finallySelectedFile.setFile(null);
		currentFileName.clear();

	    } else {
		// A real file moves the view to its parent directory and puts the file into the name
		// field.
		setCurrentlySelectedFileAndDirectory(fc.getFile());
	    }
	}
    }

    private void initComponents() {
	// Removing all children first keeps repeated calls from setConfiguration from stacking a
	// second set of panels.
	this.removeAll();
	this.setLayout(new BorderLayout());

	currentDirectoryList = new JList();
	currentDirectoryList.setBackground(Color.white);
	currentDirectoryList.setBorder(new EmptyBorder(0, 0, 0, 0));
	currentDirectoryList.setCellRenderer(fileElementRenderer);
	// Vertical wrapping with a visible row count of -1 fills as many rows as fit in the view
	// height and then continues in a new column.
	currentDirectoryList.setLayoutOrientation(javax.swing.JList.VERTICAL_WRAP);
	currentDirectoryList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
	currentDirectoryList.setVisibleRowCount(-1);
	currentDirectoryList.setName(FILE_LIST); // NOI18N
	// The file system model is the list model, so a rescan of the model changes the list directly.
	currentDirectoryList.setModel(fileSystemModel);
	JScrollPane jScrollPane = new JScrollPane(currentDirectoryList);
	new URFingerDragScrollMouseListener(currentDirectoryList);
	currentDirectoryList.addMouseListener(new FileSelectionListener(this, currentDirectoryList));

	JPanel directoryView = new JPanel();
	directoryView.setLayout(new BorderLayout());
	directoryView.setBorder(new MatteBorder(5, 0, 0, 0, G5LookAndFeel.BETWEEN_CARD_COLOR));
	directoryView.add(createBreadCrumbPanel(), BorderLayout.NORTH);
	jScrollPane.setBorder(new MatteBorder(0, 5, 5, 5, Color.WHITE));
	directoryView.add(jScrollPane, BorderLayout.CENTER);
	directoryView.add(createFileAndFilter(), BorderLayout.SOUTH);

	add(createActionButtons(), BorderLayout.NORTH);
	add(directoryView, BorderLayout.CENTER);
	add(createOpenSaveAndClose(), BorderLayout.SOUTH);
	// The new components are filled from the model's state so far; setConfiguration later installs
	// the configured directory.
	rescanPathList();
	rescanCurrentDirectory();
	rescanRestrictedAccess();
    }

    private void setTitle(String title) {
	// The title is drawn inside a DialogBorder and is only set from setConfiguration.
	this.setBorder(new CompoundBorder(new DialogBorder(title, G5LookAndFeel.SELECTED_HEADER_BACKGROUND),
		new MatteBorder(5, 5, 5, 5, G5LookAndFeel.BETWEEN_CARD_COLOR)));
    }

    private JPanel createOpenSaveAndClose() {
	JPanel butBox = new JPanel();
	butBox.setLayout(new BoxLayout(butBox, BoxLayout.LINE_AXIS));
	butBox.add(Box.createHorizontalGlue());
	// The open/save button takes its label and behavior from the final operation's file action,
	// and cancel from the action factory.
	openOrSave = widgetFactory.createButton(finalOperation.getFileAction());
	cancel = widgetFactory.createButton(fileSystemActionFactory.getCancelAction(this));
	butBox.add(openOrSave);
	butBox.add(Box.createHorizontalStrut(10));
	butBox.add(cancel);
	butBox.setBorder(new MatteBorder(5, 5, 5, 5, Color.WHITE));
	return butBox;
    }

    private JPanel createFileAndFilter() {
	JPanel fileAndFilter = new JPanel();
	fileAndFilter.setLayout(new BoxLayout(fileAndFilter, BoxLayout.LINE_AXIS));
	fileAndFilter.setBorder(new MatteBorder(5, 0, 5, 0, G5LookAndFeel.BETWEEN_CARD_COLOR));
	fileAndFilter.setBackground(G5LookAndFeel.BETWEEN_CARD_COLOR);
	fileAndFilter.add(createFileField());
	fileAndFilter.add(Box.createHorizontalStrut(5));
	fileAndFilter.add(createFilterBox());
	return fileAndFilter;
    }

    private JPanel createActionButtons() {
	JPanel result = new JPanel();
	newDirectory = createButton(fileSystemActionFactory.getCreateDirectoryAction(this, fileSystemModel), "new.directory.URFileChooser");
	cutFile = createButton(fileSystemActionFactory.getCutAction(this, clipboardOperation), "cut.URFileChooser");
	// Cut, copy, delete and rename start disabled until a file is marked; paste and new directory
	// are not disabled here.
	cutFile.setEnabled(false);
	copyFile = createButton(fileSystemActionFactory.getCopyAction(this, clipboardOperation), "copy.URFileChooser");
	copyFile.setEnabled(false);
	JButton pasteFile = createButton(fileSystemActionFactory.getPasteAction(this, clipboardOperation), "paste.URFileChooser");
	deleteFile = createButton(fileSystemActionFactory.getDeleteAction(this), "delete.URFileChooser");
	deleteFile.setEnabled(false);
	// Rename starts from an action that does nothing, and bindTextPicker hands the button to the
	// rename operation.
	renameFile = createButton(textResource.RENAME(), ImageResource.rename(), "rename.URFileChooser");
	renameOperation.bindTextPicker(renameFile);
	renameFile.setEnabled(false);

	result.add(newDirectory);
	result.add(Box.createHorizontalStrut(30));
	result.add(cutFile);
	result.add(copyFile);
	result.add(pasteFile);
	result.add(deleteFile);
	result.add(Box.createHorizontalStrut(30));
	result.add(renameFile);
	result.add(Box.createHorizontalStrut(30));
	// The horizontal glue before it pushes the USB backup indicator to the right end of the row.
	usbBackupIndicator = usbBackupIndicatorFactory.get(this);
	result.add(Box.createHorizontalGlue());
	result.add(usbBackupIndicator);
	// The BoxLayout is installed after the children are added, and the row height is capped at 48.
	result.setLayout(new BoxLayout(result, BoxLayout.LINE_AXIS));
	result.setMaximumSize(new Dimension(Integer.MAX_VALUE, 48));
	result.setBorder(new MatteBorder(5, 5, 5, 5, Color.WHITE));
	return result;
    }

    // Builds a button from a no-op action that only carries a name and an icon.
    private JButton createButton(String name, Icon icn, String buttonName) {
	AbstractFileSystemAction placeholderAction = new AbstractFileSystemAction() {
	    @Override
	    public void actionPerformed(ActionEvent e) {
	    }
	};
	placeholderAction.putValue(Action.SMALL_ICON, icn);
	placeholderAction.putValue(Action.NAME, name);
	return createButton(placeholderAction, buttonName);
    }

    private JButton createButton(AbstractFileSystemAction actionBtn, String buttonName) {
	// The action is tagged with the application-header function before the widget factory turns it
	// into a button.
	actionBtn.putValue("Function", ActionDefinition.Function.APPLICATION_HEADER);
	JButton btn = widgetFactory.createButton(actionBtn);
	btn.setForeground(Color.black);
	btn.setBackground(Color.WHITE);
	// The action's recommended size for the button font is used as minimum, preferred and maximum,
	// so each button keeps that fixed size.
	Dimension dimBtn = actionBtn.getRecommendedDimension(btn.getFont());
	btn.setMaximumSize(dimBtn);
	btn.setMinimumSize(dimBtn);
	btn.setPreferredSize(dimBtn);
	btn.setName(buttonName);
	btn.setUI(new FileButtonLookAndFeel());
	return btn;
    }

    /**
     * Uses the disabled background color as the fill MetalButtonUI paints while a button is
     * pressed.
     */
    private static final class FileButtonLookAndFeel extends MetalButtonUI {
	@Override
	protected Color getSelectColor() {
	    return G5LookAndFeel.DISABLED_BACKGROUND;
	}
    }

    private JPanel createFileField() {
	JPanel result = new JPanel();
	result.setLayout(new VerticalLayout(5));
	// The field component comes from the current file-name object, so it changes when
	// setConfiguration installs a new one.
	currentFileComponent = currentFileName.getCurrentFileComponent();
	// At a directory endpoint the name field is disabled, so only the location can be chosen.
	if (isDirectoryEndpoint()) {
	    // final location selected, user should not be able to select a file name
	    currentFileComponent.setEnabled(false);
	}

	final JLabel lblFilename = new JLabel(textResource.filename());
	lblFilename.setMaximumSize(new Dimension(550, 25));
	lblFilename.setHorizontalTextPosition(SwingConstants.LEFT);

	if (currentFileComponent != null) {
	    // The field is fixed at 550 by 32 and shown in the bold relative font.
	    currentFileComponent.setMaximumSize(new Dimension(550, 32));
	    currentFileComponent.setMinimumSize(new Dimension(550, 32));
	    currentFileComponent.setPreferredSize(new Dimension(550, 32));
	    currentFileComponent.setFont(fontFactory.getRelativeFont(URFontFactory.Style.BOLD));
	}
	result.add(lblFilename);
	result.add(currentFileComponent);
	result.setBorder(new MatteBorder(5, 5, 0, 5, Color.WHITE));
	return result;
    }

    private JPanel createFilterBox() {
	JPanel result = new JPanel();
	result.setLayout(new VerticalLayout(5));
	final JLabel lblFilter = new JLabel(textResource.filter());
	lblFilter.setMaximumSize(new Dimension(Integer.MAX_VALUE, 25));
	lblFilter.setHorizontalTextPosition(SwingConstants.LEFT);
	result.add(lblFilter);

	// A new filter view is created on each rebuild and starts with its own initial filters until
	// setConfiguration sets the configured ones.
	fileFilters = new FileFilterView(fileSystemModel, this, textResource);
	fileFilters.initializeFilters();
	fileFilters.setMaximumSize(new Dimension(Integer.MAX_VALUE, 32));
	lblFilter.setMaximumSize(new Dimension(550, 25));
	lblFilter.setHorizontalTextPosition(SwingConstants.LEFT);
	fileFilters.setMaximumSize(new Dimension(550, 32));
	fileFilters.setMinimumSize(new Dimension(550, 32));
	fileFilters.setPreferredSize(new Dimension(550, 32));
	result.add(fileFilters);

	result.setBorder(new MatteBorder(5, 5, 0, 5, Color.WHITE));
	return result;
    }

}
