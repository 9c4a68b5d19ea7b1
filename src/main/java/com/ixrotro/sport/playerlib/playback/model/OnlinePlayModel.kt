/*
 * Plays a list of programs online through a MediaSessionCompat. Each program's detail comes from
 * the local database cache or from a network request, and is turned into a session queue whose
 * songs play one by one. onCompleted decides what plays next: the next queue item, then the next
 * program, then a wrap to the first program, or a stop with a toast when the error counters show
 * nothing is playable. startPlayToQueueItem resolves a playable Music from a finished download, a
 * cached path or a URL request, and playOnline hands it to the local playback. The session queue
 * title carries the current queue index as a string, and the error counters are shared by all
 * these paths.
 */
package com.ixrotro.sport.playerlib.playback.model

import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.MediaSessionCompat

import com.PlayType
import com.ixrotro.sport.playerlib.R
import com.ixrotro.sport.playerlib.log.PlayLogModelImp
import com.ixrotro.sport.playerlib.playback.Playback
import com.ixrotro.sport.playerlib.playback.PlaybackManager
import com.ixrotro.sport.playerlib.utils.MusicPlayerLibConstant
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.ApiResponse
import com.ralnozo.core.bean.db.InterruptInfoDB
import com.ralnozo.core.bean.db.ProgramInfoDB
import com.ralnozo.core.bean.db.SongBelongedDB
import com.ralnozo.core.bean.music.Music
import com.ralnozo.core.bean.program.ProgramDetailBean
import com.ralnozo.core.bean.program.ShowVipDialogBug
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.db.MusicDaoUtil
import com.ralnozo.core.db.ProgramInfoDBDaoUtil
import com.ralnozo.core.db.SongBelongedDBDaoUtil
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.MusicAccess
import com.ralnozo.core.net.access.api.ProgramAccess
import com.ralnozo.core.utils.JsonUtil
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.LogUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.SharedPreferencesUtils
import com.ralnozo.core.utils.StringUtils
import com.ralnozo.core.utils.TimeUtilsV2
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import com.ralnozo.core.utils.log4j.Log4j4Lava

import org.greenrobot.eventbus.EventBus

import java.util.Random

/**
 * Subclasses supply the two log-upload hooks that are called when the whole list turns out to be
 * unplayable.
 */
