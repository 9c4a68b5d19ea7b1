/*
 * BaseMessage subclass that holds mutable display values: an icon id with its text, a message
 * string and an int bg. The bg constructor sets only bg, so unset int fields stay 0 and the
 * strings stay null.
 */
package com.ralnozo.core.message;

import android.annotation.SuppressLint;

@SuppressLint("ParcelCreator")
public class PopBottomMsg extends BaseMessage {

    int iconID;
    String iconMsg;

    String msg;
    int bg;

    public PopBottomMsg () {
    }

    public PopBottomMsg (int bg) {
        this.bg = bg;
    }

    public int getBg () {
        return bg;
    }

    public void setBg (int bg) {
        this.bg = bg;
    }


    public int getIconID () {
        return iconID;
    }

    public void setIconID (int iconID) {
        this.iconID = iconID;
    }

    public String getIconMsg () {
        return iconMsg;
    }

    public void setIconMsg (String iconMsg) {
        this.iconMsg = iconMsg;
    }

    public String getMsg () {
        return msg;
    }

    public void setMsg (String msg) {
        this.msg = msg;
    }
}
