// Stand-in for com.mob.moblink.MobLink (MobLink, not served): keeps the listener for scenes
// restored from links. No MobLink service runs here; restoreScene does what the SDK does when a
// link opens the app with a scene.
package com.mob.moblink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class MobLink {
    private static RestoreSceneListener restoreSceneListener;

    public static void setRestoreSceneListener(RestoreSceneListener listener) {
        restoreSceneListener = listener;
    }

    /** A link with this scene was opened: the listener names the activity that restores it, which is started. */
    public static void restoreScene(Context context, Scene scene) {
        if (restoreSceneListener == null) {
            return;
        }
        Class<? extends Activity> target = restoreSceneListener.willRestoreScene(scene);
        if (target == null) {
            restoreSceneListener.notFoundScene(scene);
            return;
        }
        context.startActivity(new Intent(context, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        restoreSceneListener.completeRestore(scene);
    }
}
