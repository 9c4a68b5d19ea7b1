/*
 * Wraps resource and asset lookups on the application context so that failures are printed and a
 * default is returned instead of thrown. Object and array getters return null on failure, and int
 * getters return 0. getAssertsFile reads a whole asset into memory.
 */
package com.ralnozo.core.utils;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.Px;
import android.support.annotation.StringRes;

import com.ralnozo.core.application.BaseApplication;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ResUtils {
    public static String getStringFromRes(@StringRes int id) {
        String result = null;
        try {
            result = BaseApplication.getContext().getResources().getString(id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null here means the lookup failed, for example an unknown id, so callers must check
        // before using the result.
        return result;
    }

    public static String fmtStringFromRes(@StringRes int id, Object... formatArgs) {
        String result = null;
        try {
            result = BaseApplication.getContext().getResources().getString(id, formatArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String fmtString(String fmt, Object... fmtArgs) {
        String result = null;
        try {
            // A malformed format string or mismatched arguments makes String.format throw, which
            // is caught here, so the method returns null.
            result = String.format(fmt, fmtArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String[] getStringArrayFromRes(@ArrayRes int id) {
        String[] result = null;
        try {
            result = BaseApplication.getContext().getResources().getStringArray(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int[] getIntArrayFromRes(@ArrayRes int id) {
        int[] result = null;
        try {
            result = BaseApplication.getContext().getResources().getIntArray(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public @Px
    static int getDimensionPixelSize(@DimenRes int id) {
        // 0 is returned on failure, which callers cannot tell apart from a dimension that really
        // resolves to zero pixels.
        int result = 0;
        try {
            result = BaseApplication.getContext().getResources().getDimensionPixelSize(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getColor(@ColorRes int color) {
        // On failure the result is 0, which as an ARGB value is fully transparent black rather
        // than an error marker.
        int result = 0;
        try {
            result = BaseApplication.getContext().getResources().getColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public static Drawable getDrawable(@DrawableRes int id) {
        Drawable result = null;
        try {
            // Returns null when the id cannot be resolved.
            result = BaseApplication.getContext().getResources().getDrawable(id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns the full contents of the asset, or null if it cannot be opened or a read fails part
     * way through.
     */
    @Nullable
    public static byte[] getAssertsFile(String assertPathName) {
        AssetManager assetManager = BaseApplication.getContext().getAssets();
        InputStream inputStream = null;

        try {
            inputStream = assetManager.open(assertPathName);
            // The asset stream is wrapped before reading, and closing the wrapper in the finally
            // block also closes this underlying stream.
            if (inputStream == null) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        BufferedInputStream bufferedInputStream = null;
        byte[] result = null;
        try {
            bufferedInputStream = new BufferedInputStream(inputStream);
            // The stream is read in chunks until its end, so the whole asset is returned.
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = bufferedInputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, count);
            }
            result = outputStream.toByteArray();
            // Returning inside the try still runs the finally block, so the stream is closed on
            // success as well as on failure.
            return result;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (Exception ex) {
                    ;
                }
            }
        }

        // Reached only when reading threw an IOException after the asset was opened.
        return null;

    }
}
