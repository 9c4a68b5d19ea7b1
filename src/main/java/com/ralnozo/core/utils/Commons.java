/*
 * Starts activities from any Context. Both class-based helpers build an explicit intent and funnel
 * into startActivity(Context, Intent).
 */
package com.ralnozo.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 通用帮助类
 */
public class Commons {

	public static boolean startActivity(Context context, Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(context, cls);
		return startActivity(context, intent);
	}

	/**
	 * 打开 Activity ,清除原有页面
	 * @param context Context
	 * @param cls      Class
	 */
	public static boolean startActivityWithClearTask(Context context, Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(context, cls);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		return startActivity(context, intent);
	}

	public static boolean startActivity(Context context, Intent intent) {

		// Returns false only for a null context. A non-Activity context gets NEW_TASK added
		// because it has no task of its own, and exceptions from startActivity propagate to the
		// caller.
		if (null == context) {
			return false;
		} else {
			//如果 context 不是 Activity 就需要找个task来承载
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
		}
		return true;
	}

}
