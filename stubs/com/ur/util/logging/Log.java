/*
 * Stands in for the host program's Log: writes messages, with the stack trace of a given
 * throwable, to standard error.
 */
package com.ur.util.logging;

public final class Log {

    private Log() {
    }

    public static void error(String message) {
        write("ERROR", message, null);
    }

    public static void error(String message, Throwable throwable) {
        write("ERROR", message, throwable);
    }

    public static void warning(String message) {
        write("WARNING", message, null);
    }

    public static void warning(String message, Throwable throwable) {
        write("WARNING", message, throwable);
    }

    public static void info(String message) {
        write("INFO", message, null);
    }

    private static synchronized void write(String level, String message, Throwable throwable) {
        System.err.println(level + ": " + message);
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }
}
