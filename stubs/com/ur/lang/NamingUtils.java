/*
 * Stands in for the host program's NamingUtils: numbered names, such as "folder3".
 */
package com.ur.lang;

public final class NamingUtils {

    private NamingUtils() {
    }

    /**
     * The name without its trailing digits: "folder12" gives "folder".
     */
    public static String stripNumbersOffEndOfName(String name) {
        int end = name.length();
        while (end > 0 && Character.isDigit(name.charAt(end - 1))) {
            end--;
        }
        return name.substring(0, end);
    }

    /**
     * The string with the number appended: ("folder", 3) gives "folder3".
     */
    public static String addNumberToEndOfString(String s, int number) {
        return s + number;
    }
}
