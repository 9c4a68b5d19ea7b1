/*
 * Gathers helpers around this app and other installed apps: package metadata as AppInfo beans, an
 * id derived from the version code, a cached device MAC, a carrier code, and launching apps, URLs
 * and APK installs. It also holds checks used by the ShareSDK sharing flow. Some methods take a
 * Context, others use BaseApplication's context, and the sharing checks use MobSDK's context. The
 * MAC and the downloaded version file are kept in SharedPreferencesUtils, so later reads return
 * what an earlier call stored.
 */
package com.ralnozo.core.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.mob.MobSDK;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.ToastType;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.List;

/**
 * APP工具类
 * 
 */
public class AppUtils {

	public static String PACKAGE_NAME_QQ = "com.tencent.mobileqq";
	public static String PACKAGE_NAME_SINA = "com.sina.weibo";
	public static String PACKAGE_NAME_TAOBAO = "com.taobao.taobao";
	public static String PACKAGE_NAME_WX = "com.tencent.mm";

	/**
	 * APP基本信息
	 */
	public static class AppInfo {
		private String name;
		private Drawable icon;
		private String packagName;
		private String versionName;
		private int versionCode;
		private boolean isSD;
		private boolean isUser;

		public Drawable getIcon() {
			return icon;
		}

		public void setIcon(Drawable icon) {
			this.icon = icon;
		}

		public boolean isSD() {
			return isSD;
		}

		public void setSD(boolean isSD) {
			this.isSD = isSD;
		}

		public boolean isUser() {
			return isUser;
		}

		public void setUser(boolean isUser) {
			this.isUser = isUser;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getPackagName() {
			return packagName;
		}

		public void setPackagName(String packagName) {
			this.packagName = packagName;
		}

		public int getVersionCode() {
			return versionCode;
		}

		public void setVersionCode(int versionCode) {
			this.versionCode = versionCode;
		}

		public String getVersionName() {
			return versionName;
		}

		public void setVersionName(String versionName) {
			this.versionName = versionName;
		}

		public AppInfo(String name, Drawable icon, String packagName, String versionName, int versionCode, boolean isSD, boolean isUser) {
			setName(name);
			setIcon(icon);
			setPackagName(packagName);
			setVersionName(versionName);
			setVersionCode(versionCode);
			setSD(isSD);
			setUser(isUser);
		}

	}

