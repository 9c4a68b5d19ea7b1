/*
 * Runs playback control on its own handler thread. Media session commands come in through
 * MediaSessionCallback: play, pause, seek and stop act directly, while skips and custom actions
 * are posted to threadHandler and handled in order. Each custom play action builds a ModelPlay
 * subclass for its kind of content and starts it with the action's extras, which are kept in the
 * static currentBundle. If something is already playing and KEY_SWITCH_PLAY_ACTION is not 1, the
 * request is parked in nextBundle and nextPlayType instead, and "action_start_play_next" replays
 * it later. Events from Playback (status change, completion, error, preload) are passed to the
 * current model and to the service callback. Plan content also reports start and stop events
 * through AppAccess.uploadActionLog.
 */
package com.ixrotro.sport.playerlib.playback;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.KeyEvent;

import com.PlayType;
import com.ixrotro.sport.playerlib.playback.model.BrandOnlineModel;
import com.ixrotro.sport.playerlib.playback.model.BrandsModel;
import com.ixrotro.sport.playerlib.playback.model.CollectModel;
import com.ixrotro.sport.playerlib.playback.model.DJOnlineModel;
import com.ixrotro.sport.playerlib.playback.model.GenreOnlineModel;
import com.ixrotro.sport.playerlib.playback.model.InterruptPlay;
import com.ixrotro.sport.playerlib.playback.model.LocalPlayListModel;
import com.ixrotro.sport.playerlib.playback.model.ModelPlay;
import com.ixrotro.sport.playerlib.playback.model.OnlineIndustryModel;
import com.ixrotro.sport.playerlib.playback.model.PlanModel;
import com.ixrotro.sport.playerlib.playback.model.PlayListModel;
import com.ixrotro.sport.playerlib.playback.model.SceneOnlineModel;
import com.ixrotro.sport.playerlib.playback.model.SportOnlineModel;
import com.ralnozo.core.bean.db.InterruptInfoDB;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.ralnozo.core.utils.log4j.Log4j4Lava;
import com.ralnozo.core.utils.status.SinglerClickUntils;

/**
 * Manage the interactions among the container play service and the Playback.
 * 播放管理服务
 */
public class PlaybackManager extends HandlerThread implements Playback.Callback {

    /**
     * Also used as the name of the handler thread, through super(TAG) in the constructor.
     */
    public static final String TAG = "PlaybackManager";

    /**
     * Used as the active queue item id when there is no current music, and written as
     * "args_program_type" into the session extras by actionDelayStop.
     */
    public static final int CURRENT_MUSIC_NULL = -1;
    //0.全部循环，1.单曲循环，2.随机播放
    private int fallowPlayModel = 0;
    /**
     * These values follow the mapping in the comment above: 0 loops all, 1 loops one and 2 plays
     * at random.
     */
    public static final int FallowPlayModelOne = 1;
    public static final int FallowPlayModelAll = 0;
    public static final int FallowPlayModelRadom = 2;

    /**
     * Bound to this thread's looper. Skips and custom actions are posted here so they run one at a
     * time, off the thread that calls the session callback. Each model also gets this handler.
     */
    private Handler threadHandler;
    /**
     * Interface for the PlaybackManager to talk to the container service.
     * 服务回调接口
     */
    public interface PlaybackServiceCallback {
        /**
         * 开始播放
         */
        void onPlaybackStart();

        /**
         * 播放状态改变
         *
         * @param newState
         */
        void onPlaybackStateUpdated(PlaybackStateCompat newState);

        /**
         * 播放停止
         */
        void onPlaybackStop();

        /**
         * 需要通知
         */
        void onNotificationRequired();

        /**
         * 停止获取播放进度
         */
        void onPauseGetProgress();
    }

    /**
     * The player shared by every model and by InterruptPlay. Its state (isPlaying,
     * getCurrentMusic) decides which branch each play action takes.
     */
    private Playback mPlayback;
    private PlaybackServiceCallback mServiceCallback;

    /**
     * The session whose controller state and extras are read here. It is also passed to every
     * model.
     */
    MediaSessionCompat mSession;
    /**
     * Built once in the constructor and handed out by getMediaSessionCallback(). Nothing in this
     * class registers it on the session.
     */
    private MediaSessionCallback mediaSessionCallback;
    //当前播放模型
    private ModelPlay modelPlay;
    //插播任务
    private InterruptPlay interruptPlay;

    /**
     * start() must run before getLooper(), because a HandlerThread has no looper until it has been
     * started.
     */
    public PlaybackManager(Playback playback, PlaybackServiceCallback serviceCallback, MediaSessionCompat mSession) {
        super(TAG);
        start();
        threadHandler = new Handler(getLooper());

        mPlayback = playback;
        // Registers this manager as the Playback callback, so completion, error, preload and
        // status changes all come back through the overrides below.
        mPlayback.setCallback(this);

        mediaSessionCallback = new MediaSessionCallback();
        mServiceCallback = serviceCallback;
        this.mSession = mSession;
    }

    public Playback getPlayback() {
        return mPlayback;
    }

    public MediaSessionCallback getMediaSessionCallback() {
        return mediaSessionCallback;
    }

