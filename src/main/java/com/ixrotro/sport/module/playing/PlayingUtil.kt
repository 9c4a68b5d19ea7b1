/*
 * Starts every kind of playback by sending custom actions to the media session through the
 * activity's MediaControllerCompat. Most online entries pass the network and traffic gate in
 * whenCanPlayOnline; plans, local playlists and sport lists skip it. After the gate, an onStart*
 * step usually sets KEY_SWITCH_PLAY_ACTION to 1 and clears Constants.later_play_name, and a play*
 * step then does the session work. Most play* steps close a running plan with
 * PausePlayPlanEventStateMsg, post a sticky DelayedPlayPlanMsg with the new name, pause, send the
 * action with its Bundle, and clear MainActivity.isClockClose. State is shared through preferences
 * (currentSceneId, play type, parent id) and through the session extras, which the getters at the
 * end read back.
 */
package com.ixrotro.sport.module.playing

import android.app.Activity
import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.PlayType
import com.alibaba.fastjson.JSON
import com.ixrotro.sport.R
import com.ixrotro.sport.message.DelayedPlayPlanMsg
import com.ixrotro.sport.message.PausePlayPlanEventStateMsg
import com.ixrotro.sport.message.PlayScenePlayEvent
import com.ixrotro.sport.message.StopInterruptMsg
import com.ixrotro.sport.module.main.activity.MainActivity
import com.ixrotro.sport.module.update.DownProgramOnSubscribe
import com.ixrotro.sport.playerlib.utils.MusicPlayerLibConstant
import com.ixrotro.sport.widget.dialog.PlayTrafficDialog
import com.ixrotro.sport.widget.dialog.StopPlanDialog
import com.ralnozo.core.bean.db.PlanInfoDB
import com.ralnozo.core.bean.music.Music
import com.ralnozo.core.bean.sport.SportSong
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.constant.type.DownProgramType
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.DongDongSpUtils
import com.ralnozo.core.utils.JsonUtil
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.SharedPreferencesUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import com.ralnozo.core.utils.log4j.Log4j4Lava

import java.util.ArrayList

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

import rx.Observable

/**
 * 播放相关的开始播放的代码整理
 */
object PlayingUtil {
    /**
     * Log tag for the debug lines this object writes through Log4j4Lava.
     */
    var TAG = "PlayingUtil"

    /**
     * Brand playback goes through the online gate only when UserInfoUtil.isNormalSuser() returns
     * false; otherwise the call does nothing. With both defaults false, onStartPlayBrands resets
     * the switch flag before playing.
     */
    @JvmStatic
    fun startPlayBrands(activity: Activity, isPlayingPlan: Boolean, isFirst: Boolean = false, isChangeIndustry: Boolean = false) {
        if (!UserInfoUtil.isNormalSuser()) {
            isCanPlayBrands(activity, isPlayingPlan, isFirst, isChangeIndustry)
        }
    }

    /**
     * Plans start without the network gate. isFirst only decides, in onStartPlayPlan, whether the
     * switch flag is reset before the plan is sent.
     */
    @JvmStatic
    fun startPlayPlan(activity: Activity, planItem: PlanInfoDB, isFirst: Boolean = false) {
        isCanPlayPlan(activity, planItem, isFirst)
    }

