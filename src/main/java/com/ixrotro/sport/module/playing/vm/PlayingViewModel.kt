/*
 * Connects the playing screen to the media session held by its host activity. Button handlers for
 * play/pause, next and close get the activity's MediaControllerCompat, read its playback state and
 * send transport commands, with a one-second debounce. In the other direction, mCallback receives
 * playback state, session events and metadata, and passes them to PlayingFragment as UI state,
 * progress text and track name. Two helpers split a count of seconds into hours, minutes and
 * seconds: one for the track position and one for the time left until the current plan's day_end.
 */
package com.ixrotro.sport.module.playing.vm

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcel
import android.support.v4.app.FragmentActivity
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.view.View

import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.application.LavaBaseFragment
import com.ixrotro.sport.module.main.activity.MainActivity
import com.ixrotro.sport.module.playing.ui.PlayingFragment
import com.ixrotro.sport.playerlib.utils.MusicPlayerLibConstant
import com.ixrotro.sport.viewmodel.BaseViewModel
import com.ralnozo.core.bean.db.PlanInfoDB
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.ExceptionUtil
import com.ralnozo.core.utils.LogUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils

/**
 * The class implements Parcelable methods without a CREATOR field, and this annotation silences
 * the lint check that reports that.
 */
@SuppressLint("ParcelCreator")
class PlayingViewModel(playingFragment: PlayingFragment) : BaseViewModel() {

    /**
     * Runs at construction, so the fragment and its context are set on the base class before any
     * handler or callback uses mFragment.
     */
    init {
        setFragment(playingFragment)
        setmContext(playingFragment.getContext())
    }

