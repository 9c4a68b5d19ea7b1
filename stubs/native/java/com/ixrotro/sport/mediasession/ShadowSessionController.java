// Stand-in for the controller side of the system's media sessions (see SessionRecord): Robolectric's
// MediaController shadow answers state, metadata, extras and callbacks from values a test sets on it;
// this one lets the real MediaController read them from the session's SessionRecord and register its
// callbacks there, as on a device. Named in a test's @Config(shadows = ...) with ShadowSessionManager.
package com.ixrotro.sport.mediasession;

import android.app.PendingIntent;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Handler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

@Implements(MediaController.class)
public class ShadowSessionController extends ShadowMediaController {
    @RealObject
    private MediaController controller;

    private Real real() {
        return reflector(Real.class, controller);
    }

    @Implementation
    @Override
    protected PlaybackState getPlaybackState() {
        return real().getPlaybackState();
    }

    @Implementation
    @Override
    protected MediaController.PlaybackInfo getPlaybackInfo() {
        return real().getPlaybackInfo();
    }

    @Implementation
    @Override
    protected MediaMetadata getMetadata() {
        return real().getMetadata();
    }

    @Implementation
    @Override
    protected int getRatingType() {
        return real().getRatingType();
    }

    @Implementation
    @Override
    protected PendingIntent getSessionActivity() {
        return real().getSessionActivity();
    }

    @Implementation
    @Override
    protected Bundle getExtras() {
        return real().getExtras();
    }

    @Implementation
    @Override
    protected void registerCallback(MediaController.Callback callback, Handler handler) {
        real().registerCallback(callback, handler);
    }

    @Implementation
    @Override
    protected void unregisterCallback(MediaController.Callback callback) {
        real().unregisterCallback(callback);
    }

    @ForType(MediaController.class)
    interface Real {
        @Direct
        PlaybackState getPlaybackState();

        @Direct
        MediaController.PlaybackInfo getPlaybackInfo();

        @Direct
        MediaMetadata getMetadata();

        @Direct
        int getRatingType();

        @Direct
        PendingIntent getSessionActivity();

        @Direct
        Bundle getExtras();

        @Direct
        void registerCallback(MediaController.Callback callback, Handler handler);

        @Direct
        void unregisterCallback(MediaController.Callback callback);
    }
}
