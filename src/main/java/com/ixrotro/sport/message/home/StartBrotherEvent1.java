/*
 * Mirrors StartBrotherEvent field for field under a separate type: it holds a target
 * SupportFragment, an int launch mode and a Bundle of extras. Each create overload forwards to the
 * constructor with the same arguments.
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
public class StartBrotherEvent1 extends BaseMessage {
    /**
     * Public and mutable, so receivers read it directly and it may be null.
     */
    public SupportFragment targetFragment;
    /**
     * Defaults to 1 whenever a constructor without a launcherMode parameter builds the event.
     */
    public int launcherMode = 1;
    /**
     * Assigned only by the three-argument constructor; otherwise it remains null.
     */
    public Bundle extra;

    public StartBrotherEvent1(SupportFragment targetFragment) {
        this.targetFragment = targetFragment;
    }

    public StartBrotherEvent1(SupportFragment targetFragment, int launcherMode) {
        this.targetFragment = targetFragment;
        this.launcherMode = launcherMode;
    }

    public StartBrotherEvent1(SupportFragment targetFragment, int launcherMode, Bundle extra) {
        this.targetFragment = targetFragment;
        this.launcherMode = launcherMode;
        this.extra = extra;
    }

    public static StartBrotherEvent1 create(SupportFragment targetFragment) {
        return new StartBrotherEvent1(targetFragment);
    }

    public static StartBrotherEvent1 create(SupportFragment targetFragment, int launcherMode) {
        return new StartBrotherEvent1(targetFragment, launcherMode);
    }

    public static StartBrotherEvent1 create(SupportFragment targetFragment, int launcherMode, Bundle extra) {
        return new StartBrotherEvent1(targetFragment, launcherMode, extra);
    }
}
