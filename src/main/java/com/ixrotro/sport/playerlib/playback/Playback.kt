/*
 * Sets the contract for a player engine: starting, pausing, stopping, playing and seeking, queries
 * for position, duration and state, cache checks and preloading, with Callback reporting
 * completion, preload, status changes and errors back to the owner.
 */
package com.ixrotro.sport.playerlib.playback

import com.ralnozo.core.bean.music.Music

interface Playback {

    val isPlaying: Boolean

    val currentPosition: Int

    val currentMusic: Music?

    /**
     * Get the current [android.media.session.PlaybackState.getState]
     */
    val state:Int

    fun start(typeId: String)

    fun stop()

    fun pause(isUpdateLog:Boolean,typeId: String)

    fun play(music: Music, typeId: String)

    fun setSeekTo(posi: Long)

    fun setPlayState(stateBuffering:Int)

    val duration:Int

    fun checkUrlCache(downloadPath: String): Boolean

    fun setCallback(callback: Callback)

    /**
     * Has an empty default body, so an implementation that does not override it ignores the call.
     */
    fun play(music: Music, typeId: String, saveLastPosition: Int) {

    }

    fun preLoad(data: Music)

    /**
     * Playback status change
     */
    interface Callback {
        /**
         * On current music completed.
         */
        fun onCompleted()

        fun onPreLoadNext()

        //发送缓冲
        fun onPlaybackStatusChanged(state: Int)

        fun onError()

    }

    fun onDestroy()
}
