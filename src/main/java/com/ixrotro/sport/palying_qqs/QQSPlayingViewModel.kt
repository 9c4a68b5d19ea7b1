/*
 * Links a playback screen to the app's media session: session callbacks become UI updates on the
 * fragment, and the fragment's next, previous and play/pause clicks become transport-control
 * commands. The fragment is stored through setFragment when the view model is created, and every
 * UI call casts it to QQSPlayingLeisureFragment. mCallback only receives events once it is
 * registered with a MediaControllerCompat. Clicks are throttled by two timestamps to one accepted
 * press per second. When MiniBar.isPlaySportStopFallow is set, next, previous and play skip the
 * controller and restart playback through PlayingUtil.onStartSportTwoPlayer, using a song list,
 * main id and positions saved in SharedPreferences.
 */
package com.ixrotro.sport.palying_qqs

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcel
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.View
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.application.LavaBaseFragment
import com.ixrotro.sport.module.main.activity.MainActivity
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.playerlib.utils.MusicPlayerLibConstant
import com.ixrotro.sport.viewmodel.BaseViewModel
import com.ixrotro.sport.widget.MiniBar
import com.ralnozo.core.bean.qqs_user.SongsBean
import com.ralnozo.core.bean.sport.SportSong
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.CollectAccess
import com.ralnozo.core.utils.ExceptionUtil
import com.ralnozo.core.utils.JsonUtil
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.LogUtils
import com.ralnozo.core.utils.QQSToasUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.SharedPreferencesUtils
import com.ralnozo.core.utils.StringUtils
import com.ralnozo.core.utils.ToastUtils
import java.util.ArrayList

/**
 * The class overrides Parcelable's writeToParcel and describeContents but declares no CREATOR
 * field, and this annotation silences the lint check for that.
 */
@SuppressLint("ParcelCreator")
class QQSPlayingViewModel(playingFragment: QQSPlayingLeisureFragment) : BaseViewModel() {


    /**
     * Time in milliseconds of the last accepted play/pause click. A later click counts only if
     * more than 1000 ms have passed; for example, after a click at 5000, a click at 5800 is
     * ignored because 800 is not greater than 1000.
     */
    private var mActionTime: Long = 0
    /**
     * Shared by the next and previous handlers, so a previous press within a second of an accepted
     * next press is dropped too.
     */
    private var mNextTime: Long = 0

    /**
     * Fragment.context is null when the fragment is not attached, so the stored context can be
     * null if the fragment is not attached yet.
     */
    init {
        setFragment(playingFragment)
        setmContext(playingFragment.context)
    }

