/*
 * BaseMessage subclass that holds a success flag and a size, both set in the constructor and
 * exposed only through getters.
 */
package com.ralnozo.core.message;

import android.annotation.SuppressLint;

@SuppressLint("ParcelCreator")
public class PlayReloadingResultMsg extends BaseMessage {
    private boolean isSuc;
    private int size;

    public PlayReloadingResultMsg (boolean isSuc, int size) {
        this.isSuc = isSuc;
        this.size = size;
    }

    public boolean isSuc () {
        return isSuc;
    }

    public int getSize () {
        return size;
    }
}
