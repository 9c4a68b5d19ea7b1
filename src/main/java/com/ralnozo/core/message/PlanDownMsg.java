package com.ralnozo.core.message;

import android.annotation.SuppressLint;

/**
 * 节目单下载状态变化的回调,完成的时候用于item作recycleview的单条更新
 */
@SuppressLint("ParcelCreator")
public class PlanDownMsg extends BaseMessage {
}
