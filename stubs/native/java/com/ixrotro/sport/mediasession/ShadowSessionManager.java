// Stand-in for the system side of MediaSessionManager.createSession (see SessionRecord): each new
// MediaSession gets a SessionRecord that keeps its state and links it with its controllers, instead
// of Robolectric's proxy that keeps nothing. The rest of Robolectric's MediaSessionManager shadow
// stays as it is. Named in a test's @Config(shadows = ...) together with ShadowSessionController.
package com.ixrotro.sport.mediasession;

import android.content.Context;
import android.media.session.ISession;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaSessionManager;
import org.robolectric.util.ReflectionHelpers;

@Implements(MediaSessionManager.class)
public class ShadowSessionManager extends ShadowMediaSessionManager {
    @RealObject
    private MediaSessionManager manager;

    @Implementation
    protected ISession createSession(MediaSession.CallbackStub cbStub, String tag, Bundle sessionInfo) {
        Context context = ReflectionHelpers.getField(manager, "mContext");
        return new SessionRecord(context.getPackageName(), tag, sessionInfo, cbStub).session;
    }
}
