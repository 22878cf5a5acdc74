/*
 * Stands in for the host program's ServicesBinder: a plug-in's services. The host calls bind while
 * it builds its injector, then load once the injector exists.
 */
package com.ur.injection;

public interface ServicesBinder {

    void bind(Binder binder);

    void load(Builder builder);
}
