/*
 * Reads a color attribute from the theme declared for the application in its manifest. It creates
 * a context for the app's own package, applies the theme id from ApplicationInfo, and resolves the
 * attribute through obtainStyledAttributes.
 */
package com.ralnozo.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;

public class ResourceHelper {

    /**
     * @method 获取主题颜色
     * @return int
     */
    public static int getThemeColor(Context context, int color, int defColor) {
        // If the package lookup fails, the method returns 0 rather than defColor; defColor is used
        // only when the theme lacks the attribute.
        int primaryColor = 0;
        try {
            String packageName = context.getPackageName();
            Context appContext = context.createPackageContext(packageName, 0);
            appContext.setTheme(context.getPackageManager().getApplicationInfo(packageName, 0).theme);
            int[] attrs = new int[]{color};
            TypedArray ta = appContext.getTheme().obtainStyledAttributes(attrs);
            primaryColor = ta.getColor(0, defColor);
            // The TypedArray is recycled after the single color is read, returning it to the
            // framework pool.
            ta.recycle();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return primaryColor;
    }


}
