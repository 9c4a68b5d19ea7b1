/*
 * Opens a URI with whatever app handles ACTION_VIEW for it.
 */
package com.ralnozo.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class ContextUtil {

	/**
	 * 使用系统浏览器打开制定的URL
	 */
	public static boolean openUrl(String uri, Context context) {
		// Returns false for an empty uri or a null context, or when starting fails, for example
		// when no handler is installed.
		try {
			if (!TextUtils.isEmpty(uri) && context != null) {
				Uri mUri = Uri.parse(uri);
				Intent mBrowserIntent = new Intent(Intent.ACTION_VIEW, mUri);
				context.startActivity(mBrowserIntent);
				return true;
			}
		}
		catch (Exception e) {
			ExceptionUtil.printExceptionStackTrace(e);
		}
		return false;
	}
}
