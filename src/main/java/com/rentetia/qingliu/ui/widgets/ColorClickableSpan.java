/*
 * Clickable text span that paints its text in one fixed color with no underline; subclasses still
 * supply onClick.
 */
package com.rentetia.qingliu.ui.widgets;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 指定颜色、不带下划线的可点击文字
 */
public abstract class ColorClickableSpan extends ClickableSpan {
    private final int color;

    public ColorClickableSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
