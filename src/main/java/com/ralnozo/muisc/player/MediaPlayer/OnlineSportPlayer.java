/*
 * Streams one Music item at a time through an Android MediaPlayer, tracking a PlayerStatus and
 * forwarding prepare, start, seek, block, completion, error and info events to StreamPlayer
 * listeners. Callers call setDataSource first, then start(). In INITED status, start() sets the
 * song's download path as the data source and calls prepareAsync, and the prepared callback runs
 * prepareToStart, which begins playback through startImpl. startImpl takes audio focus, the
 * headphone-unplug receiver, the Wi-Fi lock and the AudioPlayer long-life context; pause and stop
 * release the receiver and lock, completion releases the lock, and reset() drops all of them and
 * returns to INITED. Errors and info changes raised on the start paths are posted to PlayHandler
 * so their listeners run on the constructor's looper, while the other notifications are called
 * directly on whichever thread triggers them.
 */
package com.ralnozo.muisc.player.MediaPlayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.baidu.util.audiocore.AudioPlayer;
import com.ixrotro.sport.playerlib.MusicService;
import com.ixrotro.sport.playerlib.utils.CustomPhoneStateListener;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.FileUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.muisc.player.PlayerStatus;
import com.ralnozo.muisc.player.StreamPlayer;

/**
 * Passes itself to requestAudioFocus in tryToGetAudioFocus, so onAudioFocusChange below receives
 * the system's focus changes for this player.
 */
public class OnlineSportPlayer implements AudioManager.OnAudioFocusChangeListener {

    private static final String TAG = "DMHMusicPlayer";
    /**
     * Passed to the error listener when startOnlineImpl or MediaPlayer.start() throws;
     * MediaPlayer's own errors pass their numeric what code instead.
     */
    private static final String ERROR_INTERNAL = "-101";

    /**
     * Message codes handled by PlayHandler; ACTION_REFRESH_PROGRESS is queued after preparation
     * and removed by reset().
     */
    private static final int ACTION_REFRESH_PROGRESS = 1;
    private static final int ACTION_ERROR = 2;
    private static final int ACTION_INFOCHANGED = 3;

    private PlayHandler mHandler;
    public Music mSong;


    public StreamPlayer.OnCompletionListener mOnCompletionListener;
    public StreamPlayer.OnErrorListener mOnErrorListener;
    public StreamPlayer.OnPreparedListener mOnPreparedListener;
    public StreamPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
    public StreamPlayer.OnStartPlayListener mOnStartPlayListener;
    public StreamPlayer.OnBlockListener mOnBlockListener;//拉流卡住
    public StreamPlayer.OnPlayInfoChangedListener mPlayInfoChangedListener;
    public StreamPlayer.OnPlayStateChangedListener mOnPlayStateChangedListener;


    public MediaPlayer mAudioPlayer;
    /**
     * True from seekTo until onSeekComplete. During that time getCurrentPosition returns the seek
     * target held in mLastPos instead of querying the player.
     */
    private boolean mIsSeeking = false;// 记录是否处于seek中，
    public boolean mIsPrepared = false;
    public String mSongId = "";

    /**
     * Mostly written through notifyPlayStateChanged, but onInfo assigns STATUS_BLOCK directly, so
     * the state listener last sees PAUSE from pause() and the block is reported through
     * OnBlockListener.
     */
    public PlayerStatus mStatus = PlayerStatus.STATUS_UNINITED;
    private int mLastPos = 0;//当前播放位置
    private boolean mAudioForceLoss = false;//因失去音频焦点（如来电）而暂停时为true，重新获得焦点后恢复播放

