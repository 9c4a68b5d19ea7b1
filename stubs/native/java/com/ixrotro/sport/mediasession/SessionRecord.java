// Stand-in for Android's media session service (the system server's MediaSessionService and its
// MediaSessionRecord), which Robolectric does not have: there a MediaSession gets a proxy that keeps
// nothing, so a MediaController reads no state and its transport controls reach no session. This
// record is what the system keeps for one session: it stores what the session publishes (playback
// state, metadata, queue, queue title, extras, flags, launch intent), hands it to controllers,
// tells registered controllers of each change and sends each controller command to the session's
// callback, as the system does across processes. Bundles are copied on the way, as a binder would.
// Used through ShadowSessionManager (MediaSessionManager.createSession) and ShadowSessionController.
package com.ixrotro.sport.mediasession;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ParceledListSlice;
import android.media.AudioAttributes;
import android.media.MediaMetadata;
import android.media.Rating;
import android.media.session.ISession;
import android.media.session.ISessionCallback;
import android.media.session.ISessionController;
import android.media.session.ISessionControllerCallback;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.ParcelableListBinder;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps in one object the state that a MediaSession publishes and hands it to controllers in the
 * same process, passing each controller command to the session's callback. Unlike the system's
 * record, it keeps no active flag, volume or media button receiver.
 */
final class SessionRecord {
    private final String packageName;
    private final String tag;
    private final Bundle sessionInfo;
    private final ISessionCallback cb;
    private final List<ISessionControllerCallback> controllers = new CopyOnWriteArrayList<>();

    private volatile PlaybackState state;
    private volatile MediaMetadata metadata;
    private volatile List<MediaSession.QueueItem> queue;
    private volatile CharSequence queueTitle;
    private volatile Bundle extras;
    private volatile int ratingType;
    private volatile long flags;
    private volatile PendingIntent launchIntent;

    SessionRecord(String packageName, String tag, Bundle sessionInfo, ISessionCallback cb) {
        this.packageName = packageName;
        this.tag = tag;
        this.sessionInfo = sessionInfo;
        this.cb = cb;
    }

    private static Bundle copy(Bundle b) {
        return b == null ? null : new Bundle(b);
    }

    private static int pid() {
        return Process.myPid();
    }

    private static int uid() {
        return Process.myUid();
    }

    private interface Notice {
        void send(ISessionControllerCallback c) throws RemoteException;
    }

    private void notifyControllers(Notice notice) {
        // Notices go out at once on the thread that changed the session, unlike the system, which
        // posts them to its own handler.
        for (ISessionControllerCallback c : controllers) {
            try {
                notice.send(c);
            } catch (RemoteException e) {
                controllers.remove(c);
            }
        }
    }

    private void setQueueItems(List<MediaSession.QueueItem> items) {
        queue = items;
        notifyControllers(c -> c.onQueueChanged(items == null ? null : new ParceledListSlice<>(new ArrayList<>(items))));
    }

    /** The session's side, held by the app's MediaSession. */
    final ISession session = new ISession.Stub() {
        @Override
        public void sendEvent(String event, Bundle data) {
            notifyControllers(c -> c.onEvent(event, copy(data)));
        }

        @Override
        public ISessionController getController() {
            return controller;
        }

        @Override
        public void setFlags(int f) {
            flags = f;
        }

        // The active flag is dropped here, while the system records it.
        @Override
        public void setActive(boolean active) {
        }

        // The receiver is not kept, so media buttons are never routed to it.
        @Override
        public void setMediaButtonReceiver(PendingIntent pi) {
        }

        @Override
        public void setMediaButtonBroadcastReceiver(ComponentName receiver) {
        }

        @Override
        public void setLaunchPendingIntent(PendingIntent pi) {
            launchIntent = pi;
        }

        @Override
        public void destroySession() {
            notifyControllers(ISessionControllerCallback::onSessionDestroyed);
            controllers.clear();
        }

        @Override
        public void setMetadata(MediaMetadata m, long duration, String description) {
            metadata = m;
            notifyControllers(c -> c.onMetadataChanged(m));
        }

        @Override
        public void setPlaybackState(PlaybackState s) {
            state = s;
            notifyControllers(c -> c.onPlaybackStateChanged(s));
        }

        @Override
        public void resetQueue() {
            setQueueItems(null);
        }

        @Override
        public IBinder getBinderForSetQueue() {
            return new ParcelableListBinder<>(MediaSession.QueueItem.class, SessionRecord.this::setQueueItems);
        }

        @Override
        public void setQueueTitle(CharSequence title) {
            queueTitle = title;
            notifyControllers(c -> c.onQueueTitleChanged(title));
        }

        @Override
        public void setExtras(Bundle b) {
            extras = copy(b);
            notifyControllers(c -> c.onExtrasChanged(copy(b)));
        }

        @Override
        public void setRatingType(int type) {
            ratingType = type;
        }

        // The playback type and volume calls below are ignored in this stub.
        @Override
        public void setPlaybackToLocal(AudioAttributes attributes) {
        }

        @Override
        public void setPlaybackToRemote(int control, int max, String controlId) {
        }

        @Override
        public void setCurrentVolume(int volume) {
        }
    };

