/*
 * Downloads the songs of unfinished interrupt plans one at a time with FileDownloader and keeps
 * their status in the database. statDownload loads one unfinished plan, and downInterruptData
 * turns the plan's JSON spot list into a queue of song records. A message on the main-looper
 * handler then takes the first song and starts it, with this object as the download listener.
 * completed, paused, error and warn each write the song's status, then start the next queued song
 * through next() or, when the queue is empty, close out or drop the current plan. Song status
 * writes mostly go through a handler on a separate HandlerThread, while plan listeners registered
 * by plan id are called on the main thread. currentDownMusic marks the one song in flight, and
 * statDownload and the start message do nothing while it is set.
 */
package com.ralnozo.core.download;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.ralnozo.core.bean.NetMessage;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.InterruptInfoDB;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.bean.program.SpotsItem;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.InterruptDBDaoUtil;
import com.ralnozo.core.db.MusicDaoUtil;
import com.ralnozo.core.db.PlanInfoDBDaoUtil;
import com.ralnozo.core.db.SongBelongedDBDaoUtil;
import com.ralnozo.core.listener.PlanTaskListener;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A single instance serves as the FileDownloadListener of every task it starts, so its callbacks
 * move the shared queue forward.
 */
public class InterruptionDownload extends FileDownloadListener {
    
    private final String                     TAG                        = InterruptionDownload.class.getSimpleName();
    Handler                                  mHandler;
    /**
     * Callbacks look listeners up by getPlan_id() of the finished plan, so a listener registered
     * under any other key is never called.
     */
    private HashMap<String, PlanTaskListener> planTaskListeners          = new HashMap<>();
    /**
     * Runs its messages in send order on mHandlerThread, away from the thread that sent them.
     */
    private Handler                          threadHandler;
    /**
     * The plan whose songs are queued. pending() and the completion path write its down_type, and
     * it is nulled once its queue runs dry.
     */
    private       InterruptInfoDB            mCurrentInterruptInfoDB;
    private       PlanInfoDB                 laterDownPlan;
    /**
     * Set by downInterruptData. networkStateChanged restarts downloading only when this is
     * non-empty.
     */
    private       String                     currentDownID              = "";
    private       int                        currentDowntype            = DownProgramType.Unkonw.getType();
    /**
     * Counts completed() callbacks over the object's lifetime and is only written to the log.
     */
    private       int                        completeDownNum            = 0;
    private final String SENCE_PROGRAM_ID        = "SENCE_PROGRAM_ID";
    private final String MUSIC_LIST              = "MUSIC_LIST";
    private ArrayList<DownProgramInfo>       downProgramWaitiingList    = new ArrayList<>();
    /**
     * 即将要下载的歌曲队列，出列后即为正在下载的歌，当前下载状态存入数据库
     */
    private       ArrayList<SongBelongedDB>  downMusicList              = new ArrayList<>();
    /**
     * Set by startDown and cleared by paused, error, warn and the empty-queue branch of completed;
     * isDownloading() reads it.
     */
    boolean isDowning                   = false;
    private final int     WHAT_START_DOWN_MUSIC      = 3;
    HandlerThread mHandlerThread;
    private final int THREAD_INSERT_MUSIC        = 0x1002;
    private final int THREAD_PAUSE_DOWN_MUSIC    = 0x1003;
    private final int THREAD_UPDATE_MUSIC_STATUS = 0x1004;


    /**
     * 当前下载的歌曲
     */
    public  SongBelongedDB                   currentDownMusic           = null;
    
