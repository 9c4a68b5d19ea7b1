// Stand-in for the native audio engine of com.baidu.util.audiocore.AudioPlayer (the libraries
// ijkffmpeg, basecore and audiocore, which no package serves), as a Robolectric shadow.
// Registered in robolectric.properties (shadows=com.baidu.util.audiocore.ShadowAudioPlayer),
// Robolectric instruments AudioPlayer: its System.loadLibrary calls become no-ops and its native
// methods come here (natives not written here return 0, false or null). AudioPlayer itself stays
// as it is.
//
// What the stand-in does: it decodes nothing and renders silence, 44100 Hz stereo 16 bit, paced
// by android.os.SystemClock (Robolectric's clock), so AudioPlayer's position, completion, pause,
// seek and volume behave as with the real engine. A song lasts the duration the app passes to
// setRefrenceDuration; with none given, a local file lasts its size at 128 kbit/s, and a stream
// of unknown length fails to prepare with MEDIA_ERROR_AUDIO_PARSE. Remote sources are not
// fetched. It keeps no download cache: download tasks are refused (id 0) and no URL is cached.
package com.baidu.util.audiocore;

import android.os.SystemClock;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@Implements(AudioPlayer.class)
public class ShadowAudioPlayer {
    // event codes of AudioPlayer's EventHandler
    private static final int MEDIA_PREPARED = 1;
    private static final int MEDIA_PLAYBACK_COMPLETE = 2;
    private static final int MEDIA_SEEK_COMPLETE = 4;

    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNELS = 2;
    private static final int BITS_PER_SAMPLE = 16;
    private static final int FRAME_BYTES = CHANNELS * BITS_PER_SAMPLE / 8;
    /** Nominal bit rate for a local file whose duration the app did not give. */
    private static final int NOMINAL_BYTES_PER_SEC = 128000 / 8;

    private static int nextContext = 1;

    @RealObject
    private AudioPlayer realPlayer;

    private Object weakThis;
    private String path;
    private int referenceDuration;
    private int duration;
    private boolean prepared;
    private boolean playing;
    private boolean completed;
    /** Song position in ms at playStartUptime; while paused, the position itself. */
    private long playedMs;
    private long playStartUptime;
    /** Bytes handed out so far, counted from the start of the song. */
    private long renderedBytes;
    private final Map<Integer, Short> effectParams = new HashMap<>();

    @Implementation
    protected void native_setup(Object mediaplayer_this) {
        weakThis = mediaplayer_this;
        synchronized (ShadowAudioPlayer.class) {
            ReflectionHelpers.setField(realPlayer, "mNativeContext", nextContext++);
        }
        effectParams.put(effectKey(AudioPlayer.EFFECT_VOLUME, AudioPlayer.PARAM_LEVEL, (short) -1), (short) 100);
    }

    @Implementation
    protected synchronized void _release() {
        _reset();
        ReflectionHelpers.setField(realPlayer, "mNativeContext", 0);
    }

