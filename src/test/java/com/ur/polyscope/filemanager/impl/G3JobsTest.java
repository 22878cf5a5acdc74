/*
 * End-to-end tests of the file manager under the g3 harness. Each test gets a fresh PluginHarness
 * in start and stops it in stop. The tests drive the real Swing choosers on the event thread
 * through onEdt, then check the PluginHarness.Result callback, the listed entries and the dialog
 * texts the harness records in h.dialogs. config roots every configuration at h.programs, and
 * h.answerOk sets how the harness answers confirmation dialogs. The private helpers find
 * components by internal name and wrap each interaction in onEdt.
 */
package com.ur.polyscope.filemanager.impl;

import static com.ur.polyscope.filemanager.impl.PluginHarness.first;
import static com.ur.polyscope.filemanager.impl.PluginHarness.onEdt;
import static com.ur.polyscope.filemanager.impl.PluginHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.inject.Binding;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.ur.polyscope.filemanager.FileContainer.Action;
import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.polyscope.filemanager.FilePersistence;
import com.ur.polyscope.filemanager.FileTypePersistence;
import com.ur.polyscope.filemanager.URFileFilter;
import com.ur.polyscope.filemanager.impl.operations.NullFinalOperation;
import com.ur.polyscope.filemanager.impl.usb.USBActionListener;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class G3JobsTest {

    private PluginHarness h;

    @Before
    public void start() throws Exception {
        h = new PluginHarness("g3");
    }

    @After
    public void stop() throws Exception {
        // startsAndStops stops the harness itself and clears h, so this check keeps stop from
        // running twice.
        if (h != null) {
            h.stop();
        }
    }

    @Test
    public void startsAndStops() throws Exception {
        final Injector injector = h.host.getInjector();
        assertTrue(h.binder instanceof G3ServiceBinderImpl);
        assertNotNull(injector.getExistingBinding(Key.get(USBActionListener.class)));
        // Both persistence interfaces resolve to the same implementation class.
        assertTrue(h.get(FilePersistence.class) instanceof FilePersistenceImpl);
        assertTrue(h.get(FileTypePersistence.class) instanceof FilePersistenceImpl);
        // Every binding is instantiated on the event thread because some bound types are Swing
        // panels. A null result fails with the binding's key as the message.
        onEdt(() -> {
            for (Binding<?> binding : injector.getAllBindings().values()) {
                assertNotNull(binding.getKey().toString(), binding.getProvider().get());
            }
        });
        h.stop();
        // After stopping, the bundle reference is gone; clearing h then lets the @After hook skip
        // it.
        assertNull(h.reference.getBundle());
        h = null;
    }

    @Test
    public void opensWithAndWithoutReadableExtensions() throws Exception {
        h.file("a.urp");
        h.file("c.txt");
        h.folder("b");
        PluginHarness.Result any = new PluginHarness.Result();
        // The Programs filter starts selected, so the listing hides c.txt. The combo also offers
        // an "All files" entry ahead of it, and the listing puts folders first.
        onEdt(() -> h.get(FilePersistence.class).openFile(any, config(false, false, new PluginHarness.ProgramFilter())));
        URFileChooser c = chooser(OpenFileCardPanel.class);
        JComboBox filters = first(c, FileFilterView.class);
        assertEquals("[All files, Programs]", items(filters).toString());
        assertEquals("[b, a.urp]", names(c).toString());
        onEdt(() -> filters.setSelectedIndex(0));
        assertEquals("[b, a.urp, c.txt]", names(c).toString());
        // With All files chosen, a non-program file opens. assertResult also checks that the
        // callback ran exactly once.
        clickAndPress(c, "c.txt", "openFileButton.URFileChooser");
        assertResult(any, "c.txt", Action.Open);

        // gone.urp is listed and selected, then deleted before Open is pressed, so the chooser
        // must notice that the file vanished.
        h.file("gone.urp");
        PluginHarness.Result programs = new PluginHarness.Result();
        onEdt(() -> h.get(FileTypePersistence.class).openFile(programs, config(false, false), new String[] {"urp"}));
        URFileChooser reading = chooser(OpenFileCardPanel.class);
        onEdt(() -> PluginHarness.click(reading.getCurrentDirectoryList(), "gone.urp", 1));
        assertTrue(new File(h.programs, "gone.urp").delete());
        press(reading, "openFileButton.URFileChooser");
        assertEquals("[Error: The file gone.urp does not exist.]", h.dialogs.toString());
        // With only urp readable, Open on c.txt performs nothing, and the open card stays current.
        clickAndPress(reading, "c.txt", "openFileButton.URFileChooser");
        assertEquals(0, programs.performed);
        assertSame(h.get(OpenFileCardPanel.class), h.host.getFlipManager().getCurrentCard());
        clickAndPress(reading, "a.urp", "openFileButton.URFileChooser");
        assertResult(programs, "a.urp", Action.Open);
    }

    @Test
    public void savesWithAndWithoutWritableExtension() throws Exception {
        h.file("prog.urp");
        h.folder("b");
        PluginHarness.Result plain = new PluginHarness.Result();
        onEdt(() -> h.get(FilePersistence.class).saveFile(plain, config(false, false)));
        URFileChooser typed = chooser(SaveFileCardPanel.class);
        // The name is typed before entering b, yet the result lands in b as "notes", so entering a
        // folder keeps the typed text and adds no extension.
        onEdt(() -> first(typed, JTextField.class).setText("notes"));
        enter(typed, "b");
        press(typed, "saveFileButton.URFileChooser");
        assertResult(plain, "notes", Action.Save);
        assertEquals(new File(h.programs, "b/notes"), plain.getFile());

        PluginHarness.Result program = new PluginHarness.Result();
        // With "urp" as the writable extension, typed "prog" resolves to the existing prog.urp,
        // which triggers the overwrite dialog.
        onEdt(() -> h.get(FileTypePersistence.class).saveFile(program, config(false, false), "urp"));
        h.answerOk = false;
        // Refused: nothing is performed, and the same save card's chooser is used again for the
        // accepted attempt.
        typeAndSave(chooser(SaveFileCardPanel.class), "prog");
        assertEquals("[Overwrite file: prog.urp already exists. Do you want to overwrite it?]", h.dialogs.toString());
        assertEquals(0, program.performed);
        h.answerOk = true;
        typeAndSave(chooser(SaveFileCardPanel.class), "prog");
        assertResult(program, "prog.urp", Action.Save);

        PluginHarness.Result folder = new PluginHarness.Result();
        // In endpoint mode the save button reads Select, and only the given ProgramFilter is
        // offered, with no All files entry.
        onEdt(() -> h.get(FilePersistence.class).saveFile(folder, config(false, true, new PluginHarness.ProgramFilter())));
        URFileChooser c = chooser(SaveFileCardPanel.class);
        assertEquals("Select", this.<AbstractButton>find(c, "saveFileButton.URFileChooser").getText());
        assertEquals("[Programs]", items(first(c, FileFilterView.class)).toString());
        // The double-click on b leaves the listing at the programs root, and pressing Select then
        // returns b itself as the result.
        onEdt(() -> PluginHarness.click(c.getCurrentDirectoryList(), "b", 2));
        assertEquals("[b, prog.urp]", names(c).toString());
        press(c, "saveFileButton.URFileChooser");
        assertResult(folder, "b", Action.Save);
    }

    @Test
    public void opensSettingsFile() throws Exception {
        h.file("robot.installation");
        PluginHarness.Result result = new PluginHarness.Result();
        onEdt(() -> h.get(FileTypePersistence.class).openSettingsFile(result, config(false, false), new String[] {"installation"}));
        // openSettingsFile flips to its own settings card rather than the plain open card.
        assertSame(h.get(OpenSettingsFileCardPanel.class), h.host.getFlipManager().getCurrentCard());
        clickAndPress(chooser(OpenSettingsFileCardPanel.class), "robot.installation", "openFileButton.URFileChooser");
        assertResult(result, "robot.installation", Action.Open);
    }

    @Test
    public void cancels() throws Exception {
        PluginHarness.Result result = new PluginHarness.Result();
        // The result is prefilled with a file, so the test proves that cancel clears it to null,
        // sets Cancel and performs once.
        result.setFile(h.file("a.urp"));
        onEdt(() -> h.get(FilePersistence.class).openFile(result, config(false, false)));
        press(chooser(OpenFileCardPanel.class), "cancel.URFileChooser");
        assertNull(result.getFile());
        assertEquals(Action.Cancel, result.getAction());
        assertEquals(1, result.performed);
    }

    @Test
    public void browses() throws Exception {
        File a = h.folder("a");
        File b = h.folder("a/b");
        h.file("a/b/deep.txt");
        h.file("top.txt");
        URFileChooser c = open(config(false, false));
        AbstractButton parent = find(c, "backOneDirectory.URFileChooser");
        // At the configured root the parent button is disabled.
        assertFalse(parent.isEnabled());
        // Open on a folder enters it instead of returning it as a result.
        clickAndPress(c, "a", "openFileButton.URFileChooser");
        assertEquals("[b]", names(c).toString());
        enter(c, "b");
        assertEquals("[deep.txt]", names(c).toString());
        // The path box lists the chain from the root down to the current folder.
        assertEquals(paths(h.programs, a, b), items(pathBox(c)));
        assertTrue(parent.isEnabled());

        onEdt(() -> parent.doClick());
        assertEquals("[b]", names(c).toString());
        assertEquals(a.getPath(), ((File) pathBox(c).getSelectedItem()).getPath());
        onEdt(() -> parent.doClick());
        assertEquals("[a, top.txt]", names(c).toString());
        assertFalse(parent.isEnabled());

        enter(c, "a", "b");
        // Home jumps back to the root and trims the path box to the root alone.
        press(c, "homeDirectory.URFileChooser");
        assertEquals("[a, top.txt]", names(c).toString());
        assertEquals(paths(h.programs), items(pathBox(c)));

        enter(c, "a", "b");
        // Index 1 is folder a in the chain [root, a, b], so picking it lists a's contents.
        onEdt(() -> pathBox(c).setSelectedIndex(1));
        assertEquals("[b]", names(c).toString());
        // Opening the root's parent still shows the root listing, so navigation stops at the
        // configured root.
        onEdt(() -> c.openDirectory(h.programs.getParentFile()));
        assertEquals("[a, top.txt]", names(c).toString());

        // Reconfiguring with b as root resets the path box to b alone; the box also carries a help
        // id.
        onEdt(() -> c.setConfiguration(new FileManagerConfiguration(b, "Files", false, false), new NullFinalOperation(), new CurrentFileNameNull()));
        assertEquals(paths(b), items(pathBox(c)));
        assertEquals("gui:loadscreen_path_history", pathBox(c).getClientProperty("helpId"));
    }

    @Test
    public void createsFolderThroughMenu() throws Exception {
        h.folder("a");
        URFileChooser c = open(config(false, false));
        enter(c, "a");
        // The first actions-menu item, given "new" by pick, creates that folder inside a. The
        // second try with the same name only raises the exists error.
        onEdt(() -> PluginHarness.pick(c.menActions.getComponent(0), "new"));
        assertTrue(new File(h.programs, "a/new").isDirectory());
        assertEquals("[new]", names(c).toString());
        onEdt(() -> PluginHarness.pick(c.menActions.getComponent(0), "new"));
        assertEquals("[Could not create or rename the folder: A folder with that name already exists.]", h.dialogs.toString());
    }

    @Test
    public void deletesAfterConfirmation() throws Exception {
        File file = h.file("x.txt");
        File folder = h.folder("d");
        h.file("d/e/f.txt");
        URFileChooser c = open(config(false, false));
        // The first Delete is refused and the file stays. Each later Delete needs the entry marked
        // again before it runs.
        h.answerOk = false;
        onEdt(() -> PluginHarness.click(c.getCurrentDirectoryList(), "x.txt", 1));
        onEdt(() -> c.deleteSelectedFile.doClick());
        assertTrue(file.exists());
        h.answerOk = true;
        onEdt(() -> PluginHarness.click(c.getCurrentDirectoryList(), "x.txt", 1));
        onEdt(() -> c.deleteSelectedFile.doClick());
        onEdt(() -> PluginHarness.click(c.getCurrentDirectoryList(), "d", 1));
        // Deleting the non-empty folder d asks with different wording and removes it with
        // everything it holds.
        onEdt(() -> c.deleteSelectedFile.doClick());
        assertFalse(file.exists());
        assertFalse(folder.exists());
        assertEquals("[]", names(c).toString());
        assertEquals(Arrays.asList("Delete file: Do you want to delete x.txt?", "Delete file: Do you want to delete x.txt?",
                "Delete folder: The folder d is not empty. Do you want to delete it with all it holds?"), h.dialogs);
    }

    @Test
    public void renamesThroughMenu() throws Exception {
        h.file("p.urp");
        h.file("r.urp");
        h.file("n.txt");
        h.file("s.old2");
        h.folder("f");
        h.folder("g");
        URFileChooser c = open(config(false, false));
        // A new name without an extension keeps the old one: p.urp becomes q.urp and s.old2
        // becomes t.old2. A name given with its extension, m.txt, is used as is.
        rename(c, "p.urp", "q");
        rename(c, "n.txt", "m.txt");
        rename(c, "s.old2", "t");
        assertEquals("[f, g, m.txt, q.urp, r.urp, t.old2]", names(c).toString());
        // Renaming onto an existing name, for a file or a folder, is refused with an error, and
        // the listing stays unchanged.
        rename(c, "q.urp", "r");
        rename(c, "f", "g");
        assertEquals("[f, g, m.txt, q.urp, r.urp, t.old2]", names(c).toString());
        assertEquals(Arrays.asList("Could not rename the file: A file with that name already exists.",
                "Could not create or rename the folder: A folder with that name already exists."), h.dialogs);
    }

    @Test
    public void restrictsActions() throws Exception {
        h.file("a.urp");
        h.file("robot.installation");
        h.file("robot.variables");
        // polyscope.programs points at a folder inside the root, and that folder gets neither
        // Delete nor Rename.
        System.setProperty("polyscope.programs", h.folder("programs").getPath());
        URFileChooser c = open(config(false, false));
        // A program can be deleted and renamed, while the installation and variables files can
        // only be deleted.
        assertEquals("[true, true]", markAndRead(c, "a.urp"));
        assertEquals("[true, false]", markAndRead(c, "robot.installation"));
        assertEquals("[true, false]", markAndRead(c, "robot.variables"));
        assertEquals("[false, false]", markAndRead(c, "programs"));

        // A restricted configuration disables the parent button, the actions menu button and both
        // file actions.
        URFileChooser restricted = open(config(true, false));
        assertFalse(this.<AbstractButton>find(restricted, "backOneDirectory.URFileChooser").isEnabled());
        assertFalse(actionsButton(restricted).isEnabled());
        assertEquals("[false, false]", markAndRead(restricted, "a.urp"));
    }

    @Test
    public void backsUpToUsb() throws Exception {
        h.file("a.urp");
        URFileChooser c = open(config(false, false));
        // Disabled until a USB event reports a medium.
        assertFalse(c.mnitBackupToUsb.isEnabled());
        // Created inside the programs root before the event, this folder stands as the medium.
        File usb = h.folder("USB");
        assertEquals("usb inserted event received", h.host.dashboard("usb inserted"));
        assertTrue(waitFor(() -> c.mnitBackupToUsb.isEnabled()));
        onEdt(() -> c.mnitBackupToUsb.doClick());
        // The backup copies the programs folder into the medium under its own name.
        File copy = new File(usb, h.programs.getName());
        assertTrue(waitFor(() -> new File(copy, "a.urp").isFile()));
        // The medium lies inside the copied folder, so it is left out of the copy.
        assertFalse(new File(copy, "USB").exists());
        // The item is enabled again once the backup is done, which lets the next click go through.
        assertTrue(waitFor(() -> c.mnitBackupToUsb.isEnabled()));

        // Renaming the medium leaves no folder to find and sends no new event, so the item stays
        // enabled. The click then reaches the copy, which reports that no drive was found.
        assertTrue(usb.renameTo(new File(h.programs, "stick")));
        onEdt(() -> c.mnitBackupToUsb.doClick());
        assertEquals("[Backup to USB failed: No USB drive was found.]", h.dialogs.toString());
    }

    @Test
    public void rescansOnUsbEvents() throws Exception {
        URFileChooser c = open(config(false, false));
        h.file("first.urp");
        assertEquals("usb inserted event received", h.host.dashboard("usb inserted"));
        assertTrue(waitFor(() -> names(c).contains("first.urp")));
        h.file("second.urp");
        assertEquals("usb removed event received", h.host.dashboard("usb removed"));
        assertTrue(waitFor(() -> names(c).contains("second.urp")));
    }

    private FileManagerConfiguration config(boolean restricted, boolean endpoint, URFileFilter... filters) {
        // Every configuration is rooted at h.programs with the title Files; the filters become the
        // filter combo's entries.
        return new FileManagerConfiguration(h.programs, "Files", restricted, endpoint, filters);
    }

    private URFileChooser open(FileManagerConfiguration configuration) throws Exception {
        // Opens through FilePersistence with a throwaway Result; only the chooser is of interest
        // here.
        onEdt(() -> h.get(FilePersistence.class).openFile(new PluginHarness.Result(), configuration));
        return chooser(OpenFileCardPanel.class);
    }

    private URFileChooser chooser(Class<? extends AbstractFileChooserCardPanel> card) {
        // The card's fileChooser field is cast to URFileChooser to reach the menu items and lists
        // the tests use.
        return (URFileChooser) h.get(card).fileChooser;
    }

    private static List<String> names(URFileChooser c) {
        return PluginHarness.names(c.getCurrentDirectoryList());
    }

    private <T extends Component> T find(URFileChooser c, String name) {
        return PluginHarness.find(c, name);
    }

    private void press(URFileChooser c, String button) throws Exception {
        onEdt(() -> this.<AbstractButton>find(c, button).doClick());
    }

    private void clickAndPress(URFileChooser c, String entry, String button) throws Exception {
        onEdt(() -> PluginHarness.click(c.getCurrentDirectoryList(), entry, 1));
        press(c, button);
    }

    private void typeAndSave(URFileChooser c, String name) throws Exception {
        onEdt(() -> first(c, JTextField.class).setText(name));
        press(c, "saveFileButton.URFileChooser");
    }

    private void enter(URFileChooser c, String... folders) throws Exception {
        for (String folder : folders) {
            // A click count of 2 enters a folder, while the count of 1 used elsewhere only marks
            // an entry.
            onEdt(() -> PluginHarness.click(c.getCurrentDirectoryList(), folder, 2));
        }
    }

    private void rename(URFileChooser c, String entry, String name) throws Exception {
        onEdt(() -> PluginHarness.click(c.getCurrentDirectoryList(), entry, 1));
        onEdt(() -> PluginHarness.pick(c.renameSelectedFile, name));
    }

    /** Marks the entry and answers whether Delete and Rename are enabled. */
    private String markAndRead(URFileChooser c, String entry) throws Exception {
        onEdt(() -> PluginHarness.click(c.getCurrentDirectoryList(), entry, 1));
        return Arrays.asList(c.deleteSelectedFile.isEnabled(), c.renameSelectedFile.isEnabled()).toString();
    }

    private static void assertResult(PluginHarness.Result result, String name, Action action) {
        assertEquals(name, result.getFile().getName());
        assertEquals(action, result.getAction());
        // Exactly 1, so a callback that fired twice also fails.
        assertEquals(1, result.performed);
    }

    private JComboBox pathBox(URFileChooser c) {
        // The path combo is the first JComboBox in the home button's container.
        return first(find(c, "homeDirectory.URFileChooser").getParent(), JComboBox.class);
    }

    /** The unnamed button beside the home button that opens the actions menu. */
    private AbstractButton actionsButton(URFileChooser c) {
        Container top = find(c, "homeDirectory.URFileChooser").getParent();
        // Taken as the last child of that container, so a component added after it would change
        // what this returns.
        return (AbstractButton) top.getComponent(top.getComponentCount() - 1);
    }

    private static List<String> items(JComboBox box) {
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < box.getItemCount(); i++) {
            Object item = box.getItemAt(i);
            // Files show as paths, and other items, such as filters, show through toString.
            items.add(item instanceof File ? ((File) item).getPath() : item.toString());
        }
        return items;
    }

    private static List<String> paths(File... files) {
        List<String> paths = new ArrayList<String>();
        for (File file : files) {
            paths.add(file.getPath());
        }
        return paths;
    }
}
