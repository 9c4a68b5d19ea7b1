/*
 * Data holder pairing a ChannelInfoBean with an int progress and two boolean flags read through
 * isPlaying and isPause. Its JSON mapper covers only channelInfoBean and progress, so a freshly
 * parsed bean keeps both flags false.
 */
package com.ralnozo.core.bean.scene;

import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

/**
 * NONPRIVATE_FIELDS_AND_ACCESSORS lets LoganSquare map private fields through their public
 * accessors.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PlayingChannelBean extends BaseModel {

    private boolean isPlaying;
    private boolean isPause;
    private ChannelInfoBean channelInfoBean;
    private int progress;

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    public boolean isPause() {
        return isPause;
    }

    public void setChannelInfoBean(ChannelInfoBean channelInfoBean) {
        this.channelInfoBean = channelInfoBean;
    }

    public ChannelInfoBean getChannelInfoBean() {
        return channelInfoBean;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * 0 means no file descriptors are among the parcelled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
