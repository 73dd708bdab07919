/*
 * Frame layout that measures itself as a square by passing one axis's measure spec for both axes.
 * The type attribute, default 3, picks the axis: 1 always uses width, 2 always uses height, and
 * any other value chooses between them by size.
 */
package com.rentetia.qingliu.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.rentetia.qingliu.ui.R;

public class SquareLayout extends FrameLayout {

	public SquareLayout(@NonNull Context context) {
		this(context, null);
	}

	public SquareLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private int type;

	public SquareLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttributes(context, attrs, defStyleAttr);
	}

	private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SquareLayout, defStyleAttr, 0);
		int type = attributes.getInt(R.styleable.SquareLayout_type, 3);
		this.type = type;
		attributes.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		if (type == 1) {
			super.onMeasure(widthMeasureSpec, widthMeasureSpec);
		} else if (type == 2) {
			super.onMeasure(heightMeasureSpec, heightMeasureSpec);
		} else {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			int height = MeasureSpec.getSize(heightMeasureSpec);

			// A zero size on one axis falls back to the other, e.g. width 500 and height 0 give a
			// 500 square.
			if (height == 0) {
				super.onMeasure(widthMeasureSpec, widthMeasureSpec);
				return;
			}
			if (width == 0) {
				super.onMeasure(heightMeasureSpec, heightMeasureSpec);
				return;
			}

			// Otherwise the smaller side wins, e.g. 1080 wide by 600 high measures as 600 by 600,
			// keeping that spec's mode.
			if (width > height) {
				super.onMeasure(heightMeasureSpec, heightMeasureSpec);
			} else {
				super.onMeasure(widthMeasureSpec, widthMeasureSpec);
			}
		}
	}
}
