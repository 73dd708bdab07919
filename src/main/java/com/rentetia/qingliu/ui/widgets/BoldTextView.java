/*
 * Text view that replaces its typeface with a font loaded from the app's assets as soon as any
 * constructor runs.
 */
package com.rentetia.qingliu.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class BoldTextView extends AppCompatTextView {

	public BoldTextView(Context context) {
		this(context, null);
	}

	public BoldTextView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		applyBoldFont(context);
	}

	private void applyBoldFont(Context context) {
		// The font is loaded from assets for every instance, and Typeface.createFromAsset throws
		// if the asset file is missing.
		Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/index_font.ttf");
		setTypeface(face);
	}
}
