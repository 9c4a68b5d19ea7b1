/*
 * Configures log4j through LogConfigurator to write a rolling log file. The file goes under the
 * app's SD root when external storage is mounted, and under the app's data files directory
 * otherwise. Files roll over at 10 MB with 4 backups kept, every event is flushed immediately, and
 * the root level is DEBUG. Errors during setup are caught and written to Logcat.
 */
package com.ralnozo.core.utils.log4j;

import android.os.Environment;
import android.util.Log;

import com.ralnozo.core.utils.AppUtils;
import com.ralnozo.core.utils.LavaUtil;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.io.File;

import org.apache.log4j.Level;

class Log4jConfigure {

    private static final String TAG = "Log4jConfigure";

    /**
     * 默认文件夹
     */
    private static final String DEFAULT_LOG_DIR = "Log//";
    /**
     * 默认文件名
     */
    private static final String DEFAULT_LOG_FILE_NAME = "lavaSport.log";

    /**
     * 文件大小的最大值， 超过这个值会自动备份当前版本
     */
    private static final int MAX_FILE_SIZE = 10 * 1024 * 1024;


    /**
     * Log4j的配置
     */
    public static void configure(String logFileName) {
        final LogConfigurator logConfigurator = new LogConfigurator();

        try {
            if (isSdcardMounted()) {
                logConfigurator.setFileName(LavaUtil.getAppSDRoot()+DEFAULT_LOG_DIR + logFileName);
            } else {
                // The package name comes from AppUtils when it returns info, and is stored in the
                // static PACKAGE_NAME field, where later calls see it. Otherwise the field's
                // initial value is used.
                AppUtils.AppInfo appInfo = AppUtils.getAppInfo();
                if(AppUtils.getAppInfo()!=null){
                    PACKAGE_NAME = appInfo.getPackagName();
                }
                logConfigurator.setFileName("//data//data//"+PACKAGE_NAME+"//files"+ File.separator + logFileName);
            }
            logConfigurator.setMaxBackupSize(4);                         //备份的文件个数
            logConfigurator.setMaxFileSize(MAX_FILE_SIZE);              //每个文件的容量
            logConfigurator.setImmediateFlush(true);                    //直接输出文件，如果为false不输出到文件

            logConfigurator.setRootLevel(Level.DEBUG);
            // Each line holds the date, a tab, the level and logger name, a tab, the message and a
            // newline.
            logConfigurator.setFilePattern("%d\t%p/%c:\t%m%n");


            logConfigurator.configure();

            Log.e(TAG, "Log4j config finish");

        } catch (Throwable e) {
            // Sets the reset flag and logs the error to Logcat. The exception is not rethrown, so
            // the caller continues.
            logConfigurator.setResetConfiguration(true);
            Log.e(TAG, "Log4j config error, use default config. Error:" + e);
        }
    }

    private static String PACKAGE_NAME = "com.ixrotro.sport";

    public static void configure() {
        // Uses the default file name, lavaSport.log.
        configure(DEFAULT_LOG_FILE_NAME);
    }


    /**
     * 判断SDCard是否挂载
     */
    private static boolean isSdcardMounted() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts as mounted. A read-only mount therefore falls through to the
        // internal path.
        return Environment.MEDIA_MOUNTED.equals(state);
    }

}