    @Implementation
    protected synchronized void native_setDataSource(String path) throws IOException {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("empty data source");
        }
        _reset();
        this.path = path;
    }

    @Implementation
    protected synchronized void native_setRefrenceDuration(int duration) {
        referenceDuration = duration;
    }

    @Implementation
    protected void _prepare() throws IOException {
        int error = open();
        if (error != 0) {
            throw new IOException("cannot open " + path + " (" + error + ")");
        }
    }

    @Implementation
    protected void _prepareAsync() {
        post(MEDIA_PREPARED, open(), 0);
    }

    /**
     * Returns 0 when the source can be played, else the AudioPlayer error code.
     */
    private synchronized int open() {
        if (path == null) {
            throw new IllegalStateException("no data source");
        }
        File file = localFile(path);
        if (file != null && !file.isFile()) {
            return AudioPlayer.MEDIA_ERROR_UNKNOWN;
        }
        if (referenceDuration > 0) {
            duration = referenceDuration;
        } else if (file != null) {
            duration = (int) (file.length() * 1000 / NOMINAL_BYTES_PER_SEC);
        } else {
            return AudioPlayer.MEDIA_ERROR_AUDIO_PARSE;
        }
        prepared = true;
        completed = false;
        playedMs = 0;
        renderedBytes = 0;
        return 0;
    }

    @Implementation
    protected synchronized void _start() {
        if (!prepared || playing) {
            return;
        }
        playing = true;
        playStartUptime = SystemClock.uptimeMillis();
    }

    @Implementation
    protected synchronized void _pause() {
        if (!playing) {
            return;
        }
        playedMs = positionMs();
        playing = false;
    }

    @Implementation
    protected void _seekTo(int msec) {
        synchronized (this) {
            if (!prepared) {
                throw new IllegalStateException("seek before prepare");
            }
            playedMs = Math.max(0, Math.min(msec, duration));
            playStartUptime = SystemClock.uptimeMillis();
            renderedBytes = bytesAt(playedMs);
            completed = false;
        }
        post(MEDIA_SEEK_COMPLETE, 0, 0);
    }

    @Implementation
    protected synchronized void _reset() {
        path = null;
        duration = 0;
        prepared = false;
        playing = false;
        completed = false;
        playedMs = 0;
        renderedBytes = 0;
    }

    @Implementation
    protected synchronized int native_getDuration() {
        return prepared ? duration : 0;
    }

    /**
     * Hands out silence up to the position the clock has reached plus the track buffer, the way
     * a blocking AudioTrack.write paces the real render thread. Once the clock passes the end of
     * the song, playback completion is posted once.
     */
    @Implementation
    protected int getRenderBuffer(int sizeInBytes, byte[] data) {
        boolean complete = false;
        int size = 0;
        synchronized (this) {
            if (!prepared || !playing || completed) {
                return 0;
            }
            long now = positionMs();
            long total = bytesAt(duration);
            int trackBuffer = (Integer) ReflectionHelpers.getField(realPlayer, "mBufferSize");
            long due = Math.min(total, bytesAt(now) + trackBuffer);
            long ready = Math.min(Math.min(due - renderedBytes, sizeInBytes), data.length);
            size = (int) (ready - ready % FRAME_BYTES);
            if (size > 0) {
                java.util.Arrays.fill(data, 0, size, (byte) 0);
                renderedBytes += size;
            } else if (renderedBytes >= total && now >= duration) {
                completed = true;
                playing = false;
                complete = true;
                size = 0;
            }
        }
        if (complete) {
            post(MEDIA_PLAYBACK_COMPLETE, 0, 0);
        }
        return Math.max(size, 0);
    }

    @Implementation
    protected int getRenderSampleRate() {
        return SAMPLE_RATE;
    }

    @Implementation
    protected int getRenderChannels() {
        return CHANNELS;
    }

    @Implementation
    protected int getRenderBitsPerSample() {
        return BITS_PER_SAMPLE;
    }

    /**
     * Loading progress in percent: a prepared source is whole at once.
     */
    @Implementation
    protected synchronized int getProgress(boolean isOffline) {
        return prepared ? 100 : 0;
    }

    /**
     * The file being played: the source itself when it is local, else none, as nothing is cached.
     */
    @Implementation
    protected synchronized String native_getCurFilePathString() {
        File file = path == null ? null : localFile(path);
        return file == null ? "" : file.getPath();
    }

    @Implementation
    protected synchronized short getEffectParam(int effect, int param, short channel) {
        Short value = effectParams.get(effectKey(effect, param, channel));
        return value == null ? 0 : value;
    }

    @Implementation
    protected synchronized void setEffectParam(int effect, int param, short channel, short value) {
        effectParams.put(effectKey(effect, param, channel), value);
    }

    private static int effectKey(int effect, int param, short channel) {
        return (effect << 24) | ((param & 0xff) << 16) | (channel & 0xffff);
    }

    private long positionMs() {
        if (!playing) {
            return playedMs;
        }
        return Math.min(duration, playedMs + SystemClock.uptimeMillis() - playStartUptime);
    }

    private static long bytesAt(long ms) {
        return ms * SAMPLE_RATE / 1000 * FRAME_BYTES;
    }

    /**
     * The file for a plain path or a file: URI, else null (a stream).
     */
    private static File localFile(String path) {
        Uri uri = Uri.parse(path);
        String scheme = uri.getScheme();
        if (scheme == null) {
            return new File(path);
        }
        if ("file".equals(scheme)) {
            return new File(uri.getPath());
        }
        return null;
    }

    /**
     * Delivers an event the way the native engine does, through AudioPlayer.postEventFromNative.
     */
    private void post(int what, int arg1, int arg2) {
        ReflectionHelpers.callStaticMethod(AudioPlayer.class, "postEventFromNative",
                ClassParameter.from(Object.class, weakThis),
                ClassParameter.from(int.class, what),
                ClassParameter.from(int.class, arg1),
                ClassParameter.from(int.class, arg2),
                ClassParameter.from(Object.class, null));
    }
}