    /**
     * Play, pause, stop, seek, repeat-mode and media-button handling run on the caller's thread.
     * Custom actions and skips are posted to threadHandler and run on this manager's thread.
     */
    public class MediaSessionCallback extends MediaSessionCompat.Callback {
        @Override
        public void onPlay() {
            super.onPlay();
            // While the model reports is4GAlertDialog(), a play command is turned into
            // modelPlay.onCompleted() and handlePlayRequest is not called.
            if (modelPlay != null && modelPlay.is4GAlertDialog()) {
                modelPlay.onCompleted();
                return;
            }
            handlePlayRequest();
        }

        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
            try {
                // If there is no session or no intent, the event goes to the default handling,
                // which takes no state from here.
                if (mSession == null || mediaButtonEvent == null) {
                    Log.v(TAG, "SessionCallback " + "mSession= " + mSession + "mediaIntent= " + mediaButtonEvent);
                    return super.onMediaButtonEvent(mediaButtonEvent);
                }
                // The current session state is read first, so a play or pause key can be turned
                // into a toggle against it.
                int state = mSession.getController().getPlaybackState().getState();
                Log.v(TAG, "SessionCallback state= " + state);
                // When singleClick2() returns false, the press is not toggled here and the default
                // handling takes it.
                if (!SinglerClickUntils.singleClick2()) {
                    return super.onMediaButtonEvent(mediaButtonEvent);
                }
                if (Intent.ACTION_MEDIA_BUTTON.equals(mediaButtonEvent.getAction())) {
                    KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                    Log.v(TAG, "SessionCallback event= " + event);
                    if (event != null) {
                        // Only key-down events are handled, so the matching key-up does not toggle
                        // a second time.
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            int code = event.getKeyCode();
                            switch (code) {
                                // PLAY and PAUSE key codes both act as a toggle based on session
                                // state. For example, a PAUSE key while the state is STATE_PAUSED
                                // resumes playback. In any other state the event is still consumed
                                // (returns true) and nothing happens.
                                case KeyEvent.KEYCODE_MEDIA_PLAY:
                                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                                    if (state == PlaybackStateCompat.STATE_PLAYING) {
                                        onPause();
                                    } else if (state == PlaybackStateCompat.STATE_PAUSED) {
                                        onPlay();
                                    }
                                    return true;
                            }
                        }
                    }

                }
            } catch (Exception e) {
                // Any exception, for example from a missing playback state, falls back to the
                // default media-button handling.
                e.printStackTrace();
                return super.onMediaButtonEvent(mediaButtonEvent);
            }

