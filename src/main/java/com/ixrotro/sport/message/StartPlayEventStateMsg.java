/*
 * Carries the play-type name given at construction. The field is set once and read through
 * getPlayType.
 */
package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 开始播放; playType 为播放类型 (PlayType 的名称)
 */
public class StartPlayEventStateMsg extends BaseMessage {

    private String playType;

    public StartPlayEventStateMsg(String playType) {
        this.playType = playType;
    }

    public String getPlayType() {
        return playType;
    }
}
