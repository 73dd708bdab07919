/*
 * A SurfaceView implementation of RenderView that sizes itself through AspectRatioHelper and
 * relays SurfaceHolder lifecycle events to RenderCallbacks. The size, sample ratio and mode
 * setters store values in the helper and request layout, so onMeasure picks them up. The inner
 * SurfaceHolderCallback caches the latest surface, format and size, and replays them to any
 * callback registered after the surface already exists. Each event hands callbacks a fresh
 * SurfaceRenderHolder wrapping the current SurfaceHolder.
 */
package com.rentetia.qingliu.ui.video.media;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.netease.neliveplayer.sdk.NELivePlayer;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SurfaceRenderView extends SurfaceView implements RenderView {

    private AspectRatioHelper helper;
    private SurfaceHolderCallback holderCallback;

    public SurfaceRenderView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        helper = new AspectRatioHelper(this);
        holderCallback = new SurfaceHolderCallback(this);
        // Registered once at construction; every surface event reaches the render callbacks
        // through this object.
        getHolder().addCallback(holderCallback);
    }

    @Override
    public void setVideoSize(int width, int height) {
        // Non-positive sizes are ignored; a valid size also fixes the surface buffer to the
        // video's pixel size, while the view's on-screen size comes from onMeasure.
        if (width > 0 && height > 0) {
            helper.setVideoSize(width, height);
            getHolder().setFixedSize(width, height);
            requestLayout();
        }
    }

    @Override
    public void addRenderCallback(@NonNull RenderCallback callback) {
        holderCallback.registerCallback(callback);
    }

    @Override
    public boolean isRenderReady() {
        return false;
    }

    @Override
    public void setVideoSampleAspectRatio(int num, int den) {
        if (num > 0 && den > 0) {
            helper.setSampleAspectRatio(num, den);
            requestLayout();
        }
    }

    @Override
    public void removeRenderCallback(@NonNull RenderCallback callback) {
        holderCallback.unregisterCallback(callback);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured size comes entirely from the helper, so mode, rotation and video size
        // decide it instead of the default SurfaceView measure.
        helper.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(helper.getMeasuredWidth(), helper.getMeasuredHeight());
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        helper.setAspectMode(aspectRatio);
        requestLayout();
    }

    /**
     * Pairs this view with one SurfaceHolder; it keeps no state beyond the two references.
     */
    private static final class SurfaceRenderHolder implements RenderHolder {

        private SurfaceRenderView renderView;
        private SurfaceHolder surfaceHolder;

        SurfaceRenderHolder(@NonNull SurfaceRenderView renderView, @Nullable SurfaceHolder surfaceHolder) {
            this.renderView = renderView;
            this.surfaceHolder = surfaceHolder;
        }

        @NonNull
        @Override
        public RenderView getRenderView() {
            return renderView;
        }

        @Override
        public void bindPlayer(NELivePlayer ijkMediaPlayer) {
            // A null player is skipped; a holder built after surface destruction wraps null, so
            // binding it passes null to setDisplay.
            if (ijkMediaPlayer != null)
                ijkMediaPlayer.setDisplay(surfaceHolder);
        }
    }

    private static final class SurfaceHolderCallback implements SurfaceHolder.Callback {

        private SurfaceHolder holder;
        private boolean ready;
        private int format;
        private int width;
        private int height;

        /**
         * Keyed by the callback itself, so registering the same callback twice keeps one entry;
         * the concurrent map lets callbacks be added or removed while an event loop iterates.
         */
        private Map<RenderCallback, Object> callbacks = new ConcurrentHashMap<>();

        private WeakReference<SurfaceRenderView> viewRef;

        SurfaceHolderCallback(@NonNull SurfaceRenderView renderView) {
            viewRef = new WeakReference<>(renderView);
        }

        /**
         * Replays current state so a late registrant catches up: onSurfaceCreated if a surface
         * exists, then onSurfaceChanged if a size has been reported since.
         */
        void registerCallback(@NonNull RenderCallback callback) {
            callbacks.put(callback, callback);
            SurfaceRenderHolder surfaceHolder = null;
            if (holder != null) {
                surfaceHolder = new SurfaceRenderHolder(viewRef.get(), holder);
                callback.onSurfaceCreated(surfaceHolder, width, height);
            }
            if (ready) {
                if (surfaceHolder == null) surfaceHolder = new SurfaceRenderHolder(viewRef.get(), holder);
                callback.onSurfaceChanged(surfaceHolder, format, width, height);
            }
        }

        void unregisterCallback(@NonNull RenderCallback callback) {
            callbacks.remove(callback);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Cached so registerCallback can replay this format and size to callbacks added later.
            this.holder = holder;
            this.ready = true;
            this.format = format;
            this.width = width;
            this.height = height;

            SurfaceRenderHolder surfaceHolder = new SurfaceRenderHolder(viewRef.get(), this.holder);
            for (RenderCallback renderCallback : callbacks.keySet())
                renderCallback.onSurfaceChanged(surfaceHolder, format, width, height);
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            this.holder = holder;
            // A new surface has no size yet, so ready and the cached size are cleared until
            // surfaceChanged arrives.
            this.ready = false;
            this.format = 0;
            this.width = 0;
            this.height = 0;

            SurfaceRenderHolder surfaceHolder = new SurfaceRenderHolder(viewRef.get(), this.holder);
            for (RenderCallback renderCallback : callbacks.keySet())
                renderCallback.onSurfaceCreated(surfaceHolder, 0, 0);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Clearing holder stops registerCallback from replaying a destroyed surface.
            this.holder = null;
            this.ready = false;
            this.format = 0;
            this.width = 0;
            this.height = 0;

            SurfaceRenderHolder surfaceHolder = new SurfaceRenderHolder(viewRef.get(), this.holder);
            for (RenderCallback renderCallback : callbacks.keySet())
                renderCallback.onSurfaceDestroyed(surfaceHolder);
        }
    }
}
