/*
 * A BaseMessage subclass carrying one long time value. The value is fixed in the constructor
 * because no setter exists.
 */
package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 通知关闭定时器界面
 */
public class TickClockCloseMsg extends BaseMessage {

    public long getTime() {
        return time;
    }

    private long time;

    public TickClockCloseMsg(long time) {
        this.time = time;
    }
}
