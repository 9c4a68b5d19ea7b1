/*
 * Plays audio decoded by a native library through an AudioTrack, behind an API modeled on the
 * platform's MediaPlayer, and tracks ad insertion by counting the PCM bytes it renders. The usual
 * order is setDataSource, then prepare or prepareAsync; native events come back through
 * postEventFromNative to EventHandler, and a successful prepare builds the AudioTrack and the ad
 * byte thresholds. start() then posts RENDER_START to a per-player render thread, which pulls PCM
 * chunks from native, writes them to the track and passes each chunk to calcAdWhenPlaying.
 * calcAdWhenPlaying posts ad signals to advertiseMentHandler. Static members keep a registry of
 * download-task delegates and a connectivity receiver that switches native downloads between HTTP
 * and P2P. The ad counters are shared by the render thread, the event handler and the fade threads
 * under lockAd, while the instance monitor keeps a render write from overlapping the release of
 * the AudioTrack.
 */
package com.baidu.util.audiocore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.baidu.util.advertisement.AdvertiseMent;
import com.baidu.util.advertisement.AdvertiseMentListInfo;
import com.baidu.util.advertisement.AdvertiseMentMulti;
import com.baidu.util.advertisement.AdvertiseMentMultiListInfo;
import com.baidu.util.advertisement.AdvertiseMentPolicy;
import com.baidu.util.advertisement.Anchor;
import com.baidu.util.advertisement.Noise;
import com.baidu.utility.LogHelper;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Each instance owns one render HandlerThread, which release() quits, and one native peer, created
 * by native_setup in the constructor and freed by native_finalize when the object is finalized.
 * start, pause, seekTo and the position queries do nothing until a prepare has built the
 * AudioTrack.
 */
public class AudioPlayer {

	static {
		// The native libraries are loaded before native_init because native_init and every other
		// native method here are bound from them. This runs once when the class loads, so a
		// missing library makes the class unusable.
		System.loadLibrary("ijkffmpeg");
		System.loadLibrary("basecore");
		System.loadLibrary("audiocore");
		native_init();
	}
	
	// Error
	public static final int MEDIA_ERROR_SDCARDSPACE = 2;
	/**
	 * Error codes arrive as arg1 of a MEDIA_ERROR event and reach OnErrorListener as its what
	 * argument. Of these codes, this class raises only MEDIA_ERROR_AUDIOTRACK itself, from
	 * onPreparedSuccessInner, when the AudioTrack cannot be built.
	 */
	public static final int MEDIA_ERROR_NET_TIMEOUT = 10;
	public static final int MEDIA_ERROR_NET_CREATEFILE = 11;
	public static final int MEDIA_ERROR_NET_WRITEFILE = 12;
	public static final int MEDIA_ERROR_NET_CONNECT = 13;
	public static final int MEDIA_ERROR_NET_OTHER = 14;
	public static final int MEDIA_ERROR_FILE_SIZE = 20;
	public static final int MEDIA_ERROR_UNKNOWN = 1;
	public static final int MEDIA_ERROR_AUDIOTRACK = 3;
	public static final int MEDIA_ERROR_AUDIO_PARSE = 30;
	public static final int MEDIA_ERROR_AUDIO_CODEC = 31;
	public static final int MEDIA_ERROR_SEEK = 40;
	public static String log_PathString = "";

	// Info
	public static final int MEDIA_INFO_UNKNOWN = 1;
	/**
	 * Info codes pass unchanged as the what argument of OnInfoListener.onInfo when a MEDIA_INFO
	 * event arrives. EventHandler does not otherwise interpret them.
	 */
	public static final int MEDIA_INFO_VIDEO_TRACK_LAGGING = 700;
	public static final int MEDIA_INFO_BUFFERING_START = 701;
	public static final int MEDIA_INFO_BUFFERING_END = 702;
	public static final int MEDIA_INFO_BUFFERING_AUTO = 704;
	public static final int MEDIA_INFO_BAD_INTERLEAVING = 800;
	public static final int MEDIA_INFO_NOT_SEEKABLE = 801;
	public static final int MEDIA_INFO_METADATA_UPDATE = 802;
	public static final int MEDIA_INFO_RENDER_START = 900;
	public static final int MEDIA_INFO_RENDER_END = 901;
	public static final int MEDIA_INFO_NEEDMOREDATA = 902;

	// proxy type
	public static final int AC_AUTH_TYPE_BASIC = 0;		
	/**
	 * Authentication type handed to native_setProxy. The four-argument setProxy always uses
	 * AC_AUTH_TYPE_BASIC, and the five-argument form lets the caller choose AC_AUTH_TYPE_DIGEST.
	 */
	public static final int AC_AUTH_TYPE_DIGEST = 1;
	// advertisement
	public static final int AD_DOWNLOAD = 3;
	public static final int AD_FINISHED = 6;
	/**
	 * Ad signal codes go to native in AdvertiseMentInfoReport.singal and to
	 * OnAdvertiseMentPlayStatusListener. advertiseMentHandler accepts only values up to AD_MAX
	 * (8), so any code above that would be logged as an error and dropped.
	 */
	public static final int AD_INSERT = 4;
	public static final int AD_UNKNOWN = 0;
	public static final int AD_WILLPLAY = 1;
	public static final int AD_PREDOWNLOAD = 2;
	public static final int AD_PLAYING = 5;
	public static final int AD_ALLFINISHED = 7;
	public static final int AD_INTERRUPT = 8;
	public static final int AD_MAX = 8;
	// audio effect
	public static final int EFFECT_AGC = 8;
	/**
	 * Effect ids are the first argument of enableEffect, getEffectParam, setEffectParam and
	 * getEffectParamRange. Each getter and setter below pairs one of them with a PARAM_ id.
	 */
	public static final int EFFECT_BALANCE = 3;
	public static final int EFFECT_BASSBOOST = 5;
	public static final int EFFECT_EQ = 2;
	public static final int EFFECT_PRESETREVERB = 6;
	public static final int EFFECT_REPLAYGAIN = 9;
	public static final int EFFECT_VIRTUALIZER = 4;
	public static final int EFFECT_VISUALIZER = 7;
	public static final int EFFECT_VOLUME = 1;
	/**
	 * Integer booleans for native results. deleteDownloadTask counts a deletion as successful only
	 * when deleteTask returns TRUE.
	 */
	private static final int FALSE = 0;	
	private static final int TRUE = 1;
	
	public static final boolean INSANEGABLE = false;
	public static final boolean WMAGABLE = true;
	private static final boolean LEARN_MODE = true;	
	/**
	 * Event codes arrive as the what argument of postEventFromNative and are dispatched in
	 * EventHandler.handleMessage. MEDIA_NOP is accepted and ignored.
	 */
	private static final int MEDIA_NOP = 0;
	// Fired when the player is ready to start playing.
	private static final int MEDIA_PREPARED = 1;
	// Fired when the end of a media source has been reached.
	private static final int MEDIA_PLAYBACK_COMPLETE = 2;	
	private static final int MEDIA_BUFFERING_UPDATE = 3;
	// Fired when a seek operation has completed.		
	private static final int MEDIA_SEEK_COMPLETE = 4;
	/**
	 * MEDIA_ERROR is also posted from Java by SendErrorMessage, so native failures and
	 * track-creation failures reach OnErrorListener by the same path.
	 */
	private static final int MEDIA_ERROR = 100;
	private static final int MEDIA_INFO = 200;
	
	// advertisement info
	private static final int MEDIA_ADINFO_CURANCHOR_INDEX = 300;
	/**
	 * Ad events from native. CURANCHOR_INDEX arms byte accounting for one anchor, INSERT_END is
	 * only logged, and DOWNLOAD_ERROR and INSERT_ERROR end any playing ad and reset the ad state.
	 */
	private static final int MEDIA_ADINFO_INSERT_END = 301;
	private static final int MEDIA_ADINFO_DOWNLOAD_ERROR = 302;
	private static final int MEDIA_ADINFO_INSERT_ERROR = 303;
	
	// init param
	public static final int PARAM_BAND_FREQ_RANGE = 4;	
	/**
	 * Parameter ids are the second argument of the effect calls, and their meaning depends on the
	 * effect. For example, PARAM_LEVEL is the volume in hundredths for EFFECT_VOLUME and a band
	 * level for EFFECT_EQ.
	 */
	public static final int PARAM_CENTER_FREQ = 3;
	public static final int PARAM_CURRENT_PRESET = 6;
	public static final int PARAM_GET_BAND = 5;
	public static final int PARAM_GET_NUM_OF_PRESETS = 7;
	public static final int PARAM_LEVEL = 2;
	public static final int PARAM_LEVEL_RANGE = 1;
	public static final int PARAM_NUM_INDEXS = 0;
	public static final int PARAM_PREAMP_LEVEL = 8;	

	// init PID
	public static final int PID_LAVA = 285212672;	
	/**
	 * getProductId compares only the top byte of a pid against these values, so the lower 24 bits
	 * of the app type passed to initP2pEnvironment do not change the product string.
	 */
	public static final int PID_MAIN_LEBO = 134217728;	
	public static final int PID_MAIN_MUSIC = 67108864;	
	public static final int PID_SDK_LEBO = 184549376;	
	public static final int PID_SDK_MUSIC = 167772160;		
	public static final int PID_SHOUBAI_MUSIC = 218103808;	
	public static final int PID_YYR = 251658240;		
	
	/**
	 * Download priorities handed to createDownloadTask. postDownloadTask uses PRI_DOWNLOAD, and
	 * both postPreDownloadTask forms use PRI_PREDOWNLOAD.
	 */
	private static final int PRI_DOWNLOAD = 2;
	private static final int PRI_PREDOWNLOAD = 3;

	// render msg
	private static final int RENDER_START = 1;
	/**
	 * Messages for RenderHandlerThread. RENDER_START kicks off the write loop, RENDER_RUN is one
	 * iteration that re-posts itself, and RENDER_STOP removes any queued iteration.
	 */
	private static final int RENDER_RUN = 2;	
	private static final int RENDER_STOP = 3;
	/**
	 * Task-state notification code 0, as received in notifyState. downloadTaskHandler dispatches
	 * it to onTaskIdStatusChanged with param[1] and param[2].
	 */
	private static final int STATE_CHANGED = 0;

	// download task notify
	private static final int NOTIFY_ERROR = 1;
	/**
	 * NOTIFY_DOWNLOADBYTES is handled directly in onTaskStateNotifyInner. Every other notifyState
	 * is re-posted to downloadTaskHandler with the same value as msg.what.
	 */
	private static final int NOTIFY_PROGRESS = 2;
	private static final int NOTIFY_TIMEOUT = 3;
	private static final int NOTIFY_DOWNLOADBYTES = 4;

	/**
	 * Bit flags combined with | and passed to native_setUpDownloadType. For example, WiFi gives 1
	 * | 2 = 3, which is HTTP plus P2P download. NETWORK_NONE doubles as the "no connection" value
	 * of mNetState.
	 */
	private static final int NETWORK_NONE = 0;
	private static final int NETWORK_HTTP_DOWNLOAD = 1; 
	private static final int NETWORK_P2P_DOWNLOAD = 2;
	private static final int NETWORK_P2P_UPLOAD = 4;

	/**
	 * Network classes stored in mNetState by connectionReceiver and forwarded to native through
	 * setNetType.
	 */
	private static final int NETWORK_TYPE_NONE = 0;
	private static final int NETWORK_TYPE_UNKNOWN = 1;
	private static final int NETWORK_TYPE_WIFI = 2; 
	private static final int NETWORK_TYPE_2G = 3;
	private static final int NETWORK_TYPE_3G = 4;
	private static final int NETWORK_TYPE_4G = 5;

	private static final int EXTRA_SPACE_BYTE = 10 * 1024 * 1024;
    
	/**
	 * Fade timing: the volume changes every FADE_SLEEP_MS. A fade-in given as -1 lasts
	 * FADEIN_SLEEP_MS, which is 50 steps of 10 ms. The FADE_MODE value tells the fade thread
	 * whether to pause or release the track once the fade-out ends.
	 */
	private static final int FADE_SLEEP_MS = 10;
	private static final int FADEIN_MUTE_MS = 0;
	private static final int FADEIN_SLEEP_MS = 500;    
	private static final int FADE_MODE_PLAY = 0;
	private static final int FADE_MODE_PAUSE = 1;
	private static final int FADE_MODE_SEEK = 2;
	private static final int FADE_MODE_STOP = 3;

	private static final String TAG = "AudioPlayer";

	private static final LogHelper logHelper = new LogHelper(TAG);
	/**
	 * Preset id that getEQPresetName names "Default". It sits outside the 0 to 9 range of the
	 * named presets.
	 */
	public static final int DEFAULT_PRESET = 99;

	/**
	 * Last network class seen by connectionReceiver: a NETWORK_TYPE_ value, or NETWORK_NONE when
	 * neither mobile nor WiFi is connected. It is static, so every player shares it.
	 */
	private static int mNetState;
	/**
	 * When true, 3G and 4G get P2P download as well as HTTP. Changing it through
	 * enableMobileDataP2P reapplies the download mode at once.
	 */
	private static boolean mEnableMobileDataP2P;
	/**
	 * Prevents connectionReceiver from being registered twice. Only releaseLongLifeContextResource
	 * clears it.
	 */
	private static boolean isRegisterBroadcast;
	private boolean mStayAwake;
	/**
	 * Created by setWakeMode. stayAwake acquires it on start and releases it on pause, reset,
	 * completion and error. While it is null, stayAwake only records the requested state.
	 */
	private PowerManager.WakeLock mWakeLock;
	/**
	 * Written to only by the render thread, under the instance monitor. It is created by
	 * initAudiotrack and released by _releaseAudiotrack or, for a stop fade, by the fade thread
	 * after this field has been set to null.
	 */
	private AudioTrack mAudioTrack;
	/**
	 * Stream type for the next AudioTrack. Because an existing track is reused, a change takes
	 * effect only after reset has released the track and the next prepare creates a new one.
	 */
	int mStreamtype;

	// set by the native layer
	private int mNativeContext;
	private int mListenerContext;

	/**
	 * Track buffer size in bytes chosen by initAudiotrack. It also serves as the estimate of
	 * written-but-unheard bytes in getCurrentPosition and getFreqData, and as the length of a
	 * default fade-out.
	 */
	private int mBufferSize;
	/**
	 * Position in ms at the last successful seek, or 0 after prepare. getCurrentPosition adds the
	 * song time played since mAudioTrackSumStart to it.
	 */
	private int mStartPos;
	/**
	 * Seek target recorded by seekTo before the native call. It is copied to mStartPos only when
	 * MEDIA_SEEK_COMPLETE reports success, and restored to its previous value if _seekTo throws.
	 */
	private int mStartPosTem;
	/**
	 * Audio session for the next AudioTrack. With 0 the plain constructor is used; any other value
	 * goes through the seven-argument constructor found by reflection.
	 */
	private int mSessionID;
	private int mSampleRateInHz;	
	/**
	 * Bytes of song audio written to the track. While an ad plays, calcAdWhenPlaying holds it at
	 * mAudioTrackSumLast, so ad bytes do not advance the reported song position.
	 */
	private long mAudioTrackSum;
	/**
	 * Value of mAudioTrackSum at the last successful seek. The difference between the two is the
	 * number of song bytes played since that seek.
	 */
	private long mAudioTrackSumStart;	
	/**
	 * PCM bytes per second of the render format, sampleRate*channels*bits/8, e.g. 44100*2*16/8 =
	 * 176400. It stays 0 until initAudiotrack runs, and byte-to-ms conversions return 0 or exit
	 * early while it is 0.
	 */
	private int mBytePerSec;
	/**
	 * Set only once an AudioTrack has been built successfully. start, pause, seekTo and the
	 * position and duration queries return early while it is false.
	 */
	private boolean mIsPrepared;
	/**
	 * Cached duration in ms. 0 means it has not yet been fetched from native, so getDuration asks
	 * again.
	 */
	private int mDuration;
	private boolean mIsEnableFadeInFadeOut;
	/**
	 * Tells MEDIA_PREPARED whether the AudioTrack still has to be built there. A synchronous
	 * prepare has already built it.
	 */
	private boolean mIsPrepareAsync;
	/**
	 * Set by start and cleared by pause and reset. isPlaying also requires a live track, and reset
	 * runs its stop fade only while this is true.
	 */
	private boolean mIsPlaying;
	/**
	 * Delivers native events on the looper chosen in the constructor. When it is null,
	 * postEventFromNative drops every event.
	 */
	private EventHandler mEventHandler;
	private RenderHandlerThread mRenderThread;
	private Handler mRenderhandler;
	private static Context longLifeContext;
	
	// longest time 30s
	private static final int mAdPreDownloadTime = 30;
	// never prepare
	private static final int mAdPreInsertTime = 0;
	// longest time 60s
	private static final int mAdPrePreDownloadTime = 60;
	// advertisement
	private AdvertiseMentInfos mAdInfos;
	/**
	 * Shared report object. formatAdSendSignal overwrites its fields before each native signal,
	 * and the ad setDataSource forms replace it for every new song.
	 */
	private AdvertiseMentInfoReport mAdReport;
	/**
	 * Insertion policy and its running counters. With null there are no policy-driven triggers,
	 * although calcAdWhenPlaying still accounts ad windows whenever ad info is set.
	 */
	private AdvertiseMentPolicyInline mPolicy;
	
	/**
	 * Ids of the ad pre-download tasks started by setADDataSource. reset deletes these tasks and
	 * clears the list.
	 */
	private List<Integer> mTaskIdList;
	
	/**
	 * Byte length of each flat ad entry. calcAdWhenPlaying sums these lengths for anchors with
	 * more than one ad.
	 */
	private long [] mAdMultiAdDurationSize;
	/**
	 * Absolute end byte of each ad of the current anchor, indexed from 0 within that anchor.
	 * multiAdCalcDuration fills it, and calcAdWhenPlaying compares it with mAdCurAdIndex.
	 */
	private long [] mAdMultiAbsoluteDurationSize;
	
	/**
	 * Song byte count as it stood when the ad window was entered. It is copied back into
	 * mAudioTrackSum for every ad chunk.
	 */
	private long mAudioTrackSumLast;
	/**
	 * Set by MEDIA_ADINFO_CURANCHOR_INDEX. While it is false no ad window is computed and every
	 * rendered byte counts as song. A seek or resetAdStatus clears it.
	 */
	private boolean mAdCurAnchorValid;
	/**
	 * Flat ad index used in reports. For a multi-ad anchor it counts ads within the anchor; for
	 * single-ad anchors it rotates through the flat list after each ad.
	 */
	private int mAdCurAdIndex;
	/**
	 * Total byte length of the current anchor's ads, from multiAdCalcDuration or from the single
	 * ad's duration.
	 */
	private long mAdCurAdDurationSize;
	/**
	 * Timer byte at which the current ad block ends, equal to the anchor start plus
	 * mAdCurAdDurationSize.
	 */
	private long mAdAbsoluteDurationSize;
	/**
	 * Anchor whose window is being tracked, set from the native anchor event. It indexes
	 * anchorTime and anchorNumsOfAd.
	 */
	private int mAdCurAnchorIndex;
	/**
	 * Anchor start in timer bytes, computed as anchorTime ms times bytes per second / 1000. For
	 * example, 10000 ms at 176400 gives 1,764,000.
	 */
	private long mAdCurAnchorSize;
	/**
	 * Seconds of song between inserts, taken from pMaxTotalTime by setAdvertisementPolicy or
	 * InitAdParm. It stays 0 while the first-song wait is still pending.
	 */
	private long mAdTimerRelativeMaxTime;
	/**
	 * Set when the policy's pMaxTotalTime was 0. It makes every new ad data source and every
	 * successful seek send AD_INSERT.
	 */
	private boolean mIsInsertImmediately;
	/**
	 * One-shot request made by playAdOnceImmediately. It is consumed by the next ad setDataSource,
	 * or dropped there when that source has no ads or anchors.
	 */
	private boolean mIsInsertImmediatelyOnce;
	/**
	 * Byte lead before the insert point at which AD_DOWNLOAD fires, computed in InitAdParm.
	 */
	private long mAdPreDownloadSize;
	/**
	 * Byte lead of AD_INSERT. Because mAdPreInsertTime is 0, this is always 0 and the insert fires
	 * exactly at the insert point.
	 */
	private long mAdPreInsertSize;
	/**
	 * Byte lead at which AD_PREDOWNLOAD fires, computed in InitAdParm. It is the largest of the
	 * three leads.
	 */
	private long mAdPrePreDownloadSize;
	/**
	 * mAdTimerRelativeMaxTime converted to bytes. Each of the three triggers compares
	 * mAdTimerRelativeSize with this value minus its own lead.
	 */
	private long mAdTimerRelativeMaxSize;
	
