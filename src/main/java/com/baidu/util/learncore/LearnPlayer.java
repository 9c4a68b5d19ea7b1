/*
 * Wraps a native sing-along audio engine and pairs it with an AudioTrackPlayer for playback and
 * the object returned by RecorderManager.sharedPreferenceRecorderManager() for microphone capture.
 * The mode passed to prepare decides which of these take part: record mode uses all three, listen
 * mode uses the engine and the track player, and the save modes use the engine alone. Position and
 * playing queries follow the same split, coming from the Java track player in record and listen
 * modes and from native code otherwise. While recording, each recorder callback samples play and
 * record positions, averages their gap over five readings and hands that latency and buffer
 * corrections to native code, then forwards the recorded bytes. Native and recorder events are
 * queued on a Handler bound to the creating thread's looper and dispatched from there to the
 * registered listeners. The expected sequence is setDataSource, prepare, start, then pause or
 * seekTo as needed, reset before reuse, and release at the end.
 */
package com.baidu.util.learncore;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.musicPlayer.AudioTrackPlayer;
import com.baidu.musicRecorder.RecorderManager;
import com.baidu.utility.LogHelper;
import com.utility.publicInterface.RecordListener;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Implements RecordListener so that recorder callbacks land in onRecordDataDidRead, which handles
 * captured audio, and onRecordErrorNotify, which handles recorder errors.
 */
public class LearnPlayer implements RecordListener {
    private final static String tag = "LearnPlayer";
    private final static LogHelper logHelper = new LogHelper(tag);
    /**
     * Number of valid play/record position samples that are summed and then averaged before a
     * latency is sent to native code.
     */
    private static final int LATENCY_COUNT = 5;
    /**
     * handleMessage discards every event while this is 0, and the Java code only ever assigns it
     * 0, in the constructor.
     */
    private int mNativeContext;
    private AudioTrackPlayer mAudioTrackPlayer;
    /**
     * Holds -1 until prepare runs, then one of the LEARNPLAYER_MODE_* values, which selects the
     * track player, the recorder or native code in most methods.
     */
    private int mLearnMode;
    /**
     * Counts accepted latency samples from 0 up to LATENCY_COUNT; once it reaches that count, no
     * more samples are taken until prepare or reset clears it.
     */
    private int mCalcLatencyIndex;
    /**
     * Holds the running sum of play minus record gaps until LATENCY_COUNT samples are in, then the
     * averaged and corrected latency in milliseconds.
     */
    private int mLatencyMS;
    /**
     * Set once resources are freed, so release and finalize together free them at most once.
     */
    private boolean mIsRecycle;
    /**
     * Duration cached by prepare. getCurrentPosition uses it to clamp the track player's position
     * when it is positive.
     */
    private int mDurationMillisec;

    /**
     * Bit mask built by setPlayerFlagsByIndex and sent to native code only when setPlayerFlags
     * runs.
     */
    private int mFlags;
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;
    private OnCompletionListener mOnCompletionListener;
    private OnHowToSingListener mOnHowToSingListener;
    private OnSavingUpdateListener mOnSavingUpdateListener;
    private OnRecordVolumeChangeListener mOnRecordVolumeChangeListener;

    /**
     * Last accepted sample positions. A new sample counts only if both values differ from these,
     * so repeated callbacks with unchanged positions are skipped.
     */
    private int mLastPlayPosMS;
    private int mLastRecordPosMS;

    private EventHandler mEventHandler;

    /**
     * Millisecond offsets added to the buffer sizes reported by the track player, both in seekTo's
     * record-mode shift and in the latency correction.
     */
    private static final int PLAY_FIX_LATENCY = 60;
    private static final int LATENCY_ADJ = 90;
    private static final int BASE_INT = 32;

    /**
     * Recording rate that prepare passes to the recorder, together with 16 bits and 2 channels.
     */
    public static final int DEFAULT_RECORD_SAMPLERATE = 44100;

    //learn mode
    public static final int LEARNPLAYER_MODE_RECORD = 0;        //normal play mode , record started
    public static final int LEARNPLAYER_MODE_LISTEN = 1;        //normal play mode , record off
    public static final int LEARNPLAYER_MODE_SAVEMIX = 2;       //save mix,  record off
    public static final int LEARNPLAYER_MODE_SAVEVOICE = 3;     //save voice

