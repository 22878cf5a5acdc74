/*
 * Swing panel for browsing a directory tree held under a top directory, choosing a file or
 * directory, and handing the choice to a final operation bound to the Open button. The
 * FileSystemModel keeps the top and current directories and is the list's model; the path combo
 * shows the ancestors of the current directory that lie under the top; a CurrentFileName supplies
 * the file-name field. Navigation from the combo, the parent button, setFileContainer and
 * openDirectory goes through setCurrentDirectory and is followed by a rescan. setConfiguration
 * swaps in a new final operation and file-name source, then rebuilds every component.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.disk.Directories;
import com.ur.i18n.FileManagerTextResource;
import com.ur.lang.StringUtils;
import com.ur.polyscope.filemanager.FileContainer;
import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.polyscope.filemanager.URFileFilter;
import com.ur.polyscope.filemanager.impl.actions.FileSystemActionFactory;
import com.ur.polyscope.filemanager.impl.operations.ClipboardOperation;
import com.ur.polyscope.filemanager.impl.operations.CreateDirectoryOperation;
import com.ur.polyscope.filemanager.impl.operations.FileOperations;
import com.ur.polyscope.filemanager.impl.operations.FinalOperation;
import com.ur.polyscope.filemanager.impl.operations.NullFinalOperation;
import com.ur.polyscope.filemanager.impl.operations.RenameOperation;
import com.ur.polyscope.filemanager.impl.usb.IUSBFileOperation;
import com.ur.resources.ImageResource;
import com.ur.swing.CardPanel;
import com.ur.swing.SwingUtil;
import com.ur.swing.URFingerDragScrollMouseListener;
import com.ur.swing.ViewContext;
import com.ur.swing.WidgetFactory;
import com.ur.swing.g3.UniversalRobotsLookAndFeel;
import com.ur.swing.help.HelpIdAssigner;
import com.ur.util.logging.Log;
import com.ur.util.persist.FileUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

public class URFileChooser extends JPanel
    implements IFileChooser, INavigateParent, SelectFile {

    /**
     * Component names given through setName to the file list and to the parent and home buttons.
     */
    private static final String FILE_LIST = "fileList.URFileChooser";
    private static final String PARENT_DIRECTORY = "backOneDirectory.URFileChooser";
    private static final String HOME_DIRECTORY = "homeDirectory.URFileChooser";

    // Dependencies
    private final FileManagerTextResource textResource;
    private final WidgetFactory widgetFactory;
    private final HelpIdAssigner helpIdAssigner;
    
    /**
     * When true, the parent and actions buttons are built disabled, and markFile leaves delete and
     * rename as they are. It starts from the constructor's minimal flag and is later replaced by
     * the configuration's restricted-access flag.
     */
    private boolean isMinimalLocked;
    private boolean isDirectoryEndpoint;
    /**
     * Starts as an empty FileContainer and is replaced by whatever setFileContainer receives,
     * including null.
     */
    private FileContainer finallySelectedFile;
    private JList theList;
    private JButton btnCancel;
    private JButton btnHome;
    private JButton btnOpen;
    private JButton btnParent;
    private JButton btnActions;
    private FileFilterView selectFileFilter;
    /**
     * Items run from the outermost allowed ancestor down to the current directory, so the last
     * index is the current directory; onNavigateParent depends on this order.
     */
    private JComboBox cmbParentDirs;
    
    private CurrentFileName currentFileName;
    private JComponent currentFileNameComponent;
    
    /**
     * Popup opened by btnActions. Delete and rename start disabled; markFile enables them, and a
     * directory change or unMarkElements disables them again.
     */
    protected JPopupMenu menActions;
    protected JMenuItem deleteSelectedFile;
    protected JMenuItem renameSelectedFile;

    protected JMenuItem mnitBackupToUsb;
    protected CardPanel theParentLoadPanel;

    private final FileSystemActionFactory fileSystemActionFactory;
    
    private FileSystemModel fileSystemModel;
    private FileElementRenderer fileElementRenderer;
    /**
     * Starts as NullFinalOperation, and currentFileName starts as CurrentFileNameNull, until
     * setConfiguration supplies real ones. btnOpen reads its action from this field only when
     * components are built.
     */
    private FinalOperation finalOperation;
    private final RenameOperation renameOperation;
    private final CreateDirectoryOperation createDirectoryOperation;
    private final IUSBFileOperation usbFileOperation;
    
    public URFileChooser(CardPanel parent, HelpIdAssigner helpIdAssigner, ViewContext viewContext,
            boolean minimal, File topLevelDir, FileSystemModel fileSystemModel,
            FileElementRenderer fileElementRenderer, FileSystemActionFactory fileSystemActionFactory,
            FileOperations fileOperations, URFileFilter... fileFilters) {
        super();

        theParentLoadPanel = parent;
        this.helpIdAssigner = helpIdAssigner;
        textResource = viewContext.getTextResource(FileManagerTextResource.class);
        widgetFactory = viewContext.createWidgetFactory();
        this.fileSystemActionFactory = fileSystemActionFactory;

        this.fileSystemModel = fileSystemModel;
        this.fileElementRenderer = fileElementRenderer;

        renameOperation = fileOperations.getRenameOperationFactory().get(this);
        createDirectoryOperation = fileOperations.getCreateDirectoryOperationFactory().get(this,
                fileSystemModel);
        usbFileOperation = fileOperations.getUSBFileOperation();

        finalOperation = new NullFinalOperation();
        currentFileName = new CurrentFileNameNull();

        isMinimalLocked = minimal;
        isDirectoryEndpoint = false;

        // The check runs after the operation factories have already been called with this partly
        // built panel.
        if (topLevelDir == null) {
            throw new IllegalArgumentException();
        }

        // Both directories must be set before initComponents, because it rescans the model and
        // fills the path combo from them.
        fileSystemModel.setTopDirectory(topLevelDir);
        fileSystemModel.setCurrentDirectory(topLevelDir);

        finallySelectedFile = new FileContainer();

        initComponents();
        
        // selectFileFilter is created inside initComponents, so filters can only be added after
        // it.
        for (URFileFilter each : fileFilters) {
            addFileFilter(each);
        }
        
        // The help ids go on the components initComponents just created, so this call must come
        // after it.
        initHelpIds(helpIdAssigner);
    }

    public JList getCurrentDirectoryList() {
        return theList;
    }

    @Override
    public void setConfiguration(FileManagerConfiguration configuration, FinalOperation finalOperation, 
            CurrentFileName currentFileName)
    {
        this.finalOperation = finalOperation;
        this.currentFileName = currentFileName;
        
        this.currentFileName.setTopDirectory(configuration.directory());
        isDirectoryEndpoint = configuration.isDirectoryEndpoint();
        
        // The top directory must be set before initComponents, because rescanPathList keeps only
        // the entries under it and walks up from the current directory.
        fileSystemModel.setTopDirectory(configuration.directory());
        fileSystemModel.setCurrentDirectory(configuration.directory());
        
        // Rebuilt so that btnOpen takes the new finalOperation's action and the field comes from
        // the new currentFileName. isMinimalLocked still holds the previous value during this
        // call, so the buttons built here are re-enabled explicitly below. The new components get
        // their help ids again.
        initComponents();
        initHelpIds(helpIdAssigner);
        
        // btnHome stays enabled under restricted access. The runnable queued by the rebuild's
        // rescan later sets btnParent again, from whether the current directory equals the top
        // directory.
        btnParent.setEnabled(!configuration.isRestrictedAccess());
        btnActions.setEnabled(!configuration.isRestrictedAccess());

        isMinimalLocked = configuration.isRestrictedAccess();
        
        // The rebuilt FileFilterView is a new object, so filters added in the constructor are not
        // on it; this supplies the configuration's list instead.
        selectFileFilter.setFilters(configuration.fileFilters());
    }

    public boolean isRestrictedAccess() {
        return isMinimalLocked;
    }

    public boolean isDirectoryEndpoint() {
        return isDirectoryEndpoint;
    }
    
    /**
     * Reads the component fields, so it must be called after each initComponents.
     */
    private void initHelpIds(HelpIdAssigner helpIdAssigner) {
        helpIdAssigner.assignHelpId(currentFileNameComponent, "gui:loadscreen_file_field");
        helpIdAssigner.assignHelpId(btnHome, "gui:loadscreen_load_homebutton");
        helpIdAssigner.assignHelpId(btnOpen, "gui:loadscreen_open_button");
        helpIdAssigner.assignHelpId(btnCancel, "gui:loadscreen_cancel_button");
        helpIdAssigner.assignHelpId(selectFileFilter, "gui:loadscreen_file_filter");
        helpIdAssigner.assignHelpId(cmbParentDirs, "gui:loadscreen_path_history");
        helpIdAssigner.assignHelpId(theList, "gui:loadscreen_selection_area");
        helpIdAssigner.assignHelpId(btnParent, "gui:loadscreen_load_parentbutton");
        helpIdAssigner.assignHelpId(menActions, "gui:loadscreen_load_actionbuttons");
    }
    
    /**
     * btnParent and btnHome take their actions from the factory. btnActions has no action: it
     * opens menActions on mouse press, 10 pixels left and 30 below the button's origin. The
     * isEnabled check keeps the menu closed while the button is disabled.
     */
    private void createActionButtons(JPanel panTop) {

        btnParent = widgetFactory.createButton(fileSystemActionFactory.getNavigateParentAction(this));
        Dimension dimBtn = new Dimension(30, 30);
        btnParent.setMaximumSize(dimBtn);
        btnParent.setPreferredSize(dimBtn);
        btnParent.setToolTipText("Go up one level");
        btnParent.setName(PARENT_DIRECTORY);
        btnParent.setEnabled(!isMinimalLocked);
        panTop.add(btnParent);
        panTop.add(Box.createHorizontalStrut(2));

        btnHome = widgetFactory.createButton(fileSystemActionFactory.getNavigateHomeAction(this));
        btnHome.setMaximumSize(dimBtn);
        btnHome.setPreferredSize(dimBtn);
        btnHome.setToolTipText("Navigate to home");
        btnHome.setName(HOME_DIRECTORY);
        panTop.add(btnHome);
        panTop.add(Box.createHorizontalStrut(2));

        btnActions = new JButton(ImageResource.fileModify());
        btnActions.setMaximumSize(dimBtn);
        btnActions.setPreferredSize(dimBtn);
        btnActions.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (btnActions.isEnabled()) {
                    JButton btn = (JButton) e.getSource();
                    menActions.show(btn, -10, 30);
                }
            }
        });
        btnActions.setEnabled(!isMinimalLocked);
        panTop.add(btnActions);
    }

    /**
     * The create-directory item is always enabled and is bound to createDirectoryOperation. Backup
     * to USB is enabled later by rescanCurrentDirectory, once usbFileOperation reports a stick
     * present.
     */
    protected void createActionPopupMenu() {

        menActions = new JPopupMenu();

        JMenuItem mnitCreateDirectory = new javax.swing.JMenuItem(textResource.CREATEDIR(), ImageResource.folderNew());
        createDirectoryOperation.bindTextPicker(mnitCreateDirectory);
        menActions.add(mnitCreateDirectory);

        deleteSelectedFile = new JMenuItem(fileSystemActionFactory.getDeleteAction(this));
        deleteSelectedFile.setEnabled(false);
        menActions.add(deleteSelectedFile);

        renameSelectedFile = new javax.swing.JMenuItem(textResource.RENAMEFILE());
        renameSelectedFile.setEnabled(false);
        renameOperation.bindTextPicker(renameSelectedFile);
        menActions.add(renameSelectedFile);

        mnitBackupToUsb = new JMenuItem(fileSystemActionFactory.getBackupToUSBAction(this));
        mnitBackupToUsb.setEnabled(false);
        menActions.add(mnitBackupToUsb);
    }

    /**
     * The label has a fixed size of 200 by 25 in column 0. The field starts at column 1, spans 4
     * columns and takes all extra width and height. Capping the panel's height at 30 keeps the
     * vertical BoxLayout parent from stretching it.
     */
    private void createFileField(JPanel panFil) {
        currentFileNameComponent = currentFileName.getCurrentFileComponent();
        currentFileNameComponent.setBorder(new CompoundBorder(new LineBorder(Color.lightGray, 1),
                new LineBorder(UniversalRobotsLookAndFeel.UNIVERSAL_ROBOTS_DARK_BLUE, 1)));

        JLabel lblFilename = new JLabel(textResource.filename());
        Dimension labelDimension = new Dimension(200, 25);
        lblFilename.setMinimumSize(labelDimension);
        lblFilename.setMaximumSize(labelDimension);
        lblFilename.setPreferredSize(labelDimension);

        GridBagConstraints constraints = new GridBagConstraints();

        constraints.fill = GridBagConstraints.BOTH;
        panFil.add(lblFilename, constraints);

        constraints.gridx = 1;
        constraints.gridwidth = 4;
        constraints.weightx = 1;
        constraints.weighty = 1;
        panFil.add(currentFileNameComponent, constraints);

        Dimension fillMaxWidth = new Dimension(Integer.MAX_VALUE, 30);
        panFil.setMaximumSize(fillMaxWidth);
    }

    private void createFilterBox(JPanel panFilter) {
        panFilter.setLayout(new BoxLayout(panFilter, BoxLayout.LINE_AXIS));
        JLabel lblFilter = new JLabel(textResource.filter());
        Dimension labelDimension = new Dimension(200, 25);
        lblFilter.setMinimumSize(labelDimension);
        lblFilter.setMaximumSize(labelDimension);
        lblFilter.setPreferredSize(labelDimension);
        panFilter.add(lblFilter);
        // The view gets this chooser and the model, and initializeFilters sets its starting
        // filters.
        selectFileFilter = new FileFilterView(fileSystemModel, this, textResource);
        selectFileFilter.initializeFilters();
        panFilter.add(selectFileFilter);
        panFilter.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
    }

    private void createTopPathMenu(JPanel panTop) {
        panTop.setLayout(new BoxLayout(panTop, BoxLayout.LINE_AXIS));
        panTop.add(new JLabel(textResource.currentDirectory()));

        cmbParentDirs = new JComboBox();
        // The combo's preferred width is the panel's size at this moment minus 103, with the same
        // height.
        Dimension d = panTop.getSize();
        Dimension space = new Dimension(d.width - 103, d.height);
        cmbParentDirs.setPreferredSize(space);
        // Programmatic selection changes also fire this listener, including those from
        // rescanPathList and onNavigateParent. The item is null when the index is -1, as after
        // removeAllItems, and the null check skips that case.
        cmbParentDirs.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                JComboBox cmb = (JComboBox) e.getSource();
                File dir = (File) cmb.getItemAt(cmb.getSelectedIndex());
                if (dir != null) {
                    setCurrentDirectory(dir);
                    rescanCurrentDirectory();
                }
            }
        });

        panTop.add(Box.createHorizontalStrut(10));
        panTop.add(cmbParentDirs);
    }

    /**
     * Example: with top /x/programs, both /x/programs and /x/programs/sub pass, but /x/programs2
     * fails. A relative top is resolved against the working directory by getAbsolutePath.
     */
    private boolean dirIsDescendentOfTopLevel(File file) {
        if (file == null) {
            throw new IllegalArgumentException();
        }

        // Compares whole path elements of the absolute paths. It throws on null.
        return file.getAbsoluteFile().toPath().startsWith(fileSystemModel.getTopDirectory().getAbsolutePath());
    }

    /**
     * A null file resets to the top and clears the field. Otherwise the file's parent becomes the
     * current directory. setCurrentDirectory writes the directory into the field, so the file is
     * written after it to end with the file's name shown.
     */
    private void setCurrentlySelectedFileAndDirectory(File file) {
        if (file == null) {
            setCurrentDirectory(fileSystemModel.getTopDirectory());
            currentFileName.clear();
        } else {
            final File directory = file.getParentFile();
            setCurrentDirectory(directory == null ? fileSystemModel.getTopDirectory() : directory);
            currentFileName.setCurrentFile(file);
        }

        rescan();
    }

    /**
     * Falls back to the top directory when the argument is null, is not an existing directory, or
     * lies outside the top. The field is still set to the argument even when the fallback was
     * taken. The menu items must exist, so this needs initComponents to have run.
     */
    public void setCurrentDirectory(File directory) {
        if (directory != null && directory.isDirectory() && dirIsDescendentOfTopLevel(directory)) {
            fileSystemModel.setCurrentDirectory(directory);
        } else {
            fileSystemModel.setCurrentDirectory(fileSystemModel.getTopDirectory());
        }

        deleteSelectedFile.setEnabled(false);
        renameSelectedFile.setEnabled(false);

        currentFileName.setCurrentFile(directory);
        
        unMarkElements();
    }

    /**
     * A selected directory, or a selected file whose name equals the field text, is returned as it
     * is. Otherwise the model builds a file from the field text. Example: selection a.urp, field
     * b, filter extension urp gives field text b.urp, which differs from a.urp, so
     * createFile("b.urp") is returned.
     */
    public File getSelectedFile() {
        File result;
        Object tmp = theList.getSelectedValue();
        if (tmp instanceof File) {
            File currentlySelectedFile = (File) tmp;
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

    public File getCurrentDirectory() {
        return fileSystemModel.getCurrentDirectory();
    }

    public File getTopDirectory() {
        return fileSystemModel.getTopDirectory();
    }

    public FileContainer getFinallySelectedFile() {
        return finallySelectedFile;
    }

    public CardPanel getParentPanel() {
        return theParentLoadPanel;
    }

    /**
     * True only if the chosen file exists as a regular file; a new name typed into the field gives
     * false.
     */
    public boolean isFileSelected() {
        File selectedFile = getSelectedFile();
        if (selectedFile == null) {
            return false;
        }
        return selectedFile.isFile();
    }

    @Override
    public ClipboardOperation getClipboardOperation() {
        // Callers get null here and must handle it.
        Log.error("No clipboard operation in G3");
        return null;
    }

    /**
     * Blank text becomes "". A name for which FileUtils.getExtension returns null gets the current
     * filter's extension appended, unless that extension is empty. Example: prog with extension
     * urp becomes prog.urp, while prog.txt is left unchanged.
     */
    private String getFileFieldText() {
        String fileName = currentFileName.getCurrentFileName();
        if (StringUtils.isNullOrOnlyWhitespace(fileName)) {
            fileName = "";
        } else if ((FileUtils.getExtension(fileName) == null)
                && (!fileSystemModel.getCurrentFileFilter().getFileExtension().isEmpty())) {
            fileName = fileName + "." + fileSystemModel.getCurrentFileFilter().getFileExtension();
        }

        return fileName;
    }

    @Override
    public final void rescanCurrentDirectory() {
        // The model is rescanned at once. The button states and focus are set in the runnable
        // passed to SwingUtil.invokeLater.
        fileSystemModel.rescanCurrentDirectory();

        SwingUtil.invokeLater(new Runnable() {
            @Override
            public void run() {
                // The parent button is disabled while the current directory is the top directory,
                // compared by absolute path.
                btnParent.setEnabled(!fileSystemModel.getCurrentDirectory().getAbsolutePath().equals(
                        fileSystemModel.getTopDirectory().getAbsolutePath()));
                mnitBackupToUsb.setEnabled(usbFileOperation.isUsbPresent());

                currentFileNameComponent.requestFocus();
            }
        });
    }

    /**
     * Walks from the current directory up to a root or null, inserting each directory at the
     * front, then puts the stopping value first. Only entries under the top are kept. Example: top
     * /home/p, current /home/p/a/b gives the chain /, /home, /home/p, /home/p/a, /home/p/a/b. The
     * combo then holds /home/p, /home/p/a and /home/p/a/b, and index 2 is selected.
     */
    private void rescanPathList() {
        List<File> paths = new ArrayList();
        File cDir;
        for (cDir = fileSystemModel.getCurrentDirectory(); !fileSystemModel.getFileSystemView().isRoot(
                cDir) && cDir != null; cDir = fileSystemModel.getFileSystemView().getParentDirectory(cDir)) {
            paths.add(0, cDir);
        }
        paths.add(0, cDir);

        cmbParentDirs.removeAllItems();
        for (File dir : paths) {
            if ((dir != null) && (dirIsDescendentOfTopLevel(dir))) {
                cmbParentDirs.addItem(dir);
            }
        }

        // Selecting the last item, the current directory, fires the combo listener. When no item
        // qualified this is index -1, which selects nothing.
        cmbParentDirs.setSelectedIndex(cmbParentDirs.getItemCount() - 1);

        currentFileNameComponent.requestFocus();
    }

    @Override
    public void rescan() {
        rescanPathList();

        rescanCurrentDirectory();
    }

    /**
     * Does nothing at the top directory. Otherwise it moves the combo one entry back, which
     * matches rescanPathList's outermost-first order. Example: index 2 at /home/p/a/b moves to
     * /home/p/a at index 1.
     */
    @Override
    public void onNavigateParent() {
        if (!fileSystemModel.getCurrentDirectory().getAbsolutePath().equals(
                fileSystemModel.getTopDirectory().getAbsolutePath())) {
            File parentDir = fileSystemModel.getCurrentDirectory().getParentFile();
            if (parentDir != null) {
                int oldIndex = cmbParentDirs.getSelectedIndex();
                setCurrentDirectory(parentDir);
                rescanCurrentDirectory();

                int newIndex = oldIndex - 1;
                if (newIndex >= 0) {
                    cmbParentDirs.setSelectedIndex(newIndex);
                }
            }
        }
    }

    public final void addFileFilter(URFileFilter extraFilter) {
        selectFileFilter.addFileFilter(extraFilter);
    }
    
    /**
     * Un-mark Elements in the display list
     */
    protected void unMarkElements() {
        // An empty index array clears the list selection.
        int[] ids = {};
        theList.setSelectedIndices(ids);
        deleteSelectedFile.setEnabled(false);
        renameSelectedFile.setEnabled(false);
    }

    /**
     * A null container also sets finallySelectedFile to null. A name containing the unnamed
     * placeholder text keeps the container but drops its file. Any other container moves to its
     * file's directory and shows the file, or goes to the top directory when its file is null.
     */
    @Override
    public void setFileContainer(FileContainer fc) {
        this.finallySelectedFile = fc;
        if (fc == null) {
            currentFileName.clear();
        }
        else if(fc.getName().contains(textResource.placeholderUnnamed()))
        {
            this.finallySelectedFile.setFile(null);
            currentFileName.clear();
        }
        else
        {
            setCurrentlySelectedFileAndDirectory(fc.getFile());
        }
    }

    /**
     * Calling removeAll first lets this run again from setConfiguration. The list and the popup
     * items must exist before the rescans at the end. Those rescans fill the combo, and its
     * listener calls setCurrentDirectory, which touches the delete and rename items and the
     * file-name field.
     */
    private void initComponents() {
        removeAll();
        setPreferredSize(new java.awt.Dimension(640, 480));


        theList = new JList();
        theList.setBackground(Color.white);
        theList.setCellRenderer(fileElementRenderer);
        // With VERTICAL_WRAP and a visible row count of -1, entries fill columns top to bottom and
        // wrap to fit the available space.
        theList.setLayoutOrientation(javax.swing.JList.VERTICAL_WRAP);
        theList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        theList.setVisibleRowCount(-1);
        theList.setName(FILE_LIST);
        // The model is the list's data source, so each rescan of the model shows up in the list.
        theList.setModel(fileSystemModel);
        setLayout(new java.awt.BorderLayout());

        JScrollPane jsp = new JScrollPane(theList);
        new URFingerDragScrollMouseListener(theList);
        jsp.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));

        // Mouse clicks on the list are handled by FileSelectionListener, which is given this
        // chooser and the list.
        theList.addMouseListener(new FileSelectionListener(this, theList));


        JPanel panTop = new JPanel();
        createActionPopupMenu();
        panTop.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        createTopPathMenu(panTop);
        panTop.add(Box.createHorizontalStrut(10));
        createActionButtons(panTop);

        JPanel panFil = new JPanel();
        panFil.setLayout(new GridBagLayout());
        createFileField(panFil);

        JPanel panFilter = new JPanel();
        createFilterBox(panFilter);

        JPanel panMainFileView = new JPanel();
        panMainFileView.setLayout(new BoxLayout(panMainFileView, BoxLayout.PAGE_AXIS));
        panMainFileView.add(panTop);
        panMainFileView.add(Box.createVerticalStrut(10));
        panMainFileView.add(jsp);
        panMainFileView.add(Box.createVerticalStrut(10));
        panMainFileView.add(panFil);
        panMainFileView.add(Box.createVerticalStrut(10));
        panMainFileView.add(panFilter);
        panMainFileView.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));



        add(panMainFileView, BorderLayout.CENTER);

        JPanel butBox = new JPanel();
        butBox.setLayout(new BoxLayout(butBox, BoxLayout.LINE_AXIS));
        butBox.add(Box.createHorizontalGlue());

        // The Open button's action comes from whichever finalOperation is set when this runs.
        btnOpen = widgetFactory.createButton(finalOperation.getFileAction());
        butBox.add(btnOpen);

        butBox.add(Box.createHorizontalStrut(10));

        btnCancel = widgetFactory.createButton(fileSystemActionFactory.getCancelAction(this));
        butBox.add(btnCancel);

        add(butBox, BorderLayout.SOUTH);
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        rescanCurrentDirectory();
        rescanPathList();
    }

    /**
     * Rescans first, then clears the list selection and the field, so what the rescan wrote to the
     * field is removed.
     */
    public void updateUIFields() {
        rescan();
        unMarkElements();
        currentFileName.clear();
    }

    private File getFileFieldFile() {
        return fileSystemModel.createFile(getFileFieldText());
    }

    /**
     * Canonical paths are compared, so links and ".." forms of the programs directory still match.
     * An IOException is logged and the file is treated as not the programs folder.
     */
    private boolean isProgramsFolder(File file)
    {
        boolean isPrograms = false;
        try
        {
            isPrograms = (file != null && file.isDirectory() && Directories.programs().getCanonicalPath().equals(file.getCanonicalPath()));
        } catch (IOException e)
        {
            com.ur.util.logging.Log.error("Exception while getting canonical path " + e.getMessage());
        }
        return isPrograms;
    }

    @Override
    public void openDirectory(File theFile)
    {
        setCurrentDirectory(theFile);
        rescan();
    }

    @Override
    public void markFile(File theFile)
    {
        // The field is updated even under restricted access. In that case delete and rename keep
        // their last state, which is disabled after a directory change or unMarkElements.
        currentFileName.setCurrentFile(theFile);
        if(!isMinimalLocked)
        {
            boolean isProgramsFolder = isProgramsFolder(theFile);
            boolean notInstallation = !FileExtensions.isInstallation(theFile);
            boolean notVariables    = !FileExtensions.isVariables(theFile);

            // The programs folder can be neither deleted nor renamed. Installation and variables
            // files can be deleted but not renamed.
            deleteSelectedFile.setEnabled(!isProgramsFolder);
            renameSelectedFile.setEnabled(!isProgramsFolder && notInstallation && notVariables);

        }
    }

}
