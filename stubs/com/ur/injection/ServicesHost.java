/*
 * Stands in for the host program's start of a plug-in: builds the injector from the host's
 * bindings and a ServicesBinder's, calls its load, registers its cards with a new FlipManager and
 * routes dashboard lines to its DashBoardActions. The host's other parts (ViewContext, the dialog
 * creators, HelpIdAssigner, LocaleProvider) are built by the injector when asked for.
 */
package com.ur.injection;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.Module;
import com.google.inject.TypeLiteral;
import com.google.inject.multibindings.MapBinder;
import com.google.inject.multibindings.Multibinder;
import com.google.inject.util.Modules;
import com.ur.dashboardserver.DashBoardAction;
import com.ur.swing.CardPanel;
import com.ur.swing.CardPanelMappedContribution;
import com.ur.swing.FlipManager;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;
import javax.swing.SwingUtilities;

public class ServicesHost {

    private final Injector injector;
    private final FlipManager flipManager;
    private final List<DashBoardAction> dashBoardActions;

    private ServicesHost(Injector injector, FlipManager flipManager, List<DashBoardAction> dashBoardActions) {
        this.injector = injector;
        this.flipManager = flipManager;
        this.dashBoardActions = dashBoardActions;
    }

    /**
     * Starts the plug-in whose services the binder binds. Bindings of the replacement modules
     * override the host's and the binder's ones (tests replace the dialog creators this way).
     */
    public static ServicesHost start(final ServicesBinder servicesBinder, Module... replacements) {
        final FlipManager flipManager = new FlipManager();
        Module hostModule = new AbstractModule() {
            @Override
            protected void configure() {
                bind(FlipManager.class).toInstance(flipManager);
                Multibinder.newSetBinder(binder(), CardPanelMappedContribution.class);
                Multibinder.newSetBinder(binder(), DashBoardAction.class);
            }
        };
        Module servicesModule = new AbstractModule() {
            @Override
            protected void configure() {
                servicesBinder.bind(over(binder()));
            }
        };
        final Injector injector = Guice.createInjector(Modules.override(hostModule, servicesModule).with(replacements));

        servicesBinder.load(new Builder() {
            @Override
            public <T> T get(Class<T> type) {
                return injector.getInstance(type);
            }
        });

        final Set<CardPanelMappedContribution> contributions =
                injector.getInstance(Key.get(new TypeLiteral<Set<CardPanelMappedContribution>>() {}));
        runOnSwingThread(new Runnable() {
            @Override
            public void run() {
                for (CardPanelMappedContribution contribution : contributions) {
                    for (Map.Entry<Class<? extends CardPanel>, Class<? extends CardPanel>> card : contribution.mappedContribution().entrySet()) {
                        flipManager.register(card.getKey(), injector.getInstance(card.getValue()));
                    }
                }
            }
        });

        Set<DashBoardAction> actions = injector.getInstance(Key.get(new TypeLiteral<Set<DashBoardAction>>() {}));
        return new ServicesHost(injector, flipManager, new ArrayList<DashBoardAction>(actions));
    }

    public Injector getInjector() {
        return injector;
    }

    public FlipManager getFlipManager() {
        return flipManager;
    }

    /**
     * The first DashBoardAction that can handle the line executes it; returns its answer, or null
     * when none can handle the line.
     */
    public String dashboard(String line) {
        for (DashBoardAction action : dashBoardActions) {
            if (action.canHandleMessage(line)) {
                return action.execute(line);
            }
        }
        return null;
    }

    /**
     * The host's Binder over a Guice binder.
     */
    private static Binder over(final com.google.inject.Binder guice) {
        return new Binder() {
            @Override
            public <T> void bindClass(Class<T> type, Class<? extends T> implementation) {
                guice.bind(type).to(implementation);
            }

            @Override
            public <T> void bindToExtensionPoint(Class<T> type, Class<? extends T> implementation) {
                Multibinder.newSetBinder(guice, type).addBinding().to(implementation);
            }

            @Override
            public <T> void bindKeyToExtensionPoint(String key, Class<T> type, Class<? extends T> implementation) {
                MapBinder.newMapBinder(guice, String.class, type).addBinding(key).to(implementation);
            }

            @Override
            public <T> void bindInstance(Class<T> type, T instance) {
                guice.bind(type).toInstance(instance);
            }

            @Override
            public <T> void bindProvider(TypeLiteral<T> type, Class<? extends Provider<? extends T>> providerClass) {
                guice.bind(type).toProvider(providerClass);
            }

            @Override
            public void requestStaticBinding(Class<?> type) {
                guice.requestStaticInjection(type);
            }
        };
    }

    /**
     * Runs the task on the Swing event thread and waits for it; a failure of the task is thrown
     * here.
     */
    private static void runOnSwingThread(Runnable task) {
        if (SwingUtilities.isEventDispatchThread()) {
            task.run();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(task);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while registering the cards", e);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        }
    }
}