    /**
     * Timestamps of the last accepted play/pause tap and next tap. They are kept separately, so
     * each button is debounced on its own.
     */
    private var mActionTime: Long = 0
    private var mNextTime: Long = 0

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        TODO("not implemented")
    }

    override fun describeContents(): Int {
        TODO("not implemented")
    }

    fun onActionPlayOrPauseEvent(v: View) {
        // A tap less than one second after the last accepted one is dropped. The timestamp is
        // updated only when a tap gets through.
        if (System.currentTimeMillis() - mActionTime > 1 * 1000) {
            mActionTime = System.currentTimeMillis()
            try {
                var mMediaController = mediaController
                if (mMediaController != null) {
                    var mPlaybackState = mMediaController.getPlaybackState()
                    // A missing playback state counts as STATE_NONE, which leads to the warning
                    // toast below.
                    var mPlayingStatus =
                        if (mPlaybackState != null) mPlaybackState.getState()
                        else PlaybackStateCompat.STATE_NONE
                    // Only the paused and playing states toggle. Stopped, buffering, none and any
                    // other state show the warning instead.
                    if (mPlayingStatus == PlaybackStateCompat.STATE_PAUSED) {
                        mMediaController.getTransportControls().play()
                        MainActivity.isClockClose = false
                    } else if (mPlayingStatus == PlaybackStateCompat.STATE_PLAYING) {
                        mMediaController.getTransportControls().pause()
                        MainActivity.isClockClose = false
                    } else {
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.play_plan_stop_hint), ToastType.Warn)
                    }
                }
            } catch (e: Exception) {
                ExceptionUtil.printExceptionStackTrace(e)
            }
        }
    }

    /**
     * mFragment must be a LavaBaseFragment, or this cast throws.
     */
    fun onCloseEvent(v: View) {
        (mFragment as LavaBaseFragment).pop()
    }

    fun onActionNextEvent(v: View) {
        if (System.currentTimeMillis() - mNextTime > 1 * 1000) {
            // Cleared only when the tap passes the debounce, before the skip is attempted.
            Constants.later_play_name = null
            mNextTime = System.currentTimeMillis()
            try {
                var mMediaController = mediaController
                if (mMediaController != null) {
                    var mPlaybackState = mMediaController.getPlaybackState()
                    var mPlayingStatus =
                        if (mPlaybackState != null) mPlaybackState.getState()
                        else PlaybackStateCompat.STATE_NONE
                    // Skipping is allowed from playing or paused. Other states show the same
                    // warning as play/pause.
                    if (mPlayingStatus == PlaybackStateCompat.STATE_PLAYING || mPlayingStatus == PlaybackStateCompat.STATE_PAUSED) {
                        mMediaController.getTransportControls().skipToNext()
                        MainActivity.isClockClose = false

                    } else {
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.play_plan_stop_hint), ToastType.Warn)
                    }
                }
            } catch (e: Exception) {
                ExceptionUtil.printExceptionStackTrace(e)
            }


        }
    }

    /**
     * Looked up again on each read from the fragment's current activity. It is null when the
     * fragment has no activity, so callers must check for null.
     */
    val mediaController: MediaControllerCompat? get() {
        return if (mFragment.getActivity() != null) MediaControllerCompat.getMediaController(mFragment.getActivity() as FragmentActivity)
        else null
    }

    /**
     * Returns the one callback instance stored in mCallback, so every caller gets the same object.
     */
    fun getMCallback(): MediaControllerCompat.Callback {
        return mCallback
    }

    private val mCallback: MediaControllerCompat.Callback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            super.onPlaybackStateChanged(state)
            // Null states are ignored and not passed on.
            state?.let {
                onPlaybackStateChangedEvent(it)
            }
        }

        override fun onSessionEvent(event: String?, extras: Bundle?) {
            super.onSessionEvent(event, extras)
            // Null or empty events end here.
            if (TextUtils.isEmpty(event)) {
                return
            } else if (!TextUtils.isEmpty(event) && event == "event_current_position") {
                extras ?: return
                //初始化当前进度
                val args_current_position = extras.getInt("args_current_position")
                val args_current_duration = extras.getInt("args_current_duration")
                // The position in milliseconds is rounded to whole seconds before formatting. For
                // example, 90500 ms becomes 91 s.
                var currentPositionMsec = makeShortTimeString(Math.round(args_current_position / 1000f).toLong())
                // The factor /100f*100 cancels out, so this is position/duration*100 plus 1. For
                // example, 30000 of 120000 ms gives 26.
                var currentProgress = (args_current_position / (args_current_duration / 100f * 100) * 100 + 1)

                (mFragment as PlayingFragment).setProgress(currentPositionMsec, currentProgress)
                // Progress events return early, so they never reach the reset of
                // Constants.later_play_name below.
                return
            }
            // Every other non-empty event clears this value, including events that none of the
            // branches below match.
            Constants.later_play_name = null
            when {
                event == "event_changed_program" -> {
                    (mFragment as PlayingFragment)?.setProgramUI()
                }
                event == MusicPlayerLibConstant.EVENT_PLAY_STOP -> {
                    (mFragment as PlayingFragment)?.setPauseUI()
                }
                event == MusicPlayerLibConstant.EVENT_PLAY_PLAN_STOP -> {
                }
                event == "event_play_plan" -> {
                    if (MainActivity.mCurrentPlanItem != null) {
                    }
                }
                event == "event_play_brands" -> {
                    if (MainActivity.mCurrentPlanItem != null) {
                    }
                }
                event == "event_play_collect" -> {
                    if (MainActivity.mCurrentPlanItem != null) {
                    }
                }
                event == "event_play_playlist" -> {
                    if (MainActivity.mCurrentPlanItem != null) {
                    }
                }
            }
        }

        // Every metadata change, even a null one, refreshes both the track name and the play list.
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            super.onMetadataChanged(metadata)

            (mFragment as PlayingFragment)?.setMusicName()
            (mFragment as PlayingFragment)?.updatePlayList()
        }
    }

    /**
     * Splits a count of seconds into three parts. For example, 3725 gives 1 hour, 2 minutes and 5
     * seconds, which fill the durationformatshort resource.
     */
    private fun makeShortTimeString(secs: Long): String {
        val hours = secs / 3600
        val minutes = secs % 3600 / 60
        val seconds = secs % 60;

        return String.format(LavaApplication.getContext().getResources().getString(R.string.durationformatshort), hours, minutes, seconds)
    }

    /**
     * Counts whole seconds from now to the current plan's day_end. For example, 5400000 ms left
     * gives 1 hour, 30 minutes and 0 seconds for durationformatlong. Once day_end has passed, the
     * parts go negative: -90 s gives 0, -1 and -30.
     */
    fun makePlanTimeString(): String {
        val planDB: PlanInfoDB = MainActivity.mCurrentPlanItem
        val down = (planDB.day_end - System.currentTimeMillis()) / 1000
        val hours = down / 3600
        val minutes = down % 3600 / 60
        val seconds = down % 60;

        return String.format(LavaApplication.getContext().getResources().getString(R.string.durationformatlong), hours, minutes, seconds)
    }

    fun onPlaybackStateChangedEvent(state: PlaybackStateCompat) {
        LogUtils.d("播放状态:" + state)
        // Callbacks can arrive after the fragment has left its activity. These checks stop UI
        // calls on a detached fragment.
        if (mFragment == null) return
        if (mFragment.getActivity() == null)  return
        // Any state other than STATE_PLAYING, such as buffering or stopped, shows the paused UI.
        if (state.getState() == PlaybackStateCompat.STATE_PLAYING) {
            (mFragment as PlayingFragment).setPlayingUI()
        } else {
            (mFragment as PlayingFragment).setPauseUI()
        }
    }

}
