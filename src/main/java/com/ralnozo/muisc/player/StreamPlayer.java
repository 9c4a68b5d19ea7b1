/*
 * Keeps a list of Music items and drives an OnlinePlayer through it, with controls for start,
 * pause, stop, seek and moving to the next or previous track. Start, pause, stop and track changes
 * are posted as messages to mHandler, so the real player calls run later on that Handler's thread,
 * in the order they were posted. Seek, volume and position calls go straight to the player. The
 * fields mCurrentList, mCurrentIndex and mCurrentMusic together track where playback is, and
 * moving next or previous wraps around at both ends. Player callbacks pass through private bridge
 * listeners that forward each event to the public listener set for it, or drop the event when none
 * is set.
 */
package com.ralnozo.muisc.player;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every control call reaches the same OnlinePlayer, which the constructor creates on mHandler's
 * Looper.
 */
public class StreamPlayer {
    private static final String TAG = "StreamPlayer";
    /**
     * Moved by play(int), next/previous and removals; nothing checks it against the list size
     * until playCurrent reads the list.
     */
    private int mCurrentIndex = 0;// 正在播放或将要播放的音乐索引
    private OnStartPlayListener mStartPlayListener;
    private OnPreparedListener mPreparedListener;
    private OnCompletionListener mCompletionListener;
    private OnBufferingUpdateListener mBufferingUpdateListener;
    private OnSeekCompleteListener mSeekCompleteListener;
    private OnPlayInfoChangedListener mPlayInfoChangeListener;
    private OnPlayStateChangedListener mPlayStateChangedListener;
    private OnBlockListener mOnBlockListener;
    private OnErrorListener mErrorListener;


    /**
     * getCurrentPlayList returns this same list object, so a caller's changes to it change what
     * next and previous will play.
     */
    private List<Music> mCurrentList;
    /*
     * 消息定义
     */
    private static final int MSG_STOP_PLAY = 11;
    private static final int MSG_PLAY = 12;
    private static final int MSG_PAUSE = 13;

    /**
     * Track-change codes share one switch in mHandler with the stop, play and pause codes, so
     * every code must stay distinct.
     */
    private static final int MSG_PLAY_PREVIOUS = 1;
    private static final int MSG_PLAY_NEXT = 2;

    private static StreamPlayer mInstance;

    private OnlinePlayer mMediaPlayer;

    /**
     * Set by play, by playCurrent and by the player's play-info callback, so it can differ from
     * the item at mCurrentIndex.
     */
    private Music mCurrentMusic;

