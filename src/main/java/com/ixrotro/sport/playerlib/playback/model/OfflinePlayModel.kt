/*
 * Plays a list of programs from locally stored data. Each program's JSON is read from the
 * database, its songs become the session queue, and a song plays only if it has a completed
 * download or a cached URL. onCompleted runs both when a track ends and when a program or song
 * cannot be played, so skips and failures go through the same step. That step picks the next queue
 * item, the next program, or program 0 again. mProgramPosition, isError and isFirst carry state
 * between these calls, and subclasses supply uploadActionLogError for the case where nothing is
 * playable.
 */
package com.ixrotro.sport.playerlib.playback.model

import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.MediaSessionCompat

import com.ixrotro.sport.playerlib.log.PlayLogModelImp
import com.ixrotro.sport.playerlib.playback.Playback
import com.ixrotro.sport.playerlib.playback.PlaybackManager
import com.ixrotro.sport.playerlib.utils.MusicPlayerLibConstant
import com.ralnozo.core.bean.music.Music
import com.ralnozo.core.bean.program.ProgramDetailBean
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.db.MusicDaoUtil
import com.ralnozo.core.db.ProgramInfoDBDaoUtil
import com.ralnozo.core.db.SongBelongedDBDaoUtil
import com.ralnozo.core.utils.JsonUtil
import com.ralnozo.core.utils.LogUtils
import com.ralnozo.core.utils.SharedPreferencesUtils
import com.ralnozo.core.utils.TimeUtilsV2
import com.ralnozo.core.utils.ToastUtils

import java.util.Collections

abstract class OfflinePlayModel(mSession: MediaSessionCompat?, mThreadHandler: Handler?, mLocalPlayback: Playback?) : ModelPlay(mSession, mThreadHandler, mLocalPlayback) {

    /**
     * Programs to play in order; mProgramPosition indexes into this list.
     */
    var mProgramDetailBeanArrayList: ArrayList<ProgramDetailBean>? = null
    /**
     * Set only when program 0 has no playable songs and cleared when any program loads songs;
     * replayFromFirstProgram checks it before wrapping back to 0.
     */
    var isError = false
    /**
     * True from startPlay until the first wrap back to program 0, so only programs queued during
     * the first pass through the list are shuffled.
     */
    var isFirst = false
    var mProgramPosition: Int = 0

    override fun startPlay(bundle: Bundle?) {
        super.startPlay(bundle)
        isFirst = true
    }

