package com.ralnozo.core.message;

import android.annotation.SuppressLint;

/**
 *   情景更新
 */
@SuppressLint("ParcelCreator")
public class SpotChangedMsg extends BaseMessage {

}
