/*
 * Joins strings into one key separated by Constants.KEY_SPLIT.
 */
package com.ralnozo.core.utils;

import android.text.TextUtils;

import com.ralnozo.core.constant.Constants;

/**   
 * Key帮助类
 */
public class DB_KeyUtil {

	/**
	 * 生成保存到数据库的key
	 */
	public static String getKey(String... args) {
		StringBuilder builder = new StringBuilder();
		for (String arg : args) {
			builder.append(arg).append(Constants.KEY_SPLIT);
		}
		// Drops the final character, the trailing separator; no arguments give an empty string.
		if (!TextUtils.isEmpty(builder)) {
			return builder.substring(0, builder.length() - 1);
		}
		return builder.toString();
	}
}
