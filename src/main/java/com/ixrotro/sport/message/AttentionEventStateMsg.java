/*
 * Message carrying the id of the followed target, a follow type string and whether it is now
 * followed; all three are set at construction and read through getters.
 */
package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 关注状态已改变: 被关注对象的 id, 关注类型 (FollowType) 和新的关注状态
 */
public class AttentionEventStateMsg extends BaseMessage {

    private String uid;
    private String type;
    private boolean isFocus;

    public AttentionEventStateMsg(String uid, String type, boolean isFocus) {
        this.uid = uid;
        this.type = type;
        this.isFocus = isFocus;
    }

    public String getUid() {
        return uid;
    }

    public String getType() {
        return type;
    }

    public boolean isFocus() {
        return isFocus;
    }
}
