/*
 * Reads device facts from Build and Environment: maker, model, brand, OS version and external
 * storage state.
 */
package com.ralnozo.core.utils;

import android.os.Build;
import android.os.Environment;

import java.io.File;

/**   
 * 获取设备的信息类
 */
public class DeviceUtils {

	/**
	 * 获得设备硬件制造商
	 */
	public static String getManufacturer() {
		return android.os.Build.MANUFACTURER;
	}

	/**
	 * 获得手机设备型号
	 */
	public static String getModel() {
		String model = android.os.Build.MODEL;
		// Removes all whitespace, so a model with spaces comes back joined; a null model gives an
		// empty string.
		model = (model == null) ? "" : model.trim().replaceAll("\\s*", "");
		return model;
	}

	/**
	 * sd卡是否可用
	 */
	public static boolean isSDCardEnable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 获得sd卡路径
	 */
	public static String getSDCardPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
	}

	/**
	 * @Description:获取系统版本
	 */
	public static String getSystemVersion() {
		// Format is the SDK level, a comma, then the release string.
		return Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE;
	}

	/**
	 * @Description:获取手机品牌
	 */
	public static String getBrand() {
		return Build.BRAND;
	}


	/**
	 * @Describe 是否是魅族手机
	 */
	public static boolean isMeizu() {
		// Exact, case-sensitive brand match.
		return (getBrand() != null && getBrand().equals("Meizu"));
	}
}
