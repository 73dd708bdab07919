/*
 * A text view that replaces its typeface with a font bundled in the app's assets as soon as it is
 * constructed.
 */
package com.rentetia.qingliu.challenge.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class BoldTextView extends AppCompatTextView{

    public BoldTextView(Context context) {
        // Every constructor chains into the three-argument one, so the font is applied whether the
        // view is built in code or inflated from XML.
        this(context, null);
    }

    public BoldTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    //连接assets中的字体
    private void applyFont(Context context){
        // A new Typeface is loaded from assets on each construction.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/index_font.ttf");
        setTypeface(typeface);
    }
}
