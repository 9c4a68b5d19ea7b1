/*
 * Builds and keeps up the foreground media notification for MusicService, and turns its button
 * presses back into playback commands. A MediaControllerCompat bound to the service's session
 * token feeds playback-state and metadata changes into createNotification. That method picks the
 * text, cover and actions from shared static fields and from whether the session extras carry
 * "args_sports_id". The notification buttons are broadcast PendingIntents that this same object
 * receives in onReceive, which either drives the transport controls or posts a NotifiActionBus
 * event. startNotification makes the callback and receiver live, stopNotification removes both,
 * and in between EventBus events can stop or refresh the notification.
 */
package com.ixrotro.sport.playerlib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.CustomMediaStyle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import com.ixrotro.sport.playerlib.notificationBus.NotifiActionBus;
import com.ixrotro.sport.playerlib.notificationBus.PlaySportStatus;
import com.ixrotro.sport.playerlib.notificationBus.StopNotificationBus;
import com.ixrotro.sport.playerlib.notificationBus.UpdateNotifycationImage;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实现{@link BroadcastReceiver}，用于注册intentFilters和监听广播意图。
 */
public class MusicNotificationManager extends BroadcastReceiver {

    private static final String CHANNEL_ID = "com.ixrotro.sport.MUSIC_CHANNEL_ID";
    private final NotificationManager mNotificationManager;

    /**
     * The three PendingIntents share one request code, but each wraps an Intent with a different
     * action, so the system keeps them separate and FLAG_CANCEL_CURRENT replaces only the earlier
     * one with the same action.
     */
    private final PendingIntent mPlayIntent;
    private final PendingIntent mPauseIntent;
    private final PendingIntent mNextIntent;

    private static final int NOTIFICATION_ID = 412;
    private static final int REQUEST_CODE = 100;

    public static final String ACTION_NEXT = "com.ixrotro.sport.next";
    public static final String ACTION_PAUSE = "com.ixrotro.sport.pause";
    public static final String ACTION_PLAY = "com.ixrotro.sport.play";
    /**
     * These are static, so every instance and any class that writes them share the same covers and
     * content strings; the "1" variants are used when the session extras contain "args_sports_id",
     * the others otherwise.
     */
    public static Bitmap mCoverBitmap;
    public static Bitmap mCoverBitmap1;
    public static String mProgramId = "";
    public static String mContentStr = "";
    public static String mContentStr1 = "";

    private MusicService musicService;
    private MediaControllerCompat mController;
    private MediaControllerCompat.TransportControls mTransportControls;
    private PlaybackStateCompat mPlaybackState;
    /**
     * True only between a successful startNotification and the next stopNotification; it decides
     * whether updateSessionToken registers the controller callback and whether event-driven
     * refreshes post a notification.
     */
    private boolean mStarted = false;
    private MediaSessionCompat.Token mSessionToken;


    /**
     * The RemoteException comes from updateSessionToken; MusicService.onCreate turns it into an
     * IllegalStateException.
     */
    public MusicNotificationManager(MusicService service) throws RemoteException {
        musicService = service;
        // Runs before the PendingIntents are built so mController and mTransportControls exist for
        // later calls; mCb is already set here because field initializers run before the
        // constructor body.
        updateSessionToken();
        mNotificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        mPlayIntent = PendingIntent.getBroadcast(service, REQUEST_CODE, new Intent(ACTION_PLAY).setPackage(service.getPackageName()), PendingIntent.FLAG_CANCEL_CURRENT);
        mPauseIntent = PendingIntent.getBroadcast(service, REQUEST_CODE, new Intent(ACTION_PAUSE).setPackage(service.getPackageName()), PendingIntent.FLAG_CANCEL_CURRENT);
        mNextIntent = PendingIntent.getBroadcast(service, REQUEST_CODE, new Intent(ACTION_NEXT).setPackage(service.getPackageName()), PendingIntent.FLAG_CANCEL_CURRENT);

        // 移除之前遗留的未取消的notification
        if (null != mNotificationManager) {
            mNotificationManager.cancel(NOTIFICATION_ID);
        }

        // This registration is matched by the EventBus unregister in MusicService.onDestroy; until
        // then the three handleMessage methods receive events on the main thread.
        EventBus.getDefault().register(this);
    }

