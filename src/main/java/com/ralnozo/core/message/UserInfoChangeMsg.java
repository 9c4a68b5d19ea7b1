/*
 * BaseMessage subclass that names which user-info update happened, using a string fixed at
 * construction.
 */
package com.ralnozo.core.message;

import android.annotation.SuppressLint;

@SuppressLint("ParcelCreator")
public class UserInfoChangeMsg extends BaseMessage {
    /**
     * This field is static but not final, so any assignment changes the value that every reader
     * sees.
     */
    public static String UPDATE_IMAGE = "update_image";

    private String update_type;

    public UserInfoChangeMsg (String update_type) {
        this.update_type = update_type;
    }

    public String getUpdate_type () {
        return update_type;
    }
}
