/*
 * Reports media playback events to the server as play logs and saves offline listening time to a
 * local table. One shared PlayLogBeanMediaPlay is refilled on each event and sent as JSON, with an
 * action code: 0 or 1 when playback starts, 3 while playing, 4 for the heartbeat and 5 for pause
 * or end. A Handler re-posts the heartbeat every 60 seconds. While offline, the class times
 * playback from song_playing_time, and on pause, song change or reconnect it stores the elapsed
 * time through PlayLogTaskDaoUtil. NetMessage events from EventBus switch it between the offline
 * and online states.
 */
package com.ixrotro.sport.playerlib.log;

import android.os.Handler;
import android.text.TextUtils;

import com.PlayType;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.bean.NetMessage;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.music.PlayLogBeanMediaPlay;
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

public class PlayLogModelMediaPlayImp implements PlayLogModel {

    /**
     * Starts false, so the first connect event after construction always takes the reconnect path
     * in networkStateChanged, even when the device was never offline.
     */
    private boolean isNetworkConnection;
    private boolean isPause;
    /**
     * Read only by the offline song-change path, where zero means no completion time is set and
     * the current server time is used in its place.
     */
    public static long lastCompletedTime = 0 ;
    /**
     * Heartbeat period and connect-event debounce window, in seconds; each use multiplies it by
     * 1000 to get milliseconds.
     */
    private final static int DELAYTIME = 60 ;
    /**
     * Server time in milliseconds when offline timing began; it is reset on each offline start, on
     * each song change and whenever the connection drops.
     */
    private long song_playing_time;
    /**
     * Offline play time in milliseconds; updatePlayLogByMusicTsid divides it by 1000 before adding
     * it to the stored song duration.
     */
    private long mDuration;
    /**
     * Fills the fields that stay fixed for this instance; the user id is filled again on every
     * event by setPlayLogPlayType.
     */
    public PlayLogModelMediaPlayImp(){
        playLogBean.setSource("3");
        playLogBean.setDevice_id(PhoneUtils.getDeviceId());
        playLogBean.setUser_id(QQSUserInfoUtil.getUserID());
        playLogBean.setVersion(AppUtils.getVersion(BaseApplication.getContext()));
        playLogBean.setAction_path("");
        playLogBean.setChannel_source(ChannelUtil.getChannel(BaseApplication.getContext()));
    }
    /**
     * Saves offline play time to the local log table, merging it into the last row when that row
     * belongs to the same song, so that repeated offline pauses of one track add up instead of
     * creating new rows.
     */
    public synchronized void updatePlayLogByMusicTsid() {
        if (Constants.isPlayInterrupt)
            return;
        try {
            // 查询最后一条记录，是否和当前的tsid相同
            PlayLogBeanMediaPlay playLogBeanMediaPlay = PlayLogTaskDaoUtil.getInstance().queryMediaPlayLogLast();
            if (playLogBeanMediaPlay != null && playLogBeanMediaPlay.getTsid().equals(playLogBean.getTsid())) {
                //相同，更新
                PlayLogBeanMediaPlay temp= playLogBean.copy();
                temp.setId(playLogBeanMediaPlay.getId());
                // Adds seconds to what is already stored, e.g. a stored 120 plus mDuration 90,500
                // ms gives 120 + 90 = 210.
                temp.setSong_duration(playLogBeanMediaPlay.getSong_duration() + mDuration / 1000);
                temp.setUpload_state("1");
                PlayLogTaskDaoUtil.getInstance().updateMediaPlayLog(temp);
            } else {
                LogUtils.d("日志表里没此记录");
                PlayLogBeanMediaPlay temp= playLogBean.copy();
                temp.setSong_duration(mDuration / 1000);
                temp.setUpload_state("1");
                // A new row is written only when a program id is known; without one the offline
                // time is dropped.
                if (!TextUtils.isEmpty(temp.getProgram_id())) {
                    PlayLogTaskDaoUtil.getInstance().insertMediaPlayLog(temp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * 上报时间间隔
     * 4 (心跳)
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Heartbeat body: it sends action 4 only while playing, online and with a program id,
            // but it always reschedules itself so the beat resumes once those conditions hold
            // again.
            if (Constants.isPlayInterrupt)
                return;
            try {
                if (!isPause) {
                    //网络正常
                    if (LavaUtil.isNetworkAvailable()) {
                        LogUtils.d("发送心跳");
                        playLogBean.setAction("4");
                        if (!TextUtils.isEmpty(playLogBean.getProgram_id())) {
                            updateLogToServer(JsonUtil.toJson(playLogBean));
                        }
                    }
                }
                // Clears every pending message on this Handler before re-posting, so exactly one
                // heartbeat stays queued.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(runnable, DELAYTIME * 1000);
            }catch (Exception e){
                e.printStackTrace();
                ExceptionUtil.printExceptionStackTrace(e);
            }
        }
    };

    //判断网络变化时间间隔
    private long networkTime = 0;
    /**
     * The no-argument Handler is bound to the Looper of the thread that constructs this object, so
     * every heartbeat runs on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * The single bean shared by all methods and by the heartbeat; each event overwrites its fields
     * before it is serialized, so the order of these calls decides what is sent.
     */
    private PlayLogBeanMediaPlay playLogBean = new PlayLogBeanMediaPlay();


    /**
     * 更新播放日志
     * 3
     */
    @Override
    public synchronized void updatePlayingLog(Music music, String typeId) {
        if (Constants.isPlayInterrupt)
            return;
        try {
            // Posts a heartbeat right away; on the online path below it is cleared and posted
            // again, which leaves a single pending heartbeat.
            mHandler.postDelayed(runnable, DELAYTIME * 1000);
            registerEventBus();
            isPause = false;
            {
                setPlayLogBeanValue(music, typeId);
                if (LavaUtil.isNetworkAvailable()) {
                    playLogBean.setAction("3");
                } else {
                    playLogBean.setAction(null);
                }
                // Online: restart the heartbeat and send action 3. Offline: only start the offline
                // timer, which a later pause or song change turns into a stored duration.
                if (LavaUtil.isNetworkAvailable()) {
                    // 网络正常
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.postDelayed(runnable, DELAYTIME * 1000);
                    //发送数据
                    if (!TextUtils.isEmpty(playLogBean.getProgram_id())) {
                        updateLogToServer(JsonUtil.toJson(playLogBean));
                    }
                } else {
                    song_playing_time = TimeUtilsV2.getServiceTime() ;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }


    /**
     * Loads the current song and program into the shared bean; the program id comes from
     * preferences, not from the Music object, and the online flag is "1" or "0" at call time.
     */
    public void setPlayLogBeanValue(Music music, String typeId) {
        playLogBean.setTsid(music.getTSID());
        playLogBean.setProgram_id(getProgramId());
        playLogBean.setSong_duration(music.getDuration());
        playLogBean.setIsonline(LavaUtil.isNetworkAvailable() ? "1" : "0");
        setPlayLogPlayType(typeId);
    }

    /**
     * 暂停
     * 5
     */
    @Override
    public synchronized void updatePlayEndLog(Music music, String typeId) {
        if (Constants.isPlayInterrupt)
            return;
        try {
            // Stops the heartbeat; together with isPause it keeps the heartbeat from sending while
            // paused.
            mHandler.removeCallbacksAndMessages(null);
            isPause = true;
            if(playLogBean== null){
                return;
            }
            {
                setPlayLogBeanValue(music, typeId);
                if (LavaUtil.isNetworkAvailable()) {
                    playLogBean.setAction("5");
                } else {
                    playLogBean.setAction(null);
                }
                if (LavaUtil.isNetworkAvailable()) {
                    //发送数据
                    if (!TextUtils.isEmpty(playLogBean.getProgram_id())) {
                        updateLogToServer(JsonUtil.toJson(playLogBean));
                    }
                } else {
                    // Offline pause: the time since song_playing_time is saved locally, e.g. start
                    // 1,000,000 and now 1,045,000 give 45,000 ms, stored as 45 s.
                    mDuration = TimeUtilsV2.getServiceTime() - song_playing_time;
                    updatePlayLogByMusicTsid();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }


    /**
     * 播放
     * 0或1
     */
    @Override
    public synchronized void updatePlayStartLog (Music music, String typeId) {
        if (Constants.isPlayInterrupt)
            return;
        try {
            registerEventBus();
            isPause = false;
            {
                // Read before setPlayLogBeanValue overwrites it, because the action depends on
                // whether the program changed.
                String lastProgramId = playLogBean.getProgram_id();
                setPlayLogBeanValue(music, typeId);
                playLogBean.setCreate_time(TimeUtilsV2.getServiceTime() / 1000);
                // Action 0 when there was no earlier program or it equals the current one; 1 when
                // the program changed; null when offline.
                if (TextUtils.isEmpty(lastProgramId) || lastProgramId.equals(getProgramId())) {
                    if (LavaUtil.isNetworkAvailable()) {
                        playLogBean.setAction("0");
                    } else {
                        playLogBean.setAction(null);
                    }
                } else {
                    if (LavaUtil.isNetworkAvailable()) {
                        playLogBean.setAction("1");
                    } else {
                        playLogBean.setAction(null);
                    }
                }
                if (LavaUtil.isNetworkAvailable()) {
                    if (!TextUtils.isEmpty(playLogBean.getProgram_id())) {
                        //发送数据
                        updateLogToServer(JsonUtil.toJson(playLogBean));
                    }
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.postDelayed(runnable, DELAYTIME * 1000);
                } else {
                    // Offline start: no upload and no heartbeat, only the timer starts.
                    song_playing_time = TimeUtilsV2.getServiceTime();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }


    /**
     * Both getters read preferences on each call, so a program or play type changed elsewhere
     * shows up in the next log.
     */
    public synchronized String getProgramId(){
        return SharedPreferencesUtils.getInstance().getString("key_current_play_program_id", "");
    }

    public synchronized String getPlayType(){
        return SharedPreferencesUtils.getInstance().getString(SharedPreferencesUtils.KEY_PLAY_TYPE, "");
    }

    /**
     * 设置日志的播放类型
     * @param typeId
     * 运动 sport_id 或场景 scenario_id
     */
    public synchronized void setPlayLogPlayType(String typeId){
        // Scenario id and frm are cleared first so a value from an earlier search type does not
        // leak. With any other play type, sport_id and play_source keep their previous values.
        String playType = getPlayType();
        if (Constants.isPlayInterrupt)
            return ;
        playLogBean.setScenario_id(null);
        playLogBean.setUser_id(QQSUserInfoUtil.getUserID());
        playLogBean.setFrm(null);
        if(playType.equals(PlayType.Search_Sports.name())){ //搜索运动
            playLogBean.setSport_id(typeId);
            playLogBean.setFrm("sport");
            playLogBean.setPlay_source("1");
        }else if(playType.equals(PlayType.Search_Fallow.name())) { //搜索关注
            playLogBean.setScenario_id(typeId);
            playLogBean.setFrm("other");
            playLogBean.setPlay_source("2");
        }
    }

    /**
     * Reads the parent program id from preferences using the getString overload without a default.
     */
    public String getSingleId(){
        return SharedPreferencesUtils.getInstance().getString(SharedPreferencesUtils.KEY_PROGRAM_PLAY_PARENT_ID);
    }

    /**
     * 切歌：先上报结束5，再上报开始0或1
     */
    @Override
    public synchronized void updatePlayNextSongLog(Music music, String typeId) {
        final String typeId1 = typeId;
        final Music music1 = music ;
        try {
            if (Constants.isPlayInterrupt)
                return;
            registerEventBus();
            //结算上一条专辑信息
            if (LavaUtil.isNetworkAvailable()) {
                //网络正常
                //发送
                mHandler.removeCallbacksAndMessages(null);
                // Captured before the old bean is sent, so both callbacks can compare it with the
                // new song's program id.
                final String lastProgramId = playLogBean.getProgram_id();
                playLogBean.setAction("5");
                String log = JsonUtil.toJson(playLogBean);
                try {
                    LogUtils.d("上报日志：" + log);
                    // Sends action 5 with the previous song's values still in the bean. The new
                    // song's start log is built only inside the callbacks, so its values never
                    // replace the old song's before the end log is serialized.
                    MusicAccess.uploadPlayLog(log).subscribe(
                            new ApiSubscribe<ApiResponse<Vip>>() {

                                @Override
                                public void onNext(ApiResponse<Vip> vipApiResponse) {
                                    super.onNext(vipApiResponse);
                                    // Runs after the end log succeeds; the failure path below
                                    // repeats the same steps, so the new song's start is reported
                                    // and the heartbeat restarted either way.
                                    setPlayLogBeanValue(music1, typeId1);
                                    if(TextUtils.isEmpty(lastProgramId) || lastProgramId.equals(getProgramId())){
                                        if (LavaUtil.isNetworkAvailable()) {
                                            playLogBean.setAction("0");
                                        } else {
                                            playLogBean.setAction(null);
                                        }
                                    }else {
                                        if(LavaUtil.isNetworkAvailable()){
                                            playLogBean.setAction("1");
                                        }else{
                                            playLogBean.setAction(null);
                                        }
                                    }
                                    playLogBean.setCreate_time(TimeUtilsV2.getServiceTime() / 1000);
                                    if (!TextUtils.isEmpty(playLogBean.getProgram_id())) {
                                        //发送数据
                                        updateLogToServer(JsonUtil.toJson(playLogBean));
                                    }
                                    // The heartbeat was cancelled above and is posted again here
                                    // and in the failure path.
                                    mHandler.postDelayed(runnable, DELAYTIME * 1000);
                                    EventBus.getDefault().post(vipApiResponse.getData());
                                    LogUtils.d("上报日志返回结果是否成功=>" + vipApiResponse.isSuccess());
                                    LogUtils.d("上报日志返回结果=>" + vipApiResponse.getData());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e, "/common/common/uploadPlayLog", false);
                                    setPlayLogBeanValue(music1, typeId1);
                                    if(TextUtils.isEmpty(lastProgramId) || lastProgramId.equals(getProgramId())){
                                        if (LavaUtil.isNetworkAvailable()) {
                                            playLogBean.setAction("0");
                                        } else {
                                            playLogBean.setAction(null);
                                        }
                                    }else {
                                        if(LavaUtil.isNetworkAvailable()){
                                            playLogBean.setAction("1");
                                        }else{
                                            playLogBean.setAction(null);
                                        }
                                    }
                                    playLogBean.setCreate_time(TimeUtilsV2.getServiceTime() / 1000);
                                    if (!TextUtils.isEmpty(playLogBean.getProgram_id())) {
                                        //发送数据
                                        updateLogToServer(JsonUtil.toJson(playLogBean));
                                    }
                                    mHandler.postDelayed(runnable, DELAYTIME * 1000);
                                    LogUtils.d("上报日志返回结果失败");

                                }
                            });
                }catch (Exception e){
                    e.printStackTrace();
                    ExceptionUtil.printExceptionStackTrace(e);
                }
            } else {
                //结算上一条
                //判断结束时间 是否有更新
                mDuration = (lastCompletedTime == 0 ? TimeUtilsV2.getServiceTime() : lastCompletedTime) - song_playing_time;
                playLogBean.setIsonline("0");
                //更新数据，与服务器时间同步
                updatePlayLogByMusicTsid();
                // Timer and create time are reset for the next song only after the old song's row
                // is saved, and setPlayLogBeanValue runs last so the save still uses the old tsid.
                song_playing_time = TimeUtilsV2.getServiceTime();
                //覆盖
                playLogBean.setCreate_time(TimeUtilsV2.getServiceTime() / 1000);
                setPlayLogBeanValue(music, typeId);
            }
        }catch (Exception e){
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * Registers once, so repeated start, play or song-change calls do not register this object
     * twice for networkStateChanged.
     */
    private void registerEventBus(){
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    public synchronized void updateLogToServer(String logJson) {
        try {
            if (Constants.isPlayInterrupt)
                return;
            LogUtils.d("上报日志：" + logJson);
            MusicAccess.uploadPlayLog(logJson).subscribe(
                    new ApiSubscribe<ApiResponse<Vip>>() {
                        @Override
                        public void onNext(ApiResponse<Vip> vipApiResponse) {
                            super.onNext(vipApiResponse);
                            // Passes the returned Vip payload on to other EventBus subscribers;
                            // the start, play, pause and heartbeat paths all report through this
                            // method.
                            EventBus.getDefault().post(vipApiResponse.getData());
                            LogUtils.d("上报日志返回结果是否成功=>" + vipApiResponse.isSuccess());
                            LogUtils.d("上报日志返回结果=>" + vipApiResponse.getData());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e, "/common/common/uploadPlayLog", false);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * EventBus calls this off the main thread; synchronized keeps it from running at the same time
     * as the playback methods that share the bean and timers.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public synchronized void networkStateChanged(NetMessage event) {
        if (Constants.isPlayInterrupt)
            return;
        try {
            // Disconnect events: start offline timing from now and stop the heartbeat, since it
            // would not send while offline anyway.
            if (event.getMessageId().equals("0") || event.getMessageId().equals("1")) {
                isNetworkConnection = false;
                mDuration = 0;
                playLogBean.setIsonline("0");
                song_playing_time = TimeUtilsV2.getServiceTime();
                mHandler.removeCallbacksAndMessages(null);
            }
            if (event.getMessageId().equals("3") || event.getMessageId().equals("4")
                    || event.getMessageId().equals("5") || event.getMessageId().equals("2")) {
                // While still online, connect events within 60 s of the last handled one are
                // dropped. For example,
                // networkTime 100,000 and now 130,000 differ by 30,000, which is under 60,000, so
                // the event is ignored.
                if (isNetworkConnection && networkTime != 0 && TimeUtilsV2.getServiceTime() - networkTime < DELAYTIME * 1000) {
                    return;
                }
                // networkTime holds the time of the last connect event that passed the debounce;
                // zero means none has passed yet.
                networkTime = TimeUtilsV2.getServiceTime();
                mDuration = 0;
                if (!isNetworkConnection) {
                    isNetworkConnection = true;
                    // Only on the switch from offline to online: the offline time is saved, and
                    // PlayLogUtil's getPlayLogList(true) is started unless it already reports
                    // running.
                    mDuration = TimeUtilsV2.getServiceTime() - song_playing_time;
                    //更新数据，与服务器时间同步
                    updatePlayLogByMusicTsid();
                    if(!PlayLogUtil.INSTANCE.isRunning()) {
                        PlayLogUtil.INSTANCE.getPlayLogList(true);
                    }
                    if(playLogBean!=null && !isPause){
                        //判断action类型
                        if(TextUtils.isEmpty(playLogBean.getProgram_id()) || playLogBean.getProgram_id().equals(getProgramId())){
                            playLogBean.setAction("0");
                        }else {
                            playLogBean.setAction("1");
                        }
                        playLogBean.setIsonline("1");
                        //发送数据
                        if (!TextUtils.isEmpty(playLogBean.getProgram_id())) {
                            updateLogToServer(JsonUtil.toJson(playLogBean));
                        }
                    }
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.postDelayed(runnable, DELAYTIME * 1000);
                }
                // Set after the reconnect block as well, so a connect event that was already
                // online only refreshes networkTime.
                isNetworkConnection= true;
            }
        }catch (Exception e){
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }
}
