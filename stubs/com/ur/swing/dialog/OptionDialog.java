/*
 * Part of the host stand-ins for the dialog creators: shows a JOptionPane option dialog over the
 * program's window on the event thread, waiting for the answer when called from another thread.
 */
package com.ur.swing.dialog;

import com.ur.swing.JFrameUtils;
import com.ur.util.Optional;

import java.lang.reflect.InvocationTargetException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

final class OptionDialog {

    private OptionDialog() {
    }

    /**
     * Returns the index of the chosen option (0 for OK when options is null), or
     * JOptionPane.CLOSED_OPTION when the dialog was closed.
     */
    static int show(final String title, final String text, final int messageType, final Object[] options) {
        if (SwingUtilities.isEventDispatchThread()) {
            return showHere(title, text, messageType, options);
        }
        final int[] answer = new int[1];
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                @Override
                public void run() {
                    answer[0] = showHere(title, text, messageType, options);
                }
            });
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return JOptionPane.CLOSED_OPTION;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
        return answer[0];
    }

    /**
     * The texts as HTML (the callers escape what they put in), the second under the first where
     * it is not empty.
     */
    static String html(String text, String more) {
        if (more == null || more.isEmpty()) {
            return "<html>" + text + "</html>";
        }
        return "<html>" + text + "<br><br>" + more + "</html>";
    }

    private static int showHere(String title, String text, int messageType, Object[] options) {
        Optional<JFrame> frame = JFrameUtils.getParentFrame();
        return JOptionPane.showOptionDialog(frame.isPresent() ? frame.get() : null, text, title,
                JOptionPane.DEFAULT_OPTION, messageType, null, options, options == null ? null : options[0]);
    }
}
