/*
 * Measures free and total space on external storage and on the internal data partition with
 * StatFs, taking block size times block count. Results come back as formatted strings, float
 * gigabytes (1024³ bytes), or boolean threshold checks. The String and ROM methods propagate
 * exceptions, while getSDAvailableSizeFloat catches them and returns 0.
 */
package com.ralnozo.core.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.Log;

import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.db.DataCleanManager;

import java.io.File;

public class SDCardSizeUtil {
    /**
     * Returns false when external storage is not mounted, and the comparison is strict. For
     * example, 4096-byte blocks × 512000 free blocks = 2,097,152,000 bytes, or 2000 MB, so a
     * request for 2000 gives false.
     */
    public static boolean isAvaiableSpace(int sizeMb) throws Exception {
        boolean ishasSpace = false;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String sdcard = Environment.getExternalStorageDirectory().getPath();
            StatFs statFs = new StatFs(sdcard);
            long blockSize = statFs.getBlockSize();
            long blocks = statFs.getAvailableBlocks();
            // Both operands are long, so the product is computed in 64 bits before it is divided
            // down to megabytes.
            long availableSpare = blocks * blockSize / (1024 * 1024);
            if (availableSpare > sizeMb) ishasSpace = true;
        }
        return ishasSpace;
    }

    /**
     * SDcard总大小
     */
    public static String getSDTotalSize(Context context) throws Exception {
        // Unlike isAvaiableSpace, this method does not check the mount state before querying.
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        long size = blockSize * totalBlocks;
        return Formatter.formatFileSize(context, size);
    }

    public static String getSDAvailableSize(Context context) throws Exception {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        long size = blockSize * availableBlocks;
        // Integer division is used here, so the log shows whole gigabytes truncated; 1.9 GB logs
        // as 1.
        Log.e("xxx", "getSDAvailableSize:... " + size / (1024 * 1024 * 1024));
        return Formatter.formatFileSize(context, size);
    }

    /**
     * 机身内部存储总大小
     */
    public static String getRomTotalSize(Context context) throws Exception {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        long size = blockSize * totalBlocks;
        return Formatter.formatFileSize(context, size);
    }

    public static String getRomAvailableSize(Context context) throws Exception {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        long size = blockSize * availableBlocks;
        // Float division is used here, so the log keeps the fractional gigabytes.
        Log.e("xxx", "getRomAvailableSize:... " + size / (1024f * 1024 * 1024));

        return Formatter.formatFileSize(context, size);
    }

    public static float getRomAvailableSizeFloat() throws Exception {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        long size = blockSize * availableBlocks;
        // For example, 1,610,612,736 free bytes gives 1.5.
        return size / (1024f * 1024 * 1024);
    }

    public static float getSDAvailableSizeFloat() {
        try {
            // Both an unmounted state and any exception fall through to return 0.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                long size = blockSize * availableBlocks;
                return size / (1024f * 1024 * 1024);
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return 0;
    }

    public static boolean isSDcardHasMoreMemory() {

        long cacheDirectorySize = 0;
        try {
            cacheDirectorySize = DataCleanManager.getFolderSize(BaseApplication.getContext().getCacheDir());
            if (Environment.MEDIA_MOUNTED.equals(Environment
                    .getExternalStorageState())) {
                cacheDirectorySize += DataCleanManager.getFolderSize(BaseApplication.getContext().getExternalCacheDir());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // True when more than 0.5 GB is free or the combined cache directories hold any bytes, so
        // a non-empty cache alone is enough even with no free space. If sizing fails part way, the
        // partial sum is still used.
        return SDCardSizeUtil.getSDAvailableSizeFloat()> 0.5 || cacheDirectorySize>0;

    }

    public static boolean isSDcardHasMoreMemory(float memory) {

        // The comparison is strict and in gigabytes; because an unmounted card reads as 0, the
        // result is false for any non-negative threshold.
        return SDCardSizeUtil.getSDAvailableSizeFloat()> memory;

    }
}
