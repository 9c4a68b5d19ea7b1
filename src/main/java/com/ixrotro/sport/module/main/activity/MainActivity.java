/*
 * Hosts the app's fragment stack, rooted at VsMainFragment, and binds to MusicService through a
 * MediaBrowserCompat so fragments can control playback. On a launch that did not pass through the
 * splash screen, onCreate sends the user to SplashActivity. Otherwise it sets up the SDK, the
 * presenter, push tags, the time broadcast receiver and ad loading, then starts the account and
 * invite-notice polling loops. The presenter schedules ads by calling showAdAlert or
 * showAdAlertNow, whose delayed messages come back through mSafeHandler into handleMessage.
 * Main-thread EventBus subscribers handle login, payment, VIP, network, deep-link, sleep-timer and
 * bottom-popup events, and onDestroy cancels the receiver, handlers, timer and media connection.
 */
package com.ixrotro.sport.module.main.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.media.session.MediaController;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.torvofen.vs_sdk.VsSdkHelper;
import com.torvofen.vs_sdk.utils.ViewTranslatUtils;
import com.mob.moblink.Scene;
import com.bumptech.glide.Glide;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.application.LavaBaseActivity;
import com.ixrotro.sport.databinding.ActivityMainBinding;
import com.ixrotro.sport.databinding.LayoutDialogAdBinding;
import com.ixrotro.sport.databinding.LayoutDialogDownloadMusicBinding;
import com.ixrotro.sport.message.AgreementMsg;
import com.ixrotro.sport.message.FinishClockCloseMsg;
import com.ixrotro.sport.message.HasNewEnergyMsg;
import com.ixrotro.sport.message.HasNewScoreMsg;
import com.ixrotro.sport.message.MoblinkMsg;
import com.ixrotro.sport.message.StartClockCloseMsg;
import com.ixrotro.sport.message.StopClockCloseMsg;
import com.ixrotro.sport.message.StopVideoWebViewMsg;
import com.ixrotro.sport.message.TickClockCloseMsg;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.message.user.LoginSuccessMsg;
import com.ixrotro.sport.mine_qqs.QQSMineFragment;
import com.ixrotro.sport.module.app.TimeConsumingViewModel;
import com.ixrotro.sport.module.main.activity.prestener.MainActivityPresenter;
import com.ixrotro.sport.module.main.fragment.SportPlayFragment;
import com.ixrotro.sport.module.main.fragment.VsMainFragment;
import com.ixrotro.sport.module.mine.PayFragment;
import com.ixrotro.sport.module.register_login.AdWebJsFragment;
import com.ixrotro.sport.module.register_login.WebJsFragment;
import com.ixrotro.sport.pay_qqs.QQSPayGetVipFragment;
import com.ixrotro.sport.module.splash.SplashActivity;
import com.ixrotro.sport.playerlib.MusicService;
import com.ixrotro.sport.register_login.QLoginActivity;
import com.ixrotro.sport.widget.LavaDialog;
import com.ixrotro.sport.widget.LavaVipDialog;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.NetMessage;
import com.ralnozo.core.bean.ad.ColumnListItemItem;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.bean.program.ShowPayState;
import com.ralnozo.core.bean.program.ShowVipDialogBug;
import com.ralnozo.core.bean.qqs_user.InviteUser;
import com.ralnozo.core.bean.qqs_user.QQSLoginUserBean;
import com.ralnozo.core.bean.sport.Vip;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.bean.user.ScoreBean;
import com.ralnozo.core.bean.user.UserInfoExtendBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.dialog.SYDialog;
import com.ralnozo.core.download.RefreshMode;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.message.GetTimeMsg;
import com.ralnozo.core.message.PopBottomMsg;
import com.ralnozo.core.message.UserInfoVIPMsg;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.AppUtils;
import com.ralnozo.core.utils.ChannelUtil;
import com.ralnozo.core.utils.DongDongSpUtils;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.PhoneUtils;
import com.ralnozo.core.utils.QQSToasUtils;
import com.ralnozo.core.utils.QQSUserInfoUtil;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.SafeHandler;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.ralnozo.core.utils.TimeUtilsV2;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;
import com.ralnozo.core.utils.log4j.Log4j4Lava;
import com.ralnozo.core.utils.status.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import test.lava.VsInstance;

/**
 * 主Activity
 */
public class MainActivity extends LavaBaseActivity implements Constrants.IView, SafeHandler.IHandlerHost {

    /**
     * Bundle key that carries an ad's log tag inside delayed handler messages, so handleMessage
     * can pass the same tag back into showAdAlertNow.
     */
    public static final String AD_ID = "AD_ID";
    public static final int START_PLAY_PLAN = 3;
    public static final int UPDATE_LISTEN_PLAY_PLAY = 4;

    /**
     * Static so other classes can reach the current plan without a reference to this activity;
     * onDestroy clears it.
     */
    public static PlanInfoDB mCurrentPlanItem;
    private static final String TAG = "MainActivity";

    private ActivityMainBinding mBinding;
    private TimeConsumingViewModel mTimeConsumingViewModel;
    private VsMainFragment vsMainFragment;
    /**
     * Message codes for mSafeHandler. DELAY_ALERT_AD is the first timed display of an ad,
     * DELAY_ALERT_AD_LOOPER is a repeat after an interval ad was dismissed, and LOOPER_ENERGY is
     * the periodic energy refresh.
     */
    private static final int DELAY_ALERT_AD = 6;
    private static final int DELAY_ALERT_AD_LOOPER = 7;
    private static final int LOOPER_ENERGY = 8;

    private boolean mIsPlayWait = false;
    private int mPlayWaitType;

    private static volatile int progressDialogNum = 0;
    AlertDialog mProgressDialog;
    private int bottomBar_animation_state;
    private int bottomBar_visible_state;

    private LayoutDialogDownloadMusicBinding mProgressBinding;

