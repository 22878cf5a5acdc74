/*
 * Stands in for the host program's SwingUtil: runs code later on the Swing event thread.
 */
package com.ur.swing;

import javax.swing.SwingUtilities;

public class SwingUtil {

    public static void invokeLater(Runnable runnable) {
        SwingUtilities.invokeLater(runnable);
    }
}
