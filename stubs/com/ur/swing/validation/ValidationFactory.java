/*
 * Stands in for the host program's ValidationFactory: the host's ready-made validators.
 */
package com.ur.swing.validation;

public class ValidationFactory {

    /**
     * Accepts a name for a file or folder: refuses null, an empty name, a name with "/" or NUL,
     * "." and "..".
     */
    @Deprecated
    public static ValidationStrategy getFileSystemNameValidator() {
        return new ValidationStrategy() {
            @Override
            public boolean isValid(String name) {
                return name != null && !name.isEmpty() && !name.contains("/") && !name.contains("\0")
                        && !name.equals(".") && !name.equals("..");
            }
        };
    }
}