    //playbackground
    public static final int LEARNPLAYER_PLAYBACKGROUND_ORIGINAL = 0;   //play original
    public static final int LEARNPLAYER_PLAYBACKGROUND_BACKGROUND = 1; // play background

    //record volume
    public static final int RECORDVOLUME_HIGH = 0;   // record context : high volume tips
    public static final int RECORDVOLUME_LOW = 1;    // record context : low volume tips

    static {
        System.loadLibrary("ijkffmpeg");
        System.loadLibrary("basecore");
        System.loadLibrary("songlearn");
        native_init();
    }


    /**
     * Codes carried in Message.what, both for events from postEventFromNative and for sendMessage,
     * and dispatched by EventHandler.handleMessage.
     */
    private static final int MEDIA_NOP = 0; // interface test message
    private static final int MEDIA_PREPARED = 1;
    private static final int MEDIA_PLAYBACK_COMPLETE = 2;
    private static final int MEDIA_BUFFERING_UPDATE = 3;
    private static final int MEDIA_SEEK_COMPLETE = 4;
    private static final int MEDIA_PROGRESS = 5;

    private static final int MEDIA_ERROR = 100;

    private static final int MEDIA_INFO = 200;

    /**
     * Codes that onRecordErrorNotify places in arg1 of a MEDIA_ERROR message.
     */
    public static final int MEDIA_ERROR_RECORD_FMT = 100;
    public static final int MEDIA_ERROR_RECORD_HW = 101;
    public static final int MEDIA_ERROR_RECORD_UNINIT = 102;
    public static final int MEDIA_ERROR_UNKNOWN = 1;
    /**
     * An error occurred while parsing.
     */
    public static final int MEDIA_ERROR_AUDIO_PARSE = 4;
    /**
     * An error occurred while writing a audio.
     *
     */
    public static final int MEDIA_ERROR_AUDIO_WIRTE = 5;

    public static final int MEDIA_ERROR_AUDIO_CODEC = 6;

    public static final int MEDIA_ERROR_AUDIO_NOIMP = 7;

    public static final int MEDIA_ERROR_AUDIO_UNKNOWN = 8;

    public static final int MEDIA_ERROR_AUDIO_SCORE = 11;

    public static final int MEDIA_ERROR_AUDIO_INVALID_RES = 12;

    public static final int MEDIA_ERROR_AUDIO_INVALID_LYC = 13;


    public static final int MEDIA_INFO_RENDER_START = 900;
    public static final int MEDIA_INFO_RENDER_END = 901;

    /**
     * When one of these arrives as arg1 of MEDIA_INFO, it goes to OnHowToSingListener instead of
     * OnInfoListener.
     */
    public static final int INFO_GOOD_SINGER = 34;
    public static final int INFO_HIGH_PITCH = 33;

    public static final int MEDIA_INFO_UNKNOWN = 1;

    /**
     * Registers this object with native code and then builds the event handler on the calling
     * thread's looper. Listener callbacks therefore run on whichever thread creates the player, or
     * on the main thread if the creating thread has no looper.
     */
    public LearnPlayer() {
        mNativeContext = 0;
        mAudioTrackPlayer = null;
        mLearnMode = -1;
        mCalcLatencyIndex = 0;
        mLatencyMS = 0;
        mIsRecycle = false;
        mDurationMillisec = 0;
        mFlags = 0;
        mOnHowToSingListener = null;
        mLastPlayPosMS = 1;
        mLastRecordPosMS = 0;

        logHelper.infoShow("init");
        native_setup(this);
        onInit();
    }

    private void clearPlayFlags() {
        mFlags = 0;
    }

    /**
     * Only ever sets bits and never clears them; clearPlayFlags is the way to start over. Example:
     * with mFlags 1, index 2 and useVoice true give 1 | 4 = 5, while useVoice false leaves 1. Java
     * masks int shift counts to their low five bits, so index 33 sets the same bit as index 1.
     */
    private void setPlayerFlagsByIndex(int index, boolean useVoice) {
        int useFlag = useVoice ? 1 : 0;
        mFlags = useFlag << index | mFlags;
        return;
    }

