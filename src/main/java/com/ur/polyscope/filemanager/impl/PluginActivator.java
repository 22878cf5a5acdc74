/*
 * When the bundle starts, registers one ServicesBinder service chosen by the generation the base
 * activator reports. The G5 binder is used for G5 and the G3 binder for every other generation,
 * and stop unregisters that same service.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.injection.ServicesBinder;
import com.ur.polyscope.platform.api.AbstractGenerationBundleActivator;
import com.ur.polyscope.platform.api.GenerationService;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class PluginActivator extends AbstractGenerationBundleActivator {

    /**
     * Holds the single registration from start so that stop can remove exactly that service.
     */
    private ServiceRegistration registration;


    @Override
    public void start(BundleContext context) {
        // The base start runs before getGeneration is read below.
        super.start(context);

        if (getGeneration() == GenerationService.Generation.G5) {
            registration = context.registerService(ServicesBinder.class.getName(), new G5ServiceBinderImpl(), null);
        } else {
            registration = context.registerService(ServicesBinder.class.getName(), new G3ServiceBinderImpl(), null);
        }
    }

    @Override
    public void stop(BundleContext context) {
        // Removes the binder that start registered.
        registration.unregister();
    }
}
