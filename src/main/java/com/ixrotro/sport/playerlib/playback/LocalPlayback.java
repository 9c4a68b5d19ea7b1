/*
 * Drives one OnlinePlayer for the playback layer. play() resets the player, loads a Music, applies
 * a volume derived from the song's mean volume and starts it, while start(), pause() and stop()
 * act on the song already loaded. Player status events are stored in mPlayerStatus, which
 * getState() maps to PlaybackStateCompat constants, and are forwarded to the Callback given
 * through setCallback(). Playing, resuming and pausing also write the play type and pause flag to
 * SharedPreferences and record play events through PlayLogModel. A single preload download is
 * tracked in mDownloadTaskId, and a seek asked for with play() is applied once the player reports
 * it is prepared.
 */
package com.ixrotro.sport.playerlib.playback;

import android.os.Handler;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import com.PlayType;
import com.baidu.util.audiocore.AudioPlayer;
import com.baidu.util.audiocore.OnTaskDownloadDelegate;
import com.ixrotro.sport.playerlib.log.PlayLogModel;
import com.ixrotro.sport.playerlib.log.PlayLogModelImp;
import com.ixrotro.sport.playerlib.utils.VolumeController;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.ralnozo.muisc.player.OnlinePlayer;
import com.ralnozo.muisc.player.PlayerStatus;
import com.ralnozo.muisc.player.StreamPlayer;

import org.jetbrains.annotations.NotNull;

public class LocalPlayback implements Playback {

    /**
     * Receives status, completion, error and preload-next events; setPlayState() uses it without a
     * null check, so it must be set first.
     */
    private Callback mCallback;

    /**
     * Read by getState() only when mOnlinePlayer is null; set to true when releaseResources(true)
     * runs.
     */
    private boolean mExoPlayerNullIsStopped = false;

    private OnlinePlayer mOnlinePlayer;
    private final PlayerOnStateChangedListener mPlayerOnStateChangedListener = new PlayerOnStateChangedListener();

    private final BufferingUpdateListener mBufferingUpdateListener = new BufferingUpdateListener();

    private PlayerStatus mPlayerStatus;
    /**
     * Id of the pending preload download, or -1 when there is none; only one task is tracked at a
     * time.
     */
    private int mDownloadTaskId = -1;
    /**
     * Type id from the latest play() call, passed to the play log.
     */
    String currentTypeId = "";

    /**
     * Built with the Looper of the constructing thread, so that thread must have one. Field
     * initializers run before the constructor body, so the handler already exists when
     * initPlayer() reads its looper.
     */
    private Handler mHandler = new Handler();
    private PlayLogModel mPlayLogModel;

    public LocalPlayback() {
        initPlayer();
        mPlayLogModel = new PlayLogModelImp();
    }