    /**
     * 耳机拨出的时候，需要能停止播放
     **/
    private final IntentFilter mAudioNoisyIntentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    /**
     * Tracks whether mAudioNoisyReceiver is registered, so repeated starts don't register it twice
     * and pauses don't unregister it when it is absent.
     */
    private boolean mAudioNoisyReceiverRegistered;
    private final BroadcastReceiver mAudioNoisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                LogUtils.d(TAG, "Headphones disconnected.");
                // isPlaying() reads mStatus, so a buffering, blocked or seeking player sends
                // nothing. Pausing goes through a CMD_PAUSE command to MusicService rather than a
                // direct pause() call.
                if (isPlaying()) {
                    Intent i = new Intent(context, MusicService.class);
                    i.setAction("com.ixrotro.sport.ACTION_CMD");
                    i.putExtra("CMD_NAME", "CMD_PAUSE");
                    BaseApplication.getContext().startService(i);
                }
            }
        }
    };


    /**
     * Runs once prepareAsync finishes; all follow-up work lives in prepareToStart.
     */
    private MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer player) {
            prepareToStart(player);

        }
    };

    /**
     * The status becomes COMPLETED before the completion listener runs, so the listener sees the
     * new status. Only the Wi-Fi lock is released here.
     */
    private MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer player) {
            notifyPlayStateChanged(PlayerStatus.STATUS_COMPLETED);
            if (mWifiLock.isHeld()) {
                mWifiLock.release();
            }
            notifyPlayCompleted();
        }
    };

    private boolean mIsBlocked = false;

    private MediaPlayer.OnInfoListener mInfoListener = new MediaPlayer.OnInfoListener() {

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            LogUtils.d(TAG, "onInfo what: " + what + ", extra: " + extra);
            switch (what) {
                // 缓冲区结束, 继续播放
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    // The flag must be cleared first because startImpl returns early while
                    // mIsBlocked is true; startImpl is called whatever mStatus is at this point.
                    mIsBlocked = false;
                    startImpl();
                    break;

                // 拉流卡住，暂停播放
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    // The order matters. mIsBlocked is set before pause() so pause keeps the Wi-Fi
                    // lock while the stream refills, and STATUS_BLOCK is assigned after pause() so
                    // it replaces the PAUSE status that pause() just set.
                    mIsBlocked = true;
                    pause();
                    mStatus = PlayerStatus.STATUS_BLOCK;
                    if (mOnBlockListener != null) {
                        mOnBlockListener.onBlocked();
                    }

                    break;
                case 900:
                    Music musicPlaying = mSong;
                    break;
            }
            return false;
        }
    };

    private MediaPlayer.OnSeekCompleteListener mSeekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer player) {
            mIsSeeking = false;
            // The real player's state decides the outcome, because seekTo set mStatus to BUFFING.
            // A seek while playing re-registers the noisy receiver and reports PLAYING; a seek
            // while paused reports PAUSE.
            if (mAudioPlayer.isPlaying()) {
                registerAudioNoisyReceiver();
                notifyPlayStateChanged(PlayerStatus.STATUS_PLAYING);
            } else {
                notifyPlayStateChanged(PlayerStatus.STATUS_PAUSE);
            }
            notifySeekCompleted();
        }
    };

    private MediaPlayer.OnErrorListener mErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            LogUtils.d(TAG, "onError error!!! ");
            notifyPlayStateChanged(PlayerStatus.STATUS_ERROR);
            notifyError(what + "");
            // Returning true marks the error as handled, so MediaPlayer does not follow it with
            // onCompletion. The listener is called directly with the what code as text, e.g. what
            // 100 becomes "100".
            return true;
        }
    };

    private AudioManager mAudioManager;
    private final WifiManager.WifiLock mWifiLock;
    /**
     * The duck volume is applied on AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK, and NORMAL is restored one
     * second after focus returns; both are on MediaPlayer's 0.0–1.0 scale.
     */
    public static final float VOLUME_DUCK = 0.2f;
    public static final float VOLUME_NORMAL = 1.0f;
    private boolean mVolumeDucked = false;

    /**
     * Static helpers that work on AudioPlayer's network cache, independent of any player instance.
     */
    static public int getCacheSize() {
        return AudioPlayer.getCurrentCacheFolderSize();
    }

    static public void cleanCache() {
        AudioPlayer.clearNetCache();
    }

    public OnlineSportPlayer(Looper looper) {

        // The looper decides the thread on which PlayHandler delivers posted errors, info changes
        // and the delayed volume restore.
        this.mHandler = new PlayHandler(looper);
        mAudioPlayer = new MediaPlayer();
        // initPlayer runs before mAudioManager, mWifiLock and the telephony fields are assigned,
        // and it uses none of them.
        initPlayer();

        mAudioManager = (AudioManager) BaseApplication.getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Create the Wifi lock (this does not acquire the lock, this just
        // creates it)
        mWifiLock = ((WifiManager) BaseApplication.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).createWifiLock(WifiManager.WIFI_MODE_FULL, "uAmp_lock");
        // Not reference-counted, so the repeated acquire() calls from startImpl are all undone by
        // a single release().
        mWifiLock.setReferenceCounted(false);

        telephonyManager = (TelephonyManager) BaseApplication.getContext().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Only created here; it is registered for call-state changes the first time
        // tryToGetAudioFocus runs.
        mCustomPhoneStateListener = new CustomPhoneStateListener();
    }

    private void initPlayer() {
        LogUtils.d(TAG, "initPlayer");
        // isPhoneListener is cleared only here, and initPlayer runs only from the constructor, so
        // phone-state listening is registered once per player instance.
        isPhoneListener = false;
        mStatus = PlayerStatus.STATUS_UNINITED;
        AudioPlayer.enableGlobalLog(false);
        // Configures AudioPlayer's P2P environment with the music cache directory and a pid built
        // from the app's version code, before the MediaPlayer callbacks are attached.
        AudioPlayer.initP2pEnvironment(FileUtils.getMusicPlayCacheDir(BaseApplication.getContext().getApplicationContext()),
                600,
                getPid(), 65535);
        AudioPlayer.enableMobileDataP2P(false);
        mAudioPlayer.setOnPreparedListener(mPreparedListener);
        mAudioPlayer.setOnCompletionListener(mCompletionListener);
        mAudioPlayer.setOnInfoListener(mInfoListener);
        mAudioPlayer.setOnSeekCompleteListener(mSeekCompleteListener);
        mAudioPlayer.setOnErrorListener(mErrorListener);

        // No listener is attached yet during construction, so this only moves mStatus from
        // UNINITED to INITED, which start() requires.
        notifyPlayStateChanged(PlayerStatus.STATUS_INITED);
    }

    private int getVersionCode(Context ctx) {
        PackageManager manager = ctx.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(ctx.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns -1 when the package lookup throws; getPid turns that into a pid of 0x0a000000,
        // because -1/1000, -1%1000/100 and -1%1000/10%10 all truncate to 0.
        if (null == info) {
            return -1;
        }
        return info.versionCode;
    }

    // 由版本号的各位数字拼出P2P使用的pid
    private int getPid() {
        int versionCode = getVersionCode(BaseApplication.getContext().getApplicationContext());
        // Worked example: versionCode 12345 gives major 12, minor 345/100 = 3 and patch 345/10 %
        // 10 = 4 (the tens digit), so pid = (12 << 16) | 0x0a000000 | (3 << 8) | 4 = 0x0a0c0304.
        int major = versionCode / 1000;
        int minor = versionCode % 1000 / 100;
        int patch = versionCode % 1000 / 10 % 10;
        int pid = (major << 16) | 0x0a000000 | (minor << 8) | patch;
        return pid;
    }

    /**
     * get audio session id.
     *
     * @return audio session id.
     */
    public int getAudioSessionId() {
        LogUtils.d(TAG, "getAudioSessionId()");
        return mAudioPlayer.getAudioSessionId();
    }

    /**
     * Sets the audio session ID.
     *
     * @param sessionId the audio session ID.
     *                  The audio session ID is a system wide unique identifier for the audio stream played by
     *                  this MediaPlayer instance.
     *                  The primary use of the audio session ID  is to associate audio effects to a particular
     *                  instance of MediaPlayer: if an audio session ID is provided when creating an audio effect,
     *                  this effect will be applied only to the audio content of media players within the same audio
     *                  session and not to the output mix.
     *                  When created, a MediaPlayer instance automatically generates its own audio session ID.
     *                  However, it is possible to force this player to be part of an already existing audio session
     *                  by calling this method.
     *                  This method must be called before one of the overloaded <code> setDataSource </code> methods.
     * @throws IllegalStateException if it is called in an invalid state
     */
    public void setAudioSessionId(int sessionId) {
        LogUtils.d(TAG, "setAudioSessionId(), sessionId: " + sessionId);
        mAudioPlayer.setAudioSessionId(sessionId);
    }

    public boolean isPrepared() {
        // Set in prepareToStart and cleared only by reset(); stop() leaves it true.
        return mIsPrepared;
    }

    public void setOnCompletionListener(StreamPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(StreamPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnPreparedListener(StreamPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnSeekCompleteListener(StreamPlayer.OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    public void setOnStartPlayListener(StreamPlayer.OnStartPlayListener listener) {
        mOnStartPlayListener = listener;
    }

    public void setOnBlockListener(StreamPlayer.OnBlockListener listener) {
        mOnBlockListener = listener;
    }

    public void setPlayInfoChangedListener(StreamPlayer.OnPlayInfoChangedListener listener) {
        mPlayInfoChangedListener = listener;
    }

    public void setOnPlayStateChangedListener(StreamPlayer.OnPlayStateChangedListener listener) {
        mOnPlayStateChangedListener = listener;
    }

    /**
     * Sets the volume on this player.
     *
     * @param vol Volume to set.
     */
    public void setVolume(int vol) {
        LogUtils.d(TAG, "setVolume(), volume: " + vol);
        // The int is cast straight to float, so on MediaPlayer's 0.0–1.0 scale 0 mutes and 1 is
        // full volume.
        mAudioPlayer.setVolume((float) vol, (float) vol);
    }

    public void setVolume(float leftVolume, float rightVolume) {
        LogUtils.d(TAG, "setVolume(), leftvolume: " + leftVolume + ";rightVolume" + rightVolume);
        // onAudioFocusChange also uses this overload to duck and to restore the volume.
        mAudioPlayer.setVolume(leftVolume, rightVolume);
    }

    /**
     * 注意： 要想使用该功能，必须先添加WAKE_LOCK权限。
     * Set the low-level power management behavior for this MediaPlayer.
     * This can be used to when the MediaPlayer is not playing through a SurfaceHolder set with
     * {@link MediaPlayer#setScreenOnWhilePlaying(boolean)} and want to keep the device executing instructions
     * in the background, and possibly keep the CPU running even after the user has released the
     * screen to go to sleep.
     *
     * @param context  the Context to creat the WakeLock with.  Must not be null.
     * @param mode     the power/wake mode to set. Check {@link android.os.PowerManager} for a list of available modes.
     */
    public void setWakeMode(Context context, int mode) {
        LogUtils.d(TAG, "setWakeMode()");
        mAudioPlayer.setWakeMode(context, mode);
    }

    private void notifyError(String msg) {
        // Reached from the MediaPlayer error callback, from startImpl and from PlayHandler. The
        // message is a what code, ERROR_INTERNAL or a text message.
        if (mOnErrorListener != null) {
            mOnErrorListener.onError(msg);
        }
    }

    private void notifyPlayCompleted() {
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion();
        }
    }

    private void notifySeekCompleted() {
        if (mOnSeekCompleteListener != null) {
            mOnSeekCompleteListener.onSeekComplete();
        }
    }

    private void notifyStartPlay() {
        // startImpl calls this only on a transition into PLAYING, which includes resuming from
        // PAUSE.
        if (mOnStartPlayListener != null) {
            mOnStartPlayListener.onStartPlay(this.mSong);
        }
    }

    private void notifyPlayStateChanged(PlayerStatus newStatus) {
        // mStatus is updated before the listener runs, so getStatus() inside the listener already
        // returns newStatus.
        mStatus = newStatus;
        if (mOnPlayStateChangedListener != null) {
            mOnPlayStateChangedListener.onPlayStatusChanged(newStatus);
        }
    }

    private void notifyPlayInfoChange() {
        if (mPlayInfoChangedListener != null) {
            mPlayInfoChangedListener.onPlayInfoChanged(mSong);
        }
    }

    /**
     * 首先调用这个函数。设置datasource
     */
    public void setDataSource(Music song) {
        // Only stores the song; nothing is loaded until start(). A null song throws
        // NullPointerException at getTSID().
        this.mSong = song;
        this.mSongId = song.getTSID();
    }

    public void start() {
        // After an error, start() does nothing until reset() sets the status back to INITED.
        if (PlayerStatus.STATUS_ERROR == mStatus) {
            return;
        }
        if (mStatus == PlayerStatus.STATUS_INITED) {
            // getMusic returns mSong only when it has a download path; otherwise the error is
            // posted through the handler and nothing is loaded.
            Music song = getMusic(mSongId);
            if (song == null) {
                mHandler.sendMessage(Message.obtain(mHandler, ACTION_ERROR, "无法获取歌曲信息"));
                return;
            }
            // The status is still INITED here, so startOnlineImpl sets the data source and calls
            // prepareAsync; playback begins later in prepareToStart. INFOCHANGED is queued only if
            // that call did not set ERROR.
            startOnlineImpl(song);
            if (mStatus != PlayerStatus.STATUS_ERROR) {
                mHandler.sendEmptyMessage(ACTION_INFOCHANGED);
            }
        } else if ((mStatus == PlayerStatus.STATUS_PAUSE) || (mStatus == PlayerStatus.STATUS_PLAYING)) {
            // PAUSE and PLAYING resume through startImpl; any other status, such as BLOCK, STOP or
            // COMPLETED, is ignored.
            startImpl();
        }
    }

    public void stop() {
        // Ignored before preparation. The resulting STOP status is not handled by start(), so
        // playing again goes through reset(), setDataSource and start().
        if (!isPrepared()) {
            return;
        }
        unregisterAudioNoisyReceiver();
        mAudioPlayer.stop();
        if (mWifiLock.isHeld()) {
            mWifiLock.release();
        }
        notifyPlayStateChanged(PlayerStatus.STATUS_STOP);
    }

    public void seekTo(int msec) {
        try {
            if (!isPrepared()) {
                return;
            }
            // BUFFING is reported before the seek and replaced by PLAYING or PAUSE in
            // onSeekComplete. For example, seekTo(30000) makes getCurrentPosition return 30000
            // until the seek completes. Exceptions are logged and swallowed.
            notifyPlayStateChanged(PlayerStatus.STATUS_BUFFING);
            mAudioPlayer.seekTo(msec);
            this.mLastPos = msec;
            this.mIsSeeking = true;
        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
        }
    }

    public int getCurrentPosition() {
        // Returns 0 before preparation, and the seek target while a seek is in progress.
        if (!isPrepared()) {
            return 0;
        }
        if (mIsSeeking) {
            return mLastPos;
        }
        mLastPos = mAudioPlayer.getCurrentPosition();
        return mLastPos;
    }

    public int getDuration() {
        if (!isPrepared()) {
            return 0;
        }
        return mAudioPlayer.getDuration();
    }

    public boolean isPlaying() {
        // Reads mStatus, not the MediaPlayer, so BUFFING, BLOCK and PAUSE all count as not
        // playing; this decides whether the noisy receiver and a focus loss send a pause command.
        return mStatus == PlayerStatus.STATUS_PLAYING;
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // Ignored before preparation. The noisy receiver is removed so unplugging headphones while
        // paused sends no command. A stalled stream keeps the Wi-Fi lock while it buffers.
        if (!isPrepared()) {
            return;
        }
        unregisterAudioNoisyReceiver();
        mAudioPlayer.pause();
        if (!mIsBlocked && mWifiLock.isHeld()) {
            mWifiLock.release();
        }
        notifyPlayStateChanged(PlayerStatus.STATUS_PAUSE);
    }

    public void reset() {
        // Undoes everything startImpl set up: audio focus, the noisy receiver, the AudioPlayer
        // long-life context and, below, the Wi-Fi lock.
        giveUpAudioFocus();
        unregisterAudioNoisyReceiver();
        AudioPlayer.releaseLongLifeContextResource();
        mIsBlocked = false;
        mIsSeeking = false;
        mLastPos = 0;
        mHandler.removeMessages(ACTION_REFRESH_PROGRESS);
        // Cleared before mAudioPlayer.reset() so the methods guarded by isPrepared() stop calling
        // into the player.
        mIsPrepared = false;
        mAudioPlayer.reset();
        this.mSong = null;
        // mSongId becomes null, not "", so getMusicId() can return null after a reset.
        this.mSongId = null;
        try {
            if (this.mWifiLock.isHeld()) {
                this.mWifiLock.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }
        // INITED lets the next start() load a new data source.
        notifyPlayStateChanged(PlayerStatus.STATUS_INITED);
    }

    private void prepareToStart(final MediaPlayer player) {
        if (player == null) {
            LogUtils.d(TAG, "onPrepared error");
            return;
        }
        mIsPrepared = true;
        // When BaseApplication.isMqttLinke is set, the flag is consumed and the prepared player
        // stays idle: there is no playback, no progress message and no onPrepared callback, and
        // mStatus is unchanged.
        if (BaseApplication.isMqttLinke) {
            BaseApplication.isMqttLinke = false;
        } else {
            startImpl();
            mHandler.sendEmptyMessage(ACTION_REFRESH_PROGRESS);
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(this.mSong);
            }
        }
    }

    /**
     * Called from start() on the caller's thread and from GetUrlThread on its own thread; both
     * pass a song from getMusic, whose download path is non-null.
     */
    public void startOnlineImpl(Music song) {
        try {
            String url = "";

            url = song.getDownloadPath();
            LogUtils.d(TAG, "source: " + url);

            try {
                int duration = Integer.valueOf(song.getDuration());
            } catch (NumberFormatException e) {
                LogUtils.e(TAG, e.getMessage());
            }

            mAudioPlayer.setDataSource(url);
            // prepareAsync runs only in INITED or BUFFING. In any other state the data source is
            // set but never prepared. Exceptions from setDataSource set ERROR and reach the error
            // listener through the handler.
            if (mStatus == PlayerStatus.STATUS_INITED || mStatus == PlayerStatus.STATUS_BUFFING) {
                mAudioPlayer.prepareAsync();//在这里开始
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyPlayStateChanged(PlayerStatus.STATUS_ERROR);
            mHandler.sendMessage(Message.obtain(mHandler, ACTION_ERROR, ERROR_INTERNAL));
        }
    }

    private void startImpl() {
        // Does nothing before preparation or while the stream is blocked; onInfo's BUFFERING_END
        // clears the block and calls back here.
        if (!isPrepared()) {
            return;
        }
        if (mIsBlocked) {
            return;
        }
        // Focus, the noisy receiver, the long-life context and the Wi-Fi lock are taken before
        // MediaPlayer.start(). If start() throws, the listener gets ERROR_INTERNAL and mStatus
        // keeps its previous value.
        tryToGetAudioFocus();
        registerAudioNoisyReceiver();
        AudioPlayer.setLongLifeContext(BaseApplication.getContext().getApplicationContext());
        mWifiLock.acquire();
        LogUtils.d(TAG, "start()");
        try {
            mAudioPlayer.start();
        } catch (Throwable e) {
            notifyError(ERROR_INTERNAL);
            return;
        }
        // Compares against the old status, so onStartPlay fires for INITED→PLAYING and
        // PAUSE→PLAYING but not when already playing.
        if (this.mStatus != PlayerStatus.STATUS_PLAYING) {
            notifyStartPlay();
        }
        LogUtils.d(TAG, "start real playback");
        notifyPlayStateChanged(PlayerStatus.STATUS_PLAYING);
    }

    private void doGetLinkImpl() {
        // Reports BUFFING and then loads the song on a GetUrlThread; startOnlineImpl prepares in
        // BUFFING as well as INITED, so this path also reaches prepareAsync.
        notifyPlayStateChanged(PlayerStatus.STATUS_BUFFING);
        getUrl(mSongId);
    }

    private Music getMusic(String mid) {
        // The id argument is not consulted; the current mSong is returned whenever it has a
        // download path, otherwise null.
        if (this.mSong != null && this.mSong.getDownloadPath() != null) {
            return this.mSong;
        }
        return null;
    }

    private void getUrl(String id) {
        // A null or empty id, such as the null left by reset(), starts no thread.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        new GetUrlThread(id).start();
    }

    /**
     * Mirrors start()'s INITED branch off the calling thread. prepareAsync and any ERROR status
     * happen on this thread, while error and info-change listeners run on mHandler's looper.
     */
    private class GetUrlThread extends Thread {

        private String mSongId;

        public GetUrlThread(String songId) {
            this.mSongId = songId;
        }

        @Override
        public void run() {
            Music song = getMusic(mSongId);
            if (song == null) {
                mHandler.sendMessage(Message.obtain(mHandler, ACTION_ERROR, "无法获取歌曲信息"));
                return;
            }
            startOnlineImpl(song);
            if (mStatus != PlayerStatus.STATUS_ERROR) {
                mHandler.sendEmptyMessage(ACTION_INFOCHANGED);
            }
        }
    }

    private void tryToGetAudioFocus() {
        LogUtils.d(TAG, "tryToGetAudioFocus");
        // The phone-state listener is registered only on the first call for this instance.
        if (!isPhoneListener) {
            isPhoneListener = true;
            telephonyManager.listen(mCustomPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        // Requested on every startImpl; the resulting changes arrive in onAudioFocusChange.
        mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    private void giveUpAudioFocus() {
        LogUtils.d(TAG, "giveUpAudioFocus");
        // Called only from reset(), so pause and stop keep the focus request.
        mAudioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        LogUtils.d("onAudioFocusChange. focusChange=" + focusChange);
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE:
                // Resumes only when the pause came from a focus loss, so a user pause is not
                // undone when focus returns; mAudioForceLoss is then cleared for every kind of
                // gain.
                if (!isPlaying() && mAudioForceLoss) {
                    startImpl();
                }
                AudioManager am = (AudioManager) BaseApplication.getContext().getSystemService(Context.AUDIO_SERVICE);
                float streamVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                // The volume returns to NORMAL one second later through mHandler, and only if a
                // CAN_DUCK loss lowered it.
                if (mVolumeDucked) {
                    mVolumeDucked = false;
                    mHandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            setVolume(VOLUME_NORMAL, VOLUME_NORMAL);

                        }
                    }, 1000);
                }
                mAudioForceLoss = false;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                // The pause is sent as a CMD_PAUSE command to MusicService, as in the headphone
                // receiver; mAudioForceLoss records that the next gain should resume playback.
                if (isPlaying()) {
                    mAudioForceLoss = true;
                    Intent i = new Intent(BaseApplication.getContext(), MusicService.class);
                    i.setAction("com.ixrotro.sport.ACTION_CMD");
                    i.putExtra("CMD_NAME", "CMD_PAUSE");
                    BaseApplication.getContext().getApplicationContext().startService(i);
                } else {
                    mAudioForceLoss = false;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Ducking keeps playback going at VOLUME_DUCK instead of pausing, and leaves
                // mAudioForceLoss unchanged.
                mVolumeDucked = true;
                setVolume(VOLUME_DUCK, VOLUME_DUCK);
                break;
        }
    }

    /**
     * ACTION_ERROR passes msg.obj as text to the error listener and ACTION_INFOCHANGED sends mSong
     * to the info listener; other codes take no action.
     */
    class PlayHandler extends Handler {

        public PlayHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ACTION_REFRESH_PROGRESS: {
                    break;
                }
                case ACTION_ERROR: {
                    notifyError(String.valueOf(msg.obj));
                    break;
                }
                case ACTION_INFOCHANGED: {
                    notifyPlayInfoChange();
                    break;
                }
                default:
                    break;
            }
        }
    }

    private void registerAudioNoisyReceiver() {
        try {
            // A failed registration is swallowed and leaves the flag false, so the next startImpl
            // or onSeekComplete tries again.
            if (!mAudioNoisyReceiverRegistered) {
                BaseApplication.getContext().getApplicationContext().registerReceiver(mAudioNoisyReceiver, mAudioNoisyIntentFilter);
                mAudioNoisyReceiverRegistered = true;
            }
        } catch (Exception e) {
            // ignore
        }
    }

    private void unregisterAudioNoisyReceiver() {
        try {
            // If unregistering throws, the flag stays true and the exception is swallowed.
            if (mAudioNoisyReceiverRegistered) {
                BaseApplication.getContext().getApplicationContext().unregisterReceiver(mAudioNoisyReceiver);
                mAudioNoisyReceiverRegistered = false;
            }
        } catch (Exception e) {
            // ignore
        }
    }

    public boolean isBlocked() {
        // True from BUFFERING_START until BUFFERING_END, and cleared by reset().
        return mIsBlocked;
    }

    public String getMusicId() {
        return mSongId;
    }

    public PlayerStatus getStatus() {
        return mStatus;
    }

    /**
     * telephonyManager and mCustomPhoneStateListener are assigned in the constructor;
     * isPhoneListener stays false until the first tryToGetAudioFocus.
     */
    TelephonyManager telephonyManager;
    CustomPhoneStateListener mCustomPhoneStateListener;
    private boolean isPhoneListener;
}