    /** The controllers' side: what a MediaSession.Token carries. */
    final ISessionController controller = new ISessionController.Stub() {
        @Override
        public void sendCommand(String pkg, String command, Bundle args, ResultReceiver rr) throws RemoteException {
            cb.onCommand(pkg, pid(), uid(), command, copy(args), rr);
        }

        @Override
        public boolean sendMediaButton(String pkg, KeyEvent event) throws RemoteException {
            cb.onMediaButtonFromController(pkg, pid(), uid(),
                    new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, event));
            // Returns true whatever the session's callback does with the button.
            return true;
        }

        @Override
        public void registerCallback(String pkg, ISessionControllerCallback c) {
            // Adds the callback even when its binder is already listed, unlike the system, which
            // keeps one entry per binder, so registering twice sends each notice twice.
            controllers.add(c);
        }

        @Override
        public void unregisterCallback(ISessionControllerCallback c) {
            for (ISessionControllerCallback each : controllers) {
                if (each.asBinder() == c.asBinder()) {
                    controllers.remove(each);
                }
            }
        }

        @Override
        public String getPackageName() {
            return packageName;
        }

        @Override
        public String getTag() {
            return tag;
        }

        @Override
        public Bundle getSessionInfo() {
            return copy(sessionInfo);
        }

        @Override
        public PendingIntent getLaunchPendingIntent() {
            return launchIntent;
        }

        @Override
        public long getFlags() {
            return flags;
        }

        @Override
        public MediaController.PlaybackInfo getVolumeAttributes() {
            // Always null here, unlike the system, which reports local or remote volume, so
            // MediaController.getPlaybackInfo yields null.
            return null;
        }

        @Override
        public void adjustVolume(String pkg, String opPkg, int direction, int f) throws RemoteException {
            cb.onAdjustVolume(pkg, pid(), uid(), direction);
        }

        @Override
        public void setVolumeTo(String pkg, String opPkg, int value, int f) throws RemoteException {
            cb.onSetVolumeTo(pkg, pid(), uid(), value);
        }

        @Override
        public void prepare(String pkg) throws RemoteException {
            cb.onPrepare(pkg, pid(), uid());
        }

        @Override
        public void prepareFromMediaId(String pkg, String mediaId, Bundle b) throws RemoteException {
            cb.onPrepareFromMediaId(pkg, pid(), uid(), mediaId, copy(b));
        }

        @Override
        public void prepareFromSearch(String pkg, String query, Bundle b) throws RemoteException {
            cb.onPrepareFromSearch(pkg, pid(), uid(), query, copy(b));
        }

        @Override
        public void prepareFromUri(String pkg, Uri uri, Bundle b) throws RemoteException {
            cb.onPrepareFromUri(pkg, pid(), uid(), uri, copy(b));
        }

        @Override
        public void play(String pkg) throws RemoteException {
            cb.onPlay(pkg, pid(), uid());
        }

        @Override
        public void playFromMediaId(String pkg, String mediaId, Bundle b) throws RemoteException {
            cb.onPlayFromMediaId(pkg, pid(), uid(), mediaId, copy(b));
        }

        @Override
        public void playFromSearch(String pkg, String query, Bundle b) throws RemoteException {
            cb.onPlayFromSearch(pkg, pid(), uid(), query, copy(b));
        }

        @Override
        public void playFromUri(String pkg, Uri uri, Bundle b) throws RemoteException {
            cb.onPlayFromUri(pkg, pid(), uid(), uri, copy(b));
        }

        @Override
        public void skipToQueueItem(String pkg, long id) throws RemoteException {
            cb.onSkipToTrack(pkg, pid(), uid(), id);
        }

        @Override
        public void pause(String pkg) throws RemoteException {
            cb.onPause(pkg, pid(), uid());
        }

        @Override
        public void stop(String pkg) throws RemoteException {
            cb.onStop(pkg, pid(), uid());
        }

        @Override
        public void next(String pkg) throws RemoteException {
            cb.onNext(pkg, pid(), uid());
        }

        @Override
        public void previous(String pkg) throws RemoteException {
            cb.onPrevious(pkg, pid(), uid());
        }

        @Override
        public void fastForward(String pkg) throws RemoteException {
            cb.onFastForward(pkg, pid(), uid());
        }

        @Override
        public void rewind(String pkg) throws RemoteException {
            cb.onRewind(pkg, pid(), uid());
        }

        @Override
        public void seekTo(String pkg, long pos) throws RemoteException {
            cb.onSeekTo(pkg, pid(), uid(), pos);
        }

        @Override
        public void rate(String pkg, Rating rating) throws RemoteException {
            cb.onRate(pkg, pid(), uid(), rating);
        }

        @Override
        public void setPlaybackSpeed(String pkg, float speed) throws RemoteException {
            cb.onSetPlaybackSpeed(pkg, pid(), uid(), speed);
        }

        @Override
        public void sendCustomAction(String pkg, String action, Bundle args) throws RemoteException {
            cb.onCustomAction(pkg, pid(), uid(), action, copy(args));
        }

        @Override
        public MediaMetadata getMetadata() {
            return metadata;
        }

        @Override
        public PlaybackState getPlaybackState() {
            return state;
        }

        @Override
        public ParceledListSlice getQueue() {
            List<MediaSession.QueueItem> q = queue;
            return q == null ? null : new ParceledListSlice<>(new ArrayList<>(q));
        }

        @Override
        public CharSequence getQueueTitle() {
            return queueTitle;
        }

        @Override
        public Bundle getExtras() {
            return copy(extras);
        }

        @Override
        public int getRatingType() {
            return ratingType;
        }
    };
}
