/*
 * Backs up the file chooser's current directory to a USB drive, or shows an error dialog when no
 * drive is present. The copy runs on a new thread through a FileCopyWrapper. Its beforeCopy and
 * afterCopy hooks disable and re-enable the action around the copy through SwingUtil.invokeLater.
 * The constructor that takes a JProgressBar swaps in a subclass that also shows an indeterminate
 * bar and keeps it up one extra second after a successful copy.
 */
package com.ur.polyscope.filemanager.impl.usb;

import com.ur.i18n.FileManagerTextResource;
import com.ur.polyscope.filemanager.impl.ErrorMessageProvider;
import com.ur.polyscope.filemanager.impl.IFileChooser;
import com.ur.polyscope.filemanager.impl.SharedImageResource;
import com.ur.polyscope.filemanager.impl.actions.AbstractFileSystemAction;
import com.ur.swing.SwingUtil;
import com.ur.swing.ViewContext;
import com.ur.swing.dialog.ErrorDialogCreator;
import com.ur.swing.dialog.OkDialogListener;
import com.ur.util.Waiting;
import com.ur.util.logging.Log;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.swing.Action;
import javax.swing.JProgressBar;

public class BackupToUSBAction extends AbstractFileSystemAction {
    private final IFileChooser fileChooser;
    private final FileManagerTextResource textResource;
    private final ErrorMessageProvider errorMessageProvider;
    private final ErrorDialogCreator errorDialogCreator;
    private final IUSBFileOperation usbFileOperation;
    /**
     * Not final because the progress-bar constructor replaces the plain wrapper that the delegated
     * constructor sets.
     */
    private FileCopyWrapper fileCopyWrapper;

    /**
     * Reads the text, error-message and dialog helpers from the view context and sets the action's
     * name, icon and an InternalName property; copies made through this constructor give no
     * progress feedback.
     */
    public BackupToUSBAction(IFileChooser fileChooser, ViewContext viewContext, SharedImageResource sharedImageResource, IUSBFileOperation usbFileOperation ) {
		this.fileCopyWrapper = new FileCopyWrapper();
		this.fileChooser = fileChooser;
		this.textResource = viewContext.getTextResource(FileManagerTextResource.class);
		this.errorMessageProvider = viewContext.getTextResource(ErrorMessageProvider.class);
		this.errorDialogCreator = viewContext.getTextResource(ErrorDialogCreator.class);
		this.usbFileOperation = usbFileOperation;
		putValue(Action.NAME, textResource.BACKUP());
		putValue(Action.SMALL_ICON, sharedImageResource.usb());
		putValue("InternalName", "backUpToUsb.URFileChooser");
    }

    /**
     * Runs the basic constructor first, then overwrites its plain wrapper with the progress-bar
     * variant bound to the given bar.
     */
    public BackupToUSBAction(IFileChooser fileChooser, JProgressBar progressBar, ViewContext viewContext, SharedImageResource sharedImageResource, IUSBFileOperation usbFileOperation) {
	    this(fileChooser, viewContext, sharedImageResource, usbFileOperation);
	    this.fileCopyWrapper = new FileCopyWrapperProgressBar(progressBar);
    }

    /**
     * Presence is checked at click time. When no drive is found, the error dialog is shown from
     * the calling thread and nothing is copied. Otherwise the copy starts and this method returns
     * before it finishes.
     */
    public void actionPerformed(final ActionEvent e) {
	    if(!usbFileOperation.isUsbPresent()) {
		    errorDialogCreator.showErrorDialog(errorMessageProvider.usbDriveNotFound(), new OkDialogListener());
	    } else {
		    fileCopyWrapper.copyFile(fileChooser.getCurrentDirectory());
	    }
    }

    /**
     * Base copy strategy: the background runnable calls beforeCopy, then the copy, then
     * createErrorDialog on IOException, and afterCopy last; the subclass overrides these hooks.
     */
    private class FileCopyWrapper {
	    public void copyFile(final File source) {
		    Runnable copyBackground = new Runnable() {
			    public void run() {
				    // beforeCopy sits inside the try, so afterCopy in the finally re-enables the
				    // action whether the copy succeeds, throws IOException, or throws an unchecked
				    // exception, which is not caught here.
				    try {
					    beforeCopy();
					    usbFileOperation.copyToUSB(source);
				    } catch (IOException e) {
					    createErrorDialog(e.toString());
					    Log.error("Failed to backup to USB", e);
				    } finally {
					    afterCopy();
				    }
			    }
		    };

		    new Thread(copyBackground).start();
	    }

	    protected void beforeCopy() {
		    SwingUtil.invokeLater(new Runnable() {
			    public void run() {
				    setEnabled(false);
			    }
		    });
	    }

	    protected void afterCopy() {
		    SwingUtil.invokeLater(new Runnable() {
			    public void run() {
				    setEnabled(true);
			    }
		    });
	    }

	    /**
	     * The exception's toString text is embedded in the localized failure message shown to the
	     * user.
	     */
	    protected void createErrorDialog(final String msg) {
		    SwingUtil.invokeLater(new Runnable() {
			    public void run() {
				    errorDialogCreator.showErrorDialog(errorMessageProvider.failureToBackupToUsb(msg), new OkDialogListener());
			    }
		    });
	    }
    }

    private class FileCopyWrapperProgressBar extends FileCopyWrapper {
	    private final JProgressBar progressBar;

	    public FileCopyWrapperProgressBar(JProgressBar progressBar) {
		    this.progressBar = progressBar;
	    }

	    public void copyFile(final File source) {
		    Runnable copyBackground = new Runnable() {
			    public void run() {
				    try {
					    beforeCopy();
					    usbFileOperation.copyToUSB(source);
						// Runs only after a successful copy and keeps the progress bar on screen
						// one more second before afterCopy hides it; an IOException skips this
						// pause.
						waitMinimumOneSecond();
				    } catch (IOException e) {
					    createErrorDialog(e.toString());
					    Log.error("Failed to backup to USB", e);
				    } finally {
					    afterCopy();
				    }
			    }
		    };
		    new Thread(copyBackground).start();
	    }

	    private void waitMinimumOneSecond() {
		    Waiting.pause(1, TimeUnit.SECONDS);
	    }

	    protected void beforeCopy() {
		    SwingUtil.invokeLater(new Runnable() {
			    public void run() {
				    progressBar.setIndeterminate(true);
				    progressBar.setVisible(true);
				    setEnabled(false);
			    }
		    });
	    }

	    protected void afterCopy() {
		    SwingUtil.invokeLater(new Runnable() {
			    public void run() {
				    setEnabled(true);
				    // Only visibility is reset; the indeterminate flag set in beforeCopy stays on
				    // for the next copy.
				    progressBar.setVisible(false);
			    }
		    });
	    }
    }
}
