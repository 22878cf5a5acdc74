package com.ur.polyscope.filemanager.impl;

/**
 * The file manager's settings, read from system properties.
 */
public final class Settings {

    private Settings() {
    }

    /**
     * "polyscope.dummyLanguage": the texts come from the dummy language instead of the locale.
     */
    public static boolean useDummyLanguage() {
        return Boolean.getBoolean("polyscope.dummyLanguage");
    }

    /**
     * "polyscope.simulatedUSB": any folder of the programs folder whose name contains "USB" is a
     * USB medium.
     */
    public static boolean useSimulatedUSB() {
        return Boolean.getBoolean("polyscope.simulatedUSB");
    }

    /**
     * "polyscope.usbScript": the host's USB script, which formats a medium.
     */
    public static String usbScript() {
        return System.getProperty("polyscope.usbScript", "usbplug.sh");
    }
}
