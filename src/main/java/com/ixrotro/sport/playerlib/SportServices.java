package com.ixrotro.sport.playerlib;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

/**
 * 运动的第二个播放器服务。SportPlayFragment starts it, then binds it and plays its tracks on the
 * MediaPlayer handed out by the binder. Each service instance holds one player: the fragment
 * releases it when a track ends and restarts the service for a new one.
 */
public class SportServices extends Service {

    private MediaPlayer mediaPlayer;
    private final MyBinder binder = new MyBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * The player is released here too; a player the fragment has already released is not
     * affected by a second release.
     */
    @Override
    public void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }

    public class MyBinder extends Binder {
        public MediaPlayer getPlayer() {
            return mediaPlayer;
        }
    }
}
