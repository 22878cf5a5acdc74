package com.ur.polyscope.filemanager.impl.usb;

import com.ur.lang.react.ModelSource;

import javax.inject.Singleton;

/**
 * The USB state: the dashboard action emits it, and it provides the Recipe&lt;USBState&gt; the
 * listeners subscribe to.
 */
@Singleton
public class USBActionModelSource extends ModelSource<USBState> {
}
