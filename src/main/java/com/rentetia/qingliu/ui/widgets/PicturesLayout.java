/*
 * Shows a grid of thumbnail images and opens a full-size preview when one is tapped. setPictures
 * inflates one item per thumbnail URL, loads it with GlideHelper and tags it with its index, which
 * onClick uses as the start position in previewUrls. onMeasure sizes a lone child as a square
 * capped at 200dp and several children as equal squares spread over the column count. onLayout
 * places them left to right, wrapping when a row is full.
 */
package com.rentetia.qingliu.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rentetia.qingliu.core.glide.GlideHelper;
import com.rentetia.qingliu.ui.R;
import com.rentetia.qingliu.ui.widgets.preview.PicturePreviewActivity;

/**
 * 九宫格图片
 */
public class PicturesLayout extends ViewGroup implements View.OnClickListener {

	private String[] previewUrls; //预览大图
	private String[] pictureUrls; //小图
	private float horizontalSpacing;//水平间距
	private float verticalSpacing; //垂直间距
	private int column; //列数
	private int maxPictureSize; //单张图最大尺寸


	public PicturesLayout(Context context) {
		this(context, null);
	}

	public PicturesLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PicturesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttributes(attrs, defStyleAttr);
	}

	/**
	 * A cap of 0 means no limit; otherwise the smaller value wins, e.g. cap 300 and computed 326
	 * gives 300.
	 */
	private int limitToMaxSize(int sizeCalc) {
		if (maxPictureSize == 0) {
			return sizeCalc;
		}
		return Math.min(maxPictureSize, sizeCalc);
	}

	private void readAttributes(AttributeSet attrs, int defStyleAttr) {

		Context context = getContext();
		// Default spacing is 4dp in pixels, truncated to a whole number, e.g. 4 x 2.75 = 11.
		float defSpacing = (int) (4 * getResources().getDisplayMetrics().density);
		float verticalSpacing = defSpacing;
		float horizonSpacing = defSpacing;
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PicturesLayout, defStyleAttr, 0);
			verticalSpacing = typedArray.getDimensionPixelOffset(R.styleable.PicturesLayout_verticalSpace, (int) defSpacing);
			horizonSpacing = typedArray.getDimensionPixelOffset(R.styleable.PicturesLayout_horizontalSpace, (int) defSpacing);
			int column = typedArray.getInt(R.styleable.PicturesLayout_column, 3);
			setColumn(column);
			int maxSize = typedArray.getDimensionPixelOffset(R.styleable.PicturesLayout_maxPictureSize, 0);
			setMaxPictureSize(maxSize);
			typedArray.recycle();

		}

		setVerticalSpacing(verticalSpacing);
		setHorizontalSpacing(horizonSpacing);
	}

	/**
	 * Clearing pictureUrls means a later setPictures call with the same array rebuilds instead of
	 * returning early.
	 */
	public void clearPictures() {
		removeAllViews();
		this.pictureUrls = null;
	}


	/**
	 * set pictures each item of picture should be url or path.
	 */
	public void setPictures(String[] pictureUrls, String[] previewUrls) {
		// The check compares array identity, not contents, so passing the same array again, even
		// after changing its elements, does nothing.
		if (this.pictureUrls == pictureUrls) {
			return;
		}
		clearPictures();
		this.pictureUrls = pictureUrls;
		this.previewUrls = previewUrls;
		if (this.pictureUrls == null || this.pictureUrls.length <= 0) {
			setVisibility(GONE);
			return;
		}

		Context context = getContext();
		LayoutInflater inflater = LayoutInflater.from(context);
		for (int i = 0; i < pictureUrls.length; i++) {

			String url = pictureUrls[i];
			View item = inflater.inflate(R.layout.item_picture_layout, this, false);
			item.setTag(i);
			item.setOnClickListener(this);
			addView(item);
			ImageView iv = item.findViewById(R.id.iv_picture);

			GlideHelper.with(getContext()).load(url).into(iv);
		}

		// Moving from GONE to VISIBLE triggers a layout by itself, so requestLayout is needed only
		// when the view is already visible.
		if (getVisibility() == VISIBLE) {
			requestLayout();
		} else {
			setVisibility(VISIBLE);
		}
	}


	public void setColumn(int column) {
		if (column < 1) {
			column = 1;
		}

		if (column > 20) {
			column = 20;
		}

		this.column = column;
	}

	public void setHorizontalSpacing(float horizontalSpacing) {
		this.horizontalSpacing = horizontalSpacing;
	}

	public void setMaxPictureSize(int maxPictureSize) {
		if (maxPictureSize < 0) {
			maxPictureSize = 0;
		}
		this.maxPictureSize = maxPictureSize;
	}

	public void setVerticalSpacing(float verticalSpacing) {
		this.verticalSpacing = verticalSpacing;
	}

	@Override
	public void onClick(View v) {
		if (previewUrls == null || previewUrls.length <= 0) {
			return;
		}
		Object tag = v.getTag();
		if (tag != null && tag instanceof Integer) {
			int index = (int) tag;
			// The tapped index is clamped into previewUrls, e.g. with 9 thumbnails and 4 previews,
			// tapping the seventh opens preview index 3.
			if (index < 0) {
				index = 0;
			}
			if (index >= previewUrls.length) {
				index = previewUrls.length - 1;
			}
			PicturePreviewActivity.start(getContext(), previewUrls, index);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childCount = getChildCount();
		float actualCount = childCount;

		if (actualCount <= 0) {
			return;
		}

		int paddingLeft = getPaddingLeft();
		int paddingTop = getPaddingTop();
		if (actualCount == 1) {
			View childAt = getChildAt(0);
			int w = childAt.getMeasuredWidth();
			int h = childAt.getMeasuredHeight();
			childAt.layout(paddingLeft, paddingTop, paddingLeft + w, paddingTop + h);
		} else {
			int localRight = r - l;
			int paddingRight = getPaddingRight();
			int x = paddingLeft;
			int y = paddingTop;
			int lineHeight = 0;
			for (int i = 0; i < childCount; i++) {
				View childAt = getChildAt(i);
				if (childAt.getVisibility() == GONE) {
					continue;
				}
				int w = childAt.getMeasuredWidth();
				int h = childAt.getMeasuredHeight();

				// The row height is tracked as the tallest child so far. A child wraps when it
				// would pass the right padding, e.g. width 1000, no padding, items 326 and spacing
				// 11: x goes 0, 337, 674, and the fourth child at 1011 moves to a new row below
				// the tallest one plus the vertical spacing.
				lineHeight = Math.max(h, lineHeight);
				if (x + w + paddingRight > localRight) {
					x = paddingLeft;
					y += lineHeight + verticalSpacing;
					lineHeight = h;
				}

				childAt.layout(x, y, x + w, y + h);
				x += w + horizontalSpacing;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int paddingLeft = getPaddingLeft();
		int paddingTop = getPaddingTop();
		int paddingRight = getPaddingRight();
		int paddingBottom = getPaddingBottom();

		// The desired width is just the horizontal padding, so an EXACTLY spec yields its size,
		// AT_MOST the smaller of spec and padding, and UNSPECIFIED the padding.
		int w = resolveSize(paddingLeft + paddingRight, widthMeasureSpec);
		int h = paddingTop + paddingBottom;
		int childCount = getChildCount();
		if (childCount == 0) {
			//没有子元素时只计算内边距
		} else if (childCount == 1) {
			//只有一个元素，则量一行
			if (pictureUrls[0] != null) {
				float density = getResources().getDisplayMetrics().density;
				float maxMeasuredSize = 200 * density;
				int width = w - paddingLeft - paddingRight;
				float maxWidth = Math.min(width, maxMeasuredSize);
				int bitmapWidth = 400;
				int bitmapHeight = 400;
				// With the fixed 400x400 size the ratio is 1. Since maxWidth never exceeds
				// maxMeasuredSize, ratio is at least 1 for a positive width, so the else branch
				// runs: density 3 with 1000px of content gives a 600px square.
				float bitmapRatio = bitmapWidth / bitmapHeight;
				float ratio = maxMeasuredSize / maxWidth;
				int itemHeight;
				int itemWidth;
				if (bitmapRatio > ratio) {
					itemHeight = (int) (maxMeasuredSize / bitmapRatio);
					itemWidth = (int) maxMeasuredSize;
				} else {
					itemHeight = (int) maxWidth;
					itemWidth = (int) (bitmapRatio * maxWidth);
				}
				int minWidth = (int) (34 * density);
				if (itemHeight < minWidth) {
					itemHeight = minWidth;
				}
				if (itemWidth < minWidth) {
					itemWidth = minWidth;
				}

				View childAt = getChildAt(0);
				if (childAt != null) {
					childAt.measure(MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY));
					h += itemWidth;
				}
			}
		} else {
			float viewSceneWidth = w - paddingRight - paddingLeft;
			// Each cell width is the content width minus the gaps between columns, divided by the
			// column count, e.g. (1000 - 2 x 11) / 3 = 326.
			int itemWidth = (int) ((viewSceneWidth - horizontalSpacing * (column - 1)) / column);
			itemWidth = limitToMaxSize(itemWidth);
			for (int i = 0; i < childCount; i++) {
				View child = getChildAt(i);
				child.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY));
			}

			// Adding 0.9 before truncating rounds partial rows up, e.g. 4 items in 3 columns: 1.33
			// + 0.9 gives 2 rows; 3 items: 1.9 gives 1 row.
			int row = (int) (childCount / (float) column + 0.9);
			// Rows plus the gaps between them, e.g. 2 x 326 + 11 = 663.
			int measuredHeight = (int) (itemWidth * row + verticalSpacing * (row - 1));
			h += measuredHeight;
		}
		setMeasuredDimension(w, resolveSize(h, heightMeasureSpec));
	}
}
