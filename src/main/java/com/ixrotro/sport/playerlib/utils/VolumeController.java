/*
 * Controls and tracks the system music-stream volume through one shared instance. getInstance
 * creates it on the first call, using the context passed then. The adjust and set methods change
 * the stream and update currentVolume. getMusicMeanVolume maps a level v to a value relative to
 * the stream volume, recalibrating its gain whenever the stream volume changes.
 */
package com.ixrotro.sport.playerlib.utils;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

/**
 * 播放器音量控制类
 */

public final class VolumeController {
    private AudioManager mAudioManager;//音频播放
    private static VolumeController instance;
    private int maxVolume;
    public static boolean isFirst = true;

    /**
     * 当前播放音量
     **/
    private float currentVolume = 0;

    private boolean isDLNAPlay = false;

    /**
     * 当前音量的增益
     **/
    private float mCurrentMeanVolume = 0;

    /**
     * 获取SystemAudio的最大音量值
     *
     * @return
     */
    public int getMaxVolume() {

        return maxVolume;
    }

    public boolean isDLNAPlay() {
        return isDLNAPlay;
    }

    /**
     * 构造方法
     *
     * @param context
     */
    private VolumeController(Context context) {

        //实例化mAudioManager
        mAudioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        maxVolume = mAudioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //当前的音量
        currentVolume = getStreamVolume();
    }

    /**
     * 获取SystemAudio当前音量
     *
     * @return 返回系统页面显示比例(0~1)
     */
    private float getStreamVolume() {
        float volume = 100;
        // The multiply and divide by 100 cancel, so this is the stream volume over maxVolume as a
        // float from 0 to 1; for example, 6 of 15 gives 0.4.
        return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (maxVolume * volume / volume);
    }

    /**
     * 获取SystemAudio的最大音量
     *
     * @return
     */
    private int getStreamMaxVolume() {
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 单例模式，返回Volume对象
     *
     * @param context
     * @return
     */
    public static VolumeController getInstance(Context context) {
        if (instance == null) {
            instance = new VolumeController(context);
        }
        return instance;
    }


    /**
     * 音量减
     */
    public void volumeMinus() {
        if (!isDLNAPlay) {
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
            currentVolume = getStreamVolume();
        }
    }

    /**
     * 音量增
     */
    public void volumeAdd() {
        if (!isDLNAPlay) {
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
            currentVolume = getStreamVolume();
            Log.e("suj", "current" + currentVolume);
        }
    }

    /**
     * 音量的比例
     *
     * @param index
     */
    public void setSound(int index) {
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        if (!isDLNAPlay) {
            currentVolume = index;
        }
    }

    public void onVolumeChange() {
        currentVolume = getStreamVolume();
    }

    /**
     * On the first call (isFirst is static and public), it stores gain = (v - 28) / ratio and
     * returns the ratio itself: v = 78 at ratio 0.5 gives gain 100 and returns 0.5. Later calls
     * return (v - 28) / gain, so v = 48 gives 0.2. If the ratio has changed, the gain is first
     * recomputed from the same v, so that call returns the new ratio. A ratio of 0 after the first
     * call returns 0.
     */
    public float getMusicMeanVolume(float v) {
        if (isFirst) {
            isFirst = false;
            currentVolume = getStreamVolume();
            mCurrentMeanVolume = (v - 28) / currentVolume;
            return currentVolume;
        }

        float streamVolume = getStreamVolume();
        if (streamVolume != currentVolume) {
            //存在音量变动
            currentVolume = streamVolume;
            mCurrentMeanVolume = (v - 28) / currentVolume;
        }

        if (currentVolume == 0) {
            return 0;
        }
        return (v - 28) / mCurrentMeanVolume;
    }
}
