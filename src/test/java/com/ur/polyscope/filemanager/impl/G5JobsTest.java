/*
 * Drives each file-manager job of the g5 generation end to end through a PluginHarness that starts
 * the plug-in in an embedded Felix framework, with a fresh harness built in start and stopped in
 * stop for every test. A test opens a card through FileTypePersistence or FilePersistence on the
 * event thread and then stores that card's fileChooser in the shared chooser field, which every
 * helper reads, so open, save or a direct card call must come before any mark, press or entries.
 * Helpers act as the user does, by component name and synthetic clicks. Checks read the list
 * model, button states, the Result handed in, the files on disk and the dialog texts the harness
 * records.
 */
package com.ur.polyscope.filemanager.impl;

import static com.ur.polyscope.filemanager.impl.PluginHarness.click;
import static com.ur.polyscope.filemanager.impl.PluginHarness.find;
import static com.ur.polyscope.filemanager.impl.PluginHarness.first;
import static com.ur.polyscope.filemanager.impl.PluginHarness.names;
import static com.ur.polyscope.filemanager.impl.PluginHarness.onEdt;
import static com.ur.polyscope.filemanager.impl.PluginHarness.pick;
import static com.ur.polyscope.filemanager.impl.PluginHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.inject.Injector;
import com.google.inject.Key;
import com.ur.i18n.FileManagerTextResource;
import com.ur.polyscope.filemanager.FileContainer.Action;
import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.polyscope.filemanager.FilePersistence;
import com.ur.polyscope.filemanager.FileTypePersistence;
import com.ur.polyscope.filemanager.URFileFilter;
import com.ur.polyscope.filemanager.impl.PluginHarness.ProgramFilter;
import com.ur.polyscope.filemanager.impl.PluginHarness.Result;
import com.ur.polyscope.filemanager.impl.operations.ClipboardOperation;
import com.ur.polyscope.filemanager.impl.usb.USBActionListener;
import com.ur.swing.CardPanel;
import com.ur.swing.dialog.ConfirmationMessage;
import com.ur.swing.dialog.ErrorMessage;

import java.awt.Container;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The g5 jobs, one test each, on the plug-in started as the host starts it, then the paste paths.
 */
public class G5JobsTest {

    /**
     * New for each test, so files, dialogs and answers never carry over between tests.
     */
    private PluginHarness h;
    private FileManagerTextResource text;
    /**
     * Null until a card is opened; open, save and the tests that call persistence directly replace
     * it, and every later helper works on the newest card.
     */
    private IFileChooser chooser;

    @Before
    public void start() throws Exception {
        h = new PluginHarness("g5");
        text = h.get(FileManagerTextResource.class);
    }

    @After
    public void stop() throws Exception {
        h.stop();
    }

    /**
     * Arguments keep the constructor's order: start folder, the "Files" text, restricted,
     * endpoint, then any caller filters.
     */
    private FileManagerConfiguration config(File directory, boolean restricted, boolean endpoint, URFileFilter... filters) {
        return new FileManagerConfiguration(directory, "Files", restricted, endpoint, filters);
    }

    private FileManagerConfiguration config() {
        // The default: the programs folder, unrestricted, not an endpoint, no filters.
        return config(h.programs, false, false);
    }

    private void open(final Result result, final FileManagerConfiguration configuration, final String... readable) throws Exception {
        final FileTypePersistence persistence = h.get(FileTypePersistence.class);
        onEdt(() -> {
            // An empty varargs array selects the overload without extensions, so tests reach both
            // entry points through this one helper.
            if (readable.length == 0) {
                persistence.openFile(result, configuration);
            } else {
                persistence.openFile(result, configuration, readable);
            }
        });
        // Read only after onEdt has returned, so the card has already been built; tests compare
        // this same injector instance with the host's current card.
        chooser = h.get(G5OpenFileCardPanel.class).fileChooser;
    }

