/*
 * Stands in for the host program's ViewContext: what the views ask the host for, that is instances
 * of the injector (text resources, message providers, dialog creators), widgets and fonts.
 */
package com.ur.swing;

import com.google.inject.Injector;

import javax.inject.Inject;

public class ViewContext {

    private final Injector injector;
    private final URFontFactory fontFactory = new URFontFactory();

    @Inject
    public ViewContext(Injector injector) {
        this.injector = injector;
    }

    /**
     * The injector's instance of the type.
     */
    public <T> T getTextResource(Class<T> type) {
        return injector.getInstance(type);
    }

    public WidgetFactory createWidgetFactory() {
        return new WidgetFactory();
    }

    public URFontFactory getFontFactory() {
        return fontFactory;
    }
}
