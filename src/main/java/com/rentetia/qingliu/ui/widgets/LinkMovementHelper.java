/*
 * Hands out one LinkMovementMethod instance, created on the first getInstance call and reused
 * afterwards.
 */
package com.rentetia.qingliu.ui.widgets;

import android.text.method.LinkMovementMethod;

/**
 * TextView 中可点击文字（ClickableSpan）的点击处理，全局共用一个
 */
public class LinkMovementHelper extends LinkMovementMethod {
    private static LinkMovementHelper instance;

    public static LinkMovementHelper getInstance() {
        // Only the first call creates it; every later call returns the same object.
        if (instance == null) {
            instance = new LinkMovementHelper();
        }
        return instance;
    }
}