    private void setPlayerFlags() {
        native_setPlayerFlags(mFlags);
    }

    public void cancelEchoProcess(boolean enable) { native_cancelEchoProcess(enable);}

    /**
     * Enables or disables logging.
     */
    public static void enableGlobalLog(boolean enable) {
        logHelper.enableLog(enable);
        native_enableGlobalLog(enable);
    }

    /**
     * Sets the directory for temporary files.
     *
     * @param path the temporary path
     */
    public static boolean setTempPath(String path) {
        return native_setTempPath(path);
    }

    /**
     * Sets the path of the lyric file to be played back
     *
     * @param path the path to lyric file
     */
    public boolean setLyricPath(String path) {
        return native_setLyricPath(path);
    }


    /**
     * Sets the data source (FileDescriptor) to use.
     *
     * @param fd the FileDescriptor for the file you want to play from.
     */
    public void setDataSource(FileDescriptor fd) throws IOException, IllegalArgumentException, IllegalStateException {
        // Passes offset 0 and, as the length, the largest positive int widened to long.
        native_setDataSource(fd, 0, 0x7fffffffL);
    }

    /**
     * Sets the data source path to use.
     *
     * @param path the path of the data source
     */

    public void setDataSource(String path) throws IllegalArgumentException, IllegalStateException, IOException {
        native_setDataSource(path);
    }

    /**
     * Writes the setting to the object returned by sharedPreferenceRecorderManager(), not to this
     * player.
     */
    public void setMixRealTimeEnable(boolean mixRealTime) {
        RecorderManager.sharedPreferenceRecorderManager().setSingWhenRecording(mixRealTime);
    }

    public void setOnHowToSingListener(OnHowToSingListener listener) {
        mOnHowToSingListener = listener;
    }

    public void setOnRecordVolumeChangeListener(OnRecordVolumeChangeListener listener) {
        mOnRecordVolumeChangeListener = listener;
    }

    public void setOnSavingUpdateListener(OnSavingUpdateListener listener) {
        mOnSavingUpdateListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    /**
     * An interrupt ends the sleep early and is only printed; the method then returns normally.
     */
    private void sleepTime(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException interruptedexception) {
            interruptedexception.printStackTrace();
        }
        return;
    }

    /**
     * native_prepare must run first, because the duration and the render sample rate, bit depth
     * and channel count are all read back from native code afterwards. If the recorder cannot be
     * prepared, an IllegalStateException is thrown after the new track player has already been
     * prepared.
     */
    public void prepare(int mode) throws IOException, IllegalStateException {
        mLearnMode = mode;
        native_prepare(mode);
        mDurationMillisec = getDuration();


        if (mLearnMode == LEARNPLAYER_MODE_RECORD) {
            // short pause before the recorder is set up
            sleepTime(100);
        }


        // Releases the previous session's track player, so that calling prepare again replaces it
        // instead of leaving two players; save modes end up with none.
        if (mAudioTrackPlayer != null) {
            mAudioTrackPlayer.release();
            mAudioTrackPlayer = null;
        }

        if (mLearnMode == LEARNPLAYER_MODE_RECORD || mLearnMode == LEARNPLAYER_MODE_LISTEN) {
            mAudioTrackPlayer = new AudioTrackPlayer(this);
            // The track player copies its output format from the native renderer as configured by
            // native_prepare.
            mAudioTrackPlayer.setSampleRate(native_getRenderSampleRate());
            mAudioTrackPlayer.setBitsPerSample(native_getRenderBitsPerSample());
            mAudioTrackPlayer.setChannels(native_getRenderChannels());
            mAudioTrackPlayer.prepare();
        }

        // Only record mode attaches this object as the recorder's listener. The other modes never
        // receive onRecordDataDidRead.
        if (mLearnMode == LEARNPLAYER_MODE_RECORD) {
            RecorderManager.sharedPreferenceRecorderManager().setRecordListener(this);
            RecorderManager.sharedPreferenceRecorderManager().setRecordSettings(DEFAULT_RECORD_SAMPLERATE, 16, 2);
            if (!RecorderManager.sharedPreferenceRecorderManager().prepareRecord()) {
                throw new IllegalStateException("recorder not prepared !");
            }
            // init record engine
            RecorderManager.sharedPreferenceRecorderManager().create();
            // Clears the latency accumulator, so a new prepare measures the latency again from
            // scratch.
            mLatencyMS = 0;
            mCalcLatencyIndex = 0;
        }
    }

