package com.ur.polyscope.filemanager.impl.usb;

/**
 * Whether a USB medium is present; equal states are equal, so repeats can be dropped.
 */
public class USBState {

    private final boolean present;

    public USBState(boolean present) {
        this.present = present;
    }

    public boolean isPresent() {
        return present;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof USBState && ((USBState) o).present == present;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(present);
    }
}