    private ObjectAnimator mHideAnimator;
    private ObjectAnimator mShowAnimator;
    /**
     * 1 * 60 * 1000 = 60,000 ms.
     */
    private final long ONE_MINITE = 1 * 60 * 1000;

    private final long UPDATE_FROM_SERVER_TIME = 30 * 60 * 1000;
    private final long UPDATE_DB_TIME = 5 * 60 * 1000;
    /**
     * 10 * 60 * 1000 = 600,000 ms between energy refreshes in the LOOPER_ENERGY cycle.
     */
    private final long LOOPER_ENERGY_TIME = 10 * 60 * 1000;
    /**
     * Set only by initBroadcast. onDestroy unregisters homePressReceiver only when this is true,
     * because the splash redirect in onCreate returns before the receiver is registered.
     */
    boolean isBrodcastRegister = false;
    private boolean isListenPlanPlay;
    private boolean isFirstInterrupt;
    /**
     * Sleep-timer length in minutes, with -1 meaning no timer. startClockClose reads it, and it is
     * reset to -1 when the timer finishes and in onDestroy.
     */
    public static int typeClockClose = -1;
    private CountDownTimer mClockCLoseCountDownTimer;
    /**
     * Milliseconds left on the sleep timer, refreshed on every tick and set to 0 whenever the
     * timer stops.
     */
    public static long clockCloseTime;
    /**
     * Becomes true when the sleep timer runs out and playback is paused; onResume and onDestroy
     * clear it.
     */
    public static boolean isClockClose;
    private boolean isConnectionPlayCore = false;
    boolean isCommentPop = false;

    private Constrants.IPresenter mIPrestener;
    private AlertDialog mAdDialog;
    private boolean isForeground = true;
    /**
     * Delivers messages to handleMessage through the IHandlerHost interface. onDestroy nulls it,
     * which is why the ad dismiss listener checks it for null before posting.
     */
    private SafeHandler mSafeHandler = new SafeHandler(this);

    public static boolean isStop;
    /**
     * Static handle to the running instance, assigned at the start of onCreate.
     */
    public static Activity mainActivity;
    private final int UPDATE_PLAN_DB_FROM_SERVER = 0x01;
    private final int UPDATE_PLAN_DB = 0x02;
    Handler handler;
    private Runnable runnable;
    private Runnable runnableMeVip;
    /**
     * Queue of invite notices. runnableMeVip appends to it, and handlerToast removes the head
     * after each display.
     */
    ArrayList<InviteUser> inviteUsers = new ArrayList<>();
    private Handler handlerVip;
    private Handler handlerMeVip;

    private boolean isFirst = true;

    private CountDownTimer countDownTimer;
    private Handler handlerToast;

    private MediaBrowserCompat mMediaBrowser;
    private RefreshMode mReloadingMode = RefreshMode.Auto;
    /**
     * When the browser connects, a controller is built from the session token. When connecting
     * fails, or the controller cannot be built, the browser is recreated only if the field is
     * null, so an existing browser is kept.
     */
    private final MediaBrowserCompat.ConnectionCallback mConnectionCallback =
            new MediaBrowserCompat.ConnectionCallback() {

                @Override
                public void onConnected() {
                    try {
                        Log.d(TAG, "onConnected: ");
                        connectToSession(mMediaBrowser.getSessionToken());
                    } catch (RemoteException e) {
                        LogUtils.e(e.getMessage());
                        Log4j4Lava.e("","could not connect media controller--无法连接媒体控制器");
                        if (mMediaBrowser == null) {
                            initMediaBrowser();
                        }
                    }
                }

                @Override
                public void onConnectionFailed() {
                    super.onConnectionFailed();
                    Log.d(TAG, "onConnectionFailed: mMediaBrowser = " + mMediaBrowser);
                    if (mMediaBrowser == null) {
                        initMediaBrowser();
                    }
                }
            };
    /**
     * Only RE_GET_SERVER_TIME and ACTION_TIME_TICK trigger work here. DATE_CHANGED and
     * TIME_CHANGED are also registered in initBroadcast, but they reach no branch.
     */
    private BroadcastReceiver homePressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("RE_GET_SERVER_TIME".equals(action) || Intent.ACTION_TIME_TICK.equals(action)) {
                // Only the custom action turns retry mode on. The per-minute tick fetches time
                // without making handleGetTimeMsg re-request after a failed fetch.
                if (!Intent.ACTION_TIME_TICK.equals(action)) {
                    Constants.RE_TRY_GET_SERVER_TIME = true;
                }
                // getTimeing is cleared before every fetch this receiver starts.
                AppAccess.getTimeing = false;
                AppAccess.getServiceTime();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        LavaApplication.isMainActivityRunning = true;
        try {
            // A process started straight into this activity, without the splash screen, is
            // redirected. The flag is set first so the next creation proceeds normally. The return
            // leaves onCreate at once, so initBroadcast and getUserInfo are skipped and
            // mIPrestener stays null.
            if(!LavaApplication.isSplashStartApp){
                LogUtils.d("moblink==oncreate");
                LavaApplication.isSplashStartApp = true;
                startActivity(new Intent(MainActivity.this, SplashActivity.class));
                finish();
                return;
            }

            // Passes device id, MAC address, app version, channel, cache directory and screen
            // width to the SDK, then initialises it with this activity.
            VsSdkHelper.getInstance()
                    .setData(PhoneUtils.getDeviceId(),
                            AppUtils.getMacAddress(),
                            AppUtils.getVersion(this),
                            ChannelUtil.getChannel(BaseApplication.getContext()),
                            BaseApplication.getContext().getCacheDir().getAbsolutePath(),
                            LavaApplication.widthPixels
                    ).init(this);
            VsInstance.Companion.init();

            AppAccess.getOnOff();

            // The browser is only created here; onStart and loginSuccess connect it.
            if (mMediaBrowser == null) {
                initMediaBrowser();
            }
            mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
            mBinding.planPlayingStateLayout.setOnClickListener(this);
            mBinding.planPauseStateLayout.setOnClickListener(this);
            // The root fragment is added only on a fresh start; after recreation the fragment
            // manager restores the existing stack.
            if (savedInstanceState == null) {
                loadRootFragment(mBinding.flContainer.getId(), VsMainFragment.newInstance());
            }
            // The view is attached before onNewIntent, so the presenter can call back into this
            // activity while handling the launch intent.
            mIPrestener = new MainActivityPresenter(this);
            mIPrestener.setIView(this);
            mIPrestener.onNewIntent(getIntent());
            //初始化极光
            initJpush();

            initBroadcast();

            mIPrestener.updateUser();
            // showAd and initAd may lead the presenter to call showAdAlert or showAdAlertNow.
            mIPrestener.showAd();
            mIPrestener.initAd();
            /**
             * @description 获取时间
             */
            Log.d("herotiangettime", "gettime==0====" + Constants.RE_TRY_GET_SERVER_TIME);
            // The result arrives later as a GetTimeMsg, handled by handleGetTimeMsg.
            AppAccess.getServiceTime();

        } catch (Exception e) {
            // Any setup failure is only logged, and getUserInfo below still runs; only the splash
            // redirect skips it.
            ExceptionUtil.printExceptionStackTrace(e);
        }
        getUserInfo();
    }

