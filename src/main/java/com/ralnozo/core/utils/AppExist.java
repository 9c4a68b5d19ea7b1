/*
 * Checks whether a package is installed by scanning the installed-application list. Three wrappers
 * apply that check to fixed package names, and each shows a short toast and returns false when its
 * package is missing. The wrappers take the application context from BaseApplication.
 */
package com.ralnozo.core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.ralnozo.core.application.BaseApplication;

import java.util.List;

/**
 * 应用是否存在工具类
 * 
 */
public class AppExist {
	public static String PACKAGE_NAME_WX = "com.tencent.mm";
	public static String PACKAGE_NAME_QQ = "com.tencent.mobileqq";
	public static String PACKAGE_NAME_QQ_WEIBO = "com.tencent.mobil";
	public static String PACKAGE_NAME_SINA = "com.sina.weibo";

	/**
	 * 应用是否存在工具类
	 */
	public static boolean packageIsExist(Context context, String pkgName) {
		PackageManager packageManager = context.getPackageManager();
		// Flag 0 asks for plain entries. The scan is linear and stops at the first exact
		// package-name match, so a null pkgName throws once the list is non-empty.
		List<ApplicationInfo> pinfos = packageManager.getInstalledApplications(0);
		if (pinfos != null) {
			int size = pinfos.size();
			for (int j = 0; j < size; j++) {
				if (pkgName.equals(pinfos.get(j).packageName)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 是否打开微信
	 */
	public static boolean isOpenWxSucess() {
		if (!packageIsExist(BaseApplication.getContext(), PACKAGE_NAME_WX)) {
			ToastUtils.showShortToast("\u6253\u5f00\u5fae\u4fe1\u5931\u8d25");
			return false;
		}
		return true;
	}

	/**
	 * 是否打开微博
	 */
	public static boolean isOpenWeiBoSucess() {
		if (!packageIsExist(BaseApplication.getContext(), PACKAGE_NAME_SINA)) {
			ToastUtils.showShortToast("\u6253\u5f00\u5fae\u535a\u5931\u8d25");
			return false;
		}
		return true;
	}

	/**
	 * 是否打开QQ
	 */
	public static boolean isOpenQQSucess() {
		if (!packageIsExist(BaseApplication.getContext(), PACKAGE_NAME_QQ)) {
			ToastUtils.showShortToast("\u6253\u5f00QQ\u5931\u8d25");
			return false;
		}
		return true;
	}

}