    @Override
    public void start(String typeId) {
        // Resumes only when a song is loaded and is not already playing; otherwise nothing
        // happens. The play type is written only when PlaybackManager has no current bundle, and
        // otherwise the stored type is left as it is.
        if (mOnlinePlayer != null && !mOnlinePlayer.isPlaying() && getCurrentMusic() != null) {
            if (PlaybackManager.currentBundle == null) {
                SharedPreferencesUtils.getInstance().setString(SharedPreferencesUtils.KEY_PLAY_TYPE, PlayType.Player.name());
            }
            //设置是否暂停播放
            SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.KEY_PAUSE, false);
            mOnlinePlayer.start();
            mPlayLogModel.updatePlayingLog(getCurrentMusic(), typeId);
        }
    }

    /**
     * Acts only when releasePlayer is true: it cancels the preload, resets the player and clears
     * its song, so getCurrentMusic() then returns null. With false, as pause() and onDestroy()
     * pass, it changes nothing.
     */
    private void releaseResources(boolean releasePlayer) {

        if (releasePlayer && mOnlinePlayer != null) {
            if (mDownloadTaskId != -1) {
                AudioPlayer.deleteDownloadTask(mDownloadTaskId);
                mDownloadTaskId = -1;
            }
            mOnlinePlayer.reset();
            mOnlinePlayer.mSong = null;
            mExoPlayerNullIsStopped = true;
        }
    }

    @Override
    public void stop() {
        // mOnlinePlayer is created in the constructor and is never set back to null in this class,
        // so no null check is made; stopping only pauses and keeps the song loaded.
        mOnlinePlayer.pause();
    }

    private void initPlayer() {
        if (mOnlinePlayer == null) {
            mOnlinePlayer = new OnlinePlayer(mHandler.getLooper());
            mOnlinePlayer.setOnPlayStateChangedListener(mPlayerOnStateChangedListener);
            mOnlinePlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
            // Applies a seek stored by play() or setSeekTo() once preparation finishes, then
            // clears it so the next prepared song starts from 0.
            mOnlinePlayer.setOnPreparedListener(music -> {
                    // 准备完成后跳转到待定的播放位置
                    if (seekTo != 0) {
                        mOnlinePlayer.seekTo(seekTo);
                        seekTo = 0;
                    }
            });
        }
    }

    /**
     * Pending seek in milliseconds, where 0 means none; setSeekTo() narrows a long into it, so
     * values above Integer.MAX_VALUE wrap.
     */
    int seekTo;

    @Override
    public void setSeekTo(long ms) {
        // Ignored while the state is STATE_NONE, that is, before any status has been recorded.
        // Otherwise it seeks at once and also keeps the value, so a later prepared event seeks
        // again: setSeekTo(30000) seeks to 30 s now and again on prepare.
        if (getState() != PlaybackStateCompat.STATE_NONE) {
            seekTo = (int) ms;
            mOnlinePlayer.seekTo(seekTo);
        }
    }

    @Override
    public int getState() {
        if (mOnlinePlayer == null) {
            return mExoPlayerNullIsStopped ? PlaybackStateCompat.STATE_STOPPED : PlaybackStateCompat.STATE_NONE;
        }
        if (mPlayerStatus == null) {
            return PlaybackStateCompat.STATE_NONE;
        }
        // Maps the last recorded status. STATUS_COMPLETED gives STATE_PAUSED, not stopped, and
        // STATUS_INITED gives STATE_CONNECTING; an unlisted status gives STATE_NONE.
        switch (mPlayerStatus) {
            case STATUS_BUFFING:
                return PlaybackStateCompat.STATE_BUFFERING;
            case STATUS_PAUSE:
                return PlaybackStateCompat.STATE_PAUSED;
            case STATUS_PLAYING:
                return PlaybackStateCompat.STATE_PLAYING;
            case STATUS_COMPLETED:
                return PlaybackStateCompat.STATE_PAUSED;
            case STATUS_ERROR:
                return PlaybackStateCompat.STATE_ERROR;
            case STATUS_INITED:
                return PlaybackStateCompat.STATE_CONNECTING;
            default:
                return PlaybackStateCompat.STATE_NONE;
        }
    }

    @Override
    public boolean isPlaying() {
        return mOnlinePlayer != null && mOnlinePlayer.isPlaying();
    }

    @Override
    public void play(Music music, String typeId) {

        // Starts the song from the beginning, with a seek of 0.
        this.play(music, typeId, 0);
    }

    @Override
    public void play(@NotNull Music music, @NotNull String typeId,int seekTo) {
        currentTypeId = typeId;
        if (PlaybackManager.currentBundle == null) {
            SharedPreferencesUtils.getInstance().setString(SharedPreferencesUtils.KEY_PLAY_TYPE, PlayType.Player.name());
        }
        //设置是否暂停播放
        SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.KEY_PAUSE, false);
        // The log calls run before reset() and setDataSource(), so getCurrentMusic() still returns
        // the song loaded earlier. A non-zero seekTo logs continued playing of that earlier song.
        // Otherwise a null earlier song logs a play start, and any other song logs a move to the
        // next song.
        if (seekTo!=0){
            mPlayLogModel.updatePlayingLog(getCurrentMusic(), currentTypeId);
        }else {
            if (getCurrentMusic() == null) {
                mPlayLogModel.updatePlayStartLog(music, currentTypeId);
            } else {
                mPlayLogModel.updatePlayNextSongLog(music, currentTypeId);
            }
        }

        // A new song cancels any pending preload before the player is reset.
        if (mDownloadTaskId != -1) {
            AudioPlayer.deleteDownloadTask(mDownloadTaskId);
            mDownloadTaskId = -1;
        }
        mOnlinePlayer.reset();
        mOnlinePlayer.setDataSource(music);
        // Without a mean volume the song starts at the player's current volume; a non-numeric
        // value makes Float.parseFloat throw NumberFormatException.
        if (TextUtils.isEmpty(music.getMeanVolume())) {
            mOnlinePlayer.start();
            this.seekTo = seekTo;
            return;
        }

        float volume = VolumeController.getInstance(BaseApplication.getContext()).getMusicMeanVolume(Float.parseFloat(music.getMeanVolume()));
        // A derived volume of 0 is treated as no adjustment, so the previous volume stays.
        if (volume != 0) {
            mOnlinePlayer.setVolume(volume, volume);
        }
        mOnlinePlayer.start();
        // Stored after start() so that the prepared listener can apply it.
        this.seekTo = seekTo;
    }

    @Override
    public boolean checkUrlCache(String url) {
        return AudioPlayer.isUrlCached(url, null);
    }

    @Override
    public void preLoad(Music music) {
        // Replaces any pending preload with a download of the music's download path; the returned
        // id is kept so that later callbacks can clear it.
        if (mDownloadTaskId != -1) {
            AudioPlayer.deleteDownloadTask(mDownloadTaskId);
            mDownloadTaskId = -1;
        }
        mDownloadTaskId = AudioPlayer.postDownloadTask(music.getDownloadPath(), new OnTaskDownloadDelegate() {
            @Override
            public void onTaskIdProgress(int taskId, int progress) {
                LogUtils.d("预加载", taskId + ":进度" + progress);
            }

            @Override
            public void onTaskIdStatusChanged(int taskId, int state, int param) {
                LogUtils.d("预加载", "onTaskIdStatusChanged");
                // Callbacks clear the id only for the current task, so events from a task that was
                // already replaced cannot drop the newer one. Status 0 or 2 ends the tracking
                // here.
                if ((state == 2 || state == 0) && taskId == mDownloadTaskId) {
                    mDownloadTaskId = -1;
                }
            }

            @Override
            public void onTaskIdErrorCode(int taskId, int state, int errorCode) {
                LogUtils.d("预加载", "onTaskIdErrorCode");
                if (taskId == mDownloadTaskId) {
                    mDownloadTaskId = -1;
                }
            }

            @Override
            public void onTaskIdTimeout(int taskId) {
                LogUtils.d("预加载", "onTaskIdTimeout");
                if (taskId == mDownloadTaskId) {
                    mDownloadTaskId = -1;
                }
            }
        });
    }

    @Override
    public void pause(boolean updateLog, String typeId) {
        // Pauses and logs only if something is playing. With updateLog true and a song loaded, it
        // writes an end-of-play log for typeId.
        if (mOnlinePlayer != null && mOnlinePlayer.isPlaying()) {
            mOnlinePlayer.pause();
            if (updateLog && getCurrentMusic() != null) {
                if (PlaybackManager.currentBundle == null) {
                    SharedPreferencesUtils.getInstance().setString(SharedPreferencesUtils.KEY_PLAY_TYPE, PlayType.Player.name());
                }
                mPlayLogModel.updatePlayEndLog(getCurrentMusic(), typeId);
            }
        }
        // Passes false, so nothing is released and the song stays loaded for start().
        releaseResources(false);
    }

    @Override
    public Music getCurrentMusic() {
        // Null once releaseResources(true) has cleared the player's song.
        return mOnlinePlayer != null ? mOnlinePlayer.mSong : null;
    }

    @Override
    public void onDestroy() {
        LogUtils.d("释放播放器资源");
        releaseResources(false);
    }

    @Override
    public void setPlayState(int playbackState) {
        // Reports the given state straight to the callback without touching mPlayerStatus, so
        // getState() can still return something else.
        mCallback.onPlaybackStatusChanged(playbackState);
    }

    @Override
    public int getCurrentPosition() {
        return mOnlinePlayer == null ? 0 : mOnlinePlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return mOnlinePlayer == null ? 0 : mOnlinePlayer.getDuration();
    }

    @Override
    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }


    /**
     * Completion and error go to their own callbacks, and any other status goes out mapped by
     * getState(). With no callback set, the status is dropped before it is recorded, so getState()
     * keeps the old value.
     */
    private final class PlayerOnStateChangedListener implements StreamPlayer.OnPlayStateChangedListener {

        @Override
        public void onPlayStatusChanged(PlayerStatus status) {
            if (mCallback == null) {
                return;
            }
            // Must come before the getState() call below, which reads it.
            mPlayerStatus = status;

            if (status == PlayerStatus.STATUS_COMPLETED) {
                mCallback.onCompleted();
            } else if (status == PlayerStatus.STATUS_ERROR) {
                mCallback.onError();
            } else {
                mCallback.onPlaybackStatusChanged(getState());
            }
        }
    }


    private final class BufferingUpdateListener implements StreamPlayer.OnBufferingUpdateListener {

        @Override
        public void onBufferingUpdate(int percent) {
            // Asks the callback to preload the next song only when buffering reports exactly 100
            // percent.
            if (percent == 100) {
                if (mCallback != null) {
                    mCallback.onPreLoadNext();
                }
            }
        }
    }
}
