/*
 * Concrete player that supplies VideoControllerView with its layout and the icon resources for the
 * normal and fullscreen states, adding no behavior beyond these three resource ids.
 */
package com.rentetia.qingliu.ui.video.player;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.rentetia.qingliu.ui.R;

/**
 * 视频播放器
 */
public class QLSimpleVideoPlayer extends VideoControllerView {


    public QLSimpleVideoPlayer(@NonNull Context context) {
        this(context, null);
    }

    public QLSimpleVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QLSimpleVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Icon resource for the normal, non-fullscreen state; getFullResId supplies the fullscreen
     * one.
     */
    @Override
    protected int getNormalResId() {
        return R.mipmap.icon_video_enlarge;
    }

    @Override
    protected int getFullResId() {
        return R.mipmap.icon_video_enarrow;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.widget_simple_video_player;
    }
}
