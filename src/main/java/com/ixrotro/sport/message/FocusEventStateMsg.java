package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * DJ 关注状态已改变; uid 为该 DJ 的 id
 */
public class FocusEventStateMsg extends BaseMessage {

    private String uid;

    public FocusEventStateMsg(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
