/*
 * Wraps an audio engine object to play one online song at a time, and keeps a PlayerStatus so each
 * public call can decide whether to act. Callers pass a Music to setDataSource, then call start().
 * start() hands the download path to the engine and prepares it asynchronously. The engine's
 * prepared callback then begins playback through startImpl. Engine callbacks and a looper-bound
 * handler turn engine events into state changes and calls to the StreamPlayer listeners. Audio
 * focus, a Wi-Fi lock, a call-state listener and a headphone-unplug receiver are taken when
 * playback starts and given up in reset().
 */
package com.ralnozo.muisc.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.PlayType;
import com.baidu.util.audiocore.AudioPlayer;
import com.ixrotro.sport.playerlib.MusicService;
import com.ixrotro.sport.playerlib.utils.CustomPhoneStateListener;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.FileUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.SharedPreferencesUtils;

public class OnlinePlayer implements AudioManager.OnAudioFocusChangeListener {
    private static final String TAG = "DMHMusicPlayer";

    /**
     * Error code sent to the error listener when the engine cannot be set up or throws on start.
     */
    private static final String ERROR_INTERNAL = "-101";
    private boolean mIsSeeking = false;

    /**
     * Set to true only by prepareToStart and cleared only by reset(). Most control and query
     * methods do nothing, or return 0, while it is false.
     */
    public  boolean mIsPrepared = false;

    public String mSongId = "";
    public Music mSong;
    public StreamPlayer.OnPreparedListener mOnPreparedListener;

    public StreamPlayer.OnCompletionListener mOnCompletionListener;

    public StreamPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;

    public StreamPlayer.OnErrorListener mOnErrorListener;

    public StreamPlayer.OnPlayStateChangedListener mOnPlayStateChangedListener;
    public StreamPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
    public StreamPlayer.OnStartPlayListener mOnStartPlayListener;
    public StreamPlayer.OnBlockListener mOnBlockListener;
    public StreamPlayer.OnPlayInfoChangedListener mPlayInfoChangedListener;

    /**
     * Public and written directly in the buffering-start case of onInfo. Everywhere else it
     * changes through notifyPlayStateChanged.
     */
    public PlayerStatus mStatus = PlayerStatus.STATUS_UNINITED;
    /**
     * Last known playback position. While a seek is pending it holds the seek target, so
     * getCurrentPosition does not jump back to the old position.
     */
    private int mLastPos = 0;
    /**
     * True from the engine's auto-buffering event until its buffering-end event. While it is set,
     * startImpl refuses to start playback.
     */
    private boolean mIsBlocked = false;

    /**
     * Message codes for PlayHandler. ERROR and INFOCHANGED route listener calls from worker code
     * onto the handler's looper.
     */
    private static final int ACTION_REFRESH_PROGRESS = 1;
    private static final int ACTION_ERROR = 2;
    private static final int ACTION_INFOCHANGED = 3;
    private PlayHandler mHandler;

    private AudioManager mAudioManager;

    // Wifi的锁
    private final WifiManager.WifiLock mWifiLock;

    /**
     * Volume used while another app holds focus with ducking allowed. onAudioFocusChange compares
     * the engine volume against it to decide whether to restore VOLUME_NORMAL.
     */
    public static final float VOLUME_DUCK = 0.2f;
    public static final float VOLUME_NORMAL = 1.0f;

