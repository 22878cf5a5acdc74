/*
 * Stands in for the host program's Source: marks which model a recipe parameter comes from. It is
 * not a binding annotation, so the injector ignores it.
 */
package com.ur.monitor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Source {

    Class<?> value();
}
