package com.ralnozo.core.db;

import android.content.Context;
import android.os.Environment;

import com.ralnozo.core.utils.FileUtils;

import java.io.File;

/**
 * Sizes and removal of the app's cached data and databases.
 */
public class DataCleanManager {

    /**
     * Deletes the app database file with this name (and its journal).
     */
    public static void cleanDatabaseByName(Context context, String dbName) {
        context.deleteDatabase(dbName);
    }

    /**
     * Total size in bytes of all files under the folder; 0 for null or a missing folder.
     */
    public static long getFolderSize(File file) {
        return FileUtils.getFolderSize(file);
    }

    /**
     * Size of the internal cache plus, when storage is mounted, the external cache, as text
     * such as "1.50MB".
     */
    public static String getCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return FileUtils.getFormatSize(cacheSize);
    }
}