    private void updateSessionToken() throws RemoteException {
        MediaSessionCompat.Token freshToken = musicService.getSessionToken();
        // Rebinds only when the token actually changed, that is null to non-null, or non-null to a
        // different or null token; an unchanged token keeps the current controller and its
        // callback. If the new token is null, mController still refers to the old controller, but
        // that controller no longer has the callback.
        if (mSessionToken == null && freshToken != null || mSessionToken != null && !mSessionToken.equals(freshToken)) {
            if (mController != null) {
                mController.unregisterCallback(mCb);
            }
            mSessionToken = freshToken;
            if (mSessionToken != null) {
                mController = new MediaControllerCompat(musicService, mSessionToken);
                mTransportControls = mController.getTransportControls();
                // Before startNotification the callback stays off; startNotification registers it
                // itself.
                if (mStarted) {
                    mController.registerCallback(mCb);
                }
            }
        }
    }

    /**
     * Attached to mController only while started, it keeps mPlaybackState current and reposts
     * under the same NOTIFICATION_ID, so the existing entry is replaced rather than duplicated.
     */
    private final MediaControllerCompat.Callback mCb = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(@NonNull PlaybackStateCompat state) {
            mPlaybackState = state;
            // A stopped or none state tears the whole notification down, including the foreground
            // state and the broadcast receiver.
            if (state.getState() == PlaybackStateCompat.STATE_STOPPED || state.getState() == PlaybackStateCompat.STATE_NONE) {
                stopNotification();
            } else {

                // In sports mode, playback-state changes don't repost; there the notification is
                // refreshed through the PlaySportStatus and UpdateNotifycationImage events.
                if (!mController.getExtras().containsKey("args_sports_id")) {
                    try {
                        Notification notification = createNotification();
                        if (notification != null) {
                            mNotificationManager.notify(NOTIFICATION_ID, notification);
                        }
                    } catch (Exception e) {
                        ExceptionUtil.printExceptionStackTrace(e);
                    }
                }

            }
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            super.onMetadataChanged(metadata);

            // Metadata changes repost regardless of sports mode; any exception from building or
            // posting is only logged.
            try {
                Notification notification = createNotification();
                if (notification != null) {
                    mNotificationManager.notify(NOTIFICATION_ID, notification);
                }
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }
        }