    override fun onCompleted() {
        super.onCompleted()

        // While an interruption is active, a finished track does not advance playback.
        if (Constants.isPlayInterrupt) {
            return
        }

        // Checks the position where the track ended for a pending interruption; if one is found,
        // the interrupt event is sent and playback does not advance to the next song.
        if (!isResumePlay && mLocalPlayback != null) {
            //判断是否需要穿插提醒
            val playProgress = mLocalPlayback!!.currentPosition
            val interruptInfoDB = ModelPlayUtil.checkPlayInterrupt(playProgress)
            if (interruptInfoDB != null) {
                val extras = Bundle()
                extras.putString("args_interrupt_bean", JsonUtil.toJson(interruptInfoDB))
                mSession!!.sendSessionEvent("event_play_interrupt_count", extras)
                return
            }
        }
        // Cleared here so the interruption check runs again on the next completion.
        isResumePlay = false
        PlayLogModelImp.lastCompletedTime = TimeUtilsV2.getServiceTime()
        // A pending delayed stop takes priority over a pending delayed next play, and each flag is
        // consumed once.
        if (PlaybackManager.isDelayStop) {
            //停止播放
            PlaybackManager.isDelayStop = false
            if (mSession != null) {
                //先改成暂停
                mSession!!.getController().getTransportControls().pause()
                //然后，发送定时停止播放事件
                mSession!!.sendSessionEvent(MusicPlayerLibConstant.EVENT_PLAY_PLAN_STOP, null)
            }
        } else if (PlaybackManager.isDelayNextPlay) {
            //播放完当前歌曲，设置下一首开始播放
            PlaybackManager.isDelayNextPlay = false
            if (mSession != null) {
                mSession!!.sendSessionEvent("event_start_play", null)
            }
        } else {
            // With a null or empty program list there is nothing to advance to, so the code below
            // shows a toast and logs the error.
            if (mProgramDetailBeanArrayList != null && !mProgramDetailBeanArrayList!!.isEmpty()) {
                //如果队列为空，则直接播放节目
                var queueTitle: CharSequence? = null

                // With no session queue there is no song position to continue from, so playback
                // moves to the next program, or wraps to program 0 after the last one unless
                // program 0 had nothing playable.
                if (mSession?.controller?.queue == null) {
                    // If this block throws, the exception is printed and control continues to the
                    // queue-title path below.
                    try {
                        when {
                            mProgramPosition == mProgramDetailBeanArrayList!!.size - 1 -> {
                                replayFromFirstProgram()
                            }
                            mProgramPosition < mProgramDetailBeanArrayList!!.size - 1 -> {
                                startPlayProgram(mProgramPosition + 1)
                            }
                        }

                        return
                    } catch (mE: Exception) {
                        mE.printStackTrace()
                    }

                }
                queueTitle = mSession?.controller?.queueTitle
                // The queue title holds the current queue index as a decimal string, which
                // playOnline and the failure paths in startPlayToQueueItem set.
                val currentQueuePosition = Integer.parseInt(queueTitle.toString())
               var maxSize = mSession?.controller?.queue?.size ?:0

                // Example: with a 5-item queue and title "3", item 4 plays next; with title "4",
                // the next program starts, or playback wraps when this is the last program.
                if (currentQueuePosition < maxSize - 1) {
                    //继续播放当前歌单
                    LogUtils.d("当前歌曲播放完毕，开始下一首播放")
                    mSession?.controller?.transportControls?.skipToQueueItem((currentQueuePosition + 1).toLong())
                } else if (mProgramPosition < mProgramDetailBeanArrayList!!.size - 1) {
                    //播放下一个歌单
                    LogUtils.d("当前节目播放完毕，开始下一个节目")
                    startPlayProgram(mProgramPosition + 1)
                } else if (mProgramPosition == mProgramDetailBeanArrayList!!.size - 1) {
                    //歌曲播放完毕，节目列表播放完毕
                    LogUtils.d("整个节目列表播放完毕，开始循环播放")
                    replayFromFirstProgram()
                }
                return
            }
            ToastUtils.getInstance().showShortToast("此歌单中无可播放内容", ToastType.Warn)
            uploadActionLogError()
        }
    }

    /** Wraps to program 0 after the last one, unless program 0 had nothing playable. */
    private fun replayFromFirstProgram() {
        // Without this check, an empty program 0 would lead back to onCompleted, then to a wrap to
        // program 0 again, with no end.
        if (!isError) {
            isFirst = false
            startPlayProgram(0)
        } else {
            ToastUtils.getInstance().showShortToast("此歌单中无可播放内容", ToastType.Warn)
            uploadActionLogError()
        }
    }

    /**
     * Loads the program's JSON from the local database. A missing, unparsable or song-less program
     * calls onCompleted straight away, so playback moves on to whatever comes after it.
     */
    override fun startPlayProgram(position: Int) {
        if (isDestroy) return
        super.startPlayProgram(position)
        mProgramPosition = position
        var isOffline = false

        var programDetailBean: ProgramDetailBean? = null
        // get throws if position is outside the list; a null list gives a null id.
        val programId = mProgramDetailBeanArrayList?.get(position)?.program_id
        val programInfoDB = ProgramInfoDBDaoUtil.getInstance().queryItem_PId(programId)
        if (programInfoDB != null) {
            val programDetailBeanStr = programInfoDB.program_json.orEmpty()
            if (programDetailBeanStr.isNotBlank()) {
                programDetailBean = JsonUtil.fromJson<ProgramDetailBean>(programDetailBeanStr, ProgramDetailBean::class.java)
                if (programDetailBean != null) {
                    isOffline = true
                }
            }
        }

        if (isOffline) {
            if (programDetailBean?.list.isNullOrEmpty()) {
                // Only a failure at program 0 sets isError, because that is the program the
                // wrap-around returns to.
                if (mProgramPosition == 0) isError = true
                onCompleted()
            } else {
                isError = false
                setSessionProgramBean(programDetailBean!!)
                generateProgramPlayList(programDetailBean)
                // Both preference keys receive the same program id.
                SharedPreferencesUtils.getInstance().setString("key_play_program_id", programDetailBean?.program_id)
                SharedPreferencesUtils.getInstance().setString("key_current_play_program_id", programDetailBean?.program_id)
                // Starts at queue item 0, which is a random song when the queue was shuffled.
                onSkipToQueueItem(0)
            }
        } else {
            if (mProgramPosition == 0) isError = true
            onCompleted()
        }
    }