    private void save(final Result result, final FileManagerConfiguration configuration, final String... writable) throws Exception {
        final FileTypePersistence persistence = h.get(FileTypePersistence.class);
        onEdt(() -> {
            if (writable.length == 0) {
                persistence.saveFile(result, configuration);
            } else {
                // Only the first writable extension is passed on; any further ones are ignored.
                persistence.saveFile(result, configuration, writable[0]);
            }
        });
        chooser = h.get(G5SaveFileCardPanel.class).fileChooser;
    }

    private JList list() {
        return chooser.getCurrentDirectoryList();
    }

    private List<String> entries() {
        // Names in model order; the tests expect folders first, then files, each sorted, for
        // example adir, zdir, alpha.txt, beta.urp.
        return names(list());
    }

    private AbstractButton button(String name) {
        // Searches the chooser's component tree by name; a missing name yields null, and callers
        // such as enabled would then throw NullPointerException.
        return find((Container) chooser, name);
    }

    private boolean enabled(String name) {
        return button(name).isEnabled();
    }

    private void press(String name) throws Exception {
        final AbstractButton button = button(name);
        // doClick runs on the event thread, and onEdt then also waits for the work that the click
        // queued.
        onEdt(() -> button.doClick());
    }

    private void mark(final String entry) throws Exception {
        // A single click only selects; enter sends two clicks, which opens the folder.
        onEdt(() -> click(list(), entry, 1));
    }

    private void type(final String name) throws Exception {
        // Sets the first JTextField found depth-first in the chooser, which is the name field the
        // save card reads.
        onEdt(() -> first((Container) chooser, JTextField.class).setText(name));
    }

    private void enter(final String folder) throws Exception {
        onEdt(() -> click(list(), folder, 2));
    }

    /** Presses Paste, waits until its thread has done what the condition says and has ended. */
    private void paste(BooleanSupplier done) throws Exception {
        press("paste.URFileChooser");
        // Waits first for the visible effect and then for the paste code to leave every thread's
        // stack, so the next step cannot overlap the rest of the paste.
        assertTrue(waitFor(done));
        assertTrue(waitFor(() -> !pasting()));
        // An empty task, run after the paste has ended, so that the UI updates it queued are
        // applied before the test checks them.
        onEdt(() -> {
        });
    }

