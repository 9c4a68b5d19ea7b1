/*
 * A BaseMessage subclass holding a long free time and a time-type string. Its setters return this
 * so they can be chained.
 */
package com.ixrotro.sport.message.user;

import android.annotation.SuppressLint;

import com.ralnozo.core.message.BaseMessage;

@SuppressLint("ParcelCreator")
public class CountDownMessage extends BaseMessage {

    private long freeTime;
    private String time_type;

    public long getFreeTime() {
        return freeTime;
    }

    /**
     * Returning this allows chaining, as in new
     * CountDownMessage().setFreeTime(60).setTime_type(t), which yields one message with both
     * fields set.
     */
    public CountDownMessage setFreeTime(long freeTime) {
        this.freeTime = freeTime;
        return this;
    }

    public String getTime_type() {
        return time_type;
    }

    public CountDownMessage setTime_type(String time_type) {
        this.time_type = time_type;
        return this;
    }
}
