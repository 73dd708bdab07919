/*
 * Adds nothing to the support EditText; the two constructors let it be created in code or inflated
 * from XML with attributes.
 */
package com.rentetia.qingliu.ui.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 输入框，图标由布局中的 drawable 属性给出
 */
public class IconEditText extends AppCompatEditText {

    public IconEditText(Context context) {
        super(context);
    }

    public IconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