    private static boolean pasting() {
        // Scans the stacks of all live threads. It matches only the exact ClipboardOperation class
        // name, so frames of its nested classes do not count as pasting.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals(ClipboardOperation.class.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Pastes on this thread, interrupted before the question is answered; the interrupt stays set. */
    private void interruptedPaste() throws Exception {
        // The interrupt is set before doPaste, which runs here on the test thread rather than on
        // the event thread.
        Thread.currentThread().interrupt();
        chooser.getClipboardOperation().doPaste();
        // Thread.interrupted both checks the flag and clears it; if the flag stayed set, the
        // Thread.sleep inside waitFor would later throw InterruptedException.
        assertTrue(Thread.interrupted());
        onEdt(() -> {
        });
    }

    private void goTo(final File folder) throws Exception {
        onEdt(() -> {
            // Both calls run in one event-thread task, so the list is rescanned for whatever
            // folder the chooser accepted; browses shows that a folder above the top is refused.
            chooser.setCurrentDirectory(folder);
            chooser.rescan();
        });
    }

    /**
     * Uses the same "title: explanation" format as the harness, so an expected dialog compares
     * equal to the recorded string.
     */
    private static String shown(ConfirmationMessage message) {
        return message.getTitle() + ": " + message.getExplanation();
    }

    private static String shown(ErrorMessage message) {
        return message.getTitle() + ": " + message.getExplanation();
    }

    private static String read(File file) {
        try {
            // Uses the platform default charset. A file made by h.file holds its own relative
            // path, so read returns text such as "target/note.txt" until something overwrites it.
            return new String(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private CardPanel currentCard() {
        return h.host.getFlipManager().getCurrentCard();
    }

    @Test
    public void startsAndStops() throws Exception {
        // The harness asked for generation "g5", so the binder registered by the activator must be
        // the g5 implementation.
        assertTrue(h.binder instanceof G5ServiceBinderImpl);
        final Injector injector = h.host.getInjector();
        assertNotNull(injector.getExistingBinding(Key.get(USBActionListener.class)));
        onEdt(() -> {
            // The keys are copied first, so instances created inside the loop cannot change the
            // set while it is being iterated; each binding must yield a non-null instance.
            for (Key<?> key : new ArrayList<Key<?>>(injector.getAllBindings().keySet())) {
                assertNotNull(key.toString(), injector.getInstance(key));
            }
        });
        h.stop();
        // Under OSGi, a service reference reports no bundle once its service is unregistered,
        // which shows that stop tore the plug-in down.
        assertNull(h.reference.getBundle());
    }

    @Test
    public void opensWithAndWithoutReadableExtensions() throws Exception {
        h.file("alpha.txt");
        h.file("beta.urp");
        h.folder("zdir");
        h.folder("adir");
        // Taken before the card opens, so the assertSame below proves that Open returned the host
        // to this card.
        CardPanel blank = currentCard();
        Result any = new Result();
        open(any, config(h.programs, false, false, new ProgramFilter()));
        // Item 0 is the all-files entry and item 1 is the caller filter, which shows its
        // description "Programs".
        final JComboBox box = first((Container) chooser, JComboBox.class);
        assertEquals(Arrays.asList(text.allFiles(), "Programs"),
                Arrays.asList(box.getItemAt(0).toString(), box.getItemAt(1).toString()));
        onEdt(() -> box.setSelectedIndex(1));
        // Under ProgramFilter, folders stay visible and only .urp files are shown, so alpha.txt
        // disappears.
        assertEquals(Arrays.asList("adir", "zdir", "beta.urp"), entries());
        onEdt(() -> box.setSelectedIndex(0));
        assertEquals(Arrays.asList("adir", "zdir", "alpha.txt", "beta.urp"), entries());
        assertEquals("gui:loadscreen_file_filter", box.getClientProperty("helpId"));
        // With no caller filters, only the all-files entry is left.
        onEdt(() -> ((FileFilterView) box).setFilters(new URFileFilter[0]));
        assertEquals(1, box.getItemCount());
        mark("alpha.txt");
        press("openFileButton.URFileChooser");
        assertEquals(new File(h.programs, "alpha.txt"), any.getFile());
        assertEquals(Action.Open, any.getAction());
        assertEquals(1, any.performed);
        assertSame(blank, currentCard());

        Result programs = new Result();
        // With readable "urp", Open on alpha.txt does nothing. beta.urp is deleted after it is
        // marked, so Open reports fileDoesNotExist and perform is still not called.
        open(programs, config(), "urp");
        mark("alpha.txt");
        press("openFileButton.URFileChooser");
        assertNull(programs.getFile());
        assertEquals(0, programs.performed);
        mark("beta.urp");
        new File(h.programs, "beta.urp").delete();
        press("openFileButton.URFileChooser");
        assertEquals(Arrays.asList(shown(new ErrorMessage(text.Error(), text.fileDoesNotExist("beta.urp")))), h.dialogs);
        assertEquals(0, programs.performed);

        Result named = new Result();
        File name = h.file("sub/name.txt");
        // A preset file makes the card start in that file's folder, and the Result keeps the file.
        named.setFile(name);
        open(named, config());
        assertEquals(name, named.getFile());
        assertEquals(name.getParentFile(), chooser.getCurrentDirectory());
    }

    @Test
    public void savesWithAndWithoutWritableExtension() throws Exception {
        File existing = h.file("old.urp");
        File folder = h.folder("target");
        Result program = new Result();
        // The typed name "prog" gets the writable extension appended, which gives
        // programs/prog.urp.
        save(program, config(), "urp");
        type("prog");
        press("saveFileButton.URFileChooser");
        assertEquals(new File(h.programs, "prog.urp"), program.getFile());
        assertEquals(Action.Save, program.getAction());
        assertEquals(1, program.performed);

        Result plain = new Result();
        // Without a writable extension the name is kept exactly as typed.
        save(plain, config());
        type("notes");
        press("saveFileButton.URFileChooser");
        assertEquals(new File(h.programs, "notes"), plain.getFile());

        Result overwrite = new Result();
        save(overwrite, config(), "urp");
        type("old");
        // A cancelled overwrite question keeps the save card showing and leaves the Result empty;
        // answering OK on a second press then returns the existing file.
        h.answerOk = false;
        press("saveFileButton.URFileChooser");
        assertEquals(Arrays.asList(shown(h.get(ConfirmationMessageProvider.class).confirmOverwriteFile("old.urp"))), h.dialogs);
        assertSame(h.get(G5SaveFileCardPanel.class), currentCard());
        assertNull(overwrite.getFile());
        h.answerOk = true;
        press("saveFileButton.URFileChooser");
        assertEquals(existing, overwrite.getFile());
        assertEquals(1, overwrite.performed);

        Result select = new Result();
        // With endpoint set, the button reads Select and returns the start folder itself, with no
        // name typed.
        save(select, config(folder, false, true));
        assertEquals(text.Select(), button("saveFileButton.URFileChooser").getText());
        press("saveFileButton.URFileChooser");
        assertEquals(folder, select.getFile());
        assertEquals(Action.Save, select.getAction());
    }

    @Test
    public void opensSettingsFile() throws Exception {
        h.file("alpha.txt");
        h.file("robot.installation");
        Result result = new Result();
        // The settings variant uses its own card class, so chooser is taken from
        // G5OpenSettingsFileCardPanel, and only .installation files open.
        onEdt(() -> h.get(FileTypePersistence.class).openSettingsFile(result, config(), new String[] {"installation"}));
        chooser = h.get(G5OpenSettingsFileCardPanel.class).fileChooser;
        mark("alpha.txt");
        press("openFileButton.URFileChooser");
        assertEquals(0, result.performed);
        mark("robot.installation");
        press("openFileButton.URFileChooser");
        assertEquals(new File(h.programs, "robot.installation"), result.getFile());
        assertEquals(Action.Open, result.getAction());
        assertEquals(1, result.performed);
    }

    @Test
    public void cancels() throws Exception {
        File program = h.file("prog.urp");
        Result result = new Result();
        // Cancel clears the preset file, sets Action.Cancel and still calls perform once.
        result.setFile(program);
        onEdt(() -> h.get(FilePersistence.class).openFile(result, config()));
        chooser = h.get(G5OpenFileCardPanel.class).fileChooser;
        mark("prog.urp");
        press("cancel.URFileChooser");
        assertNull(result.getFile());
        assertEquals(Action.Cancel, result.getAction());
        assertEquals(1, result.performed);
    }

    @Test
    public void browses() throws Exception {
        h.file("outer/inner/deep.txt");
        open(new Result(), config());
        enter("outer");
        assertEquals(Arrays.asList("inner"), entries());
        enter("inner");
        assertEquals(Arrays.asList("deep.txt"), entries());
        // Breadcrumb buttons are numbered from 0 for the levels below the start folder: 0 is outer
        // and 1 is inner.
        assertEquals("outer", button("breadcrumb.prefix.URFileChooser0").getText());
        assertEquals("inner", button("breadcrumb.prefix.URFileChooser1").getText());
        press("breadcrumb.prefix.URFileChooser0");
        assertEquals(Arrays.asList("inner"), entries());
        press("homeDirectory.URFileChooser");
        assertEquals(h.programs, chooser.getCurrentDirectory());
        assertEquals(Arrays.asList("outer"), entries());
        // The parent of the start folder is refused, so the current directory stays at programs.
        goTo(h.programs.getParentFile());
        assertEquals(h.programs, chooser.getCurrentDirectory());

        // With endpoint set, double-clicking a folder leaves the current directory unchanged.
        open(new Result(), config(h.programs, false, true));
        enter("outer");
        assertEquals(h.programs, chooser.getCurrentDirectory());
        assertEquals(Arrays.asList("outer"), entries());

        File top = h.folder("top");
        open(new Result(), config(top, false, false));
        // A sibling of the configured top folder is refused in the same way as the parent.
        goTo(h.folder("top2"));
        assertEquals(top, chooser.getCurrentDirectory());
    }

    @Test
    public void createsNumberedFolders() throws Exception {
        open(new Result(), config());
        for (int i = 0; i < 3; i++) {
            press("new.directory.URFileChooser");
        }
        String name = text.newFolder();
        // The first new folder gets the plain localized name; the next ones get the suffixes 1 and
        // 2.
        assertEquals(Arrays.asList(name, name + "1", name + "2"), entries());
        assertTrue(new File(h.programs, name + "2").isDirectory());
    }

    @Test
    public void deletesAfterConfirmation() throws Exception {
        File file = h.file("note.txt");
        File folder = h.file("full/inner/deep.txt").getParentFile().getParentFile();
        open(new Result(), config());
        // Both deletions are refused. The file and the non-empty folder get different questions,
        // and both stay on disk.
        h.answerOk = false;
        mark("note.txt");
        press("delete.URFileChooser");
        mark("full");
        press("delete.URFileChooser");
        assertTrue(file.exists() && folder.exists());
        ConfirmationMessageProvider confirm = h.get(ConfirmationMessageProvider.class);
        assertEquals(Arrays.asList(shown(confirm.confirmDeleteFile("note.txt")),
                shown(confirm.confirmDeleteNonEmptyDirectory("full"))), h.dialogs);
        h.answerOk = true;
        mark("note.txt");
        press("delete.URFileChooser");
        mark("full");
        press("delete.URFileChooser");
        assertFalse(file.exists() || folder.exists());
        assertEquals(Arrays.asList(), entries());
    }

    @Test
    public void renamesKeepingProgramAndBackupExtensions() throws Exception {
        h.file("first.urp");
        h.file("taken.urp");
        h.file("save.old2");
        h.file("note.txt");
        h.file("other.txt");
        h.folder("dir");
        h.folder("dir2");
        open(new Result(), config());
        // A new name without an extension keeps the old one: first.urp becomes prog.urp and
        // save.old2 becomes backup.old2. A name given with an extension, such as memo.txt, is used
        // as given.
        rename("first.urp", "prog");
        rename("save.old2", "backup");
        rename("note.txt", "memo.txt");
        assertEquals(Arrays.asList("dir", "dir2", "backup.old2", "memo.txt", "other.txt", "prog.urp", "taken.urp"), entries());
        // Each new name clashes with an existing entry: two files give errorInFileRename, the
        // folder gives errorInDirectoryRename, and the listing stays unchanged.
        rename("prog.urp", "taken");
        rename("memo.txt", "other.txt");
        rename("dir", "dir2");
        ErrorMessageProvider errors = h.get(ErrorMessageProvider.class);
        assertEquals(Arrays.asList(shown(errors.errorInFileRename()), shown(errors.errorInFileRename()),
                shown(errors.errorInDirectoryRename())), h.dialogs);
        assertEquals(Arrays.asList("dir", "dir2", "backup.old2", "memo.txt", "other.txt", "prog.urp", "taken.urp"), entries());
    }

    private void rename(String entry, final String name) throws Exception {
        mark(entry);
        final AbstractButton rename = button("rename.URFileChooser");
        // Answers the button's name picker directly with the new name instead of showing an input
        // dialog.
        onEdt(() -> pick(rename, name));
    }

    @Test
    public void cutsCopiesAndPastes() throws Exception {
        File file = h.file("note.txt");
        h.file("prog.urp");
        File copies = h.folder("copies");
        File moved = h.folder("moved");
        open(new Result(), config());
        // Paste stays disabled until something has been cut or copied.
        assertFalse(enabled("paste.URFileChooser"));
        mark("note.txt");
        press("copy.URFileChooser");
        assertTrue(enabled("paste.URFileChooser"));
        enter("copies");
        paste(() -> new File(copies, "note.txt").exists());
        // A copy keeps both the source and the clipboard, so Paste stays enabled for another
        // paste.
        assertTrue(file.exists() && enabled("paste.URFileChooser"));

        goTo(h.programs);
        mark("note.txt");
        press("cut.URFileChooser");
        enter("moved");
        paste(() -> new File(moved, "note.txt").exists() && !file.exists());
        // A cut removes the source, and after pasting, Paste turns disabled.
        assertFalse(enabled("paste.URFileChooser"));

        goTo(h.programs);
        mark("prog.urp");
        press("copy.URFileChooser");
        enter("copies");
        paste(() -> new File(copies, "prog.urp").exists());

        goTo(h.programs);
        mark("copies");
        // With a folder marked, cut and copy are disabled, and calling the copy action directly
        // with a null event still leaves the clipboard empty.
        assertFalse(enabled("cut.URFileChooser") || enabled("copy.URFileChooser"));
        onEdt(() -> button("copy.URFileChooser").getAction().actionPerformed(null));
        assertFalse(chooser.getClipboardOperation().getClipboardFileHolder().isAvailable());
        assertFalse(enabled("paste.URFileChooser"));

        mark("prog.urp");
        press("copy.URFileChooser");
        // Cancel empties the clipboard, so a newly opened card also starts with Paste disabled.
        press("cancel.URFileChooser");
        assertFalse(chooser.getClipboardOperation().getClipboardFileHolder().isAvailable());
        open(new Result(), config());
        assertFalse(enabled("paste.URFileChooser"));
    }

    @Test
    public void restrictsActions() throws Exception {
        h.file("note.txt");
        h.file("robot.installation");
        h.folder("folder");
        // Restricted mode disables new folder, and also delete, rename, cut and copy on a marked
        // entry.
        open(new Result(), config(h.programs, true, false));
        assertFalse(enabled("new.directory.URFileChooser"));
        mark("note.txt");
        for (String name : Arrays.asList("delete.URFileChooser", "rename.URFileChooser", "cut.URFileChooser", "copy.URFileChooser")) {
            assertFalse(name, enabled(name));
        }

        open(new Result(), config(h.programs.getParentFile(), false, false));
        // With the parent as the top folder, the programs folder itself cannot be deleted or
        // renamed, but the folders inside it can.
        mark(h.programs.getName());
        assertFalse(enabled("delete.URFileChooser") || enabled("rename.URFileChooser"));
        enter(h.programs.getName());
        mark("folder");
        assertTrue(enabled("delete.URFileChooser") && enabled("rename.URFileChooser"));
        mark("robot.installation");
        // An .installation file cannot be renamed, although delete and copy stay enabled for it.
        assertFalse(enabled("rename.URFileChooser"));
        assertTrue(enabled("delete.URFileChooser") && enabled("copy.URFileChooser"));
    }

    @Test
    public void backsUpToUsb() throws Exception {
        h.file("work/job.urp");
        open(new Result(), config());
        // Back-up stays disabled until the dashboard reports an inserted drive.
        assertFalse(enabled("backUpToUsb.URFileChooser"));
        h.host.dashboard("usb inserted");
        assertTrue(waitFor(() -> enabled("backUpToUsb.URFileChooser")));
        press("backUpToUsb.URFileChooser");
        // No USB1 folder exists yet, so the first press shows usbDriveNotFound.
        assertEquals(Arrays.asList(shown(h.get(ErrorMessageProvider.class).usbDriveNotFound())), h.dialogs);

        File medium = h.folder("USB1");
        press("backUpToUsb.URFileChooser");
        assertTrue(waitFor(() -> !enabled("backUpToUsb.URFileChooser")));
        // The back-up copies the programs folder into USB1 under the same name, but not USB1
        // itself. The button is disabled while the copy runs and enabled again afterwards.
        File copy = new File(medium, h.programs.getName());
        assertTrue(waitFor(() -> new File(copy, "work/job.urp").exists()));
        assertFalse(new File(copy, "USB1").exists());
        assertTrue(waitFor(() -> enabled("backUpToUsb.URFileChooser")));
    }

    @Test
    public void handlesDashboardUsbLines() throws Exception {
        open(new Result(), config());
        h.file("first.txt");
        // Each dashboard line gets a reply, and each event also rescans the list, which is why the
        // files created just before it appear.
        assertEquals("usb inserted event received", h.host.dashboard("usb inserted"));
        assertTrue(waitFor(() -> entries().contains("first.txt") && enabled("backUpToUsb.URFileChooser")));
        h.file("second.txt");
        assertEquals("usb removed event received", h.host.dashboard("usb removed"));
        assertTrue(waitFor(() -> entries().contains("second.txt") && !enabled("backUpToUsb.URFileChooser")));

        File medium = h.file("USB1/data.txt").getParentFile();
        File plain = h.file("plain/data.txt").getParentFile();
        // Format outcome for the USB1 folder: the format question is answered, then the done
        // message follows and the folder is left empty but still present.
        h.host.dashboard("usb unknown fs " + medium.getPath());
        String done = "usb formatted: " + text.formatUsbDone();
        assertTrue(waitFor(() -> h.dialogs.contains(done)));
        assertEquals(Arrays.asList(shown(h.get(ConfirmationMessageProvider.class).confirmFormatUsbDrive()), done), h.dialogs);
        assertTrue(medium.isDirectory());
        assertEquals(0, medium.list().length);

        // Format outcome for the plain folder: it ends in failedToFormatUsb, and its file is kept.
        h.host.dashboard("usb unknown fs " + plain.getPath());
        String problem = shown(h.get(ErrorMessageProvider.class).failedToFormatUsb());
        assertTrue(waitFor(() -> h.dialogs.contains(problem)));
        assertTrue(new File(plain, "data.txt").exists());
    }

    @Test
    public void pastePaths() throws Exception {
        h.file("note.txt");
        File program = h.file("prog.urp");
        File target = h.folder("target");
        File note = h.file("target/note.txt");
        File targetProgram = h.file("target/prog.urp");
        File moved = h.folder("moved");
        open(new Result(), config());
        ConfirmationMessageProvider confirm = h.get(ConfirmationMessageProvider.class);

        mark("note.txt");
        press("copy.URFileChooser");
        // Pasting a copy into the folder it came from ends with Paste disabled.
        paste(() -> !enabled("paste.URFileChooser"));

        // A refused overwrite keeps the target's own text; a second paste answered OK replaces it
        // with the source text "note.txt".
        h.answerOk = false;
        mark("note.txt");
        press("copy.URFileChooser");
        enter("target");
        paste(() -> h.dialogs.size() == 1);
        assertEquals(shown(confirm.confirmOverwriteFile("note.txt")), h.dialogs.get(0));
        assertEquals("target/note.txt", read(note));
        h.answerOk = true;
        paste(() -> "note.txt".equals(read(note)));

        goTo(h.programs);
        h.answerOk = false;
        mark("prog.urp");
        press("copy.URFileChooser");
        enter("target");
        paste(() -> h.dialogs.size() == 3);
        // The question for a program names it without its extension, and it is the third recorded
        // dialog.
        assertEquals(shown(confirm.confirmOverwriteFile("prog")), h.dialogs.get(2));
        assertEquals("target/prog.urp", read(targetProgram));

        // With no answer at all, an interrupted paste leaves both targets unchanged, including
        // text written just before the paste.
        h.answerOk = null;
        interruptedPaste();
        assertEquals("target/prog.urp", read(targetProgram));
        goTo(h.programs);
        mark("note.txt");
        press("copy.URFileChooser");
        enter("target");
        Files.write(note.toPath(), "kept".getBytes());
        interruptedPaste();
        assertEquals("kept", read(note));
        h.answerOk = true;

        goTo(h.programs);
        mark("prog.urp");
        press("cut.URFileChooser");
        enter("moved");
        // Cut and paste moves prog.urp, and afterwards Paste turns disabled.
        paste(() -> new File(moved, "prog.urp").exists() && !program.exists());
        assertFalse(enabled("paste.URFileChooser"));

        goTo(target);
        mark("note.txt");
        press("copy.URFileChooser");
        // The copied source is deleted before pasting, so Paste turns disabled and nothing is
        // created in moved.
        note.delete();
        goTo(moved);
        paste(() -> !enabled("paste.URFileChooser"));
        assertFalse(new File(moved, "note.txt").exists());
    }
}