    /**
     * Sets the keep-data flag before prepare(mode), so it is in place when native_prepare runs.
     */
    public void prepare(int mode, boolean useRequestRate) throws IOException, IllegalStateException {
        native_keepRecordData(useRequestRate);
        prepare(mode);
    }

    /**
     * Starts native code first, then the track player, then (in record mode) the recorder.
     */
    public void start() throws IllegalStateException {
        native_start();

        if (mAudioTrackPlayer != null) {
            mAudioTrackPlayer.start();
        }

        if (mLearnMode == LEARNPLAYER_MODE_RECORD) {
            RecorderManager.sharedPreferenceRecorderManager().startRecord();
        }
    }

    /**
     * Runs in the reverse order of start: the track player and recorder stop before native_pause.
     */
    public void pause() throws IllegalStateException {
        if (mAudioTrackPlayer != null) {
            mAudioTrackPlayer.pause();
        }

        if (mLearnMode == LEARNPLAYER_MODE_RECORD) {
            RecorderManager.sharedPreferenceRecorderManager().pauseRecord();
        }
        native_pause();
    }


    /**
     * In record mode with a track player, the first argument is moved earlier and the second later
     * by the same amount, and the track player seeks to their sum. Example: device buffer 40 and
     * mini buffer 20 give an adjustment of -(40+20+90+60) = -210, so 1000 and 500 become 790 and
     * 710, and the sum stays 1500. With 100 and 500, the first becomes -110 and is clamped to 0,
     * so the track player seeks to 710. In save modes there is no track player, and only native
     * code seeks, using the raw values.
     */
    public void seekTo(int msecUTC, int message) throws IllegalStateException {
        String temp = "learnplayer seekTo start msec:" + msecUTC + "msecOffset:" + message;
        logHelper.infoShow(temp);

        if (mAudioTrackPlayer != null) {
            int nLatencyAdj = 0;

            if (mLearnMode == LEARNPLAYER_MODE_RECORD) {
                nLatencyAdj = -(mAudioTrackPlayer.getDeviceMinbufferMS() + mAudioTrackPlayer.getMiniBufferMS() + LATENCY_ADJ + PLAY_FIX_LATENCY);
                // An adjustment that works out to exactly 0 is replaced by -1000 ms.
                nLatencyAdj = nLatencyAdj == 0 ? -1000 : nLatencyAdj;
                msecUTC += nLatencyAdj;
                message -= nLatencyAdj;
                msecUTC = (msecUTC) >= 0 ? msecUTC : 0;
            }

            int msec = msecUTC + message;
            // Clamps the sum at zero so the track player is never asked for a negative position.
            msec = msec >= 0 ? msec : 0;

            String tempStr = "learnplayer seekTo calc msec:"+msecUTC+"msecOffset:"+message+"nLatencyAdj:"+nLatencyAdj;
            logHelper.infoShow(tempStr);
            mAudioTrackPlayer.seekTo(msec);
        }

        // Native code receives the adjusted pair, not the summed value that the track player got.
        native_seekTo(msecUTC, message);
        logHelper.infoShow("learnplayer seekTo end");
    }

    /**
     * In record and listen modes, the track player's position is capped at the cached duration.
     * Example: with a duration of 180000, a reported 180120 returns 180000, and 0 is returned if
     * there is no track player. Other modes, including the -1 before prepare, ask native code.
     */
    public int getCurrentPosition() {
        int currentPosition = 0;
        if (mLearnMode == LEARNPLAYER_MODE_RECORD || mLearnMode == LEARNPLAYER_MODE_LISTEN) {
            if (mAudioTrackPlayer != null) {
                currentPosition = mAudioTrackPlayer.getCurrentPosition();
                if ((currentPosition > mDurationMillisec) && (mDurationMillisec > 0)) {
                    currentPosition = mDurationMillisec;
                }
            }
        } else {
            currentPosition = native_getCurrentPosition();
        }


        return currentPosition;
    }