    /**
     * Starts two polling loops on handlers created on the calling thread. runnable fetches the
     * account after 1 s and then every 5 minutes. runnableMeVip fetches invite notices after 1 s
     * and then every 3 minutes. Each new batch of notices is queued for handlerToast and restarts
     * the account loop, so VIP state is refreshed soon after an invite arrives.
     */
    public void getUserInfo() {

        handlerVip = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                UserAccess.userAccount().subscribe(new ApiSubscribe<QQSLoginUserBean>() {
                    @Override
                    public void onNext(QQSLoginUserBean object) {
                        super.onNext(object);
                        Log.d(TAG, "onNext: " + object);
                        QQSUserInfoUtil.setUser(object);

                        // The mine tab receives the refreshed VIP data only when the tab bar holds
                        // exactly three fragments. The fragment at index 2 is cast to
                        // QQSMineFragment.
                        if (vsMainFragment != null) {

                            SupportFragment[] mFragments = vsMainFragment.vsTabBar.mFragments;
                            if (mFragments.length == 3) {
                                SupportFragment mineFragment = mFragments[2];
                                if (mineFragment != null) {
                                    QQSMineFragment qqsMineFragment = (QQSMineFragment) mineFragment;
                                    qqsMineFragment.handleUserVIPMsg(new UserInfoVIPMsg(object));
                                }

                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t, "/web/Security/getUserInfo", false);
                    }
                });
                // Reposted right after subscribing, whatever the response: 5 * 60 * 1000 = 300,000
                // ms.
                handlerVip.postDelayed(this, 5 * 60 * 1000);
            }
        };

        handlerVip.postDelayed(runnable, 1000);

        handlerMeVip = new Handler();

