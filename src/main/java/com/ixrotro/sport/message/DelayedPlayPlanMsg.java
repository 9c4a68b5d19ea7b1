/*
 * Message holding one name string, set at construction and read through getName; it has no other
 * state.
 */
package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 播放计划因开始播放其他内容而推迟; name 为开始播放的内容名称
 */
public class DelayedPlayPlanMsg extends BaseMessage {

    private String name;

    public DelayedPlayPlanMsg(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