    /**
     * Forwards playback state, metadata and custom session events to the fragment as UI updates.
     */
    val mCallback: MediaControllerCompat.Callback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            super.onPlaybackStateChanged(state)
            // A null state is ignored, so the UI keeps its last state.
            if (state != null) {
                onPlaybackStateChangedEvent(state)
            }
        }

        // Any metadata change, including a null one, makes the fragment reload its song display.
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            super.onMetadataChanged(metadata)
            (mFragment as QQSPlayingLeisureFragment).setMusic()
        }

        override fun onSessionEvent(event: String?, extras: Bundle?) {
            super.onSessionEvent(event, extras)
            // A null or empty event name ends the call before later_play_name is touched.
            if (event == null || event.isEmpty())
                return
            if (event.equals("event_current_position",false)) {
                if (extras == null)
                    return
                // Position and duration arrive as int milliseconds. Each is divided by 1000 and
                // rounded to whole seconds before formatting; for example, 65400 ms becomes 65.4
                // and then 65 seconds.
                val position = extras!!.getInt("args_current_position")
                val duration = extras.getInt("args_current_duration")

                Log.d("============", "   duration = " + duration + "       position = " + position)
                val currentposition = makeShortTimeString(
                    Math.round(position / 1000f)
                        .toLong()
                )
                val currentduration = makeShortTimeString(
                    Math.round(duration / 1000f)
                        .toLong()
                )
                (mFragment as QQSPlayingLeisureFragment).setProgress(
                    position,
                    duration,
                    currentposition,
                    currentduration
                )
            } else {
                // Every non-position event clears later_play_name, even an event name that neither
                // branch below handles.
                Constants.later_play_name = null
                // Only these two event names change the UI; all others just clear the name above.
                if (event.equals("event_changed_sportsonglist",false)) {//切歌
                    (mFragment as QQSPlayingLeisureFragment).setProgramUI()
                } else if (event.equals(MusicPlayerLibConstant.EVENT_PLAY_STOP,false)) {
                    (mFragment as QQSPlayingLeisureFragment).setPauseUI()
                }
            }
        }
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        TODO("not implemented")
    }

    override fun describeContents(): Int {
        TODO("not implemented")
    }

    /**
     * Returns null when the fragment has no activity or the activity has no controller set. The
     * click handlers then do nothing.
     */
    fun getMediaController(): MediaControllerCompat? {
        if (mFragment.getActivity() != null) {
            return MediaControllerCompat.getMediaController(mFragment.getActivity()!!)
        }
        return null
    }

    fun onPlaybackStateChangedEvent(state: PlaybackStateCompat) {
        LogUtils.d("播放状态:$state")
        // Callbacks that arrive after the fragment has left its activity are dropped.
        if (mFragment == null || mFragment.getActivity() == null) {
            return
        }
        // Only PLAYING and BUFFERING show the playing UI. Every other state, such as NONE,
        // STOPPED, PAUSED or ERROR, shows the paused UI.
        if (state!!.state != PlaybackStateCompat.STATE_PLAYING && state!!.state != PlaybackStateCompat.STATE_BUFFERING) {
            (mFragment as QQSPlayingLeisureFragment).setPauseUI()
        } else {
            (mFragment as QQSPlayingLeisureFragment).setPlayingUI()
        }
    }

    /**
     * Splits whole seconds into hours, minutes and seconds. For example, 3725 gives 1 hour with
     * 125 left over, then 2 minutes with 5 seconds left. These three Long values are passed in
     * that order to the durationformatshort resource string.
     */
    private fun makeShortTimeString(secs: Long): String {
        val hours: Long
        val mins: Long
        var seconds = secs

        hours = seconds / 3600
        seconds %= 3600
        mins = seconds / 60
        seconds %= 60
        // Needs LavaApplication.getContext() to be non-null; the !! throws otherwise.
        val durationformat = LavaApplication.getContext()!!.getResources()
            .getString(R.string.durationformatshort)
        val result = String.format(durationformat, hours, mins, seconds)
        return result
    }


    /**
     * Sends a like request. The collect UI is updated only when the reply has is_like == 1, and
     * any error shows a warning toast.
     */
    fun likdeAdd(song_id: Int, scene_id: Int) {
        CollectAccess.likeAdd(song_id, scene_id).subscribe(object :
            ApiSubscribe<SongsBean>() {

            override fun onError(e: Throwable?) {
                QQSToasUtils.getInstance().showWarn("添加失败")
            }

            override fun onNext(songsBean: SongsBean?) {
                super.onNext(songsBean)
                // A reply with any is_like other than 1 leaves the UI unchanged.
                if (songsBean!!.is_like == 1) {
                    if (mFragment != null && mFragment is QQSPlayingLeisureFragment) {
                        (mFragment as QQSPlayingLeisureFragment).setCollectAddUI()
                    }
                }
            }
        })
    }

    /**
     * Sends an unlike request. The UI switches to the removed state only when the reply has
     * is_like == 0, and any error shows a warning toast.
     */
    fun likdeDel(song_id: Int) {
        CollectAccess.likeDelete(song_id).subscribe(object : ApiSubscribe<SongsBean>() {
            override fun onError(e: Throwable?) {
                QQSToasUtils.getInstance().showWarn("删除失败")
            }

            override fun onNext(songsBean: SongsBean?) {
                super.onNext(songsBean)
                if (songsBean!!.is_like == 0) {
                    if (mFragment != null && mFragment is QQSPlayingLeisureFragment) {
                        (mFragment as QQSPlayingLeisureFragment).setCollectDelUI()
                    }
                }
            }
        })
    }


    /**
     * The normal path sends skipToNext through the controller. The follow-pause path instead
     * restarts the saved list one position ahead and is not throttled by mNextTime.
     */
    fun onActionNextEvent(view: View) {
        if (!MiniBar.isPlaySportStopFallow) {//不是情景跟随暂停状态

            if (System.currentTimeMillis() - mNextTime > 1000) {
                // Cleared before the skip, and only when the click passes the throttle.
                Constants.later_play_name = null
                mNextTime = System.currentTimeMillis()

                try {
                    val controller = getMediaController()
                    if (controller != null) {
                        val state = controller.playbackState
                        // A missing playback state counts as STATE_NONE, which falls into the
                        // warning-toast branch.
                        var playstate = PlaybackStateCompat.STATE_NONE
                        if (state != null) {
                            playstate = state.state
                        }

                        when (playstate) {
                            // Skipping is allowed only from PAUSED or PLAYING; BUFFERING, STOPPED,
                            // NONE and others get the warning toast.
                            PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.STATE_PLAYING -> {
                                controller.transportControls.skipToNext()
                                MainActivity.isClockClose = false
                            }
                            else -> ToastUtils.getInstance().showShortToast(
                                ResUtils.getStringFromRes(R.string.play_plan_stop_hint),
                                ToastType.Warn
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Any exception thrown here is logged and swallowed, and the throttle
                    // timestamp is already updated by then.
                    ExceptionUtil.printExceptionStackTrace(e)
                }
            }
        } else {//情景跟随暂停状态

            // Nothing happens when the saved list is empty or missing. Otherwise playback restarts
            // at the saved position plus one, with 0 as the last argument.
            var fallow = SharedPreferencesUtils.getInstance().getString("fallowPlaySportSongList", "")
            if (!StringUtils.isEmpty(fallow)) {
                var list = JsonUtil.fromListJson(fallow, SportSong::class.java)
                if (!ListUtils.isEmpty(list) ) {

                    var mainId = SharedPreferencesUtils.getInstance().getString("fallowPlaySportSongListMainId", "")
                    var posi = SharedPreferencesUtils.getInstance().getInt("fallowPlaySportSongListPosi")

                    PlayingUtil.onStartSportTwoPlayer(
                        mFragment.activity!!,
                        list as ArrayList<SportSong>,
                        "",
                        mainId,
                        false,
                        posi+1,
                        0
                    )

                }
            }
        }


    }

    /**
     * Toggles between play and pause based on the controller's current state, throttled by
     * mActionTime.
     */
    fun onActionPlayOrPauseEvent(view: View) {
        if (System.currentTimeMillis() - mActionTime > 1000) {
            mActionTime = System.currentTimeMillis()
            try {
                val controller = getMediaController()
                if (controller != null) {
                    val state = controller.playbackState
                    var playstate = PlaybackStateCompat.STATE_NONE
                    if (state != null) {
                        playstate = state.state
                    }

                    when (playstate) {
                        // NONE and PAUSED both start playback. Normally this uses the controller;
                        // in follow-pause mode it restarts the saved list at the saved position,
                        // passing the saved play position as the last argument.
                        PlaybackStateCompat.STATE_NONE,PlaybackStateCompat.STATE_PAUSED ->{
                            if (!MiniBar.isPlaySportStopFallow) {//不是情景跟随暂停状态
                                controller.transportControls.play()
                                MainActivity.isClockClose = false
                            }else{//情景跟随暂停状态


                                var fallow = SharedPreferencesUtils.getInstance().getString("fallowPlaySportSongList", "")
                                if (!StringUtils.isEmpty(fallow)) {
                                    var list = JsonUtil.fromListJson(fallow, SportSong::class.java)
                                    if (!ListUtils.isEmpty(list) ) {

                                        var mainId = SharedPreferencesUtils.getInstance().getString("fallowPlaySportSongListMainId", "")
                                        var posi = SharedPreferencesUtils.getInstance().getInt("fallowPlaySportSongListPosi")
                                        var currentposi = SharedPreferencesUtils.getInstance().getInt("fallowPlaySportSongListPlayPosi")

                                        PlayingUtil.onStartSportTwoPlayer(
                                            mFragment.activity!!,
                                            list as ArrayList<SportSong>,
                                            "",
                                            mainId,
                                            false,
                                            posi,
                                            currentposi
                                        )

                                    }
                                }
                            }

                            // Cleared in this branch whichever way playback was started, even when
                            // the saved list was empty and nothing started.
                            MainActivity.isClockClose = false
                        }
                        PlaybackStateCompat.STATE_PAUSED -> {}
                        // Only PLAYING is paused. BUFFERING and other states fall to the warning
                        // toast.
                        PlaybackStateCompat.STATE_PLAYING -> {
                            controller.transportControls.pause()
                            MainActivity.isClockClose = false
                        }
                        else -> ToastUtils.getInstance().showShortToast(
                            ResUtils.getStringFromRes(R.string.play_plan_stop_hint),
                            ToastType.Warn
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown here is logged and swallowed, and mActionTime keeps the new
                // timestamp.
                ExceptionUtil.printExceptionStackTrace(e)
            }
        }

    }

    /**
     * Mirrors onActionNextEvent and shares its throttle, but sends skipToPrevious and steps the
     * saved position back by one.
     */
    fun onActionLaseEvent(view: View) {
        if (!MiniBar.isPlaySportStopFallow) {//不是情景跟随暂停状态

            if (System.currentTimeMillis() - mNextTime > 1000) {
                Constants.later_play_name = null
                mNextTime = System.currentTimeMillis()

                try {
                    val controller = getMediaController()
                    if (controller != null) {
                        val state = controller.playbackState
                        var playstate = PlaybackStateCompat.STATE_NONE
                        if (state != null) {
                            playstate = state.state
                        }

                        when (playstate) {
                            PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.STATE_PLAYING -> {
                                controller.transportControls.skipToPrevious()
                                MainActivity.isClockClose = false
                            }
                            else -> ToastUtils.getInstance().showShortToast(
                                ResUtils.getStringFromRes(R.string.play_plan_stop_hint),
                                ToastType.Warn
                            )
                        }
                    }
                } catch (e: Exception) {
                    ExceptionUtil.printExceptionStackTrace(e)
                }
            }
        } else {//情景跟随暂停状态

            var fallow = SharedPreferencesUtils.getInstance().getString("fallowPlaySportSongList", "")
            if (!StringUtils.isEmpty(fallow)) {
                var list = JsonUtil.fromListJson(fallow, SportSong::class.java)
                if (!ListUtils.isEmpty(list) ) {

                    var mainId = SharedPreferencesUtils.getInstance().getString("fallowPlaySportSongListMainId", "")
                    var posi = SharedPreferencesUtils.getInstance().getInt("fallowPlaySportSongListPosi")
                    // Wraps to the last index when stepping back from 0 and the list has more than
                    // one song; for example, with size 5 and posi 0, -1 becomes 4. With a single
                    // song, prevPosi stays -1.
                    var prevPosi = posi - 1
                    // The same preference is parsed a second time, and this copy is only used for
                    // its size.
                    val playlist: List<SportSong> = JsonUtil.fromListJson(
                        SharedPreferencesUtils.getInstance().getString("fallowPlaySportSongList", ""),
                        SportSong::class.java)
                    if (prevPosi < 0 && playlist.size > 1) {
                        prevPosi = playlist.size - 1
                    }
                    // Restarts the saved list at the computed previous index, with 0 as the last
                    // argument.
                    PlayingUtil.onStartSportTwoPlayer(
                        mFragment.activity!!,
                        list as ArrayList<SportSong>,
                        "",
                        mainId,
                        false,
                        prevPosi,
                        0
                    )

                }
            }
        }
    }


}
