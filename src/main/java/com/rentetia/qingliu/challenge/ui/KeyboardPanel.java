/*
 * Attaches a number keyboard loaded from XML to a KeyboardView found inside a host view. Each
 * key's primary code is forwarded to a caller-supplied listener. Key previews are turned off, and
 * only key presses are passed on; every other keyboard event is ignored.
 */
package com.rentetia.qingliu.challenge.ui;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;

import com.rentetia.qingliu.challenge.R;

public class KeyboardPanel {
    private Keyboard keyboard;
    private KeyboardView keyboardView;
    private KeyPressListener listener;
    private Context context;

    public KeyboardPanel(View view, Context context, KeyPressListener listener) {
        this.context = context;
        this.listener = listener;
        // The Keyboard is built before the view lookup. If the host view has no keyboard_view,
        // findViewById returns null and the setKeyboard call throws. The empty catch swallows
        // that, leaving the panel with no wired view.
        keyboard = new Keyboard(context, R.xml.challenge_component_numbers);

        try{
            keyboardView = view.findViewById(R.id.keyboard_view);
            keyboardView.setKeyboard(keyboard);
            keyboardView.setPreviewEnabled(false);
            keyboardView.setOnKeyboardActionListener(keyListener);
        }catch (Exception e){

        }
    }

    /**
     * Field initialisers run before the constructor body, so this listener already exists when the
     * constructor registers it.
     */
    private KeyboardView.OnKeyboardActionListener keyListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int primaryCode) {

        }

        @Override
        public void onRelease(int primaryCode) {

        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // With a null listener, key presses are dropped without any error.
            if(listener != null)
                listener.onKeyPressed(primaryCode);
        }

        @Override
        public void onText(CharSequence text) {

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeUp() {

        }
    };

    /**
     * Receives the raw primaryCode as defined in the keyboard XML; callers interpret the codes
     * themselves.
     */
    public interface KeyPressListener {
        void onKeyPressed(int primaryCode);
    }
}
