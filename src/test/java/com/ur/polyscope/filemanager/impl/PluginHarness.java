/*
 * Starts the file-manager plug-in the way the host does for a given generation, and gives tests
 * its injector along with Swing helpers that act as a user would. The constructor sets the
 * generation, programs-folder and USB system properties, starts an embedded Felix framework with
 * PluginActivator as a system-bundle activator, fetches the ServicesBinder it registers and starts
 * ServicesHost with a module that replaces the dialog creators. Those dialogs record "title: text"
 * into dialogs and answer from answerOk, which tests change between steps. Static helpers search
 * component trees, fire list clicks and name pickers, and settle the event thread before
 * conditions are checked.
 */
package com.ur.polyscope.filemanager.impl;

import com.google.inject.AbstractModule;
import com.ur.injection.ServicesBinder;
import com.ur.injection.ServicesHost;
import com.ur.polyscope.filemanager.PerformingFileContainer;
import com.ur.polyscope.filemanager.URFileFilter;
import com.ur.swing.dialog.ConfirmationDialogCreator;
import com.ur.swing.dialog.ConfirmationDialogListener;
import com.ur.swing.dialog.ConfirmationMessage;
import com.ur.swing.dialog.DialogMessage;
import com.ur.swing.dialog.DialogReturnValue;
import com.ur.swing.dialog.ErrorDialogCreator;
import com.ur.swing.dialog.ErrorMessage;
import com.ur.swing.dialog.MessageDialogCreator;
import com.ur.swing.dialog.MessageDialogType;
import com.ur.swing.dialog.OkDialogListener;
import com.ur.swing.text.TextFieldUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.apache.felix.framework.Felix;
import org.apache.felix.framework.util.FelixConstants;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.ServiceReference;

/**
 * Starts the plug-in as the host does, in one generation: an embedded Felix framework starts
 * PluginActivator, the registered ServicesBinder builds the injector through ServicesHost. The
 * host's dialogs are replaced by ones that record their texts and answer OK (or Cancel).
 */
public class PluginHarness {

    /**
     * Made canonical, so File.equals against it does not depend on links or relative parts in the
     * temp path.
     */
    public final File programs;
    public final Felix felix;
    /**
     * Kept so that tests can check that the binder service was unregistered after stop.
     */
    public final ServiceReference<?> reference;
    public final ServicesBinder binder;
    public final ServicesHost host;
    /** Every dialog shown, as "title: text". */
    public final List<String> dialogs = Collections.synchronizedList(new ArrayList<String>());
    /** The answer to a question: OK, Cancel, or none when null. */
    public volatile Boolean answerOk = true;

    /** Records its action and file when the card performs it. */
    public static final class Result extends PerformingFileContainer {
        /**
         * Counts perform calls; a completed job makes it 1, and a refused or failed one leaves it
         * at 0.
         */
        public int performed;

        @Override
        public void perform() {
            performed++;
        }
    }

    /** A caller's filter that shows the folders and the programs. */
    public static final class ProgramFilter extends URFileFilter {
        @Override
        public boolean accept(File file) {
            // Folders are always accepted, so the user can still browse while this filter is
            // selected.
            return file.isDirectory() || file.getName().endsWith(".urp");
        }

        @Override
        public String getDescription() {
            return "Programs";
        }

        @Override
        public String getFileExtension() {
            return "urp";
        }
    }

    public PluginHarness(String generation) throws Exception {
        // Set before the framework starts, so they are already present when the plug-in starts.
        System.setProperty("polyscope.generation", generation);
        programs = Files.createTempDirectory("programs").toFile().getCanonicalFile();
        System.setProperty("polyscope.programs", programs.getPath());
        System.setProperty("polyscope.simulatedUSB", "true");
        System.setProperty("polyscope.usbScript", new File("stubs/usbplug.sh").getAbsolutePath());

        Map<String, Object> config = new HashMap<String, Object>();
        config.put(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("felix").toString());
        // The activator instance is passed in directly, so no bundle jar is installed, and its
        // start runs inside felix.start.
        config.put(FelixConstants.SYSTEMBUNDLE_ACTIVATORS_PROP, Collections.singletonList(new PluginActivator()));
        felix = new Felix(config);
        felix.start();
        BundleContext context = felix.getBundleContext();
        reference = context.getServiceReference(ServicesBinder.class.getName());
        binder = (ServicesBinder) context.getService(reference);
        // The extra module binds recording dialog creators in place of the host's own.
        host = ServicesHost.start(binder, new AbstractModule() {
            @Override
            protected void configure() {
                bind(ConfirmationDialogCreator.class).toInstance(new ConfirmationDialogCreator() {
                    @Override
                    public void showConfirmationDialog(ConfirmationMessage message, ConfirmationDialogListener listener) {
                        dialogs.add(message.getTitle() + ": " + message.getExplanation());
                        if (answerOk != null) {
                            // OK or CANCEL follows answerOk; the check above skips the callback
                            // when it is null.
                            listener.onClick(answerOk ? DialogReturnValue.OK : DialogReturnValue.CANCEL);
                        }
                    }
                });
                bind(ErrorDialogCreator.class).toInstance(new ErrorDialogCreator() {
                    @Override
                    public void showErrorDialog(ErrorMessage message, OkDialogListener listener) {
                        dialogs.add(message.getTitle() + ": " + message.getExplanation());
                        // Error and message dialogs are always acknowledged at once, so the code
                        // that shows them never waits.
                        listener.onOkClicked();
                    }
                });
                bind(MessageDialogCreator.class).toInstance(new MessageDialogCreator() {
                    @Override
                    public void showMessageDialog(DialogMessage message, MessageDialogType type, OkDialogListener listener) {
                        dialogs.add(message.getTitle() + ": " + message.getText());
                        listener.onOkClicked();
                    }
                });
            }
        });
    }

