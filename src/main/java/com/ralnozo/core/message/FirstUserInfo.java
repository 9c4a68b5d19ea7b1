package com.ralnozo.core.message;

import android.annotation.SuppressLint;

/**
 *  用户设置用户信息后的更改, 同步到ui层面
 */
@SuppressLint("ParcelCreator")
public class FirstUserInfo extends BaseMessage {

}
