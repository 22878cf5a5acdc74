/*
 * Stands in for the host program's AbstractGenerationBundleActivator: a bundle activator that
 * knows which generation of screens the host runs, from the system property polyscope.generation
 * ("g3", or "g5", the default).
 */
package com.ur.polyscope.platform.api;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public abstract class AbstractGenerationBundleActivator implements BundleActivator {

    private BundleContext context;

    @Override
    public void start(BundleContext context) {
        this.context = context;
    }

    @Override
    public void stop(BundleContext context) {
    }

    protected GenerationService.Generation getGeneration() {
        String generation = System.getProperty("polyscope.generation", "g5");
        return generation.equalsIgnoreCase("g3") ? GenerationService.Generation.G3 : GenerationService.Generation.G5;
    }
}
