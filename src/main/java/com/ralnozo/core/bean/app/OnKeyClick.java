/*
 * Defines the string constant that marks a home-key click, on a BaseMessage subclass.
 */
package com.ralnozo.core.bean.app;

import android.annotation.SuppressLint;

import com.ralnozo.core.message.BaseMessage;

@SuppressLint("ParcelCreator")
public class OnKeyClick extends BaseMessage {
	//home键
	public static final String HOME_KEY_CLICK = "home_key_click";
}
