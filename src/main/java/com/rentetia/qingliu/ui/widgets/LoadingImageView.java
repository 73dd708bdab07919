/*
 * Image view that spins itself with a rotation animation from creation until stopLoading clears
 * it.
 */
package com.rentetia.qingliu.ui.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.rentetia.qingliu.ui.R;

/**
 * 加载中
 */
public class LoadingImageView extends AppCompatImageView {

	public LoadingImageView(Context context) {
		this(context, null);
	}

	public LoadingImageView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoadingImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		startLoading();
	}

	public void startLoading() {
		// The animation is loaded fresh on each call, and startAnimation replaces any running one,
		// so calling this again restarts the spin.
		Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.challenge_component_rotate_anim);
		//匀速动画
		rotate.setInterpolator(new LinearInterpolator());
		startAnimation(rotate);
	}

	public void stopLoading() {
		// Removing the animation leaves the view drawn without rotation; startLoading can start it
		// again.
		clearAnimation();
	}
}
