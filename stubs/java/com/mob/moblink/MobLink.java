// Stand-in for com.mob.moblink.MobLink (MobLink, not served): keeps the listener for scenes
// restored from links. No MobLink service runs here, so no link brings a scene.
package com.mob.moblink;

public class MobLink {
    private static RestoreSceneListener restoreSceneListener;

    public static void setRestoreSceneListener(RestoreSceneListener listener) {
        restoreSceneListener = listener;
    }
}
