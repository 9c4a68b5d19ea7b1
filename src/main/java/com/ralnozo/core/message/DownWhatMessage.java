package com.ralnozo.core.message;

import android.annotation.SuppressLint;

/**
 *  广播: 需要下载内容 - 包括: 音乐、情景
 */
@SuppressLint("ParcelCreator")
public class DownWhatMessage extends BaseMessage {

}
