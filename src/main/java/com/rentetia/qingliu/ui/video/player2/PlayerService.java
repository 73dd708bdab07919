/*
 * Started service that holds one NELivePlayer in a static field so a player can outlive the view
 * that created it; views hand a player over with setPlayer and take it back with getPlayer.
 */
package com.rentetia.qingliu.ui.video.player2;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.netease.neliveplayer.sdk.NELivePlayer;

public class PlayerService extends Service {

    private static NELivePlayer player;

    public PlayerService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, PlayerService.class);
    }

    public static NELivePlayer getPlayer() {
        return player;
    }

    public static void setPlayer(NELivePlayer livePlayer) {
        // Storing a different player stops the old one if it is playing and releases it; storing
        // the same player changes nothing, and passing null releases the current one.
        if (player != null && player != livePlayer) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }

        player = livePlayer;
    }

    public static void start(Context context) {
        context.startService(createIntent(context));
    }

}
