/*
 * Copies plain text to the system clipboard and reads it back, with the clip label resolved from a
 * string resource id through ResUtils.
 */
package com.ralnozo.core.utils;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板操作工具类
 */
public class ClipboardUtils {

	/**
	 * 复制数据到系统剪贴板
	 *
	 * @param context  上下文
	 * @param text     要复制的数据
	 * @param labelRes 数据描述资源id
	 */
	public static void copy(Context context, String text, int labelRes) {
		//获取剪贴板管理器
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// 创建普通字符型ClipData
		ClipData mClipData = ClipData.newPlainText(ResUtils.getStringFromRes(labelRes), text);
		// 将ClipData内容放到系统剪贴板里。
		cm.setPrimaryClip(mClipData);
	}

	/**
	 * 从系统剪贴板中取出数据
	 *
	 * @param context 上下文
	 *
	 * @return 字符串文本, 当前主剪贴板不存在、不是文本类型时返回空字符串
	 */
	public static CharSequence paste(Context context) {
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// Returns an empty string rather than null when there is no primary clip or the clip is
		// not plain text. Only the clip's first item is read.
		if (!cm.hasPrimaryClip()) {
			return "";
		}

		ClipDescription description = cm.getPrimaryClipDescription();
		// 如果是文本信息
		if (description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
			ClipData cdText = cm.getPrimaryClip();
			ClipData.Item item = cdText.getItemAt(0);
			if (item != null) {
				return item.getText();
			}
		}
		return "";
	}
}
