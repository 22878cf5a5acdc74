/*
 * The host side runs on two threads. The main thread starts an embedded OSGi framework whose
 * system bundle carries the plug-in activator. It takes the ServicesBinder service that the
 * activator registers, starts ServicesHost with it and gets the FileTypePersistence from the
 * host's injector. Then it reads standard input line by line. Each file command is handed to the
 * Swing event thread, where call turns its words into a configuration, an optional filter and a
 * printing container. Every other line goes to the host's dashboard.
 */
package com.ur.example;

import com.ur.injection.ServicesBinder;
import com.ur.injection.ServicesHost;
import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.polyscope.filemanager.FileTypePersistence;
import com.ur.polyscope.filemanager.PerformingFileContainer;
import com.ur.polyscope.filemanager.URFileFilter;
import com.ur.polyscope.filemanager.impl.PluginActivator;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.apache.felix.framework.Felix;
import org.apache.felix.framework.util.FelixConstants;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;

/**
 * Does the host's part, and no more: starts an embedded Felix framework with the plug-in's
 * PluginActivator, builds the injector through the ServicesBinder that it registered, shows the
 * card switcher in a window and reads commands from standard input:
 * open DIR [-restricted] [-endpoint] [EXT...], save DIR [-restricted] [-endpoint] [EXT],
 * settings DIR [-restricted] [-endpoint] [EXT...], a dashboard line, or quit.
 */
public final class FileManagerExample {

    private FileManagerExample() {
    }

    public static void main(String[] args) throws Exception {
        Map<String, Object> config = new HashMap<String, Object>();
        // Storage goes in a new temporary directory, so no bundle cache from an earlier run is
        // reused.
        config.put(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("felix").toString());
        // System bundle activators run with the system bundle's context during start, so their
        // services exist when start returns.
        config.put(FelixConstants.SYSTEMBUNDLE_ACTIVATORS_PROP, Collections.singletonList(new PluginActivator()));
        Felix felix = new Felix(config);
        felix.start();
        BundleContext context = felix.getBundleContext();
        // The binder is looked up by its interface name and must already be registered by the
        // activator.
        ServicesBinder binder = (ServicesBinder) context.getService(context.getServiceReference(ServicesBinder.class.getName()));
        final ServicesHost host = ServicesHost.start(binder);
        final FileTypePersistence persistence = host.getInjector().getInstance(FileTypePersistence.class);

        // invokeAndWait builds and shows the frame on the event thread before the first command is
        // read.
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                JFrame frame = new JFrame("File manager example");
                frame.add(host.getFlipManager());
                frame.setSize(1280, 800);
                frame.setVisible(true);
            }
        });

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // The loop ends at end of input or at a line that is "quit" after trimming.
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            // Splitting "open /tmp urp txt" gives open, /tmp, urp and txt. A blank line gives one
            // empty word and goes to the dashboard.
            final String[] words = line.trim().split("\\s+");
            // A file command needs at least a directory word; a bare "open" goes to the dashboard
            // instead.
            if (words.length >= 2 && Arrays.asList("open", "save", "settings").contains(words[0])) {
                // Card switching touches Swing, so it runs on the event thread, and the reader
                // does not wait for it.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        call(persistence, words);
                    }
                });
            } else {
                String answer = host.dashboard(line.trim());
                System.out.println(answer == null ? "unknown command: " + line : answer);
            }
        }
        // waitForStop(0) waits without a timeout before the process exits.
        felix.stop();
        felix.waitForStop(0);
        System.exit(0);
    }

    /** The caller's filter: folders and the files with one of the extensions. */
    private static final class ExtensionFilter extends URFileFilter {

        /**
         * Extensions are held without the dot. call builds this filter only with at least one, so
         * extensions[0] exists.
         */
        private final String[] extensions;

        ExtensionFilter(String[] extensions) {
            this.extensions = extensions;
        }

        @Override
        public boolean accept(File f) {
            for (String each : extensions) {
                // The match is a case-sensitive suffix: "a.URP" does not pass for "urp".
                if (f.getName().endsWith("." + each)) {
                    return true;
                }
            }
            // Folders always pass, so the user can still move between them.
            return f.isDirectory();
        }

        @Override
        public String getDescription() {
            // For urp and txt this gives "*.urp *.txt".
            return "*." + String.join(" *.", extensions);
        }

        @Override
        public String getFileExtension() {
            return extensions[0];
        }
    }

    private static void call(FileTypePersistence persistence, String[] words) {
        // Options are all words after the directory, so flags and extensions can come in any
        // order.
        List<String> options = Arrays.asList(words).subList(2, words.length);
        List<String> extensionList = new ArrayList<String>(options);
        // "save /tmp -restricted txt" leaves only txt as an extension.
        extensionList.removeAll(Arrays.asList("-restricted", "-endpoint"));
        String[] extensions = extensionList.toArray(new String[0]);
        URFileFilter[] filters = extensions.length == 0 ? new URFileFilter[0] : new URFileFilter[] {new ExtensionFilter(extensions)};
        // The title is the command and the directory, e.g. "save /tmp".
        FileManagerConfiguration configuration = new FileManagerConfiguration(new File(words[1]), words[0] + " " + words[1],
                options.contains("-restricted"), options.contains("-endpoint"), filters);
        PerformingFileContainer container = new PerformingFileContainer() {
            @Override
            public void perform() {
                System.out.println(getAction() + " " + getFile());
            }
        };
        if (words[0].equals("open")) {
            if (extensions.length == 0) {
                persistence.openFile(container, configuration);
            } else {
                persistence.openFile(container, configuration, extensions);
            }
        } else if (words[0].equals("save")) {
            if (extensions.length == 0) {
                persistence.saveFile(container, configuration);
            } else {
                // Save passes only the first extension; any others still appear in the filter.
                persistence.saveFile(container, configuration, extensions[0]);
            }
        } else if (extensions.length == 0) {
            persistence.openSettingsFile(container, configuration);
        } else {
            persistence.openSettingsFile(container, configuration, extensions);
        }
    }
}