	/**
	 * Song bytes since the last ad reset. Ad chunks do not add to it, and it drives the three
	 * triggers.
	 */
	private long mAdTimerRelativeSize;
	/**
	 * Value of mAdTimerRelativeSize when the ad window was entered. It is restored for every ad
	 * chunk.
	 */
	private long mAdTimerRelativeLastSize;
	/**
	 * Absolute timer in bytes covering both song and ad audio. When an ad completes, its length is
	 * subtracted so the timer is back on the song timeline, and a seek sets it to the target
	 * expressed in bytes.
	 */
	private long mAdTimerSize;
	private long mAdTimerSizeTmp;	
	/**
	 * One-shot trigger latch for AD_PREDOWNLOAD. This and the next two latches are cleared when
	 * their signal fires and re-armed by resetAdStatus or setAdvertisementPolicy.
	 */
	private boolean mAdSingalPreDownloadValid;
	private boolean mAdSingalDownloadValid;
	private boolean mAdSingalInsertValid;
	/**
	 * Set when an ad starts playing. While it is false, setAdvertisementPolicy restores the
	 * first-song wait.
	 */
	private boolean mAdhavePlayedValid;
	/**
	 * Set when the insert point is reached. The next setDataSource then announces the ad with
	 * AD_WILLPLAY, and a successful seek sends AD_INSERT.
	 */
	private boolean mAdWillPlayValid;
	/**
	 * Latch that makes AD_PLAYING fire once per ad block. resetAdStatus and the ad setDataSource
	 * forms re-arm it.
	 */
	private boolean mAdReportMessageValid;
	/**
	 * True while the policy still waits for its first-insert song count. It is cleared when that
	 * count is reached, or immediately when the policy asks for fewer than 2 songs.
	 */
	private boolean mAdFirstInsertValid;
	/**
	 * Gate for the predownload, download and insert triggers. The first-insert count, the per-song
	 * maximum or a policy with neither opens it, and resetAdStatus closes it.
	 */
	private boolean mAdInsertConditionSingalSongMaxCountIsValid;
	/**
	 * Stereo gain last set through setVolumeSys. Fades scale it, and each fade-in ends by
	 * restoring it.
	 */
	private float mVolumeLeft;
	private float mVolumeRight;
	/**
	 * Number of fade threads currently running, updated under lockAd. A pause fade pauses the
	 * track only when it is the sole running fade.
	 */
	private int mFadeReferentCount;
	
	private OnErrorListener            mOnErrorListener;
	private OnInfoListener             mOnInfoListener;
	private OnPreparedListener         mOnPreparedListener;
	private OnBufferingUpdateListener  mOnBufferingUpdateListener;
	private OnCompletionListener       mOnCompletionListener;
	private OnSeekCompleteListener     mOnSeekCompleteListener;
	private OnGetRenderBufferListener  mOnGetRendderBufferListener;
	private OnAdvertiseMentPlayStatusListener mOnAdvertiseMentPlayStatusListener;
	private OnGetRenderFormatListener mOnGetRenderFormatListener;

	// downloadTask listener;
	private static Object lock = new Object();
	/**
	 * lock serialises task notifications. lockAd guards the ad counters shared by the render
	 * thread, the event handler, the fade threads and the policy setters.
	 */
	private static Object lockAd = new Object();
	/**
	 * Maps a task id, written as a decimal string, to its delegate. The map is synchronized
	 * because registration and lookup happen on different threads. A key mapped to null is removed
	 * the first time a notification finds it.
	 */
	private static Map<String, OnTaskDownloadDelegate> taskDownloadDelegates = Collections.synchronizedMap(new HashMap<String, OnTaskDownloadDelegate>());

