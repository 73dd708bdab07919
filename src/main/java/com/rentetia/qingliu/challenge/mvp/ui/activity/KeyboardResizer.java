/*
 * Shrinks an activity's content view to the visible part of the window when the soft keyboard
 * covers more than a quarter of the root view, and restores full height otherwise. attach hooks a
 * global-layout listener on the content's first child. On each layout pass the visible frame is
 * measured, and only a change in it rewrites that child's height and requests a new layout.
 */
package com.rentetia.qingliu.challenge.mvp.ui.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * title:解决键盘顶起布局的bug
 */
public class KeyboardResizer {
    private View contentView;
    /**
     * Last visible height handled; it starts at 0, so the first layout pass always runs the
     * adjustment.
     */
    private int  visibleHeight;
    private FrameLayout.LayoutParams contentParams;

    private KeyboardResizer(Activity activity) {
        FrameLayout content = (FrameLayout)activity.findViewById(android.R.id.content);
        // Requires that the content frame already has a child, so attach must come after the
        // layout is set.
        contentView = content.getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustContentHeight();
            }
        });

        // These params are changed in place by adjustContentHeight.
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * Example: root 1920 and visible 1100 give a gap of 820, which is more than 480, so the height
     * becomes 1100; visible 1800 gives a gap of 120 and the height 1920.
     */
    private void adjustContentHeight() {
        int currentHeight = getVisibleHeight();
        if (currentHeight != visibleHeight) {
            int rootViewHeight = contentView.getRootView().getHeight();
            int gap = rootViewHeight - currentHeight;
            // 被遮挡超过四分之一时视为键盘弹出
            if (gap > rootViewHeight / 4) {
                contentParams.height = rootViewHeight - gap;
            } else {
                contentParams.height = rootViewHeight;
            }
            // Without this the new height in contentParams is not applied.
            contentView.requestLayout();
            visibleHeight = currentHeight;
        }
    }

    public static void attach(Activity activity) {
        new KeyboardResizer(activity);
    }

    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }
}
