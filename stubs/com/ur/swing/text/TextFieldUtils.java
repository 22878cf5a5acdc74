/*
 * Stands in for the host program's TextFieldUtils: binds a text picker to a component, so that a
 * click on it lets the user edit a holder's text in an input dialog.
 */
package com.ur.swing.text;

import com.ur.swing.CompletedListener;
import com.ur.swing.JFrameUtils;
import com.ur.swing.validation.ValidationStrategy;
import com.ur.util.Optional;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class TextFieldUtils {

    /**
     * A button or menu item picks when it is pressed, any other component when it is clicked.
     */
    public static void bindTextPicker(JComponent component, TextHolder holder, CompletedListener listener,
                                      ValidationStrategy validator) {
        TextPicker picker = new TextPicker(holder, listener, validator);
        if (component instanceof AbstractButton) {
            ((AbstractButton) component).addActionListener(picker);
        } else {
            component.addMouseListener(picker);
        }
    }

    /**
     * Shows an input dialog pre-filled with the holder's text and passes the answer to pick.
     */
    public static class TextPicker extends MouseAdapter implements ActionListener {

        private final TextHolder holder;
        private final CompletedListener listener;
        private final ValidationStrategy validator;

        public TextPicker(TextHolder holder, CompletedListener listener, ValidationStrategy validator) {
            this.holder = holder;
            this.listener = listener;
            this.validator = validator;
        }

        @Override
        public void mouseClicked(MouseEvent e) {
            if (e.getComponent().isEnabled()) {
                ask();
            }
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            ask();
        }

        private void ask() {
            Optional<JFrame> frame = JFrameUtils.getParentFrame();
            pick(JOptionPane.showInputDialog(frame.isPresent() ? frame.get() : null, null, holder.getText()));
        }

        /**
         * null (cancelled) calls requestCancel(); a text the validator refuses does nothing; any
         * other text is set on the holder, then requestApply() is called.
         */
        public void pick(String text) {
            if (text == null) {
                listener.requestCancel();
            } else if (validator.isValid(text)) {
                holder.setText(text);
                listener.requestApply();
            }
        }
    }
}
