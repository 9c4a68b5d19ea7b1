/*
 * Tracks music playback and reports play events to the server, falling back to a local database
 * while offline. One shared PlayLogBean holds the current song's fields. Each start, playing,
 * next-song and end call refills it from the Music and stored preferences, picks an action code
 * and uploads its JSON through updateLogToServer. A Handler-driven runnable sends a heartbeat
 * every 60 seconds. Offline, the service time is recorded in song_playing_time, and the elapsed
 * span is saved or added to the newest database row with the same tsid; the EventBus network
 * handler does the same on reconnect and then resumes uploads. The update and upload methods and
 * the network handler return at once when Constants.isPlayInterrupt is set.
 */
package com.ixrotro.sport.playerlib.log;

import android.os.Handler;
import android.text.TextUtils;

import com.PlayType;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.bean.NetMessage;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.music.PlayLogBean;
import com.ralnozo.core.bean.sport.Vip;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.db.PlayLogTaskDaoUtil;
import com.ralnozo.core.db.PlayLogUtil;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.MusicAccess;
import com.ralnozo.core.utils.AppUtils;
import com.ralnozo.core.utils.ChannelUtil;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.LavaUtil;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.PhoneUtils;
import com.ralnozo.core.utils.QQSUserInfoUtil;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.ralnozo.core.utils.TimeUtilsV2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayLogModelImp implements PlayLogModel {

    private static final int DELAYTIME = 60;
    /**
     * Never assigned in this class; read only by the offline branch of updatePlayNextSongLog,
     * where 0 means the current service time is used instead.
     */
    public static long lastCompletedTime;
    /**
     * Service time at which offline timing began; an offline duration is the current (or
     * completion) service time minus this value.
     */
    private long song_playing_time;
    /**
     * Set false by a disconnect message and true by a connect message, so networkStateChanged runs
     * its reconnect work only on the first connect message after a disconnect.
     */
    private boolean isNetworkConnection;
    /**
     * Elapsed play time in milliseconds, set just before each call to updatePlayLogByMusicTsid,
     * which converts it to seconds.
     */
    private long mDuration;
    /**
     * Set by updatePlayEndLog and cleared by the start methods; while true, the heartbeat keeps
     * rescheduling but uploads nothing, and a reconnect sends no upload.
     */
    private boolean isPause;

    // 心跳：每60秒上报一次
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Returning here also skips the reschedule below, so the heartbeat chain stops until
            // some method posts the runnable again.
            if (Constants.isPlayInterrupt)
                return;

            try {
                if (!isPause) {
                    if (LavaUtil.isNetworkAvailable()) {
                        LogUtils.d("发送心跳");
                        playLogBean.setAction("4");
                        if (!TextUtils.isEmpty(playLogBean.getProgram_id())) {
                            updateLogToServer(JsonUtil.toJson(playLogBean));
                        }
                    }
                }
                // Clearing the handler first keeps at most one heartbeat pending, since every post
                // on this handler is this runnable.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(runnable, 60000L);
            } catch (Exception e) {
                e.printStackTrace();
                ExceptionUtil.printExceptionStackTrace(e);
            }
        }
    };
    /**
     * Service time of the last connect message that passed the 60-second filter; 0 until the first
     * one.
     */
    private long networkTime = 0;
    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that constructs
     * this object, and that thread must have one.
     */
    private Handler mHandler = new Handler();
    /**
     * The single bean shared by every event; each method rewrites its fields before serializing
     * it, so an upload carries whatever the latest call set.
     */
    private PlayLogBean playLogBean;

    public PlayLogModelImp() {
        // These fields stay fixed for the object's life, except user id, which setPlayLogPlayType
        // reads again on every play.
        playLogBean = new PlayLogBean();
        playLogBean.setSource("3");
        playLogBean.setDevice_id(PhoneUtils.getDeviceId());
        playLogBean.setUser_id(QQSUserInfoUtil.getUserID());
        playLogBean.setVersion(AppUtils.getVersion(BaseApplication.getContext()));
        playLogBean.setAction_path("");
        playLogBean.setChannel_source(ChannelUtil.getChannel(BaseApplication.getContext()));
    }

    /**
     * Stores offline play time. If the newest row has a different tsid or there is none, a copy of
     * the bean is inserted with song_duration = mDuration / 1000; otherwise that row's seconds are
     * increased. Example: mDuration 95,000 and a newest row for the same tsid holding 40 give 135
     * on the updated row.
     */
    public synchronized void updatePlayLogByMusicTsid() {
        if (Constants.isPlayInterrupt)
            return;
        try {
            PlayLogBean bean = PlayLogTaskDaoUtil.getInstance().queryPlayLogLast();//数据库最新一条日志
            // Only the single newest row is compared, so time is merged only while no other song
            // has been stored after it.
            if (bean == null || !bean.getTsid().equals(playLogBean.getTsid())) {
                LogUtils.d("日志表里没此记录");
                PlayLogBean copyBean = playLogBean.copy();
                copyBean.setSong_duration(mDuration / 1000L);
                copyBean.setUpload_state("1");
                // A new row is written only when a program id is present.
                if (!TextUtils.isEmpty(copyBean.getProgram_id())) {
                    PlayLogTaskDaoUtil.getInstance().insertPlayLog(copyBean);
                }
            } else {
                PlayLogBean copyBean = playLogBean.copy();
                // The copy takes the stored row's id and adds the new seconds to that row's saved
                // duration.
                copyBean.setId(bean.getId());
                copyBean.setSong_duration(bean.getSong_duration() + mDuration / 1000L);
                copyBean.setUpload_state("1");
                PlayLogTaskDaoUtil.getInstance().updatePlayLog(copyBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    //开始播放
    @Override
    public synchronized void updatePlayingLog(Music music, String sportPlayType) {
        // Called while a song plays: it refills the bean and, when online, uploads with action 3;
        // otherwise it starts offline timing.
        if (Constants.isPlayInterrupt)
            return;
        try {
            // This first post keeps a heartbeat scheduled even on the offline path; online, it is
            // cleared and posted again below, leaving one pending run.
            mHandler.postDelayed(runnable, 60000L);
            registerEventBus();
            isPause = false;
            // Refilling before the action is chosen makes the upload carry this song's tsid,
            // program id and play-type fields.
            setPlayLogBeanValue(music,sportPlayType);
            if (LavaUtil.isNetworkAvailable()) {
                playLogBean.setAction("3");
            } else {
                playLogBean.setAction(null);
            }
            if (LavaUtil.isNetworkAvailable()) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(runnable, 60000L);
                if (!TextUtils.isEmpty(playLogBean.getProgram_id())) {
                    updateLogToServer(JsonUtil.toJson(playLogBean));
                }
            } else {
                // Offline timing starts here; updatePlayEndLog, updatePlayNextSongLog or a
                // reconnect later turns it into a stored duration.
                song_playing_time = TimeUtilsV2.getServiceTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * Copies the song's tsid and duration, the stored program id and the current online flag into
     * the shared bean, then the play-type fields; it sets no action, so callers choose one
     * afterwards.
     */
    public void setPlayLogBeanValue(Music music,String sportPlayType) {
        playLogBean.setTsid(music.getTSID());
        playLogBean.setProgram_id(getProgramId());
        playLogBean.setSong_duration(music.getDuration());
        playLogBean.setIsonline(LavaUtil.isNetworkAvailable()?"1":"0");
        setPlayLogPlayType(sportPlayType);
    }

    //暂停/退出
    @Override
    public synchronized void updatePlayEndLog(Music music,String sportPlayType) {
        // Pause or exit: the heartbeat is cancelled and isPause set first, so no later tick
        // uploads. Online, the bean is sent with action 5; offline, the time since
        // song_playing_time is stored.
        if (Constants.isPlayInterrupt)
            return;
        try {
            mHandler.removeCallbacksAndMessages(null);
            isPause = true;
            if (playLogBean == null)
                return;
            setPlayLogBeanValue(music,sportPlayType);
            if (LavaUtil.isNetworkAvailable()) {
                playLogBean.setAction("5");
            } else {
                playLogBean.setAction(null);
            }
            if (LavaUtil.isNetworkAvailable()) {
                if (!TextUtils.isEmpty(playLogBean.getProgram_id())) {
                    updateLogToServer(JsonUtil.toJson(playLogBean));
                }
            } else {
                // Example: song_playing_time 1,000,000 and service time 1,095,000 give 95,000 ms,
                // stored as 95 seconds.
                mDuration = TimeUtilsV2.getServiceTime() - song_playing_time;
                updatePlayLogByMusicTsid();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * Starts a new song: the bean is refilled, create_time is set to the service time in seconds
     * (123,456,789 ms becomes 123,456), and the bean is uploaded when online or offline timing
     * starts.
     */
    @Override
    public synchronized void updatePlayStartLog(Music music, String sportPlayType) {
        if (Constants.isPlayInterrupt)
            return;
        try {
            registerEventBus();
            isPause = false;
            // Read before setPlayLogBeanValue overwrites the program id, so the action below can
            // compare the old and new values.
            String lastProgramId = playLogBean.getProgram_id();
            setPlayLogBeanValue(music,sportPlayType);
            playLogBean.setCreate_time(TimeUtilsV2.getServiceTime() / 1000L);
            // Action is "1" when the program id differs from the previous one, otherwise "0".
            // It is null whenever offline.
            if (!TextUtils.isEmpty(playLogBean.getProgram_id())) {
                if (!playLogBean.getProgram_id().equals(lastProgramId)) {
                    if (LavaUtil.isNetworkAvailable()) {
                        playLogBean.setAction("1");
                    } else {
                        playLogBean.setAction(null);
                    }
                } else {
                    if (LavaUtil.isNetworkAvailable()) {
                        playLogBean.setAction("0");
                    } else {
                        playLogBean.setAction(null);
                    }
                }
            } else {
                if (LavaUtil.isNetworkAvailable()) {
                    playLogBean.setAction("0");
                } else {
                    playLogBean.setAction(null);
                }
            }

            // Online, the upload goes out and the heartbeat restarts from this moment; offline,
            // only local timing starts and any pending heartbeat is left as is.
            if (LavaUtil.isNetworkAvailable()) {
                if (!TextUtils.isEmpty(playLogBean.getProgram_id())) {
                    updateLogToServer(JsonUtil.toJson(playLogBean));
                }
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(runnable, 60000L);
            } else {
                song_playing_time = TimeUtilsV2.getServiceTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * Returns an empty string when no program id is stored; callers skip uploads and inserts on
     * empty.
     */
    public synchronized String getProgramId() {
        return SharedPreferencesUtils.getInstance().getString("key_current_play_program_id", "");
    }

    /**
     * Empty when nothing is stored, which matches neither branch in setPlayLogPlayType.
     */
    public synchronized String getPlayType() {
        return SharedPreferencesUtils.getInstance().getString(SharedPreferencesUtils.KEY_PLAY_TYPE, "");
    }


    /**
     * Fills the source fields from the stored play type: the argument becomes the sport id for
     * Search_Sports or the scenario id for Search_Fallow. Scenario id and frm are cleared first;
     * for any other type, sport id and play source keep their earlier values.
     */
    public synchronized void setPlayLogPlayType(String sportId ) {
        String playType = getPlayType();
        if (Constants.isPlayInterrupt)
            return;

        playLogBean.setScenario_id(null);
        // Read on every play, so the current value reaches the next upload.
        playLogBean.setUser_id(QQSUserInfoUtil.getUserID());
        playLogBean.setFrm(null);
        if (playType.equals(PlayType.Search_Sports.name())) {
            playLogBean.setSport_id(sportId);
            playLogBean.setFrm("sport");
            playLogBean.setPlay_source("1");
        }else if(playType.equals(PlayType.Search_Fallow.name())){
            playLogBean.setScenario_id(sportId);
            playLogBean.setFrm("other");
            playLogBean.setPlay_source("2");
        }

    }

    public String getSingleId() {
        return SharedPreferencesUtils.getInstance().getString(SharedPreferencesUtils.KEY_PROGRAM_PLAY_PARENT_ID);
    }

    /**
     * Next song. Online, the outgoing song is first uploaded with action 5, and only in that
     * request's callback, on success or error alike, is the bean switched to the new music, given
     * action 1 or 0 and a new create_time, uploaded again and the heartbeat restarted. Offline,
     * the finished song's time is stored before the bean is switched.
     */
    @Override //下一曲
    public synchronized void updatePlayNextSongLog(Music music,String sportPlayType) {
        try {
            if (Constants.isPlayInterrupt)
                return;
            registerEventBus();
            if (LavaUtil.isNetworkAvailable()) {
                // Cancelled here and posted again only from the callback, so no heartbeat runs
                // during the end-of-song request.
                mHandler.removeCallbacksAndMessages(null);
                playLogBean.setAction("5");
                String json = JsonUtil.toJson(playLogBean);
                // Captured before the request because setPlayLogBeanValue in the callback
                // overwrites the program id.
                final String lastProgramId = playLogBean.getProgram_id();
                try {
                    LogUtils.d("上报日志：" + json);
                    MusicAccess.uploadPlayLog(json).subscribe(new ApiSubscribe<ApiResponse<Vip>>() {
                        @Override
                        public void onNext(ApiResponse<Vip> vipApiResponse) {
                            super.onNext(vipApiResponse);
                            // Runs asynchronously, after this method has returned.
                            setPlayLogBeanValue(music,sportPlayType);

                            if (!TextUtils.isEmpty(playLogBean.getProgram_id())) {
                                if (!playLogBean.getProgram_id().equals(lastProgramId)) {
                                    if (LavaUtil.isNetworkAvailable()) {
                                        playLogBean.setAction("1");
                                    } else {
                                        playLogBean.setAction(null);
                                    }
                                } else {
                                    if (LavaUtil.isNetworkAvailable()) {
                                        playLogBean.setAction("0");
                                    } else {
                                        playLogBean.setAction(null);
                                    }
                                }
                            } else {
                                if (LavaUtil.isNetworkAvailable()) {
                                    playLogBean.setAction("0");
                                } else {
                                    playLogBean.setAction(null);
                                }
                            }
                            playLogBean.setCreate_time(TimeUtilsV2.getServiceTime() / 1000L);
                            if (!TextUtils.isEmpty(playLogBean.getProgram_id())) {
                                updateLogToServer(JsonUtil.toJson(playLogBean));
                            }
                            mHandler.postDelayed(runnable, 60000L);
                            // Only the success path posts the response data on EventBus.
                            EventBus.getDefault().post(vipApiResponse.getData());
                            LogUtils.d("上报日志返回结果是否成功=>" + vipApiResponse.isSuccess());
                            LogUtils.d("上报日志返回结果=>" + vipApiResponse.getData());
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Repeats the success steps, so the new song is still logged and the
                            // heartbeat resumes when the end upload fails.
                            super.onError(t, "/common/common/uploadPlayLog", false);
                            setPlayLogBeanValue(music,sportPlayType);

                            if (!TextUtils.isEmpty(playLogBean.getProgram_id())) {
                                if (!playLogBean.getProgram_id().equals(lastProgramId)) {
                                    if (LavaUtil.isNetworkAvailable()) {
                                        playLogBean.setAction("1");
                                    } else {
                                        playLogBean.setAction(null);
                                    }
                                } else {
                                    if (LavaUtil.isNetworkAvailable()) {
                                        playLogBean.setAction("0");
                                    } else {
                                        playLogBean.setAction(null);
                                    }
                                }
                            } else {
                                if (LavaUtil.isNetworkAvailable()) {
                                    playLogBean.setAction("0");
                                } else {
                                    playLogBean.setAction(null);
                                }
                            }
                            playLogBean.setCreate_time(TimeUtilsV2.getServiceTime() / 1000L);
                            if (!TextUtils.isEmpty(playLogBean.getProgram_id())) {
                                updateLogToServer(JsonUtil.toJson(playLogBean));
                            }
                            mHandler.postDelayed(runnable, 60000L);
                            LogUtils.d("上报日志返回结果失败");

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    ExceptionUtil.printExceptionStackTrace(e);
                }
            } else {
                // The end point is lastCompletedTime when nonzero, otherwise the current service
                // time. Example: song_playing_time 500,000 and lastCompletedTime 680,000 give
                // 180,000 ms, stored as 180 seconds.
                mDuration = (lastCompletedTime == 0 ? TimeUtilsV2.getServiceTime() : lastCompletedTime) - song_playing_time;
                playLogBean.setIsonline("0");
                // Must run before setPlayLogBeanValue below, so the stored row carries the
                // finished song's tsid, not the new one.
                updatePlayLogByMusicTsid();
                // Timing for the new song starts here.
                song_playing_time = (TimeUtilsV2.getServiceTime());
                playLogBean.setCreate_time(TimeUtilsV2.getServiceTime() / 1000L);
                setPlayLogBeanValue(music,sportPlayType);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * Guarded because EventBus throws when an already registered subscriber registers again.
     */
    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Sends the JSON asynchronously and returns before any response; a response's data is posted
     * on EventBus, and errors are passed to ApiSubscribe.onError with the endpoint path.
     */
    public synchronized void updateLogToServer(String json) {
        try {
            if (Constants.isPlayInterrupt)
                return;
            LogUtils.d("上报日志：" + json);
            MusicAccess.uploadPlayLog(json).subscribe(new ApiSubscribe<ApiResponse<Vip>>() {
                @Override
                public void onNext(ApiResponse<Vip> vipApiResponse) {
                    super.onNext(vipApiResponse);
                    EventBus.getDefault().post(vipApiResponse.getData());
                    LogUtils.d("上报日志返回结果是否成功=>" + vipApiResponse.isSuccess());
                    LogUtils.d("上报日志返回结果=>" + vipApiResponse.getData());
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t, "/common/common/uploadPlayLog", false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * Runs on an EventBus background thread. Ids 0 and 1 mark the connection lost: the bean goes
     * offline, local timing restarts and the heartbeat stops. Ids 2 to 5 count as a connection.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public synchronized void networkStateChanged(NetMessage event) {
        if (Constants.isPlayInterrupt)
            return;

        try {
            if (event.getMessageId().equals("0") || event.getMessageId().equals("1")) {
                isNetworkConnection = false;
                // Timing restarts at the disconnect, so the duration saved on reconnect covers
                // only the offline span.
                mDuration = 0;
                playLogBean.setIsonline("0");
                song_playing_time = (TimeUtilsV2.getServiceTime());
                mHandler.removeCallbacksAndMessages(null);
            }

            if (event.getMessageId().equals("3") || event.getMessageId().equals("4") || event.getMessageId().equals("5") || event.getMessageId().equals("2")) {
                // 60秒内重复的联网消息忽略
                if (isNetworkConnection && networkTime != 0 && TimeUtilsV2.getServiceTime() - networkTime < 60000L) {
                    return;
                }
                // Example: connected with networkTime 100,000, a message at 130,000 is dropped
                // above; one at 170,000 passes, becomes the new networkTime and, being already
                // connected, only zeroes mDuration.
                networkTime = TimeUtilsV2.getServiceTime();
                mDuration = 0;
                // Only the first connect message after a disconnect, or after construction since
                // the flag starts false, saves the offline time, calls getPlayLogList(true) when
                // PlayLogUtil reports not running, and resumes uploads.
                if (!isNetworkConnection) {
                    isNetworkConnection = true;
                    mDuration = (TimeUtilsV2.getServiceTime() - song_playing_time);

                    updatePlayLogByMusicTsid();
                    if (!PlayLogUtil.INSTANCE.isRunning()) {
                        PlayLogUtil.INSTANCE.getPlayLogList(true);
                    }
                    // Paused playback gets no upload here; the action is 1 when the bean's program
                    // id differs from the one now stored, otherwise 0.
                    if (playLogBean != null && !isPause) {

                        if (!TextUtils.isEmpty(playLogBean.getProgram_id())) {
                            if (!playLogBean.getProgram_id().equals(getProgramId())) {
                                playLogBean.setAction("1");
                            } else {
                                playLogBean.setAction("0");
                            }
                        } else {
                            playLogBean.setAction("0");
                        }
                        playLogBean.setIsonline("1");
                        if (!TextUtils.isEmpty(playLogBean.getProgram_id())) {
                            updateLogToServer(JsonUtil.toJson(playLogBean));
                        }
                    }
                    // The heartbeat restarts even when paused; the runnable then only reschedules
                    // without uploading.
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.postDelayed(runnable, 60000L);
                }
                isNetworkConnection = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }
}