    public String getCurrentFilePath() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getCurrentFilePath();
        } else {
            return "";
        }
    }

    public void setPlayList(List<Music> pList) {
        setPlayList(pList, 0);
    }

    /***
     * 设置播放列表
     * @param pList           列表数据
     * @param pPlayPositionIndex 列表播放开始索引
     */
    public  void setPlayList(List<Music> pList, int pPlayPositionIndex) {
        // A null or empty pList leaves the list, index and current music as they were. An index
        // outside the new list makes get throw after mCurrentList and mCurrentIndex have already
        // been replaced. Neither overload starts playback.
        synchronized (mCurrentList){
        if (pList != null
                && !pList.isEmpty()) {
            mCurrentList = new ArrayList<Music>();
            mCurrentList.addAll(pList);
            mCurrentIndex = pPlayPositionIndex;
            mCurrentMusic = mCurrentList.get(mCurrentIndex);
        }
        }
    }

    /**
     * Appends to the end without moving mCurrentIndex, so the current track and its position stay
     * the same.
     */
    public void addMusicToCurrentList(Music pMusic){
        if(mCurrentList==null){
            mCurrentList=new ArrayList<Music>();
        }
        mCurrentList.add(pMusic);
    }

    public void addMusicToCurrentList(List<Music> pMusics){
        if(mCurrentList==null){
            mCurrentList=new ArrayList<Music>();
        }
        mCurrentList.addAll(pMusics);
    }

    /**
     * Called by playNextImp each time the index wraps past the end; its body is empty here.
     */
    public void refreshCurrentPlayingList() {
    }

    /**
     * The class lock makes concurrent first calls create only one instance, but the public
     * constructor still allows other, separate instances.
     */
    public static StreamPlayer getInstance() {
        synchronized (StreamPlayer.class) {
            if (mInstance == null) {
                mInstance = new StreamPlayer();
            }
        }
        return mInstance;
    }

    /**
     * Field initializers run before this body, so mHandler and every bridge listener already exist
     * here. Because the no-argument Handler binds to the constructing thread's Looper, the
     * instance must be built on a thread that has one.
     */
    public StreamPlayer() {
        mCurrentList = new ArrayList<Music>();
        mMediaPlayer = new OnlinePlayer(mHandler.getLooper());
        mMediaPlayer.setOnPreparedListener(mMediaPreparedListener);
        mMediaPlayer.setOnCompletionListener(mMediaCompletionListner);
        mMediaPlayer.setOnSeekCompleteListener(mMediaSeekCompleteListener);

        mMediaPlayer.setOnErrorListener(mMediaErrorListener);

        mMediaPlayer.setOnBufferingUpdateListener(mMediaBufferUpdateListener);
        mMediaPlayer.setOnSeekCompleteListener(mMediaSeekCompleteListener);
        mMediaPlayer.setOnStartPlayListener(mMediaStartPlayListener);
        mMediaPlayer.setOnPlayStateChangedListener(mMediaPlayStatusChangedListener);

        mMediaPlayer.setOnBlockListener(mMediaOnBlockListener);
        mMediaPlayer.setPlayInfoChangedListener(mMediaPlayInfoChangedListener);
    }

    /**
     * An empty or null list throws IllegalArgumentException; an out-of-range pPosition throws from
     * get after mCurrentIndex has already changed.
     */
    public void play(int pPosition) {
        if (mCurrentList == null || mCurrentList.size() == 0) {
            throw new IllegalArgumentException("播放列表数据不能为空");
        }
        mCurrentIndex = pPosition;
        play(mCurrentList.get(pPosition));
    }

    private void play(Music pMusic) {
        // The player is reset and given the new source at once, but start is only queued, so
        // stopImp or pauseImp messages posted earlier still run first.
        mMediaPlayer.reset();
        mCurrentMusic = pMusic;
        mMediaPlayer.setDataSource(pMusic);
        // Dropping any pending MSG_PLAY leaves at most one start in the queue, however many play
        // or start calls came before.
        mHandler.removeMessages(MSG_PLAY);
        mHandler.sendEmptyMessage(MSG_PLAY);
    }

    /**
     * True only when loading progress is exactly 100; a missing player gives 0 and so false.
     */
    public boolean isHaveCache() {
        if (getLoadingProgress() == 100) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 重置播放器
     */
    public void reset() {
        LogUtils.d(TAG, "reset()");
        if (mMediaPlayer != null) {
            try {
                // stop() only queues MSG_STOP_PLAY, so the immediate reset below runs before the
                // handler calls stopImp.
                stop();
                mMediaPlayer.reset();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isPrepared() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.isPrepared();
        } else {
            return false;
        }
    }

    public boolean isPlaying() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.isPlaying();
        } else {
            return false;
        }
    }

    /**
     * 设置播放器的左右音量
     *
     * @param leftVolume  左音量
     * @param rightVolume 右音量
     */
    public void setVolume(float leftVolume, float rightVolume) {
        try {
            mMediaPlayer.setVolume(leftVolume, rightVolume);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when the player is in a state that rejects getCurrentPosition.
     */
    public int getPosition() {
        try {
            return mMediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return 0;
        }
    }

    private void pauseImp() {
        try {
            mMediaPlayer.pause();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        LogUtils.d(TAG, "pause ");
        // Removing the queued MSG_PLAY keeps a start posted just before from running after this
        // pause and undoing it.
        mHandler.removeMessages(MSG_PLAY);
        mHandler.sendEmptyMessage(MSG_PAUSE);
    }

    private void startImp() {
        try {
            mMediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void start() {
        mHandler.removeMessages(MSG_PLAY);
        mHandler.sendEmptyMessage(MSG_PLAY);
    }

    private void stopImp() {
        try {
            mMediaPlayer.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike start and pause, this does not clear earlier messages, so a MSG_PLAY already queued
     * still runs before the stop.
     */
    public void stop() {
        LogUtils.d(TAG, "stop");
        mHandler.sendEmptyMessage(MSG_STOP_PLAY);
    }

    /**
     * Always returns the requested position, even when the player rejected the seek with
     * IllegalStateException.
     */
    public int seekTo(int pPosition) {
        LogUtils.d(TAG, " seek position = " + pPosition);
        try {
            mMediaPlayer.seekTo(pPosition);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return pPosition;
    }

    public int duration() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getDuration();
        } else {
            return 0;
        }
    }

    public void setSessionId(int pSessionId) {
        if (mMediaPlayer == null) {
            LogUtils.d(TAG, "the mMediaPlayer is null ,can't set sessionid");
            return;
        }
        mMediaPlayer.setAudioSessionId(pSessionId);
    }

    public int getSessionId() {
        int session = 0;
        try {
            // Below API level 9 no session is read and 0 is returned; 0 is also returned when the
            // player throws.
            if (Build.VERSION.SDK_INT >= 9) {
                session = mMediaPlayer.getAudioSessionId();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return session;
    }

    public void setOnStartPlayListener(OnStartPlayListener pListener) {
        mStartPlayListener = pListener;
    }

    public void setOnPreparedListener(OnPreparedListener pListener) {
        mPreparedListener = pListener;
    }

    public void setOnCompletionListener(OnCompletionListener pListener) {
        mCompletionListener = pListener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener pListener) {
        mBufferingUpdateListener = pListener;
    }

    public void setOnBlockListener(OnBlockListener pListener) {
        mOnBlockListener = pListener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mSeekCompleteListener = listener;
    }

    public void setOnPlayInfoChangedListener(OnPlayInfoChangedListener listener) {
        mPlayInfoChangeListener = listener;
    }

    public void setOnPlayStateChangedListener(OnPlayStateChangedListener listener) {
        mPlayStateChangedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mErrorListener = listener;
    }

    private String getMusicId() {
        try {
            if (null != mMediaPlayer) {
                return mMediaPlayer.getMusicId();
            } else {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Each bridge below is registered on mMediaPlayer in the constructor, so the public setters
     * can swap their listener at any time without touching the player.
     */
    private OnCompletionListener mMediaCompletionListner = new OnCompletionListener() {

        @Override
        public void onCompletion() {
            LogUtils.d(TAG, "in complete mBitRate = ");
            if (mCompletionListener != null) {
                mCompletionListener.onCompletion();
            }
        }
    };

    private OnPreparedListener mMediaPreparedListener = new OnPreparedListener() {
        @Override
        public void onPrepared(Music pMusic) {
            if (mPreparedListener != null) {
                mPreparedListener.onPrepared(pMusic);
            }
        }
    };
    private OnErrorListener mMediaErrorListener = new OnErrorListener() {
        @Override
        public void onError(String pErrorMsg) {
            if (mErrorListener != null) {
                mErrorListener.onError(pErrorMsg);
            }
        }
    };

    private OnSeekCompleteListener mMediaSeekCompleteListener = new OnSeekCompleteListener() {
        @Override
        public void onSeekComplete() {
            if (mSeekCompleteListener != null) {
                mSeekCompleteListener.onSeekComplete();
            }
        }
    };
    private OnBufferingUpdateListener mMediaBufferUpdateListener = new OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
            if (mBufferingUpdateListener != null) {
                mBufferingUpdateListener.onBufferingUpdate(percent);
            }
        }
    };
    private OnStartPlayListener mMediaStartPlayListener = new OnStartPlayListener() {
        @Override
        public void onStartPlay(Music currentMusic) {
            if (mStartPlayListener != null) {
                mStartPlayListener.onStartPlay(currentMusic);
            }
        }
    };

    private OnPlayStateChangedListener mMediaPlayStatusChangedListener = new OnPlayStateChangedListener() {
        @Override
        public void onPlayStatusChanged(PlayerStatus pStatus) {
            if (mPlayStateChangedListener != null) {
                mPlayStateChangedListener.onPlayStatusChanged(pStatus);
            }
        }

    };

    private OnBlockListener mMediaOnBlockListener = new OnBlockListener() {
        @Override
        public void onBlocked() {
            if (mOnBlockListener != null) {
                mOnBlockListener.onBlocked();
            }
        }
    };

    /**
     * mCurrentMusic is updated even when no public listener is set, so getCurrentPlayMusic follows
     * what the player reports.
     */
    private OnPlayInfoChangedListener mMediaPlayInfoChangedListener = new OnPlayInfoChangedListener() {
        @Override
        public void onPlayInfoChanged(Music currentMusic) {
            mCurrentMusic = currentMusic;
            if (mPlayInfoChangeListener != null) {
                mPlayInfoChangeListener.onPlayInfoChanged(currentMusic);
            }
        }
    };

    public int getLoadingProgress() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getLoadingProgress();
        }
        return 0;
    }

    public Music getCurrentPlayMusic() {
        return mCurrentMusic;
    }

    public String getMusicTitle() {
        if (mCurrentMusic != null) {
            return mCurrentMusic.getTitle();
        } else {
            return null;
        }
    }

    /**
     * mCurrentMusic is refreshed from the list only when both the player and the list exist;
     * otherwise the previous value is played again.
     */
    private void playCurrent() {
        try {
            if (mMediaPlayer != null && mCurrentList != null) {
                mCurrentMusic = mCurrentList.get(mCurrentIndex);
            }
            // checkBeforePlay always returns true here, so this branch is always taken.
            if (checkBeforePlay(mCurrentMusic)) {
                play(mCurrentMusic);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An out-of-range index lands here and queues a move to the next track. Example: with
            // 3 items and index 2, deleting item 2 leaves 2 items, get(2) throws, and playNextImp
            // wraps the index to 0. An empty list skips playNext, so nothing plays.
            if (mCurrentList != null && mCurrentList.size() > 0) {
                playNext();
            }
        }
    }

    /**
     * Runs only on mHandler's thread through MSG_PLAY_NEXT. With 4 items and index 3, the index
     * becomes 4, wraps to 0 and the first track plays.
     */
    private void playNextImp() {

        mCurrentIndex++;
        if (mCurrentIndex >= mCurrentList.size()) {
            mCurrentIndex = 0;
            refreshCurrentPlayingList();
        }
        playCurrent();

    }

    /**
     * With an empty list the index becomes -1, wraps to size - 1, which is still -1, and
     * playCurrent catches the failing get without moving on.
     */
    private void playPreviousImp() {

        mCurrentIndex--;
        if (mCurrentIndex < 0) {
            mCurrentIndex = mCurrentList.size() - 1;
        }
        playCurrent();

    }

    /**
     * Clearing the pending MSG_PLAY_NEXT first means rapid repeated calls advance by one track at
     * a time, not one per call.
     */
    public void playNext() {
        mHandler.removeMessages(MSG_PLAY_NEXT);
        mHandler.sendEmptyMessage(MSG_PLAY_NEXT);
    }

    public void playPrevious() {
        mHandler.removeMessages(MSG_PLAY_PREVIOUS);
        mHandler.sendEmptyMessage(MSG_PLAY_PREVIOUS);
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public int getCurrentPlayListSize() {
        return mCurrentList == null ? 0 : mCurrentList.size();
    }

    /**
     * 清空当前播放列表
     */
    public void clearCurrentPlayList() {
        // Clearing before replacing also empties any list a caller got earlier from
        // getCurrentPlayList.
        if (mCurrentList != null) {
            mCurrentList.clear();
        }
        mCurrentList = new ArrayList<Music>();
        mCurrentMusic = null;
        mCurrentIndex = 0;
    }

    /**
     * Only the first element equal to pMusic is removed. Removing an item before the current one
     * moves mCurrentIndex back by one, so it still points at the same music.
     */
    public void removeFromCurrentPlayList(Music pMusic) {
        if (null == pMusic) {
            return;
        }
        // Does not stop or change playback; it only adjusts the list and the index. Example: list
        // [A, B, C] playing C at index 2, removing A gives index 1, still C. Removing the current
        // item itself leaves the index unchanged, so it then points at the item that followed.
        try {
            int index = mCurrentList.indexOf(pMusic);
            if (index >= 0) {
                mCurrentList.remove(index);
                if (index < mCurrentIndex) {
                    mCurrentIndex--;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by playCurrent before each play; returning false there skips playing without moving
     * the index.
     */
    public boolean checkBeforePlay(Music music) {
        return true;
    }

    /**
     * 从当前播放列表中删除指定的音乐
     *
     * @param pMusic pMusic
     */
    public void deleteMusicFromCurrentPlayList(Music pMusic) {

        removeFromCurrentPlayList(pMusic);
    }


    private Music findMusicByTsid(String pId) {
        List<Music> currentPlayList = getCurrentPlayList();
        if (currentPlayList != null) {
            // Scans from the end, so when several items share a TSID the last one is returned; an
            // item with a null TSID makes equals throw here.
            for (int i = currentPlayList.size() - 1; i >= 0; i--) {
                if (currentPlayList.get(i).getTSID().equals(pId)) {
                    return currentPlayList.get(i);
                }
            }
        }
        return null;
    }

    /**
     * An unknown id gives a null Music, which removeFromCurrentPlayList ignores.
     */
    public void deleteMusicFromCurrentPlayList(String pMusicId) {
        Music music = findMusicByTsid(pMusicId);
        removeFromCurrentPlayList(music);
    }

    public List<Music> getCurrentPlayList() {
        return mCurrentList;
    }

    /**
     * Returns false when nothing is current or the current music is not in the list. Otherwise
     * playCurrent plays the item that slid into the old index, or wraps through playNext when the
     * removed item was last.
     */
    public boolean deleteCurrentPlayMusic() {
        if (null != mCurrentMusic) {
            if (null != mCurrentList && mCurrentList.contains(mCurrentMusic)) {
                removeFromCurrentPlayList(mCurrentMusic);
                playCurrent();
                return true;
            }
        }
        return false;
    }

    /**
     * Each listener below is called from the matching bridge field, only when it has been set.
     */
    public static interface OnPreparedListener {
        public void onPrepared(Music pMusic);
    }

    public static interface OnCompletionListener {
        public void onCompletion();
    }

    public static interface OnSeekCompleteListener {
        public void onSeekComplete();
    }

    public static interface OnErrorListener {
        public void onError(String pErroMsg);
    }

    public static interface OnBufferingUpdateListener {
        public void onBufferingUpdate(int percent);
    }

    public static interface OnStartPlayListener {
        public void onStartPlay(Music pMusic);
    }

    public static interface OnBlockListener {
        public void onBlocked();
    }

    public static interface OnPlayInfoChangedListener {
        public void onPlayInfoChanged(Music pMusic);
    }

    public static interface OnPlayStateChangedListener {
        public void onPlayStatusChanged(PlayerStatus pStatus);
    }

    /**
     * Every queued control ends here; the action runs on this Handler's Looper thread, so
     * OnlinePlayer start, pause, stop and track changes happen one after another in posting order.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == MSG_PAUSE) {
                pauseImp();
            } else if (msg.what == MSG_PLAY) {
                startImp();
            } else if (msg.what == MSG_STOP_PLAY) {
                stopImp();
            } else if (msg.what == MSG_PLAY_NEXT) {
                playNextImp();
            } else if (msg.what == MSG_PLAY_PREVIOUS) {
                playPreviousImp();
            }
        }

    };
}
