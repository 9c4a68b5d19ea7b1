/*
 * Drives a Playback through the queue of a MediaSessionCompat. Pause, stop, play and seek go
 * straight to mLocalPlayback, tagged with main_id. Queue navigation reads items from the session
 * controller's queue and decodes each Music from JSON in the item's extras. The empty open methods
 * are hooks for subclasses, and onCompleted is reached from skip previous, skip next and every
 * failed queue lookup. isMusicPrepare blocks overlapping queue switches, and savePlay and
 * resumePlay share the save fields to return to an earlier track and position.
 */
package com.ixrotro.sport.playerlib.playback.model

import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.MediaSessionCompat

import com.ixrotro.sport.playerlib.playback.Playback
import com.ixrotro.sport.playerlib.utils.MusicPlayerLibConstant
import com.ralnozo.core.bean.music.Music
import com.ralnozo.core.utils.JsonUtil

open class ModelPlay(
        //support.v4的媒体会话
        open var mSession: MediaSessionCompat?,
        //开启内部线程
        open var mThreadHandler: Handler?,
        //本地播放控制器
        open var mLocalPlayback: Playback?) {

    companion object {
        /**
         * 直播间或资讯进入状态
         */
        val TYPE_START_WAIT = 1
        /**
         * 下一节点状态
         */
        val TYPE_NEXT_WAIT = 2
    }
    open var main_id: String ="" //直播间或资讯id
    /**
     * Set while a queue switch runs; onSkipToQueueItem returns at once while it is true, so a
     * second request is dropped.
     */
    open var isMusicPrepare: Boolean = false
    open var isDestroy:Boolean=false
    /**
     * Set by savePlay and cleared by resumePlay; it decides between replaying the saved track and
     * skipping to the next one.
     */
    open var isSave:Boolean=false
    open var saveMainId="" //保存main_id
    open var saveLastMusic:Music?=null
    open var saveLastPosition=0
    /**
     * Set only when resumePlay had nothing saved and fell back to skipToNext.
     */
    open var isResumePlay=false

    open var is4GAlertDialog = false

    open fun startPlay(extras: Bundle?) {
        isDestroy=false
    }
    /**
     * 进度改变
     */
    open fun onSeekTo(posi: Long) {

        mLocalPlayback?.setSeekTo(posi)
    }
    /**
     * 播放完成回调
     */
    open fun onCompleted() {

    }
    /**
     * skipToPrevious
     */
    open fun onSkipToPrevious() {
        // Both skip directions only call the onCompleted hook here, and subclasses decide what
        // comes next.
        onCompleted()
    }
    /**
     * onPreLoadNext
     */
    open fun onPreLoadNext(){

    }
    /**
     * skipToNext
     */
    open fun onSkipToNext() {
        onCompleted()
    }
    /**
     * onPause
     */
    open fun onPause(isUpdateLog:Boolean) {
        mLocalPlayback?.pause(isUpdateLog,main_id)
    }
    /**
     * onStop
     */
    open fun onStop() {
        mLocalPlayback?.stop()
    }
    /**
     * onPlay
     */
    open fun onPlay() {
        mLocalPlayback?.start(main_id)
    }


    /**
     * 重置指定歌曲
     */

    open fun onSkipToQueueItem(position: Int) {
        if (isMusicPrepare) return
        val isNull = mSession == null
                || mSession?.controller == null
                || mSession?.controller?.queue == null
        if (!isNull) {
            val queueItemBeans = mSession?.controller?.queue
            // Only a non-null queue of size 0 counts as empty: size 0 falls through to
            // onCompleted, while size 3 goes on to the lookup.
            val isNullQueue = (queueItemBeans != null
                    && queueItemBeans.size == 0
                    && mSession != null
                    && mSession?.controller != null)
            if (!isNullQueue) {
                isMusicPrepare = true
                val qItem = getQueueItemByIndex(position)
                if (qItem == null) {
                    isMusicPrepare = false
                    onCompleted()
                    return
                }
                // The Music is stored as JSON under ARGS_SONG_BEAN in the item's extras, and a
                // null result ends in onCompleted with the flag cleared.
                val songBean = JsonUtil.fromJson(qItem
                        .description
                        ?.extras
                        ?.getString(MusicPlayerLibConstant.ARGS_SONG_BEAN), Music::class.java)
                if (songBean == null) {
                    isMusicPrepare = false
                    onCompleted()
                    return
                }
                // isMusicPrepare stays true on this path; this method clears it only on the
                // failure paths.
                startPlayToQueueItem(songBean, position, qItem)
                return
            }
        }
        isMusicPrepare = false
        onCompleted()
    }

    open fun startPlayToQueueItem(music: Music?, position: Int, queueItem: MediaSessionCompat.QueueItem) {

    }

    /**
     * 当前位置之后是否还有队列项
     */
    fun isLastPosition():Boolean{
        val queue = mSession?.controller?.queue
        val length=queue?.size?:0

        // True when items remain after the current one: with 5 items, index 3 gives 3 < 4, which
        // is true, and index 4 gives false; an absent or empty queue gives 0 < -1, which is false.
        return getCurrentIndex() < (length - 1)
    }
    /**
     * 获取当前
     */
    fun getCurrentIndex():Int{
        if(mSession!=null){
            val controller = mSession?.controller
            if (controller!=null){
                val queueTitle = controller.queueTitle
                if (queueTitle!=null){
                    if (queueTitle.toString()!=null)
                        // The current index is carried as decimal text in the controller's queue
                        // title, so a title of "2" gives 2; with no session, controller or title
                        // the result is 0.
                        return queueTitle.toString().toInt()
                }
            }
        }
        return 0
    }
    /**
     * 直播间切换播放切换
     */
    open fun startPlayProgram(index:Int) {

    }
    /**
     * 资讯切换播放切换
     */
    open fun setPlayModel(playModel: Int) {

    }

    /**
     * 根据index获取QueueItem对象
     */
    fun getQueueItemByIndex(index: Int): MediaSessionCompat.QueueItem? {
        if (mSession != null) {
            val controller = mSession?.controller
            if (controller != null) {
                val q = controller.queue
                if (q != null) {
                    // An index outside the queue returns null.
                    return q.getOrNull(index)
                }
            }
        }
        return null
    }
    /**
     * 检查该地址是否有缓存
     *
     */
    fun isUrlCache(path: String): Boolean {
        return mLocalPlayback?.checkUrlCache(path) ?: false

    }
    /**
     * 替换播放列表中指定位置的项，不在播放列表中则不处理
     */

    fun addItemToSessionQueue(index: Int, music: Music, item: MediaSessionCompat.QueueItem): Boolean {
        val controller = mSession?.controller
        val q = controller?.queue
        if(q==null){
            return false
        }
        // Inserting and then removing replaces in place: [A,B,C] with index 1 becomes [A,X,B,C],
        // and removing index 2 leaves [A,X,C]. The result is pushed back with setQueue.
        q.add(index, ModelPlayUtil.createQueueItem(
                music,item.description.title.toString(),item.description.description.toString(),
                item.description?.extras?.getString(MusicPlayerLibConstant.ARGS_PIC_URL),
                index)
        )
        q.removeAt(index+1)
        if (mSession!=null){
            mSession?.setQueue(q)
        }
        return true
    }

    fun onDestroy(){
        this.isDestroy=true
    }

    fun savePlay(){
        if (mLocalPlayback!=null){
            isSave=true
            saveLastMusic=mLocalPlayback?.currentMusic
            // Takes the track, position and main_id together so that resumePlay can restart the
            // same item; nothing is saved when no Playback is set.
            saveLastPosition=mLocalPlayback?.currentPosition?:0
            saveMainId=main_id
        }
    }

    fun resumePlay(){
        if (mLocalPlayback!=null){
            if (isSave){
                // Uses the three-argument play, whose interface default does nothing unless the
                // Playback overrides it.
                saveLastMusic?.let { mLocalPlayback?.play(it, saveMainId, saveLastPosition) }
            }else {
                isResumePlay=true
                mSession?.controller?.transportControls?.skipToNext()//该方式是播放下一首
            }
            isSave=false
        }
    }
}
