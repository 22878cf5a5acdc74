/*
 * Stands in for the host program's Extension annotation: names the extension that a contribution
 * belongs to.
 */
package com.ur.swing.extensible;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Extension {

    String value();
}
