/*
 * Static helpers for the Wi-Fi setup flow. They read the app's version, turn the int addresses
 * from WifiManager into dotted IPv4 strings, load a bitmap from app-private storage, build the
 * auth query fragment, and look up string resources through the application context. getAuthParam
 * ties the auth helpers together: it takes one timestamp and one nonce and passes the same pair to
 * the signature, so the sent and signed values match.
 */
package com.ixrotro.sport.util.wifi;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.ixrotro.sport.application.LavaApplication;
import com.ralnozo.core.bean.device.Configuration;
import com.ralnozo.core.utils.security.SecurityUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class O2obUtil {
    private static final String TAG = "O2obUtil";

    //获取版本号
    public static int getVersionCode(Context context){
        // Looks up this app's own package with flags 0, since only the version fields are read.
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packInfo.versionCode;
    }
    public static String getVersionName(Activity context){
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packInfo.versionName;
    }

    public static String formatIpAddress(int ipADress) {
        return (ipADress & 0xFF) + "." +
                ((ipADress >> 8) & 0xFF) + "." +
                ((ipADress >> 16) & 0xFF) + "." +
                (ipADress >> 24 & 0xFF);
    }

    public static String getHostIPAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // serverAddress is the DHCP server of the current Wi-Fi network, not this device's own
        // address.
        String s = formatIpAddress(wifiManager.getDhcpInfo().serverAddress);
        return s;
    }

    public static String getWifiIPAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        return formatIpAddress(ipAddress);
    }

    public static Bitmap getAppDataFile(Context context, String filename) {
        FileInputStream fis = null;
        Bitmap bitmap = null;
        try {
            fis = context.openFileInput(filename);
            // decodeStream returns null for data it cannot decode, so a null result can mean
            // either a missing or an unreadable file.
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            // 文件不存在时返回null
        } finally {
            // Closing happens in finally, so the stream is released whether decoding succeeded or
            // not.
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    public static String getAuthKey() {
        String AUTH_KEY = Configuration.AUTH_KEY;
        return AUTH_KEY;
    }

    public static String getAuthSercret() {
        String AUTH_SECRET = Configuration.AUTH_SECRET;
        return AUTH_SECRET;
    }

    public static String getAuthTimeStamp(){
        // Milliseconds since the epoch as a decimal string.
        String timeStamp =  "" + System.currentTimeMillis();
        return timeStamp;
    }

    public static String getAuthNonce(){
        // Uses the same clock as the timestamp, so within getAuthParam the two are equal or a few
        // milliseconds apart.
        String nonce = "" + System.currentTimeMillis();
        return nonce;
    }

    public static String getAuthSignature(String nonce,String timeStamp) {
        // Combines key, nonce, timestamp and secret via SecurityUtils; the caller must pass the
        // same nonce and timestamp that it sends.
        String signature = SecurityUtils.getSignature(getAuthKey(),nonce,timeStamp,getAuthSercret());
        return signature;
    }

    public static String getAuthParam() {
        // Each pair starts with "&", so the result is meant to follow a query that already has a
        // parameter, e.g. "&auth_key=K&auth_timestamp=T&auth_nonce=N&auth_signature=S".
        StringBuffer buffer = new StringBuffer();
        //auth_key
        buffer.append("&auth_key=")
                .append(getAuthKey());
        //auth_timestamp
        String timeStamp = getAuthTimeStamp();
        buffer.append("&").append("auth_timestamp=")
                .append(timeStamp);
        //auth_nonce
        String nonce = getAuthNonce();
        buffer.append("&").append("auth_nonce=")
                .append(nonce);
        //auth_signature
        String signature = getAuthSignature(nonce,timeStamp);
        buffer.append("&").append("auth_signature=")
                .append(signature);

        return buffer.toString();
    }

    public static String getString(int resourcesId) {
        // Uses the application context, so it works without an Activity.
        return LavaApplication.getContext().getResources().getString(resourcesId);
    }
}
