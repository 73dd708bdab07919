/*
 * Stand-in for PhotoView 2.x's PhotoView (not served by Maven Central): the app only finds it in a
 * layout and sets its bitmap and visibility, so it is a plain image view here (no pinch zoom).
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
