/*
 * Reads device and telephony details through the application context from BaseApplication, opens
 * the dialer or places calls, checks phone number formats and measures the navigation bar. Device
 * identity runs getDeviceId → setDeviceId → getDeviceIMEI → isPhone. The first call computes an ID
 * and stores it with SharedPreferencesUtils under KEY_DEVICE_ID, and later calls return the stored
 * value. Every method is static, and the class keeps no fields of its own.
 */
package com.ralnozo.core.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.ralnozo.core.application.BaseApplication;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

/**
 * description:手机工具类
 */
public class PhoneUtils {

    //判断是不是手机
    public static boolean isPhone() {
        TelephonyManager tm = (TelephonyManager) BaseApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // PHONE_TYPE_NONE means the device reports no voice radio, so such devices give false here
        // and take the Android ID path in getDeviceIMEI.
        return tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    //获取设备的IMEI
    public static String getDeviceIMEI() {
        // Phone-type devices return the telephony device ID; any other device falls back to the
        // ANDROID_ID secure setting.
        if (isPhone()) {
            TelephonyManager tm = (TelephonyManager) BaseApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        }
        return Settings.Secure.getString(BaseApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 获取所有相关配置信息
     */
    public static String getPhoneStatus() {
        TelephonyManager tm = (TelephonyManager) BaseApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        StringBuilder sb = new StringBuilder();
        // Each TelephonyManager getter becomes one "name = value" line ending in a newline; values
        // are concatenated as they are, so a getter returning null shows as the text null.
        sb.append("DeviceId(IMEI) = " + tm.getDeviceId() + "\n");
        sb.append("DeviceSoftwareVersion = " + tm.getDeviceSoftwareVersion() + "\n");
        sb.append("Line1Number = " + tm.getLine1Number() + "\n");
        sb.append("NetworkCountryIso = " + tm.getNetworkCountryIso() + "\n");
        sb.append("NetworkOperator = " + tm.getNetworkOperator() + "\n");
        sb.append("NetworkOperatorName = " + tm.getNetworkOperatorName() + "\n");
        sb.append("NetworkType = " + tm.getNetworkType() + "\n");
        sb.append("honeType = " + tm.getPhoneType() + "\n");
        sb.append("SimCountryIso = " + tm.getSimCountryIso() + "\n");
        sb.append("SimOperator = " + tm.getSimOperator() + "\n");
        sb.append("SimOperatorName = " + tm.getSimOperatorName() + "\n");
        sb.append("SimSerialNumber = " + tm.getSimSerialNumber() + "\n");
        sb.append("SimState = " + tm.getSimState() + "\n");
        sb.append("SubscriberId(IMSI) = " + tm.getSubscriberId() + "\n");
        sb.append("VoiceMailNumber = " + tm.getVoiceMailNumber() + "\n");
        return sb.toString();
    }

    /**
     * 打开拨号界面
     */
    public static void dial(String number) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context rather than an Activity; ACTION_DIAL only fills in the number and leaves the
        // user to place the call.
        BaseApplication.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 直接拨打电话
     */
    public static void call(String number) {
        // Unlike dial, ACTION_CALL starts the call straight away; the same new-task flag is needed
        // for the application context.
        Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getContext().startActivity(it);
    }

    /**
     * 验证电话号码
     */
    public static boolean isPhoneNum(String phone) {
        // Null input throws here, and any string shorter than 11 characters is rejected before the
        // patterns run.
        if (phone.length() < 11) {
            return false;
        }
        // The patterns are tried in turn, each built from a fixed leading prefix plus a run of
        // trailing digits; the first match returns true.
        if (Pattern.compile("^((13[4-9])|(147)|(15[0-2,7-9])|(178)|(18[2-4,7-8]))\\d{8}|(1705)\\d{7}$").matcher(phone)
                .matches()) {
            return true;
        }

        if (Pattern.compile("^((13[0-2])|(145)|(15[5-6])|(176)|(18[5,6]))\\d{8}|(1709)\\d{7}$").matcher(phone)
                .matches()) {
            return true;
        }

        if (Pattern.compile("^((133)|(153)|(177)|(18[0,1,9])|(149))\\d{8}$").matcher(phone)
                .matches()) {
            return true;
        }

        if (Pattern.compile("^((170))\\d{8}|(1718)\\d{7}|(1719)\\d{7}$").matcher(phone)
                .matches()) {
            return true;
        }

        try {
            // The last pattern also admits hyphenated forms: a 0 and two digits, a hyphen and
            // eight digits (e.g. 010-12345678, 12 characters), or a 0 and three digits, a hyphen
            // and seven digits.
            if (Pattern.compile("^(((13[0-9])|(15([0-3]|[5-9]))|(18[0,5-9]))\\d{8})|(0\\d{2}-\\d{8})|(0\\d{3}-\\d{7})$").matcher(phone)
                    .matches())
                return true;
        } catch (Exception e) {
        }
        return false;
    }

    //获取设备id 有三种可能 IMEI、Android ID、序列号
    public static String setDeviceId() {
        // Starts from ANDROID_ID read through Settings.System, overridden by getDeviceIMEI on
        // phone-type devices; Build.SERIAL is the last resort when the result is still empty.
        String deviceId = Settings.System.getString(BaseApplication.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (isPhone()) {
            deviceId = getDeviceIMEI();
        }

        //获取不到唯一id时使用序列号
        if(TextUtils.isEmpty(deviceId)){
            deviceId = Build.SERIAL;
        }

        // Storing the ID is what lets getDeviceId skip this lookup on later calls; the value is
        // stored whichever source supplied it.
        SharedPreferencesUtils.getInstance()
                .setString(SharedPreferencesUtils.KEY_DEVICE_ID, deviceId);
        return deviceId;

    }

    public static String getDeviceId() {
        String deviceId = SharedPreferencesUtils.getInstance()
                .getString(SharedPreferencesUtils.KEY_DEVICE_ID);
        // A missing or empty stored value triggers a fresh computation and store, so only the
        // first call pays the lookup cost.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = setDeviceId();
        }
        return deviceId;
    }

    /**
     * 获取设备型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * @return 是否有虚拟导航键
     */
    public static boolean checkDeviceHasNavigationBar() {
        boolean hasNavigationBar = false;
        Resources rs = BaseApplication.getContext().getResources();
        // The framework boolean config_showNavigationBar gives the device default; an id of 0
        // means the resource was not found, and the default stays false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // SystemProperties is reached by reflection. qemu.hw.mainkeys set to 1 forces no
            // navigation bar and 0 forces one. Any other value, or a reflection failure, keeps the
            // resource value.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    /**
     * 获取底部虚拟导航栏的高度
     */
    public static int getVirtualBarHeigh() {
        WindowManager windowManager = (WindowManager) BaseApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        int virtualBarHeigh = 0;
        try {
            Class c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            // getRealMetrics fills dm with the full panel height, while getHeight on the default
            // display reports the usable area, so the difference is the bar height: e.g. 1920 -
            // 1794 = 126 pixels. A reflection failure leaves the result at 0.
            virtualBarHeigh = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return virtualBarHeigh;
    }
}
