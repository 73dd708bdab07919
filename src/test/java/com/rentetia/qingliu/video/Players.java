package com.rentetia.qingliu.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.rentetia.qingliu.R;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.ui.MainActivity;
import com.rentetia.qingliu.ui.service.UploadService;
import com.rentetia.qingliu.video.mvp.ui.activity.VideoDetailActivity;
import com.rentetia.qingliu.video.mvp.ui.activity.VideoStudioActivity;
import com.rentetia.qingliu.video.mvp.ui.fragment.VideoFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The way into the video screens (the app's main screen, then its video tab) and what the device
 * does around them: shows the player's surface, runs the uploads the app started.
 */
final class Players {
    private Players() {
    }

    /** Starts the main screen, taps the video tab and waits until the tab shows video/index. */
    static VideoFragment openVideoTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_bar)).selectTab(1);
        Screens.idle();
        VideoFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tab = f instanceof VideoFragment ? (VideoFragment) f : tab;
        }
        TextView live = tab.getView().findViewById(R.id.tv_live_title);
        Screens.await("video index", () -> live.getText().length() > 0);
        return tab;
    }

    /** From the video tab's studio list, opens the video in this row and waits for its intro. */
    static VideoDetailActivity openStudioVideo(int row) {
        tap(openVideoTab(), R.id.tv_more_theatre);
        RecyclerView list = Screens.next(VideoStudioActivity.class).findViewById(R.id.recycler_view);
        Screens.await("studio", () -> list.getAdapter().getItemCount() > row);
        Screens.row(list, row, View.NO_ID).performClick();
        VideoDetailActivity detail = Screens.next(VideoDetailActivity.class);
        TextView title = detail.findViewById(R.id.tv_title);
        Screens.await("intro", () -> title.getText().length() > 0);
        return detail;
    }

    /** Taps the view with this id on the tab. */
    static void tap(VideoFragment tab, int id) {
        Screens.click(tab.getView().findViewById(id));
    }

    /** The display gives every surface under root its surface, as a device does for a shown player. */
    static void showSurfaces(View root) {
        if (root instanceof SurfaceView) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) root).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
                callback.surfaceCreated(holder);
            }
            holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 1080, 608);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                showSurfaces(((ViewGroup) root).getChildAt(i));
            }
        }
    }

    /** Runs the upload services the app started, as the system would. */
    static void runUploads() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            assertEquals(UploadService.class.getName(), intent.getComponent().getClassName());
            Robolectric.buildService(UploadService.class, intent).create().startCommand(0, 1);
        }
    }
}
