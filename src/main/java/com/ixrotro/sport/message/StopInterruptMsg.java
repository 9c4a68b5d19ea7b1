/*
 * Signals the end of an interruption. The no-argument constructor leaves isStop false, and the
 * other constructor sets it explicitly.
 */
package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 终止语音插播; isStop 为 true 时插播日志已上传
 */
public class StopInterruptMsg extends BaseMessage {

    private boolean isStop;

    public StopInterruptMsg() {
    }

    public StopInterruptMsg(boolean isStop) {
        this.isStop = isStop;
    }

    public boolean isStop() {
        return isStop;
    }
}
