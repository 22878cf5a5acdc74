/*
 * Stands in for the host program's Binder: what a ServicesBinder binds into the host's injector.
 */
package com.ur.injection;

import com.google.inject.TypeLiteral;

import javax.inject.Provider;

public interface Binder {

    /**
     * Binds the type to the implementation class.
     */
    <T> void bindClass(Class<T> type, Class<? extends T> implementation);

    /**
     * Adds the implementation to the set of the type that the injector provides as {@code Set<T>}.
     */
    <T> void bindToExtensionPoint(Class<T> type, Class<? extends T> implementation);

    /**
     * Adds the implementation under the key to the map that the injector provides as
     * {@code Map<String, T>}.
     */
    <T> void bindKeyToExtensionPoint(String key, Class<T> type, Class<? extends T> implementation);

    /**
     * Binds the type to the one instance.
     */
    <T> void bindInstance(Class<T> type, T instance);

    /**
     * Binds the type to what an instance of the provider class provides.
     */
    <T> void bindProvider(TypeLiteral<T> type, Class<? extends Provider<? extends T>> providerClass);

    /**
     * Asks the injector to inject the static members of the class.
     */
    void requestStaticBinding(Class<?> type);
}
