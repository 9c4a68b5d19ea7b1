package com.ralnozo.core.message;

import android.annotation.SuppressLint;

/**
 * Result of asking the server for its time: status 1 when the clock offset was updated, 0 when
 * the request failed.
 */
@SuppressLint("ParcelCreator")
public class GetTimeMsg extends BaseMessage {

    private final int status;

    public GetTimeMsg(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