            return super.onMediaButtonEvent(mediaButtonEvent);
        }


        @Override
        public void onSkipToQueueItem(long queueId) {
            super.onSkipToQueueItem(queueId);
            if (modelPlay != null) {
                // The queue id is narrowed from long to int before the model gets it.
                modelPlay.onSkipToQueueItem((int) queueId);
            }
        }

        @Override
        public void onSeekTo(long position) {
            super.onSeekTo(position);
            if (modelPlay != null) {
                try {
                    // A seek to or past the duration counts as a completion first. For example,
                    // with a duration of 180000 and a seek to 180000, onCompleted() runs and then
                    // onSeekTo(180000) is still passed on. An exception from getDuration is
                    // swallowed, and the seek is still forwarded.
                    if (mPlayback.getDuration() <= position) {
                        modelPlay.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                modelPlay.onSeekTo((position));
            }

        }

        @Override
        public void onSetRepeatMode(int repeatMode) {
            super.onSetRepeatMode(repeatMode);
            if (modelPlay != null) {
                // The repeat mode goes to the model unchanged and is not stored in
                // fallowPlayModel.
                modelPlay.setPlayModel(repeatMode);
            }
        }

        @Override
        public void onCustomAction(final String action, final Bundle extras) {
            Log.d(TAG, "onCustomAction: " + action);
            super.onCustomAction(action, extras);
            // The action string and extras are captured as finals and handled on the manager
            // thread. Action names that no case matches are ignored.
            threadHandler.post(new Runnable() {
                @Override
                public void run() {
                    switch (action) {
                        case "action_b_play_collect":
                            actionPlayCollect(extras);
                            break;
                        case "action_play_plan":
                            actionPlayPlan(extras);
                            break;
                        case "action_play_program_by_position":
                            break;
                        case "action_b_search_dj":
                            actionPlaySearchDJ(extras);
                            break;
                        case "action_b_play_search_industry":
                            actionPlaySearchIndustry(extras);
                            break;
                        case "action_b_search_genre":
                            actionPlaySearchGenre(extras);
                            break;
                        case "action_b_search_scene":
                            actionPlaySearchScene(extras);
                            break;
                        case "ACTION_PLAY_BRANDS":
                            actionPlayBrands(extras);
                            break;
                        case "action_b_play_playlist":
                            actionPlayPlayList(extras);
                            break;
                        case "action_play_wait_end":
                            actionPlayWaitEnd(extras);
                            break;
                        case "action_play_local_playlist":
                            actionPlayLocalPlayList(extras);
                            break;
                        case "action_start_play_next":
                            actionStartPlayNext();
                            break;
                        // Once the alert flow ends, the model completes its current item.
                        case "action_online_4g_alert_dialog_end":
                            if (modelPlay != null) {
                                modelPlay.onCompleted();
                            }
                            break;
                        case "action_resume_play":
                            actionResumePlay();
                            break;
                        case "action_play_interrupt":
                            break;
                        case "action_pause_get_progress":
                            //暂停获取进度
                            actionPauseGetProgress();
                            break;
                        case "action_delay_stop":
                            actionDelayStop();
                            break;
                        case "action_b_play_search_sports":
                            actionPlaySearchSports(extras);
                            break;
                        case "action_b_play_search_brand":
                            actionPlaySearchBrand(extras);
                            break;
                    }
                }
            });
        }

        @Override
        public void onSkipToNext() {
            super.onSkipToNext();
            // Clears later_play_name and records the direction in Constants.SkipToPreOrNext: true
            // for next, false for previous.
            Constants.later_play_name = null;
            Constants.SkipToPreOrNext = true;
            threadHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The skip happens only when playback is playing or paused. The model's
                    // onPause is called directly with false, so no plan stop log is sent, and then
                    // the model is asked to skip.
                    if (modelPlay != null &&
                            (getPlayback().getState() == PlaybackStateCompat.STATE_PLAYING || getPlayback().getState() == PlaybackStateCompat.STATE_PAUSED)) {
                        modelPlay.onPause(false);
                        modelPlay.onSkipToNext();
                    }
                }
            });
        }

        @Override
        public void onSkipToPrevious() {
            super.onSkipToPrevious();
            Constants.later_play_name = null;
            // Direction flag for previous. The rest mirrors onSkipToNext.
            Constants.SkipToPreOrNext = false;
            threadHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (modelPlay != null &&
                            (getPlayback().getState() == PlaybackStateCompat.STATE_PLAYING || getPlayback().getState() == PlaybackStateCompat.STATE_PAUSED)) {
                        modelPlay.onPause(false);
                        modelPlay.onSkipToPrevious();
                    }
                }
            });


        }

        @Override
        public void onPause() {
            super.onPause();
            // The same alert check as in onPlay: during the alert, pause completes the model
            // instead of pausing.
            if (modelPlay != null && modelPlay.is4GAlertDialog()) {
                modelPlay.onCompleted();
                return;
            }
            if (null != interruptPlay) {
                // Any running interrupt is stopped before the main model pauses.
                interruptPlay.onStop();
            }
            // The pause is saved as KEY_PAUSE=true in shared preferences, as it is in onStop.
            SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.KEY_PAUSE, true);
            // Passed as a user action, so a playing plan sends its stop log.
            handlePauseRequest(true);
        }

        @Override
        public void onStop() {
            super.onStop();
            SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.KEY_PAUSE, true);
            // handleStopRequest runs while currentBundle is still set, so a playing plan can log
            // its stop before the bundle is cleared.
            handleStopRequest();
            // After clearing, startPlan and pausePlan do nothing until a new play action sets a
            // bundle again.
            currentBundle = null;

        }

    }

    /**
     * Handle a request to play music
     */
    public void handlePlayRequest() {
        // The service is told playback started even when there is no model to play.
        mServiceCallback.onPlaybackStart();
        if (modelPlay != null) {
            modelPlay.onPlay();
            // Runs after the model's onPlay. If the current bundle is a plan, this sends the plan
            // start log.
            startPlan();
        }
    }

    /**
     * Handle a request to pause music
     */
    public void handlePauseRequest(boolean userAction) {
        // Does nothing unless the player is actually playing, so pausing an already paused or
        // stopped player has no effect and sends no log.
        boolean isPlaying = mPlayback.isPlaying();
        if (isPlaying) {
            if (modelPlay != null) {
                modelPlay.onPause(userAction);
                // Only user pauses of plan content (args_program_type equal to
                // DownProgramType.Plan) send the stop log. System pauses (userAction false) do
                // not.
                if (userAction && currentBundle != null) {
                    if (currentBundle.getInt("args_program_type") == DownProgramType.Plan.getType()) {
                        pausePlan();
                    }
                }

            }
        }
    }

    /**
     * Sends a stop log for the plan in currentBundle, if that bundle is a plan. The play actions
     * call it before replacing currentBundle, so the log goes to the plan that is being left.
     */
    private void pausePlan() {
        if (currentBundle != null) {
            if (currentBundle.getInt("args_program_type") == DownProgramType.Plan.getType()) {
                PlanInfoDB planInfoBean = JsonUtil.fromJson(currentBundle.getString("args_play_planbean"), PlanInfoDB.class);
                if (planInfoBean != null) {
                    updateEndPlanLog(planInfoBean.getPlan_id());
                }
            }
        }
    }

    private void startPlan() {
        if (currentBundle != null) {
            if (currentBundle.getInt("args_program_type") == DownProgramType.Plan.getType()) {
                currentBundle.setClassLoader(PlanInfoDB.class.getClassLoader());
                // The plan is stored as JSON under "args_play_planbean". If parsing yields null,
                // no log is sent.
                PlanInfoDB planInfoBean = JsonUtil.fromJson(currentBundle.getString("args_play_planbean"), PlanInfoDB.class);
                if (planInfoBean != null) {
                    updateStartPlanLog(planInfoBean.getPlan_id());
                }
            }
        }
    }

    /**
     * Handle a request to stop music
     */
    public void handleStopRequest() {
        // Acts only when a model exists. It pauses first (which may send the plan stop log), then
        // stops the model, then tells the service.
        if (modelPlay != null) {
            handlePauseRequest(true);
            modelPlay.onStop();
            mServiceCallback.onPlaybackStop();
        }
    }

    /**
     * Update the current media player state, optionally showing an error message.
     *
     * @param state        The current media player state.
     * @param errorMessage The error message to display, or null if no error.
     */
    public void updatePlaybackState(int state, String errorMessage) {
        // The position stays PLAYBACK_POSITION_UNKNOWN only when mPlayback is null. Otherwise it
        // is set to 1.
        long position = PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN;
        if (mPlayback != null) {
            position = 1;
        }
        final PlaybackStateCompat.Builder stateBuilder =
                new PlaybackStateCompat.Builder().setActions(getAvailableActions());
        // A non-null error message replaces the given state with STATE_ERROR.
        if (errorMessage != null) {
            stateBuilder.setErrorMessage(errorMessage);
            state = PlaybackStateCompat.STATE_ERROR;
        }
        // The playback speed is 1.0, and the update time is elapsedRealtime, which the session
        // uses to work out the position.
        stateBuilder.setState(state, position, 1.0f, SystemClock.elapsedRealtime());
        // No current music: clear the active queue item.
        if (getPlayback().getCurrentMusic() == null) {
            // With no current music, the active queue item becomes CURRENT_MUSIC_NULL (-1), so no
            // item shows as active.
            stateBuilder.setActiveQueueItemId(CURRENT_MUSIC_NULL);
        }

        mServiceCallback.onPlaybackStateUpdated(stateBuilder.build());

        // A notification is requested only for the playing and paused states. Error, stopped and
        // other states update the session state only.
        if (state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_PAUSED) {
            mServiceCallback.onNotificationRequired();
        }
    }

    /**
     * Previous, next and play/pause are always offered. PAUSE is added while playing and PLAY
     * otherwise. For example, while playing the result is
     * ACTION_PLAY_PAUSE|ACTION_SKIP_TO_NEXT|ACTION_SKIP_TO_PREVIOUS|ACTION_PAUSE.
     */
    private long getAvailableActions() {
        long actions = PlaybackStateCompat.ACTION_PLAY_PAUSE
                | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;

        if (mPlayback == null) {
            return actions;
        }
        if (mPlayback.isPlaying()) {
            actions |= PlaybackStateCompat.ACTION_PAUSE;
        } else {
            actions |= PlaybackStateCompat.ACTION_PLAY;
        }
        return actions;
    }


    @Override
    public void onPlaybackStatusChanged(int state) {
        updatePlaybackState(state, null);
    }

    @Override
    public void onCompleted() {
        // The model is told first. The interrupt is told only while Constants.isPlayInterrupt is
        // set, so a leftover InterruptPlay gets no completions afterwards.
        if (null != modelPlay) {
            modelPlay.onCompleted();
        }
        if (Constants.isPlayInterrupt) {
            if (null != interruptPlay) {
                interruptPlay.onCompleted();
            }
        }
    }

    /**
     * Returns the int "args_play_type" from the session extras, or -1 when the extras are null.
     */
    private int getPlayType() {
        if (mSession.getController().getExtras() != null) {
            return mSession.getController().getExtras().getInt("args_play_type");
        }
        return -1;
    }

    @Override
    public void onError() {
        // A player error is handled like a completion, so the model moves on in the same way as at
        // the end of a track.
        onCompleted();
    }

    @Override
    public void onPreLoadNext() {
        if (modelPlay != null) {
            // Lets the current model prepare its next item before the current one ends.
            modelPlay.onPreLoadNext();
        }
    }

    /**
     * Releases the player first and then the current model.
     */
    public void onDestroy() {
        if (null != mPlayback) {
            mPlayback.onDestroy();
        }
        if (modelPlay != null) {
            modelPlay.onDestroy();
        }
    }

    /**
     * 恢复播放
     */
    private void actionResumePlay() {
        // The model resumes from its own saved state, such as one stored by savePlay().
        if (null != modelPlay) {
            modelPlay.resumePlay();
        }
    }

    /**
     * 执行插播任务
     *
     * @param extras
     */
    private void actionPlayInterrupt(Bundle extras) {
        // If a model is playing, its item is saved for later resume, except for Count spot types,
        // and it is paused through the session callback. That pause also stops any earlier
        // interrupt and stores KEY_PAUSE. A missing "args_interrupt_bean" gives an empty
        // InterruptInfoDB.
        if (null != modelPlay) {
            String interrupt = extras.getString("args_interrupt_bean");
            InterruptInfoDB interruptInfoBean = interrupt != null ? JsonUtil.fromJson(interrupt, InterruptInfoDB.class) : new InterruptInfoDB();
            if (!interruptInfoBean.getSpot_type().equals(Constants.Spot_Type.Count.getType())) {
                //保存当前播放的节目，恢复播放时使用
                modelPlay.savePlay();

            }
            getMediaSessionCallback().onPause();
        }
        // The new InterruptPlay replaces any earlier one and shares the same session, handler and
        // player as the models.
        interruptPlay = new InterruptPlay(mSession, threadHandler, getPlayback());
        interruptPlay.startPlay(extras);
    }

    /**
     * 暂停获取进度
     */
    private void actionPauseGetProgress() {
        // The service callback is called only when both the callback and the player exist.
        if (null != mServiceCallback && getPlayback() != null) {
            mServiceCallback.onPauseGetProgress();
        }
    }


    /**
     * 延时关闭
     */
    private void actionDelayStop() {
        // Marks a delayed stop and rewrites the session extras: "args_program_type" becomes -1 and
        // "args_play_type" an empty string. If the extras are null, setExtras(null) is still
        // called.
        isDelayStop = true;
        Bundle current = mSession.getController().getExtras();
        if (current != null) {
            current.putInt("args_program_type", CURRENT_MUSIC_NULL);
            current.putString("args_play_type", "");
        }
        mSession.setExtras(current);
    }

    /**
     * 播放等待结束的任务
     *
     * @param extras
     */
    private void actionPlayWaitEnd(Bundle extras) {
        // TYPE_NEXT_WAIT completes the current item. TYPE_START_WAIT restarts the model with
        // currentBundle, not the incoming extras. Any other value does nothing, and nothing
        // happens when there is no model.
        int typeInt = extras.getInt("args_play_wait_type");
        if (modelPlay == null) {
            return;
        }
        if (typeInt == ModelPlay.Companion.getTYPE_NEXT_WAIT()) {
            modelPlay.onCompleted();
        } else if (typeInt == ModelPlay.Companion.getTYPE_START_WAIT()) {
            modelPlay.startPlay(currentBundle);
        }

    }

    /**
     * Static, so it is shared by all instances. It holds the extras of the request now playing,
     * and startPlan, pausePlan, handlePauseRequest and actionPlayWaitEnd read it to tell whether
     * plan content is active.
     */
    public static Bundle currentBundle;

    /**
     * 执行收藏的播放任务
     *
     * @param extras
     */
    private void actionPlayCollect(Bundle extras) {

        // Three cases. With no current music the request starts at once. While playing, it starts
        // at once if KEY_SWITCH_PLAY_ACTION is 1 and is queued otherwise. With music loaded but
        // not playing, such as when paused, it also starts at once.
        if (mPlayback.getCurrentMusic() == null) {
            Constants.later_play_name = null;
            // Must run before currentBundle is replaced, or the stop log would check the new
            // bundle instead of the plan being left.
            pausePlan();
            currentBundle = extras;
            modelPlay = new CollectModel(mSession, threadHandler, getPlayback());
            modelPlay.startPlay(extras);
        } else if (getPlayback().isPlaying()) {
            // A stored value of 1 means "switch now". Any other value, including a missing
            // preference read as whatever getInt returns, queues the request.
            int action = SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION);
            // 1: 立即播放
            if (action == 1) {
                Constants.later_play_name = null;
                pausePlan();
                currentBundle = extras;
                modelPlay = new CollectModel(mSession, threadHandler, getPlayback());
                modelPlay.startPlay(extras);
            } else {
                //取消延迟关闭
                if (isDelayStop) {
                    isDelayStop = false;
                }
                //发出延时播放任务
                isDelayNextPlay = true;
                nextBundle = extras;
                nextPlayType = PlayType.Collect;
            }
        } else {
            // Player has music but is not playing, so the new collection starts directly.
            Constants.later_play_name = null;
            pausePlan();
            modelPlay = new CollectModel(mSession, threadHandler, getPlayback());
            currentBundle = extras;
            modelPlay.startPlay(extras);
        }

    }

    /**
     * 执行搜索行业的播放任务
     *
     * @param extras
     */
    private void actionPlaySearchIndustry(Bundle extras) {
        // Same three-way choice as actionPlayCollect, starting an OnlineIndustryModel and queuing
        // as Search_Industry.
        if (mPlayback.getCurrentMusic() == null) {
            pausePlan();
            Constants.later_play_name = null;
            currentBundle = extras;
            modelPlay = new OnlineIndustryModel(mSession, threadHandler, getPlayback());
            modelPlay.startPlay(extras);
        } else if (getPlayback().isPlaying()) {
            int action = SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION);
            if (action == 1) {
                pausePlan();
                Constants.later_play_name = null;
                currentBundle = extras;
                modelPlay = new OnlineIndustryModel(mSession, threadHandler, getPlayback());
                modelPlay.startPlay(extras);
            } else {
                //取消延迟关闭
                if (isDelayStop) {
                    isDelayStop = false;
                }
                //发出延时播放任务
                isDelayNextPlay = true;
                nextBundle = extras;
                nextPlayType = PlayType.Search_Industry;
            }


        } else {
            pausePlan();
            Constants.later_play_name = null;
            modelPlay = new OnlineIndustryModel(mSession, threadHandler, getPlayback());
            currentBundle = extras;
            modelPlay.startPlay(extras);
        }
    }

    /**
     * 执行搜索品牌的播放任务
     *
     * @param extras
     */
    private void actionPlaySearchBrand(Bundle extras) {
        // Same pattern, with BrandOnlineModel and the Search_Brand queue type.
        if (mPlayback.getCurrentMusic() == null) {
            pausePlan();
            Constants.later_play_name = null;
            currentBundle = extras;
            modelPlay = new BrandOnlineModel(mSession, threadHandler, getPlayback());
            modelPlay.startPlay(extras);
        } else if (getPlayback().isPlaying()) {
            int action = SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION);
            if (action == 1) {
                pausePlan();
                Constants.later_play_name = null;
                currentBundle = extras;
                modelPlay = new BrandOnlineModel(mSession, threadHandler, getPlayback());
                modelPlay.startPlay(extras);
            } else {
                //取消延迟关闭
                if (isDelayStop) {
                    isDelayStop = false;
                }
                //发出延时播放任务
                isDelayNextPlay = true;
                nextBundle = extras;
                nextPlayType = PlayType.Search_Brand;
            }


        } else {
            pausePlan();
            Constants.later_play_name = null;
            modelPlay = new BrandOnlineModel(mSession, threadHandler, getPlayback());
            currentBundle = extras;
            modelPlay.startPlay(extras);
        }
    }

    /**
     * 执行搜索运动的播放任务
     *
     * @param extras
     */
    private void actionPlaySearchSports(Bundle extras) {
        // Starts a SportOnlineModel when nothing is loaded, when the switch action is 1 while
        // playing, or when music is loaded but not playing.
        if (mPlayback.getCurrentMusic() == null) {
            pausePlan();
            Constants.later_play_name = null;
            currentBundle = extras;
            modelPlay = new SportOnlineModel(mSession, threadHandler, getPlayback());
            modelPlay.startPlay(extras);
        } else if (getPlayback().isPlaying()) {
            int action = SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION);
            if (action == 1) {
                pausePlan();
                Constants.later_play_name = null;
                currentBundle = extras;
                modelPlay = new SportOnlineModel(mSession, threadHandler, getPlayback());
                modelPlay.startPlay(extras);
            }


        } else {
            pausePlan();
            Constants.later_play_name = null;
            modelPlay = new SportOnlineModel(mSession, threadHandler, getPlayback());
            currentBundle = extras;
            modelPlay.startPlay(extras);
        }
    }

    /**
     * 执行搜索电台的播放任务
     *
     * @param extras
     */
    private void actionPlaySearchDJ(Bundle extras) {
        // Same pattern with DJOnlineModel. Each branch writes a Log4j4Lava line, so it can be seen
        // which path a DJ request took.
        if (mPlayback.getCurrentMusic() == null) {
            pausePlan();
            Constants.later_play_name = null;
            currentBundle = extras;
            modelPlay = new DJOnlineModel(mSession, threadHandler, getPlayback());
            Log4j4Lava.d(TAG, "actionPlaySearchDJ CurrentMusic() = null startplay");
            modelPlay.startPlay(extras);
        } else if (getPlayback().isPlaying()) {
            int action = SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION);
            if (action == 1) {
                pausePlan();
                Constants.later_play_name = null;
                currentBundle = extras;
                modelPlay = new DJOnlineModel(mSession, threadHandler, getPlayback());
                Log4j4Lava.d(TAG, "actionPlaySearchDJ isPlaying PLAY_ACTION_NOW  startplay");
                modelPlay.startPlay(extras);
            } else {
                //取消延迟关闭
                if (isDelayStop) {
                    isDelayStop = false;
                }
                //发出延时播放任务
                isDelayNextPlay = true;
                nextBundle = extras;
                nextPlayType = PlayType.Search_dj;
                Log4j4Lava.d(TAG, "actionPlaySearchDJ isPlaying 延时播放");
            }


        } else {
            pausePlan();
            Constants.later_play_name = null;
            modelPlay = new DJOnlineModel(mSession, threadHandler, getPlayback());
            currentBundle = extras;
            Log4j4Lava.d(TAG, "actionPlaySearchDJ isPlaying false startPlay");
            modelPlay.startPlay(extras);
        }
    }

    /**
     * 执行搜索场景的播放任务
     *
     * @param extras
     */
    private void actionPlaySearchScene(Bundle extras) {
        // Same pattern with SceneOnlineModel, queued as Search_Scene.
        if (mPlayback.getCurrentMusic() == null) {
            pausePlan();
            Constants.later_play_name = null;
            currentBundle = extras;
            modelPlay = new SceneOnlineModel(mSession, threadHandler, getPlayback());
            modelPlay.startPlay(extras);
        } else if (getPlayback().isPlaying()) {
            int action = SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION);
            if (action == 1) {
                pausePlan();
                Constants.later_play_name = null;
                currentBundle = extras;
                modelPlay = new SceneOnlineModel(mSession, threadHandler, getPlayback());
                Log4j4Lava.d(TAG, "立即播放 SceneOnlineModel.startPlay");
                modelPlay.startPlay(extras);
            } else {
                //取消延迟关闭
                if (isDelayStop) {
                    isDelayStop = false;
                }
                //发出延时播放任务
                isDelayNextPlay = true;
                nextBundle = extras;
                nextPlayType = PlayType.Search_Scene;
                Log4j4Lava.d(TAG, "下一曲播放PlayType.Search_Scene");
            }


        } else {
            pausePlan();
            Constants.later_play_name = null;
            modelPlay = new SceneOnlineModel(mSession, threadHandler, getPlayback());
            currentBundle = extras;
            Log4j4Lava.d(TAG, "当前没有播放，直接播放SceneOnlineModel.startPlay");
            modelPlay.startPlay(extras);
        }
    }

    /**
     * 执行搜索风格的播放任务
     *
     * @param extras
     */
    private void actionPlaySearchGenre(Bundle extras) {

        // Same pattern with GenreOnlineModel, queued as Search_Genre.
        if (mPlayback.getCurrentMusic() == null) {
            pausePlan();
            Constants.later_play_name = null;
            currentBundle = extras;
            modelPlay = new GenreOnlineModel(mSession, threadHandler, getPlayback());
            modelPlay.startPlay(extras);
        } else if (getPlayback().isPlaying()) {
            int action = SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION);
            if (action == 1) {
                pausePlan();
                Constants.later_play_name = null;
                currentBundle = extras;
                modelPlay = new GenreOnlineModel(mSession, threadHandler, getPlayback());
                modelPlay.startPlay(extras);
            } else {
                //取消延迟关闭
                if (isDelayStop) {
                    isDelayStop = false;
                }
                //发出延时播放任务
                isDelayNextPlay = true;
                nextBundle = extras;
                nextPlayType = PlayType.Search_Genre;
            }


        } else {
            pausePlan();
            Constants.later_play_name = null;
            modelPlay = new GenreOnlineModel(mSession, threadHandler, getPlayback());
            currentBundle = extras;
            modelPlay.startPlay(extras);
        }
    }

    /**
     * 执行品牌的播放任务
     *
     * @param extras
     */
    private void actionPlayBrands(Bundle extras) {

        // Same three-way choice with BrandsModel, queued as Brands.
        if (mPlayback.getCurrentMusic() == null) {
            pausePlan();
            modelPlay = new BrandsModel(mSession, threadHandler, getPlayback());
            currentBundle = extras;
            modelPlay.startPlay(extras);
        } else if (getPlayback().isPlaying()) {
            int action = SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION);
            if (action == 1) {
                pausePlan();
                modelPlay = new BrandsModel(mSession, threadHandler, getPlayback());
                currentBundle = extras;
                modelPlay.startPlay(extras);
            } else {
                //取消延迟关闭
                if (isDelayStop) {
                    isDelayStop = false;
                }
                //发出延时播放任务
                isDelayNextPlay = true;
                nextBundle = extras;
                nextPlayType = PlayType.Brands;
            }


        } else {
            pausePlan();
            Constants.later_play_name = null;
            currentBundle = extras;
            modelPlay = new BrandsModel(mSession, threadHandler, getPlayback());
            modelPlay.startPlay(extras);
        }
    }

    /**
     * 播放当前播放计划生成的计划节目单
     *
     * @param extras
     */
    private void actionPlayPlan(Bundle extras) {

        // Plan requests differ from the others. They clear a pending delayed stop in every branch,
        // and they send a start log for the incoming plan through updatePlanLog instead of calling
        // pausePlan for the outgoing one.
        if (mPlayback.getCurrentMusic() == null) {
            if (isDelayStop) {
                isDelayStop = false;
            }
            Constants.later_play_name = null;
            // Reads the plan from the incoming extras, so it can run before currentBundle is
            // replaced.
            updatePlanLog(extras);
            currentBundle = extras;
            modelPlay = new PlanModel(mSession, threadHandler, getPlayback());
            modelPlay.startPlay(extras);
        } else if (getPlayback().isPlaying()) {
            int action = SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION);
            if (action == 1) {
                if (isDelayStop) {
                    isDelayStop = false;
                }
                updatePlanLog(extras);
                Constants.later_play_name = null;
                currentBundle = extras;
                modelPlay = new PlanModel(mSession, threadHandler, getPlayback());
                modelPlay.startPlay(extras);
            } else {
                //取消延迟关闭
                if (isDelayStop) {
                    isDelayStop = false;
                }
                //发出延时播放任务
                isDelayNextPlay = true;
                nextBundle = extras;
                nextPlayType = PlayType.Plan;
            }


        } else {

            if (isDelayStop) {
                isDelayStop = false;
            }
            Constants.later_play_name = null;

            updatePlanLog(extras);
            currentBundle = extras;
            modelPlay = new PlanModel(mSession, threadHandler, getPlayback());
            modelPlay.startPlay(extras);
        }
    }

    /**
     * Parses "args_play_planbean" from the given extras, not from currentBundle, and sends a start
     * log only when parsing gives a plan.
     */
    private void updatePlanLog(Bundle extras) {
        PlanInfoDB planInfoBean = JsonUtil.fromJson(extras.getString("args_play_planbean"), PlanInfoDB.class);
        if (planInfoBean != null) {
            updateStartPlanLog(planInfoBean.getPlan_id());
        }
    }

    /**
     * Sends a "startPlan" action log for the plan id without waiting for the result. The response
     * is ignored, and errors go to ApiSubscribe with the endpoint path and false.
     */
    private void updateStartPlanLog(String planId) {
        LogUtils.d("计划埋点：开始");
        AppAccess.uploadActionLog("", "startPlan", planId, "", "").subscribe(new ApiSubscribe<String>() {
            @Override
            public void onNext(String entity) {
                super.onNext(entity);


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/common/common/uploadActionLog", false);
            }
        });
    }

    private void updateEndPlanLog(String planId) {
        LogUtils.d("计划埋点：停止");
        // The counterpart of updateStartPlanLog, sending "stopPlan" with the same error handling.
        AppAccess.uploadActionLog("", "stopPlan", planId, "", "").subscribe(new ApiSubscribe<String>() {
            @Override
            public void onNext(String entity) {
                super.onNext(entity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/common/common/uploadActionLog", false);
            }
        });
    }

    /**
     * 执行歌单的播放任务
     *
     * @param extras
     */
    private void actionPlayPlayList(Bundle extras) {

        // Same pattern with PlayListModel, queued as PlayList.
        if (mPlayback.getCurrentMusic() == null) {
            pausePlan();
            Constants.later_play_name = null;
            modelPlay = new PlayListModel(mSession, threadHandler, getPlayback());
            currentBundle = extras;
            modelPlay.startPlay(extras);
        } else if (getPlayback().isPlaying()) {
            int action = SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION);
            if (action == 1) {
                pausePlan();
                Constants.later_play_name = null;
                modelPlay = new PlayListModel(mSession, threadHandler, getPlayback());
                currentBundle = extras;
                Log4j4Lava.d(TAG, "actionPlayPlayList isPlaying modelPlay.startPlay");
                modelPlay.startPlay(extras);
            } else {
                //取消延迟关闭
                if (isDelayStop) {
                    isDelayStop = false;
                }
                //发出延时播放任务
                isDelayNextPlay = true;
                nextBundle = extras;
                nextPlayType = PlayType.PlayList;
                Log4j4Lava.d(TAG, "actionPlayPlayList nextplay");
            }


        } else {
            pausePlan();
            Constants.later_play_name = null;
            currentBundle = extras;
            modelPlay = new PlayListModel(mSession, threadHandler, getPlayback());
            Log4j4Lava.d(TAG, "actionPlayPlayList isPlaying=false modelPlay.startPlay");
            modelPlay.startPlay(extras);
        }
    }

    /**
     * 执行本地歌单的播放任务
     *
     * @param extras
     */
    private void actionPlayLocalPlayList(Bundle extras) {
        // Same pattern with LocalPlayListModel, queued as LocalPlayList.
        if (mPlayback.getCurrentMusic() == null) {
            pausePlan();
            Constants.later_play_name = null;
            modelPlay = new LocalPlayListModel(mSession, threadHandler, getPlayback());
            currentBundle = extras;
            modelPlay.startPlay(extras);
        } else if (getPlayback().isPlaying()) {
            int action = SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION);
            if (action == 1) {
                pausePlan();
                Constants.later_play_name = null;
                modelPlay = new LocalPlayListModel(mSession, threadHandler, getPlayback());
                currentBundle = extras;
                modelPlay.startPlay(extras);
            } else {
                //取消延迟关闭
                if (isDelayStop) {
                    isDelayStop = false;
                }
                //发出延时播放任务
                isDelayNextPlay = true;
                nextBundle = extras;
                nextPlayType = PlayType.LocalPlayList;
            }


        } else {
            pausePlan();
            Constants.later_play_name = null;
            currentBundle = extras;
            modelPlay = new LocalPlayListModel(mSession, threadHandler, getPlayback());
            modelPlay.startPlay(extras);
        }
    }

    /**
     * Replays the queued request through the same entry method that first received it. If playback
     * is still playing and the switch action is not 1, that method queues the request again
     * instead of starting it.
     */
    private void actionStartPlayNext() {
        // With nothing queued, the action is ignored.
        if (nextPlayType == null) {
            return;
        }
        Constants.later_play_name = null;
        switch (nextPlayType) {
            case Collect:
                actionPlayCollect(nextBundle);
                break;
            case Plan:
                actionPlayPlan(nextBundle);
                break;
            case Brands:
                actionPlayBrands(nextBundle);
                break;
            case Search_dj:
                actionPlaySearchDJ(nextBundle);
                break;
            case Search_Industry:
                actionPlaySearchIndustry(nextBundle);
                break;
            case Search_Genre:
                actionPlaySearchGenre(nextBundle);
                break;
            case Search_Scene:
                actionPlaySearchScene(nextBundle);
                break;
            case Search_Brand:
                actionPlaySearchBrand(nextBundle);
                break;
            case PlayList:
                actionPlayPlayList(nextBundle);
                break;
            case LocalPlayList:
                actionPlayLocalPlayList(nextBundle);
                break;
        }
    }

    /**
     * Static flag, set by actionDelayStop. It is cleared whenever a request is queued, and by plan
     * requests in every branch.
     */
    public static boolean isDelayStop = false;


    /**
     * Static flag, set to true whenever a request is parked in nextBundle and nextPlayType.
     */
    public static boolean isDelayNextPlay = false;
    /**
     * Extras of the queued request. Only the most recent one is kept.
     */
    private Bundle nextBundle;
    /**
     * Which entry method actionStartPlayNext should replay. It is null until the first request is
     * queued.
     */
    private PlayType nextPlayType;


}
