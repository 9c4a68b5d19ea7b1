// Stand-in for com.tendcloud.appcpa.TalkingDataAppCpa (TalkingData ad tracking SDK, not served).
// No tracking service runs here; init only notes the ids in the log.
package com.tendcloud.appcpa;

import android.content.Context;
import android.util.Log;

public class TalkingDataAppCpa {
    private static final String TAG = "TalkingDataAppCpa";

    public static void init(Context context, String appId, String channelId) {
        Log.d(TAG, "init " + appId + " / " + channelId + ": no tracking service here");
    }
}
