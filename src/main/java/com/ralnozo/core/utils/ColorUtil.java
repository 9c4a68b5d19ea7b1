/*
 * Reads Palette colours from a bitmap and tests whether a colour is light.
 */
package com.ralnozo.core.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.graphics.Palette;

/**
 * @Describe 颜色工具类
 */
public class ColorUtil {

	public static int[] getColorByBitmap(Bitmap bitmap) {
		int[] colors = new int[3];
		try {
			Palette palette = Palette.from(bitmap).generate();
			Palette.Swatch vibrantSwatch = palette.getDominantSwatch();
			// Order is background, body text, title text. With no dominant swatch the exception is
			// swallowed and all three stay 0.
			colors[0] = vibrantSwatch.getRgb();
			colors[1] = vibrantSwatch.getBodyTextColor();
			colors[2] = vibrantSwatch.getTitleTextColor();
		} catch (Exception e) {
		}
		return colors;
	}

	/**
	 * 判断根据颜色值判断是否为白色
	 */
	public static boolean isWhiteColor(int color) {
		// Grey 0x808080 passes with 128 per channel.
		return Color.red(color) >= 127 && Color.green(color) >= 127 && Color.blue(color) >= 127;
	}


}
