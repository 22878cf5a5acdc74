/*
 * Shows a directory path below a fixed top directory as a row of clickable name buttons in a Swing
 * panel, with a home button and left and right arrows when the row is too wide. setPath splits the
 * current directory into names relative to the top directory and creates one button per name.
 * constructWindow then picks the run of buttons that fits the panel's preferred width and lays
 * them out with separators. Clicking a name button cuts the path back to that level and clicking
 * home resets it to the top directory; both notify registered ActionListeners, which can read the
 * result through getCurrentDirectory.
 */
package com.ur.polyscope.filemanager.impl.breadcrumb;

import com.ur.polyscope.filemanager.impl.FilePathUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Breadcrumb extends JPanel {

	/**
	 * Directory names below topDir, kept index-for-index with buttons, so a button's position in
	 * buttons is also the depth of its name here.
	 */
	private List<String> filePath = new ArrayList<String>();
	protected List<JButton> buttons = new ArrayList<JButton>();
	/**
	 * Buttons currently on the panel, in left-to-right order once constructWindow has reversed
	 * them; both arrows use its last element to decide where to shift.
	 */
	protected List<JButton> window = new ArrayList<JButton>();
	protected JButton home;
	protected JButton rightArrow;
	protected JButton leftArrow;
	private List<JLabel> separators = new ArrayList<JLabel>();
    private File topDir;
    private final BreadcrumbResourceCreator resourceCreator;

    public Breadcrumb(BreadcrumbResourceCreator resourceCreator) {
        this.resourceCreator = resourceCreator;
    }
	
	/**
	 * Rebuilds from scratch: when currDir equals topDir, or lies outside it, the path is empty and
	 * only the home button shows.
	 */
	public void setPath(File currDir, File topDir) {
	    this.topDir = topDir;
		clear();
		
		String topDirPath = FilePathUtils.resolveRelativeParents(topDir.getAbsolutePath());	// Resolve relative parent references in the path.
		String currDirPath = FilePathUtils.resolveRelativeParents(currDir.getAbsolutePath());
		
		String[] structure = getFileStructure(topDirPath, currDirPath);
		
		for (int i = 0; i < structure.length; i++) {	
			addFileButton(structure[i], "breadcrumb.prefix.URFileChooser" + i);
		}
		// Ends the visible window at the deepest directory; with no names this passes -1, so the
		// loop is skipped and no arrow is added.
		constructWindow(buttons.size() - 1);
	}

    /**
     * Example: top /programs and current /programs/a/b leave /a/b, which loses its leading
     * separator and splits into [a, b]; a path that does not start with the top path yields an
     * empty array.
     */
    private static String[] getFileStructure(String topDirPath, String currDirPath) {
        String[] structure = new String[0];
		if (!currDirPath.equals(topDirPath) && currDirPath.startsWith(topDirPath)) {
			// Get the file path relative to the top dir.
			int indexOf = currDirPath.indexOf(topDirPath);
			String relativePathCurrDir = currDirPath.substring(indexOf + topDirPath.length());
			
			// Split using File.separator but make sure that the path does not start with a / file.separator.
			structure = relativePathCurrDir.startsWith(File.separator) ? 
					relativePathCurrDir.substring(1).split(File.separator) : relativePathCurrDir.split(File.separator);
		}
		return structure;
    }
	
	private void addFileButton(String name, String buttonName) {
		final JButton button = resourceCreator.createFileButton(name, buttonName);
		
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Build the new file path from current position of button
				int index = buttons.indexOf(button);
				List<String> newFilePath = filePath.subList(0, index + 1);
				
				// Rebuild the panel only if the paths differ
				if (!filePath.equals(newFilePath)) {
					updateBreadCrumb(newFilePath, buttons.subList(0, index + 1), index);
				}
			}
		});
		
		filePath.add(name);
		buttons.add(button);
	}
	
	/**
	 * The widths of home and both arrows are reserved up front, even if an arrow ends up hidden.
	 * Walking down from toIndex, each button is kept while the running total stays within the
	 * panel's preferred width; the first that overflows adds the left arrow and ends the walk. The
	 * left arrow is added to the panel before any button, so the order becomes home, left arrow,
	 * buttons, right arrow. Example: with five buttons and toIndex 4, if only buttons 4 and 3 fit,
	 * the window is [3, 4] and a left arrow appears.
	 */
	private void constructWindow(int toIndex) {
		clearWindow();
		addHomeButton();
		
		// Determine which buttons to show based on the allowed width of this panel
		double cumulativeWidth = home.getPreferredSize().getWidth() + leftArrow.getPreferredSize().getWidth() + rightArrow.getPreferredSize().getWidth(); 
		
		int i = toIndex;
		// Build from the last directory backward to the root one --> the last one should always show
		while (i >= 0) {
			JButton button = buttons.get(i);
			cumulativeWidth += button.getPreferredSize().getWidth();
			
			// A separator sits between two buttons, so neither the button at toIndex nor the root
			// button adds its width.
			if (i != 0 && i != toIndex) {
				cumulativeWidth += resourceCreator.getSeparatorWidth();
			}
			
			if (cumulativeWidth <= this.getPreferredSize().getWidth()) {
				window.add(button);
			}
			else {
				addLeftArrow();
				break;
			}
			i--;
		}
		
		Collections.reverse(window);
		ListIterator<JButton> iterator = window.listIterator();
		addSeparators(iterator);
		
		// A right arrow appears only when deeper buttons lie beyond the window, which happens
		// after the left arrow has shifted it.
		if (toIndex < buttons.size() - 1) {
			addRightArrow();
		}
		revalidate();
		repaint();
	}

    private void addSeparators(ListIterator<JButton> iterator) {
        while (iterator.hasNext()) {
			add(iterator.next());
			
			// Right after next() the iterator always has a previous element, so in effect a
			// separator follows every button except the last.
			if (iterator.hasNext() && iterator.hasPrevious()) {	// If not last
				JLabel label = resourceCreator.createSeparatorIcon();
				this.separators.add(label);
				add(label);
			}
		}
    }

	private void addHomeButton() {
		add(home);
		// The listener goes on the fresh home button that clearWindow creates on each rebuild, so
		// this button never collects more than one listener; with an empty path a click does
		// nothing and notifies no one.
		home.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (!filePath.isEmpty()) {
					setPath(topDir, topDir);
					
					// Notify the listeners
					notifyActionListeners();
				}
			}
		});
	}
	
	private void addRightArrow() {
		add(rightArrow);
		rightArrow.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Moves the window one step deeper by ending it at the button after the last
				// visible one.
				constructWindow(buttons.indexOf(window.get(window.size() - 1)) + 1);
			}
		});
	}
	
	private void addLeftArrow() {
		add(leftArrow);
		leftArrow.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Moves the window one step toward the root by ending it just before the last
				// visible button.
				constructWindow(buttons.indexOf(window.get(window.size() - 1)) - 1);
			}
		});
	}
	
	/**
	 * Removes every component the previous window added and creates new home and arrow buttons, so
	 * their old listeners go with them; this must run before addHomeButton, since home starts out
	 * null.
	 */
	private void clearWindow() {
		if (home != null) remove(home);
		
		for (JButton button : window) remove(button);
		for (JLabel label : this.separators) remove(label);
		separators.clear();
		window.clear();
		
		if (rightArrow != null) remove(rightArrow);
		if (leftArrow != null) remove(leftArrow);
		rightArrow = resourceCreator.createRightButton();
		leftArrow = resourceCreator.createLeftButton();
		
		home = resourceCreator.createHomeButton();
	}
	
	/**
	 * Assigns new lists instead of clearing the old ones, so the sub-list views that
	 * updateBreadCrumb receives from the old lists stay intact until they are copied in.
	 */
	private void clear() {
		filePath = new ArrayList<String>();
		buttons = new ArrayList<JButton>();
	}
	
	private void updateBreadCrumb(List<String> newFilePath, List<JButton> newButtons, int index) {
		// Remove deeper directories from breadcrumb when going up in directories
		for (JButton btn : buttons.subList(index + 1, buttons.size())) {
			remove(btn);
		}
		clear();
		filePath.addAll(newFilePath);
		buttons.addAll(newButtons);
		
		constructWindow(buttons.size() - 1);
		revalidate();
		repaint();
		
		notifyActionListeners();
	}
	
	/**
	 * Joins the names onto topDir with a separator after each: top /programs and [a, b] give
	 * /programs/a/b/, and an empty list gives /programs/, the top directory.
	 */
	public File getDirectory(Iterable<String> filePath) {
		StringBuilder builder = new StringBuilder();
		
		for (String name : filePath) {
			builder.append(name).append(File.separator);
		}
		return new File(topDir.getAbsolutePath() + File.separator + builder.toString());
	}
	
	public File getCurrentDirectory() {
		return getDirectory(this.filePath);
	}
	
	/**
	 * Each listener gets a new ActionEvent from this panel with id ACTION_FIRST and no command
	 * string, so it has to read the new location through getCurrentDirectory.
	 */
	private void notifyActionListeners() {
		for (ActionListener listener : getListeners(ActionListener.class)) {
			listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_FIRST, null));
		}
	}
	
	/**
	 * Stores the listener in the JComponent listener list, which is where notifyActionListeners
	 * looks it up.
	 */
	public void addActionListener(ActionListener l) {
		listenerList.add(ActionListener.class, l);
	}
}
