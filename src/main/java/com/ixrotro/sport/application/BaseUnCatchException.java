/*
 * Installs a process-wide handler for uncaught exceptions. init saves the previous default
 * handler, registers the one shared instance and keeps the application context. When any thread
 * dies with an exception, uncaughtException logs the stack trace and then kills the process.
 */
package com.ixrotro.sport.application;

import android.content.Context;

import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.log4j.Log4j4Lava;

public class BaseUnCatchException implements Thread.UncaughtExceptionHandler {

    private String TAG = "BaseUnCatchException";

    private Thread.UncaughtExceptionHandler mDefaultCaughtExceptionHandler;
    private Context mContext;


    /**
     * Private, so the holder's instance is the only one.
     */
    private BaseUnCatchException() {
    }

    /**
     * 获取CrashHandler实例 ,单例模式
     */
    public static BaseUnCatchException getInstance() {
        return BaseUnCatchExceptionHolder.instance;
    }


    @Override
    public void uncaughtException(Thread t, Throwable e) {

        // Each stack frame goes on its own line, ended by CRLF. A null throwable leaves the text
        // empty.
        StringBuffer sb = new StringBuffer("");
        if (e != null) {
            StackTraceElement[] stackTrace = e.getStackTrace();
            for (StackTraceElement stackTraceElement : stackTrace) {
                sb.append(stackTraceElement.toString());
                sb.append("\r\n");
            }
        }

        Log4j4Lava.e(TAG, "崩溃==" + sb.toString());
        ExceptionUtil.printThrowableStackTrace(t, e);

        // 结束运行app
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 初始化
     */
    public void init(Context ctx) {
        // 获取系统默认的UncaughtException处理器
        mDefaultCaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 设置该CrashHandler为系统默认的
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.mContext = ctx.getApplicationContext();
    }

    private static class BaseUnCatchExceptionHolder {
        /**
         * The JVM creates this the first time getInstance touches the holder class, which makes
         * creation lazy and thread-safe.
         */
        private static BaseUnCatchException instance = new BaseUnCatchException();
    }
}