    public int getDuration() {
        return native_getDuration();
    }

    /**
     * Checks whether the LearnPlayer is playing.
     *
     * @return true if currently playing, false otherwise
     */
    public boolean isPlaying() {
        // Uses the same mode split as getCurrentPosition: in record and listen modes, false is
        // returned when no track player exists, and any other mode asks native code.
        boolean isPlaying;
        if (mLearnMode == LEARNPLAYER_MODE_RECORD || mLearnMode == LEARNPLAYER_MODE_LISTEN) {
            if (mAudioTrackPlayer != null) {
                isPlaying = mAudioTrackPlayer.isPlaying();
            } else {
                isPlaying = false;
            }

        } else {
            isPlaying = native_isPlaying();
        }
        return isPlaying;
    }

    public void setVoiceBackgroundMix(int voiceVolume, int bgVolume) {
        native_setVoiceBackgroundMix(voiceVolume, bgVolume);
    }

    /**
     * @param type playtype :LEARNPLAYER_PLAYBACKGROUND_ORIGINAL,LEARNPLAYER_PLAYBACKGROUND_BACKGROUND
     */
    public void switchPlayBackgroundType(int type) {
        native_switchPlayBackgroundType(type);
    }

    /**
     * The start and end times are passed unchanged to native code, which computes the score over
     * that window.
     */
    public float getScore(int startTime, int endTime) {
        return native_getScore(startTime, endTime);
    }

    public float getValids(int startTime, int endTime) {
        return native_getValids(startTime, endTime);
    }

    public float getRecordLevel() {
        return native_getRecordLevel();
    }

    public int getReverbNumberOfPresets() {
        return native_getReverbNumberOfPresets();
    }

    public void enableReverbEffect(boolean enable) {
        native_enableReverbEffect(enable);
    }

    public int getReverbCurrentPreset() {
        return native_getReverbCurrentPreset();
    }

    public void useReverbPreset(int index) {
        native_useReverbPreset(index);
    }

    /**
     * Resets the LearnPlayer to its uninitialized state. After calling
     * this method, you will have to initialize it again by setting the
     * data source and calling prepare().
     */
    public void reset() throws IllegalStateException {
        // Stops the Java playback and recording first, then drops every message still queued on
        // the handler so events from the old session are not delivered after reset. native_reset
        // runs last. The mode is not cleared here.
        if (mAudioTrackPlayer != null) {
            mAudioTrackPlayer.reset();
        }

        if (mLearnMode == LEARNPLAYER_MODE_RECORD) {
            logHelper.infoShow("reset");
            RecorderManager.sharedPreferenceRecorderManager().stopRecord();
            mLatencyMS = 0;
            mCalcLatencyIndex = 0;
        }
        // Passing null removes all pending callbacks and messages of this handler.
        mEventHandler.removeCallbacksAndMessages(null);


        native_reset();
    }

    /**
     * Releases resources associated with this LearnPlayer object.
     * Call this method if it is no longer needed.
     * <p/>
     * It is good practice to call this method when you're done
     * using the LearnPlayer object.
     */
    public void release() throws IllegalStateException {
        // Calling release more than once has no further effect, thanks to the mIsRecycle guard in
        // onRecycleResource.
        onRecycleResource();
    }

    public void setMixFilePath(String filePath) {
        native_setMixFilePath(filePath);
    }

    public void setVoiceFilePath(String filePath) {
        native_setVoiceFilePath(filePath);
    }

    public void setAudioEffectParam(int type, int value, int recoringTime) {
        native_setAudioEffectScoreParam(type, value, recoringTime);
    }

    private void onInit() {
        mIsRecycle = false;
        mLatencyMS = 0;
        mCalcLatencyIndex = 0;
        onCreateHandlerThread();
    }

