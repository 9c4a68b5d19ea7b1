/*
 * Carries a device volume and, optionally, a reported play state. The one-argument constructor
 * leaves pause_play null, so readers must handle a missing state.
 */
package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 设备音量已改变; pause_play 为设备上报的播放状态, 仅查询设备状态时带上
 */
public class RemoteControlVolumeMsg extends BaseMessage {

    private int volume;
    private String pause_play;

    public RemoteControlVolumeMsg(int volume) {
        this.volume = volume;
    }

    public RemoteControlVolumeMsg(int volume, String pause_play) {
        this.volume = volume;
        this.pause_play = pause_play;
    }

    public int getVolume() {
        return volume;
    }

    public String getPause_play() {
        return pause_play;
    }
}
