package com.ralnozo.core.message;

import android.annotation.SuppressLint;

/**
 * 同步更改user下载更改
 */
@SuppressLint("ParcelCreator")
public class SyncUserDownProgramMsg extends BaseMessage {

}
