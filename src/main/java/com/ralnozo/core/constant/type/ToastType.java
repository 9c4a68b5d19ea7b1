/*
 * Toast styles with integer codes 0 to 2; getType returns the code and toString renders it as a
 * decimal string.
 */
package com.ralnozo.core.constant.type;

import android.support.annotation.NonNull;

public enum ToastType {

    Success(0), Warn(1), NetFailur(2);

    private int type = 0;

    ToastType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @NonNull
    @Override
    public String toString() {
        return String.valueOf(type);
    }

}
