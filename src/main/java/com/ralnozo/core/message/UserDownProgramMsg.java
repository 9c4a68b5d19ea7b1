package com.ralnozo.core.message;

import android.annotation.SuppressLint;

/**
 * 用户的下载更改
 */
@SuppressLint("ParcelCreator")
public class UserDownProgramMsg extends BaseMessage {

}
