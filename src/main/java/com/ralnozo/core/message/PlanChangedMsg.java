package com.ralnozo.core.message;

import android.annotation.SuppressLint;

/**
 *  节目单下载完或者删除
 */
@SuppressLint("ParcelCreator")
public class PlanChangedMsg extends BaseMessage {

}
