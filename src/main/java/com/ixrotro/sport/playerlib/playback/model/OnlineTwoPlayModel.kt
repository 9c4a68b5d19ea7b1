/*
 * Plays a list of SportSong programs through a MediaSession queue, one online item at a time.
 * startPlayProgram publishes the list as JSON in the session extras, builds the queue and jumps to
 * an index. startPlayToQueueItem then fetches the item's URL through MusicAccess and hands the
 * result to playOnline, which plays it on mThreadHandler. Every end of an item, whether finished,
 * skipped or failed, comes back through onCompleted. onCompleted picks the next index from the
 * play mode and the error counters, or stops when the whole list has failed. onPreLoadNext fetches
 * the next URL ahead of time on Wi-Fi.
 */
package com.ixrotro.sport.playerlib.playback.model

import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import com.ixrotro.sport.playerlib.R
import com.ixrotro.sport.playerlib.log.PlayLogModelImp
import com.ixrotro.sport.playerlib.playback.Playback
import com.ixrotro.sport.playerlib.playback.PlaybackManager
import com.ixrotro.sport.playerlib.utils.MusicPlayerLibConstant
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.ApiResponse
import com.ralnozo.core.bean.music.Music
import com.ralnozo.core.bean.sport.SportSong
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.db.SongBelongedDBDaoUtil
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.MusicAccess
import com.ralnozo.core.utils.JsonUtil
import com.ralnozo.core.utils.LogUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.SharedPreferencesUtils
import com.ralnozo.core.utils.TimeUtilsV2
import com.ralnozo.core.utils.ToastUtils
import java.util.ArrayList
import java.util.Random

