/*
 * Computes the size a video view should measure to, from the parent's MeasureSpecs and the stored
 * video size, sample aspect ratio, rotation and display mode. Owners push state through the
 * setters, call measure from onMeasure, then read getMeasuredWidth and getMeasuredHeight, so the
 * getters return whatever the last measure call produced. Fitting happens only when both specs are
 * AT_MOST and a video size is known; otherwise the default sizes stand.
 */
package com.rentetia.qingliu.ui.video.media;

import android.view.View;

import java.lang.ref.WeakReference;

public final class AspectRatioHelper {

    private WeakReference<View> viewRef;

    private int measuredWidth;
    private int measuredHeight;
    // 1 and 4 fit the parent (4 at a fixed 16:9), 2 keeps the measure specs, 3 fills the parent, other values wrap the video
    private int aspectMode = 4;

    private int videoWidth, videoHeight;
    /**
     * Sample (pixel) aspect ratio; it scales the display ratio only when both parts are positive.
     */
    private int sarNum, sarDen;
    private int rotation;

    AspectRatioHelper(View view) {
        viewRef = new WeakReference<>(view);
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public void setAspectMode(int mode) {
        this.aspectMode = mode;
    }

    public void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    public void setSampleAspectRatio(int num, int den) {
        this.sarNum = num;
        this.sarDen = den;
    }

    /**
     * A quarter-turn rotation swaps the specs so the fit is worked out in the video's own
     * orientation.
     */
    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        if (rotation == 90 || rotation == 270) {
            int temp = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = temp;
        }

        // Defaults: the video size under an UNSPECIFIED spec, otherwise the spec size; these are
        // kept whenever no fitting below applies.
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);

        if (aspectMode == 2) {
            width = widthMeasureSpec;
            height = heightMeasureSpec;
        } else if (videoWidth > 0 && videoHeight > 0) {
            int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);

            // Fitting only runs when the parent gives upper bounds on both axes; EXACTLY or
            // UNSPECIFIED specs leave the defaults above.
            if (widthSpecMode == View.MeasureSpec.AT_MOST && heightSpecMode == View.MeasureSpec.AT_MOST) {
                float specAspectRatio = (float) widthSpecSize / (float) heightSpecSize;
                float displayAspectRatio;

                if (aspectMode != 4) {
                    displayAspectRatio = (float) videoWidth / (float) videoHeight;
                    // Example: a 720x576 video with sample ratio 16:15 gives 1.25 * 16 / 15, about
                    // 1.33.
                    if (sarNum > 0 && sarDen > 0)
                        displayAspectRatio = displayAspectRatio * sarNum / sarDen;
                } else if (rotation != 90 && rotation != 270) {
                    displayAspectRatio = 16.0f / 9.0f;
                } else {
                    displayAspectRatio = 9.0f / 16.0f;
                }
                // Example: a parent of at most 1080x1920 and a 1920x1080 video give 1.78 against
                // 0.56, so shouldBeWider is true.
                boolean shouldBeWider = displayAspectRatio > specAspectRatio;

                switch (aspectMode) {
                    case 1:
                    case 4:
                        // Fit inside: the axis that would overflow is pinned to the spec, so the
                        // example above gives width 1080 and height 607.
                        if (shouldBeWider) {
                            // too wide, fix width
                            width = widthSpecSize;
                            height = (int) (width / displayAspectRatio);
                        } else {
                            // too high, fix height
                            height = heightSpecSize;
                            width = (int) (height * displayAspectRatio);
                        }
                        break;
                    case 3:
                        // Fill: the opposite axis is pinned and the other overflows the spec; the
                        // example above gives height 1920 and width 3413.
                        if (shouldBeWider) {
                            // not high enough, fix height
                            height = heightSpecSize;
                            width = (int) (height * displayAspectRatio);
                        } else {
                            // not wide enough, fix width
                            width = widthSpecSize;
                            height = (int) (width / displayAspectRatio);
                        }
                        break;
                    default:
                        // Like fit, but never larger than the video's own pixels on the pinned
                        // axis; the example gives min(1920, 1080) = 1080 by 607.
                        if (shouldBeWider) {
                            // too wide, fix width
                            width = Math.min(videoWidth, widthSpecSize);
                            height = (int) (width / displayAspectRatio);
                        } else {
                            // too high, fix height
                            height = Math.min(videoHeight, heightSpecSize);
                            width = (int) (height * displayAspectRatio);
                        }
                        break;
                }
            }
        }

        this.measuredWidth = width;
        this.measuredHeight = height;
    }

}