    public <T> T get(Class<T> type) {
        // Each call asks the injector again; tests depend on card types giving the same instance
        // each time they compare cards.
        return host.getInjector().getInstance(type);
    }

    public void stop() throws Exception {
        felix.stop();
        // Waits at most ten seconds for the framework to finish stopping.
        felix.waitForStop(10000);
    }

    /** Makes a file (with its folders) under the programs folder. */
    public File file(String path) throws IOException {
        File file = new File(programs, path);
        file.getParentFile().mkdirs();
        // The content is the path text, so file("target/note.txt") holds "target/note.txt", which
        // lets tests tell originals from copies.
        Files.write(file.toPath(), path.getBytes());
        return file;
    }

    public File folder(String path) {
        File folder = new File(programs, path);
        // mkdirs also creates missing parents and does nothing if the folder already exists.
        folder.mkdirs();
        return folder;
    }

    /** Runs the task on the event thread and waits for it, then for what it queued there. */
    public static void onEdt(Runnable task) throws Exception {
        SwingUtilities.invokeAndWait(task);
        // An empty second task runs after anything the first task posted with invokeLater;
        // invokeAndWait must not be called from the event thread itself.
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /** Waits up to five seconds for the condition, with the event thread settled. */
    public static boolean waitFor(BooleanSupplier condition) throws Exception {
        // 100 tries with 50 ms sleeps give about five seconds; before each try the event queue is
        // flushed, so the condition sees settled UI state.
        for (int i = 0; i < 100; i++) {
            onEdt(new Runnable() {
                @Override
                public void run() {
                }
            });
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** The component of that name inside the container. */
    @SuppressWarnings("unchecked")
    public static <T extends Component> T find(Container container, String name) {
        // Depth-first in child order, returning the first match or null; the unchecked cast means
        // a wrong expected type only fails later, at the caller.
        for (Component component : container.getComponents()) {
            if (name.equals(component.getName())) {
                return (T) component;
            }
            if (component instanceof Container) {
                T found = find((Container) component, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first component of that type inside the container. */
    public static <T extends Component> T first(Container container, Class<T> type) {
        // Same depth-first order as find, but it matches by type instead of name.
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                return type.cast(component);
            }
            if (component instanceof Container) {
                T found = first((Container) component, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The entries the list shows, by name. */
    public static List<String> names(JList list) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getModel().getSize(); i++) {
            // Each model element must be a File, otherwise the cast throws ClassCastException.
            names.add(((File) list.getModel().getElementAt(i)).getName());
        }
        return names;
    }

    /** Clicks (clickCount 1 or 2) the list entry of that name, as the user's mouse does. */
    public static void click(JList list, String name, int clickCount) {
        // The name must be in the list: an index of -1 makes getCellBounds return null and the
        // next line throw.
        int index = names(list).indexOf(name);
        list.setSelectedIndex(index);
        Rectangle cell = list.getCellBounds(index, index);
        // The point lies one pixel inside the cell, so listeners that map the point to an index
        // hit this entry. The listeners are called directly, so callers run this on the event
        // thread.
        MouseEvent event = new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 1, cell.y + 1, clickCount, false);
        for (MouseListener listener : list.getMouseListeners()) {
            listener.mouseClicked(event);
        }
    }

    /** Answers the name picker bound to the component with the text, as the user's input dialog does. */
    public static void pick(Component component, String text) {
        // The picker may be registered as a mouse listener or an action listener, so both kinds
        // are collected, and only TextPicker instances receive the text.
        List<Object> listeners = new ArrayList<Object>(Arrays.asList(component.getMouseListeners()));
        if (component instanceof AbstractButton) {
            listeners.addAll(Arrays.<ActionListener>asList(((AbstractButton) component).getActionListeners()));
        }
        for (Object listener : listeners) {
            if (listener instanceof TextFieldUtils.TextPicker) {
                ((TextFieldUtils.TextPicker) listener).pick(text);
            }
        }
    }
}
