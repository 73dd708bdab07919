/*
 * Keeps a button enabled and selected only while every watched text field is non-empty. A single
 * shared instance is created lazily through a holder class. watchInputs attaches one listener per
 * field, and each listener rechecks all the fields whenever any of them changes. The button's
 * state is only updated on a text change, not when watching starts.
 */
package com.rentetia.qingliu.core.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * Button状态统一处理
 * <p/>
 */
public class ButtonEnabler {

    /**
     * The holder class is initialised only on the first getInstance call, which gives lazy,
     * thread-safe creation through class loading.
     */
    private static final class SingletonHolder {
        private static final ButtonEnabler INSTANCE = new ButtonEnabler();
    }

    /**
     * 获取单例
     */
    public static ButtonEnabler getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 监听输入框
     */
    public void watchInputs(final Button button, final EditText... inputs) {
        // With no inputs, nothing is registered and the button is never touched.
        for (EditText input : inputs) {
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Turns the button on first, then switches it off below as soon as one field
                    // is found empty. For example, with two fields where one is empty, the button
                    // ends up disabled.
                    button.setEnabled(true);
                    button.setSelected(true);

                    // Scans the whole captured array, not just the field that changed.
                    for (EditText input : inputs) {
                        if (input.length() == 0) {
                            button.setEnabled(false);
                            button.setSelected(false);
                            break;
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }
}
