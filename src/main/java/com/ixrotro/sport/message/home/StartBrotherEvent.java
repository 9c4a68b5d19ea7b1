/*
 * A BaseMessage subclass that carries a SupportFragment instance to start, an int launch mode and
 * an optional Bundle of extras. Three constructors and three matching create factories fill the
 * same public fields. Any argument a caller leaves out keeps its default, so launcherMode stays 1
 * and extra stays null.
 */
package com.ixrotro.sport.message.home;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.ralnozo.core.message.BaseMessage;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 用于start 兄弟Fragment
 */

@SuppressLint("ParcelCreator")
public class StartBrotherEvent extends BaseMessage {
    /**
     * Holds the fragment object itself; no constructor checks it for null.
     */
    public SupportFragment targetFragment;
    /**
     * This is 1 unless the two- or three-argument form is used; the value is stored without range
     * checks.
     */
    public int launcherMode = 1;
    /**
     * Stays null when either of the shorter constructors is used.
     */
    public Bundle extra;

    public StartBrotherEvent(SupportFragment targetFragment) {
        this.targetFragment = targetFragment;
    }

    public StartBrotherEvent(SupportFragment targetFragment, int launcherMode) {
        this.targetFragment = targetFragment;
        this.launcherMode = launcherMode;
    }

    public StartBrotherEvent(SupportFragment targetFragment, int launcherMode, Bundle extra) {
        this.targetFragment = targetFragment;
        this.launcherMode = launcherMode;
        this.extra = extra;
    }

    public static StartBrotherEvent create(SupportFragment targetFragment) {
        return new StartBrotherEvent(targetFragment);
    }

    public static StartBrotherEvent create(SupportFragment targetFragment, int launcherMode) {
        return new StartBrotherEvent(targetFragment, launcherMode);
    }

    public static StartBrotherEvent create(SupportFragment targetFragment, int launcherMode, Bundle extra) {
        return new StartBrotherEvent(targetFragment, launcherMode, extra);
    }
}
