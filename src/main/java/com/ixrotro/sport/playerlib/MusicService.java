/*
 * Hosts the media session and playback as a MediaBrowserServiceCompat. onCreate wires a
 * MediaSessionCompat to a PlaybackManager over LocalPlayback and creates the
 * MusicNotificationManager. The PlaybackManager then reports back through the
 * PlaybackServiceCallback methods, which start or stop the notification, push new states into the
 * session and run a once-a-second progress event while playing. A DelayedStopHandler stops the
 * service when it finds nothing playing, and onStartCommand and onPlaybackStop arm it.
 */
package com.ixrotro.sport.playerlib;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.media.session.MediaButtonReceiver;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.ixrotro.sport.playerlib.playback.LocalPlayback;
import com.ixrotro.sport.playerlib.playback.PlaybackManager;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 程序播放主service，继承MediaBrowserServiceCompat
 *
 */
public class MusicService extends MediaBrowserServiceCompat implements PlaybackManager.PlaybackServiceCallback {

    public static final String TAG = "MusicService";
    public static final String ACTION_CMD = "com.ixrotro.sport.ACTION_CMD";

    public static final String CMD_NAME = "CMD_NAME";
    public static final String CMD_PAUSE = "CMD_PAUSE";
    public static final String CMD_START = "CMD_START";

    /**
     * Delay in milliseconds that onPlaybackStop waits before the stop check runs.
     */
    private static final int STOP_DELAY = 1;

    private MediaSessionCompat mSession;

    private MusicNotificationManager mMediaNotificationManager;

    private PlaybackManager mPlaybackManager;

    private final DelayedStopHandler mDelayedStopHandler = new DelayedStopHandler(this);

    /**
     * Reused for every progress event; it keeps the last position and duration, which
     * onPauseGetProgress resends.
     */
    private Bundle mUpdatePositionBundle = new Bundle();

    private Handler mHandler = new Handler();