    private InterruptionDownload() {
        // Bound to the main Looper, whatever thread first calls getInstance(). Every start message
        // and listener callback runs on the main thread.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case WHAT_START_DOWN_MUSIC:
                        // Only one song downloads at a time: a start message that arrives while a
                        // song is in flight is dropped, and the next song is started from the
                        // listener callbacks instead.
                        if (currentDownMusic != null) {
                            return;
                        }
                        if (downMusicList == null || downMusicList.isEmpty()) {
                            return;
                        }
                        try {
                            // Taken from the head, so songs download in the order they were
                            // queued.
                            currentDownMusic = downMusicList.remove(0);
                            startDown(currentDownMusic);
                        } catch (Exception e) {
                            ExceptionUtil.printExceptionStackTrace(e);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        
        // start() must come before initThreadHandler(), since getLooper() returns null for a
        // HandlerThread that is not yet alive.
        mHandlerThread = new HandlerThread("DB_Thread");
        mHandlerThread.start();
        initThreadHandler();
    }
    
    private static class InterruptionDownloadHolder {
        /**
         * Built on the first getInstance() call under class-loading rules, so every caller shares
         * one instance.
         */
        private static final InterruptionDownload instance = new InterruptionDownload();
    }
    
    public static InterruptionDownload getInstance() {
        return InterruptionDownloadHolder.instance;
    }
    
    /**
     * Needed before networkStateChanged can receive NetMessage events; EventBus throws if the same
     * object registers twice.
     */
    public void init() {
        EventBus.getDefault().register(this);
    }
    
    /**
     * Empties the queue and forgets the song in flight without touching the database or a running
     * task.
     */
    private void initDown() {
        currentDownMusic = null;
        downMusicList.clear();
    }



    /**
     * 查询未下载完成的中断方案并开始下载
     */
    public void statDownload() {
        // Visitor users never download. While a song is in flight its plan goes on, and completed()
        // asks for the next plan.
        if (UserInfoUtil.isVisitUser() || currentDownMusic != null) {
            return;
        }
        // Only one plan is loaded per call; the next one is fetched when this plan's queue
        // empties.
        InterruptInfoDB interruptInfoDB = InterruptDBDaoUtil.getInstance().queryUndownPlan();
        if (interruptInfoDB == null) {
            return;
        }
        mCurrentInterruptInfoDB = interruptInfoDB;
        downInterruptData(interruptInfoDB);
    }

    /**
     * Stores the most recently played plan only when it is flagged play-later; otherwise
     * laterDownPlan keeps its old value.
     */
    public void refreshPlanDown() {
        PlanInfoDB planInfoDB = PlanInfoDBDaoUtil.getInstance().queryOnePlanRecentPlay();

        if (planInfoDB != null && planInfoDB.isPlayLatter()) {
            laterDownPlan = planInfoDB;
        }
    }


    /**
     * 下载中断方案列表
     */
    private void downInterruptData(InterruptInfoDB dbBean) {
        try {
            // Every record of an interrupt plan is keyed by this main id and type, so both are set
            // before the lookups and inserts below use them.
            currentDownID = Constants.Down_MainID.Interrupt.getType();
            currentDowntype = DownProgramType.Interrupt.getType();
            // If planBean or its spot list is null, the loop throws and the catch only logs, so
            // nothing is queued and no start message is sent.
            PlanBean planBean = JsonUtil.fromJson(dbBean.getPlan_json(), PlanBean.class);
            List<SpotsItem> spots_list = planBean.getSpots_list();
            for (SpotsItem item : spots_list) {
                // Example: a spot whose record says "error" or "pause" is queued again, one saying
                // "completed" or "delete" is skipped, and a spot with no record gets a new
                // "pending" row and is queued.
                SongBelongedDB songBelongedDB = SongBelongedDBDaoUtil.getInstance().queryMusicByMajorID(currentDownID, dbBean.getPlan_id(), item.getSpot_id(), currentDowntype);
                if (songBelongedDB == null) { // 如果数据库中没有
                    SongBelongedDB newSongBelongedDB = SongBelongedDBDaoUtil.getInstance().insertOrReplace(item, currentDownID, dbBean.getPlan_id(), currentDowntype, "pending");
                    downMusicList.add(newSongBelongedDB);
                    continue;
                } else if (TextUtils.equals(songBelongedDB.getSong_down_status(), "completed") || TextUtils.equals(songBelongedDB.getSong_down_status(), "delete")) {
                    continue;
                } else {
                    downMusicList.add(songBelongedDB);
                }
            }
            if (!ListUtils.isEmpty(downMusicList)) {
                // The head of the queue is taken and started on the main thread, in the mHandler
                // case above.
                mHandler.sendEmptyMessage(WHAT_START_DOWN_MUSIC);
            } else {
                // Nothing left to download: the plan is done, as in completed().
                updateProgramCompletedAndListener();
                mCurrentInterruptInfoDB = null;
                statDownload();
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * Called from the download callbacks to move on. It clears the song in flight, then pops and
     * starts the head of the queue. With no network it stops after clearing and leaves the queue
     * as it is; a null entry is skipped by recursing.
     */
    public void next() {
        currentDownMusic = null;
        if (!NetWorkUtils.isConnected()) {
            pauseAll();
            return;
        }
        if (downMusicList != null && !downMusicList.isEmpty()) {
            currentDownMusic = downMusicList.remove(0);
            if (currentDownMusic != null) {
                LogUtils.e(TAG, "开始下载下一首： " + currentDownMusic.getSong_tsid() + "  " + currentDownMusic.toString());
                startDown(currentDownMusic);
            } else {
                next();
            }

        }
    }

    public void pauseAll() {
    
    }
    
    private void updateMusiceStatus(SongBelongedDB songBelongedDB) {
        // The message holds a reference to the record, so the database thread writes whatever
        // status the record has when the message runs.
        Message message = threadHandler.obtainMessage();
        message.obj = songBelongedDB;
        message.what = THREAD_UPDATE_MUSIC_STATUS;
        threadHandler.sendMessage(message);
    }

    private void initThreadHandler() {
        threadHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(final Message msg) {
                super.handleMessage(msg);
                
                try {
                    Bundle bundle = msg.getData();
    
                    switch (msg.what) {
                        case THREAD_INSERT_MUSIC: {
                            // The string holds both ids joined by '&': for "m1&p7", mid is "m1"
                            // and pid is "p7". A string with no '&' throws at index 1, and the
                            // outer catch only logs.
                            String SENCE_PROGRAMS = bundle.getString(SENCE_PROGRAM_ID);
                            String mid = SENCE_PROGRAMS.split("&")[0];
                            String pid = SENCE_PROGRAMS.split("&")[1];
                            ArrayList<Music> mList = (ArrayList<Music>) bundle.getSerializable(MUSIC_LIST);
                            try {
                                // 歌单中的音乐
                                for (int i = 0; i < mList.size(); i++) {
                                    Music music = mList.get(i);
                                    MusicDaoUtil.getInstance().insertMusic(music);
                                    SongBelongedDBDaoUtil.getInstance().insertOrReplace(music, mid, pid, currentDowntype, "pending");
                                }
                                // 数据库中未下载完成的歌曲
                                List<SongBelongedDB> songBelongedDBs = SongBelongedDBDaoUtil.getInstance().qlist_mid_pid_type_noStatus_orderCreTiem(mid,
                                        pid,
                                        currentDowntype,
                                        "completed");
                                
                                for (SongBelongedDB dbBean : songBelongedDBs) {
                                    if (!downMusicList.contains(dbBean)) {
                                        downMusicList.add(dbBean);
                                    }
                                }
                            } catch (Exception e) {
                                ExceptionUtil.printExceptionStackTrace(e);
                            }
    
                            // Sent even when the inserts failed, so songs already queued still
                            // start; the main handler ignores it while a song is in flight.
                            mHandler.sendEmptyMessage(WHAT_START_DOWN_MUSIC);
                            break;
                        }
                        case THREAD_PAUSE_DOWN_MUSIC: {
                            // The song in flight is written first, then each queued song; the
                            // in-memory queue itself is left unchanged.
                            ArrayList<SongBelongedDB> tempList = new ArrayList<>();
                            if (currentDownMusic != null) {
                                tempList.add(currentDownMusic);
                            }
                            
                            tempList.addAll(downMusicList);
                            
                            for (SongBelongedDB music : tempList) {
                                music.setSong_down_status("pause");
                                SongBelongedDBDaoUtil.getInstance().updateMusic(music);
                            }
                            
                            break;
                        }
                        case THREAD_UPDATE_MUSIC_STATUS: {
                            SongBelongedDB songBelongedDB = (SongBelongedDB) msg.obj;
                            SongBelongedDBDaoUtil.getInstance().updateMusic(songBelongedDB);
                            break;
                        }
                        default:
                            break;
                    }
                } catch (Exception e) {
                    ExceptionUtil.printExceptionStackTrace(e);
                }
            }
        };
    }
    

    
    private void startDown(SongBelongedDB songBelongedDB) {
        // Set before the task starts, so isDownloading() reports true from this point on.
        isDowning = true;
        // Downloads from getPath() to getDownload_path(). Progress is reported at most 300 times
        // and no more often than every 2000 ms, speed is recomputed at least 400 ms apart, and a
        // failing transfer is retried up to 3 times before error() runs. With
        // setSyncCallback(true) the callbacks run on the downloader's own thread, so plan
        // listeners are posted to mHandler.
        FileDownloader.getImpl()
                .create(songBelongedDB.getPath())
                .setPath(songBelongedDB.getDownload_path())
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setCallbackProgressMinInterval(2000)
                .setSyncCallback(true)
                .setAutoRetryTimes(3)
                .setListener(this)
                .start();
        
        
    }
    
    /**
     * With ThreadMode.BACKGROUND this runs on an EventBus background thread when posted from the
     * main thread, otherwise on the posting thread. Id "2" restarts loading once a plan has set
     * currentDownID; ids "0", "3", "4" and "5" call pauseAll while a song is in flight; other ids
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void networkStateChanged(NetMessage videoEventMessage) {
        if (videoEventMessage.getMessageId().equals("2")) {
            LogUtils.e(TAG, "切换到wifi网络");
            if (!StringUtils.isEmpty(currentDownID)) {
                statDownload();
            }
        } else if (videoEventMessage.getMessageId().equals("5") || videoEventMessage.getMessageId().equals("4") || videoEventMessage.getMessageId().equals("3") || videoEventMessage.getMessageId().equals("0")) {
            LogUtils.e(TAG, "4G了，要发送广播了");
            if (currentDownMusic != null) {
                pauseAll();
            }
        }
    }
    
    public boolean isDownloading() {
        // True while startDown's flag is set, or while a known type, a loaded plan and a song in
        // flight all exist at once.
        return isDowning || ((currentDowntype != DownProgramType.Unkonw.getType()) && (mCurrentInterruptInfoDB != null) && (currentDownMusic != null));
    }
    
    public boolean isNeedDownMusic(String mid) {
        // An empty mid answers false without querying the database.
        if (StringUtils.isEmpty(mid)) {
            return false;
        }
        return MusicDaoUtil.getInstance().isNeedDownloadMusicInSence(mid);
    }
    
    public boolean isDownPlanData() {
        // Needs a song in flight and a loaded plan; isDownIndustryData differs only in the type it
        // compares against currentDowntype.
        return currentDowntype == DownProgramType.Plan.getType() && (mCurrentInterruptInfoDB != null) && (currentDownMusic != null);
    }
    
    public boolean isDownIndustryData() {
        return currentDowntype == DownProgramType.Industry.getType() && (mCurrentInterruptInfoDB != null) && (currentDownMusic != null);
    }
    
    /**
     * Only leaves EventBus and drops messages still queued on both handlers. The song queue and the
     * current song are left as they are.
     */
    public void destory() {
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            pauseAll();
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            if (threadHandler != null) {
                threadHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }
    
    public void registerPlanTaskListener(String programID, PlanTaskListener planTaskListener) {
        // Registering again under the same id replaces the earlier listener.
        planTaskListeners.put(programID, planTaskListener);
    }
    
    public void unRegisterPlanTaskListener(String programID) {
        planTaskListeners.remove(programID);
    }
    
    /**
     * Writes "completed" to the current plan on the calling thread, then posts programDown for its
     * plan id to the main thread.
     */
    private void updateProgramCompletedAndListener() {
        if (mCurrentInterruptInfoDB != null) {
            mCurrentInterruptInfoDB.setDown_type("completed");
            InterruptDBDaoUtil.getInstance().updateItem(mCurrentInterruptInfoDB);
        }
        // 回调执行时当前方案可能已被置空，先保存引用
        final InterruptInfoDB completedInterruptInfoDB = mCurrentInterruptInfoDB;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (planTaskListeners != null && completedInterruptInfoDB != null && planTaskListeners.get(completedInterruptInfoDB.getPlan_id()) != null) {
                        planTaskListeners.get(completedInterruptInfoDB.getPlan_id()).programDown(completedInterruptInfoDB.getPlan_id());
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Runs when the task is queued: the plan is marked downloading at once, and the song is marked
     * downloading through the database thread.
     */
    @Override
    protected void pending(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
        LogUtils.i(TAG, String.format("[pending] id[%d] %d/%d", task.getId(), soFarBytes, totalBytes));
        if (mCurrentInterruptInfoDB != null) {
            mCurrentInterruptInfoDB.setDown_type("downloading");
            InterruptDBDaoUtil.getInstance().updateItem(mCurrentInterruptInfoDB);
        }
        if (currentDownMusic != null) {
            currentDownMusic.setSong_down_status("downloading");
            updateMusiceStatus(currentDownMusic);
        }
    }

    @Override
    protected void progress(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
        if (currentDownMusic == null) {
            return;
        }

    }


    @Override
    protected void completed(final BaseDownloadTask task) {
        try {
            if (currentDownMusic != null) {
                // Written on this thread, not through threadHandler, so the not-completed query
                // below already counts this song as done when the queue is empty.
                currentDownMusic.setSong_down_status("completed");
                SongBelongedDBDaoUtil.getInstance().updateMusic(currentDownMusic);
                final SongBelongedDB tempSongBelongedDB = currentDownMusic;
                // Captured now because the empty-queue branch below nulls mCurrentInterruptInfoDB
                // before the posted Runnable runs.
                final InterruptInfoDB tempInterruptInfoDB = mCurrentInterruptInfoDB;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (planTaskListeners != null && tempInterruptInfoDB != null && planTaskListeners.get(tempInterruptInfoDB.getPlan_id()) != null) {
                                planTaskListeners.get(tempInterruptInfoDB.getPlan_id()).completed(tempInterruptInfoDB.getPlan_id());
                            }
                        } catch (Exception e) {
                            ExceptionUtil.printExceptionStackTrace(e);
                        }
                    }
                });

            }
            completeDownNum = completeDownNum + 1;
            LogUtils.i(TAG, "downMusicList: " + downMusicList.size() + "\n" + "downProgramWaitiingList： " + downProgramWaitiingList.size() + "\ncompleteDownNum: " + completeDownNum);
            if (downMusicList != null
                    && !downMusicList.isEmpty()
                    ) {
                next(); // 下载下一首
            } else {
                // The queue is empty. The plan is stored as done only when none of its songs is
                // left unfinished; a plan with failed songs stays unfinished, so statDownload()
                // queues those songs again. The state is reset, then statDownload() fetches the
                // next unfinished plan. Plans chain this way until none are left.
                isDowning = false;
                if (mCurrentInterruptInfoDB == null || ListUtils.isEmpty(SongBelongedDBDaoUtil.getInstance().queryList_MId_PId_Type_NotStatus(currentDownID, mCurrentInterruptInfoDB.getPlan_id(), currentDowntype, "completed"))) {
                    // Must run before mCurrentInterruptInfoDB is nulled below, since it reads that
                    // field.
                    updateProgramCompletedAndListener();
                }
                currentDownMusic = null;
                mCurrentInterruptInfoDB = null;
                // statDownload only proceeds because currentDownMusic was cleared just above.
                statDownload();
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }

    }

    @Override
    protected void paused(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
        
        isDowning = false;
        if (currentDownMusic == null) {
            return;
        }
        
        // "pause" is neither "completed" nor "delete", so downInterruptData queues this song again
        // when its plan is loaded later.
        currentDownMusic.setSong_down_status("pause");
        updateMusiceStatus(currentDownMusic);
        if (downMusicList != null && !downMusicList.isEmpty()) {
            next();  // 暂停后下载下一首
        } else {
            // Cleared before statDownload, which returns at once while a song is set; unlike
            // error() and warn(), this branch keeps mCurrentInterruptInfoDB.
            currentDownMusic = null;
            statDownload();
            
        }
        LogUtils.i(TAG, String.format("[paused] id[%d] %d/%d", task.getId(), soFarBytes, totalBytes));

    }

    @Override
    protected void error(final BaseDownloadTask task, final Throwable e) {
        isDowning = false;
        if (currentDownMusic == null) {
            return;
        }
        
        try {
            // Offline, the song goes back to "pending"; online it becomes "error". Either status
            // stays outside the completed and deleted set, so reloading the plan queues the song
            // again.
            if (!NetWorkUtils.isConnected()) {
                currentDownMusic.setSong_down_status("pending");
            } else {
                currentDownMusic.setSong_down_status("error");
            }
            LogUtils.i(TAG, "error   " + currentDownMusic.getSong_tsid());
            updateMusiceStatus(currentDownMusic);
        } catch (Exception ex) {
            ExceptionUtil.printExceptionStackTrace(ex);
        }
        try {
            // With an empty queue, the plan is not marked completed, but the current song and
            // plan are cleared so that a later statDownload() can start again.
            if (downMusicList != null && !downMusicList.isEmpty()) {
                next();  // 下载下一首
            } else {
                currentDownMusic = null;
                mCurrentInterruptInfoDB = null;
            }
        } catch (Exception e1) {
            ExceptionUtil.printExceptionStackTrace(e1);
        }
        
    }


    @Override
    protected void warn(final BaseDownloadTask task) {
        isDowning = false;
        if (currentDownMusic == null) {
            return;
        }

        try {
            if (!NetWorkUtils.isConnected()) {
                currentDownMusic.setSong_down_status("pending");
            } else {
                currentDownMusic.setSong_down_status("error");
            }
            LogUtils.i(TAG, "warn   " + currentDownMusic.getSong_tsid());
            updateMusiceStatus(currentDownMusic);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        try {
            if (downMusicList != null && !downMusicList.isEmpty()) {
                next(); // 下载异常结束后下载下一首
            } else {
                currentDownMusic = null;
                mCurrentInterruptInfoDB = null;
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }
    @Override
    protected void connected(final BaseDownloadTask task, final String etag, final boolean isContinue, final int soFarBytes, final int totalBytes) {
        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
        LogUtils.i(TAG, String.format("[connected] id[%d] %s %B %d/%d", task.getId(), etag, isContinue, soFarBytes, totalBytes));
    }
    @Override
    protected void blockComplete(BaseDownloadTask task) {
        LogUtils.i(TAG, "blockComplete");
    }
    @Override
    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
        // Called before each of the up to 3 automatic retries set in startDown; only a log line is
        // added, and the song status stays unchanged.
        super.retry(task, ex, retryingTimes, soFarBytes);
        LogUtils.i(TAG, "retry");
    }
}