abstract class OnlinePlayModel(mSession: MediaSessionCompat?, mThreadHandler: Handler?, mLocalPlayback: Playback?) :
    ModelPlay(mSession, mThreadHandler, mLocalPlayback) {

    //节目列表
    var mProgramDetailBeanArrayList: ArrayList<ProgramDetailBean>? = null
    /**
     * Index into mProgramDetailBeanArrayList of the program whose songs are in the session queue;
     * startPlayProgram sets it.
     */
    var mProgramPosition = 0

    //随机的时候，存储首首播放的tsid，随机播放后设置为第0首
    var mFirstTsid = ""

    var isGetUrlErrorCopyright = false
    var isError = false
    /**
     * Counts programs that could not be played. When it equals the program count, the list is
     * treated as having no playable content.
     */
    var isProgramError = 0
    /**
     * Counts failed URL requests in the current program. startPlayProgram resets it, and it is
     * compared with the queue size to detect a program whose songs all failed.
     */
    var isMusicError = 0
    /**
     * While true, generateProgramPlayList shuffles each new queue. It is set by startPlay and
     * cleared when the list wraps, so later rounds keep program order.
     */
    var isFirst = false

    var TAG = "OnlinePlayModel"

    /**
     * Each new play request starts with clean error counters and shuffling turned on.
     */
    override fun startPlay(bundle: Bundle?) {
        super.startPlay(bundle)

        isProgramError = 0
        isMusicError = 0

        isFirst = true
    }

    /**
     * Returns true and posts ShowVipDialogBug when the program has vip_level 1 and the user is not
     * VIP. Callers stop starting playback on true.
     */
    fun currentVipFiltter(progrem: ProgramDetailBean): Boolean {
        if (progrem.vip_level == 1 && !UserInfoUtil.isVip()) {
            EventBus.getDefault().post(ShowVipDialogBug())
            return true
        }
        return false
    }


    override fun onPause(isUpdateLog: Boolean) {
        super.onPause(isUpdateLog)
    }

    /**
     * A resume is refused when the current program is VIP-only and the user is not VIP.
     */
    override fun onPlay() {
        if (!ListUtils.isEmpty(mProgramDetailBeanArrayList) && mProgramPosition <= mProgramDetailBeanArrayList!!.size
            && currentVipFiltter(mProgramDetailBeanArrayList?.get(mProgramPosition)!!)
        ) {
            return
        }
        super.onPlay()
    }

    abstract fun uploadActionLogError()

    abstract fun uploadActionLogErrorCopyright()

    /**
     * Runs when a song ends or fails to load. Checks run in this order: destroyed, play interrupt,
     * delayed stop, delayed next play, empty list. Then it advances within the queue, moves to the
     * next program or wraps to the first.
     */
    override fun onCompleted() {
        if (isDestroy) {
            //已经销毁了
            return
        }
        if (Constants.isPlayInterrupt) {
            //如果播放已经中断，就不再处理
            return
        }

        // Unless this completion follows a resume, a record returned by checkPlayInterrupt for the
        // current position is sent to the session as JSON, and advancing stops here.
        if (!isResumePlay && mLocalPlayback != null) {
            val db: InterruptInfoDB? = ModelPlayUtil.checkPlayInterrupt(mLocalPlayback!!.currentPosition)
            if (db != null) {
                val bundle = Bundle()
                bundle.putString("args_interrupt_bean", JsonUtil.toJson(db))
                mSession!!.sendSessionEvent("event_play_interrupt_count", bundle)
                return
            }
        }
        // Cleared so that only one completion after a resume skips the interrupt check.
        isResumePlay = false


        super.onCompleted()

        // A completion that follows the mobile-data alert does not update lastCompletedTime. It
        // only consumes the alert flag.
        if (!is4GAlertDialog) {
            PlayLogModelImp.lastCompletedTime = TimeUtilsV2.getServiceTime()
        } else {
            is4GAlertDialog = false
        }

        //判断是否需要播放完才退出
        val isDelayStop = PlaybackManager.isDelayStop
        // A delayed stop is consumed once: playback pauses, the plan-stop event is sent, and
        // nothing further is queued.
        if (isDelayStop) {
            PlaybackManager.isDelayStop = false

            if (mSession != null) {
                mSession!!.controller.transportControls.pause()
                mSession!!.sendSessionEvent(MusicPlayerLibConstant.EVENT_PLAY_PLAN_STOP, null)
            }
            return
        }

        //判断是否需要下次播放才退出
        val isDelayNextPlay = PlaybackManager.isDelayNextPlay
        // The delayed-next-play flag is also consumed once. The session is asked to start playing
        // instead of advancing here.
        if (isDelayNextPlay) {

            PlaybackManager.isDelayNextPlay = false

            if (mSession != null) {
                mSession!!.sendSessionEvent("event_start_play", null)
            }

            return
        }

        if (mProgramDetailBeanArrayList == null || mProgramDetailBeanArrayList!!.isEmpty()) {
            //没有歌单信息，提示歌单中无可播放内容，退出播放
            ToastUtils.getInstance().showShortToast("此歌单中无可播放内容", ToastType.Warn)
            uploadActionLogError()
            return
        }


        // A null queue means no program has filled the session yet, so only the program position
        // can advance.
        val queue = mSession?.controller?.queue

        if (queue == null) {
            //会话中还没有播放队列
            try {
                if (mProgramPosition == mProgramDetailBeanArrayList!!.size - 1) {
                    //最后一个节目，最后一首
                    LogUtils.d("整个节目列表播放完毕，开始循环播放")

                    if (isGetUrlErrorCopyright){
                        ToastUtils.getInstance().showShortToast("播放失败，版权限制",ToastType.Warn)
                        uploadActionLogErrorCopyright()
                        return
                    }

                    // Nothing is playable if every program failed, or if there is a single program
                    // and every song in it failed. For example, with 3 programs and isProgramError
                    // at 3, the toast is shown and playback stops.
                    if (isProgramError == mProgramDetailBeanArrayList!!.size
                        || (mProgramDetailBeanArrayList != null && mProgramDetailBeanArrayList!!.size == 1 && isMusicError==mSession!!.controller.queue.size)) {
                        //没有可以用的了
                        ToastUtils.getInstance().showShortToast("此歌单中无可播放内容", ToastType.Warn)
                        uploadActionLogError()
                        return
                    }

                    // Wrapping turns shuffling off and resets both counters before the list starts
                    // again at program 0.
                    isFirst = false

                    isMusicError=0
                    isProgramError = 0
                    startPlayProgram(0)

                    return
                } else if (mProgramPosition < mProgramDetailBeanArrayList!!.size - 1) {
                    startPlayProgram(mProgramPosition + 1)
                }
                return
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // The queue title holds the index of the current item as a string, set by playOnline and
        // by the failure paths. If it is empty, index 0 is used. For example, a title of "4" gives
        // currIndex 4.
        var queueId = mSession?.controller?.queueTitle
        var currIndex = if (!StringUtils.isEmpty(queueId as String?)) {
            queueId.toString().toInt()
        } else {
            0
        }


        // With a queue of 10 items, currIndex 4 skips to item 5. currIndex 9 falls through to the
        // next program.
        if (currIndex < (mSession?.controller?.queue?.size ?: 0) - 1) {
            //当前歌单中还有歌曲，播放下一首
            LogUtils.d("当前歌曲播放完毕，开始下一首播放")
            mSession!!.controller.transportControls.skipToQueueItem((currIndex + 1).toLong())
            return
        } else if (mProgramPosition < mProgramDetailBeanArrayList!!.size - 1) {
            LogUtils.d("当前节目播放完毕，开始下一个节目")
            // If every song URL in this program failed, the program counts as failed before the
            // next one loads.
            if (isMusicError == mSession?.controller?.queue?.size) {       //这个节目下的歌曲都播不了
                isProgramError += 1
            }
            startPlayProgram(mProgramPosition + 1)
            return
        } else if (mProgramPosition == mProgramDetailBeanArrayList!!.size - 1) {//最后一个节目，最后一首歌曲
            LogUtils.d("整个节目列表播放完毕，开始循环播放")

            if (isGetUrlErrorCopyright){
                ToastUtils.getInstance().showShortToast("播放失败，版权限制",ToastType.Warn)
                uploadActionLogErrorCopyright()
                return
            }

            // Same stop checks as the null-queue branch, run before wrapping back to the first
            // program.
            if (mSession?.controller?.queue != null) {

                if (isProgramError == mProgramDetailBeanArrayList!!.size) {
                    //没有可以用的了
                    ToastUtils.getInstance().showShortToast("此歌单中无可播放内容", ToastType.Warn)
                    uploadActionLogError()
                    return
                }

                if (mProgramDetailBeanArrayList != null && mProgramDetailBeanArrayList!!.size == 1 && isMusicError==mSession?.controller?.queue!!.size) {
                    //没有可以用的了
                    ToastUtils.getInstance().showShortToast("此歌单中无可播放内容", ToastType.Warn)
                    uploadActionLogError()
                    return
                }
            }

            isFirst = false
            isMusicError = 0
            isProgramError = 0
            startPlayProgram(0)

        }
    }

    /**
     * Loads the program at index, which must be a valid position in the list. A cached detail is
     * used straight away. Otherwise it is requested, and the response builds the queue and starts
     * item 0.
     */
    override fun startPlayProgram(index: Int) {
        if (isDestroy) {
            //已经销毁了
            return
        }
        super.startPlayProgram(index)
        isMusicError = 0
        this.mProgramPosition = index

        var programId: String? = mProgramDetailBeanArrayList?.get(index)?.program_id

        //去数据库中寻找ProgramDetailBean，有就直接使用，没有就把选链
        var bean: ProgramDetailBean? = null
        // The cached detail is used only when its stored JSON is non-blank and parses.
        val db: ProgramInfoDB? = ProgramInfoDBDaoUtil.getInstance().queryItem_PId(programId)
        var flag: Boolean = false
        if (db != null) {
            val json: String = db.program_json ?: ""
            if (!json.isNullOrBlank()) {
                bean = JsonUtil.fromJson<ProgramDetailBean>(json, ProgramDetailBean::class.java)
                if (bean != null) {
                    flag = true
                }
            }
        }
        Log4j4Lava.d(TAG, "flag=" + flag)

        //有缓存，直接通知回调
        if (flag) {
            // A cached program with no songs is skipped through onCompleted. isError is set only
            // when it is the first program.
            if (bean?.getList() == null || bean?.getList()!!.isEmpty()) {
                if (mProgramPosition == 0) {
                    isError = true
                }
                onCompleted()
                return
            }

            isError = false
            // A VIP-only program leaves the session queue untouched and starts nothing.
            if (currentVipFiltter(bean)) {
                Log4j4Lava.d(TAG, "当前不能播放vip")
                return
            }
            // The program extras and change event go out before the queue is replaced. The program
            // id is saved before item 0 starts.
            setSessionProgramBean(bean)
            generateProgramPlayList(bean)


            SharedPreferencesUtils.getInstance().setString("key_play_program_id", bean.getProgram_id())
            SharedPreferencesUtils.getInstance().setString("key_current_play_program_id", bean.getProgram_id())

            Log4j4Lava.d(TAG, "onSkipToQueueItem 传0")
            onSkipToQueueItem(0)
        } else {
            // With no network, or on mobile data while IS_PAUSE is set, it shows a toast and
            // returns. It does not advance to another program.
            if (!NetWorkUtils.isConnected() || (NetWorkUtils.checkNetWorkIsMobile() && SharedPreferencesUtils.getInstance().getBoolean(
                    SharedPreferencesUtils.IS_PAUSE,
                    false
                ))
            ) {
                ToastUtils.getInstance().showShortToast(BaseApplication.getContext()?.resources?.getString(R.string.network_disconnect)
                    , com.ralnozo.core.constant.type.ToastType.NetFailur)

                //没网
                return
            }

            // mProgramPosition was just set to index, so this reads the same program id.
            programId = mProgramDetailBeanArrayList?.get(mProgramPosition)?.program_id ?: ""
            if (programId.isNullOrBlank()) {

                if (mProgramPosition == 0) {
                    isError = true
                }
                onCompleted()

                return
            }

            Log4j4Lava.d(TAG, "开始选链programId=" + programId)
            // The request is asynchronous. Both callbacks either build the queue or call
            // onCompleted, which moves to the next program.
            ProgramAccess.getProgramDetail(programId).subscribe(object : ApiSubscribe<ProgramDetailBean>() {
                override fun onNext(response: ProgramDetailBean?) {
                    super.onNext(response)
                    // An empty or null response skips the program. Here the counter and isError
                    // change only when the program is at position 0.
                    if (response == null || response.getList().isNullOrEmpty()) {
                        if (mProgramPosition == 0) {
                            isProgramError = isProgramError + 1
                            isError = true
                        }
                        onCompleted()
                        return
                    }

                    if (currentVipFiltter(response)) {
                        Log4j4Lava.d(TAG,
                            "选链失败，当前不能播放vip，id=" + response.program_id
                        )
                        return
                    }

                    isError = false

                    setSessionProgramBean(response)
                    generateProgramPlayList(response)

                    SharedPreferencesUtils.getInstance().setString("key_play_program_id", response.getProgram_id())
                    SharedPreferencesUtils.getInstance().setString("key_current_play_program_id", response.getProgram_id())

                    onSkipToQueueItem(0)

                }

                override fun onError(e: Throwable?) {
                    super.onError(e, "/client/GetAudioContent/getNewCProgramDetail", false)

                    // A failed request always counts the program as failed, and then moves on.
                    isProgramError = isProgramError + 1

                    if (mProgramPosition == 0) {
                        isError = true
                    }
                    Log4j4Lava.d(TAG, "选链失败,onError")
                    onCompleted()
                }

            })
        }
    }

    /**
     * Builds one queue item per song with a non-blank tsid. The loop index i is passed even when
     * songs are skipped, so each item keeps its position in the program's song list. A stored
     * Music is preferred, and is otherwise built from the song fields.
     */
    fun generateProgramPlayList(programDetailBean: ProgramDetailBean) {

        val queueItems: ArrayList<MediaSessionCompat.QueueItem> = ArrayList()
        for (i in 0..programDetailBean.list.size - 1) {
            if (programDetailBean.list[i].tsid.isBlank()) {
                continue
            }
            var music: Music? = MusicDaoUtil.getInstance().queryMusicByTsid(programDetailBean.list[i].tsid)

            if (music == null) {
                music = Music()
                music.tsid = programDetailBean.list[i].tsid
                music.name = programDetailBean.list[i].song_name
                music.duration = programDetailBean.list[i].duration
                music.artistName = programDetailBean.list[i].artists_name
            }
            queueItems.add(
                ModelPlayUtil.createQueueItem(
                    music,
                    programDetailBean.program_name,
                    programDetailBean.program_id,
                    programDetailBean.picsrc,
                    i
                )
            )
        }

        //处理首首随机
        if (isFirst) {
            // In "recently" mode, the song matching mFirstTsid stays first. For example, with
            // A,B,C,D and mFirstTsid C, C is removed, the rest shuffle to something like B,D,A,
            // and C is put back at index 0.
            var playType = SharedPreferencesUtils.getInstance().getString("key_program_play_type", "")
            if (playType == PlayType.recently.name) {
                var firstItem: MediaSessionCompat.QueueItem? = null
                for (item in queueItems) {
                    if (mFirstTsid == item.description.mediaId) {
                        // The loop breaks right after the removal, so the iterator is never
                        // advanced over the modified list.
                        if (queueItems.remove(item)) {
                            firstItem = item
                        }
                        break
                    }
                }
                queueItems.shuffle()
                if (firstItem != null) {
                    queueItems.add(0, firstItem)
                }


            } else {
                queueItems.shuffle()
            }
        }

        // Replaces the whole session queue with the new program's items.
        mSession?.setQueue(queueItems)
    }

    /**
     * Stores the program JSON in the session extras only when extras already exist, then signals
     * the program change.
     */
    private fun setSessionProgramBean(programDetailBean: ProgramDetailBean) {
        val bundle: Bundle? = mSession?.controller?.extras
        if (bundle != null) {
            bundle.putString("args_program_detail", JsonUtil.toJson(programDetailBean))
        }
        mSession?.setExtras(bundle)
        mSession?.sendSessionEvent("event_changed_program", null)
    }

    /**
     * Ignored after destroy.
     */
    override fun onSkipToQueueItem(position: Int) {
        if (isDestroy) {
            //已经销毁了
            return
        }
        super.onSkipToQueueItem(position)
    }

    /**
     * Uses a completed download first. Otherwise it uses a path that isUrlCache accepts, and
     * otherwise it requests a URL. Each failure records the position as the queue title and calls
     * onCompleted, so playback moves past this item.
     */
    override fun startPlayToQueueItem(music: Music?, position: Int, queueItem: MediaSessionCompat.QueueItem) {
        if (isDestroy) {
            //已经销毁了
            return
        }
        val db: SongBelongedDB? =
            SongBelongedDBDaoUtil.getInstance().queryMusicByTsidAndDownloadStatus(music?.tsid, "completed")
        if (db == null) {
            val filePath: String = music?.getDownloadPath() ?: ""
            val isUrlCache: Boolean = isUrlCache(filePath)
            if (isUrlCache) {
                playOnline(position, music, queueItem)
            } else {
                // Without a network it shows a toast and returns without advancing, clearing
                // isMusicPrepare so a later attempt can start.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(BaseApplication.getContext()?.resources?.getString(R.string.network_disconnect)
                        , com.ralnozo.core.constant.type.ToastType.NetFailur)

                    isMusicPrepare = false
                    return
                }
                // On mobile data with mobile play disabled, it asks the session to show an alert.
                // is4GAlertDialog makes the next onCompleted skip the completion timestamp.
                if (NetWorkUtils.checkNetWorkIsMobile()) {
                    if (!SharedPreferencesUtils.getInstance()
                            .getBoolean(SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_PLAY, true)
                    ) {
                        mSession?.sendSessionEvent("event_online_4g_alert_dialog", null)
                        is4GAlertDialog = true
                        isMusicPrepare = false
                        return
                    }
                }

                try {
                    MusicAccess.getUrl(queueItem.description.mediaId).subscribe(object : ApiSubscribe<ApiResponse<Music?>>() {
                        override fun onError(e: Throwable?) {
                            super.onError(e, "/SelectUrl/getUrl", false)

                            // Counts toward the all-songs-failed check in onCompleted.
                            isMusicError += 1

                            // 随机延迟1~3秒后跳到下一首
                            mThreadHandler?.postDelayed(object : Runnable {
                                override fun run() {
                                    isError = true
                                    mSession?.setQueueTitle(position.toString())
                                    isMusicPrepare = false
                                    onCompleted()
                                }
                            }, ((Random().nextInt(3) + 1) * 1000).toLong())
                        }

                        override fun onNext(response: ApiResponse<Music?>) {
                            super.onNext(response)

                            isMusicPrepare = false

                            isGetUrlErrorCopyright = response.getErrcode() == "201"

                            if (response.data != null && !response.data!!.tsid.isNullOrBlank()) {

                                // The returned path becomes the download path that playback uses.
                                response.data!!.downloadPath = response.data!!.path

                                // Playback starts only if addItemToSessionQueue accepts the
                                // resolved song. Otherwise nothing more happens for this item.
                                if (addItemToSessionQueue(position, response.data!!, queueItem)) {
                                    playOnline(position, response.data, queueItem)
                                }

                            } else {
                                // A response without data skips the song but is not added to
                                // isMusicError.
                                mSession!!.setQueueTitle(position.toString())
                                onCompleted()
                            }
                        }
                    })
                } catch (e: Exception) {
                    e.printStackTrace()

                    isMusicError = isMusicError + 1

                    isMusicPrepare = false

                    mSession?.setQueueTitle(position.toString())
                    onCompleted()
                }
            }
        } else {
            // Downloaded song: its stored Music is loaded and given the local download path.
            try {
                isGetUrlErrorCopyright = false
                var music: Music? = MusicDaoUtil.getInstance().queryMusicByTsid(db.song_tsid)
                if (music == null) {
                    isMusicPrepare = false

                    mSession?.setQueueTitle(position.toString())
                    onCompleted()
                    return
                }
                music.downloadPath = db.download_path
                if (!addItemToSessionQueue(position, music, queueItem)) {
                    isMusicPrepare = false

                    mSession?.setQueueTitle(position.toString())
                    onCompleted()
                    return
                }

                playOnline(position, music, queueItem)
            } catch (e: Exception) {

                isMusicPrepare = false

                mSession?.setQueueTitle(position.toString())
                onCompleted()
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs on mThreadHandler, so nothing happens when the handler is null. The queue title and
     * metadata are set before play, so a later onCompleted reads this position. The session is
     * activated if it is inactive.
     */
    fun playOnline(
        position: Int,
        music: Music?,
        queueItem: MediaSessionCompat.QueueItem?
    ) {
        mThreadHandler?.post(object : Runnable {
            override fun run() {

                isMusicPrepare = false

                mSession?.setQueueTitle(position.toString())
                mSession?.setMetadata(ModelPlayUtil.createMetadata(queueItem))
                if (music != null) {
                    if (!mSession!!.isActive) {
                        mSession!!.isActive = true
                    }

                    mLocalPlayback?.play(music, main_id)
                }
            }
        })
    }

    /**
     * Requests the next song's URL ahead of time, only on Wi-Fi and only when isLastPosition
     * returns true. Failures are left for startPlayToQueueItem to handle when that song is played.
     */
    override fun onPreLoadNext() {
        if (!NetWorkUtils.isWifiConnected()) {
            return
        }

        if (!isLastPosition()) {
            return
        }

        // The next item is looked up by the current index plus one. If there is no such item,
        // nothing is preloaded.
        val tempIndex: Int = getCurrentIndex() + 1
        val queueItem = getQueueItemByIndex(tempIndex) ?: return
        val music: Music? =
            JsonUtil.fromJson<Music?>(
                queueItem.description?.extras?.getString(MusicPlayerLibConstant.ARGS_SONG_BEAN),
                Music::class.java
            )
        val db: SongBelongedDB? =
            SongBelongedDBDaoUtil.getInstance().queryMusicByTsidAndDownloadStatus(music?.tsid, "completed")
        if (db == null) {
            val filePath: String = music?.getDownloadPath() ?: ""
            val isUrlCache: Boolean = isUrlCache(filePath)
            if (isUrlCache) {
                //本地存在，不需要预加载下一首
            } else {

                // Even a preload attempt shows the network toast when no network is available, or
                // when on mobile data while IS_PAUSE is set.
                if (!NetWorkUtils.isConnected() || (NetWorkUtils.checkNetWorkIsMobile() && SharedPreferencesUtils.getInstance().getBoolean(
                        SharedPreferencesUtils.IS_PAUSE,
                        false
                    ))
                ) {
                    //流量不播，直接返回
                    ToastUtils.getInstance().showShortToast(BaseApplication.getContext()?.resources?.getString(R.string.network_disconnect)
                        , com.ralnozo.core.constant.type.ToastType.NetFailur)

                    return
                }

                try {
                    MusicAccess.getUrl(queueItem.description.mediaId).subscribe(object : ApiSubscribe<ApiResponse<Music?>>() {
                        // A preload error is only passed to the base handler. It does not touch
                        // the error counters or the queue.
                        override fun onError(e: Throwable?) {
                            super.onError(e, "/SelectUrl/getUrl", false)

                        }

                        override fun onNext(response: ApiResponse<Music?>) {
                            super.onNext(response)

                            if (response.data != null && !response.data!!.tsid.isNullOrBlank()) {

                                response.data!!.downloadPath = response.data!!.path

                                // The resolved song is stored at the next index, so the later play
                                // can take the download branch or the cached path and skip the
                                // request.
                                if (addItemToSessionQueue(tempIndex, response.data!!, queueItem)) {
                                    mLocalPlayback?.preLoad(response.data!!)
                                }

                            }
                        }
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            //本地存在，不需要预加载下一首
        }
    }
}