	/**
	 * 获取自己的APP信息
	 */
	public static AppInfo getAppInfo() {
		// Returns null when the package lookup for this app fails; otherwise getBean builds the
		// bean from the PackageInfo.
		AppInfo appInfo = null;
		PackageManager manager = BaseApplication.getContext().getPackageManager();
		PackageInfo packInfo = null;
		try {
			packInfo = manager.getPackageInfo(BaseApplication.getContext().getApplicationContext().getPackageName(), 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (packInfo != null) {
			appInfo = getBean(manager, packInfo);
		}
		return appInfo;
	}

	/**
	 * Label and icon are loaded through the PackageManager, and both flags are bit tests on
	 * ApplicationInfo.flags; for example, flags with FLAG_SYSTEM set give isUser false.
	 */
	private static AppInfo getBean(PackageManager manager, PackageInfo packageInfo) {
		ApplicationInfo appInfo = packageInfo.applicationInfo;
		String name = appInfo.loadLabel(manager).toString();
		Drawable icon = appInfo.loadIcon(manager);
		String packagName = packageInfo.packageName;
		String versionName = packageInfo.versionName;
		int versionCode = packageInfo.versionCode;
		boolean isSD = (appInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) == ApplicationInfo.FLAG_EXTERNAL_STORAGE;
		boolean isUser = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM;
		return new AppInfo(name, icon, packagName, versionName, versionCode, isSD, isUser);
	}

	/* 获取手机的物理地址 */
	public static String getMacAddress() {
		// Returns the MAC cached under key_mac_address. Only when that is empty does setMacAddress
		// probe the device and store the result, so probing repeats until a non-empty value has
		// been stored.
		String macAddress = SharedPreferencesUtils.getInstance().getString("key_mac_address");
		if (TextUtils.isEmpty(macAddress)) {
			return setMacAddress();
		}
		return macAddress;
	}

	/**
	 * 获取应用mac
	 */

	public static String setMacAddress() {
		String address = null;
		InputStreamReader istr = null;
		LineNumberReader lnr = null;
		java.lang.Process process = null;
		try {
			// Tries three sources in order: the wlan0 address file read through a shell command,
			// then WifiManager's connection info, then MacUtils.getMac. Whatever results, even an
			// empty value, is written to the cache.
			process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
			istr = new InputStreamReader(process.getInputStream());
			lnr = new LineNumberReader(istr);
			String line = "";
			// Reads every line and keeps the last non-null one, trimmed, so later output overrides
			// earlier lines.
			while (line != null) {
				line = lnr.readLine();
				if (line != null) {
					address = line.trim();
				}
			}
			if (TextUtils.isEmpty(address)) {
				WifiManager wifi = (WifiManager) BaseApplication.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
				address = wifi.getConnectionInfo().getMacAddress();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The stream, reader and process are released even when the command fails. Exceptions
			// are only printed, and the WifiManager fallback is skipped if the command itself
			// threw.
			try {
				if (istr != null) {
					istr.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if (lnr != null) {
					lnr.close();
				}
			} catch (IOException e) {
				ExceptionUtil.printExceptionStackTrace(e);
			}
			if (process != null) {
				process.destroy();
			}
		}
		// Last fallback, reached even after an exception above.
		if(TextUtils.isEmpty(address))
			address=MacUtils.getMac();
		SharedPreferencesUtils.getInstance().setString("key_mac_address", address);
		LogUtils.d("mac: " + address);
		return address;
	}

	/**
	 * 获取手机软件列表
	 */
	public static List<AppInfo> getAllAppsInfo() {
		List<AppInfo> appInfoList = new ArrayList<AppInfo>();
		AppInfo appInfo = null;
		PackageManager manager = BaseApplication.getContext().getPackageManager();
		// Every non-null PackageInfo becomes an AppInfo, system apps included; callers filter on
		// isUser to keep only user apps.
		List<PackageInfo> packageInfoList = manager.getInstalledPackages(0);
		for (int i = 0, length = packageInfoList.size(); i < length; i++) {
			PackageInfo pakageInfo = packageInfoList.get(i);
			if (pakageInfo != null) {
				appInfo = getBean(manager, pakageInfo);
				appInfoList.add(appInfo);
			}
		}
		return appInfoList;
	}

	/**
	 * Returns true only when the package has a launch intent and that intent was started; an empty
	 * name or no launcher entry gives false.
	 */
	public static boolean openAppByPackageName(String packName) {
		if (!TextUtils.isEmpty(packName)) {
			Intent it = BaseApplication.getContext().getPackageManager().getLaunchIntentForPackage(packName);
			if (it != null) {
				BaseApplication.getContext().startActivity(it);
				return true;
			}
		}
		return false;
	}

	/**
	 * 由版本号生成pid
	 *
	 * @return
	 */
	public static int getPid() {

		// Packs the version code into bit fields: 0x4000000, plus (code / 1000) shifted 16 bits,
		// the hundreds digit shifted 8 bits, and the tens digit, while the units digit is dropped.
		// For code 12345, 12 gives 0xC0000, and 345 gives hundreds 3 (0x300) and tens 4, so the
		// result is 0x40C0304.
		int v = getVersionCode(BaseApplication.getContext());
		int type = 0x4000000;
		int major = 0x00010000;
		v /= 1000;
		major *= v;
		// Re-reads the code because v was divided above.
		v = getVersionCode(BaseApplication.getContext());
		v %= 1000;
		int spoint = 0x00000100;
		int p1 = v / 100;
		p1 *= spoint;
		int p2 = v % 100;
		p2 /= 10;
		return type | major | p1 | p2;
	}

	public static int getVersionCode(Context context) {
		PackageManager pm = context.getPackageManager();
		PackageInfo pi = null;
		try {
			pi = pm.getPackageInfo(context.getPackageName(), 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// -1 signals that the package lookup failed.
		return pi == null ? -1 : pi.versionCode;
	}

	public static String getVersion(Context context) {
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			return info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			// Fallback when the package lookup throws.
			return "0.0";
		}
	}

	/**
	 * Returns an empty string unless the SIM is ready. Then the operator code is mapped: three
	 * codes give "0", one gives "1", another gives "2", and any other code or a null operator
	 * gives "3".
	 */
	public static String getCarri(Context context) {
		TelephonyManager phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		int simState = phoneMgr.getSimState();
		String carrier = "";
		if (simState == TelephonyManager.SIM_STATE_READY) {
			String imsi = phoneMgr.getSimOperator();
			if (imsi != null) {
				if (imsi.equals("46000") || imsi.equals("46002") || imsi.equals("46007")) {
					carrier = "0";
				} else if (imsi.equals("46001")) {
					carrier = "1";
				} else if (imsi.equals("46003")) {
					carrier = "2";
				} else {
					carrier = "3";
				}
			} else {
				carrier = "3";
			}
		} else {
			carrier = "";
		}
		return carrier;
	}

	/**
	 * 安装应用
	 */
	public static void installApk(Context context, File file) {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	/**
	 * 检查指定页面是否在前台运行
	 * 
	 * @param context
	 * @param className
	 *            检测类的全名或简单类名
	 * @return true：在前台运行 false：不在前台
	 */
	public static boolean isForeground(Context context, String className) {
		if (context == null || TextUtils.isEmpty(className)) {
			return false;
		}

		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the single top task is checked, and contains() lets either a simple or a full class
		// name match, so a className that is a substring of another class's name also matches.
		for (ActivityManager.RunningTaskInfo info : am.getRunningTasks(1)) {
			if (info.topActivity.getClassName().contains(className)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 设置下载好的版本文件
	 */
	public static void setNewVersionFile(String versionFile) {
		// Stored under new_version_file; getNewVersionFile returns an empty string until this has
		// been set.
		SharedPreferencesUtils.getInstance().setString("new_version_file", versionFile);
	}

	/**
	 * 获取当前新版的文件(安装包)
	 */
	public static String getNewVersionFile() {
		return SharedPreferencesUtils.getInstance().getString("new_version_file", "");
	}

	/**
	 * 分享微信
	 */
	public static boolean isOpenWxSucess() {
		// Only the ShareSDK client check shows a warning toast when it fails; the later
		// installed-package check returns false silently.
		if (!ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
			ToastUtils.getInstance().showShortToast("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef", ToastType.Warn);
			return false;
		}
		if (!packageIsExist(PACKAGE_NAME_WX)) {
			return false;
		}
		return true;
	}

	/**
	 * 是否安装了淘宝
	 */
	public static boolean isOpenTaobaoSucess() {
		if (!packageIsExist(PACKAGE_NAME_TAOBAO)) {
			return false;
		}
		return true;
	}

	public static void startTaobao(Activity activity, String url) {
		try {
			// The app path runs only when the package in PACKAGE_NAME_TAOBAO is installed and the
			// URL contains "taobao". It opens that package's detail activity with the URL as data,
			// and everything else goes to any ACTION_VIEW handler.
			if (isOpenTaobaoSucess() && url.contains("taobao")) {
				Intent taobaointent = activity.getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
				taobaointent.setAction("android.intent.action.VIEW");
				Uri content_url = Uri.parse(url);
				taobaointent.setData(content_url);
				taobaointent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
				taobaointent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(taobaointent);
			} else {
				// "#" is escaped as %23 for URLs containing "weibo", so Uri.parse does not split
				// it off as a fragment.
				if (url.contains("weibo")) {
					url = url.replace("#", "%23");
				}
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri content_url = Uri.parse(url);
				intent.setData(content_url);
				activity.startActivity(intent);
			}
		} catch (Exception e) {
			// Exceptions, including a null launch intent or a null url, are only printed, so the
			// caller gets no signal of failure.
			e.printStackTrace();
		}

	}

	/**
	 * 是否打开微博
	 */
	public static boolean isOpenWeiBoSucess() {
		if (!packageIsExist(PACKAGE_NAME_SINA)) {
			return false;
		}
		return true;
	}

	/**
	 * 应用是否存在工具类
	 */
	public static boolean packageIsExist(String pkgName) {
		PackageManager packageManager = BaseApplication.getContext().getPackageManager();
		// Same linear scan as AppExist.packageIsExist but using BaseApplication's context; the
		// match is exact and case-sensitive.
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
	 * 判断此平台是否可获取用户资料
	 */
	public static boolean canGetUserInfo(String sPlat) {
		// Returns false for the nineteen listed platform names and true for anything else,
		// including null or an unknown name. Comparisons are exact and case-sensitive.
		if ("WechatMoments".equals(sPlat)) {
			return false;
		} else if ("WechatFavorite".equals(sPlat)) {
			return false;
		} else if ("ShortMessage".equals(sPlat)) {
			return false;
		} else if ("email".equals(sPlat)) {
			return false;
		} else if ("pinterest".equals(sPlat)) {
			return false;
		} else if ("Yixin".equals(sPlat)) {
			return false;
		} else if ("YixinMoments".equals(sPlat)) {
			return false;
		} else if ("Bluetooth".equals(sPlat)) {
			return false;
		} else if ("WhatsApp".equals(sPlat)) {
			return false;
		} else if ("Pocket".equals(sPlat)) {
			return false;
		} else if ("BaiduTieba".equals(sPlat)) {
			return false;
		} else if ("Laiwang".equals(sPlat)) {
			return false;
		} else if ("LaiwangMoments".equals(sPlat)) {
			return false;
		} else if ("Alipay".equals(sPlat)) {
			return false;
		} else if ("AlipayMoments".equals(sPlat)) {
			return false;
		} else if ("FacebookMessenger".equals(sPlat)) {
			return false;
		} else if ("Dingding".equals(sPlat)) {
			return false;
		} else if ("Youtube".equals(sPlat)) {
			return false;
		} else if ("Meipai".equals(sPlat)) {
			return false;
		}
		return true;
	}

	/**
	 * 判断此平台是否可以授权
	 * 
	 */
	public static boolean canAuthorize(String sPlat) {
		// Same shape as canGetUserInfo but with seventeen names; the two names missing from this
		// list can be authorized even though their user info is not fetched.
		if ("WechatMoments".equals(sPlat)) {
			return false;
		} else if ("WechatFavorite".equals(sPlat)) {
			return false;
		} else if ("email".equals(sPlat)) {
			return false;
		} else if ("pinterest".equals(sPlat)) {
			return false;
		} else if ("Yixin".equals(sPlat)) {
			return false;
		} else if ("YixinMoments".equals(sPlat)) {
			return false;
		} else if ("Bluetooth".equals(sPlat)) {
			return false;
		} else if ("WhatsApp".equals(sPlat)) {
			return false;
		} else if ("BaiduTieba".equals(sPlat)) {
			return false;
		} else if ("Laiwang".equals(sPlat)) {
			return false;
		} else if ("LaiwangMoments".equals(sPlat)) {
			return false;
		} else if ("Alipay".equals(sPlat)) {
			return false;
		} else if ("AlipayMoments".equals(sPlat)) {
			return false;
		} else if ("FacebookMessenger".equals(sPlat)) {
			return false;
		} else if ("Dingding".equals(sPlat)) {
			return false;
		} else if ("Youtube".equals(sPlat)) {
			return false;
		} else if ("Meipai".equals(sPlat)) {
			return false;
		}
		return true;
	}

	/**
	 * 判断此平台是否是客户端分享,true-客户端分享；false-仅web
	 * 
	 */
	public static boolean isUseClientToShare(String sPlat) {
		// Names in this list always share through their client. Two further names depend on
		// ShareSDK's ShareByAppClient dev info being "true", and any other name, null included,
		// gives false.
		if ("Wechat".equals(sPlat)
				|| "WechatMoments".equals(sPlat)
				|| "WechatFavorite".equals(sPlat)
				|| "ShortMessage".equals(sPlat)
				|| "email".equals(sPlat)
				|| "googlePlus".equals(sPlat)
				|| "QQ".equals(sPlat)
				|| "pinterest".equals(sPlat)
				|| "Instagram".equals(sPlat)
				|| "Yixin".equals(sPlat)
				|| "YixinMoments".equals(sPlat)
				|| "qzone".equals(sPlat)
				|| "Mingdao".equals(sPlat)
				|| "Line".equals(sPlat)
				|| "KakaoStory".equals(sPlat)
				|| "KakaoTalk".equals(sPlat)
				|| "Bluetooth".equals(sPlat)
				|| "WhatsApp".equals(sPlat)
				|| "BaiduTieba".equals(sPlat)
				|| "Laiwang".equals(sPlat)
				|| "LaiwangMoments".equals(sPlat)
				|| "Alipay".equals(sPlat)
				|| "AlipayMoments".equals(sPlat)
				|| "FacebookMessenger".equals(sPlat)
				|| "Dingding".equals(sPlat)
				|| "Youtube".equals(sPlat)
				|| "Meipai".equals(sPlat)) {
			return true;
		} else if ("evernote".equals(sPlat)) {
			// 印象笔记 是否有客户端
			Platform plat = ShareSDK.getPlatform(sPlat);
			String silent = plat.getDevinfo("ShareByAppClient");
			if ("true".equals(silent)) {
				return true;
			}
		} else if ("sinaWeibo".equals(sPlat)) {
			Platform plat = ShareSDK.getPlatform(sPlat);
			String silent = plat.getDevinfo("ShareByAppClient");
			if ("true".equals(silent)) {
				// 检查本机是否有可接收图片分享的新浪客户端
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setPackage("com.sina.weibo");
				intent.setType("image/*");
				ResolveInfo resInfo = MobSDK.getContext().getPackageManager().resolveActivity(intent, 0);
				// 找不到符合该intent的应用时返回false
				if (null == resInfo) {
					return false;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * 检测网络分享中各个平台是否存在
	 */
	@SuppressLint("WrongConstant")
	public static boolean isValidClient(String signature) {
		try {
			PackageManager pm = MobSDK.getContext().getPackageManager();
			// getPackageInfo throws when the package is absent, so the catch is the not-installed
			// path, which shows a toast and returns false. Every other path returns true.
			PackageInfo packageInfo = pm.getPackageInfo(signature, PackageManager.GET_SIGNATURES);
			if (packageInfo != null) {
				return true;
			}
		} catch (Throwable t) {
			Toast.makeText(MobSDK.getContext(), "client is not install or version low", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/**
	 * 检测新浪客户端是否存在
	 */
	@SuppressLint("WrongConstant")
	public static boolean isValidClientSina(String signature) {
		try {
			PackageManager pm = MobSDK.getContext().getPackageManager();
			// Same check as isValidClient(String), but without the toast.
			PackageInfo packageInfo = pm.getPackageInfo(signature, PackageManager.GET_SIGNATURES);
			if (packageInfo != null) {
				return true;
			}
		} catch (Throwable t) {
			return false;
		}
		return true;
	}

	/**
	 * 检测网络分享中各个平台是否存在
	 */
	@SuppressLint("WrongConstant")
	public static void isValidClient(String[] signaturs) {
		PackageInfo packageInfo = null;
		// Stops at the first installed package. The toast appears only when none is installed,
		// including for an empty array.
		for (String signature : signaturs) {
			try {
				PackageManager pm = MobSDK.getContext().getPackageManager();
				packageInfo = pm.getPackageInfo(signature, PackageManager.GET_SIGNATURES);
				if (packageInfo != null) {
					break;
				}
			} catch (Throwable t) {

			}
		}
		if (packageInfo == null) {
			Toast.makeText(MobSDK.getContext(), "client is not install or version low", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 判断应用是否是 Debug版本
	 */
	public static boolean isDebugVersion() {
		// Hard-coded, so callers always get false.
		return false;
	}

	public static Long getServerTime() {
		// The offset is added before dividing, so it is in milliseconds like currentTimeMillis.
		// The result is whole seconds, truncated; for example, 10,500 ms plus 2,000 gives 12.
		return (System.currentTimeMillis() + Constants.TIME_SERVER_LOCAL_D_VALUE) / 1000;
	}
}
