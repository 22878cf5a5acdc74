/*
 * Handles three USB text events from the dashboard, turning them into USB presence updates or a
 * format prompt. The constructor publishes the current presence from IUSBFileOperation to the
 * USBActionModelSource, so listeners start with a known state. Inserted and removed messages later
 * publish true or false. An unknown-filesystem message queues a confirmation dialog through
 * SwingUtil.invokeLater. FormatDialogListener then runs the format on OK, reports the outcome in a
 * dialog and publishes the drive as present.
 */
package com.ur.polyscope.filemanager.impl.usb;

import com.ur.dashboardserver.DashBoardAction;
import com.ur.dashboardserver.ReadOnlyDashboardAction;
import com.ur.dashboardserver.ScriptActionDefinitionParser;
import com.ur.i18n.FileManagerTextResource;
import com.ur.polyscope.filemanager.impl.ConfirmationMessageProvider;
import com.ur.polyscope.filemanager.impl.ErrorMessageProvider;
import com.ur.swing.JFrameUtils;
import com.ur.swing.SwingUtil;
import com.ur.swing.ViewContext;
import com.ur.swing.dialog.ConfirmationDialogCreator;
import com.ur.swing.dialog.ConfirmationDialogListener;
import com.ur.swing.dialog.DialogMessage;
import com.ur.swing.dialog.ErrorDialogCreator;
import com.ur.swing.dialog.MessageDialogCreator;
import com.ur.swing.dialog.MessageDialogType;
import com.ur.swing.dialog.OkDialogListener;
import com.ur.util.Optional;
import com.ur.util.logging.Log;

import java.awt.Cursor;

import javax.inject.Inject;
import javax.swing.JFrame;

@ReadOnlyDashboardAction
public class PerformUSBActionModelSource implements DashBoardAction {
    /**
     * Each parser matches one kind of incoming dashboard line; the unknown-fs pattern carries one
     * argument that FormatDialogListener reads later.
     */
    public static final ScriptActionDefinitionParser USB_INSERTED = new ScriptActionDefinitionParser("usb inserted");
    public static final ScriptActionDefinitionParser USB_REMOVED = new ScriptActionDefinitionParser("usb removed");
    public static final ScriptActionDefinitionParser USB_UNKNOWN_FS = new ScriptActionDefinitionParser("usb unknown fs <arg>");
    private final FileManagerTextResource textResource;
    private final ConfirmationMessageProvider confirmationMessageProvider;
    private final ErrorMessageProvider errorMessageProvider;
    private final ConfirmationDialogCreator confirmationDialogCreator;
    private final ErrorDialogCreator errorDialogCreator;
    private final MessageDialogCreator messageDialogCreator;
    private final USBActionModelSource usbActionModelSource;
    private final IUSBFileOperation usbFileOperation;

    @Inject
    public PerformUSBActionModelSource(ViewContext viewContext, USBActionModelSource usbActionModelSource, IUSBFileOperation usbFileOperation) {
	    this.textResource = viewContext.getTextResource(FileManagerTextResource.class);
	    this.confirmationMessageProvider = viewContext.getTextResource(ConfirmationMessageProvider.class);
	    this.errorMessageProvider = viewContext.getTextResource(ErrorMessageProvider.class);
	    this.confirmationDialogCreator = viewContext.getTextResource(ConfirmationDialogCreator.class);
	    this.errorDialogCreator = viewContext.getTextResource(ErrorDialogCreator.class);
	    this.messageDialogCreator = viewContext.getTextResource(MessageDialogCreator.class);
	    this.usbActionModelSource = usbActionModelSource;
	    this.usbFileOperation = usbFileOperation;

	    // Queried once at construction; later changes come through execute and the format
	    // listener.
	    boolean usbPresent = usbFileOperation.isUsbPresent();

	    this.usbActionModelSource.emit(new USBState(usbPresent));
    }

    /**
     * True when the line matches any of the three patterns. execute relies on this check, because
     * its final branch treats every other line as an unknown-filesystem event.
     */
    public boolean canHandleMessage(String input) {
	    return USB_INSERTED.isMatch(input) || USB_REMOVED.isMatch(input) || USB_UNKNOWN_FS.isMatch(input);
    }

    public String execute(final String inputLine) {
	    if(USB_INSERTED.isMatch(inputLine)) {
		    usbActionModelSource.emit(new USBState(true));
		    return "usb inserted event received";
	    } else if(USB_REMOVED.isMatch(inputLine)) {
		    usbActionModelSource.emit(new USBState(false));
		    return "usb removed event received";
	    } else {
		    // Any line matching neither inserted nor removed lands here, not only unknown-fs
		    // lines. The dialog is queued rather than shown, so the dashboard reply returns at
		    // once without waiting for the user.
		    SwingUtil.invokeLater(new Runnable() {
			    public void run() {
				    formatFileSystem(inputLine);
			    }
		    });
		    return "usb unknown fs event received";
	    }
    }

    private void formatFileSystem(final String inputLine) {
	    confirmationDialogCreator.showConfirmationDialog(confirmationMessageProvider.confirmFormatUsbDrive(), new FormatDialogListener(inputLine, usbFileOperation));
    }

    /**
     * Holds the original command line until the user answers the confirmation; only the OK path is
     * overridden here.
     */
    private class FormatDialogListener extends ConfirmationDialogListener {
	    private String inputLine;
	    private IUSBFileOperation usbFileOperation;

	    public FormatDialogListener(String inputLine, IUSBFileOperation usbFileOperation) {
		    this.inputLine = inputLine;
		    this.usbFileOperation = usbFileOperation;
	    }

	    public void onOkClicked() {
		    // The wait cursor is set only when a parent frame exists, and the finally block
		    // restores the default cursor under the same check.
		    Optional<JFrame> frame = JFrameUtils.getParentFrame();
		    try {
			    if (frame.isPresent()) {
				    frame.get().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			    }

			    // Argument 0 is the value in the <arg> slot of the unknown-fs pattern; it is
			    // passed unchanged to formatFileSystem.
			    String argument = USB_UNKNOWN_FS.getArgument(0, inputLine);
			    // Runs synchronously inside the OK handler, so the format finishes before any
			    // result dialog appears.
			    boolean formatted = usbFileOperation.formatFileSystem(argument);
			    if(formatted) {
				    messageDialogCreator.showMessageDialog(new DialogMessage("usb formatted", textResource.formatUsbDone()), MessageDialogType.MESSAGE, new OkDialogListener());
			    } else {
				    errorDialogCreator.showErrorDialog(errorMessageProvider.failedToFormatUsb(), new OkDialogListener());
			    }
		    } catch (Exception e) {
			    errorDialogCreator.showErrorDialog(errorMessageProvider.failedToFormatUsb(), new OkDialogListener());
			    Log.error("DashBoardServer.processInput() Error6: Could not execute usbplug.sh format script: ", e);
		    } finally {
			    if (frame.isPresent()) {
				    frame.get().setCursor(Cursor.getDefaultCursor());
			    }
			    // Publishes the drive as present after every outcome, including a failed format or
			    // a thrown exception.
			    usbActionModelSource.emit(new USBState(true));
		    }
	    }
    }
}