        handlerToast = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Code -1 marks invite notices. The text is shown only while
                // SportPlayFragment.stopFlag is true, but the head of the queue is removed either
                // way. For a queue [a, b, c] whose first message was sent with the 5 s delay, a
                // shows at 5 s, b at 8 s and c at 11 s, and then the chain stops because the queue
                // is empty.
                if (msg.what == -1) {
                    if (SportPlayFragment.stopFlag) {
                        QQSToasUtils.getInstance().showText((String) msg.obj);
                    }
                    // remove(0) relies on the queue holding the notice this message was built
                    // from.
                    inviteUsers.remove(0);
                    if (inviteUsers.size() != 0) {
                        Message message = new Message();
                        message.what = -1;
                        message.obj = inviteUsers.get(0).getDescribe();
                        handlerToast.sendMessageDelayed(message, 3000);

                    }
                }
            }
        };

        runnableMeVip = new Runnable() {
            @Override
            public void run() {
                UserAccess.inviteToast().subscribe(new ApiSubscribe<ArrayList<InviteUser>>() {
                    @Override
                    public void onNext(ArrayList<InviteUser> object) {
                        super.onNext(object);
                        // A null or empty batch ends here, with no toast and no account refresh.
                        if (ListUtils.isEmpty(object)) {
                            return;
                        }
                        inviteUsers.addAll(object);

                        Message message = new Message();
                        message.what = -1;
                        message.obj = inviteUsers.get(0).getDescribe();
                        handlerToast.sendMessageDelayed(message, 5000);

                        // Removing and reposting resets the 5-minute account loop, so the account
                        // is fetched again 1 s after new invites arrive and the cycle counts from
                        // there.
                        handlerVip.removeCallbacks(runnable);
                        handlerVip.postDelayed(runnable, 1000);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t, "/web/Security/getUserInfo", false);
                    }
                });

                // Reposted after 3 * 60 * 1000 = 180,000 ms, regardless of the response.
                handlerMeVip.postDelayed(this, 3 * 60 * 1000);
            }
        };

        handlerMeVip.postDelayed(runnableMeVip, 1000);
    }

    /**
     * 拿到SystemTime
     *
     * @param msg GetTimeMsg
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetTimeMsg(GetTimeMsg msg) {
        // With status 0, time is requested again only while RE_TRY_GET_SERVER_TIME is set. Any
        // other status is just logged.
        if (msg.getStatus() == 0) {
            if (Constants.RE_TRY_GET_SERVER_TIME) {
                AppAccess.getServiceTime();
                Log.d("herotiangettime", "gettime==" + 0);
            }
        } else {
            Log.d("herotiangettime", "gettime==" + 1 + "++++" + Constants.RE_TRY_GET_SERVER_Token);
        }
    }

    /**
     * @description 获取游客Token
     */
    public void getVisitorToken() {
        // On success, the visitor user is stored in UserInfoUtil.visitorUser and token retry is
        // switched off. An error or a null result opens showGetTokenErrorDialog, whose retry
        // button calls this method again, so the loop continues until a token is obtained.
        UserAccess.
                getToken()
                .subscribe(new ApiSubscribe<LoginUserBean>() {
                               @Override
                               public void onError(Throwable t) {
                                   super.onError(t, "/web/Security/getToken", false);
                                   showGetTokenErrorDialog();
                               }

                               @Override
                               public void onNext(LoginUserBean visitorUser) {
                                   super.onNext(visitorUser);
                                   if (visitorUser != null) {
                                       UserInfoUtil.visitorUser = visitorUser;
                                       Constants.RE_TRY_GET_SERVER_Token = false;
                                       Log.d("herotianvisitor", JsonUtil.toJson(visitorUser) + "--------");
                                   } else {
                                       showGetTokenErrorDialog();
                                   }
                               }
                           }
                );
    }

    private void showGetTokenErrorDialog() {
        LavaDialog.getInstance()
                .setActivity(this)
                .setTitle("提示")
                .setMessage("游客授权错误")
                .setPositiveButton("重试", (dialog, which) -> {
                    // If handler is non-null, any pending UPDATE_PLAN_DB message is replaced by
                    // one immediate message before the token is requested again.
                    if (handler != null) {
                        try {
                            handler.removeMessages(UPDATE_PLAN_DB);
                            handler.sendEmptyMessage(UPDATE_PLAN_DB);
                        } catch (Exception e) {
                        }
                    }
                    getVisitorToken();
                }).show();
    }

    private void goToMarket() {
        try {
            //启动应用市场
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
            ToastUtils.getInstance().showShortToast("您的手机没有安装Android应用市场", ToastType.Warn);
        }
    }

    /**
     * @description 积分
     */
    private void initScore() {

        try {
            // Saves the score and its hour and minute as JSON under "key_score", posts the score
            // and energy events, and then starts the energy cycle.
            UserAccess.getUserInfoExtend().subscribe(new ApiSubscribe<UserInfoExtendBean>() {
                @Override
                public void onNext(UserInfoExtendBean object) {
                    super.onNext(object);
                    ScoreBean scoreBean = new ScoreBean();
                    scoreBean.setHour(object.getScore_hour());
                    scoreBean.setMinute(object.getScore_minute());
                    scoreBean.setScore(object.getScore());
                    SharedPreferencesUtils.getInstance().setString("key_score", JsonUtil.toJson(scoreBean));
                    EventBus.getDefault().post(new HasNewScoreMsg());
                    // Energy posted with true here, while parseLooperEnergy posts false for the
                    // periodic refreshes.
                    EventBus.getDefault().post(new HasNewEnergyMsg(object.getEnergy(), true));

                    // Starts the LOOPER_ENERGY cycle; handleMessage reposts it after each refresh,
                    // every 600,000 ms.
                    mSafeHandler.sendEmptyMessageDelayed(LOOPER_ENERGY, LOOPER_ENERGY_TIME);
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t, "/web/Security/getUserInfoExtend", false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDowningProgressDialog() {


        // The dialog is created on first use and reused afterwards. It is shown only while the
        // activity is not finishing and the dialog is not already showing.
        if (mProgressDialog == null) {
            createProgressDialog();
        }

        if (!isFinishing() && mProgressDialog != null
                && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }


    /**
     * create dialog
     */
    public void createProgressDialog() {

        // The binding is kept so closeDownDialog can reset the progress bar and its label.
        mProgressBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.layout_dialog_download_music,
                null,
                false);

        mProgressDialog = new AlertDialog.Builder(MainActivity.this).create();
        // The user can dismiss the dialog with back or by touching outside; progress is reset only
        // when closeDownDialog runs.
        mProgressDialog.setCanceledOnTouchOutside(true);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setView(mProgressBinding.getRoot());

    }

    private void initMediaBrowser() {
        // Binds to MusicService with mConnectionCallback. Connecting is left to onStart and
        // loginSuccess.
        mMediaBrowser = new MediaBrowserCompat(this,
                new ComponentName(this, MusicService.class), mConnectionCallback, null);
        mMediaBrowser.disconnect();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The root fragment is looked up again on every start. If it cannot be found even after
        // loading a new one, the app restarts through SplashActivity.
        vsMainFragment = findFragment(VsMainFragment.class);
        if (vsMainFragment == null) {
            loadRootFragment(R.id.content, VsMainFragment.newInstance());
            vsMainFragment = findFragment(VsMainFragment.class);
            if(vsMainFragment == null){
                startActivity(new Intent(MainActivity.this, SplashActivity.class));
                finish();
                return;
            }
        }
        // Only logged-in users connect to the music service here; visitors connect later through
        // loginSuccess.
        if (!UserInfoUtil.isVisitUser()) {
            if (mMediaBrowser == null) {
                initMediaBrowser();
            }
            // connect() is attempted only while the browser is disconnected. A failure is logged
            // and does not stop onStart.
            try {
                if (!mMediaBrowser.isConnected()) {
                    mMediaBrowser.connect();
                }
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The presenter is null when onCreate returned early, so a new intent is then ignored.
        if (mIPrestener != null) {
            mIPrestener.onNewIntent(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: receiver, media connection, pending SafeHandler messages, current plan,
        // player animation, sleep timer and its static flags, then the polling handlers.
        super.onDestroy();
        LavaApplication.isMainActivityRunning = false;
        try {
            if (homePressReceiver != null && isBrodcastRegister) {
                unregisterReceiver(homePressReceiver);
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        try {
            if (mMediaBrowser != null && mMediaBrowser.isConnected()) {
                mMediaBrowser.disconnect();
            }
            if (mSafeHandler != null) {
                // Passing null removes every pending message, including queued ads and the energy
                // loop. The handler is then dropped.
                mSafeHandler.removeCallbacksAndMessages(null);
                mSafeHandler = null;
            }
            if (mCurrentPlanItem != null) {
                mCurrentPlanItem = null;
            }
            if (mBinding != null) {
                mBinding.player.endPlayingAnimation();
            }

            // Cancels the sleep timer and resets the static sleep-timer state, so a new instance
            // starts with no timer.
            onStopClockClose();//停止倒计时;
            isClockClose = false;//清除停止标志位
            typeClockClose = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (handlerVip != null) {
                handlerVip.removeCallbacks(runnable);
            }
            if (handlerMeVip != null) {
                handlerMeVip.removeCallbacks(runnableMeVip);
            }
            if (handlerToast != null) {
                handlerToast.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 连接到播放器
     */
    private void connectToSession(MediaSessionCompat.Token token) throws RemoteException {
        // Registering the controller on the activity lets fragments and getMediaController reach
        // the session. VsMainFragment is told once the controller exists.
        MediaControllerCompat mediaController = new MediaControllerCompat(this, token);
        MediaControllerCompat.setMediaController(this, mediaController);
        if (vsMainFragment != null)
            vsMainFragment.onConnected();
        isConnectionPlayCore = true;
    }

    private void closeDownDialog() {
        if (mProgressBinding != null) {
            // Progress is reset to 0 and "0%" before dismissing, so the next
            // showDowningProgressDialog starts from empty.
            mProgressBinding.pbLoading.setProgress(0);
            mProgressBinding.tvLoadingProgress.setText("0%");
        }

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        // Coming back to the foreground clears the flag that says the sleep timer has paused
        // playback.
        isClockClose = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
        // 当界面消失的时候,应该将首页tab的webview置为空白
        EventBus.getDefault().post(new StopVideoWebViewMsg());
    }

    @Override
    public void showAdAlert(ColumnListItemItem item, String logTag) {
        // Wraps the ad and its log tag in a DELAY_ALERT_AD message delayed by popupIntervalTime
        // milliseconds. When it fires, handleMessage shows the ad only if its image is already
        // cached, and otherwise hands it back to the presenter.
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString(AD_ID, logTag);
        message.setData(bundle);
        message.obj = item;
        message.what = DELAY_ALERT_AD;
        mSafeHandler.sendMessageDelayed(message, item.getPopupIntervalTime());
    }

    @Override
    public void showAdAlertNow(ColumnListItemItem item, String logTag) {
        // The presenter's pending delayed ad is cleared first. The method then returns while
        // finishing or while another ad dialog is showing, so at most one ad dialog is shown at a
        // time.
        if (mIPrestener != null) {
            mIPrestener.cleanDelayAdInfo();
        }
        if (isFinishing() || (mAdDialog != null && mAdDialog.isShowing())) {
            return;
        }
        LayoutDialogAdBinding adBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_dialog_ad, null, false);
        // The image is read from local storage under the string form of the resource path's
        // hashCode, the same key that handleMessage checks with isSDPicture.
        Glide.with(this).load(ImageLoader.getSDPicture("" + item.getResource().getResourcePath().hashCode())).into(adBinding.adImg);
        // Not cancelable, so back does not close it. Only the close button or a click on the ad
        // dismisses it.
        mAdDialog = new AlertDialog.Builder(this).setView(adBinding.getRoot()).setCancelable(false).create();
        // A click on the image or the submit button dismisses the dialog and logs code "2". It
        // then routes by jump URL: an empty URL does nothing, "local_recharge_page" opens the VIP
        // purchase fragment, jump type 2 goes to AppUtils.startTaobao, and anything else opens a
        // web fragment with the URL, the resource name and cache_mode 2.
        View.OnClickListener onAdClick = v -> {
            mAdDialog.dismiss();
            if (mIPrestener != null) {
                mIPrestener.showAdUpdatelog(item.getId(), "2", logTag);
            }
            String jumpUrl = item.getResource().getResourceJumpUrl();
            if (TextUtils.isEmpty(jumpUrl)) {
                return;
            }
            if (jumpUrl.equals("local_recharge_page")) {
                EventBus.getDefault().post(new StartBrotherEvent(QQSPayGetVipFragment.newInstance()));
            } else if (item.getResource().getResourceJumpType() == 2) {
                AppUtils.startTaobao(this, jumpUrl);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", jumpUrl);
                bundle.putString("title", item.getResource().getResourceName());
                bundle.putInt("cache_mode", 2);
                EventBus.getDefault().post(new StartBrotherEvent(AdWebJsFragment.newInstance().setArgument(bundle)));
            }
        };
        adBinding.adImg.setOnClickListener(onAdClick);
        adBinding.ivSubmit.setOnClickListener(onAdClick);
        adBinding.ivClose.setOnClickListener(v -> mAdDialog.dismiss());
        // Runs for every dismissal, by the close button or by a click. Interval ads are
        // rescheduled as DELAY_ALERT_AD_LOOPER, and the agreement check follows every ad.
        mAdDialog.setOnDismissListener(dialog -> {
            // 按间隔频次弹出的广告, 关闭后隔 popupIntervalTime 再弹
            if (mSafeHandler != null && (ColumnListItemItem.PopupType.INTERVAL.getType() + "").equals(item.getPopupType())) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString(AD_ID, logTag);
                message.setData(bundle);
                message.obj = item;
                message.what = DELAY_ALERT_AD_LOOPER;
                mSafeHandler.sendMessageDelayed(message, item.getPopupIntervalTime());
            }
            showAgreement();
        });
        mAdDialog.show();
        // Once shown, the ad is recorded with the presenter and logged with code "1".
        if (mIPrestener != null) {
            mIPrestener.showAdUpdateRecord(item);
            mIPrestener.showAdUpdatelog(item.getId(), "1", logTag);
        }
    }


    /**
     * 显示用户协议
     */
    @Override
    public void showAgreement() {

        try {
            // Shown only until "AGREEMENT" is stored as true, and only the submit button stores
            // it. Tapping a link dismisses the dialog without accepting, so it appears again after
            // the next ad or AgreementMsg.
            if (!DongDongSpUtils.getInstance().getBoolean("AGREEMENT", false)) {
                new SYDialog.Builder(this).setDialogView(R.layout.layout_dialog_agreement).setCancelable(false).setCancelableOutSide(false)
                        .setWindowBackgroundP(0.6f).setOnDismissListener(() -> {
                }).setBuildChildListener((dialog1, view, position) -> {
                    view.findViewById(R.id.iv_submit).setOnClickListener(v -> {
                        DongDongSpUtils.getInstance();
                        DongDongSpUtils.putBoolean("AGREEMENT", true);
                        dialog1.dismiss();
                    });
                    TextView agreementTitle = (TextView) view.findViewById(R.id.agreement_title);
                    agreementTitle.setText(R.string.agreement_title);
                    TextView agreementTextView = (TextView) view.findViewById(R.id.agreement_txt);
                    String agreementText = (String) getResources().getText(R.string.agreement_text);
                    SpannableString sp = new SpannableString(agreementText);
                    // Marks characters 100 to 106 of agreement_text as a link to
                    // Constants.PRIVACY_POLICY_APP. These fixed offsets must follow any change to
                    // the string resource.
                    ClickableSpan serviceClick = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            dialog1.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", Constants.PRIVACY_POLICY_APP);
                            bundle.putBoolean("hhide_titleide_title", true);
                            bundle.putInt("cache_mode", 2);
                            EventBus.getDefault().post(new StartBrotherEvent(WebJsFragment.newInstance().setArgument(bundle)));
                        }

                        @SuppressLint("ResourceAsColor")
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#B7403D"));
                            ds.setUnderlineText(false);
                        }
                    };
                    // Span end is exclusive, so the link covers indices 100 through 105.
                    sp.setSpan(serviceClick, 100, 106, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // The second link covers characters 107 to 112 and opens
                    // Constants.LAVA_SERVICE in the same web fragment.
                    ClickableSpan privacyClick = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            dialog1.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", Constants.LAVA_SERVICE);
                            bundle.putBoolean("hhide_titleide_title", true);
                            bundle.putInt("cache_mode", 2);
                            EventBus.getDefault().post(new StartBrotherEvent(WebJsFragment.newInstance().setArgument(bundle)));
                        }

                        @SuppressLint("ResourceAsColor")
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#B7403D"));
                            ds.setUnderlineText(false);
                        }
                    };
                    sp.setSpan(privacyClick, 107, 113, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    agreementTextView.setText(sp);
                    // Without LinkMovementMethod, the TextView would not route taps to the
                    // ClickableSpans.
                    agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
                }).setScreenWidthP(0.8f).setGravity(Gravity.CENTER).show();


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * set status color
     */
    @Override
    public void setStatusBar() {
        // 透明状态栏 无需setFitsSystemWindows
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        // Applies light mode to the status bar set up on the line above.
        StatusBarUtil.setLightMode(this);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed reach this method. On ACTION_DOWN with a
        // focused view, the soft keyboard is hidden.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null) {
                // AppCompatEditText extends EditText, so this test passes for any focused view
                // except an AppCompatEditText.
                if ((!(v instanceof EditText) || !(v instanceof AppCompatEditText))) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(MainActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void networkStateChanged(NetMessage rxEvent) {

        // Message id "2" is logged as a switch to Wi-Fi, and "3", "4" and "5" as mobile data. The
        // last id is saved under "key_network_state" so a repeated state is ignored.
        if (rxEvent.getMessageId().equals("2")) {
            LogUtils.d("切换到wifi网络");
            if (!rxEvent.getMessageId().equals(SharedPreferencesUtils.getInstance().getString("key_network_state", ""))) {
                // A change to Wi-Fi also resets IS_PAUSE to false.
                SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.IS_PAUSE, false);
                SharedPreferencesUtils.getInstance().setString("key_network_state", rxEvent.getMessageId());


                if (UserInfoUtil.isVisitUser()) {
                    return;
                }
            }
        } else if (rxEvent.getMessageId().equals("5") || rxEvent.getMessageId().equals("4") || rxEvent.getMessageId().equals("3")) {
            LogUtils.d("4G了，要发送广播了");
            // The same mobile-data id as the saved one returns here without saving anything.
            if (rxEvent.getMessageId().equals(SharedPreferencesUtils.getInstance().getString("key_network_state", ""))) {
                LogUtils.d("4G了，本地一样");
                return;
            }
            SharedPreferencesUtils.getInstance().setString("key_network_state", rxEvent.getMessageId());
            if (UserInfoUtil.isVisitUser()) {
                return;
            }

            LogUtils.d("切换到非wifi网络");
        }

    }


    /**
     * 更新事件处理
     */
    @Override
    public void handleMessage(Message message) {
        // Messages come from the SafeHandler; the energy loop and both ad paths meet here.
        switch (message.what) {
            case LOOPER_ENERGY:
                parseLooperEnergy();
                // Rescheduling after each refresh keeps the energy loop running every 600,000 ms
                // until onDestroy clears the handler.
                mSafeHandler.sendEmptyMessageDelayed(LOOPER_ENERGY, LOOPER_ENERGY_TIME);
                break;
            case DELAY_ALERT_AD_LOOPER:
                ColumnListItemItem item = (ColumnListItemItem) message.obj;
                // An interval ad is shown again only while its end time is still in the future.
                // With an end time an hour ago the check fails, nothing is reposted, and the
                // repeat chain stops.
                if (TimeUtilsV2.string2Millis(item.getEndTime()) > System.currentTimeMillis()) {
                    showAdAlertNow(item, message.getData().getString(AD_ID));
                }
                break;
            case DELAY_ALERT_AD:
                ColumnListItemItem item1 = (ColumnListItemItem) message.obj;
                // The ad shows immediately only if its image is cached; otherwise the presenter
                // keeps it as the pending delayed ad.
                if (ImageLoader.isSDPicture("" + item1.getResource().getResourcePath().hashCode())) {
                    showAdAlertNow(item1, message.getData().getString(AD_ID));
                } else {
                    mIPrestener.setDelayAdInfo(item1);
                }
                break;

            default:
                break;
        }
    }

    private void parseLooperEnergy() {
        // Posts energy with false, unlike initScore's first post. A null result posts nothing.
        UserAccess.getUserInfoExtend().subscribe(new ApiSubscribe<UserInfoExtendBean>() {
            @Override
            public void onNext(UserInfoExtendBean object) {
                super.onNext(object);
                if (object != null) {
                    EventBus.getDefault().post(new HasNewEnergyMsg(object.getEnergy(), false));
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t, "/web/Security/getUserInfoExtend", false);
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // With no top fragment, back is ignored. On the root VsMainFragment the home screen is
        // opened instead, so the activity is not finished; any other fragment is popped as usual.
        if (getTopFragment() == null) {
            return;
        }
        if (getTopFragment().getClass().getName().equals(VsMainFragment.class.getName())) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        } else {
            super.onBackPressedSupport();
        }

    }

    /**
     * 时间广播
     */
    private void initBroadcast() {
        // Sets the flag before registering so onDestroy knows it must unregister. Because
        // ACTION_TIME_TICK reaches only receivers registered in code, this registration refreshes
        // server time once a minute while the activity lives.
        isBrodcastRegister = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("RE_GET_SERVER_TIME");
        // 日期变化
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        // 时间设置
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        // 系统时间改变
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(homePressReceiver, intentFilter);
    }

    private void initJpush() {
        try {
            // The push tag is the user's mobile number, or "lava" when there is no user or the
            // number is empty. The callback only logs the result code, and exceptions are
            // swallowed.
            Set<String> tags = new HashSet<String>();
            if (UserInfoUtil.getUser() != null) {
                String tag = UserInfoUtil.getUser().getMobile();
                tags.add(TextUtils.isEmpty(tag) ? "lava" : tag);
            } else {
                tags.add("lava");
            }
            JPushInterface.setTags(this, tags, new TagAliasCallback() {
                @Override
                public void gotResult(int code, String alias, Set<String> resultTags) {
                    LogUtils.d("alias", "set tag result is" + code);
                }
            });
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessMsg loginSuccessMsg) {
        // Only a non-visitor login does anything: token retry is cleared and the media browser is
        // created and connected if needed.
        if (!UserInfoUtil.isVisitUser()) {
            Constants.RE_TRY_GET_SERVER_Token = false;
            if (mMediaBrowser == null) {
                Log4j4Lava.d("loginSuccess","loginSuccess: ");
                initMediaBrowser();
            }
            try {
                if (!mMediaBrowser.isConnected()) {
                    mMediaBrowser.connect();
                }
                Log4j4Lava.d("loginSuccess","loginSuccess:   ===   "+mMediaBrowser.isConnected());
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }
            LoginUserBean user = UserInfoUtil.getUser();
            // When the remaining VIP days may be shown, they are saved under "vip_remaining_days"
            // and formatted into the dialog. The positive button opens PayFragment, and the
            // negative one only closes the dialog.
            if (UserInfoUtil.canShowVipDays(user)) {
                DongDongSpUtils.getInstance().putInt("vip_remaining_days", user.getVip_remaining_days());
                LavaVipDialog.getInstance()
                        .setActivity(this)
                        .setMessage(String.format(ResUtils.getStringFromRes(R.string.vip_dialog_msg), user.getVip_remaining_days()))
                        .setNegativeButton((dialog, which) -> {
                        })
                        .setPositiveButton((dialog, which) -> {
                            EventBus.getDefault().post(new StartBrotherEvent(PayFragment.newInstance()));
                        }).show();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("888888888888", "onActivityResult:1211111111 ");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void agreement(AgreementMsg agreementMsg) {
        showAgreement();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startClockClose(StartClockCloseMsg startClockCloseMsg) {
        // Any running timer is cancelled first, so only one sleep timer exists at a time.
        onStopClockClose();
        // The length is typeClockClose minutes converted to milliseconds, so the sender must set
        // typeClockClose before posting. For 30, 30 * 1000 * 60 = 1,800,000 ms, with a
        // TickClockCloseMsg carrying the remaining milliseconds about every 1000 ms.
        mClockCLoseCountDownTimer = new CountDownTimer(typeClockClose * 1000 * 60, 1000) {
            @Override
            public void onTick(long l) {
                EventBus.getDefault().post(new TickClockCloseMsg(l));
                clockCloseTime = l;
            }

            // On finish, the timer state is reset, FinishClockCloseMsg is posted and isClockClose
            // is set. Playback is paused only when the controller's extras contain
            // "args_fallow_id".
            @Override
            public void onFinish() {
                typeClockClose = -1;
                EventBus.getDefault().post(new FinishClockCloseMsg());
                onStopClockClose();
                clockCloseTime = 0;
                isClockClose = true;
                MediaController mediaController = getMediaController();
                if (mediaController != null) {
                    Bundle extras;
                    extras = mediaController.getExtras();
                    if (extras.containsKey("args_fallow_id")) {
                        //正在播放音乐，或者暂停
                        getMediaController().getTransportControls().pause();
                    }
                }
            }
        };

        mClockCLoseCountDownTimer.start();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopClockClose(StopClockCloseMsg stopClockCloseMsg) {
        onStopClockClose();
    }

    private void onStopClockClose() {
        // Safe to call repeatedly; with no timer running nothing changes.
        if (mClockCLoseCountDownTimer != null) {
            mClockCLoseCountDownTimer.cancel();
            clockCloseTime = 0;
            mClockCLoseCountDownTimer = null;
        }
    }

    /**
     * mob link msg
     *
     * @param moblinkMsg moblink msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReturnSceneData(MoblinkMsg moblinkMsg) {
        LogUtils.d("moblink==" + moblinkMsg.getScene().toString());
        //解析Scene参数
        parseScene(moblinkMsg.getScene());
    }

    /**
     * 解析Mob link
     *
     * @param scene mob scene
     */
    private void parseScene(Scene scene) {
        // Deep-link scenes go to the presenter; with no presenter they are dropped.
        if (mIPrestener != null) {
            mIPrestener.onMobLink(scene);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startBrother(ShowVipDialogBug step) {

        // The negative button only closes the dialog, and the positive one opens PayFragment.
        LavaDialog.getInstance()
                .setActivity(this)
                .setTitle("提示")
                .setMessage(ResUtils.getStringFromRes(R.string.user_no_vip_to))
                .setOkText("开通VIP")
                .setCancelText("关闭")
                .setOKCancel()
                .setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EventBus.getDefault().post(new StartBrotherEvent(PayFragment.newInstance()));
            }
        }).show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startVip(Vip vip) {
        // Acts only for a non-VIP user with no audition time left. It refreshes the account and
        // then replaces this activity with QLoginActivity, type 2. On error it stays here.
        if (vip.getIs_vip() == 0 && vip.getAudition_time() <= 0) {

            UserAccess.userAccount().subscribe(new ApiSubscribe<QQSLoginUserBean>() {
                @Override
                public void onNext(QQSLoginUserBean object) {
                    super.onNext(object);
                    Log.d(TAG, "onNext: " + object);
                    QQSUserInfoUtil.setUser(object);

                    Intent intent = new Intent(MainActivity.this, QLoginActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t, "/service/SendMessage/sendCaptcha", false);
                }
            });
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPayState(ShowPayState showPayState) {

        try {
            // Updates the cached user in place from the VIP response. remaining days above 0 set
            // is_vip to 1, so 15 gives 1 and 0 gives 0. The VIP event is posted before the user is
            // saved. A VIP user without a mobile number is sent to QLoginActivity, type 1, and
            // this activity finishes.
            UserAccess.getVipUserInfo().subscribe(new ApiSubscribe<QQSLoginUserBean>() {
                @Override
                public void onError(Throwable t) {
                    super.onError(t, "/web/Security/getNewCUserInfo", false);
                    Log.d("hero_getUserInfo", String.valueOf(t.getMessage()));
                }


                @Override
                public void onNext(QQSLoginUserBean object) {
                    super.onNext(object);
                    if (object != null) {
                        QQSLoginUserBean userInfoBean = QQSUserInfoUtil.getUser();
                        if (object.getVip_remaining_days() > 0) {
                            userInfoBean.setIs_vip(1);
                        } else {
                            userInfoBean.setIs_vip(0);
                        }
                        userInfoBean.setVip_date(object.getVip_date());
                        userInfoBean.setVip_remaining_days(object.getVip_remaining_days());
                        EventBus.getDefault().post(new UserInfoVIPMsg(userInfoBean));
                        QQSUserInfoUtil.setUser(userInfoBean);
                        if (userInfoBean.getIs_vip() == 1 && TextUtils.isEmpty(userInfoBean.getMobile())) {
                            Intent intent = new Intent(MainActivity.this, QLoginActivity.class);
                            intent.putExtra("type", 1);
                            Log.d(TAG, "回到第一次拉取用户信息，跳转QLoginActivity1");
                            MainActivity.this.startActivity(intent);
                            finish();
                        }
                    }
                }
            });

            // Runs right after subscribing, without waiting for the VIP response, followed by a
            // toast chosen by isPayState.
            mIPrestener.updateUser();

            if (showPayState.isPayState()) {
                QQSToasUtils.getInstance().showSuccess("支付成功");
            } else {
                QQSToasUtils.getInstance().showSuccess("支付处理中");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Message code 10101 slides framePop out of view. startBrother(PopBottomMsg) posts it 3 s
     * after each display.
     */
    public Handler handlerPopMsg = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10101:
                    ViewTranslatUtils.showView(mBinding.framePop, false);
                    break;

            }
        }
    };

    /**
     * 底部提示
     *
     * @param popBottomMsg
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startBrother(PopBottomMsg popBottomMsg) {

        Log.d(TAG, "run  吐司提示显示");
        // Dropping the pending hide gives each new popup a full 3000 ms on screen.
        handlerPopMsg.removeCallbacksAndMessages(null);
        ViewTranslatUtils.showView(mBinding.framePop, true);

        mBinding.qqsPopCookie.setVisibility(View.VISIBLE);
        // An icon id other than -1 selects the icon-and-text layout.
        if (popBottomMsg.getIconID() != -1) {
            mBinding.qqsPopIvIc.setVisibility(View.VISIBLE);
            mBinding.qqsPopIvIc.setBackgroundResource(popBottomMsg.getIconID());

            mBinding.qqsPopTvMsg.setVisibility(View.VISIBLE);
            mBinding.qqsPopTvMsg.setText(popBottomMsg.getIconMsg());

            mBinding.qqsPopTvNull.setVisibility(View.GONE);
        }

        // A non-null plain message takes priority: it hides the icon layout even if an icon id was
        // also given.
        if (popBottomMsg.getMsg() != null) {
            mBinding.qqsPopIvIc.setVisibility(View.GONE);
            mBinding.qqsPopTvMsg.setVisibility(View.GONE);

            mBinding.qqsPopTvNull.setVisibility(View.VISIBLE);
            mBinding.qqsPopTvNull.setText(popBottomMsg.getMsg());

        }

        // Background value 1 selects one colour, and any other value selects the other.
        if (popBottomMsg.getBg() == 1) {
            mBinding.qqsPopCookie.setBackgroundColor(Color.parseColor("#26a69a"));
        } else {
            mBinding.qqsPopCookie.setBackgroundColor(Color.parseColor("#AA3236"));
        }

        handlerPopMsg.sendEmptyMessageDelayed(10101, 3000);
    }

    @Override
    public void showProgramDetail() {

    }
}
