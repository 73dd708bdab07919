/*
 * Stand-in for the NetEase live player (a native video renderer, not rebuilt here). init keeps the
 * SDK settings. A player decodes nothing: prepareAsync reports the source prepared on the main
 * thread, and the position runs on SystemClock while playing, at the playback speed, up to a
 * nominal length (without decoding there is no length to read from the media). There are no
 * frames, so the video size is 0x0.
 */
package com.netease.neliveplayer.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.IOException;

public abstract class NELivePlayer {
    /** The length every source reports once prepared: ten minutes. */
    public static final long NOMINAL_LENGTH_MS = 10 * 60 * 1000;
    private static NESDKConfig sdkConfig;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnPreparedListener preparedListener;
    private String source;
    private boolean prepared;
    private boolean autoplay;
    private boolean playing;
    private long position;
    private long startedAt;
    private float speed = 1;

    public interface OnDynamicLoadingListener {
        void onDynamicLoading(NEDynamicLoadingConfig.ArchitectureType type, boolean isCompleted);
    }

    public interface OnPreparedListener {
        void onPrepared(NELivePlayer player);
    }

    public interface OnCompletionListener {
        void onCompletion(NELivePlayer player);
    }

    public interface OnErrorListener {
        boolean onError(NELivePlayer player, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(NELivePlayer player, int what, int extra);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(NELivePlayer player, int percent);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(NELivePlayer player, int width, int height, int sarNum, int sarDen);
    }

    public static void init(Context context, NESDKConfig config) {
        sdkConfig = config;
    }

    public static NELivePlayer create() {
        return new NELivePlayer() {
        };
    }

    public void setBufferStrategy(int strategy) {
    }

    public void setShouldAutoplay(boolean autoplay) {
        this.autoplay = autoplay;
    }

    public void setHardwareDecoder(boolean hardware) {
    }

    public void setPlaybackTimeout(long seconds) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    public void setOnErrorListener(OnErrorListener listener) {
    }

    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    /** Takes any non-empty source. */
    public boolean setDataSource(String path) throws IOException {
        source = path;
        return path != null && !path.isEmpty();
    }

    public void prepareAsync() {
        main.post(() -> {
            if (source == null) {
                return;
            }
            prepared = true;
            if (preparedListener != null) {
                preparedListener.onPrepared(this);
            }
            if (autoplay) {
                start();
            }
        });
    }

    public void start() {
        if (prepared && !playing) {
            startedAt = SystemClock.elapsedRealtime();
            playing = true;
        }
    }

    public void pause() {
        position = getCurrentPosition();
        playing = false;
    }

    public void stop() {
        pause();
    }

    public void reset() {
        pause();
        source = null;
        prepared = false;
        position = 0;
    }

    public void release() {
        reset();
        preparedListener = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long ms) {
        position = Math.max(0, Math.min(ms, getDuration()));
        startedAt = SystemClock.elapsedRealtime();
    }

    public long getDuration() {
        return prepared ? NOMINAL_LENGTH_MS : 0;
    }

    public long getCurrentPosition() {
        long played = playing ? (long) ((SystemClock.elapsedRealtime() - startedAt) * speed) : 0;
        return Math.min(position + played, getDuration());
    }

    public void setPlaybackSpeed(float speed) {
        position = getCurrentPosition();
        startedAt = SystemClock.elapsedRealtime();
        this.speed = speed;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    /** Another definition of the same source: the clock goes on, and the switch is reported done. */
    public void switchDefinition(NEDefinitionData.DefinitionType type, NECallback<Void> callback) {
        main.post(() -> callback.onSuccess(null));
    }
}