    /**
     * Set when focus is lost while playing. A later focus gain resumes playback only if this is
     * set, so a paused player is not started by a focus gain.
     */
    private boolean mAudioForceLoss = false;
    private boolean mAudioNoisyReceiverRegistered;
    private final IntentFilter mAudioNoisyIntentFilter =
            new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    private final BroadcastReceiver mAudioNoisyReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // An unplug while playing is sent to MusicService as a CMD_PAUSE command
                    // rather than pausing here, so the pause runs through the service's command
                    // path.
                    if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                        LogUtils.d(TAG, "Headphones disconnected.");
                        if (isPlaying()) {
                            Intent i = new Intent(context, MusicService.class);
                            i.setAction("com.ixrotro.sport.ACTION_CMD");
                            i.putExtra("CMD_NAME", "CMD_PAUSE");
                            BaseApplication.getContext().startService(i);
                        }
                    }
                }
            };

    public AudioPlayer mAudioPlayer;
    TelephonyManager telephonyManager;
    CustomPhoneStateListener mCustomPhoneStateListener;

    private boolean isPhoneListener;    //标示是否注册了电话监听

    /**
     * The handler and the engine share the caller's looper, so engine callbacks and handler
     * messages run on the same thread. The Wi-Fi lock and the call-state listener are only created
     * here; startImpl acquires and registers them.
     */
    public OnlinePlayer(Looper looper) {
        mHandler = new PlayHandler(looper);
        mAudioPlayer = new AudioPlayer(looper);
        initPlayer();

        mAudioManager = (AudioManager) BaseApplication.getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        WifiManager wml = (WifiManager) BaseApplication.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mWifiLock = wml.createWifiLock(WifiManager.WIFI_MODE_FULL, "uAmp_lock");


        /**
         * 添加电话监听器
         */
        telephonyManager = (TelephonyManager) BaseApplication.getContext().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        mCustomPhoneStateListener = new CustomPhoneStateListener();

    }

    /**
     * Both static helpers act on the engine's shared network cache, not on this instance.
     */
    public static int getCacheSize() {
        return AudioPlayer.getCurrentCacheFolderSize();
    }

    public static void cleanCache() {
        AudioPlayer.clearNetCache();
    }

    private void initPlayer() {
        LogUtils.d(TAG, "initPlayer");
        isPhoneListener = false;
        mStatus = PlayerStatus.STATUS_UNINITED;

        AudioPlayer.enableGlobalLog(false);        //是否开启百度播放引擎的开发者模式
        // Passes the app's music cache folder and the pid from getPid into the engine's P2P setup.
        // P2P over mobile data is then turned off.
        AudioPlayer.initP2pEnvironment(FileUtils.getMusicPlayCacheDir(BaseApplication.getContext().getApplicationContext()), 600, getPid(), 0xFFFF);
        AudioPlayer.enableMobileDataP2P(false);
        mAudioPlayer.enableFadeInFadeOut(true);
        mAudioPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
        mAudioPlayer.setOnPreparedListener(mPreparedListener);
        mAudioPlayer.setOnCompletionListener(mCompletionListener);
        mAudioPlayer.setOnInfoListener(mInfoListener);
        mAudioPlayer.setOnSeekCompleteListener(mSeekCompleteListener);
        mAudioPlayer.setOnErrorListener(mErrorListener);
        // Leaves the status as INITED, which is the state start() needs before it loads a new
        // source.
        notifyPlayStateChanged(PlayerStatus.STATUS_INITED);
    }

    public String getCurrentFilePath() {
        if (mAudioPlayer != null) {
            return mAudioPlayer.getCurFilePathString();
        }
        return "";
    }

    /**
     * Returns -1 when the package info cannot be read. getPid then packs that as all-zero version
     * digits.
     */
    private int getVersionCode(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(ctx.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (pi == null) {
            return -1;
        }
        return pi.versionCode;
    }

    // Packs the version code digits into the player pid
    private int getPid() {
        // Example for versionCode 1234: version1 = 1, version2 = 234 / 100 = 2, version3 = 34 / 10
        // = 3, so the result is 0xa010203. The ones digit is not used. A versionCode of -1 yields
        // 0xa000000, because Java integer division truncates toward zero.
        int versionCode = getVersionCode(BaseApplication.getContext().getApplicationContext());
        int version1 = versionCode / 1000;
        int version2 = (versionCode % 1000) / 100;
        int version3 = ((versionCode % 1000) % 100) / 10;
        return 0xa000000 | (version1 << 16) | (version2 << 8) | version3;
    }

    public int getAudioSessionId() {
        LogUtils.d(TAG, "getAudioSessionId()");
        return mAudioPlayer.getAudioSessionId();
    }

    public void setAudioSessionId(int sessionId) {
        LogUtils.d(TAG, "setAudioSessionId(), sessionId: " + sessionId);
        mAudioPlayer.setAudioSessionId(sessionId);
    }

    /*
      * Playercore 里判断是否prepared了再做相关处理
      */
    public boolean isPrepared() {
        return mIsPrepared;
    }

    public void setOnBufferingUpdateListener(StreamPlayer.OnBufferingUpdateListener l) {
        this.mOnBufferingUpdateListener = l;
    }

    public void setOnCompletionListener(StreamPlayer.OnCompletionListener l) {
        this.mOnCompletionListener = l;
    }

    public void setOnErrorListener(StreamPlayer.OnErrorListener l) {
        this.mOnErrorListener = l;
    }

    public void setOnPreparedListener(StreamPlayer.OnPreparedListener l) {
        this.mOnPreparedListener = l;
    }
    public void setOnSeekCompleteListener(StreamPlayer.OnSeekCompleteListener l) {
        this.mOnSeekCompleteListener = l;
    }
    public void setOnStartPlayListener(StreamPlayer.OnStartPlayListener l) {
        this.mOnStartPlayListener = l;
    }

    public void setOnBlockListener(StreamPlayer.OnBlockListener l) {
        this.mOnBlockListener = l;
    }

    public void setPlayInfoChangedListener(StreamPlayer.OnPlayInfoChangedListener l) {
        this.mPlayInfoChangedListener = l;
    }

    public void setOnPlayStateChangedListener(
            StreamPlayer.OnPlayStateChangedListener l) {
        this.mOnPlayStateChangedListener = l;
    }

    /**
     * The int overload calls the engine's setVolume for both channels. The float overload calls
     * setVolumeSys, which is the one the focus code uses for ducking.
     */
    public void setVolume(int volume) {
        LogUtils.d(TAG, "setVolume(), volume: " + volume);
        mAudioPlayer.setVolume(volume, volume);
    }

    public void setVolume(float leftvolume, float rightVolume) {
        LogUtils.d(TAG, "setVolume(), leftvolume: " + leftvolume + ";rightVolume" + rightVolume);
        mAudioPlayer.setVolumeSys(leftvolume, rightVolume);
    }

    public void setWakeMode(Context context, int mode) {
        LogUtils.d(TAG, "setWakeMode()");
        mAudioPlayer.setWakeMode(context, mode);
    }

    private AudioPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new AudioPlayer.OnBufferingUpdateListener() {

        @Override
        public void onBufferingUpdate(AudioPlayer mp, int percent) {
            LogUtils.d(TAG, "onBufferingUpdate percent: " + percent);
            // This listener also receives values from the ACTION_REFRESH_PROGRESS polling in
            // PlayHandler, so it gets progress from two sources.
            notifyBufferingUpdate(percent);
        }
    };

    private AudioPlayer.OnPreparedListener mPreparedListener = new AudioPlayer.OnPreparedListener() {

        @Override
        public void onPrepared(AudioPlayer mp) {
            prepareToStart(mp);
        }
    };

    private AudioPlayer.OnCompletionListener mCompletionListener = new AudioPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(AudioPlayer mp) {
            // The status becomes COMPLETED before the listener runs. After that, start() ignores
            // the call until reset() returns the player to INITED.
            notifyPlayStateChanged(PlayerStatus.STATUS_COMPLETED);
            notifyPlayCompleted();
        }
    };

    private AudioPlayer.OnInfoListener mInfoListener = new AudioPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(AudioPlayer mp, int what, int extra) {
            LogUtils.d(TAG, "onInfo what: " + what + ", extra: " + extra);
            // 704 blocks playback, 702 resumes it
            switch (what) {
                // pause() sets and reports STATUS_PAUSE, then the status is overwritten with BLOCK
                // without notifying the state listener. While the status is BLOCK, start() does
                // nothing and isPlaying() is false.
                case AudioPlayer.MEDIA_INFO_BUFFERING_AUTO: {
                    mIsBlocked = true;
                    pause();
                    mStatus = PlayerStatus.STATUS_BLOCK;
                    if (mOnBlockListener != null) {
                        mOnBlockListener.onBlocked();
                    }
                }
                break;
                case AudioPlayer.MEDIA_INFO_BUFFERING_END: {
                    // The flag must be cleared before startImpl, or startImpl would return early.
                    // Because the status is BLOCK rather than PLAYING, startImpl also fires
                    // onStartPlay again.
                    mIsBlocked = false;
                    startImpl();
                }
                break;
            }
            return false;
        }
    };

    private AudioPlayer.OnSeekCompleteListener mSeekCompleteListener = new AudioPlayer.OnSeekCompleteListener() {

        @Override
        public void onSeekComplete(AudioPlayer mp) {
            // Ends the seek that seekTo began. From here getCurrentPosition reads the engine
            // again, and the status moves from BUFFING to PLAYING.
            mIsSeeking = false;
            registerAudioNoisyReceiver();
            notifyPlayStateChanged(PlayerStatus.STATUS_PLAYING);
            notifySeekCompleted();
        }
    };

    private AudioPlayer.OnErrorListener mErrorListener = new AudioPlayer.OnErrorListener() {
        @Override
        public boolean onError(AudioPlayer mp, int what, int extra) {
            LogUtils.d(TAG, "onError error!!! ");

            // The error code reaches the listener as a decimal string. Returning true reports the
            // error as handled to the engine.
            notifyPlayStateChanged(PlayerStatus.STATUS_ERROR);
            notifyError(what + "");
            return true;
        }
    };

    private void notifyBufferingUpdate(int percent) {
        if (mOnBufferingUpdateListener != null) {
            mOnBufferingUpdateListener.onBufferingUpdate(percent);
        }
    }

    private void notifyError(String error) {
        if (mOnErrorListener != null) {
            mOnErrorListener.onError(error);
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
        if (mOnStartPlayListener != null) {
            mOnStartPlayListener.onStartPlay(mSong);
        }
    }

    /**
     * mStatus is updated even when no listener is set, so every status change made through here is
     * recorded.
     */
    private void notifyPlayStateChanged(PlayerStatus newState) {
        mStatus = newState;
        if (mOnPlayStateChangedListener != null) {
            mOnPlayStateChangedListener.onPlayStatusChanged(newState);
        }
    }

    private void notifyPlayInfoChange() {
        if (mPlayInfoChangedListener != null) {
            mPlayInfoChangedListener.onPlayInfoChanged(mSong);
        }
    }

    /**
     * music must be non-null because getTSID is called on it. The status does not change, so the
     * song is only loaded by a start() that finds STATUS_INITED.
     */
    public void setDataSource(Music music) {
        this.mSong = music;
        this.mSongId = music.getTSID();
    }

    public void start() {
        // Once in ERROR, start() stays inert until reset() sets INITED again.
        if (PlayerStatus.STATUS_ERROR == mStatus) {
            return;
        }
        // In INITED the source is loaded and prepared, and playback begins later in the prepared
        // callback. In PAUSE or PLAYING the engine is started directly. Any other status makes
        // this call do nothing.
        if (this.mStatus == PlayerStatus.STATUS_INITED) {
            Music music = getMusic(mSongId);
            if (music == null) {
                // getMusic returns null after reset() or when the song has no download path. The
                // message goes through mHandler, so the error listener runs on the handler's
                // looper.
                mHandler.sendMessage(Message.obtain(mHandler, ACTION_ERROR, "无法获取歌曲信息"));
                return;
            }
            startOnlineImpl(music);
            mHandler.sendEmptyMessage(ACTION_INFOCHANGED);
        } else if (this.mStatus == PlayerStatus.STATUS_PAUSE || this.mStatus == PlayerStatus.STATUS_PLAYING) {
            startImpl();
        }
    }

    public void stop() {
        // mIsPrepared stays true after stop(), so later pause, seek and position calls still reach
        // the engine.
        if (!isPrepared()) {
            return;
        }
        unregisterAudioNoisyReceiver();

        mAudioPlayer.stop();
        notifyPlayStateChanged(PlayerStatus.STATUS_STOP);
    }

    public void seekTo(int pos) {
        try {
            if (!isPrepared()) {
                return;
            }
            // The status stays BUFFING, and mIsSeeking stays true, until onSeekComplete. The
            // engine is started right after the seek, so a paused song resumes when it is seeked.
            notifyPlayStateChanged(PlayerStatus.STATUS_BUFFING);

            mAudioPlayer.seekTo(pos);
            mAudioPlayer.start();
            mLastPos = pos;
            mIsSeeking = true;
        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
        }

    }


    public int getLoadingProgress() {
        try {
            if (!isPrepared()) {
                return 0;
            }
            // Asks the engine for its loading percentage. It returns 0 before preparation or if
            // the engine throws, and PlayHandler treats 0 as not yet fully loaded.
            return mAudioPlayer.getProgress(false);
        } catch (Exception e) {
            LogUtils.d(TAG, e.toString());
            return 0;
        }
    }


    public int getCurrentPosition() {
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



    /**
     * This relies only on the tracked status, not the engine. BLOCK, BUFFING and PAUSE all count
     * as not playing.
     */
    public boolean isPlaying() {
        return mStatus == PlayerStatus.STATUS_PLAYING;
    }

    public void pause() {
        if (!isPrepared()) {
            return;
        }
        unregisterAudioNoisyReceiver();
        mAudioPlayer.pause();
        notifyPlayStateChanged(PlayerStatus.STATUS_PAUSE);
    }

    /**
     * Releases focus, the receiver and the Wi-Fi lock, and stops any progress polling. It clears
     * the song, so setDataSource must be called again before the next start().
     */
    public void reset() {
        giveUpAudioFocus();
        unregisterAudioNoisyReceiver();
        AudioPlayer.releaseLongLifeContextResource();
        mIsBlocked = false;
        mIsSeeking = false;
        mLastPos = 0;
        mHandler.removeMessages(ACTION_REFRESH_PROGRESS);
        mIsPrepared = false;
        mAudioPlayer.reset();
        mSong = null;
        mSongId = null;
        try {
            if (mWifiLock.isHeld()) {
                mWifiLock.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }
        notifyPlayStateChanged(PlayerStatus.STATUS_INITED);
    }

    /**
     * A null engine leaves mIsPrepared false, so the player keeps ignoring most calls.
     */
    private void prepareToStart(AudioPlayer mp) {
        if (mp == null) {
            LogUtils.d(TAG, "onPrepared error");
            return;
        }
        mIsPrepared = true;
        // When this flag is set, it is cleared and nothing starts. Progress polling and onPrepared
        // are also skipped for this preparation.
        if (BaseApplication.isMqttLinke) {
            // skip auto-play once after the MQTT link
            BaseApplication.isMqttLinke = false;
            return;
        }
        startImpl();
        // Starts the progress polling loop that PlayHandler keeps rescheduling.
        mHandler.sendEmptyMessage(ACTION_REFRESH_PROGRESS);
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared(mSong);
        }
    }

    class PlayHandler extends Handler {
        public PlayHandler(Looper looper) {
            super(looper);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Polls every 500 ms until loading reaches 100. For example, 40 schedules another
                // poll, while 100 ends the loop. reset() removes any pending poll.
                case ACTION_REFRESH_PROGRESS: {
                    int percent = getLoadingProgress();
                    notifyBufferingUpdate(percent);

                    if (percent < 100) {
                        sendEmptyMessageDelayed(ACTION_REFRESH_PROGRESS, 500);

                    }
                }
                break;
                case ACTION_INFOCHANGED: {
                    notifyPlayInfoChange();
                }
                break;
                case ACTION_ERROR: {
                    notifyError(String.valueOf(msg.obj));
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs the song lookup and source setup off the looper thread. Its results and errors are
     * posted back through mHandler, so listeners still run on the looper.
     */
    private class GetUrlThread extends Thread {

        private String mSongId;

        public GetUrlThread(String songId) {
            this.mSongId = songId;
        }

        @Override
        public void run() {
            Music info = getMusic(mSongId);
            if (info == null) {
                mHandler.sendMessage(Message.obtain(mHandler, ACTION_ERROR, "无法获取歌曲信息"));
                return;
            }

            startOnlineImpl(info);
            mHandler.sendEmptyMessage(ACTION_INFOCHANGED);
        }
    }

    /**
     * The engine is only prepared when the state is INITED or BUFFING; otherwise only the source
     * is set. Failures set ERROR and are passed to the error listener.
     */
    public void startOnlineImpl(Music m) {
        try {
            LogUtils.d(TAG, "source: " + m.getDownloadPath());
            int refrenceDuration = 0;
            try {
                // The song duration string is taken as seconds: "215" gives 215000 ms. A
                // non-numeric or null value throws NumberFormatException, is logged, and leaves 0.
                refrenceDuration = Integer.valueOf(m.getDuration()) * 1000;
            } catch (NumberFormatException e) {
                LogUtils.e(TAG, e.getMessage());
            }
            mAudioPlayer.setRefrenceDuration(refrenceDuration);
            mAudioPlayer.setDataSource(m.getDownloadPath());
            if (mStatus == PlayerStatus.STATUS_INITED
                    || mStatus == PlayerStatus.STATUS_BUFFING) {
                mAudioPlayer.prepareAsync();
            }
        } catch (Exception e) {
            // Any other failure sets ERROR right away. The error code reaches the listener later,
            // through the handler.
            e.printStackTrace();
            notifyPlayStateChanged(PlayerStatus.STATUS_ERROR);
            mHandler.sendMessage(Message.obtain(mHandler, ACTION_ERROR, ERROR_INTERNAL));
        }
    }

    private void startImpl() {
        // Both guards return silently. Before preparation the prepared callback starts playback,
        // and while blocked the buffering-end event starts it.
        if (!isPrepared()) {
            return;
        }
        if (mIsBlocked) {
            return;
        }
        tryToGetAudioFocus();
        registerAudioNoisyReceiver();
        AudioPlayer.setLongLifeContext(BaseApplication.getContext().getApplicationContext());
        // The check avoids acquiring the Wi-Fi lock again on each resume. reset() releases it.
        if (!mWifiLock.isHeld()) {
            mWifiLock.acquire();
        }
        LogUtils.d(TAG, "start()");
        try {

            mAudioPlayer.start();
        } catch (Throwable e) {
            notifyError(ERROR_INTERNAL);
            return;
        }

        // onStartPlay fires only when moving into PLAYING from another status, not on repeated
        // starts while already playing.
        if (mStatus != PlayerStatus.STATUS_PLAYING) {
            notifyStartPlay();
        }

        LogUtils.d(TAG, "start real playback");
        notifyPlayStateChanged(PlayerStatus.STATUS_PLAYING);
    }

    @SuppressWarnings("unused")
    private void doGetLinkImpl() {
        notifyPlayStateChanged(PlayerStatus.STATUS_BUFFING);
        getUrl(mSongId);
    }

    /**
     * The id argument is not consulted. The result is the song from setDataSource, provided it has
     * a download path.
     */
    private Music getMusic(String id) {
        if (mSong != null
                && mSong.getDownloadPath() != null) {
            return mSong;
        }
        return null;
    }

    private void getUrl(String songId) {
        if (TextUtils.isEmpty(songId)) {
            return;
        }
        new GetUrlThread(songId).start();
    }

    private void tryToGetAudioFocus() {
        LogUtils.d(TAG, "tryToGetAudioFocus");
        // The call-state listener is registered at most once per initPlayer, since isPhoneListener
        // is only reset there. The result of the focus request is not checked.
        if (!isPhoneListener) {
            isPhoneListener = true;
            telephonyManager.listen(mCustomPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    private void giveUpAudioFocus() {
        LogUtils.d(TAG, "giveUpAudioFocus");
        mAudioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        LogUtils.d("onAudioFocusChange. focusChange=" + focusChange);
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE:
                // resume playback
                if (!isPlaying() && mAudioForceLoss) {
                    startImpl();
                }
                // The engine volume is restored only if it equals the duck level within 1e-7. The
                // restore is delayed by 1000 ms through the handler.
                if (Math.abs(mAudioPlayer.getVolume() - VOLUME_DUCK) < 0.0000001) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setVolume(VOLUME_NORMAL, VOLUME_NORMAL);
                        }
                    }, 1000);
                }
                mAudioForceLoss = false;
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (isPlaying()) {
                    mAudioForceLoss = true;
                    // In the Search_Sports play type, focus loss leaves playback running. The flag
                    // is still set, so a later gain has no effect while the player keeps playing.
                    boolean isSport = PlayType.Search_Sports.name().equals(SharedPreferencesUtils.getInstance().getString(SharedPreferencesUtils.KEY_PLAY_TYPE));
                    if (!isSport) {
                        // Lost focus: ask the service to pause playback
                        Intent i = new Intent(BaseApplication.getContext(),
                                MusicService.class);
                        i.setAction("com.ixrotro.sport.ACTION_CMD");
                        i.putExtra("CMD_NAME", "CMD_PAUSE");
                        BaseApplication.getContext().getApplicationContext().startService(i);
                    }
                } else {
                    mAudioForceLoss = false;
                }
                break;
            // Only lowers the volume. The matching restore happens in the gain branch above.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                setVolume(VOLUME_DUCK, VOLUME_DUCK);
                break;
        }
    }

    private void registerAudioNoisyReceiver() {
        try {
            // The flag prevents a second registration. It changes only when the register or
            // unregister call succeeds, and exceptions from either call are swallowed.
            if (!mAudioNoisyReceiverRegistered) {
                BaseApplication.getContext().getApplicationContext().registerReceiver(mAudioNoisyReceiver, mAudioNoisyIntentFilter);
                mAudioNoisyReceiverRegistered = true;
            }
        } catch (Exception e) {
        }

    }

    private void unregisterAudioNoisyReceiver() {
        try {
            if (mAudioNoisyReceiverRegistered) {
                BaseApplication.getContext().getApplicationContext().unregisterReceiver(mAudioNoisyReceiver);
                mAudioNoisyReceiverRegistered = false;
            }
        } catch (Exception e) {
        }

    }

    public boolean isBlocked() {
        return mIsBlocked;
    }

    /**
     * Returns null after reset() until setDataSource is called again.
     */
    public String getMusicId() {
        return mSongId;
    }


    public PlayerStatus getStatus() {
        return mStatus;
    }


}