    /**
     * Each onStartOnline* helper runs as the start callback of PlayTrafficDialog. It writes 1 to
     * KEY_SWITCH_PLAY_ACTION and drops Constants.later_play_name before the play step touches the
     * session. This one takes id before name, the reverse of the brand, scene, genre and DJ
     * helpers.
     */
    @JvmStatic
    private fun onStartOnlineIndustry(
        activity: Activity,
        ts: ArrayList<String>,
        id: String,
        name: String
    ) {
        SharedPreferencesUtils.getInstance()
            .setInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION, 1)
        Constants.later_play_name = null
        playOnlineIndustry(activity, ts, id, name)
    }

    /**
     * Takes name before id, matching the order in which isCanPlayOnlineBrand forwards them.
     */
    @JvmStatic
    private fun onStartOnlineBrand(activity: Activity, ts: ArrayList<String>, name: String, id: String) {
        SharedPreferencesUtils.getInstance()
            .setInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION, 1)
        Constants.later_play_name = null
        playOnlineBrand(activity, ts, name, id)
    }


    /**
     * Same reset as the other helpers. Here id is the scene id, which playOnlineScene also stores
     * as currentSceneId.
     */
    @JvmStatic
    private fun onStartOnlineScene(activity: Activity, ts: ArrayList<String>, name: String, id: String) {
        SharedPreferencesUtils.getInstance()
            .setInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION, 1)
        Constants.later_play_name = null
        playOnlineScene(activity, ts, name, id)
    }

    /**
     * Same reset as the other helpers. Here id is the genre id, which playOnlineGenre stores under
     * the currentSceneId key.
     */
    @JvmStatic
    private fun onStartOnlineGenre(activity: Activity, ts: ArrayList<String>, name: String, id: String) {
        SharedPreferencesUtils.getInstance()
            .setInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION, 1)
        Constants.later_play_name = null
        playOnlineGenre(activity, ts, name, id)
    }

    @JvmStatic
    private fun onStartOnlineDJ(activity: Activity, ts: ArrayList<String>, name: String, id: String) {
        SharedPreferencesUtils.getInstance()
            .setInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION, 1)
        Constants.later_play_name = null
        // Logs name and id before the play step, so the request shows up in the log even when no
        // controller exists and nothing is sent.
        Log4j4Lava.d(TAG,"playOnlineDJ dj_name="+name+",id="+id)
        playOnlineDJ(activity, ts, name, id)
    }

    /**
     * Public entry for an industry list. program_list is forwarded to the session as
     * args_b_program_id_list. Playback starts only if the network is up and PlayTrafficDialog
     * calls its first callback.
     */
    @JvmStatic
    fun isCanPlayIndustry(
        program_list: ArrayList<String>,
        activity: Activity,
        industry_id: String,
        name: String
    ) {
        whenCanPlayOnline(activity) { onStartOnlineIndustry(activity, program_list, industry_id, name) }
    }

    /**
     * brand_id comes after name here and reaches the session as args_b_brand_id.
     */
    @JvmStatic
    fun isCanPlayOnlineBrand(
        program_list: ArrayList<String>,
        activity: Activity,
        name: String,
        brand_id: String
    ) {
        whenCanPlayOnline(activity) { onStartOnlineBrand(activity, program_list, name, brand_id) }
    }

    /**
     * Despite its name, brand_id carries the scene id, which is sent as ARGS_B_SCENE_ID.
     */
    @JvmStatic
    fun isCanPlayOnlineScene(
        program_list: ArrayList<String>,
        activity: Activity,
        name: String,
        brand_id: String
    ) {
        whenCanPlayOnline(activity) { onStartOnlineScene(activity, program_list, name, brand_id) }
    }


    /**
     * genre_id is sent as ARGS_B_GENRE_ID and also saved under currentSceneId.
     */
    @JvmStatic
    fun isCanPlayOnlineGenre(
        program_list: ArrayList<String>,
        activity: Activity,
        name: String,
        genre_id: String
    ) {
        whenCanPlayOnline(activity) { onStartOnlineGenre(activity, program_list, name, genre_id) }
    }

    /**
     * Despite its name, brand_id carries the DJ id, which is sent as ARGS_B_DJ_ID.
     */
    @JvmStatic
    fun isCanPlayOnlineDJ(
        program_list: ArrayList<String>,
        activity: Activity,
        name: String,
        brand_id: String
    ) {
        whenCanPlayOnline(activity) { onStartOnlineDJ(activity, program_list, name, brand_id) }
    }

    /**
     * Passes the collected program ids together with the collect id to playCollect once the gate
     * allows.
     */
    @JvmStatic
    fun isCanPlayPlayCollect(toList: List<String>, activity: Activity, id: String, name: String) {
        whenCanPlayOnline(activity) { onStartOnlinePlayCollect(activity, toList, id, name) }
    }

    /**
     * Goes through onStartOnlinePlayPlayList, which may return without sending anything when the
     * same playlist is already current.
     */
    @JvmStatic
    fun isCanPlayPlayPlayList(id: String, activity: Activity, name: String, playType: String, parentId: String) {
        whenCanPlayOnline(activity) { onStartOnlinePlayPlayList(activity, id, name, playType, parentId) }
    }

    /**
     * Private step of startPlayBrands, reached only for users that are not normal users.
     */
    @JvmStatic
    private fun isCanPlayBrands(activity: Activity, isPlayingPlan: Boolean, isFirst: Boolean, isChangeIndustry: Boolean) {
        whenCanPlayOnline(activity) { onStartPlayBrands(activity, isPlayingPlan, isFirst, isChangeIndustry) }
    }

    @JvmStatic
    private fun isCanPlayPlan(activity: Activity, planItem: PlanInfoDB, isFirst: Boolean) {
        // A plan plays its downloaded songs, so it needs no network check.
        onStartPlayPlan(activity, planItem, isFirst)
    }

    /**
     * Unlike the online entries, it does the switch-flag reset inline and calls playLocalPlayList
     * directly, which makes no download check.
     */
    @JvmStatic
    fun isCanPlayLocalPlayList(id: String, activity: Activity, name: String) {
        // Downloaded songs play without a network check.
        SharedPreferencesUtils.getInstance()
            .setInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION, 1)
        Constants.later_play_name = null
        playLocalPlayList(activity, id, name)
    }

    /**
     * Online playback starts only with a connection: at once on Wi-Fi, and on mobile data after
     * the traffic checks of PlayTrafficDialog. Without one, a toast says so.
     */
    @JvmStatic
    private fun whenCanPlayOnline(activity: Activity, onStart: () -> Unit) {
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(activity.getString(R.string.network_disconnect), ToastType.NetFailur)
            return
        }
        // Only the first callback starts playback. The two empty lambdas mean that the dialog's
        // other outcomes leave the current playback as it is.
        PlayTrafficDialog.create(activity, PlayTrafficDialog.DIALOG_TYPE_SET, PlayTrafficDialog.PLAY_TRAFFIC_PLAY,
            onStart, {}, {})
    }

    /***** 底下的方法都是真实开始播放的地方 ****/
    @JvmStatic
    private fun onStartPlayBrands(
        activity: Activity,
        isPlayingPlan: Boolean,
        isFirst: Boolean,
        isChangeIndustry: Boolean
    ) {
        if (isChangeIndustry) {
            val mediaControllerCompat = PlayingUtil.getMediaControllerCompat(activity)
            if (mediaControllerCompat != null) {
                val playbackState = mediaControllerCompat.playbackState
                // Only a playing session is paused before
                // the industry changes, so paused, stopped or missing states are left as they are.
                if (null != playbackState && PlaybackStateCompat.STATE_PLAYING == playbackState.state) {
                    val pCompat2 = PlayingUtil.getMediaControllerCompat(activity)
                    if (null != pCompat2) {

                        val pControl2 = pCompat2.transportControls
                        pControl2?.pause()
                    }
                }
            }
        }

        // When the stored flag is already 1, the pending name is dropped here. This matters on the
        // isFirst path below, which neither resets the flag nor clears the name itself.
        if (SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION) == 1) {
            Constants.later_play_name = null
        }

        // Not first: the flag is forced to 1 and the name cleared before brands play. First:
        // brands play with the flag as stored.
        if (!isFirst) {
            SharedPreferencesUtils.getInstance()
                .setInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION, 1)
            Constants.later_play_name = null
            playBrands(activity, isPlayingPlan)
        } else {
            if (!isFirst && SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION) == 2 && !isChangeIndustry) {
                ToastUtils.getInstance().showSuccess(activity.getString(R.string.AddSongListSucceed))
            }
            playBrands(activity, isPlayingPlan)
        }
    }

    @JvmStatic
    private fun playBrands(activity: Activity, isPlayingPlan: Boolean) {
        // Sends ACTION_PLAY_BRANDS with the user's industry as the main id and program type
        // Industry. UserInfoUtil.getUser() must be non-null here, because the !! throws otherwise.
        val bundle = Bundle()
        bundle.putString("args_main_id", UserInfoUtil.getUser()!!.industry)
        bundle.putInt("args_program_type", DownProgramType.Industry.type)
        val mediaControllerCompat = PlayingUtil.getMediaControllerCompat(activity)
        if (mediaControllerCompat != null) {
            mediaControllerCompat.transportControls.sendCustomAction(
                "ACTION_PLAY_BRANDS", bundle
            )
            MainActivity.isClockClose = false
        }
        // The plan-close event is posted whenever isPlayingPlan is true, even when no controller
        // was found and no action was sent.
        if (isPlayingPlan) {
            EventBus.getDefault().post(PausePlayPlanEventStateMsg())
        }
    }


    @JvmStatic
    private fun onStartPlayPlan(activity: Activity, planItem: PlanInfoDB, isFirst: Boolean) {
        // Same split as onStartPlayBrands: a later start resets the flag and the name, while a
        // first start plays the plan with the flag as stored.
        if (!isFirst) {
            SharedPreferencesUtils.getInstance()
                .setInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION, 1)
            Constants.later_play_name = null

            playPlan(activity, planItem)
        } else {
            if (!isFirst && SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION) == 2) {
                ToastUtils.getInstance().showSuccess(activity.getString(R.string.AddSongListSucceed))
            }
            playPlan(activity, planItem)
        }
    }

    @JvmStatic
    fun playPlan(activity: Activity, planItem: PlanInfoDB) {
        // Unlike the online paths, this one neither pauses nor starts a download check. The plan
        // goes to the session as JSON under args_play_planbean, with program type Plan, which is
        // the value isStartPlayingPlan looks for in the extras.
        val mediaControllerCompat = PlayingUtil.getMediaControllerCompat(activity)
        if (mediaControllerCompat != null) {
            // The running plan is closed only when a plan is playing and
            // MainActivity.mCurrentPlanItem has a different plan_id. Example: plan A playing and
            // plan B requested posts the event; plan A requested again posts none.
            if (isStartPlayingPlan(mediaControllerCompat) && MainActivity.mCurrentPlanItem != null) {
                if (planItem.plan_id != MainActivity.mCurrentPlanItem!!.plan_id) {
                    EventBus.getDefault().post(PausePlayPlanEventStateMsg())
                }
            }
            val bundle = Bundle()
            bundle.putInt("args_program_type", DownProgramType.Plan.type) //记录要播放的是计划还是用户自己的音乐
            bundle.putString("args_play_planbean", JsonUtil.toJson(planItem))
            mediaControllerCompat.transportControls.sendCustomAction(
                "action_play_plan", bundle
            )

            // Cleared after every successful send, like the other play paths; nothing is cleared
            // when the controller is null.
            MainActivity.isClockClose = false
        }
    }

    /**
     * 播放行业 及相关
     */
    @JvmStatic
    private fun playOnlineIndustry(
        activity: Activity,
        ts: ArrayList<String>,
        id: String,
        name: String
    ) {
        // Industry play is not a scene, so the saved currentSceneId is blanked. The write happens
        // before the controller check, so it holds even when nothing is sent.
        DongDongSpUtils.getInstance().putString("currentSceneId", "")
        val mediaControllerCompat = PlayingUtil.getMediaControllerCompat(activity)
        if (mediaControllerCompat != null) {
            if (PlayingUtil.isStartPlayingPlan(mediaControllerCompat)) {
                //如果正在播放计划，则关闭计划
                EventBus.getDefault().post(PausePlayPlanEventStateMsg())
            }
            // Sent as a sticky event, so EventBus keeps the last DelayedPlayPlanMsg for
            // subscribers that register after this call.
            EventBus.getDefault().postSticky(DelayedPlayPlanMsg(name))
            // The pause comes before the custom action, so the current track stops before the
            // session receives the new list.
            mediaControllerCompat.transportControls.pause()

            val bundle = Bundle()
            bundle.putString("args_b_industry_id", id + "") //传入行业ID
            // args_b_program_id_list is the key that every online list path uses for its program
            // ids.
            bundle.putStringArrayList("args_b_program_id_list", ts)
            mediaControllerCompat.transportControls.sendCustomAction("action_b_play_search_industry", bundle)

            // Each online list path ends with a download check; the plan, local-playlist and sport
            // paths make none.
            checkDownLoad(activity)
            MainActivity.isClockClose = false
        }
    }

    /**
     * 播放品牌 及相关
     */
    @JvmStatic
    private fun playOnlineBrand(activity: Activity, ts: ArrayList<String>, name: String, id: String) {
        DongDongSpUtils.getInstance().putString("currentSceneId", "")
        val mediaControllerCompat = PlayingUtil.getMediaControllerCompat(activity)
        if (mediaControllerCompat != null) {
            if (PlayingUtil.isStartPlayingPlan(mediaControllerCompat)) {
                //如果正在播放计划，则关闭计划
                EventBus.getDefault().post(PausePlayPlanEventStateMsg())
            }
            EventBus.getDefault().postSticky(DelayedPlayPlanMsg(name))
            mediaControllerCompat.transportControls.pause()

            val bundle = Bundle()
            // Same sequence as the industry path, with the id under args_b_brand_id and the action
            // action_b_play_search_brand.
            bundle.putString("args_b_brand_id", id + "") //传入品牌ID
            bundle.putStringArrayList("args_b_program_id_list", ts)

            mediaControllerCompat.transportControls.sendCustomAction(
                "action_b_play_search_brand", bundle
            )

            checkDownLoad(activity)
            MainActivity.isClockClose = false
        }
    }

    /**
     * 播放情景 及相关
     */
    @JvmStatic
    private fun playOnlineScene(activity: Activity, ts: ArrayList<String>, name: String, id: String) {
        // Scene is one of the two paths that keep an id in currentSceneId, and the value is stored
        // before the controller check.
        DongDongSpUtils.getInstance().putString("currentSceneId", id)
        Log4j4Lava.d(TAG,"playOnlineScene保存scene_id=$id")
        val mediaControllerCompat = PlayingUtil.getMediaControllerCompat(activity)
        if (mediaControllerCompat != null) {
            if (PlayingUtil.isStartPlayingPlan(mediaControllerCompat)) {
                //如果正在播放计划，则关闭计划
                EventBus.getDefault().post(PausePlayPlanEventStateMsg())
            }
            EventBus.getDefault().postSticky(DelayedPlayPlanMsg(name))
            mediaControllerCompat.transportControls.pause()

            val bundle = Bundle()
            bundle.putString(MusicPlayerLibConstant.ARGS_B_SCENE_ID, id + "") //传入情景ID
            bundle.putStringArrayList("args_b_program_id_list", ts)
            // PlayScenePlayEvent goes out after the pause and before the scene action. The genre
            // path posts the same event before its pause.
            EventBus.getDefault().post(PlayScenePlayEvent())
            Log4j4Lava.d(TAG,"transportControls sendCustomAction=action_b_search_scene")
            mediaControllerCompat.transportControls.sendCustomAction(
                "action_b_search_scene",
                bundle
            )

            checkDownLoad(activity)
            MainActivity.isClockClose = false
        }


    }

    /**
     * 播放流派 及相关
     */
    @JvmStatic
    private fun playOnlineGenre(activity: Activity, ts: ArrayList<String>, name: String, id: String) {
        // Genre ids share the currentSceneId key with scene ids, so a reader of that key gets
        // whichever of the two was played last.
        DongDongSpUtils.getInstance().putString("currentSceneId", id)
        val mediaControllerCompat = PlayingUtil.getMediaControllerCompat(activity)

        if (mediaControllerCompat != null) {
            if (PlayingUtil.isStartPlayingPlan(mediaControllerCompat)) {
                //如果正在播放计划，则关闭计划
                EventBus.getDefault().post(PausePlayPlanEventStateMsg())
            }

            EventBus.getDefault().postSticky(DelayedPlayPlanMsg(name))
            EventBus.getDefault().post(PlayScenePlayEvent())
            mediaControllerCompat.transportControls.pause()

            val bundle = Bundle()
            bundle.putString(MusicPlayerLibConstant.ARGS_B_GENRE_ID, id + "") //传入流派ID
            bundle.putStringArrayList("args_b_program_id_list", ts)
            mediaControllerCompat.transportControls.sendCustomAction("action_b_search_genre", bundle)

            checkDownLoad(activity)
            MainActivity.isClockClose = false
        }
    }

    /**
     * 播放DJ 及相关
     */
    @JvmStatic
    private fun playOnlineDJ(activity: Activity, ts: ArrayList<String>, name: String, id: String) {
        Log4j4Lava.d(TAG,"playOnlineDJ 清空currentSceneId")
        // The DJ path blanks currentSceneId like the industry and brand paths do.
        DongDongSpUtils.getInstance().putString("currentSceneId","")
        val mediaControllerCompat = PlayingUtil.getMediaControllerCompat(activity)
        if (mediaControllerCompat != null) {
            if (PlayingUtil.isStartPlayingPlan(mediaControllerCompat)) {
                //如果正在播放计划，则关闭计划
                EventBus.getDefault().post(PausePlayPlanEventStateMsg())
            }
            EventBus.getDefault().postSticky(DelayedPlayPlanMsg(name))
            mediaControllerCompat.transportControls.pause()

            val bundle = Bundle()
            bundle.putString(MusicPlayerLibConstant.ARGS_B_DJ_ID, id + "") //传入DJ ID
            bundle.putStringArrayList("args_b_program_id_list", ts)
            Log4j4Lava.d(TAG,"发送播放dj的action")
            mediaControllerCompat.transportControls.sendCustomAction("action_b_search_dj", bundle)

            checkDownLoad(activity)
            MainActivity.isClockClose = false
        }
    }

    /**
     * 播放收藏模块，收藏->歌单点击播放 及相关
     */
    @JvmStatic
    private fun playCollect(activity: Activity, toList: List<String>, id: String, name: String) {
        DongDongSpUtils.getInstance().putString("currentSceneId", "")
        val mediaControllerCompat = PlayingUtil.getMediaControllerCompat(activity)
        if (mediaControllerCompat != null) {
            if (PlayingUtil.isStartPlayingPlan(mediaControllerCompat)) {
                //如果正在播放计划，则关闭计划
                EventBus.getDefault().post(PausePlayPlanEventStateMsg())
            }
            EventBus.getDefault().postSticky(DelayedPlayPlanMsg(name))
            mediaControllerCompat.transportControls.pause()

            val bundle = Bundle()
            // The collect id goes under args_b_collect_id; the action is action_b_play_collect.
            bundle.putString("args_b_collect_id", id + "")
            bundle.putStringArrayList(
                "args_b_program_id_list",
                toList as ArrayList<String>
            )

            mediaControllerCompat.transportControls.sendCustomAction(
                "action_b_play_collect",
                bundle
            )

            checkDownLoad(activity)
            MainActivity.isClockClose = false
        }
    }

    @JvmStatic
    private fun onStartOnlinePlayCollect(activity: Activity, toList: List<String>, id: String, name: String) {
        SharedPreferencesUtils.getInstance()
            .setInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION, 1)
        Constants.later_play_name = null
        playCollect(activity, toList, id, name)
    }

    /**
     * 播放歌单，若当前正在播放同一歌单则不重新播放
     */
    @JvmStatic
    private fun onStartOnlinePlayPlayList(activity: Activity, id: String, name: String, playType: String, parentId: String) {
        // The same-list check applies only when the request is not a recently-played one and the
        // saved KEY_PLAY_TYPE is PlayList. Otherwise playback restarts without any check.
        if (playType != PlayType.recently.name && SharedPreferencesUtils.getInstance().getString(SharedPreferencesUtils.KEY_PLAY_TYPE, "") == PlayType.PlayList.name) {
            val mediaControllerCompat = PlayingUtil.getMediaControllerCompat(activity)
            val prams = mediaControllerCompat?.extras
            var programId: String? = null
            if (mediaControllerCompat != null && prams != null) {
                // The id the session plays now is read from its extras. It stays null when there
                // is no controller or no extras, and null never equals the non-null request id.
                programId = prams.getString("args_program_id")
            }
            if (Constants.isPlayInterrupt) { // 正在打断播放计划，先记录打断并通知停止打断
                StopPlanDialog.updateInterruptLog()
                EventBus.getDefault().post(StopInterruptMsg(true))
            } else if (id == programId) {
                // On this early return the flag keeps its stored value, and later_play_name is
                // cleared only when that flag is already 1.
                if (SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION) == 1) {
                    Constants.later_play_name = null
                }
                return
            }
        }
        SharedPreferencesUtils.getInstance()
            .setInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION, 1)
        Constants.later_play_name = null
        playPlayList(activity, id, name, playType, parentId)
    }

    /**
     * 播放歌单 及相关
     */
    @JvmStatic
    private fun playPlayList(activity: Activity, id: String, name: String, playType: String, parentId: String) {
        // The only caller is onStartOnlinePlayPlayList, after it has written 1 to the switch flag
        // and cleared the name.
        DongDongSpUtils.getInstance().putString("currentSceneId", "")
        Log4j4Lava.d(TAG,"currentSceneId sp置空")
        val mediaControllerCompat = PlayingUtil.getMediaControllerCompat(activity)
        if (mediaControllerCompat != null) {
            if (PlayingUtil.isStartPlayingPlan(mediaControllerCompat)) {
                //如果正在播放计划，则关闭计划
                EventBus.getDefault().post(PausePlayPlanEventStateMsg())
            }
            EventBus.getDefault().postSticky(DelayedPlayPlanMsg(name))
            // playType is saved for later reads. Recently-played lists store an empty parent id
            // and instead pass parentId in the Bundle as args_b_tsid; other types store parentId
            // and leave it out of the Bundle.
            SharedPreferencesUtils.getInstance()
                .setString("key_program_play_type", playType)

            if (playType == PlayType.recently.name) {
                SharedPreferencesUtils.getInstance()
                    .setString(SharedPreferencesUtils.KEY_PROGRAM_PLAY_PARENT_ID, "")
            } else {
                SharedPreferencesUtils.getInstance()
                    .setString(SharedPreferencesUtils.KEY_PROGRAM_PLAY_PARENT_ID, parentId)
            }

            val bundle = Bundle()
            bundle.putString("args_program_id", id + "")

            if (playType == PlayType.recently.name) {
                bundle.putString("args_b_tsid", parentId + "")
            }

            Log4j4Lava.d(TAG,"transportControls发送pause和播放歌单动作args_b_tsid=$parentId")

            // The pause comes first so the old list stops before action_b_play_playlist carries
            // the new program id.
            mediaControllerCompat.transportControls.pause()
            mediaControllerCompat.transportControls.sendCustomAction(
                "action_b_play_playlist", bundle
            )

            // Since the caller has just set the flag to 1, this check normally clears the name a
            // second time.
            if (SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION) == 1) {
                Constants.later_play_name = null
            }
            checkDownLoad(activity)
            MainActivity.isClockClose = false
        }
    }

    @JvmStatic
    private fun playLocalPlayList(activity: Activity, id: String, name: String) {
        DongDongSpUtils.getInstance().putString("currentSceneId", "")
        val mediaControllerCompat = PlayingUtil.getMediaControllerCompat(activity)
        if (mediaControllerCompat != null) {
            if (PlayingUtil.isStartPlayingPlan(mediaControllerCompat)) {
                //如果正在播放计划，则关闭计划
                EventBus.getDefault().post(PausePlayPlanEventStateMsg())
            }
            EventBus.getDefault().postSticky(DelayedPlayPlanMsg(name))
            val bundle = Bundle()
            bundle.putString("args_program_id", id + "")
            mediaControllerCompat.transportControls.pause()
            mediaControllerCompat.transportControls.sendCustomAction(
                MusicPlayerLibConstant.ACTION_PLAY_LOCAL_PLAYLIST, bundle
            )
            MainActivity.isClockClose = false
        }
    }


    /*****
     * 底下的方法都是公用的
     */
    @JvmStatic
    fun isStartPlayingPlan(mMediaController: MediaControllerCompat): Boolean {
        val programType = getProgramType(mMediaController)
        return programType == DownProgramType.Plan.type
    }

    /**
     * Returns -1 when there is no controller, no extras or no args_program_type key. Otherwise it
     * returns the stored Int as it is.
     */
    @JvmStatic
    fun getProgramType(mMediaController: MediaControllerCompat?): Int {
        if (mMediaController == null) {
            return -1
        }
        val prams = mMediaController.extras
        var programType: Int = -1
        if (prams != null &&
            prams.containsKey("args_program_type")
        ) {
            programType = prams.getInt("args_program_type")
        }
        return programType
    }

    /**
     * Returns "" when there is no controller, no extras or no ARGS_PLAY_TYPE key.
     */
    @JvmStatic
    fun getPlayType(mMediaController: MediaControllerCompat?): String {
        if (mMediaController == null) {
            return ""
        }
        val prams = mMediaController.extras
        var playType = ""
        if (prams != null &&
            prams.containsKey(MusicPlayerLibConstant.ARGS_PLAY_TYPE)
        ) {
            playType = prams.getString(MusicPlayerLibConstant.ARGS_PLAY_TYPE)!!
        }
        return playType
    }

    /**
     * 获取当前Activity关联的MediaController
     */
    @JvmStatic
    fun getMediaControllerCompat(activity: Activity): MediaControllerCompat? {
        // MediaControllerCompat.getMediaController returns null until a controller has been set on
        // the activity. That is why every play path checks for null and then does nothing.
        return MediaControllerCompat.getMediaController(activity)
    }

    /**
     * 暂停当前播放. Like the player's own pause button, a manual pause clears MainActivity.isClockClose.
     * Nothing happens while the activity has no media controller.
     */
    @JvmStatic
    fun pause(activity: Activity) {
        val mediaControllerCompat = getMediaControllerCompat(activity) ?: return
        mediaControllerCompat.transportControls.pause()
        MainActivity.isClockClose = false
    }

    /**
     * 当前正在播放的歌曲
     */
    @JvmStatic
    fun getCurrentMusic(activity: Activity): Music? {
        // queueTitle holds the index of the current queue item as text: a title of "3" selects
        // queue[3], whose description extras carry the Music JSON under ARGS_SONG_BEAN. A null or
        // non-numeric title, an index out of range, or any other exception on the way ends in the
        // catch, which returns null.
        try {
            val mediaControllerCompat = getMediaControllerCompat(activity)
            val queueTitle = mediaControllerCompat?.queueTitle
            if (mediaControllerCompat != null && mediaControllerCompat.queue != null) {
                val item = mediaControllerCompat.queue[Integer.parseInt(queueTitle!!.toString())]
                val bundle = item.description.extras
                val json = bundle?.getString(MusicPlayerLibConstant.ARGS_SONG_BEAN)
                return JsonUtil.fromJson(json, Music::class.java)
            }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Does the same lookup as getCurrentMusic, but first returns null on a missing controller,
     * queue or title, and reads the SportSong JSON under ARGS_SPORT_SONG_BEAN.
     */
    @JvmStatic
    fun getCurrentMusicChildSportSong(activity: Activity): SportSong? {
        try {
            val mediaControllerCompat = getMediaControllerCompat(activity)
            if(mediaControllerCompat == null || mediaControllerCompat.queue == null ||mediaControllerCompat.queueTitle==null ){
                return null
            }
            val queueTitle = mediaControllerCompat.queueTitle
            val item = mediaControllerCompat.queue[Integer.parseInt(queueTitle!!.toString())]
            val bundle = item.description.extras
            val json = bundle?.getString(MusicPlayerLibConstant.ARGS_SPORT_SONG_BEAN)
            return JsonUtil.fromJson(json, SportSong::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Public and without the gate: no network or traffic check runs before the sport list is sent.
     */
    @JvmStatic
    fun onStartSportTwoPlayer(activity: Activity,sportSong:ArrayList<SportSong>, name: String,sport_id:String,issport:Boolean,index:Int,posi:Int) {
        SharedPreferencesUtils.getInstance()
            .setInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION, 1)
        Constants.later_play_name = null
        playSportTwoPlayer(activity,sportSong, name,sport_id,issport,index,posi)
    }

    @JvmStatic
    private fun playSportTwoPlayer(activity: Activity,sportSong:ArrayList<SportSong>, name: String,sport_id:String,issport:Boolean,index:Int,posi:Int) {
        DongDongSpUtils.getInstance().putString("currentSceneId","")
        val mCompat = PlayingUtil.getMediaControllerCompat(activity)
        if (null != mCompat) {
            // 暂停当前播放列表音乐
            if (PlayingUtil.isStartPlayingPlan(mCompat)) {
                //如果正在播放计划，则关闭计划
                EventBus.getDefault().post(PausePlayPlanEventStateMsg())
            }
            EventBus.getDefault().postSticky(DelayedPlayPlanMsg(name))
            mCompat.transportControls.pause()

            val bundle = Bundle()
            // issport picks the key for sport_id: args_sports_id for a sport, args_fallow_id
            // otherwise. The flag itself also goes in the Bundle as issport_type_boolean.
            if (issport) {
                bundle.putString("args_sports_id", sport_id + "")
            } else {
                bundle.putString("args_fallow_id", sport_id + "")
            }
            // On this path the program-list key carries a fastjson string of the whole SportSong
            // list, not the string array the other paths put there.
            bundle.putString("args_b_program_id_list", JSON.toJSONString(sportSong))
            val sp = SharedPreferencesUtils.getInstance()
            // posi is kept in preferences under playsportsongposition, while index travels in the
            // Bundle under playsportsongindex.
            sp.setInt("playsportsongposition",posi)
            bundle.putInt("playsportsongindex",index)
            bundle.putBoolean("issport_type_boolean",issport)
            mCompat.transportControls.sendCustomAction("action_b_play_search_sports", bundle)
            MainActivity.isClockClose = false
        }
    }


    /**
     * 检查要下载什么内容: the program type now in the session picks which download runs
     * (DownProgramOnSubscribe). It runs on the caller's thread, which has the looper
     * LavaTaskDownload needs when it is first built.
     */
    @JvmStatic
    fun checkDownLoad(activity: Activity) {
        // The empty subscribe() only starts DownProgramOnSubscribe; no emitted item is consumed
        // here.
        Observable.create(DownProgramOnSubscribe(activity)).subscribe()
    }
}
