/*
 * Stands in for the host program's Builder: gives a ServicesBinder's load the injector's
 * instances.
 */
package com.ur.injection;

public interface Builder {

    <T> T get(Class<T> type);
}