    /**
     * Picks the looper that every listener callback will run on: the calling thread's if it has
     * one, otherwise the main looper.
     */
    private void onCreateHandlerThread() {
        Looper looper;
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }
    }

    /**
     * Frees the track player, then the recorder (record mode only), then native resources, and
     * only then sets the flag. Any later call, including one from finalize, does nothing.
     */
    private void onRecycleResource() {
        if (!mIsRecycle) {
            if(mAudioTrackPlayer != null) {
                mAudioTrackPlayer.release();
            }

            if (mLearnMode == LEARNPLAYER_MODE_RECORD) {
                RecorderManager.sharedPreferenceRecorderManager().destroy();
            }

            native_release();
            mIsRecycle = true;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        onRecycleResource();
        super.finalize();
    }

    @Override
    public boolean onRecordDataDidRead(byte[] buffer, int inOutSize) {
        int playPosMS = getCurrentPosition();
        int recordPosMS = RecorderManager.sharedPreferenceRecorderManager().getTotalRecordMs();
        // Once the index reaches LATENCY_COUNT, this check skips all sampling, so the latency is
        // sent at most once per prepare or reset.
        if (mCalcLatencyIndex < LATENCY_COUNT) {
            //play and record pos updated
            if (playPosMS > 1 && recordPosMS > 0 && mLastPlayPosMS != playPosMS && mLastRecordPosMS != recordPosMS) {
                mLastPlayPosMS = playPosMS;
                mLastRecordPosMS = recordPosMS;
                //skip the buffer size
                //set record and play delay
                int nDiff = playPosMS - recordPosMS;
                mLatencyMS += nDiff;
                mCalcLatencyIndex++;
                if (mCalcLatencyIndex == LATENCY_COUNT) {
                    mLatencyMS /= LATENCY_COUNT;
                    String temp = "mLatencyMS_rp"+":" + mLatencyMS;
                    logHelper.infoShow(temp);

                    // In record mode, prepare always creates mAudioTrackPlayer before the recorder
                    // is attached, which is why it is dereferenced here without a check.
                    int nRecordFix = mAudioTrackPlayer.getDeviceMinbufferMS() + LATENCY_ADJ;
                    mLatencyMS -= nRecordFix;
                    int nPlayFix = -(nRecordFix + PLAY_FIX_LATENCY);
                    nRecordFix = -mAudioTrackPlayer.getMiniBufferMS();
                    temp = "mLatencyMS"+":" + mLatencyMS+"play fix:"+nPlayFix;
                    logHelper.infoShow(temp);

                    native_setRecordPlayLatency(mLatencyMS, nRecordFix, nPlayFix);
                    // Restores the initial sample markers, matching the constructor's values.
                    mLastPlayPosMS = 1;
                    mLastRecordPosMS = 0;
                }
            }
        }
        // The recorded bytes go to native code whether or not this callback was used as a latency
        // sample.
        native_getRecordBuffer(buffer, inOutSize);
        return true;
    }

    @Override
    public void onRecordErrorNotify(int message) {
        if (32769 == message) {
            sendMessage(MEDIA_ERROR, MEDIA_ERROR_RECORD_FMT, 0, null);
        } else if (32770 == message) {
            sendMessage(MEDIA_ERROR, MEDIA_ERROR_RECORD_HW, 0, null);
        } else if (32772 == message) {
            sendMessage(MEDIA_ERROR, MEDIA_ERROR_RECORD_UNINIT, 0, null);
        } else if (32773 == message) {
            sendMessage(MEDIA_ERROR, MEDIA_ERROR_RECORD_UNINIT, 0, null);
        }

    }


    /**
     * Copies up to nExpectedSize bytes of rendered audio from native code into the array; the
     * return value comes straight from native code.
     */
    public int getRenderBuffer(byte[] pRenderBuffer, int nExpectedSize) {
        return native_getRenderBuffer(pRenderBuffer, nExpectedSize);
    }

    /**
     * Receives the player as a plain Object and ignores the event if it is null or has no handler.
     * Otherwise it queues the event, so listeners run on the handler's thread instead of the
     * calling thread.
     */
    private static void postEventFromNative(Object learnPlayerRef,
                                            int what, int arg1, int arg2, Object obj) {
        logHelper.infoShow("postEventFromNative");
        LearnPlayer learnPlayer = (LearnPlayer) learnPlayerRef;
        String temp = "postEventFromNative what:" + what;
        logHelper.debugShow(temp);
        if (learnPlayer == null) {
            return;
        }

        if (learnPlayer.mEventHandler != null) {
            logHelper.infoShow("obtainMessage start");
            Message m = learnPlayer.mEventHandler.obtainMessage(what, arg1, arg2, obj);
            logHelper.infoShow("obtainMessage end");
            learnPlayer.mEventHandler.sendMessage(m);
        }
    }

    /**
     * Uses the same handler and codes as native events, so a message sent here goes through the
     * same switch in handleMessage.
     */
    public void sendMessage(int msg, int arg1, int arg2, Object obj) {
        Message m = mEventHandler.obtainMessage(msg, arg1, arg2, obj);
        mEventHandler.sendMessage(m);
    }

    /**
     * An inner class, so it reads the outer player's listeners and track player directly, and
     * passes mLearnPlayer as the source in each callback.
     */
    private class EventHandler extends Handler {
        private LearnPlayer mLearnPlayer = null;

        public EventHandler(LearnPlayer mp, Looper looper) {
            super(looper);
            mLearnPlayer = mp;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mLearnPlayer.mNativeContext == 0) {
                logHelper.warnShow("mediaplayer went away with unhandled events");
                return;
            }
            String temp = "msg = " + msg.what;
            logHelper.debugShow(temp);
            switch (msg.what) {
                case MEDIA_PREPARED:
                    break;

                // The track player is told about completion before the client's completion
                // listener runs.
                case MEDIA_PLAYBACK_COMPLETE:
                    if (mAudioTrackPlayer != null) {
                        mAudioTrackPlayer.OnPlayComplete();
                    }

                    if (mOnCompletionListener != null) {
                        mOnCompletionListener.onCompletion(mLearnPlayer);
                    }
                    return;

                case MEDIA_BUFFERING_UPDATE:
                    break;

                // arg1 equal to 0 becomes true, and that boolean goes to both the track player and
                // the seek listener.
                case MEDIA_SEEK_COMPLETE:
                    if (mAudioTrackPlayer != null) {
                        mAudioTrackPlayer.OnseekComplete(msg.arg1 == 0);
                    }

                    if (mOnSeekCompleteListener != null) {
                        mOnSeekCompleteListener.onSeekComplete(mLearnPlayer, msg.arg1 == 0);
                    }

                    break;

                // arg1 is passed unchanged to the saving listener.
                case MEDIA_PROGRESS:
                    if (mOnSavingUpdateListener != null) {
                        mOnSavingUpdateListener.onSavingUpdate(mLearnPlayer, msg.arg1);
                    }
                    break;
                case MEDIA_ERROR:
                    logHelper.errorShow("Error (" + msg.arg1 + "," + msg.arg2 + ")");
                    boolean error_was_handled = false;
                    if (mOnErrorListener != null) {

                        error_was_handled = mOnErrorListener.onError(mLearnPlayer, msg.arg1, msg.arg2);
                    }
                    // The completion listener also fires after an error when no error listener is
                    // set, or when the error listener returns false.
                    if (mOnCompletionListener != null && !error_was_handled) {
                        mOnCompletionListener.onCompletion(mLearnPlayer);
                    }

                    return;
                case MEDIA_INFO:
                    logHelper.infoShow("Info (" + msg.arg1 + "," + msg.arg2 + ")");
                    // The two singing codes go to OnHowToSingListener, with the code itself as the
                    // argument, so pitchSize always equals arg1. All other info goes to
                    // OnInfoListener, and its boolean result is ignored.
                    if (msg.arg1 == INFO_GOOD_SINGER || msg.arg1 == INFO_HIGH_PITCH) {
                        logHelper.infoShow("mOnHowToSingListener");
                        int pitchSize = msg.arg1 == INFO_GOOD_SINGER ? INFO_GOOD_SINGER : INFO_HIGH_PITCH;
                        if (mOnHowToSingListener != null) {
                            mOnHowToSingListener.onGoodVoiceSing(pitchSize);
                        }
                        return;
                    } else {
                        if (mOnInfoListener != null) {
                            mOnInfoListener.onInfo(mLearnPlayer, msg.arg1, msg.arg2);
                        }
                        return;
                    }

                case MEDIA_NOP: // interface test message - ignore
                    break;
                default:
                    logHelper.errorShow("Unknown message type " + msg.what);
                    return;
            }
            return;
        }

    }


    public interface OnErrorListener {
        /**
         * Called to indicate an error.
         *
         * @param mp    the LearnPlayer the error pertains to
         * @param what  the type of error that has occurred
         * @param extra an extra code, specific to the error. Typically
         *              implementation dependent.
         * @return True if the method handled the error, false if it didn't.
         * Returning false, or not having an OnErrorListener at all, will
         * cause the OnCompletionListener to be called.
         */
        boolean onError(LearnPlayer mp, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(LearnPlayer mp, int what, int extra);
    }

    public interface OnSeekCompleteListener {
        /**
         * Called to indicate the completion of a seek operation.
         *
         * @param mp The LearnPlayer that issued the seek operation
         */
        void onSeekComplete(LearnPlayer mp, boolean islastparsing);
    }

    public interface OnRecordVolumeChangeListener {
        void onRecordVolumeChange(LearnPlayer mp, int what);
    }

    public interface OnSavingUpdateListener {
        void onSavingUpdate(LearnPlayer mp, int what);
    }


    public interface OnCompletionListener {
        /**
         * Called when the end of a media source has been reached during playback.
         *
         * @param mp the LearnPlayer that reached the end of the file
         */
        void onCompletion(LearnPlayer mp);
    }

    public interface OnHowToSingListener {
        void onGoodVoiceSing(int pitchSize);
    }


    private static native void native_init();

    private static native boolean native_setTempPath(String tempPath);

    private native boolean native_setLyricPath(String lycPath);

    private native void native_setDataSource(FileDescriptor fd, long offset, long length)
            throws IOException, IllegalArgumentException, IllegalStateException;

    private native void native_setDataSource(String path) throws IOException, IllegalArgumentException, IllegalStateException;

    private native void native_prepare(int mode) throws IOException, IllegalStateException;

    private native void native_start() throws IllegalStateException;

    private native void native_pause() throws IllegalStateException;

    private native void native_seekTo(int msecUTC, int msec) throws IllegalStateException;

    private native int native_getCurrentPosition();

    private native int native_getDuration();

    private native boolean native_isPlaying();

    private native void native_setVoiceBackgroundMix(int voiceVolume, int bkgVolume);

    private native float native_getScore(int startTime, int endTime);

    private native float native_getValids(int startTime, int endTime);

    private native float native_getRecordLevel();

    private native int native_getRenderBuffer(byte[] pRenderBuffer, int nExpectedSize);

    private native void native_getRecordBuffer(byte[] pRecordBuffer, int nSize);

    private native int native_getRenderSampleRate();

    private native int native_getRenderChannels();

    private native int native_getRenderBitsPerSample();

    /**
     * Resets the LearnPlayer to its uninitialized state. After calling
     * this method, you will have to initialize it again by setting the
     * data source and calling prepare().
     */
    private final native void native_reset();

    /**
     * Releases resources associated with this LearnPlayer object.
     * Call this method if it is no longer needed.
     * <p/>
     * It is good practice to call this method when you're done
     * using the LearnPlayer object.
     */
    private final native void native_release();


    private native void native_cancelEchoProcess(boolean enable);
    /**
     * Enables or disables native log output.
     *
     * @param enable true to enable logging
     */
    public static native void native_enableGlobalLog(boolean enable);

    private native void native_useReverbPreset(int index);

    private native int native_getReverbNumberOfPresets();

    private native void native_enableReverbEffect(boolean enable);

    private native int native_getReverbCurrentPreset();

    private native void native_switchPlayBackgroundType(int type);

    private native void native_setMixFilePath(String path);

    /**
     * Sets input voice file path
     *
     * @param purepath The path of input voice file
     */
    private native void native_setVoiceFilePath(String purepath);

    private native void native_setAudioEffectScoreParam(int type, int value, int recoringTime);

    /**
     * Called once per latency measurement from onRecordDataDidRead, with the averaged latency, the
     * negated mini buffer and the negative play fix.
     */
    private native void native_setRecordPlayLatency(int latencyms, int RecordFix, int PlayFix);

    private native void native_setPlayerFlags(int flags);

    private native void native_keepRecordData(boolean keepData);

    /**
     * The constructor passes this player here before the event handler exists.
     */
    private final native void native_setup(Object mediaplayer_this);


}
