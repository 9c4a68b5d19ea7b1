/*
 * Resolves and creates the app's storage folders, names and locates downloaded music files,
 * formats byte counts and checks connectivity. getRootDir is the base for every getDir and getFile
 * variant and falls back to the internal cache when external storage cannot be used. getPreRootDir
 * repeats that logic for a second folder name; here it is used by getDeleteMusicDownloadDir.
 * Non-empty SharedPreferences values take priority over the computed download and play-cache
 * paths.
 */
package com.ralnozo.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;

import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.music.Music;

import java.io.File;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LavaUtil {

    /**
     * A read-only mount reports a different state from MEDIA_MOUNTED, so it counts as unavailable.
     */
    private static boolean isExternalMemoryAvailable() {
        // Whether the external storage media is mounted
        return Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);
    }

    public static File getRootDir(boolean external, Context context) {
        File dir = null;

        // With external true the folder sits in the app's own external cache; with false it sits
        // in the shared external storage root. Either way the result is checked again below.
        try {
            if (isExternalMemoryAvailable()) {
                if (external) {
                    dir = new File(context.getExternalCacheDir().getAbsolutePath() + "/LavaNEWSport");
                } else if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    dir = new File(Environment.getExternalStorageDirectory(), "LavaNEWSport");
                }
                if (dir == null || !dir.exists()) {
                    dir.mkdirs();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }
        // Fallback: if no external folder was chosen or it does not exist after mkdirs, the app's
        // internal cache is used, so a non-null File is returned.
        if (dir == null || !dir.exists()) {
            dir = new File(context.getCacheDir().getAbsolutePath() + "/LavaNEWSport");
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return dir;
    }

    public static File getPreRootDir(boolean external, Context context) {
        // Same steps as getRootDir, with the folder name "DMHSdkNEWC".
        File dir = null;

        try {
            if (isExternalMemoryAvailable()) {
                if (external) {
                    dir = new File(context.getExternalCacheDir().getAbsolutePath() + "/DMHSdkNEWC");
                } else if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    dir = new File(Environment.getExternalStorageDirectory(), "DMHSdkNEWC");
                }
                if (dir == null || !dir.exists()) {
                    dir.mkdirs();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }
        if (dir == null || !dir.exists()) {
            dir = new File(context.getCacheDir().getAbsolutePath() + "/DMHSdkNEWC");
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return dir;
    }

    public static File getDir(String path) {
        // Creates the named subfolder of the external-preferred root using the application
        // context. The two overloads below differ only in the external flag and the context
        // passed.
        File dir = new File(getRootDir(true, BaseApplication.getContext()), path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getDir(String path, boolean external) {
        File dir = new File(getRootDir(external, BaseApplication.getContext()), path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getDir(String path, boolean external, Context context) {
        File dir = new File(getRootDir(external, context), path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getFile(String path, String fileName) {
        // Only the parent folder is created; the returned File itself may not exist yet.
        return new File(getDir(path), fileName);
    }

    public static File getFile(String path, String fileName, boolean external) {
        return new File(getDir(path, external), fileName);
    }

    public static String getMusicPlayCacheDir() {
        // A non-empty "playerCacheDir" setting is returned as is, without checking or creating the
        // folder. Otherwise "playcache" under the external-preferred root is created and used.
        String cacheDir = BaseApplication.getContext().getSharedPreferences("DMHSetting", Context.MODE_PRIVATE).getString("playerCacheDir", "");
        if (!TextUtils.isEmpty(cacheDir)) {
            return cacheDir;
        }
        return getDir("playcache", true).getAbsolutePath();
    }

    public static void setMusicDownloadDir(Context context, String dir) {
        // Stored under "DMHSetting", where getMusicDownloadDir reads it. getDeleteMusicDownloadDir
        // reads this key from "LavaSetting".
        context.getSharedPreferences("DMHSetting", Context.MODE_PRIVATE).edit().putString("musicDownload", dir).commit();
    }


    /**
     * Gets the path of the downloaded file
     * @return
     */
    public static String getMusicDownloadDir() {
        // Delegates with the application context, so the same "DMHSetting" override applies.
        return getMusicDownloadDir(BaseApplication.getContext());
    }

    public static String getMusicName(Music music) {
        // A path containing "xcode" is cut one character before it, e.g. the '?' in
        // "a/b.mp3?xcode=1", leaving "a/b.mp3", and that text is hashed by encode into a
        // 32-character name. Other non-empty paths are returned whole, and an empty path gives "".
        String name = music.getPath();
        if (name.length() > 0) {
            if (name.contains("xcode")) {
                name = name.substring(0, name.indexOf("xcode") - 1);
                name = encode(name);
            }
        } else {
            name = "";
        }
        return name;
    }

    public static String encode(String string) {
        // Produces lowercase MD5 hex of the string's bytes in the platform default charset. Each
        // byte is padded to two digits, so byte 0x0a becomes "0a" and the result has 32
        // characters; if MD5 is unavailable the error is logged and "" is returned.
        StringBuilder hexString = new StringBuilder();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes());
            byte[] hash = md.digest();
            for (int i = 0; i < hash.length; i++) {
                int nn = (hash[i] & 0xff);
                String tempStr = Integer.toHexString(nn);
                hexString.append((tempStr.length() == 1 ? "0" : "") + tempStr);
            }
        } catch (NoSuchAlgorithmException e) {
            LogUtils.e("md5s", e.getMessage());
        }
        return hexString.toString();


    }

    public static String getMusicSavePath(Music music) {
        // The download folder is created if missing before the file path is built; the file itself
        // is not created.
        String downPath = getMusicDownloadDir();
        File file = new File(downPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        File filemusic = new File(file.getAbsolutePath(), getMusicName(music));
        return filemusic.getAbsolutePath();

    }


    public static String getFormatSize(double size) {
        // size is in bytes and is divided by 1024 per unit. For example, 1536 gives 1.5 KB,
        // printed "1.50KB" with half-up rounding to two places, while anything under 1024 prints
        // "0KB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0KB";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        // Sizes of 1024 GB and up are printed in TB. This step builds the BigDecimal from the
        // double value itself rather than from its string form.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";

    }

    public static boolean isNetworkAvailable() {
        // Returns false when the connectivity service or an active network is absent; otherwise
        // the active network's isAvailable decides.
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }

    public static String getMusicDownloadDir(Context context) {
        // A non-empty "musicDownload" in "DMHSetting" wins. Otherwise the folder is under external
        // storage, and the leading dot marks it hidden by Unix naming.
        String savedDir = context.getSharedPreferences("DMHSetting", Context.MODE_PRIVATE).getString("musicDownload", "");
        if (!TextUtils.isEmpty(savedDir)) {
            return savedDir;
        }
        return getAppSDRoot() + ".musicDownload" + File.separator;
    }

    /**
     * Returns the shared external storage root plus "LavaSport" with a trailing separator, so
     * callers can append a name directly, as getMusicDownloadDir does.
     */
    public static String getAppSDRoot() {
        // 获取内置SD卡
        return String.format("%s%sLavaSport%s", Environment.getExternalStorageDirectory().getAbsolutePath(), File.separator, File.separator);
    }


    public static String getDeleteMusicDownloadDir(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("LavaSetting", Context.MODE_PRIVATE);
        String dir = prefs.getString("musicDownload", "");
        if (!TextUtils.isEmpty(dir)) {
            return dir;
        }
        // When the saved value is empty, the "musicdownload" folder under getPreRootDir(true,
        // context) is created if missing and its absolute path returned.
        File file = new File(getPreRootDir(true, context), "musicdownload");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

}
