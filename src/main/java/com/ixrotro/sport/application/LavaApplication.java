/*
 * Sets up the app process at start-up: attachBaseContext installs MultiDex, and onCreate restores
 * the API host from preferences, publishes the instance and runs init. init checks which task
 * launched the app, installs the crash handler and LeakCanary, and stops unless it runs in the
 * main process. Only in the main process does it configure EventBus, view models, data binding,
 * preferences, activity tracking, fragment navigation and MobLink. The activities list is filled
 * by the lifecycle callbacks and is what onTerminate and clearActivity finish. A static Handler
 * uploads the play and new logs when it is sent UPDATE_PLAY_LOG.
 */
package com.ixrotro.sport.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.mob.MobSDK;
import com.mob.moblink.MobLink;
import com.mob.moblink.RestoreSceneListener;
import com.mob.moblink.Scene;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.ixrotro.sport.ConnectionReceiver;
import com.ixrotro.sport.MobLinkActivity;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.DefaultComponent;
import com.ixrotro.sport.message.ExitAppMessage;
import com.ixrotro.sport.message.MoblinkMsg;
import com.ixrotro.sport.message.UpgradeMsg;
import com.ixrotro.sport.module.main.activity.MainActivity;
import com.ixrotro.sport.module.update.UpgradeActivity;
import com.ixrotro.sport.viewmodel.ViewModelManager;
import com.ixrotro.sport.viewmodel.factory.DefaultModelFactory;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.common.ApiConfig;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.db.DataCleanManager;
import com.ralnozo.core.db.LavaSQLiteOpenHelper;
import com.ralnozo.core.db.NewLogUtil;
import com.ralnozo.core.db.PlayLogUtil;
import com.ralnozo.core.gen.DaoMaster;
import com.ralnozo.core.utils.AppUtils;
import com.ralnozo.core.utils.ChannelUtil;
import com.ralnozo.core.utils.DongDongSpUtils;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.FileUtils;
import com.ralnozo.core.utils.LavaUtil;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.PhoneUtils;
import com.ralnozo.core.utils.QQSUserInfoUtil;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserPreferencesUtils;
import com.ralnozo.core.utils.log4j.Log4j4Lava;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.umeng.commonsdk.UMConfigure;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.Fragmentation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LavaApplication extends BaseApplication {

    /**
     * Set only by initAppChecks, so it is null until that method has run.
     */
    private static RefWatcher sRefWatcher;
    /**
     * Assigned in onCreate before init runs, so code reached from init can already use it.
     */
    public static LavaApplication instance;
    private static final String TAG = "LavaApplication";

    /**
     * Holds each activity from onActivityCreated until onActivityDestroyed, in creation order. It
     * is filled only after init registers the lifecycle callbacks in the main process.
     */
    public List<Activity> activities = new ArrayList<Activity>();

    private String buggly_app_id = "YOUR_BUGLY_APP_ID";

    public static final String WEI_XIN_ID = "YOUR_WEIXIN_APP_ID"; //微信APPID

    public IWXAPI api;//第三方登录用

    /**
     * Read by SceneListener to choose which activity receives a restored MobLink scene.
     */
    public static boolean isMainActivityRunning = false; // 是否是 启动的主界面

    /**
     * Compared with the current process name in init. A process with any other name, such as one
     * with a ':' suffix, skips the main-process setup.
     */
    private static final String MAIN_THREAD = "com.ixrotro.sport";

    public static int sw, heightPixels, widthPixels; //控件缩放

    public static boolean currentActionIsCollRefush = true;///当前的动作是否是 刷新
    /**
     * Cleared by init when the top task activity is MainActivity, and set when it is another
     * activity of this package.
     */
    public static boolean isSplashStartApp = true;

    /**
     * Taken once, when the class is initialized.
     */
    public static long mTime = System.currentTimeMillis();
    public static int count = 1;

    public static Bitmap runBackBitmap = null;//第一次进入播放页保存的背景图

    static {
        //下拉刷新的默认头部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The creator is registered once when this class is loaded, so it applies to every
                // SmartRefreshLayout that has no header of its own. It colours the header with the
                // primary colour over white.
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
                return new MaterialHeader(context);
            }
        });
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so classes held in secondary dex files can be loaded by
        // the rest of start-up.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //设置域名
        ApiConfig.HOST = DongDongSpUtils.getInstance().getString("NetWrokHost", ApiConfig.HOST);

        // ApiConfig.HOST has just been replaced by the saved "NetWrokHost" preference, with the
        // previous value as the default. instance is set before init so the calls made from init
        // can reach this object.
        instance = this;

        init();
    }

    /**
     * Built during static initialization without a Looper argument, so it handles messages on the
     * looper of the thread that loads this class.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Connectivity is checked separately before each upload, so one message fetches
                // both the play-log and the new-log lists when online and neither when offline.
                case UPDATE_PLAY_LOG: { //更新播放日志
                    if (NetWorkUtils.isConnected()) {//判断网络
                        PlayLogUtil.INSTANCE.getPlayLogList(true);
                    }
                    if (NetWorkUtils.isConnected()) {
                        NewLogUtil.INSTANCE.getNewLogList(true);
                    }
                }
                break;
            }
        }
    };

    /**
     * Gives callers the shared handler. A message whose what equals UPDATE_PLAY_LOG starts the
     * uploads.
     */
    public static Handler getHandler() {
        return handler;
    }

    //更新播放日志
    public final static int UPDATE_PLAY_LOG = 1;

    /**
     * Order matters: logging first, then the launch-task check that may return early, the crash
     * handler, LeakCanary, and only then the main-process setup. Each early return skips
     * everything after it.
     */
    public void init() {
        //初始化日志
        initLogger();

        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Asking for one task yields at most the front task. A null or empty result skips the
        // launch check and leaves isSplashStartApp at its initial true.
        List<ActivityManager.RunningTaskInfo> appTasks = activityManager.getRunningTasks(1);
        if (null != appTasks && !appTasks.isEmpty()) {
            ActivityManager.RunningTaskInfo taskInfo = appTasks.get(0);
            //根据activity的类名判断，是否是app启动的入口activity
            if (taskInfo.topActivity.getClassName().equals(MainActivity.class.getName())) {
                // The front task's top activity is MainActivity, so start-up is not treated as
                // coming from the splash entry.
                isSplashStartApp = false;
            } else {
                // A top activity whose component package is not this app's package means the task
                // belongs to another app. Every listed process is then killed and the rest of init is
                // skipped.
                if (!getApplicationInfo().packageName.equals(taskInfo.topActivity.getPackageName())) {
                    List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
                    if (null != processInfos && !processInfos.isEmpty()) {
                        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                            android.os.Process.killProcess(info.pid);
                        }

                    }
                    return;
                } else {
                    isSplashStartApp = true;
                }
            }
        }

        //初始化异常捕获
        BaseUnCatchException.getInstance().init(getContext());

        // 内存泄漏检测
        if (LeakCanary.isInAnalyzerProcess(this)) {
            //LeakCanary 的分析进程
            return;
        }
        // In LeakCanary's analyzer process init has already returned, so installation happens only
        // in app processes. The watcher this call returns is not stored.
        LeakCanary.install(this);

        // getProccessName returns null when no running process has this pid or the lookup throws.
        // null never equals MAIN_THREAD, so that case also returns below.
        String curProcessName = getProccessName(android.os.Process.myPid());
        if (!MAIN_THREAD.equals(curProcessName)) { //忽略其它进程
            LogUtils.i(TAG, "ingnore!!!");
            return;
        }

        // Installing EventBus also registers this object, so onExitApp receives ExitAppMessage
        // from here on.
        initEventBus();
        initMVVMFramework();
        initDataBindingComponent();
        initSharePref();

        // These callbacks keep activities in step with live activities by adding on create and
        // removing on destroy. The other callbacks do nothing.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                addActivity(activity);

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                removeActivity(activity);

            }
        });

        // The stack view is off and debug is off, and the empty handler discards any exception
        // Fragmentation reports.
        Fragmentation.builder()
                .stackViewMode(Fragmentation.NONE)
                .debug(false)
                .handleException(e -> {
                })
                .install();

        // A failure in MobSDK.init or in submitting the policy grant is only printed. The
        // restore-scene listener is still set afterwards.
        try {
            MobSDK.init(this);
            MobSDK.submitPolicyGrantResult(true, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MobLink.setRestoreSceneListener(new SceneListener());
    }

    //初始化广告追踪SDK
    private void initAdTrackingSdk() {
        TalkingDataAppCpa.init(this, "YOUR_TALKINGDATA_APP_ID",
                ChannelUtil.getChannel(getApplicationContext()));
    }

    private void initNetState() {
        // Every connectivity-change broadcast is delivered to this ConnectionReceiver, registered
        // on the application.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        ConnectionReceiver connectionReceiver = new ConnectionReceiver();
        registerReceiver(connectionReceiver, filter);
    }

    /**
     * Returns the watcher stored by initAppChecks, or null before that method has run.
     */
    public static RefWatcher getRefWatcher() {
        return sRefWatcher;
    }

    /**
     * Returns true in LeakCanary's heap-analysis process, where the caller should skip app setup.
     * Otherwise it installs LeakCanary, keeps the watcher and returns false.
     */
    private boolean initAppChecks() {
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return true;
        }

        sRefWatcher = LeakCanary.install(this);
        return false;
    }

    /**
     * Both policies only log violations. detectAll already includes the individually listed
     * checks.
     */
    public static void enableStrictMode() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectCustomSlowCalls()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .detectAll()
                .penaltyLog()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .detectAll()
                .penaltyLog()
                .build());
    }

    /**
     * The channel is set first, so it comes before the later steps that read
     * ChannelUtil.getChannel. A channel failure is printed and setup continues. The remaining
     * steps share one try, so the first one that throws skips every step after it.
     */
    public void initAppForMainProcess() {
        try {
            ChannelUtil.setChannel();
        } catch (Exception ex) {
            try {
                ex.printStackTrace();
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
                return;
            }
        }
        try {
            initBugglyChannel();
            //旧的缓存数据，清空
            initDB();
            //初始化推送
            initJPushSDK();
            //初始友盟
            initUmengSDK();
            //监听网络状态
            initNetState();
            //初始文件下载
            initFileDownload();
            //初始化广告追踪
            initAdTrackingSdk();

        } catch (Exception ex) {
            ExceptionUtil.printExceptionStackTrace(ex);
        }
    }

    private void initUmengSDK() {
        //友盟
        UMConfigure.setLogEnabled(true);
        // Logging is on, the device type is phone, the channel comes from ChannelUtil, and the
        // push secret is empty.
        UMConfigure.init(getContext(), "YOUR_UMENG_APP_KEY",
                ChannelUtil.getChannel(getContext()), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    private void initFileDownload() {
        // Library logging is off. Downloads use plain URL connections with 15_000 ms (15 s)
        // connect and read timeouts and bypass any proxy.
        FileDownloadLog.NEED_LOG = false;
        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(new FileDownloadUrlConnection
                        .Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15_000)
                        .readTimeout(15_000)
                        .proxy(Proxy.NO_PROXY)
                )).commit();
    }

    private void initJPushSDK() {
        // JPush exceptions are printed here and never reach initAppForMainProcess's shared try, so
        // the steps after push setup still run.
        try {
            JPushInterface.setDebugMode(false);
            JPushInterface.init(this);
            JPushInterface.getRegistrationID(this);
        } catch (Exception ex) {
            ExceptionUtil.printExceptionStackTrace(ex);
        }
    }

    private void initDB() {
        // Opens music.db writable at schema version 5, which lets the helper create or upgrade it,
        // then starts a session.
        LavaSQLiteOpenHelper devOpenHelper = new LavaSQLiteOpenHelper(this, "music.db", null, 5);
        DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
        daoMaster.newSession();

        try {

            LogUtils.e("xxx", "isUpdate: " + QQSUserInfoUtil.isUpdatePlayCountByDb() + "  model: " + PhoneUtils.getModel());
            // While the stored flag is false, this deletes the database file and the old download
            // directory. Each deletion has its own try, so one failure neither stops the other nor
            // keeps the flag from becoming true. Once the flag is true, this block is skipped.
            if (!QQSUserInfoUtil.isUpdatePlayCountByDb()) {
                try {
                    DataCleanManager.cleanDatabaseByName(this, "music.db");
                } catch (Exception e1) {
                    ExceptionUtil.printExceptionStackTrace(e1);
                }
                try {
                    FileUtils.deleteFile(LavaUtil.getDeleteMusicDownloadDir(getContext()));
                } catch (Exception e1) {
                    ExceptionUtil.printExceptionStackTrace(e1);
                }
                QQSUserInfoUtil.setUpdatePlayCountByDb(true);
            }
        } catch (Exception ex) {
            ExceptionUtil.printExceptionStackTrace(ex);
        }
    }

    private void initLogger() {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .build();
        // isLoggable always returns false, so this adapter drops every message and Logger output
        // stays silent.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }

    private void initSharePref() {
        UserPreferencesUtils.init();
    }

    private void initMVVMFramework() {
        ViewModelManager.init(getApplicationContext())
                .addFactory(new DefaultModelFactory());
    }

    private void initDataBindingComponent() {
        DataBindingUtil.setDefaultComponent(DefaultComponent.getInstance());
    }

    private void initEventBus() {
        // installDefaultEventBus fails if a default EventBus already exists, so this must precede
        // any EventBus.getDefault call. Subscriber exceptions are rethrown instead of only logged,
        // and EventBusIndex supplies the subscriber methods.
        EventBus.builder()
                .throwSubscriberException(true)
                .addIndex(new EventBusIndex())
                .installDefaultEventBus();
        EventBus.getDefault().register(this);
    }

    private void initCache() {
    }

    private void initShareSDK() {
    }

    /**
     * Upgrade checks are not automatic and never download on Wi-Fi by themselves. Bugly.init comes
     * last, after the strategy and both listeners are set, with this process marked as the
     * reporting one.
     */
    private void initBugglyChannel() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel(ChannelUtil.getChannel(this));
        strategy.setAppVersion(AppUtils.getVersion(this));
        strategy.setAppPackageName(AppUtils.getAppInfo().getPackagName());
        // 设置是否为上报进程
        strategy.setUploadProcess(true);
        Beta.autoDownloadOnWifi = false;
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = false;
        Beta.upgradeListener = new UpgradeListener() {
            @Override
            public void onUpgrade(int ret, UpgradeInfo strategy, boolean isManual, boolean isSilent) {
                // A zero ret with upgrade info opens UpgradeActivity, and FLAG_ACTIVITY_NEW_TASK
                // is needed because it starts from the application context. No info, or a non-zero
                // ret, posts UpgradeMsg(false). The "already latest" toast shows only for manual
                // checks.
                if (ret == 0) {
                    if (strategy != null) {
                        Intent intent = new Intent();
                        intent.setClass(getApplicationContext(), UpgradeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        EventBus.getDefault().post(new UpgradeMsg(false));
                        if (isManual) {
                            ToastUtils.getInstance().showShortToast("已是最新版本", ToastType.Warn);
                        }
                    }
                } else {
                    EventBus.getDefault().post(new UpgradeMsg(false));
                }

            }
        };
        // Every state callback only logs its state.
        Beta.upgradeStateListener = new UpgradeStateListener() {

            @Override
            public void onUpgradeSuccess(boolean b) {
                LogUtils.e("UPGRADE_SUCCESS");

            }

            @Override
            public void onUpgradeFailed(boolean b) {
                LogUtils.e("UPGRADE_FAILED");
            }

            @Override
            public void onUpgrading(boolean b) {
                LogUtils.e("UPGRADE_CHECKING");
            }

            @Override
            public void onDownloadCompleted(boolean b) {
                LogUtils.e("onDownloadCompleted");
            }

            @Override
            public void onUpgradeNoVersion(boolean b) {
                LogUtils.e("UPGRADE_NO_VERSION");
            }
        };

        Bugly.init(getApplicationContext(), buggly_app_id, false, strategy);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_UI_HIDDEN empties Glide's memory cache completely. Every level, including
        // that one, is then passed to Glide's own trimming.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();//清理内存缓存
        }
        Glide.get(this).trimMemory(level);
    }

    public void addActivity(Activity activity) {
        // Called from onActivityCreated. The catch keeps a failing add from propagating out of the
        // lifecycle callback.
        try {
            activities.add(activity);
        } catch (Exception ex) {
            ExceptionUtil.printExceptionStackTrace(ex);
        }
    }

    public void removeActivity(Activity activity) {
        try {
            activities.remove(activity);
        } catch (Exception ex) {
            ExceptionUtil.printExceptionStackTrace(ex);
        }
    }

    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        LogUtils.d("退出");
        // Finishes every tracked activity after the superclass call. onExitApp also calls this
        // directly.
        super.onTerminate();
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    /**
     * Delivered on the main thread, so activities are finished from the UI thread whichever thread
     * posted the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitApp(ExitAppMessage message) {
        onTerminate();
    }

    /**
     * Scans the running processes for the given pid and returns that process's name. It returns
     * null when none matches or when anything throws, including a null process list.
     */
    private String getProccessName(int pid) {
        try {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Finishes the tracked activities without the logging or superclass call of onTerminate.
     * Entries leave the list later through onActivityDestroyed.
     */
    public void clearActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }


    /**
     * MobLink calls willRestoreScene to learn which activity should open for an incoming link.
     */
    class SceneListener implements RestoreSceneListener {
        @Override
        public Class<? extends Activity> willRestoreScene(Scene mScene) {
            Log4j4Lava.d("moblink==", "willRestoreScene: moblink== " + mScene + isMainActivityRunning);
            Log.d("moblink==", "willRestoreScene: moblink== " + mScene + isMainActivityRunning);
            MobLinkActivity.mScene = mScene;
            // When MainActivity is running, the scene goes to it as a MoblinkMsg and
            // MobLinkActivity.mScene is cleared. Otherwise MobLinkActivity reads the scene from
            // that static field.
            if (isMainActivityRunning) {
                MobLinkActivity.mScene = null;
                EventBus.getDefault().post(new MoblinkMsg(mScene));
                return MainActivity.class;
            } else {
                MobLinkActivity.mScene = mScene;
                return MobLinkActivity.class;
            }
        }

        @Override
        public void notFoundScene(Scene scene) {
            Log4j4Lava.d("moblink==", "notFoundScene: ");
            Log.d("moblink==", "notFoundScene: ");
        }

        @Override
        public void completeRestore(Scene scene) {
            Log4j4Lava.d("moblink==", "completeRestore: " + scene);
            Log.d("moblink==", "completeRestore: " + scene);
        }
    }
}