	/**
	 * Reclassifies the network on each connectivity broadcast, then reapplies the download mode
	 * and passes the new class to native.
	 */
	private static BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
		// Maps a telephony subtype to a NETWORK_TYPE_ value. Below API 14 only CDMA, EDGE and GPRS
		// count as 2G and everything else, LTE included, counts as 3G. From API 14 on, an unlisted
		// subtype gives NETWORK_TYPE_UNKNOWN, which gets HTTP only.
		private int getNetworkClass(int networkType) {
			if (Build.VERSION.SDK_INT < 14) {
				switch (networkType) {
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_GPRS:
					return NETWORK_TYPE_2G;
				}
				return NETWORK_TYPE_3G;
			} else {
				switch (networkType) {
				case TelephonyManager.NETWORK_TYPE_1xRTT:
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_IDEN:
					return NETWORK_TYPE_2G;
				case TelephonyManager.NETWORK_TYPE_EHRPD:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_HSPAP:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_UMTS:
					return NETWORK_TYPE_3G;
				case TelephonyManager.NETWORK_TYPE_LTE:
					return NETWORK_TYPE_4G;
				}
				return NETWORK_TYPE_UNKNOWN;
			}
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Does nothing until setLongLifeContext has been called. It also leaves mNetState
			// unchanged when either the mobile or the WiFi NetworkInfo is missing.
			if (longLifeContext == null) {
				return;
			}
			ConnectivityManager manager = (ConnectivityManager) longLifeContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (manager == null) {
				return;
			}
			NetworkInfo mobNetInfo = manager
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (mobNetInfo == null) {
				return;
			}
			NetworkInfo wifiNetInfo = manager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (wifiNetInfo == null) {
				return;
			}
			// With neither link connected there is no network. Otherwise the active network
			// decides the class, and a null active network keeps the previous state.
			if (!mobNetInfo.isConnected() && !wifiNetInfo.isConnected()) {
				mNetState = NETWORK_NONE;
				logHelper.debugShow("unconnected");
			} else {
				NetworkInfo activeNetInfo = manager.getActiveNetworkInfo();
				if (activeNetInfo != null) {
					switch (activeNetInfo.getType()) {
					case ConnectivityManager.TYPE_WIFI:
						mNetState = NETWORK_TYPE_WIFI;
						logHelper.debugShow("wifi");
						break;
					case ConnectivityManager.TYPE_MOBILE:
						mNetState = getNetworkClass(activeNetInfo.getSubtype());
						logHelper.debugShow("mobile");
						break;
					default:
						mNetState = NETWORK_NONE;
					}
				}
			}

			// Runs for every broadcast that passed the checks above, even when the network class
			// did not change.
			setUpDownloadTypeByNetType();
			setNetType(mNetState);
		}
	};

	/**
	 * Global listener for NOTIFY_DOWNLOADBYTES totals, set through setOnDownloadBytesListener. It
	 * is called on whichever thread delivers the notification.
	 */
	private static OnDownloadBytesListener mOnDownloadBytesListener = null;
	/**
	 * One-shot listener: onHttpResponseNotify clears it after the first response, so each request
	 * needs httpRequestFromUrl to set it again.
	 */
	private static OnHttpResponseListener mOnHttpResponseListener = null;
	/**
	 * Created once, by the first constructor call, on that thread's looper. Task delegate
	 * callbacks are delivered on that thread.
	 */
	private static Handler downloadTaskHandler = null;

	/**
	 * Builds a player: field defaults first, then the event handler, the render thread, the native
	 * peer and the shared task handler. The constructing thread needs a Looper, because
	 * advertiseMentHandler is bound to it and so is downloadTaskHandler the first time.
	 */
	public AudioPlayer(Looper looper) {
		mStreamtype = AudioManager.STREAM_MUSIC;
		mBufferSize = 0;
		mStartPos = 0;
		mStartPosTem = 0;
		mSessionID = 0;
		// Default sample rate until initAudiotrack reads the real render rate from native.
		mSampleRateInHz = 44100;
		mAudioTrackSum = 0;
		mAudioTrackSumStart = 0;
		mBytePerSec = 0;
		mIsPrepared = false;
		mDuration = 0;
		// Fades are on by default. This changes how pause and reset stop the track.
		mIsEnableFadeInFadeOut = true;
		mIsPrepareAsync = true;
		mIsPlaying = false;
		mWakeLock = null;
		mAdInfos = null;
		mAdReport = null;
		mPolicy = null;
		mTaskIdList = null;
		
		mAudioTrackSumLast = 0;
		mAdCurAnchorValid = false;
		mAdCurAdIndex = 0;
		mAdCurAdDurationSize = 0;
		mAdAbsoluteDurationSize = 0;
		mAdCurAnchorIndex = 0;
		mAdCurAnchorSize = 0;
		mAdTimerRelativeMaxTime = 0;
		mIsInsertImmediately = false;
		mIsInsertImmediatelyOnce = false;
		mAdPreDownloadSize = 0;
		mAdPreInsertSize = 0;
		mAdPrePreDownloadSize = 0;
		mAdTimerRelativeMaxSize = 0;
		
		mAdTimerRelativeSize = 0;
		mAdTimerRelativeLastSize = 0;	
		mAdTimerSize = 0;	
		mAdTimerSizeTmp = 0;
		// The trigger latches start armed. resetAdStatus and setAdvertisementPolicy re-arm them
		// the same way.
		mAdSingalPreDownloadValid = true;
		mAdSingalDownloadValid = true;
		mAdSingalInsertValid = true;
		mAdhavePlayedValid = false;
		mAdWillPlayValid = false;
		mAdReportMessageValid = true;	
		mAdFirstInsertValid = true;
		mAdInsertConditionSingalSongMaxCountIsValid = false;
		
		mVolumeLeft = 1.0f;
		mVolumeRight = 1.0f;
		mOnErrorListener = null;
		mOnPreparedListener = null;
		mOnBufferingUpdateListener = null;
		mOnCompletionListener = null;
		mOnSeekCompleteListener = null;
		
		mOnAdvertiseMentPlayStatusListener = null;
		mFadeReferentCount = 0;
		// The event looper is chosen in order: the one passed in, then the calling thread's, then
		// the main looper. With none of them available, native events are dropped.
		if (null != looper)
		{
			logHelper.infoShow("AudioPlayer eventlooper out");
			mEventHandler = new EventHandler(this, looper);
		}
		else
		{
			logHelper.infoShow("AudioPlayer eventlooper null");
			Looper eventlooper = Looper.myLooper();
			if (null != eventlooper) 
			{
				mEventHandler = new EventHandler(this, eventlooper);
			}
			else 
			{
				eventlooper = Looper.getMainLooper();
				if (null != eventlooper) 
				{
					mEventHandler = new EventHandler(this, eventlooper);
				} 
				else 
				{
					mEventHandler = null;
				}
			}
		}
		
		// The render thread starts now but writes nothing until start() posts RENDER_START.
		// HandlerThread.getLooper waits until the thread's looper exists, so the Handler can be
		// bound to it here.
		mRenderThread = new RenderHandlerThread("render");
		mRenderThread.start();
		mRenderhandler = new Handler(mRenderThread.getLooper(), mRenderThread);

		// Native keeps only a weak reference, so a player that is no longer referenced can be
		// collected. postEventFromNative then finds null and drops the events.
		native_setup(new WeakReference<AudioPlayer>(this));
		
		CreateDownloadTaskHandler();
	}

	/**
	 * Unregisters the connectivity receiver and forgets the context. It does nothing unless the
	 * receiver is currently registered.
	 */
	public static void releaseLongLifeContextResource()
	{
		if (longLifeContext != null && isRegisterBroadcast)
		{
			try
			{
				longLifeContext.unregisterReceiver(connectionReceiver);			
			}
			catch (IllegalArgumentException e)
			{
				e.printStackTrace();
			}
			isRegisterBroadcast = false;
			longLifeContext = null;
		}
	}
	
	/**
	 * Stores the context and registers connectionReceiver once. A later call with another context
	 * replaces the stored context, but the receiver stays registered on the first one.
	 */
	public static void setLongLifeContext(Context context)
	{		
		longLifeContext = context;
		if (!isRegisterBroadcast && longLifeContext != null)
		{
			IntentFilter connChangeIntent = new IntentFilter();
			//添加接收网络连接状态改变Action
			connChangeIntent.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			longLifeContext.registerReceiver(connectionReceiver, connChangeIntent);
			isRegisterBroadcast = true;
		}
	}
	
	public static void setNativeCrashFilePath(String filePath) throws IllegalArgumentException {
		logHelper.debugShow("setNativeCrashFilePath " + filePath);
		native_setNativeCrashFilePath(filePath);
	}

	public AudioPlayer()
	{
		this(null);
	}

	
	/**
	 * Switches Java logging and passes the same choice to native as the player flag: 1 when
	 * enabled and 0 when disabled.
	 */
	public static void enableGlobalLog(boolean isEnable) {
		int flag = 0;
		logHelper.enableLog(isEnable);
		flag += (isEnable?1:0);
		setPlayerFlag(flag);		
	}

	/**
	 * 设置代理
	 */
	public static void setProxy(String hostname, int port, String username, String pwd)
	{        
        // Always uses basic authentication. The overload below passes a caller-chosen type
        // instead.
        native_setProxy(hostname, port, username, pwd, AC_AUTH_TYPE_BASIC);
	}

	public static void setProxy(String hostname, int port, String username, String pwd, int type)
	{        
        native_setProxy(hostname, port, username, pwd, type);
	}	

	/**
	 * Native feedback text is only logged here.
	 */
	private static void onFeedbackNotify(String msg) {
		logHelper.debugShow("Feedback:" + msg);
	}

	public void stopCurrentTask () throws IllegalStateException {
		native_stopCurrentTask();
	}
	
	public static void setUserAgent(String userAgent) throws IllegalArgumentException {
		logHelper.debugShow("setUserAgent:" + userAgent);
		native_setUserAgent(userAgent);
	}

	public static void setPartner(String partner) throws IllegalArgumentException {
		logHelper.debugShow("setPartner:" + partner);
		native_setPartner(partner);
	}

	public static void setCustomHttpHeader(String key, String value, String seperator) throws IllegalArgumentException {
		logHelper.debugShow("setCustomHttpHeader keys:" + key + " values: " + value + " seperator: " + seperator);
		native_setCustomHttpHeader(key, value, seperator);
	}

	/**
	 * Entry point for task notifications. Any exception from the dispatch is caught and printed,
	 * so it does not propagate to the caller.
	 */
	private static void onTaskStateNotify(int notifyState, int[] param, String nativesrc, String param2) {
		try {
			onTaskStateNotifyInner(notifyState, param, nativesrc, param2);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates the shared handler once. Handler(Callback) binds to the current thread's looper, so
	 * delegate callbacks run on the thread that built the first player.
	 */
	private static void CreateDownloadTaskHandler() {
		if (null != downloadTaskHandler) {
			return;
		}
		downloadTaskHandler = new Handler(new android.os.Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				// param holds the task id in param[0]. STATE_CHANGED and NOTIFY_ERROR carry the
				// state and a code in param[1] and param[2], and NOTIFY_PROGRESS carries the
				// progress in param[1].
				switch(msg.what) {
					case STATE_CHANGED:
					{
						int[] param = msg.getData().getIntArray("param");
						String strTaskId = String.valueOf(param[0]);
						// A delegate registered as null is removed the first time a notification
						// finds it, instead of being called.
						if(taskDownloadDelegates.containsKey(strTaskId)) {
							OnTaskDownloadDelegate delegate = taskDownloadDelegates.get(strTaskId);
							if (null != delegate) {
								delegate.onTaskIdStatusChanged(param[0], param[1], param[2]);
							} else {
								taskDownloadDelegates.remove(strTaskId);
							}
						}
					}
					break;
					case NOTIFY_ERROR:
					{
						int[] param = msg.getData().getIntArray("param");
						String strTaskId = String.valueOf(param[0]);
						if(taskDownloadDelegates.containsKey(strTaskId)) {
							OnTaskDownloadDelegate delegate = taskDownloadDelegates.get(strTaskId);
							if (null != delegate) {
								logHelper.debugShow("downloadtask NOTIFY_ERROR taskID:" + param[0] + " state : " + param[1] + " errorcode: " + param[2]);
								delegate.onTaskIdErrorCode(param[0], param[1], param[2]);
							} else {
								taskDownloadDelegates.remove(strTaskId);
							}
						}
					}
					break;
					case NOTIFY_PROGRESS:
					{
						int[] param = msg.getData().getIntArray("param");
						String strTaskId = String.valueOf(param[0]);
						if(taskDownloadDelegates.containsKey(strTaskId)) {
							OnTaskDownloadDelegate delegate = taskDownloadDelegates.get(strTaskId);
							if (null != delegate) {
								delegate.onTaskIdProgress(param[0], param[1]);
							} else {
								taskDownloadDelegates.remove(strTaskId);
							}
						}
					}
					break;
					case NOTIFY_TIMEOUT:
					{
						int[] param = msg.getData().getIntArray("param");
						String strTaskId = String.valueOf(param[0]);
						if(taskDownloadDelegates.containsKey(strTaskId)) {
							OnTaskDownloadDelegate delegate = taskDownloadDelegates.get(strTaskId);
							if (null != delegate) {
								delegate.onTaskIdTimeout(param[0]);
							} else {
								taskDownloadDelegates.remove(strTaskId);
							}
						}
					}
					default:
						return false;
				}				
				return false;
			}

		});
	}

	/**
	 * Handles one notification under the static lock. Download byte counts go straight to the
	 * global listener. Any other state is re-posted to downloadTaskHandler, but only for tasks
	 * with a registry entry, so delegates run on the handler thread.
	 */
	private static void onTaskStateNotifyInner(int notifyState, int[] param, String nativesrc, String param2) {
		synchronized(lock) {
				if(param == null) {return;}
				switch(notifyState) {
					case NOTIFY_DOWNLOADBYTES: {
						if (mOnDownloadBytesListener != null) {
							// Reports param[1] + param[2] as the total; for example, 300000 and
							// 50000 give 350000.
							mOnDownloadBytesListener.onDownloadBytes(param[1] + param[2]);
						}
					}
					break;
					default:
					{
						String strTaskId = String.valueOf(param[0]);
						if(taskDownloadDelegates != null) {
							if(taskDownloadDelegates.containsKey(strTaskId)) {
								if (downloadTaskHandler == null) {
									return;
								}
								Message msg = downloadTaskHandler.obtainMessage();
								Bundle data = new Bundle();
								// The int array travels in a Bundle under the key "param", where
								// the handler reads it back.
								data.putIntArray("param",param);
								msg.what = notifyState;
								msg.setData(data);
								downloadTaskHandler.sendMessage(msg);					
							}
						}
					}
					break;
			}
		}
		return;
	}

	public String getCurFilePathString() throws IllegalStateException {
		return native_getCurFilePathString();
	}

	/**
	 * Stores the choice and reapplies the download mode for the current network at once.
	 */
	public static void enableMobileDataP2P(boolean isEnable) {
		logHelper.debugShow("enableMobileDataP2P:" + isEnable);
		mEnableMobileDataP2P = isEnable;
		setUpDownloadTypeByNetType();
	}

	public static void setDownloadTaskTimeout(int second) {
		logHelper.debugShow("setDownloadTaskTimeout:" + second);
		native_setDownloadTaskTimeout(second);
	}

	/**
	 * Calls the listener set by httpRequestFromUrl once and then clears it, so later responses are
	 * only ignored.
	 */
	private static void onHttpResponseNotify(String url, int errorcode, String response) {
		if(mOnHttpResponseListener != null) 
		{
			logHelper.debugShow("onTaskStateNotify url " + url + " code " + errorcode + " text " +response);
			mOnHttpResponseListener.onHttpResponse(url, errorcode, response);
			mOnHttpResponseListener = null;
		}
	}

	public static boolean isUrlCached(String url, String createbefore)
	{
		boolean isCached = native_isUrlCached(url, createbefore);
		logHelper.debugShow("isUrlCached httpurl:" + url + " iscached: " + isCached);
		return isCached;
	}

	/**
	 * Rejects a null or blank folder and a negative size, app type or device, returning false.
	 * Otherwise it sets the cache, the device id and the environment info in that order. The
	 * environment info is sent only if setLongLifeContext was called first.
	 */
	public static boolean initP2pEnvironment(String cachefile, int cacheSize, int iAppType, int iDevice)
	{
		if ( cachefile == null || cachefile.trim().equals("") || cacheSize < 0
			 || iAppType < 0 || iDevice < 0)
		{
			return false;
		}
		setCacheFolder(cachefile, cacheSize);
		setDeviceID(iAppType, iDevice);
		setEnvironmentInfo(iAppType);		
		return true;
	}

	/**
	 * Returns 0 without calling native for a null or empty url. A positive native id registers the
	 * listener unless the id already has one; a non-positive id is returned unchanged with nothing
	 * registered.
	 */
	private static int postTask(int downloadType, String url, OnTaskDownloadDelegate listener) {
	    int taskID = 0;
	    if (null == url || url.length() <= 0)
	    {
	    	return taskID;
	    }
        taskID = createDownloadTask(downloadType,url);
        if (taskID > 0)
        {
           String strTaskID = String.valueOf(taskID);
           if(null != listener) {
               if(!taskDownloadDelegates.containsKey(strTaskID)) {
                   taskDownloadDelegates.put(strTaskID, listener);
               }
           }
        }
        return taskID;
    }

    public static int postDownloadTask(String url, OnTaskDownloadDelegate listener) {
	    return postTask(PRI_DOWNLOAD,url, listener);
    }

    public static int postPreDownloadTask(String url, OnTaskDownloadDelegate listener) {
	    return postTask(PRI_PREDOWNLOAD, url, listener);
    }

    /**
     * Links the pre-download to the main task when mainTaskId is not 0.
     */
    public static int postPreDownloadTask(int mainTaskId, String url, OnTaskDownloadDelegate listener) {
    	int preTaskId = postPreDownloadTask(url, listener);
    	if (mainTaskId != 0)
    	{
    		relationTasks(mainTaskId, preTaskId);
    	}
    	return preTaskId;
    }

	/**
	 * Only a positive id that native deletes with TRUE counts as success, and then the delegate
	 * entry is dropped. Any other outcome returns false and leaves the registry unchanged.
	 */
	public static boolean deleteDownloadTask(int taskID) {
		if ( (taskID > 0) &&  deleteTask(taskID) == TRUE)
		{
			String taskid = String.valueOf(taskID);
			if(taskDownloadDelegates.containsKey(taskid))
			{
		    	taskDownloadDelegates.put(String.valueOf(taskid), null);
		    	taskDownloadDelegates.remove(String.valueOf(taskid));
			}
			return true;
		}
		return false;
	}

	/**
	 * Copies keys and values into parallel arrays. A HashMap iterates keySet and values in the
	 * same order, so key[i] pairs with value[i]. A null map sends nothing.
	 */
	private void _setAppInfo(HashMap<String,String> varMap) throws IllegalStateException, IllegalArgumentException 
	{
		if (varMap == null)
		{
			return;
		}		
		String[] key,value;
		key = new String[varMap.size()];
		value = new String[varMap.size()];
		int i = 0;
		for(Iterator<String> it = varMap.keySet().iterator();it.hasNext();) 
		{
			key[i++] = it.next();
		}
		i = 0;
		for(Iterator<String> it = varMap.values().iterator();it.hasNext();) 
		{
			value[i++] = it.next();
		}		
		 native_setAppInfo(key,value);		
	}
	
	/**
	 * file: URIs and URIs without a scheme are opened by path. Other URIs are opened through the
	 * content resolver, and if that fails with a security or IO error, the URI string itself is
	 * handed to native.
	 */
	public void setDataSource(Context context, Uri uri)
        throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
		logHelper.infoShow("setDataSource start ");
        final String scheme = uri.getScheme();
        if (scheme == null || scheme.equals("file")) {
            setDataSource(uri.getPath());
            return;
        }

        AssetFileDescriptor fd = null;
        try {
            fd = context.getContentResolver().openAssetFileDescriptor(uri, "r");
            if (fd == null) {
            	logHelper.infoShow("setDataSource end fd=null");
                return;
            }
            // A negative declared length means the extent is unknown, so the whole descriptor is
            // passed.
            if (fd.getDeclaredLength() < 0) {
                setDataSource(fd.getFileDescriptor());
            } else {
                setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getDeclaredLength());
            }
            return;
        } catch (SecurityException ex) {
        } catch (IOException ex) {
        } finally {
            // The descriptor is closed as soon as setDataSource returns, on success as well as
            // failure.
            if (fd != null) {
                fd.close();
            }
        }
        
        logHelper.debugShow("Couldn't open file on client side, trying server side");

        setDataSource(uri.toString());
        logHelper.infoShow("setDataSource end ");
    }
	
	/**
	 * App info is sent only after the data source has been set.
	 */
	public void setDataSource(String path, HashMap<String,String> varMap) throws IOException, IllegalArgumentException, IllegalStateException
    {
        setDataSource(path); 
        _setAppInfo(varMap);        
    }
    
    /**
     * Starts a fresh ad report. If the previous song armed an insert, this song is announced with
     * AD_WILLPLAY and the ad state is reset.
     */
    public void setDataSource(String path)
        throws IOException, IllegalArgumentException, IllegalStateException
    {
        mAdReport = new AdvertiseMentInfoReport();
        if (mAdReport != null)
        {
	        mAdReport.singal = 0;
	        mAdReport.curIndex = 0;
	        mAdReport.timerAbsoluteSumMs = 0;
        }
	    native_setDataSource(path);
	    if (mAdWillPlayValid)
	    {
	    	formatAdSendSignal(AD_WILLPLAY);
	    	logHelper.debugShow("setDataSource normal mAdWillPlayValid=true");
	    	resetAdStatus();
	    }	    
    }	
    /**
     * Plays the descriptor from offset 0 with a length of Integer.MAX_VALUE, that is, to its end.
     */
    public void setDataSource(FileDescriptor fd) throws IOException, IllegalArgumentException, IllegalStateException {
    	setDataSource(fd, 0, 2147483647L);
    }
    
    public void setDataSource(AdvertiseMentMultiListInfo listInfo, HashMap<String,String> varMap) throws IllegalStateException, IllegalArgumentException, IOException
    {
		setDataSource(listInfo);
        _setAppInfo(varMap);
    }
    
    /**
     * Builds the ad layout from a per-anchor list, sends it to native, then handles any pending
     * insert. A null list or media url clears the ad info and touches no other ad state.
     */
    public void setDataSource(AdvertiseMentMultiListInfo listInfo) throws IllegalStateException
	{
    	if(listInfo == null || listInfo.mediaUrl == null)
        {
          mAdInfos = null;
        }	
	    else
	    {
			mAdInfos = new AdvertiseMentInfos();
	        mAdInfos.mediaUrl = listInfo.mediaUrl;
	        mAdInfos.mediaDuration = listInfo.mediaDuration;
	    	if (mAdInfos != null && listInfo != null)
	    	{	
		    	int adNum = 0;
		        List<AdvertiseMent> adTempList = null;
		
		        // The first anchor with a non-empty ad list becomes a template copied into anchors
		        // whose list is null or empty. For example, anchors with 2 ads and 0 ads end up
		        // with 2 and 2, giving adNum 4.
		        if (listInfo.adListAdvertiseMentMulti != null)
		        {
		        	for (int k = 0; k < listInfo.adListAdvertiseMentMulti.size(); k++)
		            {
		        		AdvertiseMentMulti adData = (AdvertiseMentMulti)listInfo.adListAdvertiseMentMulti.get(k);          	
		        		if (adData.adListAdvertiseMent != null && adData.adListAdvertiseMent.size() > 0)
		        		{
		        			adTempList = adData.adListAdvertiseMent;
		        			break;
		        		}
		            }        	
		            
		        	for (int k = 0; k < listInfo.adListAdvertiseMentMulti.size(); k++)
		            {
		        		AdvertiseMentMulti adData = (AdvertiseMentMulti)listInfo.adListAdvertiseMentMulti.get(k);          	
		        		if (adData.adListAdvertiseMent != null)
		        		{
		        			adNum += adData.adListAdvertiseMent.size();
		        		}
		        		
		        		if (adTempList != null)
		        		{
		        			if (adData.adListAdvertiseMent == null || (adData.adListAdvertiseMent != null && adData.adListAdvertiseMent.size() == 0))
		        			{
		        				adData.adListAdvertiseMent = adTempList;
		        				listInfo.adListAdvertiseMentMulti.set(k, adData);
		        				adNum += adData.adListAdvertiseMent.size();
		        			}
		        		}
		        		adData = null;
		            }
		        } 
		        adTempList = null;
		        // With no ads at all, a pending one-shot insert is dropped.
		        if(adNum == 0 && mIsInsertImmediatelyOnce)
		        {
		        	mIsInsertImmediatelyOnce = false;
		        	logHelper.warnShow("setDataSource no ad but need insert at fisrt play");
		        }
		
		        // The per-ad byte arrays are reallocated only when there are ads; otherwise the
		        // previous arrays stay.
		        if(adNum > 0)
		        {
		          mAdMultiAdDurationSize = new long[adNum];
		          mAdMultiAbsoluteDurationSize = new long[adNum];
		        }
		        
		        if (listInfo != null && listInfo.adListAdvertiseMentMulti != null && listInfo.adListAdvertiseMentMulti.size() > 0 && mAdInfos != null)
		        {
		        	// Flattens the ads in anchor order. The flat index j runs over anchor 0's ads,
		        	// then anchor 1's, so with counts [2,2] anchor 1 starts at j = 2, which is
		        	// what multiAdFindBestAdIndex returns.
		        	mAdInfos.anchorNums =listInfo.adListAdvertiseMentMulti.size(); 
		        	mAdInfos.anchorPos = new int[mAdInfos.anchorNums];              
		        	mAdInfos.anchorTime = new int[mAdInfos.anchorNums];              
		        	mAdInfos.anchorNumsOfAd = new int[mAdInfos.anchorNums];
		        	mAdInfos.adNums = adNum;                  
		        	mAdInfos.adId = new int[mAdInfos.adNums];                   
		        	mAdInfos.adurl = new String[mAdInfos.adNums];               
		        	mAdInfos.adDuration = new int[mAdInfos.adNums];
		        	int k = 0;
		        	int j = 0;
		        	for (k = 0; k < listInfo.adListAdvertiseMentMulti.size(); k++)
		            {
		            	AdvertiseMentMulti adData = (AdvertiseMentMulti)listInfo.adListAdvertiseMentMulti.get(k);
		            	mAdInfos.anchorPos[k] = adData.adAnchor.anchorPos;
		            	mAdInfos.anchorTime[k] = adData.adAnchor.anchorTime;
		            	if (adData.adListAdvertiseMent != null && adData.adListAdvertiseMent.size() > 0)
		            	{
		            		mAdInfos.anchorNumsOfAd[k] = adData.adListAdvertiseMent.size();
			            	for (int n = 0; n < adData.adListAdvertiseMent.size(); n++)
			                {
		                		AdvertiseMent adData2 = new AdvertiseMent();
		                		adData2 = (AdvertiseMent)adData.adListAdvertiseMent.get(n);
			            		mAdInfos.adurl[j]= adData2.adUrl;
					        	mAdInfos.adDuration[j] = adData2.adDuration;
					        	mAdInfos.adId[j] = adData2.adId;
					        	j+=1;
			                }
		            	}
		            	adData = null;
		            }        	
		        }
		        else
		        {
		        	mAdInfos.anchorNums = 0;       	
		        	mAdInfos.adNums = 0;
		        }
		        
		        logHelper.infoShow("policy NumsOfAd NumsOfAnchor (" +adNum+ "," +mAdInfos.anchorNums +")");
		
		        // Noise ranges are copied as given. A missing or empty list sets noiseNums to 0.
		        if (listInfo != null && listInfo.adListNoise != null && listInfo.adListNoise.size() > 0) 
		        {
		        	mAdInfos.noiseNums = listInfo.adListNoise.size();             
		        	mAdInfos.noiseStartTime = new int[mAdInfos.noiseNums];               
		        	mAdInfos.noiseEndTime = new int[mAdInfos.noiseNums];              
		        	mAdInfos.noiseStartPos = new int[mAdInfos.noiseNums];                
		        	mAdInfos.noiseEndPos = new int[mAdInfos.noiseNums];
		        	for (int k = 0; k < listInfo.adListNoise.size(); k++)
		            {		            	
		        		Noise adData = new Noise();	
		            	adData = (Noise)listInfo.adListNoise.get(k);
		            	mAdInfos.noiseStartTime[k] = adData.noiseStarttime;
		            	mAdInfos.noiseEndTime[k] = adData.noiseEndtime;
		            	mAdInfos.noiseStartPos[k] = adData.noiseStartpos;
		            	mAdInfos.noiseEndPos[k] = adData.noiseEndpos;
		            	adData = null;
		            }
		        }
		        else
		        {
		        	mAdInfos.noiseNums = 0;
		        }
		        mAdInfos.normalAnchor();
	    	}
	    	// Ad progress restarts for the new song before the layout is sent to native.
	    	mAdCurAnchorValid = false;
	      	mAdReportMessageValid = true;
	      	mAdTimerSize = 0;
	      	mAdTimerSizeTmp = 0;
	      	mAdCurAdIndex = 0;
	      	mAdCurAdDurationSize = 0;
	      	mAdAbsoluteDurationSize = 0;
	      	mAdCurAnchorIndex = 0;
	    	mAdCurAnchorSize = 0;
	    	if (mAdInfos != null && mAdInfos.mediaUrl != null)
	    		advertisementSetInfos(mAdInfos);
	    	mAdReport = new AdvertiseMentInfoReport();
	    	if (mAdReport != null)
	    	{
		        mAdReport.singal = 0;
		        mAdReport.curIndex = 0;
		        mAdReport.timerAbsoluteSumMs = 0;
	    	}
	    	// A pending insert is sent as AD_INSERT at once when there is an anchor, and the three
	    	// triggers are disarmed so this song does not fire them again. The insert can be armed
	    	// by the previous song, by the always-insert policy or by playAdOnceImmediately.
	    	if(mAdWillPlayValid || mIsInsertImmediately || mIsInsertImmediatelyOnce)
	    	{
	    	    if (mAdInfos != null && mAdReport != null && mAdInfos.anchorNums > 0)
			    {
		            logHelper.infoShow("policy newmedia adplaying SingalInsert (" +mAdCurAdIndex+ "," +mAdCurAnchorIndex+ "," +mAdWillPlayValid+ "," +mIsInsertImmediatelyOnce+ ")");
		            formatAdSendSignal(AD_INSERT);	    
		            mAdSingalPreDownloadValid = false;
		            mAdSingalDownloadValid = false;
		            mAdSingalInsertValid = false;
			    }    
		    }
		    if(mAdWillPlayValid || mIsInsertImmediately || mIsInsertImmediatelyOnce)
		    {
		    	// AD_WILLPLAY goes to native and to the listener with the first flat ad id, or -1
		    	// when there are no ads.
		    	formatAdSendSignal(AD_WILLPLAY);
		    	if(mOnAdvertiseMentPlayStatusListener != null)
				{
					int adId2 = -1;
			        if (mAdInfos != null && mAdInfos.adId != null && mAdInfos.adNums > 0)
			        {
			        	adId2 = mAdInfos.adId[0];
			        }
		    		mOnAdvertiseMentPlayStatusListener.onAdvertiseMentPlayStatus(this, AD_WILLPLAY, adId2, 0);
				}	    	
		    }
	    	
	    	if (mIsInsertImmediatelyOnce)
	    	{
	    		mIsInsertImmediatelyOnce = false;
	    	}	    	
	    	logHelper.infoShow(" policy-setdatasource- firstvalid Maxvalid oncevalid(" + mAdFirstInsertValid + "," + mAdInsertConditionSingalSongMaxCountIsValid + "," + mIsInsertImmediatelyOnce + ")");
	    }
	}
    /**
     * Replaces the ads of an existing layout with the same list at every anchor, and starts a
     * pre-download task for each URL. The call is ignored when no layout exists or the list is
     * null or empty.
     */
    public void setADDataSource(List<AdvertiseMent> adList) throws IllegalStateException
	{    
    	if(mAdInfos == null)
        {
          return;
        }
        if(adList == null)
        {
          return;
        }
        if(adList.size() == 0)
        {
          return;
        }
        int adNum = 0;
        logHelper.infoShow("policy setADDataSource ( adDuration " + adList.get(0).adDuration +", adId " + adList.get(0).adId+")");
        if (mTaskIdList == null)
        {
        	mTaskIdList = new ArrayList<Integer>();
        }        
        for(int n = 0; n < adList.size(); n++)
        {	        	
        	int preTaskId = postPreDownloadTask(adList.get(n).adUrl, null);
        	if (preTaskId > 0)
        	{
        		mTaskIdList.add(preTaskId);
        	}
        }
        // Every anchor gets the whole list; for example, 3 anchors and 2 ads give 6 flat entries
        // in anchor order. With no anchors, the layout ends with no ads.
        adNum = mAdInfos.anchorNums*adList.size();
        
        if(adNum > 0)
        {
          mAdMultiAdDurationSize = new long[adNum];
          mAdMultiAbsoluteDurationSize = new long[adNum];
          mAdInfos.adNums = adNum;                  
		  mAdInfos.adId = new int[mAdInfos.adNums];                   
		  mAdInfos.adurl = new String[mAdInfos.adNums];               
		  mAdInfos.adDuration = new int[mAdInfos.adNums];
		  int j = 0;
		  for(int n = 0; n < mAdInfos.anchorNums; n++)
          {
			  mAdInfos.anchorNumsOfAd[n] = adList.size();
			  for(int m = 0; m < adList.size(); m++)
              {
				  mAdInfos.adurl[j]= adList.get(m).adUrl;
				  mAdInfos.adDuration[j] = adList.get(m).adDuration;
				  mAdInfos.adId[j] = adList.get(m).adId;
				  j+=1;
              }
          }
        }
        else
        {        	
        	mAdInfos.anchorNums = 0;       	
        	mAdInfos.adNums = 0;
        }
        
        // Per-ad byte sizes are needed only when some anchor has several ads. Before prepare,
        // mBytePerSec is 0, so the sizes stay 0 until InitAdParm recomputes them.
        if(mAdInfos != null && mAdInfos.adNums > mAdInfos.anchorNums)
        {           	 
             for (int m = 0; m < mAdInfos.adNums; m++)
             {
          	   mAdMultiAdDurationSize[m] = (long)mAdInfos.adDuration[m] * mBytePerSec/1000;
               logHelper.infoShow("policy adindex duration(" +m+ "," +mAdInfos.adDuration[m] + "," +mAdMultiAdDurationSize[m]+ ")");
             }   
        }
        if (mAdInfos != null && mAdInfos.mediaUrl != null)
    		advertisementSetAdInfos(mAdInfos);    	
	    logHelper.infoShow(" policy-setdatasource= firstvalid Maxvalid oncevalid(" + mAdFirstInsertValid + "," + mAdInsertConditionSingalSongMaxCountIsValid + "," + mIsInsertImmediatelyOnce + ")");
	}	
	
	/**
	 * Single-list form: ads and anchors arrive as separate lists and are copied one to one. The
	 * reset of counters and the pending-insert handling follow the multi-anchor form.
	 */
	public void setDataSource(AdvertiseMentListInfo singleListInfo) throws IllegalStateException
	{    	
	    if(singleListInfo == null || singleListInfo.mediaUrl == null)
	    {
	      mAdInfos = null;
	    }
	    else
	    {
			mAdInfos = new AdvertiseMentInfos();	    
		    mAdInfos.mediaUrl = singleListInfo.mediaUrl;	    
		    mAdInfos.mediaDuration = singleListInfo.mediaDuration;
	    
	    
		    if (mAdInfos != null)
		    {	    
			    AdvertiseMent adData = null;
			    if (singleListInfo != null && singleListInfo.adListAdvertiseMent != null && singleListInfo.adListAdvertiseMent.size() > 0 && mAdInfos != null)
			    {
			      mAdInfos.adNums = singleListInfo.adListAdvertiseMent.size();                  
			      mAdInfos.adId = new int[mAdInfos.adNums];                   
			      mAdInfos.adurl = new String[mAdInfos.adNums];               
			      mAdInfos.adDuration = new int[mAdInfos.adNums];
			      mAdMultiAdDurationSize = new long[mAdInfos.adNums];
			      mAdMultiAbsoluteDurationSize = new long[mAdInfos.adNums];
			      for (int i = 0; i < singleListInfo.adListAdvertiseMent.size(); i++)
			      {		            	
		        		adData = new AdvertiseMent();	
			            	adData = (AdvertiseMent)singleListInfo.adListAdvertiseMent.get(i);
			            mAdInfos.adurl[i]= adData.adUrl;
			        	mAdInfos.adDuration[i] = adData.adDuration;
			        	mAdInfos.adId[i] = adData.adId;
			        	adData = null;
			      }
			    }
			    else
			    {
			    	mAdInfos.adNums = 0;
			    }
			    
			    if (singleListInfo != null && singleListInfo.adListAnchor != null && singleListInfo.adListAnchor.size() > 0 && mAdInfos != null)
			    {
			    	mAdInfos.anchorNums = singleListInfo.adListAnchor.size(); 
			        mAdInfos.anchorPos = new int[mAdInfos.anchorNums];              
			        mAdInfos.anchorTime = new int[mAdInfos.anchorNums];              
				    for (int k = 0; k < singleListInfo.adListAnchor.size(); k++)
				    {
				    	Anchor adDataA = new Anchor();        	
				        adDataA = (Anchor)singleListInfo.adListAnchor.get(k);
				        mAdInfos.anchorPos[k] = adDataA.anchorPos;
				        mAdInfos.anchorTime[k] = adDataA.anchorTime;
				        adDataA = null;
				    }
			    }
			    else
			    {
			      mAdInfos.anchorNums = 0;
			    }
			    // With no anchors no ad can play, so a pending one-shot insert is dropped.
			    if(mAdInfos.anchorNums == 0 && mIsInsertImmediatelyOnce)
		        {
		        	mIsInsertImmediatelyOnce = false;
		        	logHelper.warnShow("setDataSource no ad but need insert at fisrt play");
		        }
			    if (singleListInfo != null && singleListInfo.adListNoise != null && singleListInfo.adListNoise.size() > 0) 
			    {
			    	mAdInfos.noiseNums = singleListInfo.adListNoise.size();             
			        mAdInfos.noiseStartTime = new int[mAdInfos.noiseNums];               
			        mAdInfos.noiseEndTime = new int[mAdInfos.noiseNums];              
			        mAdInfos.noiseStartPos = new int[mAdInfos.noiseNums];                
			        mAdInfos.noiseEndPos = new int[mAdInfos.noiseNums];
			        Noise adDataN = null;
				    for (int g = 0; g < singleListInfo.adListNoise.size(); g++)
				    {		            	
				    	adDataN = new Noise();
				        adDataN = (Noise)singleListInfo.adListNoise.get(g);
				        mAdInfos.noiseStartTime[g] = adDataN.noiseStarttime;
				        mAdInfos.noiseEndTime[g] = adDataN.noiseEndtime;
				        mAdInfos.noiseStartPos[g] = adDataN.noiseStartpos;
				        mAdInfos.noiseEndPos[g] = adDataN.noiseEndpos;
				        adDataN = null;
				    }
			    }
			    else
			    {
			    	mAdInfos.noiseNums = 0;
			    }
		        if(mAdInfos != null)
		        {
		    		mAdInfos.normalAnchor();
		        }
		        adData = null;
		    }
		    
		    mAdCurAnchorValid = false;
		    mAdReportMessageValid = true;
		    mAdTimerSize = 0;
		    mAdTimerSizeTmp = 0;
		    mAdCurAdIndex = 0;
		    mAdCurAdDurationSize = 0;
		    mAdAbsoluteDurationSize = 0;
		    mAdCurAnchorIndex = 0;
		    mAdCurAnchorSize = 0;
			if (mAdInfos != null && mAdInfos.mediaUrl != null)
	    		advertisementSetInfos(mAdInfos);
			mAdReport = new AdvertiseMentInfoReport();
			if (mAdReport != null)
			{
				mAdReport.singal = 0;
				mAdReport.curIndex = 0;
				mAdReport.timerAbsoluteSumMs = 0;
			}
		    if(mAdWillPlayValid || mIsInsertImmediately || mIsInsertImmediatelyOnce)
		    {
		        if (mAdInfos != null && mAdReport != null && mAdInfos.anchorNums > 0)
			    {
		            logHelper.infoShow("policy newmedia adplaying SingalInsert (" +mAdCurAdIndex+ "," +mAdCurAnchorIndex+ "," +mAdWillPlayValid+ "," +mIsInsertImmediatelyOnce+ ")");
		            formatAdSendSignal(AD_INSERT);
		            mAdSingalPreDownloadValid = false;
		            mAdSingalDownloadValid = false;
		            mAdSingalInsertValid = false;
			    }    
		    }
		    if(mAdWillPlayValid || mIsInsertImmediately || mIsInsertImmediatelyOnce)
		    {
		    	formatAdSendSignal(AD_WILLPLAY);
		    	if(mOnAdvertiseMentPlayStatusListener != null)
				{
					int adId = -1;
			        if (mAdInfos != null && mAdInfos.adId != null && mAdInfos.adNums > 0)
			        {
			        	adId = mAdInfos.adId[0];
			        }
		    		mOnAdvertiseMentPlayStatusListener.onAdvertiseMentPlayStatus(this, AD_WILLPLAY, adId, 0);
				}
		    }
		    if (mIsInsertImmediatelyOnce)
	    	{
	    		mIsInsertImmediatelyOnce = false;
	    	}
		    logHelper.infoShow(" policy-setdatasource+ firstvalid Maxvalid oncevalid(" + mAdFirstInsertValid + "," + mAdInsertConditionSingalSongMaxCountIsValid + "," + mIsInsertImmediatelyOnce + ")");
	    }
	}
    
	/**
	 * Arms a one-shot insert for the next ad setDataSource, but only while the player is not
	 * prepared. With no policy yet, it installs one: first insert after 2 songs, a song counts
	 * after 60 s, 5 songs at most, 600 s between inserts, and ad progress reported.
	 */
	public void playAdOnceImmediately()
	{
		mIsInsertImmediatelyOnce = !mIsPrepared;
	    logHelper.infoShow(" policy playAdOnceImmediately mIsInsertImmediatelyOnce:" + mIsInsertImmediatelyOnce);
	    if(mPolicy == null)
	    {	  
	    	mPolicy = new AdvertiseMentPolicyInline();
	    	if(mPolicy != null)
	    	{
		    	AdvertiseMentPolicy curPolicy = new AdvertiseMentPolicy();    
		    	curPolicy.adpFirstInsertSongNum = 2;
				curPolicy.adpSingalSongValidTime = 60;
				curPolicy.adpSingalSongMaxCount = 5;
				curPolicy.pMaxTotalTime = 600;
				curPolicy.bNeedCalcAdProgress = true;
				setAdvertisementPolicy(curPolicy);
	    	}
	    }	    
	}
	
	/**
	 * Copies the public policy into mPolicy under lockAd, normalising zero values and re-arming
	 * the triggers. A null policy removes the policy. On a prepared player, InitAdParm converts
	 * the new times to bytes at once.
	 */
	public void setAdvertisementPolicy(AdvertiseMentPolicy curPolicy)
	{
	    logHelper.infoShow(" policy-setAdvertisementPolicy");
	    synchronized(lockAd){
	    
		    if(mAdhavePlayedValid == false)
		    {
		    	mAdFirstInsertValid = true;
		    }
		    
		    if(curPolicy == null)
		    {
		      mAdFirstInsertValid = true;
		      mPolicy = null;
		      logHelper.infoShow(" setAdvertisementPolicy is NULL (" + mAdFirstInsertValid+ ")");
		      return ;
		    }
		    else
		    {
			    logHelper.infoShow(" policy-setpolicy first validtime Maxsongs volidtimes(" + curPolicy.adpFirstInsertSongNum + "," + curPolicy.adpSingalSongValidTime + "," + curPolicy.adpSingalSongMaxCount + "," + curPolicy.pMaxTotalTime + "," + mAdFirstInsertValid + "," + mIsInsertImmediatelyOnce +")");
			    // A first-insert count below 2 means there is no first-song wait.
			    if(curPolicy.adpFirstInsertSongNum < 2)
			    {
			    	mAdFirstInsertValid = false;
			    }			    
			    mPolicy = new AdvertiseMentPolicyInline();
			    if(mPolicy == null)
		    	{
		    		return;
		    	}
			    // A valid time of 0 becomes 60 s. A maximum total of 0 also becomes 60 s and
			    // switches to inserting on every new source and every seek.
			    if(curPolicy.adpSingalSongValidTime == 0)
			    {
			    	curPolicy.adpSingalSongValidTime = 60;
			    }
	            if(curPolicy.pMaxTotalTime == 0)
			    {
			    	mIsInsertImmediately = true;
			    	curPolicy.pMaxTotalTime = 60;
			    }
		    	else
		    	{
		    		mIsInsertImmediately = false;
		    	}
			    
	            mPolicy.bNeedCalcAdProgress = curPolicy.bNeedCalcAdProgress;
			    mPolicy.pFirstInsertSongNum = curPolicy.adpFirstInsertSongNum;
			    mPolicy.pSingalSongValidTime = curPolicy.adpSingalSongValidTime;
			    mPolicy.pSingalSongMaxCount = curPolicy.adpSingalSongMaxCount;
			    mPolicy.pMaxTotalTime = curPolicy.pMaxTotalTime;			    
			    // A first-insert count of 1 is treated as 0.
			    if(1 == mPolicy.pFirstInsertSongNum)
			    {
			    	mPolicy.pFirstInsertSongNum = 0;
			    }
     	        mAdTimerRelativeSize = 0;
			    logHelper.infoShow(" policy-checkpolicy first validtime Maxsongs volidtimes(" + mPolicy.pFirstInsertSongNum + "," + mPolicy.pSingalSongValidTime + "," + mPolicy.pSingalSongMaxCount + "," + mPolicy.pMaxTotalTime + "," + mAdFirstInsertValid + "," + mIsInsertImmediatelyOnce +")");
			    mPolicy.pFirstInsertSongFinished = false;	
			    mPolicy.pSingalSongMaxCountCalcValid = true;
			    mPolicy.pSingalSongValidSize = 0;
			    mPolicy.pSingalSongValidCount = 0;
			    mPolicy.pSingalSongSumSize = 0;
		        mPolicy.pSingalSongSumLastSize = 0;
		        mPolicy.pSingalAdSumSize = 0;
		        mPolicy.pMultiAdSumSize = 0;
			    // With neither a first-song wait nor a per-song maximum count, inserts depend only
			    // on time: the gate opens now and the interval is pMaxTotalTime.
			    if(mPolicy.pFirstInsertSongNum == 0 && mPolicy.pSingalSongMaxCount == 0)
			    {
			    	mAdInsertConditionSingalSongMaxCountIsValid = true;
			    	mAdTimerRelativeMaxTime = mPolicy.pMaxTotalTime;
			    }
			    else
			    {
			    	mAdInsertConditionSingalSongMaxCountIsValid = false;
			    	mAdTimerRelativeMaxTime = 0;
			    }
			    
			    if(mPolicy.pAdPlayingValid == false)
			    {
			    	mAdhavePlayedValid = false;
			    }		    
			    mAdSingalPreDownloadValid = true;
			    mAdSingalDownloadValid = true;
			    mAdSingalInsertValid = true;
			    mAdWillPlayValid = false;		    
		    }
	    }
		if(mIsPrepared)
		{
			InitAdParm();
		}
	}
	
	/**
	 * While an ad is playing, seeks to the current anchor's time. seekTo reports the ad as
	 * interrupted and resets the ad state, so playback continues as song audio from the anchor.
	 */
	public void bypassCurrentAd() throws IllegalStateException
	{
	    logHelper.infoShow(" policy BypassCurrentAd ");
	    if(mPolicy != null && mPolicy.pAdPlayingValid == true)
	    {
	        logHelper.infoShow(" policy BypassCurrentAd ad is playing, mAdCurAnchorIndex " + mAdCurAnchorIndex);
	        if (mAdCurAnchorIndex >= 0 && mAdCurAnchorIndex < mAdInfos.anchorNums && mAdInfos != null && mAdInfos.anchorTime != null)
	        {
	        	seekTo(mAdInfos.anchorTime[mAdCurAnchorIndex]);
	        }
	    }
    }	
    /**
     * Synchronous prepare: the counters are reset after the native prepare, then the AudioTrack
     * and the ad parameters are built. The player is marked prepared only if that succeeds.
     */
    public void prepare() throws IOException, IllegalStateException {
    	mIsPrepareAsync = false;
        _prepare();
        mStartPos = 0;
        mAudioTrackSum = 0;
        mAudioTrackSumStart = 0;
        mAudioTrackSumLast = 0;
        mDuration = 0;
        mFadeReferentCount = 0;
        mIsPlaying = false;
        if(onPreparedSuccessInner()) mIsPrepared = true;
    }

    /**
     * Asynchronous prepare: the track is built later, when MEDIA_PREPARED arrives on the event
     * handler.
     */
    public void prepareAsync() throws IllegalStateException {
    	mIsPrepareAsync = true;
        _prepareAsync();
        mStartPos = 0;
        mAudioTrackSum = 0;
        mAudioTrackSumStart = 0;
        mAudioTrackSumLast = 0;
        mDuration = 0;
        mFadeReferentCount = 0;
        mIsPlaying = false;
    }

    protected native final static void native_init();    
    protected native final void native_setup(Object mediaplayer_this);
    protected native final void native_finalize();
    @Override
    protected void finalize() { native_finalize(); }
    protected native void _pause() throws IllegalStateException;
    protected native void _prepare() throws IOException, IllegalStateException;
    protected native void _prepareAsync() throws IllegalStateException;
    protected native void _release();
    protected native void _reset();
    protected native void _seekTo(int msec) throws IllegalStateException;
    protected native void _start() throws IllegalStateException;
    protected native void _stop() throws IllegalStateException;
    protected native void native_setRefrenceDuration(int duration);
    protected native int native_getDuration();
    
    private native void native_setAppInfo(String[] key, String[] value) throws IllegalArgumentException, IllegalStateException;
    private native void native_setDataSource(String path) throws IOException, IllegalArgumentException, IllegalStateException;
    public static native String getDownloadFilePathString(int taskID);
    private native void native_stopCurrentTask() throws IllegalStateException;
    private static native void native_setUserAgent(String userAgent) throws IllegalArgumentException;
    private static native void native_setPartner(String partner) throws IllegalArgumentException;
    private static native void native_setCustomHttpHeader(String key, String value, String seperator) throws IllegalArgumentException;
    private native String native_getCurFilePathString() throws IllegalStateException;
    public static native void setPlayerFlag(int flag); // 0x1: enableLog
    private static native void native_enableDownloadBytesCallback();
    private static native void native_setDownloadTaskTimeout(int seconds);
    private static native boolean native_isUrlCached(String url, String createbefore);
    private static native void native_setProxy(String proxyHost, int proxyPort, String username, String pwd, int type);
    public static native void setCacheFolder(String filePath, int cacheSize);
    public static native void setDeviceID(int pid, int deviceType);
    private static native void native_setUpDownloadType(int type);
    public static native String getVersion();
    private static native int createDownloadTask(int priority, String url);
    private static native String native_getCrashTraceInfo() throws IllegalStateException;
    private native void _setVisualBuffer(int size);
    private native void _getFreqData(int offset, int size, int[] freqdata);
    private static  native void native_setNativeCrashFilePath(String filePath) throws IllegalArgumentException;
    private static  native void setEnvironmentInfo(String deviceid, String model, String pid, String osversion, String appname, String appversion);
    private native int getRenderBuffer(int sizeInBytes, byte[] data);	
    private native int getRenderSampleRate();
    private native int getRenderChannels();
    private native int getRenderBitsPerSample();
    protected native boolean native_advertisementSendSingal(AdvertiseMentInfoReport adReport);
    protected native boolean native_advertisementSetInfos(AdvertiseMentInfos curAdsInfo); 
    protected native boolean native_advertisementSetAdInfos(AdvertiseMentInfos curAdsInfo);
    public static native void setMaxDownloadSpeed(int type, int size);
    public static native void isUseUpload(boolean isEnableUpload);
    public static native void setSpeedMode(int type);
    private static native int deleteTask(int taskID);
    public static native void setTaskPriority(int taskID, int priority);
    public static native int getCurrentCacheFolderSize();
    public static native int clearNetCache();
    private static native void native_httpRequest(String url, int timeout, int times, String[] headers) throws IllegalArgumentException;
    private static native void relationTasks(int mastertaskID, int preTaskID);
    private native int native_getCurrentTaskNeedSpace();
    public static native void setNetType(int type); 
    
    protected static native ACAudioTags native_getAudioTags(String path, String picpath, String lyrics);
	protected static native int native_getAudioDuration(String path);   
	public native void bypassResumeAllEffects(boolean isBypass);
	public native void enableEffect(int effect, boolean isEnable);	
	protected native short getEffectParam(int effect, int param, short channel);
	protected native void getEffectParamRange(int effect, int param, int[] values);
	public native void getEQLevels(int[] levelArray);
	public native void getFreqValueRange(int[] valueArray);
	public native int getProgress(boolean isOffline);	
	public native void setEQLevels(int[] levelArray);

    public native void setDataSource(FileDescriptor fd, long offset, long length)
            throws IOException, IllegalArgumentException, IllegalStateException;
            
	protected native void setEffectParam(int effect, int param, short channel, short value);
	
    /**
     * Render loop on its own looper. Each RENDER_RUN pulls one PCM chunk from native, writes it to
     * the track and posts the next RENDER_RUN, so the loop continues until RENDER_STOP removes the
     * queued iteration.
     */
    private class RenderHandlerThread extends HandlerThread implements android.os.Handler.Callback{
    	/**
    	 * Chunk buffer of 4096 bytes. Each pull asks for the smaller of this size and mBufferSize.
    	 */
    	private byte [] mData = new byte[4*1024];
    	public RenderHandlerThread(String name) {
    		super(name);
    	}

    	@Override
    	public boolean handleMessage(Message msg) 
    	{
    		if(msg.what == RENDER_RUN)
    		{
    			if(LEARN_MODE)
				{
    				int ret = getRenderBuffer(mBufferSize<mData.length ? mBufferSize:mData.length, mData);
					if(ret > 0)
					{						
					   boolean isRun = true;
					   if(mOnGetRendderBufferListener != null)
					   {
						   // The listener sees each chunk before it is written, on the render
						   // thread.
						   mOnGetRendderBufferListener.onGetRenderBuffer(ret, mData, AudioPlayer.this);
					   }
					   if(ret > 10*1024)
					   {
						   isRun = false;
					   }
					   if(isRun)
					   {
						   // Writes under the player monitor, so _releaseAudiotrack cannot release
						   // the track in the middle of a write. A write to a paused track can
						   // block; _releaseAudiotrack breaks that by calling stop before it takes
						   // the lock.
						   synchronized(AudioPlayer.this){
						   if(mAudioTrack != null)
						   {
							   try {
								mAudioTrack.write(mData, 0, ret);
							} catch (Exception e) {
								e.printStackTrace();
							}
						   }
						   else
						   {
							   logHelper.debugShow("mAudioTrack = null, sizeInBytes=%d" + ret);
						   }
						   }
						   // With ad info or a policy present, byte accounting goes through
						   // calcAdWhenPlaying. Otherwise every byte counts as song.
						   if(mPolicy != null || mAdInfos != null)
						   {
							   // play ad
							   calcAdWhenPlaying(ret);
						   }
						   else
						   {
							   mAudioTrackSum += ret;
						   }
					   }
					   ret = 0;
					   
					   Handler render = mRenderhandler;
					   if(render != null) {
						   render.sendEmptyMessage(RENDER_RUN);
						   render = null;
						}
						
					}
					else
					{
						// When native has no data yet, the next pull is scheduled 5 ms later
						// instead of immediately.
						Handler render = mRenderhandler;
						logHelper.infoShow("render sleep 5ms ");
						if(render != null) {
							render.sendEmptyMessageAtTime(RENDER_RUN, SystemClock.uptimeMillis() + 5);
							render = null;
						}
					}
				}
    		}
    		else if(msg.what == RENDER_START)
    		{
    			logHelper.infoShow("render RENDER_START start");
    			synchronized(AudioPlayer.this)
    			{
				   Handler render = mRenderhandler;
				   if(render != null) {
					   render.sendEmptyMessage(RENDER_RUN);
					   render = null;
					}
    			}
    			logHelper.infoShow("render RENDER_START end");
    		}
    		else if(msg.what == RENDER_STOP)
    		{
    			logHelper.infoShow("render RENDER_STOP start");
    			// RENDER_STOP runs after any RENDER_RUN that is already executing, so it also
    			// removes the iteration that run just queued, which ends the loop.
    			synchronized(AudioPlayer.this)
    			{
    			   Handler render = mRenderhandler;
				   if(render != null) {
					   render.removeMessages(RENDER_RUN);
					   render = null;
					}   
			   }
    			logHelper.infoShow("render RENDER_STOP end");
    		}
    		return true;
    	}
    	
    	/**
    	 * Accounts one written chunk under lockAd. mAdTimerSize always advances. Inside the
    	 * current anchor's ad window the song counters stay frozen; past the window the ad is
    	 * closed and the timer pulled back. Then the per-song policy counts and the three triggers
    	 * are checked.
    	 */
    	boolean calcAdWhenPlaying(int sizeInBytes)
    	{
    		synchronized(lockAd){
	    		mAdTimerSize += sizeInBytes;
	    		if(mAdCurAnchorValid == true && mAdInfos != null && mAdInfos.anchorNums > 0 && mAdInfos.adNums > 0)
				{
					// Computes the window start and end in timer bytes. For example, an anchor at
					// 10000 ms with one 15000 ms ad at 176400 B/s gives a start of 1,764,000 and
					// an end of 4,410,000.
					mAdCurAnchorSize = (long)mAdInfos.anchorTime[mAdCurAnchorIndex]*mBytePerSec/1000;					
					if(mAdInfos != null)
					{
						if(mAdInfos.anchorNumsOfAd[mAdCurAnchorIndex] > 1)
						{
							mAdCurAdDurationSize = multiAdCalcDuration(mAdCurAnchorIndex, mAdCurAnchorSize);
						}
						else 
						{
							mAdCurAdDurationSize = (long)mAdInfos.adDuration[mAdCurAdIndex]*mBytePerSec/1000;
						}
					}
					mAdAbsoluteDurationSize = mAdCurAnchorSize+mAdCurAdDurationSize;
				}
				
				// Inside the window, the first chunk posts AD_PLAYING once. For a multi-ad anchor,
				// passing one ad's absolute end byte posts AD_FINISHED for that ad and AD_PLAYING
				// for the next.
				if (mAdCurAnchorValid == true && mAdTimerSize >= mAdCurAnchorSize && mAdTimerSize <= mAdAbsoluteDurationSize)
				{
					if (mAdReportMessageValid)
		    		{
		    			advertiseMentSendMessage(AD_PLAYING, mAdCurAdIndex);
		    			mAdReportMessageValid = false;
		    			mAdhavePlayedValid = true;
		    		}
					if (mAdInfos != null && mAdInfos.anchorNumsOfAd[mAdCurAnchorIndex] > 1 && (mAdCurAdIndex+1 < mAdInfos.anchorNumsOfAd[mAdCurAnchorIndex]) && mAdTimerSize > mAdMultiAbsoluteDurationSize[mAdCurAdIndex])
					{
						advertiseMentSendMessage(AD_FINISHED, mAdCurAdIndex);
						logHelper.infoShow(" policy-multiSingalFinished  (" + mAdAbsoluteDurationSize + "," + mAdTimerSize + "," + mAdMultiAdDurationSize[mAdCurAdIndex] + "," + mAdCurAdIndex+")");
						mAdCurAdIndex += 1;
						mPolicy.pSingalAdSumSize = 0;
						advertiseMentSendMessage(AD_PLAYING, mAdCurAdIndex);
						logHelper.infoShow(" policy-multiSingalNext  (" + mAdAbsoluteDurationSize + "," + mAdTimerSize + "," + mAdMultiAdDurationSize[mAdCurAdIndex] + "," + mAdCurAdIndex+")");
					}
					// The song counters are set back to their pre-ad values on every chunk, so
					// getCurrentPosition stays still while the ad plays.
					mAudioTrackSum = mAudioTrackSumLast;
					mAdTimerRelativeSize = mAdTimerRelativeLastSize;
					if(mPolicy != null)
					{
						mPolicy.pSingalSongSumSize = mPolicy.pSingalSongSumLastSize;
						mPolicy.pSingalAdSumSize += sizeInBytes;
						mPolicy.pMultiAdSumSize += sizeInBytes;
						mPolicy.pAdPlayingValid = true;
					}					
				}
				else if (mAdCurAnchorValid == true && mAdTimerSize > mAdAbsoluteDurationSize)
				{
					// Past the window after an ad has played: the ad is reported finished, the ad
					// state is reset and the next ad index is chosen.
					if(mPolicy != null && mPolicy.pAdPlayingValid == true)
					{
						// Pulls the timer back by the ad length. For example, 4,414,096 minus
						// 2,646,000 gives 1,768,096, just past the anchor's song byte 1,764,000.
						mAdTimerSize = mAdTimerSize - mAdCurAdDurationSize;
						advertiseMentSendMessage(AD_FINISHED, mAdCurAdIndex);
						advertiseMentSendMessage(AD_ALLFINISHED, mAdCurAdIndex);					
						int finishedAdIndex = mAdCurAdIndex;
						resetAdStatus();
						// Anchors with a single ad rotate through the flat ad list, wrapping to 0
						// after the last entry. The rotation continues from the ad that just
						// finished, taken before resetAdStatus set the index to 0.
						if(mAdInfos != null && (mAdInfos.anchorNumsOfAd[mAdCurAnchorIndex] == 1))
						{
							if( finishedAdIndex+1 < mAdInfos.adNums)
							{
								mAdCurAdIndex = finishedAdIndex + 1;
							}
							else
							{
								mAdCurAdIndex = 0;
							}							
						}
						logHelper.infoShow("advertiseupgrade nextAdindex=" + mAdCurAdIndex);					
					}
					// The chunk that crossed the end of the window counts as song.
					mAudioTrackSum += sizeInBytes;
					mAudioTrackSumLast = mAudioTrackSum;
					mAdTimerRelativeSize += sizeInBytes;
					mAdTimerRelativeLastSize = mAdTimerRelativeSize;
					if (mPolicy != null)
					{
						mPolicy.pSingalSongSumSize += sizeInBytes;
						mPolicy.pSingalSongSumLastSize = mPolicy.pSingalSongSumSize;
						mPolicy.pAdPlayingValid = false;
					}				
				}
				else
				{
	    			mAudioTrackSum += sizeInBytes;
	    			mAudioTrackSumLast = mAudioTrackSum;
	    			mAdTimerRelativeSize += sizeInBytes;
	    			mAdTimerRelativeLastSize = mAdTimerRelativeSize;
	    			if (mPolicy != null)
	    			{
	    				mPolicy.pSingalSongSumSize += sizeInBytes;    				
	    				mPolicy.pSingalSongSumLastSize = mPolicy.pSingalSongSumSize;
	    				mPolicy.pAdPlayingValid = false;
	    			}						
				}

				// Once per song, the song becomes valid when its bytes exceed
				// pSingalSongValidSize. For example, 60 s at 176400 B/s needs more than 10,584,000
				// bytes.
				if (mPolicy != null && mPolicy.pSingalSongCalcValid == true)
	    		{
	    			if (mPolicy.pSingalSongSumSize > mPolicy.pSingalSongValidSize)
	    			{
	    				mPolicy.pSingalSongValidCount += 1;
	        			mPolicy.pSingalSongCalcValid = false;
	        			logHelper.infoShow(" policy-valid count add validtime (" + mPolicy.pSingalSongValidCount + "," + b2ms(mPolicy.pSingalSongSumSize) + "," + b2ms(mPolicy.pSingalSongValidSize) + ")");
	        			logHelper.infoShow(" policy-valid first flag  nums (" + mAdFirstInsertValid + "," + mPolicy.pFirstInsertSongNum + ")");
	    			}
	    			// First-insert stage: with a count N of at least 2, the gate opens after N-1
	    			// valid songs, so 2 needs one valid song. The valid count then restarts for
	    			// the max-count stage.
	    			if (mAdFirstInsertValid && (mPolicy.pFirstInsertSongNum >= 2) && (mPolicy.pSingalSongValidCount >= mPolicy.pFirstInsertSongNum-1))
	    			{
	    				mAdFirstInsertValid = false;
	    				mPolicy.pSingalSongValidCount = 0;//important
	    				mAdInsertConditionSingalSongMaxCountIsValid = true;//important
	    				advertiseMentSendMessage(AD_PREDOWNLOAD, mAdCurAdIndex);
	        			logHelper.infoShow(" policy-first insertfinished  validcount firstsongnums(" + mPolicy.pSingalSongValidCount + "," + mPolicy.pFirstInsertSongNum +")");
	    			}
	    			// After the first-insert stage, the gate opens once more than
	    			// pSingalSongMaxCount-1 valid songs have played; for example, 5 needs a count
	    			// of 5.
	    			if (mPolicy.pFirstInsertSongFinished && mPolicy.pSingalSongMaxCountCalcValid == true && mPolicy.pSingalSongValidCount > mPolicy.pSingalSongMaxCount-1)
	    			{
	    				mPolicy.pSingalSongMaxCountCalcValid = false;
	    				mAdInsertConditionSingalSongMaxCountIsValid = true;
	    				logHelper.infoShow(" policy-Max count Maxcount curtime (" + mPolicy.pSingalSongValidCount + "," + mPolicy.pSingalSongMaxCount + "," + b2ms(mAdTimerRelativeSize)/1000+ ")");
	    			}
	    		}
	    		// The triggers fire at fixed leads before the insert point. At 600 s and 176400
	    		// B/s that point is 105,840,000 bytes, so AD_PREDOWNLOAD fires at 95,256,000 (60 s
	    		// lead) and AD_DOWNLOAD at 100,548,000 (30 s lead).
	    		if (mPolicy != null && mAdSingalPreDownloadValid && mAdInsertConditionSingalSongMaxCountIsValid && (mAdTimerRelativeSize >= mAdTimerRelativeMaxSize-mAdPrePreDownloadSize) && mPolicy.pFirstInsertSongFinished)
	    		{
	    			mAdSingalPreDownloadValid = false;
	    			advertiseMentSendMessage(AD_PREDOWNLOAD, mAdCurAdIndex);
	    		}
	    		if (mPolicy != null && mAdSingalDownloadValid && (mAdTimerRelativeSize >= mAdTimerRelativeMaxSize-mAdPreDownloadSize) && mAdInsertConditionSingalSongMaxCountIsValid)
	    		{
	    			advertiseMentSendMessage(AD_DOWNLOAD, mAdCurAdIndex);
	    			mAdSingalDownloadValid = false;
	    			logHelper.infoShow("policy SingalDownload mAdTimerAbsolute " + b2ms(mAdTimerRelativeSize) + (b2ms(mAdTimerRelativeMaxSize-mAdPreDownloadSize)));
	    		}
	    		// At the insert point itself, AD_INSERT is posted only when the first-insert stage
	    		// is done or was never needed. mAdWillPlayValid is set in either case, so the next
	    		// source starts with the ad.
	    		if (mPolicy != null && mAdSingalInsertValid && (mAdTimerRelativeSize >= mAdTimerRelativeMaxSize-mAdPreInsertSize) && mAdInsertConditionSingalSongMaxCountIsValid)
	    		{
	    			if (mPolicy == null || (mPolicy != null && mPolicy.pFirstInsertSongNum == 0) || (mPolicy != null && mPolicy.pFirstInsertSongFinished))
	    			{    				
	    				logHelper.infoShow("policy SingalInsert mAdTimerAbsolute " + b2ms(mAdTimerRelativeSize) + (b2ms(mAdTimerRelativeMaxSize-mAdPreInsertSize)));
	    				advertiseMentSendMessage(AD_INSERT, mAdCurAdIndex);
	    			}
	    			mAdSingalInsertValid = false;
	    			mAdWillPlayValid = true;
	    			logHelper.infoShow("policy mAdWillPlayValid = true ");    			
	    		}
    		}
    		return true;
    	}
    
    }
	

	/**
	 * Returns the total byte length of anchor curAnchorIndex's anchorNumsOfAd[curAnchorIndex]
	 * entries of mAdMultiAdDurationSize. It also fills each ad's absolute end byte. Example: anchor at
	 * 1,764,000 with ads of 2,646,000 and 882,000 bytes gives ends 4,410,000 and 5,292,000 and a
	 * total of 3,528,000. Returns -1 when there is no policy or ad info.
	 */
	private long  multiAdCalcDuration(int curAnchorIndex, long curAnchorSize)
	{	
		if (mPolicy != null && mAdInfos != null)
		{
			long adCurAdDurationSize_Tmp = 0;
			int firstAdIndex = multiAdFindBestAdIndex(curAnchorIndex);
			for (int i = 0; i < mAdInfos.anchorNumsOfAd[curAnchorIndex]; i++)
			{
				adCurAdDurationSize_Tmp += (long)mAdMultiAdDurationSize[firstAdIndex + i];
			}
			for (int i = 0; i < mAdInfos.anchorNumsOfAd[mAdCurAnchorIndex]; i++)
			{
				mAdMultiAbsoluteDurationSize[i] = curAnchorSize + (long)mAdMultiAdDurationSize[firstAdIndex + i];
				curAnchorSize = mAdMultiAbsoluteDurationSize[i];
			}
			return (long)adCurAdDurationSize_Tmp;      
		}
		else
		{
			logHelper.infoShow("multiAdCalcDuration Failed.");
			return -1;
		}
	}
	
	/**
	 * Returns the flat index of anchor cur's first ad by summing the ad counts of the earlier
	 * anchors; for example, counts [2,3,1] and cur 2 give 5. It returns -1 when cur is not below
	 * anchorNums or when there is no policy or ad info.
	 */
	private int multiAdFindBestAdIndex(int cur)
	{
		if (mPolicy != null && mAdInfos != null)
		{
			int tIndex = 0;
			int curAnchorNums = mAdInfos.anchorNums;
			for (int i = 0; i < curAnchorNums; i++)
			{
				if(i >= cur)
				{
					return tIndex;
				}
				tIndex += mAdInfos.anchorNumsOfAd[i];
			}  
			return -1;
		}
		else
		{
			logHelper.infoShow("multiAdFindBestAdIndex Failed.");
			return -1;
		}
	}
	
	/**
	 * Looks up an ad's duration in ms by its id. With duplicate ids the last match wins, an
	 * unknown id gives 0, and a missing layout gives -1.
	 */
	public int getAdvertiseMentDuration(int adID)
	{
		int ret = 0;
		if(mAdInfos != null && mAdInfos.adId != null)
		{
		   for (int i=0; i < mAdInfos.adNums; i++)
		   {
		     if (mAdInfos.adId[i] == adID)
		     {
		    	 ret = mAdInfos.adDuration[i];
		     }
		   }
		}
		else
		{
			logHelper.infoShow("getCurrentAdvertiseMentDuration Failed\n");
			ret = -1;
		}
		return ret;
	}
	
	protected boolean advertisementSendSingal(AdvertiseMentInfoReport adReport)
	{
		return native_advertisementSendSingal(adReport);
	}
	
	protected boolean advertisementSetInfos(AdvertiseMentInfos curAdsInfo)
	{
		return native_advertisementSetInfos(curAdsInfo);
	}
	
	protected boolean advertisementSetAdInfos(AdvertiseMentInfos curAdsInfo)
	{
		return native_advertisementSetAdInfos(curAdsInfo);
	}

	public void setOnGetRenderBufferListener(OnGetRenderBufferListener onGetRendderBufferListener){
		this.mOnGetRendderBufferListener = onGetRendderBufferListener;
	}

	public void setOnGetRenderFormatListener(OnGetRenderFormatListener onGetRenderFormatListener) {
		this.mOnGetRenderFormatListener = onGetRenderFormatListener;
	}	
	
	/**
	 * Each of the three range values is stored in hundredths and divided by 100 here; for example,
	 * 150 becomes 1.5.
	 */
	public void getVolumeRange(float[] values){
		int[] tvalues = new int[3];
		getEffectParamRange(EFFECT_VOLUME, PARAM_LEVEL_RANGE, tvalues);
		values[0] = 1.0f*tvalues[0]/100;
		values[1] = 1.0f*tvalues[1]/100;
		values[2] = 1.0f*tvalues[2]/100;
	}

	/**
	 * The volume effect level is kept in hundredths, so a stored 80 reads back as 0.8.
	 */
	public float getVolume(){
		return 1.0f*getEffectParam(EFFECT_VOLUME, PARAM_LEVEL, (short) -1)/100;
	}

	/**
	 * Scales to hundredths and truncates; for example, 0.5 is stored as 50.
	 */
	public void setVolume(float level){
		setEffectParam(EFFECT_VOLUME, PARAM_LEVEL, (short) -1, (short)(level*100));
	}	
	
	public short getEQNumberOfBands(){
		return getEffectParam(EFFECT_EQ, PARAM_NUM_INDEXS, (short) -1);
	}
	
	public void getEQBandLevelRange(int[] values){
		getEffectParamRange(EFFECT_EQ, PARAM_LEVEL_RANGE, values);
	}
	
	public void setEQBandLevel(short index, short level){
		setEffectParam(EFFECT_EQ, PARAM_LEVEL, index, level);
	}

	public short getEQBandLevel(short index){
		return getEffectParam(EFFECT_EQ, PARAM_LEVEL, index);
	}

	public int getEQCenterFreq(short index){
		return getEffectParam(EFFECT_EQ, PARAM_CENTER_FREQ, index);
	}
	
	public short getEQNumberOfPresets(){
		return getEffectParam(EFFECT_EQ, PARAM_GET_NUM_OF_PRESETS, (short) -1);
	}
	
	public short getEQCurrentPreset(){
		return getEffectParam(EFFECT_EQ, PARAM_CURRENT_PRESET, (short) -1);
	}
	
	public void useEQPreset(short preset){
		setEffectParam(EFFECT_EQ, PARAM_CURRENT_PRESET, (short) -1, preset);
	}
	
	/**
	 * Names preset ids 0 to 9 and DEFAULT_PRESET. Any other id gives an empty string.
	 */
	public String getEQPresetName(short preset){
		switch(preset)
		{
		case 0:
			return "None";
		case 1:
			return "Pop";
		case 2:
			return "Rock";
		case 3:
			return "Classical";
		case 4:
			return "Jazz";
		case 5:
			return "Folk";
		case 6:
			return "Voice";
		case 7:
			return "Dance";
		case 8:
			return "Treble Boost";
		case 9:
			return "Bass Boost";
		case DEFAULT_PRESET:
			return "Default";
		default:
			return "";
		}
	}

	public short getEQPreamp(){
		return getEffectParam(EFFECT_EQ, PARAM_PREAMP_LEVEL, (short) -1);
	}
	
	public void setEQPreamp(short level){
		setEffectParam(EFFECT_EQ, PARAM_PREAMP_LEVEL, (short) -1, level);
	}

	public void getBalanceLevelRange(int[] values){
		getEffectParamRange(EFFECT_BALANCE, PARAM_LEVEL_RANGE, values);
	}
	
	public short getBalanceLevel(){
		return getEffectParam(EFFECT_BALANCE, PARAM_LEVEL, (short) -1);
	}
	
	public void setBalanceLevel(short level){
		setEffectParam(EFFECT_BALANCE, PARAM_LEVEL, (short)-1, level);
	}
	
	/**
	 * Splits a stereo pair into a volume and a balance. The louder side sets the volume, and the
	 * balance is the difference divided by it, in percent. Left 0.5, right 1.0 gives volume 1.0
	 * and balance 50; left 1.0, right 0.25 gives balance -75; both 0 gives 0 and 0.
	 */
	public void setVolume(float leftVolume, float rightVolume)
	{
		float vol;
		short blc;
		
		if (rightVolume > leftVolume)
		{
			vol = rightVolume;
		}
		else
		{
			vol = leftVolume;
		}
		
		if (vol > 0)
		{
			blc = (short)(((rightVolume-leftVolume)/vol)*100);
		}
		else
		{
			blc = 0;
		}
		setVolume(vol);
		setBalanceLevel(blc);
	}

	/**
	 * Sets the AudioTrack's own stereo gain, separate from the native volume effect. The values
	 * are remembered, so fades scale them and a newly created track receives them.
	 */
	public void setVolumeSys(float leftVolume, float rightVolume)
	{		
		mVolumeLeft = leftVolume;
	    mVolumeRight = rightVolume;
		setVolumeSys(leftVolume,rightVolume, null);
	}

	public void getSurroundLevelRange(int[] values){
		getEffectParamRange(EFFECT_VIRTUALIZER, PARAM_LEVEL_RANGE, values);
	}

	public short getSurroundLevel(){
		return getEffectParam(EFFECT_VIRTUALIZER, PARAM_LEVEL, (short) -1);
	}
	
	public void setSurroundLevel(short level){
		setEffectParam(EFFECT_VIRTUALIZER, PARAM_LEVEL, (short) -1,level);
	}
	
	public void getBassLevelRange(int[] values){
		getEffectParamRange(EFFECT_BASSBOOST, PARAM_LEVEL_RANGE, values);
	}

	public short getBassLevel(){
		return getEffectParam(EFFECT_BASSBOOST, PARAM_LEVEL, (short) -1);
	}

	public void setBassLevel(short level){
		setEffectParam(EFFECT_BASSBOOST, PARAM_LEVEL, (short) -1,level);
	}
	
	/**
	 * Asks native for num frequency values at an offset one buffer behind the bytes written, which
	 * approximates what is being heard. Without a track, it fills data with zeros.
	 */
	public void getFreqData(int num, int[] data){
		AudioTrack track = mAudioTrack;
		try {
			if(track != null) {
				int curPlaySize = (int)mAudioTrackSum;
				_getFreqData(curPlaySize>=mBufferSize?curPlaySize-mBufferSize:curPlaySize, num, data);
			}
			else
			{
				for(int i = 0; i < num; i++)
				{
					data[i] = 0;			
				}
			}
		} catch (Exception e) {
			logHelper.errorShow(e.toString());
		}
	}

	/**
	 * Affects only fades started after this call. With fades off, pause pauses the track directly
	 * and reset releases it without a fade.
	 */
	public void enableFadeInFadeOut(boolean isEnable)
	{
			logHelper.infoShow("enableFadeInFadeOut " + isEnable);
	    	mIsEnableFadeInFadeOut = isEnable;
	}
	
	public short getReplayGain(){
		return getEffectParam(EFFECT_REPLAYGAIN, PARAM_LEVEL, (short) -1);
	}
	
	public void setReplayGain(short level){
		setEffectParam(EFFECT_REPLAYGAIN, PARAM_LEVEL, (short) -1, level);
	}
	
	public void getReplayGainRange(int[] values){
		getEffectParamRange(EFFECT_REPLAYGAIN, PARAM_LEVEL_RANGE, values);
	}

	public static String getCrashTraceInfo() {
		return native_getCrashTraceInfo();
	}

	/**
	 * Logs the signal text and throws, so a native crash surfaces as a Java exception on the
	 * calling thread.
	 */
	public static void onNativeCrashed(String sigNumStr) {
		String errInfo = "catch a audiocore_native_crashed named " + sigNumStr + " from jni and print current java stack info...";
		logHelper.errorShow(errInfo);
		throw new IllegalStateException("audiocore_native_crashed");
	}
	
	public short getReverbNumberOfPresets(){
		return getEffectParam(EFFECT_PRESETREVERB, PARAM_GET_NUM_OF_PRESETS, (short) -1);
	}
	
	public short getReverbCurrentPreset(){
		return getEffectParam(EFFECT_PRESETREVERB, PARAM_CURRENT_PRESET, (short) -1);
	}
	
	public void useReverbPreset(short preset){
		setEffectParam(EFFECT_PRESETREVERB, PARAM_CURRENT_PRESET, (short) -1, preset);
	}
	
	public static int getAudioDuration(String filePath) throws IOException, IllegalStateException, IllegalArgumentException {
		logHelper.infoShow("getAudioDuration start ");
	  return native_getAudioDuration(filePath);
	}
	
	/**
	 * Fills the caller's object from the native result. It returns false and leaves the object
	 * unchanged when native returns null.
	 */
	public static boolean getaudiotags(ACAudioTags acAudioTags) throws IOException, IllegalStateException, IllegalArgumentException {
		logHelper.infoShow("getAudioTags start ");
	  ACAudioTags out = native_getAudioTags(acAudioTags.filePath, acAudioTags.imagePath, acAudioTags.lrcPath);
	  if (out == null) {
		  logHelper.infoShow("getAudioTags failed ");
		  return false;
	  }
	  acAudioTags.copyInfo(out);
	  return true;
	}

	// reports an interrupted ad and resets the ad state
	private int checkAdInterrupt()
	{
		int result = 0;
		// Acts only while an ad is playing. The reported position is the ad bytes times 1000
		// divided by bytes per second; for example, 882,000 at 176400 gives 5000 ms, and a
		// negative value becomes 0. The method returns 0 in every case.
		if(mPolicy != null && mPolicy.pAdPlayingValid == true && mBytePerSec > 0)
		{
			int adPosition = (int)(mPolicy.pSingalAdSumSize*1000/mBytePerSec);
			logHelper.infoShow(" policy sendAdInterrupt adposition " + adPosition);				
			formatAdSendSignal(AD_INTERRUPT);				
			if(mOnAdvertiseMentPlayStatusListener != null)
			{
				if (mAdCurAdIndex >= 0 && mAdCurAdIndex < mAdInfos.adNums && mAdInfos.adId != null)
		        {
					mOnAdvertiseMentPlayStatusListener.onAdvertiseMentPlayStatus(this, AD_INTERRUPT, mAdInfos.adId[mAdCurAdIndex], adPosition <= 0 ? 0 : adPosition);
		        }
			}
			resetAdStatus();
			result = 0;
		}
		
		return result;
	}
		
	/**
	 * Converts policy times to byte thresholds under lockAd, using the render format read from
	 * native rather than mBytePerSec. It runs on prepare and whenever a policy is set on a
	 * prepared player.
	 */
	private int InitAdParm()
	{	
		synchronized(lockAd){
			int bytePerSec = getRenderSampleRate() * getRenderChannels() * getRenderBitsPerSample()/8;		
			if(mPolicy != null && bytePerSec > 0)
			{			
				// For example, a 60 s valid time at 176400 B/s gives 10,584,000 bytes.
				mPolicy.pSingalSongValidSize = mPolicy.pSingalSongValidTime*bytePerSec;
				mPolicy.pSingalSongCalcValid = true;
				mPolicy.pSingalSongSumSize = 0;
			    mPolicy.pSingalSongSumLastSize = 0;
			    mPolicy.pSingalAdSumSize = 0;
			    mPolicy.pMultiAdSumSize = 0;
			    // With the first-insert stage already done, the regular interval starts now.
			    if(!mAdFirstInsertValid)
			    {
			    	mPolicy.pFirstInsertSongFinished = true;
			    	mAdTimerRelativeMaxTime = mPolicy.pMaxTotalTime;	    	
			    	logHelper.infoShow("policy - checktotaltime maxtime curtime(" + mPolicy.pSingalSongValidCount + "," + mAdTimerRelativeMaxTime + "," + b2ms(mAdTimerRelativeSize)/1000 + ")");
			    }
			    
			    // Flat per-ad byte sizes, needed only when some anchor has several ads; for
			    // example, a 15000 ms ad at 176400 B/s is 2,646,000 bytes.
			    if (mAdInfos != null && mAdInfos.adNums > mAdInfos.anchorNums)
			    {
		            for (int i = 0; i < mAdInfos.adNums; i++)
		            {
		            	mAdMultiAdDurationSize[i] = (long)mAdInfos.adDuration[i] * bytePerSec/1000;
		          	  logHelper.infoShow("policy adindex duration(" +i+ "," +mAdInfos.adDuration[i] + "," +mAdMultiAdDurationSize[i]+ ")");
		            }
			    }
			    
			    logHelper.infoShow(" policy-init first times Maxsongs volidtimes flag Maxflag(" + mPolicy.pFirstInsertSongNum + "," + mPolicy.pSingalSongValidTime + "," + mPolicy.pSingalSongMaxCount + "," + mPolicy.pMaxTotalTime + "," + mPolicy.pFirstInsertSongFinished + "," + mPolicy.pSingalSongMaxCountCalcValid +")");
			}
			// end of mPolicy != null   	             
			mAdTimerRelativeMaxSize = (long)mAdTimerRelativeMaxTime*bytePerSec;
			// The download lead is 30 s, capped at a quarter of the interval, and the pre-download
			// lead is 60 s, capped at half. For 600 s that gives 30 s and 60 s; for 60 s it gives
			// 15 s and 30 s. An interval of 0 turns off both caps and gives a maximum size of 0.
			mAdPreDownloadSize = ((mAdPreDownloadTime > (long)mAdTimerRelativeMaxTime / 4) && (mAdTimerRelativeMaxTime != 0)) ? ((long)mAdTimerRelativeMaxTime / 4) : (long)mAdPreDownloadTime;
			mAdPreDownloadSize = (long)mAdPreDownloadSize * (long)bytePerSec;
			mAdPreInsertSize = (long)mAdPreInsertTime * (long)bytePerSec;
			mAdPrePreDownloadSize = ((mAdPrePreDownloadTime > (long)mAdTimerRelativeMaxTime / 2) && (mAdTimerRelativeMaxTime != 0)) ? ((long)mAdTimerRelativeMaxTime / 2) : (long)mAdPrePreDownloadTime;
			mAdPrePreDownloadSize = (long)mAdPrePreDownloadSize * (long)bytePerSec;
			logHelper.infoShow("policy Adinit pre download insert (" + mAdPreDownloadSize + "," + mAdPreDownloadTime + "," + mAdPreInsertSize + "," + mAdPreInsertTime + "," + mAdPrePreDownloadSize + "," + mAdPrePreDownloadTime +")");
			logHelper.infoShow("Adinit byteps maxtime(" + bytePerSec + "," + mAdTimerRelativeMaxTime + ")");
			// Each anchor's byte position is computed only for the log. The field keeps the last
			// anchor's value until calcAdWhenPlaying recomputes it.
			if (mAdInfos != null && mAdInfos.anchorNums > 0 )
		    {		                 
		        for (int n = 0; n < mAdInfos.anchorNums; n++)
		        {
		        	mAdCurAnchorSize = ((long)mAdInfos.anchorTime[n] * (long)bytePerSec)/1000;
		          	logHelper.infoShow("adinit anchorpos time (" +n+ "," +mAdCurAnchorSize+ "," +mAdInfos.anchorTime[n]+ ")");			          
		        }
		    }
		}
		return 0;
	}
	
	/**
	 * Returns to song-only accounting under lockAd: ad index 0, relative timer 0, triggers armed,
	 * anchor window off, per-song counts cleared and the trigger gate closed. mAdTimerSize and
	 * mAudioTrackSum are kept.
	 */
	private int resetAdStatus()
	{
		synchronized(lockAd){
			mAdCurAdIndex = 0;
			mAdTimerRelativeSize = 0;
	        mAdSingalPreDownloadValid = true;
	        mAdSingalDownloadValid = true;
	        mAdSingalInsertValid = true;
	        mAdCurAnchorValid = false;
	        mAdWillPlayValid = false;
	        mAdReportMessageValid = true;
	        if(mPolicy != null)
	        {
	        	mPolicy.pSingalSongCalcValid = true;
	        	mPolicy.pSingalSongMaxCountCalcValid = true;
	            mPolicy.pSingalSongSumSize = 0;
		        mPolicy.pSingalSongSumLastSize = 0;
		        mPolicy.pSingalSongValidCount = 0;
		        mPolicy.pSingalAdSumSize = 0;
		        mPolicy.pMultiAdSumSize = 0;
		        mPolicy.pAdPlayingValid = false;
	        }        
			mAdInsertConditionSingalSongMaxCountIsValid = false;
	        logHelper.infoShow(" policy-finish_statusreset (" + b2ms(mAudioTrackSumLast) + "," + b2ms(mAdTimerSize) + "," + b2ms(mAudioTrackSum) + "," + b2ms(mAdCurAdDurationSize) + "," + b2ms(mAdAbsoluteDurationSize) + "," + mAdInsertConditionSingalSongMaxCountIsValid + ")");
		}    	
		return 0;
	}
	
	/**
	 * Posts the signal to advertiseMentHandler, so the listener runs on that handler's thread
	 * rather than the render thread.
	 */
	private void advertiseMentSendMessage(int param, int AdIndex)
    {  	
		Message msg = advertiseMentHandler.obtainMessage();
		msg.what = param;
		msg.arg1 = AdIndex;
    	advertiseMentHandler.sendMessage(msg);
    }

	/**
	 * Fills the shared report with the signal, the current ad index and both timers in ms, then
	 * sends it to native.
	 */
	private void formatAdSendSignal(int singal)
	{
		AdvertiseMentInfoReport report = mAdReport;
		if (report == null)
		{
			return;
		}
		report.singal = singal;
		report.curIndex = mAdCurAdIndex;
		report.timerAbsoluteSumMs = b2ms(mAdTimerSize);
		mAdReport.timerRelativeSumMs = b2ms(mAdTimerRelativeSize);
		advertisementSendSingal(mAdReport);
	}
	
	/**
	 * Native event entry point. mediaplayer_ref is the weak reference passed to native_setup.
	 * Events for a collected player, or for one without an event handler, are dropped.
	 */
	private static void postEventFromNative(Object mediaplayer_ref,
			int what, int arg1, int arg2, Object obj) {
		
		logHelper.infoShow("postEventFromNative");
		AudioPlayer ap = (AudioPlayer) ((WeakReference<?>) mediaplayer_ref).get();
		if (ap == null)
		{
			logHelper.infoShow("postEventFromNative ap null");
			return;
		}

		if (ap.mEventHandler != null) {
			logHelper.infoShow("postEventFromNative message");
			Message m = ap.mEventHandler.obtainMessage(what, arg1, arg2, obj);
			ap.mEventHandler.sendMessage(m);
		}
	}
	
	private int getRenderBuffer(byte[] data)
	{
		return getRenderBuffer(data.length,data);		
	}
	
	/**
	 * Created when the player is constructed, on that thread's looper. It turns posted ad signals
	 * up to AD_MAX into native reports and listener calls, passing the ad id at msg.arg1, or -1
	 * when that index is out of range.
	 */
	private Handler advertiseMentHandler = new Handler(new android.os.Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) 
		{
			logHelper.infoShow("policy adsmsg = " + msg.what + " msg.arg1 " + msg.arg1);
			if(mAdReport != null && msg.what <= AD_MAX)
			{
				formatAdSendSignal(msg.what);
				
				if(mOnAdvertiseMentPlayStatusListener != null)
				{
					int adId = -1;
			        if (mAdInfos != null && mAdInfos.anchorNums > 0 && mAdInfos.adNums > 0 && mAdInfos.adId != null)
			        {
		        		if ((msg.arg1 >= 0) && msg.arg1 < mAdInfos.adNums)
		        		{
		        			adId = mAdInfos.adId[msg.arg1];
		        			logHelper.infoShow("policy mAdReport.singal = " + mAdReport.singal + " adindex " + msg.arg1 + " adid " + adId);
		        		}			        	
			        }
			        
		    		mOnAdvertiseMentPlayStatusListener.onAdvertiseMentPlayStatus(AudioPlayer.this, mAdReport.singal, adId, 0);
				}
				return true;
			}
			else
			{
				logHelper.infoShow("adsmsg error = " + msg.what);
				return false;
			}
		}
		
	});
	public interface OnDownloadBytesListener {
		/**
		 * Called with the number of downloaded bytes.
		 */
		void onDownloadBytes(int totalDownloadBytes);
	}
	public interface OnHttpResponseListener {
		/**
		 * Called when the response of an http request came back.
		 * @param response The http response from the server.
		 */
		void onHttpResponse(String originUrl, int errorcode, String response);
	}
	
	/**
	 * Interface definition of a callback to be invoked to communicate some
	 * info and/or warning about the media or its playback.
	 */
	public interface OnInfoListener
	{		
		boolean onInfo(AudioPlayer mp, int what, int extra);
	}

	public interface OnErrorListener
	{
		boolean onError(AudioPlayer mp, int what, int extra);
	}

	public interface OnSeekCompleteListener 
	{
		/**
		 * Called to indicate the completion of a seek operation.
		 *
		 * @param player the player that issued the seek operation, or null if the seek failed
		 */
		void onSeekComplete(AudioPlayer player);
	}

	
	public interface OnBufferingUpdateListener{
		/**
		 * Called to update status in buffering a media stream.
		 *
		 * @param player the player the update pertains to
		 * @param percent the buffering percentage
		 */
		void onBufferingUpdate(AudioPlayer player, int percent);
	}

	public interface OnCompletionListener 
	{
		void onCompletion(AudioPlayer player);
	}
    
    public interface OnPreparedListener{
		/**
		 * Called when the media file is ready for playback.
		 *
		 * @param player the player that is ready for playback
		 */
		void onPrepared(AudioPlayer player);
	}
	
	public interface OnAdvertiseMentPlayStatusListener{
		void onAdvertiseMentPlayStatus(AudioPlayer player, int singal, int adIndex, int adPosition);
	}

	public interface OnGetRenderBufferListener
	{
		void onGetRenderBuffer(int sizeInBytes, byte[] data, AudioPlayer audioPlayer);
	}

	
	public interface OnGetRenderFormatListener
	{
		void onGetRenderFormat(int samplerate, int channels, int bitspersample, AudioPlayer audioPlayer);
	}
	
    // functions start
    public void setWakeMode(Context context, int mode) {
        logHelper.infoShow("setWakeMode start ");
        // Replaces any existing lock and carries over whether it was held. The lock is not
        // reference counted, so one release frees it however many times it was acquired.
        boolean washeld = false;
        if (mWakeLock != null) {
            if (mWakeLock.isHeld()) {
                washeld = true;
                mWakeLock.release();
            }
            mWakeLock = null;
        }

        PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(mode|PowerManager.ON_AFTER_RELEASE, AudioPlayer.class.getName());
        mWakeLock.setReferenceCounted(false);
        if (washeld) {
            mWakeLock.acquire();
        }
        logHelper.infoShow("setWakeMode end ");
    }
    
    /**
     * Does nothing until prepared. Otherwise it starts native playback, a 500 ms fade-in from
     * silence, the track if it is not already playing, and then the render loop after dropping any
     * pending RENDER_START.
     */
    public void start() throws IllegalStateException
    {
		logHelper.infoShow("start start ");
    	if (!mIsPrepared)
    	{
    		logHelper.infoShow("start error not prepared ");
    		return;
    	}
        stayAwake(true);
        _start();
        logHelper.infoShow("start start outter");
        final AudioTrack audioTrack = mAudioTrack;
	    if(audioTrack != null) 
	    {
	    	startFadeInFadeOut(-1, 0, FADE_MODE_PLAY);
	        logHelper.infoShow("audioTrack play begin ");
	    	try {
	    		if(AudioTrack.PLAYSTATE_PLAYING != audioTrack.getPlayState())
	    		{
	    			logHelper.infoShow("audioTrack play call play ");
	    			audioTrack.play();
	    		}
	    		else
	    		{
	    			logHelper.infoShow("audioTrack play not call play ");
	    		}
			 }
		     catch (Exception e) 
		     {
				e.printStackTrace();
			}
		     logHelper.infoShow("audioTrack play end ");
		 }
	    
	    Handler render = mRenderhandler;
	    if(render != null){
			render.removeMessages(RENDER_START);
			render.sendEmptyMessage(RENDER_START);
			render = null;
		
	    }
		
		mIsPlaying = true;
		logHelper.infoShow("start end ");
    }

    /**
     * stop is a full reset, so the player must be prepared again before start.
     */
    public void stop() throws IllegalStateException
    {
		logHelper.infoShow("stop start ");
    	reset();
		logHelper.infoShow("stop end ");
    }

    /**
     * Stops the render loop first. Then it either pauses the track at once (fades off) or fades
     * out over one buffer's duration, with the track paused by the fade thread at the end.
     */
    public void pause() throws IllegalStateException
    {
		logHelper.infoShow("pause start ");
    	if (!mIsPrepared)
    	{
    		logHelper.infoShow("pause error not prepared ");
    		return;
    	}
        stayAwake(false);
        
        Handler render = mRenderhandler;
	    if(render != null){
			render.removeMessages(RENDER_STOP);
			render.sendEmptyMessage(RENDER_STOP);
			render = null;
		
	    }
	    
	    if (!mIsEnableFadeInFadeOut) {
			try {
				final AudioTrack audioTrack = mAudioTrack;
				if(audioTrack != null) 
				{
					audioTrack.pause();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	    
	    startFadeInFadeOut(0, -1, FADE_MODE_PAUSE);
	    
	    _pause();
		mIsPlaying = false;
	
		logHelper.infoShow("pause end ");
    }

    /**
     * Returns false once the track is gone, for example after reset.
     */
    public boolean isPlaying() {
        return mAudioTrack != null ? mIsPlaying : false;
    }
        
    /**
     * Ends any playing ad first. A non-negative target goes to native and is kept in mStartPosTem
     * for MEDIA_SEEK_COMPLETE. A negative msec still ends the ad but does not seek.
     */
    public void seekTo(int msec) throws IllegalStateException {
    	logHelper.infoShow("seekTo start " + msec);
    	if (!mIsPrepared)
    	{
    		logHelper.infoShow("seekTo error not prepared ");
    		return;
    	}
    	checkAdInterrupt();
    	if (msec >= 0)
    	{
		    int position = mStartPosTem;
		    mStartPosTem = msec;        
		    try {
		    	_seekTo(msec);
		    } catch (IllegalStateException e) {
		    	logHelper.errorShow("seekTo error mStartPosTem" + mStartPosTem + "msecLast" + position);
		    	mStartPosTem = position;
		    	throw e;
		    }
        }
		logHelper.infoShow("seekTo end ");
    }

    /**
     * Playback position within the current ad block in ms, from all ad bytes played in that block.
     * It returns at least 1 once prepared with a known format, and 0 before that.
     */
    public int getCurrentAdPosition() {
    	int position = 0;
		if (!mIsPrepared)
		{
			logHelper.infoShow("getCurrentAdPosition error not prepared ");
			return 0;
		}    	
    	final AudioTrack audioTrack = mAudioTrack;
    	final int bytePerSec = mBytePerSec; 		
    	if(bytePerSec == 0) return 0;
		if(audioTrack != null) 
		{
	    	try {
	    		if(mPolicy != null && mPolicy.pAdPlayingValid == true)
				{
					position = (int)(mPolicy.pMultiAdSumSize*1000/bytePerSec);
				}
			 }
		     catch (Exception e) 
		     {
		    	 logHelper.errorShow(e.toString());
			}
		}		
	    position = (position <= 0) ? 1 : position;
	    return position;
    }
    
    /**
     * Song position: mStartPos plus the song bytes since the last seek, minus one track buffer
     * once more than a buffer has been written, converted to ms. During an ad with
     * bNeedCalcAdProgress, the ad position is returned instead. The result is at least 1 and at
     * most the duration.
     */
    public int getCurrentPosition() 
    {
		int position = 0;
    	if (!mIsPrepared)
		{
			return 0;
		}
		final AudioTrack audioTrack = mAudioTrack;
    	final int bytePerSec = mBytePerSec; 		
    	if(bytePerSec == 0) return 0;
		if(audioTrack != null) 
		{
	    	try {
	    		if(mPolicy != null && mPolicy.bNeedCalcAdProgress == true && mPolicy.pAdPlayingValid == true)
	    		{
	    			position = (int)(mPolicy.pMultiAdSumSize*1000/bytePerSec);
	    		}
	    		else
	    		{
	    			long curPlaySize = mAudioTrackSum-mAudioTrackSumStart;
					if(curPlaySize >= mBufferSize)
					{
						curPlaySize = curPlaySize-mBufferSize;
					}
					// For example, mStartPos 30000 with 1,764,000 bytes played and a buffer of
					// 89088 bytes at 176400 B/s gives 30000 + 9494 = 39494 ms.
					position = mStartPos+(int)(curPlaySize*1000/bytePerSec);
	    		}
			 }
		     catch (Exception e) 
		     {
		    	 logHelper.errorShow(e.toString());
			}
		}		
	    position = (position <= 0) ? 1 : position;
	    int duration = getDuration();
	    if ( duration > 0 && position > duration )
	    	position = duration;
	    return position;
    }

    public void setRefrenceDuration(int duration)
    {    	
    	native_setRefrenceDuration(duration);
    }    
    
    /**
     * Cached after the first non-zero native answer. Returns 0 while not prepared.
     */
    public int getDuration() 
    {
    	if (!mIsPrepared)
	    {
	    	return 0;
	    }
        if (mDuration == 0 )
        	mDuration = native_getDuration();
	    return mDuration;
    }
                                    
    /**
     * Resets, quits the render thread's looper, drops listeners and ad data, and releases the
     * native peer. The render handler is null afterwards, so start no longer drives rendering.
     */
    public void release() 
    {
		reset();
		logHelper.infoShow("release start ");
        stayAwake(false);
        if(mRenderThread != null)
        {
        	mRenderThread.getLooper().quit();
        }
        mRenderThread = null;
        mRenderhandler = null;
		
        mOnAdvertiseMentPlayStatusListener = null;
        mOnPreparedListener = null;
        mOnBufferingUpdateListener = null;
        mOnCompletionListener = null;
        mOnSeekCompleteListener = null;
        mOnErrorListener = null;
        mOnInfoListener = null;
        mAdInfos = null;
        mAdReport = null;
        _release();
		logHelper.infoShow("release end ");
    }

    private void _stopRenderHandler()
    {
    	Handler render = mRenderhandler;
	    if(render != null) {
			render.removeMessages(RENDER_STOP);
			render.sendEmptyMessage(RENDER_STOP);
			render = null;
		
	    }
    }
    
    /**
     * Stops the track outside the lock, then under the lock pauses, flushes, stops and releases it
     * and clears the field.
     */
    private void _releaseAudiotrack()
    {
        // stop() wakes a write blocked on a paused track, so the render thread lets go of the lock.
        final AudioTrack track = mAudioTrack;
        if(track != null) {
            try {
                track.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        synchronized(this)
        {
        	final AudioTrack audioTrack = mAudioTrack;
            if(audioTrack != null) 
            {
                try {
                	audioTrack.pause();
                	audioTrack.flush();
                	audioTrack.stop();
        	        audioTrack.release();
            	} 
                catch (Exception e) 
                {
            		e.printStackTrace();
    			}   
            }
            mAudioTrack = null;
        }
    }
    
    private void releaseAudiotrack()
    {
    	_stopRenderHandler();
    	_releaseAudiotrack();
    }
    
    /**
     * The order matters. The render loop stops first, and while playing with fades on, a stop fade
     * takes over the track and releases it on its own thread. Then the native reset runs, queued
     * events are dropped, counters cleared, any remaining track released, a playing ad reported as
     * interrupted and the ad pre-download tasks deleted.
     */
    public void reset() 
    {
		logHelper.infoShow("reset start ");
        stayAwake(false);
        _stopRenderHandler();	
        if(mIsPlaying)
        {
        	// FADE_MODE_STOP clears mAudioTrack at once, so _releaseAudiotrack below finds no
        	// track and the fade thread does the release.
        	startFadeInFadeOut(0, -1, FADE_MODE_STOP);
        }

        _reset();
        if(mEventHandler != null) {
        	mEventHandler.removeCallbacksAndMessages(null);
        }
        if (advertiseMentHandler != null) {
        	advertiseMentHandler.removeCallbacksAndMessages(null);
        }
        
        // REALLY reset here
        mStartPos = 0;
        mAudioTrackSumStart = 0;
        mIsPlaying = false;
        mIsPrepared = false;
        mDuration = 0;
        _releaseAudiotrack();
        checkAdInterrupt();
        if (mTaskIdList != null)
        {
        	for (int i = 0; i < mTaskIdList.size(); i++)
        	{
        		deleteDownloadTask(mTaskIdList.get(i));
        	}
        	mTaskIdList.clear();
        }
		logHelper.infoShow("reset end ");
    }
    
    public void setAudioStreamType(int streamtype)
    {
        mStreamtype = streamtype;
    }

    /**
     * Reads the session id through reflection. It returns 0 when there is no track or the call
     * fails.
     */
    public int getAudioSessionId()
    {
    	int sessionid = 0;
    	final AudioTrack audioTrack = mAudioTrack;
        if(audioTrack != null) 
        {
        	try {
	            Method m = audioTrack.getClass().getDeclaredMethod("getAudioSessionId");
	            sessionid = (Integer)m.invoke(mAudioTrack); 
        	}
            catch(NoSuchMethodException e) {
                e.printStackTrace(); 
            } 
            catch (Exception e) {
                e.printStackTrace(); 
            }     		
        }
        return sessionid;
    }

    /**
     * Used only when the next AudioTrack is created.
     */
    public void setAudioSessionId(int sessionId)
    {
    	mSessionID = sessionId;
    }
    
    public void setOnAdvertiseMentPlayStatusListener(OnAdvertiseMentPlayStatusListener listener)
    {    	
        mOnAdvertiseMentPlayStatusListener = listener;
    }    
    /**
     * Register a callback to be invoked when the media file
     * is loaded and ready to go.
     *
     * @param listener the callback that will be run
     */
    public void setOnPreparedListener(OnPreparedListener listener)
    {
        mOnPreparedListener = listener;
    }

    /**
     * Register a callback to be invoked when the end of a media file
     * has been reached during playback.
     *
     * @param listener the callback that will be run
     */
    public void setOnCompletionListener(OnCompletionListener listener)
    {
        mOnCompletionListener = listener;
    }

    /**
     * Register a callback to be invoked when the status of a network
     * stream's buffer has changed.
     *
     * @param listener the callback that will be run.
     */
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener)
    {
        mOnBufferingUpdateListener = listener;
    }

    /**
     * Register a callback to be invoked when a seek operation has been
     * completed.
     *
     * @param listener the callback that will be run
     */
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener)
    {
        mOnSeekCompleteListener = listener;
    }
    
    /**
     * Also asks native to start delivering download byte counts.
     */
    public static void setOnDownloadBytesListener(OnDownloadBytesListener listener) {
        mOnDownloadBytesListener = listener;
        native_enableDownloadBytesCallback();
    }

    /**
     * Headers are sent as "key:value" strings, pairing keySet with values by their shared
     * iteration order. The listener slot is global, so a second request made before the first
     * answer replaces the first listener.
     */
    public static void httpRequestFromUrl(String url, int timeoutSec, int retryCount, HashMap<String,String> headers, OnHttpResponseListener listener) throws IllegalArgumentException {
        mOnHttpResponseListener = listener;
		String[] keyVal;
		keyVal = new String[headers.size()];
		int i = 0;
		for(Iterator<String> it = headers.keySet().iterator();it.hasNext();) 
		{
			keyVal[i++] = it.next();
		}
		i = 0;
		for(Iterator<String> it = headers.values().iterator();it.hasNext();) 
		{
			keyVal[i] += ":" + it.next(); 
			i++;
		}
		native_httpRequest(url, timeoutSec, retryCount, keyVal);
    }

    /**
     * Register a callback to be invoked when an error has happened.
     *
     * @param listener the callback that will be run.
     */
	public void setOnErrorListener(OnErrorListener listener)
	{
		mOnErrorListener = listener;
	}

	public void setOnInfoListener(OnInfoListener listener)
	{
		mOnInfoListener = listener;
	}
    
    /**
     * Runs on the looper chosen in the constructor and turns native events into listener calls and
     * state changes.
     */
    private class EventHandler extends Handler 
    {
    	private AudioPlayer mAudioPlayer;

    	public EventHandler(AudioPlayer audioplayer, Looper looper) 
    	{
    		super(looper);
    		mAudioPlayer = audioplayer;
    	}

    	@Override
    	public void handleMessage(Message msg) 
    	{
    		logHelper.infoShow("handleMessage msg = " + msg.what);
    		// mNativeContext is maintained by native, and 0 means the native player is gone, so
    		// late events are logged and dropped.
    		if (mAudioPlayer.mNativeContext == 0) 
    		{
    			logHelper.warnShow("mediaplayer went away with unhandled events");
    			return;
    		}
    		logHelper.infoShow("msg = " + msg.what + " begin");
    		switch (msg.what) 
    		{
    		case MEDIA_NOP:
    			break;

    		// arg1 0 means success: an asynchronous prepare builds the track here, and the player
    		// is marked prepared before onPrepared runs. A non-zero arg1 is re-posted as
    		// MEDIA_ERROR with that code.
    		case MEDIA_PREPARED:
    			if( msg.arg1 == 0) 
    			{
    				logHelper.infoShow("msg = " + msg.what + " onPreparedSuccessInner");
					if (!mIsPrepareAsync || onPreparedSuccessInner())
					{
						mIsPrepared = true;
						logHelper.infoShow("msg = " + msg.what + " onPrepared");
						if (mOnPreparedListener != null) 
						{
							mOnPreparedListener.onPrepared(mAudioPlayer);
						}
	    			}
    			}
    			else
    			{
    				SendErrorMessage(msg.arg1, 0);
    			}
    			break;

    		case MEDIA_PLAYBACK_COMPLETE:
    			if (mOnCompletionListener != null) 
    			{
    				mOnCompletionListener.onCompletion(mAudioPlayer);
    			}
    			stayAwake(false);
    			break;

    		case MEDIA_BUFFERING_UPDATE:
    			if (mOnBufferingUpdateListener != null) 
    			{
    				mOnBufferingUpdateListener.onBufferingUpdate(mAudioPlayer, msg.arg1);
    			}
    			break;

    		// On success, the track's pre-seek audio is flushed and the positions are re-based on
    		// the target. For example, 30000 ms at 176400 B/s sets the ad timer to 5,292,000
    		// bytes. The anchor window is turned off.
    		case MEDIA_SEEK_COMPLETE:
    			if (msg.arg1 == 0)
    	        {
    	          synchronized(lockAd) {
    	        	final AudioTrack audioTrack = mAudioTrack;
    	        	if(audioTrack != null) {
    	                try {
							audioTrack.flush();
						} catch (Exception e) {
							e.printStackTrace();
						}
    	            }    	            
    	            mAudioTrackSumStart = mAudioTrackSum;    	         
    	            mAdCurAnchorValid = false;
    	            mStartPos = mStartPosTem;
    	            mAdTimerSizeTmp = (long)mStartPosTem*(long)mBytePerSec/1000;
    	            mAdTimerSize = mAdTimerSizeTmp;
    	          }
    	        }
    			// The fade-in after a seek runs only when a seek listener is set. A failed seek is
    			// reported with null.
    			if (mOnSeekCompleteListener != null) 
    			{
    				if(msg.arg1 == 0)
    				{
    					startFadeInFadeOut(-1, -1, FADE_MODE_SEEK);    					
    					logHelper.infoShow("seek onSeekComplete ok");
    					mOnSeekCompleteListener.onSeekComplete(mAudioPlayer);
    				}
    				else
    				{
    					logHelper.infoShow("seek onSeekComplete error");
    					mOnSeekCompleteListener.onSeekComplete(null);
    				}
    			}
    			// A successful seek with an insert pending sends AD_INSERT and disarms the
    			// download and insert triggers.
    			if (msg.arg1 == 0 && (mAdWillPlayValid || mIsInsertImmediately))
    			{
	    			if (mAdInfos != null && mAdReport != null)
	        		{
		        		logHelper.infoShow(" newmedia adplaying SingalInsert (" +mAdCurAdIndex+ "," +mAdCurAnchorIndex+ ")");
		        		formatAdSendSignal(AD_INSERT);  		
		        		
		        		int pos = -1;
		    	        if (mAdCurAnchorIndex >= 0 && mAdCurAnchorIndex < mAdInfos.anchorNums && mAdInfos != null && mAdInfos.anchorTime != null)
		    	        {
		    	        	pos = mAdInfos.anchorTime[mAdCurAnchorIndex];
		    			}

		        		logHelper.infoShow(" adseekto seekto SingalInsert (" +mStartPos+ "," +pos+ "," +mAdCurAnchorIndex+ ")");
		        		mAdSingalDownloadValid = false;
	    	            mAdSingalInsertValid = false;
	        		}  		
    			}					
    			logHelper.infoShow("advertisement MEDIA_SEEK_COMPLETE mAdTimerMs = " + b2ms(mAdTimerSize));
    			break;

    		case MEDIA_INFO:
    			logHelper.infoShow("Info (" +msg.arg1+ "," +msg.arg2+ ")");
    			if (mOnInfoListener != null)
    			{
    				mOnInfoListener.onInfo(mAudioPlayer, msg.arg1, msg.arg2);				
    			}
    			break;

    		// An error that is not handled, because there is no listener or it returned false,
    		// also ends with onCompletion.
    		case MEDIA_ERROR:
    			logHelper.errorShow("Error (" +msg.arg1+ "," +msg.arg2+ ")");
				boolean error_was_handled = false;
				if (mOnErrorListener != null)
				{
					error_was_handled = mOnErrorListener.onError(mAudioPlayer, msg.arg1, msg.arg2);
				}
				if (mOnCompletionListener != null && ! error_was_handled) 
				{
					mOnCompletionListener.onCompletion(mAudioPlayer);
				}
				stayAwake(false);
    			break;
    		// Arms ad accounting for the given anchor. calcAdWhenPlaying then computes that
    		// anchor's window on every chunk.
    		case MEDIA_ADINFO_CURANCHOR_INDEX:
    			logHelper.infoShow("advertisement MEDIA_ADINFO_CURANCHOR_INDEX  = " + msg.arg1);
    			if(msg.arg1 >= 0 && mAdInfos != null)
    			{
    				mAdCurAnchorIndex = msg.arg1;    					
    	            mAdCurAnchorValid = true;
    			}
    			break;			
	   		case MEDIA_ADINFO_INSERT_END:
    			logHelper.infoShow("MEDIA_ADINFO_INSERT_END msg = " + msg.arg1);
    			break;
    		// Either ad failure ends any playing ad and returns to song accounting.
    		case MEDIA_ADINFO_DOWNLOAD_ERROR:
    		case MEDIA_ADINFO_INSERT_ERROR:
   				if(mAdInfos != null)
   				{  					      				        
   					checkAdInterrupt();
   					resetAdStatus();
   				}
    			break;
    		default:
    			logHelper.errorShow("Unknown message type " + msg.what);
    			break;
    		}
    		logHelper.infoShow("msg = " + msg.what + " end");
    	}
    }
    
	/**
	 * Builds the track and the ad parameters once. A track failure is reported as
	 * MEDIA_ERROR_AUDIOTRACK and returns false. When the player is already prepared, it returns
	 * true without doing anything.
	 */
	private boolean onPreparedSuccessInner()
	{
		logHelper.infoShow("onPreparedSuccessInner begin");
		if (!mIsPrepared) {
			try {
				initAudiotrack();
			} catch (IllegalStateException e) {
				e.printStackTrace();
				logHelper.infoShow("prepare error MEDIA_ERROR_AUDIOTRACK");
				SendErrorMessage(MEDIA_ERROR_AUDIOTRACK, 0);
				return false;
			}
			InitAdParm();
		}
		logHelper.infoShow("onPreparedSuccessInner end");
		return true;
	}
	
	private void SendErrorMessage(int errortype, int fileinfo)
	{
		if (null != mEventHandler)
		{
			Message m = mEventHandler.obtainMessage();
			m.what = MEDIA_ERROR;
			m.arg1 = errortype;
			m.arg2 = fileinfo;
			mEventHandler.sendMessage(m);
		}
	}
    
    /**
     * Reads the render format, sets mBytePerSec and informs the format listener. It creates a
     * 16-bit PCM streaming track only when none exists, and throws if the platform rejects the
     * format.
     */
    protected void initAudiotrack() throws IllegalStateException
    {
        int channelConfiguration;
        int samplerate; 
        int channelnum; 
        mSampleRateInHz = samplerate = getRenderSampleRate();        
        channelnum = getRenderChannels();
        int bitspersample;
        bitspersample = getRenderBitsPerSample();
        mBytePerSec = samplerate*channelnum*bitspersample/8;
        
        OnGetRenderFormatListener listener = mOnGetRenderFormatListener;
		if (listener != null)
		{
			listener.onGetRenderFormat(samplerate, channelnum, bitspersample, this);
		}        
        if (channelnum == 1)  
        {  
            channelConfiguration = AudioFormat.CHANNEL_OUT_MONO;  
        } else
        {  
            channelConfiguration = AudioFormat.CHANNEL_OUT_STEREO;  
        }
        
        int minBufSize = AudioTrack.getMinBufferSize(samplerate, channelConfiguration,
                                                     AudioFormat.ENCODING_PCM_16BIT);
        
        if(minBufSize <= 0)
        {  
        	throw new IllegalStateException("minBufSize less than zero");
		}
        logHelper.infoShow("minBufSize = " + minBufSize);
        
        // The native visual buffer gets twice the platform minimum.
        _setVisualBuffer(minBufSize * 2);
        
		final AudioTrack audioTrack = mAudioTrack;
        if(audioTrack == null)
		{  
        	synchronized(this){       	
	        	int bytepersec = samplerate*channelnum*bitspersample/8;
	        	// The buffer is 8 times the minimum, but at most half a second of audio and never
	        	// below the minimum. For example, a minimum of 14144 at 176400 B/s gives 113152,
	        	// capped to 88200.
	        	int maxBufferSize = (minBufSize > bytepersec/2) ? minBufSize : bytepersec/2;
	        	int minBuffSize = 8*minBufSize;
		        if(minBuffSize > maxBufferSize)  
		        {  
		        	minBuffSize = maxBufferSize;
		        }
		        logHelper.infoShow("bytepersec = " + bytepersec);
		        logHelper.infoShow("maxBufSize = " + maxBufferSize);
		        logHelper.infoShow("minBufSize = " + minBuffSize);
	        	// Rounds up to the next 1 KiB step, adding a full 1024 even when the size is
	        	// already aligned; for example, 88200 becomes 89088 and 8192 becomes 9216.
	        	minBuffSize = (minBuffSize/1024+1)*1024;
		        logHelper.infoShow("minBufSize = " + minBuffSize);
		        // With a session id, the seven-argument constructor is looked up by reflection. If
		        // that fails, the plain constructor below is used.
		        if(mSessionID != 0)
		        {
			        try {
			        	Class<?> AudioTrackClass = Class.forName("android.media.AudioTrack");             
			        	Class<?>[] mParameTypes = { int.class,
			        		int.class,
			        		 int.class,
			        		 int.class,
			        		 int.class,
			        		 int.class,
			                 int.class  
			        	};
	
		                Constructor<?> AudioTrackArgs = AudioTrackClass.getDeclaredConstructor(mParameTypes);
		                Object[] mArgs = { mStreamtype,
		                		samplerate,
		                		channelConfiguration,
		                		AudioFormat.ENCODING_PCM_16BIT,
		                		minBuffSize,
		                		AudioTrack.MODE_STREAM,
		                		mSessionID      
		                };
		                mAudioTrack = (AudioTrack)AudioTrackArgs.newInstance(mArgs);
		
			        } catch (NoSuchMethodException mNSME) {
			                      mNSME.printStackTrace();
			        } catch (Exception e) { 
			              e.printStackTrace();        
			        }     
		        }
		        if(mAudioTrack == null)
		        {
		        	mAudioTrack = new AudioTrack(mStreamtype, samplerate, channelConfiguration,
                                  			 	 AudioFormat.ENCODING_PCM_16BIT, minBuffSize, AudioTrack.MODE_STREAM);
		        }
		        mBufferSize = minBuffSize;
		        mAudioTrackSumStart = 0;
        	} 
        	// Applies the remembered stereo gain to the new track.
        	setVolumeSys(mVolumeLeft, mVolumeRight, null);
		}  
    }
    
    /**
     * Runs a fade on a new thread against the track captured now. A fadeout_ms or fadein_ms of 0
     * skips that phase, and -1 picks one buffer's duration or 500 ms. Nothing happens when fades
     * are off or there is no track.
     */
    private void startFadeInFadeOut(final int fadein_ms, final int fadeout_ms, final int FadeMode){
    	if(mIsEnableFadeInFadeOut == false){
    		return;
    	}
		logHelper.infoShow("startFadeInFadeOut nFadeIn " + fadein_ms + " nFadeOut " + fadeout_ms + " " + "nFadeMode " + FadeMode + " mFadeReferentCount " + mFadeReferentCount);
		final AudioTrack audioTrack = mAudioTrack;
		if (audioTrack == null)
		{
			return;
		}		
		if (FADE_MODE_STOP == FadeMode)
		{
			// A stop fade takes the track from the player at once, so later code sees no track and
			// the fade thread becomes its owner.
			mAudioTrack = null;
		}
		logHelper.infoShow("startFadeInFadeOut Thread new begin");
		new Thread("FadeInFadeOut")
		{
			@Override
			public void run() {
				logHelper.infoShow("startFadeInFadeOut Thread run begin nFadeMode " + FadeMode);
				int state;
				try {
					state = audioTrack.getPlayState();
				} catch (Exception e1) {
					e1.printStackTrace();
					state = AudioTrack.PLAYSTATE_STOPPED;
				}		
				// Only a playing or paused track is faded.
				if(AudioTrack.PLAYSTATE_PLAYING != state && AudioTrack.PLAYSTATE_PAUSED != state)  
				{
					 return;
				}				
				if(mBytePerSec == 0) return;

		        int fadeout_time;
				
				logHelper.infoShow("FadeInFadeOut enter mFadeReferentCount " + mFadeReferentCount + " nFadeMode " + FadeMode);
				synchronized(lockAd) {
				mFadeReferentCount++;		
				}
				if (fadeout_ms != 0)
				{
					logHelper.infoShow("startFadeInFadeOut Thread run fadeout begin nFadeMode " + FadeMode);
					fadeout_time = fadeout_ms;
					if (fadeout_ms == -1)
					{
						// For example, 89088 bytes at 176400 B/s gives 505 ms.
						fadeout_time = (int)(mBufferSize*1000.0f/mBytePerSec);  
					}					
					
					if (fadeout_time == 0)
					{
						mFadeReferentCount--;
						logHelper.infoShow("startFadeInFadeOut Thread run end  nFadeMode " + FadeMode);
						return;
					}   
				  
					int remain_ms = fadeout_time;
				    // Steps the volume down every 10 ms from (t-10)/t toward 0. The loop runs
				    // until the remainder falls below -10, so the last steps are silent.
				    do
				    {
				    	remain_ms -= FADE_SLEEP_MS;
				    	float fadeValue;
				    	fadeValue = (float)remain_ms/(float)fadeout_time;
				    	if (fadeValue < 0) fadeValue = 0;
			    	    setVolumeSys(mVolumeLeft*fadeValue, mVolumeRight*fadeValue, audioTrack);
				    	try {
							sleep(FADE_SLEEP_MS);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
				    } while (remain_ms >= -FADE_SLEEP_MS);
				    // If another fade, such as a start fade-in, is also running, the count is
				    // above 1 and the pause is skipped.
				    if (FADE_MODE_PAUSE == FadeMode && 1 == mFadeReferentCount)
					{
				    	logHelper.infoShow("FadeInFadeOut pause"); 
				    	try {
				    		if(audioTrack != null) audioTrack.pause();
				    	} catch (Exception e) {
				    		e.printStackTrace();
				    	}
					}
					if (FADE_MODE_STOP == FadeMode)
					{        
				        logHelper.infoShow("FadeInFadeOut stop nFadeMode " + FadeMode); 				        
				        // Releases the track this thread captured, synchronizing on the fade
				        // thread object rather than on the player.
				        synchronized(this){
				            try {
				            	if(audioTrack != null) 
				            	{
					            	audioTrack.pause();
					            	audioTrack.flush();
					            	audioTrack.stop();
					    	        audioTrack.release();
				            	}
				        	} 
				            catch (Exception e) 
				            {
				        		e.printStackTrace();
							}   
				        }
					}			
					logHelper.infoShow("startFadeInFadeOut Thread run fadeout end nFadeMode " + FadeMode);
				 }   
				
				if (fadein_ms != 0)
				{
					logHelper.infoShow("startFadeInFadeOut Thread run fadein begin nFadeMode " + FadeMode);
					fadeout_time = fadein_ms;
					if (fadein_ms == -1)
					{
						fadeout_time = FADEIN_SLEEP_MS;   
					}
					
					if (fadeout_time == 0)
					{
						mFadeReferentCount--;
						logHelper.infoShow("startFadeInFadeOut Thread run end  nFadeMode " + FadeMode);
						return;
					}   
							
					int elapsed_ms = 0;					
					// Ramps up from 0 in 10 ms steps; for example, 500 ms gives 51 settings from
					// 0.0 to 1.0. It then sets the full remembered volume.
					do
					{
						float fadeValue;
						fadeValue = (float)elapsed_ms/(float)fadeout_time;
						setVolumeSys(mVolumeLeft*fadeValue, mVolumeRight*fadeValue, audioTrack);
						elapsed_ms+=FADE_SLEEP_MS;
						try {
							sleep(FADE_SLEEP_MS);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					} while( elapsed_ms <= fadeout_time );
					setVolumeSys(mVolumeLeft, mVolumeRight, audioTrack);
					logHelper.infoShow("startFadeInFadeOut Thread run fadein end nFadeMode " + FadeMode); 
				}
				synchronized(lockAd) {
					mFadeReferentCount--;
				}
				logHelper.infoShow("FadeInFadeOut exit mFadeReferentCount " + mFadeReferentCount + " nFadeMode " + FadeMode);
				logHelper.infoShow("startFadeInFadeOut Thread run end  nFadeMode " + FadeMode);
			}
		}.start();
		logHelper.infoShow("startFadeInFadeOut Thread new end");
    }

    /**
     * Applies the gain to the given track, or to the player's track when none is given. Values are
     * divided by the platform's max-minus-min volume range and offset by the minimum, which leaves
     * them unchanged for a range of 0.0 to 1.0.
     */
    private void setVolumeSys(float vol_left, float vol_right, AudioTrack at)
    {
    	if (at == null)
    	{
    		at = mAudioTrack;			
    	}    	
    	
	    if(at != null) {
	    	float vol_range = AudioTrack.getMaxVolume()-AudioTrack.getMinVolume();			
			if ( vol_range > 0)
			{	
		    	vol_left = vol_left/vol_range+AudioTrack.getMinVolume();
		    	vol_right = vol_right/vol_range+AudioTrack.getMinVolume();
			}
			else
			{
				logHelper.errorShow("setVolume getVoumeMaxMin error");
			}	        	

		    try {
		    	if(at != null) at.setStereoVolume(vol_left, vol_right);
		    } catch (IllegalStateException e) {
		    	e.printStackTrace();
		    }
	    }
	    else
    	{
    		logHelper.errorShow("setVolume mAudioTrack = null");
    	}
    }
    
    /**
     * For example, 1,764,000 bytes at 176400 B/s is 10000 ms. Returns 0 before the format is
     * known.
     */
    protected long b2ms(long bytes){
    	int byteps = mBytePerSec;
    	if(byteps == 0) return 0;
    	return bytes*1000/byteps;
    }
    
    /**
     * Free bytes on external storage, computed as block size times available blocks. Returns 0 if
     * they cannot be read.
     */
    private static long getSDAvailableSize(){		
		long avaSize = 0;
        try {
            File path = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(path.getPath());
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getAvailableBlocks();
            avaSize = blockSize * blockCount;
            logHelper.errorShow("getSDAvailableSize path " + path.getPath() + " size " + avaSize);
        } catch (Exception e) {
        	e.printStackTrace();
        	avaSize = 0;
        }     
		return avaSize;
    }
    
	/**
	 * A read failure counts as 0 bytes available, so any positive request is reported as full.
	 */
	private static boolean isSdcardFull(long sizeToAllocateInBytes){
		
		long avaSize = getSDAvailableSize();
		logHelper.errorShow("isSdcardFull availableSpare " + avaSize + " sizeToAllocateInBytes " + sizeToAllocateInBytes);
		if(avaSize < sizeToAllocateInBytes){
			return true;
		}
		return false;
	}
	
    /**
     * Chooses the product string from the pid's top byte only. Any unmatched value gives "unkown".
     */
    private static String getProductId(int product) {
    	String sproduct= new String();
    	switch ((product)&0xFF000000) {
    		case(PID_MAIN_MUSIC):
    			sproduct = "Android";
    			break;
    		case(PID_MAIN_LEBO):
    			sproduct = "ALebo";
    			break;
    		case(PID_SDK_MUSIC):
    			sproduct = "ASDK";
    			break;
    		case(PID_SDK_LEBO):
    			sproduct = "ASDKLeb";
    			break;
    		case(PID_SHOUBAI_MUSIC):
    			sproduct = "ABaidu";
    			break;
    		case(PID_YYR):
    			sproduct = "AYYR";
    			break;
    		case(PID_LAVA):
    			sproduct = "ALava";
    			break;
    		default:
    			sproduct = "unkown";
    			break;
    	}
    	return sproduct;
    }

    /**
     * Sends device and app details to native, and does nothing without the long-life context. The
     * device id is a UUID built from hashes of the telephony device id, the SIM serial and the
     * secure-settings id, so the same three values always give the same UUID.
     */
    private static void setEnvironmentInfo(int pid) {
    	if(longLifeContext != null)
    	{
    		TelephonyManager tm = (TelephonyManager)longLifeContext.getSystemService(Context.TELEPHONY_SERVICE); 
			
    		String deviceid=  "" + tm.getDeviceId();
			String simserial=  "" + tm.getSimSerialNumber();
			String androidid= "" + Settings.Secure.getString(longLifeContext.getContentResolver(),  
                Settings.Secure.ANDROID_ID); 
			long m_szDevIDShort = (androidid+deviceid).hashCode(); 
			// The most significant half is the hash of the settings id plus the device id. The
			// least significant half shifts the hash of device id plus serial up 32 bits and ORs
			// in the hash of serial plus settings id.
			long m_szSDEVIDShort = ((long) (deviceid+simserial).hashCode() << 32) | (simserial+androidid).hashCode();
			String deviceuuid = new UUID(m_szDevIDShort, m_szSDEVIDShort).toString(); 
    		String model = android.os.Build.MODEL;
			String product = getProductId(pid);
			String osversion = android.os.Build.VERSION.RELEASE;
			String packagename = longLifeContext.getPackageName();
			String appversion = "";
			try {
				appversion = longLifeContext.getPackageManager().getPackageInfo(longLifeContext.getPackageName(), 0).versionName;
				if (null == appversion) {
					appversion = "";
				}
	    	}catch (Exception e){
	    		e.printStackTrace();
	    		appversion = "";
	    	}
			logHelper.debugShow("SetEnvironmentInfo:" + deviceuuid + "," + model + ","
					 + product + "," + osversion + "," + packagename + "," + appversion + ",");
			setEnvironmentInfo(deviceuuid, model, product, osversion, packagename, appversion);
    	}
    }
    
    /**
     * Chooses the download mode from mNetState. WiFi always gets HTTP plus P2P (3), 3G and 4G get
     * it only when mEnableMobileDataP2P is set, and every other state gets HTTP only (1).
     */
    private static void setUpDownloadTypeByNetType() {
    	logHelper.infoShow("setUpDownloadTypeByNetType : " + mNetState);
    	switch (mNetState) {
		case NETWORK_NONE:
			native_setUpDownloadType(NETWORK_HTTP_DOWNLOAD);
			break;
		case NETWORK_TYPE_2G:
			native_setUpDownloadType(NETWORK_HTTP_DOWNLOAD);
			break;
		case NETWORK_TYPE_WIFI:
			native_setUpDownloadType(NETWORK_HTTP_DOWNLOAD | NETWORK_P2P_DOWNLOAD);
			break;
		case NETWORK_TYPE_3G:
		case NETWORK_TYPE_4G:
			if (mEnableMobileDataP2P)
				native_setUpDownloadType(NETWORK_HTTP_DOWNLOAD | NETWORK_P2P_DOWNLOAD);
			else
				native_setUpDownloadType(NETWORK_HTTP_DOWNLOAD);
			break;
		default:
			native_setUpDownloadType(NETWORK_HTTP_DOWNLOAD);
			break;
		}
    }
	static {
		// Runs after the static block at the top of the class. The initial value 1 equals
		// NETWORK_TYPE_UNKNOWN, so the download mode is HTTP only until a broadcast reclassifies
		// the network.
		mNetState = NETWORK_HTTP_DOWNLOAD;
		mEnableMobileDataP2P = true;
		longLifeContext = null;
		isRegisterBroadcast = false;
	}
    
    /**
     * Acquires or releases the wake lock only when its held state differs from the request. Errors
     * are logged, not thrown.
     */
    private void stayAwake(boolean awake) 
    {
    	try {
    		logHelper.infoShow("stayAwake start ");
	        if (mWakeLock != null) 
	        {
	            if (awake && !mWakeLock.isHeld()) {
	                mWakeLock.acquire();
	            } else if (!awake && mWakeLock.isHeld()) {
	                mWakeLock.release();
	            }
	        }
	        mStayAwake = awake;
	        logHelper.infoShow("stayAwake end ");
		 }
	     catch (Exception e) 
	     {
	    	 logHelper.errorShow(e.toString());
		}
    }
}