    /**
     * Reposts itself every 1000 ms on mHandler, sending the current position and duration as
     * "event_current_position"; it stops only when onPlaybackStateUpdated clears mHandler's queue.
     */
    private Runnable notifyProgressRunnable = new Runnable() {
        @Override
        public void run() {
            mUpdatePositionBundle.putInt("args_current_position", mPlaybackManager.getPlayback().getCurrentPosition());
            mUpdatePositionBundle.putInt("args_current_duration", mPlaybackManager.getPlayback().getDuration());
            mSession.sendSessionEvent("event_current_position", mUpdatePositionBundle);
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        mSession = new MediaSessionCompat(this, "MusicService");
        // Publishing the token before the notification manager is built lets that constructor bind
        // a controller to this session.
        setSessionToken(mSession.getSessionToken());

        LocalPlayback playback = new LocalPlayback();
        mPlaybackManager = new PlaybackManager(playback, this,mSession);
        mSession.setCallback(mPlaybackManager.getMediaSessionCallback());
        mSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        PendingIntent pi = PendingIntent.getActivity(this, 0, getPackageManager().getLaunchIntentForPackage(getPackageName()), 0);
        mSession.setSessionActivity(pi);
        // Pushes the player's initial state into the session, so controllers see a state before
        // any playback.
        mPlaybackManager.updatePlaybackState(playback.getState(), null);

        try {
            mMediaNotificationManager = new MusicNotificationManager(this);
        } catch (RemoteException e) {
            // A failure to build the notification manager is fatal for the service.
            throw new IllegalStateException("Could not create a MediaNotificationManager", e);
        }
    }

    @Override
    public int onStartCommand(Intent startIntent, int flags, int startId) {
        try {
            // START_STICKY restarts can deliver a null intent, which only rearms the stop handler.
            if (startIntent != null) {
                String action = startIntent.getAction();
                String command = startIntent.getStringExtra(CMD_NAME);
                if (ACTION_CMD.equals(action)) {
                    if (CMD_PAUSE.equals(command)) {
                        mPlaybackManager.handlePauseRequest(false);
                    } else if (CMD_START.equals(command)) {
                        // Resumes only when not already playing and the KEY_PAUSE preference is
                        // false; a missing preference defaults to true, so nothing starts.
                        if (!mPlaybackManager.getPlayback().isPlaying() && !SharedPreferencesUtils.getInstance().getBoolean(SharedPreferencesUtils.KEY_PAUSE, true)) {
                            mPlaybackManager.handlePlayRequest();
                        }
                    }
                } else {
                    // Any other action is handled as a media button intent and dispatched to the
                    // session callback.
                    MediaButtonReceiver.handleIntent(mSession, startIntent);
                }
            }
            // Reset the delay handler to enqueue a message to stop the service if
            // nothing is playing.
            mDelayedStopHandler.removeCallbacksAndMessages(null);
            // Clears any pending stop and checks at once: if nothing is playing, the service stops
            // itself right away.
            mDelayedStopHandler.sendEmptyMessage(0);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Stops the service when the app's task is removed; onDestroy then does the cleanup.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        LogUtils.d(TAG, "musicservice onDestroy");
        // Stops playback, removes the notification, drops the EventBus registration made in the
        // notification manager's constructor, and cancels pending stops before releasing the
        // session last.
        mPlaybackManager.handleStopRequest();
        mMediaNotificationManager.stopNotification();
        EventBus.getDefault().unregister(mMediaNotificationManager);
        mDelayedStopHandler.removeCallbacksAndMessages(null);
        mSession.release();
    }

    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        // Every client gets the same root, and onLoadChildren always returns an empty list, so
        // browsing shows no items.
        return new BrowserRoot("lava", null);
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
        result.sendResult(mediaItems);
    }

    @Override
    public void onPlaybackStart() {
        // Cancels a pending stop; starting the service by intent keeps it running as a started
        // service after clients unbind, until stopSelf.
        mDelayedStopHandler.removeCallbacksAndMessages(null);
        LogUtils.d(TAG,"onPlaybackStart:开启 ");
        startService(new Intent(getApplicationContext(), MusicService.class));
    }

    @Override
    public void onPlaybackStop() {
        // Deactivates the session, releases playback through PlaybackManager.onDestroy and removes
        // the notification. It then schedules a stop check STOP_DELAY ms later, which stops the
        // service if nothing plays.
        mSession.setActive(false);
        if(mPlaybackManager != null) {
            mPlaybackManager.onDestroy();
        }
        if(mMediaNotificationManager != null) {
            mMediaNotificationManager.stopNotification();
        }
        mDelayedStopHandler.removeCallbacksAndMessages(null);
        mDelayedStopHandler.sendEmptyMessageDelayed(0, STOP_DELAY);
        stopForeground(true);
    }

    /**
     * 开始通知栏展示服务
     */
    @Override
    public void onNotificationRequired() {
        mMediaNotificationManager.startNotification();
    }

    @Override
    public void onPlaybackStateUpdated(PlaybackStateCompat newState) {
        try {
            // The progress runnable runs only while playing; any other state clears every callback
            // on mHandler, which in this class is only that runnable.
            if (newState.getState() == PlaybackStateCompat.STATE_PLAYING) {
                mHandler.post(notifyProgressRunnable);
            } else {
                mHandler.removeCallbacksAndMessages(null);
            }
            LogUtils.d("状态更新："+newState);
            mSession.setPlaybackState(newState);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    @Override
    public void onPauseGetProgress() {
        // Resends the last progress snapshot only if the runnable has filled both keys at least
        // once.
        if(mUpdatePositionBundle != null && mUpdatePositionBundle.containsKey("args_current_position") && mUpdatePositionBundle.containsKey("args_current_duration")) {
            mSession.sendSessionEvent("event_current_position", mUpdatePositionBundle);
        }
    }

    /**
     * 没有音乐播放时，主动停止service，不必等系统kill
     */
    private static class DelayedStopHandler extends Handler {

        /**
         * A weak reference, so a queued message doesn't keep a destroyed service reachable.
         */
        private final WeakReference<MusicService> mWeakReference;

        private DelayedStopHandler(MusicService service) {
            mWeakReference = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            MusicService service = mWeakReference.get();
            // Skips when the service is gone or has no playback, and stops the service only when
            // the player isn't playing.
            if (service != null && service.mPlaybackManager.getPlayback() != null) {
                if (service.mPlaybackManager.getPlayback().isPlaying()) {
                    LogUtils.d(TAG, "Ignoring delayed stop since the media player is in use.");
                    return;
                }
                LogUtils.d(TAG, "Stopping service with delay handler.");
                service.stopSelf();
            }
        }
    }

    /**
     * 获取mediaSession
     */
    public MediaSessionCompat getSession() {
        return mSession;
    }
}
