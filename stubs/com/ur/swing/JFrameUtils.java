/*
 * Stands in for the host program's JFrameUtils: finds the program's window, the first JFrame that
 * is showing.
 */
package com.ur.swing;

import com.ur.util.Optional;

import java.awt.Frame;

import javax.swing.JFrame;

public class JFrameUtils {

    public static Optional<JFrame> getParentFrame() {
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof JFrame && frame.isShowing()) {
                return Optional.of((JFrame) frame);
            }
        }
        return Optional.empty();
    }
}