        @Override
        public void onSessionDestroyed() {
            super.onSessionDestroyed();
            LogUtils.d("Session was destroyed, resetting to the new session token");
            try {
                // After the session dies, this fetches the service's current token and rebinds the
                // controller if the token differs; a failure is logged and the old controller is
                // kept.
                updateSessionToken();
            } catch (RemoteException e) {
                LogUtils.e(e.getMessage() + "could not connect media controller");
            }
        }
    };

    /**
     * 创建音质控制栏notification
     */
    private Notification createNotification() {
        // With no playback state there is nothing to show, so each caller treats null as a signal
        // to skip posting.
        if (mPlaybackState == null) {
            return null;
        }
        //当sdk版本不低于26，创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Called on every build, but createNotificationChannel only creates the channel when
            // it doesn't exist yet.
            createNotificationChannel();
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(musicService, CHANNEL_ID);
        // The compact view shows the first two actions added by addActions: play or pause at index
        // 0 and, when offered, next at index 1.
        notificationBuilder.setStyle(new CustomMediaStyle().setMediaSession(mSessionToken).setShowActionsInCompactView(0, 1))
                .setShowWhen(false)
                .setOnlyAlertOnce(true)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setContentTitle("Lava运动音乐")
                .setColor(Color.BLACK)
                .setContentIntent(mController.getSessionActivity())
                .setContentText(mController.getExtras().containsKey("args_sports_id") ? mContentStr1 : mContentStr)
                .setSmallIcon(R.mipmap.ic_launcher);
        // Both the content text above and this large icon read the static fields, so
        // setCoverBitmap, setContentStr or direct writes only show after the next rebuild, for
        // example after an UpdateNotifycationImage event.
        notificationBuilder.setLargeIcon(mController.getExtras().containsKey("args_sports_id") ? mCoverBitmap1 : mCoverBitmap);

        setNotificationPlaybackState(notificationBuilder);
        addActions(notificationBuilder);
        return notificationBuilder.build();
    }

    /**
     * Does nothing when already started or when the controller has no playback state yet; in that
     * case mStarted stays false and a later call can try again.
     */
    public void startNotification() {
        if (!mStarted) {
            if (mNotificationManager != null) {
                // Seeds mPlaybackState from the controller because mCb is not registered yet and
                // so has delivered no state.
                mPlaybackState = mController.getPlaybackState();
                // This first build happens while mStarted is still false, so
                // setNotificationPlaybackState calls stopForeground and leaves the ongoing flag
                // unset for it before startForeground runs below.
                Notification notification = createNotification();
                if (notification != null) {
                    mController.registerCallback(mCb);
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(ACTION_NEXT);
                    filter.addAction(ACTION_PAUSE);
                    filter.addAction(ACTION_PLAY);

                    // Unregistering first keeps the receiver from being registered twice; when it
                    // isn't registered, the call throws and the exception is only printed.
                    try {
                        musicService.unregisterReceiver(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    musicService.registerReceiver(this, filter);

                    // startForeground ties the notification to the service's foreground state; the
                    // notify that follows posts the same notification under the same id.
                    musicService.startForeground(NOTIFICATION_ID, notification);
                    mNotificationManager.notify(NOTIFICATION_ID, notification);
                    mStarted = true;
                }
            }
        }
    }

    /**
     * Does nothing unless started. Clearing mStarted and unregistering mCb first stop playback
     * callbacks from reposting before the notification is cancelled.
     */
    public void stopNotification() {
        if (mStarted && mNotificationManager != null) {
            mStarted = false;
            mController.unregisterCallback(mCb);
            try {
                mNotificationManager.cancel(NOTIFICATION_ID);
                // unregisterReceiver throws IllegalArgumentException when the receiver isn't
                // registered; catching it lets stopForeground below still run.
                musicService.unregisterReceiver(this);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
            // The true argument also removes the foreground notification.
            musicService.stopForeground(true);
        }
    }

    /**
     * Marks the notification ongoing, so the user can't swipe it away, in sports mode or while
     * playing. With no state, or when not started, it instead calls stopForeground(true) on the
     * service and leaves the flag unset.
     */
    private void setNotificationPlaybackState(NotificationCompat.Builder builder) {
        if (mPlaybackState == null || !mStarted) {
            musicService.stopForeground(true);
            return;
        }
        builder.setOngoing(mController.getExtras().containsKey("args_sports_id") || mPlaybackState.getState() == PlaybackStateCompat.STATE_PLAYING);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(StopNotificationBus stopnotification) {
        stopNotification();
    }

    /**
     * Rebuilds from the current static text and covers, and posts only while started, so an event
     * before startNotification or after stopNotification changes nothing on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(UpdateNotifycationImage updateNotifycationImage) {

        try {
            Notification notification = createNotification();
            if (notification != null && mStarted) {
                mNotificationManager.notify(NOTIFICATION_ID, notification);
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(PlaySportStatus playSportStatus) {
        // sportPlay drives the play or pause choice in addActions for sports mode; the rebuild
        // follows at once, so the button flips without waiting for a playback callback.
        sportPlay = playSportStatus. isPlaySportStatus();
        try {
            Notification notification = createNotification();
            if (notification != null && mStarted) {
                mNotificationManager.notify(NOTIFICATION_ID, notification);
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * Starts as true, so in sports mode the pause button shows until a PlaySportStatus event says
     * otherwise.
     */
    boolean sportPlay = true;

    /**
     * Expects mPlaybackState to be non-null; createNotification returns before reaching here when
     * it is null.
     */
    private void addActions(final NotificationCompat.Builder notificationBuilder) {
        boolean isSports = mController.getExtras().containsKey("args_sports_id");


        // Normal mode follows the session state, so STATE_PLAYING gives pause and STATE_PAUSED
        // gives play; sports mode ignores the session state and uses sportPlay.
        if ((!isSports && mPlaybackState.getState() == PlaybackStateCompat.STATE_PLAYING)
                ||
                (isSports && sportPlay)
        ) {
            notificationBuilder.addAction(new NotificationCompat.Action(
                    R.drawable.ic_pause_black,
                    "暂停", mPauseIntent));
        } else {
            notificationBuilder.addAction(new NotificationCompat.Action(R.drawable.ic_play_arrow_black,
                    "播放", mPlayIntent));
        }
        // Next is added only when the session state advertises ACTION_SKIP_TO_NEXT in its action
        // bitmask.
        if ((mPlaybackState.getActions() & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0) {
            notificationBuilder.addAction(new NotificationCompat.Action(
                    R.drawable.ic_skip_next_black,
                    "下一首", mNextIntent));
        }

    }


    /**
     * Set at construction, so a broadcast within 500 ms of creating the manager is also dropped.
     */
    long lastReceiveTime = System.currentTimeMillis();

    @Override
    public void onReceive(Context context, Intent intent) {

        final String action = intent.getAction();
        LogUtils.d(action);
        if (TextUtils.isEmpty(action)) {
            return;
        }

        long now = System.currentTimeMillis();
        // For example, with presses at 1000 ms and 1300 ms, the second gives 300 < 500 and returns
        // without updating lastReceiveTime. A third press at 1600 ms is then measured against
        // 1000, gives 600, and is accepted.
        if (now - lastReceiveTime < 500) {
            //过滤500ms内连续按钮
            return;
        }

        lastReceiveTime = now;

        // Sports mode bypasses the media session: each button posts a NotifiActionBus with its own
        // code (-1 pause, -3 play, -2 next) to whatever subscribes to that event.
        boolean isSports = mController.getExtras().containsKey("args_sports_id");

        switch (action) {
            case ACTION_PAUSE:
                LogUtils.d("暂停了");
                if (!isSports) {
                    mTransportControls.pause();
                } else {
                    NotifiActionBus notifiActionBus = new NotifiActionBus();
                    notifiActionBus.setAction(-1);
                    EventBus.getDefault().post(notifiActionBus);
                }

                break;
            case ACTION_PLAY:
                if (!isSports) {
                    mTransportControls.play();
                } else {
                    NotifiActionBus notifiActionBus = new NotifiActionBus();
                    notifiActionBus.setAction(-3);
                    EventBus.getDefault().post(notifiActionBus);
                }

                break;
            case ACTION_NEXT:
                if (!isSports) {
                    mTransportControls.skipToNext();
                } else {
                    NotifiActionBus notifiActionBus = new NotifiActionBus();
                    notifiActionBus.setAction(-2);
                    EventBus.getDefault().post(notifiActionBus);
                }

                break;

        }
    }

    /**
     * Reads the shared static mContentStr, used as the content text outside sports mode.
     */
    public String getContentStr() {
        return mContentStr;
    }

    /**
     * Writes the static field only; the text shows after the next rebuild.
     */
    public void setContentStr(String contentStr) {
        mContentStr = contentStr;
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        // 通知渠道的id
        String id = CHANNEL_ID;
        // 用户可以看到的通知渠道的名字.
        CharSequence name = "Lava运动音乐";
        // 用户可以看到的通知渠道的描述
        String description = "Lava运动音乐";

        // Low importance for the channel the music notification is posted on.
        int importance = NotificationManager.IMPORTANCE_LOW;

        // Builds the channel only when getNotificationChannel finds none, so the repeated calls
        // from createNotification do nothing after the first.
        if (mNotificationManager.getNotificationChannel(id) == null) {
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            // 配置通知渠道的属性
            mChannel.setDescription(description);

            //最后在notificationmanager中创建该通知渠道
            mNotificationManager.createNotificationChannel(mChannel);
        }

    }

    /**
     * Stores the cover in the static field; it shows on the next rebuild outside sports mode.
     */
    public void setCoverBitmap(Bitmap coverBitMap) {
        mCoverBitmap = coverBitMap;
    }
}
