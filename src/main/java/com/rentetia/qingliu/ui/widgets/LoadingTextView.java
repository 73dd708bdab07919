/*
 * Text view that shows an animated ellipsis, cycling through one, two and three dots every 400 ms
 * while attached to a window. A handler posts each next step to itself, starting on attach and
 * dropping all pending messages on detach.
 */
package com.rentetia.qingliu.ui.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 加载中的点
 */
public class LoadingTextView extends AppCompatTextView {

	private int dotCount = 1;

	private DotsHandler mHandler;

	public LoadingTextView(Context context) {
		this(context, null);
	}

	public LoadingTextView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoadingTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		mHandler = new DotsHandler();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		mHandler.sendEmptyMessage(0);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Clearing the queue ends the self-rescheduling loop; attaching again restarts it.
		mHandler.removeCallbacksAndMessages(null);
		super.onDetachedFromWindow();
	}

	class DotsHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int what = msg.what;
			// dotCount runs 1, 2, 3 and back to 1: 1 shows one dot, 2 shows two, and 3 (remainder
			// 0) shows three and resets.
			if (dotCount % 3 == 1) {
				setText(".");
				dotCount++;
			} else if (dotCount % 3 == 2) {
				setText("..");
				dotCount++;
			} else {
				setText("...");
				dotCount = 1;
			}
			sendEmptyMessageDelayed(what, 400);
		}
	}
}
