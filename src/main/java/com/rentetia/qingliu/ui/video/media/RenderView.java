/*
 * Contract between a view that shows video and the code that drives it: the view takes size,
 * sample ratio and mode hints and reports surface lifecycle to registered RenderCallbacks, each
 * event carrying a RenderHolder whose bindPlayer attaches a NELivePlayer to that surface.
 */
package com.rentetia.qingliu.ui.video.media;

import android.support.annotation.NonNull;
import android.view.View;

import com.netease.neliveplayer.sdk.NELivePlayer;

public interface RenderView {

    View getView();

    boolean isRenderReady();

    void setVideoSize(int width, int height);

    void setVideoSampleAspectRatio(int num, int den);

    void setAspectRatio(int aspectRatio);

    void addRenderCallback(@NonNull RenderCallback callback);

    void removeRenderCallback(@NonNull RenderCallback callback);

    interface RenderHolder {

        @NonNull
        RenderView getRenderView();

        void bindPlayer(NELivePlayer datasource);
    }

    interface RenderCallback {

        void onSurfaceCreated(@NonNull RenderHolder holder, int width, int height);

        void onSurfaceChanged(@NonNull RenderHolder holder, int format, int width, int height);

        void onSurfaceDestroyed(@NonNull RenderHolder holder);
    }

}
