/*
 * Connects a media session's controller callbacks and a sport-scene request to a
 * QQSLeisureFragment. mCallback receives playback state and metadata changes. State changes go
 * through onPlaybackStateChangedEvent, which switches the fragment between its playing and paused
 * display. Metadata changes read the controller's extras and a stored song-list id to choose which
 * song the fragment marks. getData fetches the scene data and hands either the result or the
 * failure to the fragment.
 */
package com.ixrotro.sport.leisure_qqs

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcel
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.util.Log

import com.ixrotro.sport.viewmodel.BaseViewModel
import com.ralnozo.core.bean.qqs_user.ScenesBean
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.utils.LogUtils
import com.ralnozo.core.utils.SharedPreferencesUtils

@SuppressLint("ParcelCreator")
class QQSLeisureViewModel(fragment: QQSLeisureFragment) : BaseViewModel() {

    private var mNextTime=0L
    private var mActionTime=0L

    init {
        setFragment(fragment)
        setmContext(fragment.context)
    }

    /**
     * Null playback states are dropped before reaching onPlaybackStateChangedEvent, and the
     * session-event override adds nothing beyond the superclass.
     */
    val mCallback: MediaControllerCompat.Callback =
        object : MediaControllerCompat.Callback() {

            override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
                super.onPlaybackStateChanged(state)
                state?.let { onPlaybackStateChangedEvent(it) }
            }

            override fun onSessionEvent(event: String?, extras: Bundle?) {
                super.onSessionEvent(event, extras)
            }

            override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
                super.onMetadataChanged(metadata)
                val conMediaController = mediaController
                if (conMediaController != null) {
                    // The args_fallow_id key in the controller's extras selects the branch. With
                    // it, the id stored under fallowPlaySportSongListMainId is used: for example,
                    // a stored "12" calls updateSong(12), while an empty value falls back to the
                    // same reset as the else branch. The stored value must parse as an Int.
                    if (conMediaController.extras.containsKey("args_fallow_id")) {
                        Log.d("======","ARGS_FALLOW_ID")
                       var mainId = SharedPreferencesUtils.getInstance().getString("fallowPlaySportSongListMainId","")
                       if(!TextUtils.isEmpty(mainId)){
                           if(mFragment!=null){
                               (mFragment as QQSLeisureFragment).updateSong(mainId.toInt())
                           }
                       }else{
                           if(mFragment!=null){
                               // Resets the fragment: sets the shared companion field
                               // currentLeisure to -2, shows the paused state, and passes -1 to
                               // updateSong.
                               QQSLeisureFragment.currentLeisure=-2
                               (mFragment as QQSLeisureFragment).setPause()
                               (mFragment as QQSLeisureFragment).updateSong(-1)
                           }
                       }

                    } else {
                        //更新一下慢跑页面
                        if(mFragment!=null){
                            QQSLeisureFragment.currentLeisure=-2
                            (mFragment as QQSLeisureFragment).setPause()
                            (mFragment as QQSLeisureFragment).updateSong(-1)
                        }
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
     * Subscribes to the sport-scene request; on success the ScenesBean goes to initData, and on
     * failure Error() shows the error state, each only while mFragment is set.
     */
    fun getData(){
        UserAccess.getSportScene().subscribe(object : ApiSubscribe<ScenesBean>() {
           override fun onNext(scenesBean: ScenesBean) {
               super.onNext(scenesBean)
               if (mFragment != null) {
                   // 初始化界面交互信息
                   (mFragment as QQSLeisureFragment).initData(scenesBean)
               }

           }

           override fun onError(e: Throwable) {
               super.onError(e)
               // 对异常页面做出特殊处理
               if (mFragment != null) {
                   (mFragment as QQSLeisureFragment).Error()
               }
           }
       })
    }
    /**
     * Resolved again on every read from the fragment's current activity, so it returns null once
     * the fragment is detached; mFragment itself must be non-null here.
     */
    val mediaController: MediaControllerCompat?
        get() = if (mFragment!!.activity != null) {
            MediaControllerCompat.getMediaController(mFragment!!.activity!!)
        } else {
            null
        }

    /**
     * 监听控制器播放状态更改
     *
     * @param state
     */
    fun onPlaybackStateChangedEvent(state: PlaybackStateCompat) {
        LogUtils.d("播放状态:$state")
        // Skips UI updates when the fragment is gone or no longer attached to an activity.
        if (mFragment == null || mFragment!!.activity == null) {
            return
        }
        // Buffering counts as playing. States such as NONE or ERROR match neither branch and leave
        // the display unchanged.
        if (state.state == PlaybackStateCompat.STATE_PLAYING || state.state == PlaybackStateCompat.STATE_BUFFERING) {
            (mFragment as QQSLeisureFragment).setPlaying()
        } else if (state.state == PlaybackStateCompat.STATE_PAUSED || state.state == PlaybackStateCompat.STATE_STOPPED) {
            (mFragment as QQSLeisureFragment).setPause()
        }
    }
}
