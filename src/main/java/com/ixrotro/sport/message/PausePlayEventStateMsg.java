/*
 * Carries the play-type name given at construction. The field is set once and read through
 * getPlayType.
 */
package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 暂停播放; playType 为播放类型 (PlayType 的名称)
 */
public class PausePlayEventStateMsg extends BaseMessage {

    private String playType;

    public PausePlayEventStateMsg(String playType) {
        this.playType = playType;
    }

    public String getPlayType() {
        return playType;
    }
}
