package com.ralnozo.core.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Page and session statistics, reported to Umeng analytics.
 */
public class AnalyticsUtils {

    public static void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }
}
