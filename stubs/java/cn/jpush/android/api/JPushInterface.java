// Stand-in for cn.jpush.android.api.JPushInterface (JPush SDK, not served). No push service runs
// here: the app never gets a registration id (""), and setting tags reports a failure through the
// callback.
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Set;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    /** The code setTags reports: there is no push service to take the tags. */
    public static final int ERROR_NO_PUSH_SERVICE = -1;

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "init: no push service here, nothing is registered");
        }
    }

    /** The id the push service gave this device: none here. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /** For the push statistics of activity visits, which are not kept here. */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setTags(Context context, final Set<String> tags, final TagAliasCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(ERROR_NO_PUSH_SERVICE, null, tags);
            }
        });
    }
}
