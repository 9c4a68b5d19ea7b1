/*
 * Holds a play-type name that is set once in the constructor and returned by getType.
 */
package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 当前播放类型已改变; type 为 PlayType 的名称
 */
public class PlayTypeMsg extends BaseMessage {

    private String type;

    public PlayTypeMsg(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