    /**
     * Builds the session queue from the program's songs and skips entries with a blank tsid. i is
     * the song's index in the program's list, not its position in the queue.
     */
    fun generateProgramPlayList(programDetailBean: ProgramDetailBean) {
        val queueItemList = ArrayList<MediaSessionCompat.QueueItem>()
        for (i in 0..programDetailBean.list.size - 1) {
            if (programDetailBean.list[i].tsid.isNotBlank()) {//有tsid
                var music: Music? = MusicDaoUtil.getInstance().queryMusicByTsid(programDetailBean.list[i].tsid)
                // A song not yet in the local music table is built from the program's own song
                // fields.
                if (music == null) {
                    music = Music()
                    music!!.setTSID(programDetailBean.list[i].tsid)    //歌曲TSID
                    music!!.setName(programDetailBean.list[i].song_name)    //歌曲名称
                    music!!.setDuration(programDetailBean.list[i].duration)    //歌曲时长
                    music!!.setArtistName(programDetailBean.list[i].artists_name)    //艺人名称
                }

                val queueItem = ModelPlayUtil.createQueueItem(music, programDetailBean.program_name, programDetailBean.program_id, programDetailBean.picsrc, i)
                queueItemList.add(queueItem)
            }
        }
        if (isFirst) Collections.shuffle(queueItemList)
        mSession?.setQueue(queueItemList)
    }

    private fun setSessionProgramBean(programDetailBean: ProgramDetailBean) {
        // Reads the current extras, adds the program JSON, writes them back, and then notifies
        // listeners that the program changed.
        val extras = mSession?.controller?.extras
        extras?.putString("args_program_detail", JsonUtil.toJson(programDetailBean))
        mSession?.setExtras(extras)
        mSession?.sendSessionEvent("event_changed_program", null)
    }

    override fun onSkipToQueueItem(queueId: Int) {
        if (isDestroy) return
        super.onSkipToQueueItem(queueId)
    }

    override fun startPlayToQueueItem(music: Music?, position: Int, queueItem: MediaSessionCompat.QueueItem) {
        // Finds a song whose download status is "completed" for this tsid.
        val musicDB = SongBelongedDBDaoUtil.getInstance().queryMusicByTsidAndDownloadStatus(music?.getTSID(), "completed")
        if (musicDB == null) {
            // Without a completed download, the song plays only if its download path is cached.
            // Otherwise the queue title is set to this position so that onCompleted moves past the
            // song.
            if (isUrlCache(music?.getDownloadPath().orEmpty())) {
                playOnline(position, music, queueItem)
            } else {
                isMusicPrepare = false
                mSession?.setQueueTitle(position.toString())
                onCompleted()
            }
        } else {
            try {
                // The downloaded song's full record comes from the music table, looked up by the
                // tsid of the download entry.
                val offlineMusic = MusicDaoUtil.getInstance().queryMusicByTsid(musicDB.song_tsid)
                if (offlineMusic != null) {
                    // Plays the song only if addItemToSessionQueue reports success; on failure the
                    // song is skipped in the same way as a missing file.
                    val succeed = addItemToSessionQueue(position, offlineMusic, queueItem)
                    if (succeed) {
                        playOnline(position, offlineMusic, queueItem)
                    } else {
                        isMusicPrepare = false
                        mSession?.setQueueTitle(position.toString())
                        onCompleted()
                    }
                } else {
                    isMusicPrepare = false
                    mSession?.setQueueTitle(position.toString())
                    onCompleted()
                }
            } catch (e: Exception) {
                // Exceptions are printed without calling onCompleted, so playback does not advance
                // on its own.
                e.printStackTrace()
            }

        }
    }

    /**
     * Preloading of the next item is left empty in this model.
     */
    override fun onPreLoadNext() {

    }

    /**
     * Runs on mThreadHandler. The queue title and metadata are set even when music is null, but
     * playback starts only for a non-null song, and the session is activated first if it is
     * inactive.
     */
    fun playOnline(position: Int, music: Music?, queueItem: MediaSessionCompat.QueueItem?) {
        mThreadHandler?.post {
            isMusicPrepare = false
            mSession?.setQueueTitle(position.toString())
            mSession?.setMetadata(ModelPlayUtil.createMetadata(queueItem))

            if (music != null) {
                if (!mSession!!.isActive) {
                    mSession!!.isActive = true
                }
                mLocalPlayback?.play(music, "")
            }
        }
    }

    /**
     * Called when the program list has nothing playable, or when a wrap to program 0 finds that
     * program 0 is marked as failed.
     */
    abstract fun uploadActionLogError()
}
