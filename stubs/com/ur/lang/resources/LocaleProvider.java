/*
 * Stands in for the host program's LocaleProvider: the locale the screens show text in, here the
 * default locale.
 */
package com.ur.lang.resources;

import java.util.Locale;

public class LocaleProvider {

    public Locale getLocale() {
        return Locale.getDefault();
    }
}