abstract class OnlineTwoPlayModel(
    mSession: MediaSessionCompat?,
    mThreadHandler: Handler?,
    mLocalPlayback: Playback?
) :
    ModelPlay(mSession, mThreadHandler, mLocalPlayback) {

    open var mFirstTsid = ""
    /**
     * Counts failures that raised an exception or reached onError while fetching a URL; startPlay,
     * startPlayProgram and each restart of the list reset it to 0.
     */
    open var isMusicError = 0
    /**
     * Counts every failed URL fetch, including responses with no usable data. When it equals the
     * list size, onCompleted stops with a "no playable content" toast instead of looping.
     */
    open var isProgramError = 0
    /**
     * Index into the session queue of the item being played; onCompleted and the skip handlers
     * move it before calling skipToQueueItem.
     */
    open var mPosition = 0
    open var fallowPlayModel = 0  //播放模式    //0代表顺序列表循环     1代表单曲循环    2代表随机播放
    open var isplaySport = false  //是否在播放运动模式
    /**
     * generateProgramPlayList adds items only while this is true, so a call made while it is false
     * sets an empty queue.
     */
    open var isFirst = false
    //是否是运动节目列表
    fun setPlayIsSport(isplaySport: Boolean) {
        this.isplaySport = isplaySport
    }

    /**
     * Source list for the queue; onCompleted treats null or empty as "nothing playable".
     */
    open var mSportSongArrayList: ArrayList<SportSong>? = null

    open var isError: Boolean = false  //是否发生了错误
    var TAG = "OnlineTwoPlayModel"
    open var isGetUrlErrorCopyright: Boolean = false

    /**
     * Clears both error counters and sets isFirst so the next generateProgramPlayList builds a
     * full queue.
     */
    override fun startPlay(bundle: Bundle?) {
        super.startPlay(bundle)
        isProgramError = 0
        isMusicError = 0
        isFirst = true
    }

    override fun setPlayModel(playModel: Int) {
        super.setPlayModel(playModel)
        fallowPlayModel = playModel
    }

    /**
     * In FallowPlayModelOne, onCompleted keeps mPosition unchanged. Stepping it here first makes a
     * manual skip move by one item, for example from 3 to 2, instead of replaying the same item.
     */
    override fun onSkipToPrevious() {
        if (!isplaySport) {
            if (fallowPlayModel == PlaybackManager.FallowPlayModelOne) {
                mPosition--
            }
        }
        onCompleted()
    }

    override fun onSkipToNext() {
        if (!isplaySport) {
            if (fallowPlayModel == PlaybackManager.FallowPlayModelOne) {
                mPosition++
            }
        }
        onCompleted()
    }

    /**
     * Chooses and starts the next item. Destroy, interruption, a pending timed stop or a pending
     * delayed start all end the method early. Without a queue it walks the list in order. With a
     * queue it either advances by play mode or, at the last index, wraps around once it has
     * checked the error counters.
     */
    override fun onCompleted() {
        if (isDestroy) {
            return
        }

        if (Constants.isPlayInterrupt) {
            return
        }

        isResumePlay = false

        super.onCompleted()

        // A completion caused by the mobile-data alert in startPlayToQueueItem only clears the
        // flag and is not recorded as a finish time.
        if (!is4GAlertDialog) {
            //纪录播放完成时间
            PlayLogModelImp.lastCompletedTime = TimeUtilsV2.getServiceTime()
        } else {
            is4GAlertDialog = false
        }

        // A timed stop pauses at this boundary instead of advancing; a delayed next-play sends
        // "event_start_play" and leaves the choice of what to start to whoever receives the event.
        if (PlaybackManager.isDelayStop) {   //定时停止生效
            PlaybackManager.isDelayStop = false
            if (mSession != null) {
                mSession!!.controller.transportControls.pause()
                mSession!!.sendSessionEvent(MusicPlayerLibConstant.EVENT_PLAY_PLAN_STOP, null)
            }
            return
        } else if (PlaybackManager.isDelayNextPlay) {
            PlaybackManager.isDelayNextPlay = false
            if (mSession != null) {
                mSession!!.sendSessionEvent("event_start_play", null)
            }
            return
        }

        if (mSportSongArrayList == null ||
            mSportSongArrayList!!.isEmpty()
        ) {  //当运动列表为空或者为零的时候
            ToastUtils.getInstance()
                .showShortToast("此歌单中无可播放内容", ToastType.Warn);
            uploadActionLogError()
            return
        }


        //如果获取的播放队列为空，直接按节目列表跳转
        var mMediaControllerCompat = mSession?.controller

        // With no session queue, playback walks the list by index: the last index loops back to 0
        // by rebuilding the queue, and any lower index starts index + 1. This path returns
        // whatever happens; it falls through to the queue logic below only if it throws.
        if (mMediaControllerCompat?.queue == null) {
            try {
                if (mPosition == mSportSongArrayList!!.size - 1) {
                    LogUtils.d("整个节目列表播放完毕，开始循环播放")
                    if (isGetUrlErrorCopyright) {
                        ToastUtils.getInstance()
                            .showShortToast("播放失败，版权限制", ToastType.Warn);
                        uploadActionLogErrorCopyright()
                    } else {
                        // If every program failed in this pass, restarting would fail again, so
                        // playback stops here.
                        if (isProgramError == mSportSongArrayList!!.size) {
                            ToastUtils.getInstance()
                                .showShortToast("此歌单中无可播放内容", ToastType.Warn);
                            uploadActionLogError()
                            return
                        } else {
                            if (
                                mSportSongArrayList != null &&
                                mSportSongArrayList?.size == 1 &&
                                isMusicError == mSportSongArrayList!!.size
                            ) {
                                ToastUtils.getInstance()
                                    .showShortToast("此歌单中无可播放内容", ToastType.Warn);
                                uploadActionLogError()
                                return
                            }
                        }
                        isFirst = true    // the full queue is rebuilt for the restart
                        isProgramError = 0
                        isMusicError = 0
                        startPlayProgram(0)   //重新生成播放列表
                    }
                } else if (mPosition < mSportSongArrayList!!.size - 1) {
                    startPlayProgram(mPosition + 1)
                }
                return
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The queue has items beyond mPosition. Sport mode always moves forward; otherwise the
        // mode decides. Example: in FallowPlayModelAll with 5 items and SkipToPreOrNext false,
        // position 2 becomes 1 and position 0 wraps to 4.
        if ((mSession?.controller?.queue?.size ?: 0) - 1 > mPosition) {
            //整个节目没有播放完毕
            LogUtils.d("当前歌曲播放完毕，开始下一首播放")
            if (isplaySport) {
                mPosition++
            } else {
                if (fallowPlayModel == PlaybackManager.FallowPlayModelOne) {    //表示单曲循环
                    // A previous-skip in FallowPlayModelOne can take mPosition from 0 to -1; this
                    // wraps it to the last queue index.
                    if (mPosition == -1) {
                        mPosition = (mSession?.controller?.queue?.size ?: 0) - 1
                    }
                    mPosition = mPosition
                } else if (fallowPlayModel == PlaybackManager.FallowPlayModelAll) {  //表示进行列表播放
                    // SkipToPreOrNext selects the direction; it is reset to true before every
                    // skip, so moving backward applies to one step only.
                    if (Constants.SkipToPreOrNext) {
                        mPosition++
                    } else {
                        if (mPosition == 0) {
                            mPosition = (mSession?.controller?.queue?.size ?: 0) - 1
                        } else {
                            mPosition--
                        }
                    }
                } else if (fallowPlayModel == PlaybackManager.FallowPlayModelRadom) {   //表示进行随机播放
                    val random = Random()
                    // Draws uniformly from 0 to queue size minus 1, falling back to the list size
                    // when the queue is null.
                    mPosition = random.nextInt(mSession?.controller?.queue?.size ?: mSportSongArrayList!!.size)
                }
            }
            // Restores the forward default so the next natural completion advances.
            Constants.SkipToPreOrNext = true
            mSession?.controller?.transportControls?.skipToQueueItem(mPosition.toLong())
        } else if (mPosition >= (mSession?.controller?.queue?.size ?: 0) - 1) {
            //将position的值恢复到最后一个
            val pastEnd = mPosition > mSportSongArrayList!!.size - 1
            // A next-skip past the end, for example mPosition 5 in a 5-item list, is clamped to 4
            // before the wrap-around logic; pastEnd is kept for the FallowPlayModelOne case below.
            if (pastEnd) {
                mPosition = mSportSongArrayList!!.size - 1
            }

            LogUtils.d("整个节目列表播放完毕，开始循环播放")
            if (isGetUrlErrorCopyright) {
                ToastUtils.getInstance().showShortToast("播放失败，版权限制", ToastType.Warn);
                uploadActionLogErrorCopyright()
            } else {
                if (mSession?.controller?.queue != null) {
                    if (isProgramError == mSportSongArrayList!!.size) {
                        ToastUtils.getInstance().showShortToast("此歌单中无可播放内容", ToastType.Warn);
                        uploadActionLogError()
                        return
                    }

                    // A one-item list whose fetch failed with an error as many times as the queue
                    // has items is treated as unplayable, so it does not loop forever.
                    if (
                        mSportSongArrayList != null &&
                        mSportSongArrayList?.size == 1 &&
                        isMusicError == mSession?.controller?.queue!!.size
                    ) {
                        ToastUtils.getInstance().showShortToast("此歌单中无可播放内容", ToastType.Warn);
                        uploadActionLogError()
                        return
                    }
                }

                isFirst = false    //表示不是列表播放完毕了
                isProgramError = 0
                isMusicError = 0

                // At the end of the list, sport mode and forward list play restart at 0, and a
                // backward list skip goes to mPosition minus 1. FallowPlayModelOne stays put
                // unless the skip went past the end.
                if (isplaySport) {
                    mPosition = 0
                } else {
                    if (fallowPlayModel == PlaybackManager.FallowPlayModelOne) {    //表示单曲循环
                        if (pastEnd) {
                            mPosition = 0
                        } else {
                            mPosition = mPosition
                        }
                    } else if (fallowPlayModel == PlaybackManager.FallowPlayModelAll) {  //表示进行列表播放
                        if (Constants.SkipToPreOrNext) {
                            mPosition = 0
                        } else {
                            mPosition--
                        }
                    } else if (fallowPlayModel == PlaybackManager.FallowPlayModelRadom) {   //表示进行随机播放
                        val random = Random()
                        mPosition = random.nextInt(mSession?.controller?.queue?.size ?: mSportSongArrayList!!.size)
                    }
                }
                Constants.SkipToPreOrNext = true
                mSession?.controller?.transportControls?.skipToQueueItem(mPosition.toLong())
            }
        }
    }

    abstract fun uploadActionLogError()

    abstract fun uploadActionLogErrorCopyright()

    /**
     * Sets mPosition to index and clears isMusicError. When the network allows it, the list is
     * published to the session, the queue is rebuilt and playback jumps to index; otherwise only a
     * network toast is shown.
     */
    override fun startPlayProgram(index: Int) {
        if (isDestroy) {
            return
        }

        super.startPlayProgram(index)
        isMusicError = 0
        mPosition = index
        // Proceeds only when connected and not (on mobile data with the IS_PAUSE preference set to
        // true).
        if (NetWorkUtils.isConnected()
            && (NetWorkUtils.checkNetWorkIsMobile()
                    && SharedPreferencesUtils.getInstance()
                .getBoolean(SharedPreferencesUtils.IS_PAUSE, false)).not()
        ) {
            isError = false
            setSessionSportSong(mSportSongArrayList)
            generateProgramPlayList(mSportSongArrayList ?: arrayListOf())
            onSkipToQueueItem(mPosition)
        } else {
            ToastUtils.getInstance()
                .showShortToast(BaseApplication.getContext().resources.getString(R.string.network_disconnect), ToastType.NetFailur)
        }

    }

    /**
     * 第一步,根据idlist生成一个播放队列
     */
    fun generateProgramPlayList(songs: ArrayList<SportSong>) {
        val queue = ArrayList<MediaSessionCompat.QueueItem>()
        for (i in 0..songs.size - 1) {
            // Songs with a blank tsid are skipped, but each item still carries its original list
            // index i.
            if (isFirst) {
                if (songs[i].tsid.isBlank()) {
                    continue
                } else {
                    // Placeholder Music with only the tsid and the SportSong; the real URL and
                    // metadata come later from MusicAccess.getUrl.
                    val music = Music()
                    music.setTSID(songs[i].tsid)
                    music.setName("")
                    music.setDuration(0)
                    music.setArtistName("")
                    music.setSportSong(songs[i])
                    val item = ModelPlayUtil.createQueueItem(
                        music,
                        "111",
                        songs[i].getScene_id().toString(),
                        songs[i].getPicsrc(),
                        i
                    )
                    queue.add(item)
                }
            }
        }

        if (mSession != null) {
            mSession?.setQueue(queue)
        }


    }

    /**
     * 将sportSong列表写入session的extras并通知变化
     */
    private fun setSessionSportSong(sportSongs: ArrayList<SportSong>?) {
        // Reuses the controller's current extras. If they are null, null is written back, and the
        // event is still sent.
        var bundle = mSession?.controller?.extras
        bundle?.putString("args_sports_detail", JsonUtil.toJson(sportSongs))

        mSession?.setExtras(bundle)

        mSession?.sendSessionEvent("event_changed_sportsonglist", null)
    }

    override fun onSkipToQueueItem(position: Int) {
        if (isDestroy) return

        super.onSkipToQueueItem(position)
    }

    /**
     * Resolves the play URL for one queue item and starts it. Every failure path increments the
     * error counters, sets the queue title to the position and calls onCompleted, so the
     * completion logic decides whether to move on or stop.
     */
    override fun startPlayToQueueItem(
        music: Music?,
        position: Int,
        queueItem: MediaSessionCompat.QueueItem
    ) {
        if (isDestroy) {
            return
        }

        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance()
                .showShortToast(BaseApplication.getContext().resources.getString(R.string.network_disconnect), ToastType.NetFailur)
            isMusicPrepare = false
            return
        }

        //wifi 与手机网络的流量分配
        if (NetWorkUtils.checkNetWorkIsMobile()) {
            // The mobile-play preference defaults to true. When it is false, the alert event is
            // sent and is4GAlertDialog is set, so the next onCompleted does not record a finish
            // time.
            if (SharedPreferencesUtils.getInstance()
                    .getBoolean(SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_PLAY, true)
            ) {

            } else {
                var ms: MediaSessionCompat? = mSession
                if (ms != null) {
                    ms.sendSessionEvent("event_online_4g_alert_dialog", null)
                }
                is4GAlertDialog = true
                isMusicPrepare = false
                return
            }
        }

        try {
            // Looked up by queue position in the SportSong list and attached to the fetched Music.
            val songs = mSportSongArrayList?.get(position)

            MusicAccess.getUrl(music?.getTSID())
                .subscribe(object : ApiSubscribe<ApiResponse<Music>>() {
                    override fun onNext(e: ApiResponse<Music>) {
                        super.onNext(e)
                        isMusicPrepare = false
                        isGetUrlErrorCopyright = (e?.errcode == "201")

                        // An empty answer counts only toward isProgramError, not isMusicError, and
                        // moves straight on through onCompleted.
                        if (e?.data == null || e?.data?.tsid.isNullOrBlank()) {
                            mSession!!.setQueueTitle(""+position.toString())
                            isProgramError += 1
                            this@OnlineTwoPlayModel.onCompleted()
                            return
                        }

                        e.data.setDownloadPath(e?.data?.path)
                        e.data.setSportSong(songs); //将节目信息写到进来
                        Log.d("当前播放的sportSong", songs.toString())
                        // Plays only if addItemToSessionQueue accepts the fetched item.
                        if (addItemToSessionQueue(position, e.data, queueItem)) {
                            playOnline(position, e.data, queueItem)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e, "/SelectUrl/getUrl", false)
                        isMusicError +=1;
                        isProgramError += 1
                        // Retries through onCompleted after a random 1, 2 or 3 second delay
                        // (nextInt(3) gives 0 to 2, plus 1, times 1000 ms).
                        mThreadHandler?.postDelayed(object : Runnable {
                            override fun run() {
                                isError = true
                                mSession?.setQueueTitle(""+position.toString())
                                isMusicPrepare = false
                                this@OnlineTwoPlayModel.onCompleted()
                            }
                        }, (1000 * (Random().nextInt(3) + 1)).toLong())

                    }
                })
        } catch (e: Exception) {
            // Same bookkeeping as onError, but onCompleted runs at once on the calling thread.
            e.printStackTrace()
            isMusicError +=1;
            isProgramError += 1
            isMusicPrepare = false
            mSession?.setQueueTitle("" + position.toString())
            onCompleted()
        }

    }

    /**
     * Runs on mThreadHandler: it publishes the position and metadata, activates the session if it
     * is not active, and starts the local playback.
     */
    fun playOnline(position: Int, music: Music?, queueItem: MediaSessionCompat.QueueItem?) {
        mThreadHandler?.post(object : Runnable {
            override fun run() {
                isMusicPrepare = false

                mSession?.setQueueTitle(""+position.toString())
                mSession?.setMetadata(ModelPlayUtil.createMetadata(queueItem))
                if (music != null) {
                    if (!mSession!!.isActive) {
                        mSession!!.isActive = true
                    }

                    //添加了sp处理，主要是获取播放到运动模式的什么地方了，如果不等于零，则需要跳转到相应的序列
                    var position =
                        SharedPreferencesUtils.getInstance().getInt("playsportsongposition")

                    // Passes the saved "playsportsongposition" value as the start point. Example:
                    // a saved 3 starts at 3, after which the key is set back to 0 so it is used
                    // only once.
                    mLocalPlayback?.play(music, main_id, position);

                    if (position != 0) {
                        SharedPreferencesUtils.getInstance().setInt("playsportsongposition", 0)
                    }
                }
            }
        })

    }

    /**
     * Fetches the URL of the next queue item ahead of time, only on Wi-Fi. Downloaded or cached
     * items are skipped, and the result goes to mLocalPlayback.preLoad after addItemToSessionQueue
     * accepts it.
     */
    override fun onPreLoadNext() {
        if (!NetWorkUtils.isWifiConnected()) {
            return
        }


        // Preloading happens only when isLastPosition() returns true; the target is
        // getCurrentIndex() + 1.
        if (isLastPosition()) {
            //预加载下一首播放的歌曲
            val tempIndex = getCurrentIndex() + 1
            val queueItem = getQueueItemByIndex(tempIndex)

            if (queueItem == null) {
                return
            }

            // The queue item's extras hold the Music as JSON under ARGS_SONG_BEAN, and that copy
            // is used for the download and cache checks.
            val bean = queueItem?.description?.extras?.getString(MusicPlayerLibConstant.ARGS_SONG_BEAN)
            val music: Music? = JsonUtil.fromJson<Music>(bean, Music::class.java)
            // An item already downloaded with status "completed" needs no URL fetch.
            if (SongBelongedDBDaoUtil.getInstance().queryMusicByTsidAndDownloadStatus(
                    music?.getTSID(), "completed"
                ) != null
            ) {
                return
            }


            var path = music?.getDownloadPath() ?: "";
            if (isUrlCache(path)) {
                return;
            }


            // Same network condition as startPlayProgram; errors in this fetch are only logged and
            // do not affect the counters.
            if (NetWorkUtils.isConnected()
                && (NetWorkUtils.checkNetWorkIsMobile()
                        && SharedPreferencesUtils.getInstance()
                    .getBoolean(SharedPreferencesUtils.IS_PAUSE, false)).not()
            ) {

                try {
                    MusicAccess.getUrl(queueItem?.description?.mediaId)
                        .subscribe(object : ApiSubscribe<ApiResponse<Music>>() {
                            override fun onNext(e: ApiResponse<Music>) {
                                super.onNext(e)
                                if (e?.data == null || e?.data?.tsid.isNullOrBlank()) {
                                    return;
                                }
                                e.data.setDownloadPath(e?.data?.path)

                                if (addItemToSessionQueue(tempIndex, e.data, queueItem)) {
                                    mLocalPlayback?.preLoad(e.data);
                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e, "/SelectUrl/getUrl", false)
                            }
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                ToastUtils.getInstance()
                    .showShortToast(BaseApplication.getContext().resources.getString(R.string.network_disconnect), ToastType.NetFailur)
            }
        }
    }

}
