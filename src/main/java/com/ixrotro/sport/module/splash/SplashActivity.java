/*
 * Runs the app's launch screen: it asks for phone-state and storage permissions, starts app
 * services and then sends the user to the login screen, the main screen or a cached full-screen
 * ad. Once permissions are granted, initStart clears per-session preferences, fetches ad data and
 * posts messages to a SafeHandler. Those messages lead to getToken and startPlayingActivity, or to
 * goToHome, whose upgrade check can come back through onUpgradeEvent into init. The ad images
 * saved by downLoadImage and the server responses cached under request paths are read again by
 * startPlayingActivity to pick an ad. Storage checks, account checks and the user's stored VIP and
 * mobile fields then decide which screen comes next.
 */
package com.ixrotro.sport.module.splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.application.LavaBaseActivity;
import com.ixrotro.sport.exception.SdkApiException;
import com.ixrotro.sport.message.LoginMsg;
import com.ixrotro.sport.message.UpgradeMsg;
import com.ixrotro.sport.module.main.activity.MainActivity;
import com.ixrotro.sport.register_login.QLoginActivity;
import com.ixrotro.sport.widget.LavaDialog;
import com.ralnozo.core.bean.NetMessage;
import com.ralnozo.core.bean.ad.AdPositionInfo;
import com.ralnozo.core.bean.ad.AdPositionScene;
import com.ralnozo.core.bean.ad.ColumnListItemItem;
import com.ralnozo.core.bean.app.URLCacheBean;
import com.ralnozo.core.bean.qqs_user.QQSLoginUserBean;
import com.ralnozo.core.db.URLCacheDBDaoUtil;
import com.ralnozo.core.download.CleanModelImp;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.net.access.api.CleanAccess;
import com.ralnozo.core.net.access.api.PlanAccess;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.AppUtils;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.PhoneUtils;
import com.ralnozo.core.utils.QQSToasUtils;
import com.ralnozo.core.utils.QQSUserInfoUtil;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.SDCardSizeUtil;
import com.ralnozo.core.utils.SafeHandler;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.TimeUtilsV2;
import com.ralnozo.core.utils.log4j.Log4j4Lava;
import com.tencent.bugly.beta.Beta;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The PermissionsDispatcher annotation processor generates SplashActivityPermissionsDispatcher
 * from the annotated methods below; onCreate and onRequestPermissionsResult call into that
 * generated class.
 */
@RuntimePermissions
public class SplashActivity extends LavaBaseActivity implements SafeHandler.IHandlerHost {

    /**
     * Receiver for the WeChat refresh broadcast; it is created in regToWx and unregistered in
     * onDestroy.
     */
    BroadcastReceiver receiver;

    private static final String TAG = "SplashActivity";

    /**
     * Message codes for handleMessage: TO_HOME runs goToHome, GET_TIME posts GET_TOKEN, and
     * GET_TOKEN runs getToken.
     */
    private static final int TO_HOME = 1;
    public static final int GET_TIME = 2;
    public static final int GET_TOKEN = 3;
    /**
     * Created in onCreate; onDestroy clears its queue and sets it to null, and the GET_TIME case
     * creates it again if it is null.
     */
    private SafeHandler mHandler;

    /**
     * The navigation bar is hidden before super.onCreate. The screen width, height and
     * smallest-width dp are copied into static fields of LavaApplication, then the permission
     * check starts; the rest of startup runs in needPermission only after all three permissions
     * are granted.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //隐藏底部虚拟按键
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        super.onCreate(savedInstanceState);

        regToWx();

        mHandler = new SafeHandler(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        LavaApplication.widthPixels = dm.widthPixels;
        LavaApplication.heightPixels = dm.heightPixels;
        LavaApplication.sw = getResources().getConfiguration().smallestScreenWidthDp;
        Log.d(TAG, "屏幕宽=" + LavaApplication.widthPixels + "，屏幕sw=" + LavaApplication.sw);
        // The generated dispatcher calls needPermission directly if the permissions are already
        // held; otherwise it requests them and routes the result through
        // onRequestPermissionsResult.
        SplashActivityPermissionsDispatcher.needPermissionWithPermissionCheck(this);
        try {
            // The user-info refresh starts only when a user is already stored, and any exception
            // from it is printed and does not stop startup.
            if (QQSUserInfoUtil.getUser() != null) {
                AppAccess.getUserInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the ad position for the given id and passes only the first column group to
     * downLoadImage, so images in later groups are never saved here.
     */
    public void initAdOpen(String adPositionId) {
        AppAccess.getAdPositionInfo(adPositionId).subscribe(new ApiSubscribe<AdPositionInfo>() {
            @Override
            public void onNext(AdPositionInfo adPositionInfo) {
                super.onNext(adPositionInfo);
                if (!ListUtils.isEmpty(adPositionInfo.getColumnList())) {
                    downLoadImage(adPositionInfo.getColumnList().get(0), adPositionInfo.getAdId());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Passes the request path to the shared error handler, the same path that
                // startPlayingActivity later uses as its cache key prefix.
                super.onError(e, "/AchieveContent/getAdPositionInfo", false);
            }
        });
    }

    /**
     * 下载并存储图片
     */
    private void downLoadImage(List<ColumnListItemItem> list, String adId) {
        // Every item with a resource adds its main path, and only items with a non-empty standby
        // path add a standby path. Each image is saved under the decimal string of the URL's
        // hashCode, which is the same key startPlayingActivity checks with isSDPicture.
        List<String> urlList = new ArrayList<>();
        List<String> standbyUrlList = new ArrayList<>();
        for (ColumnListItemItem item : list) {
            if (item.getResource() != null) {
                urlList.add(item.getResource().getResourcePath());
            }
        }
        for (ColumnListItemItem item : list) {
            if (item.getResource() != null && !TextUtils.isEmpty(item.getResource().getStandbyResourcePath())) {
                standbyUrlList.add(item.getResource().getStandbyResourcePath());
            }
        }
        for (String urlString : urlList) {
            // The main images use the overload that takes a callback, and the callback does
            // nothing; the standby images use the overload without one.
            ImageLoader.savePicture(urlString.hashCode() + "", urlString, result -> {
            });
        }
        for (String urlString : standbyUrlList) {
            ImageLoader.savePicture(urlString.hashCode() + "", urlString);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is only null if regToWx never ran, so the check keeps unregisterReceiver
        // from getting a null argument.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (mHandler != null) {
            // Removes any pending TO_HOME, GET_TIME or GET_TOKEN message so none is handled after
            // the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Creates the WeChat API object, stores it on the application instance and registers the app
     * id at once. The receiver registers the id again each time WeChat sends its refresh
     * broadcast.
     */
    private void regToWx() {
        IWXAPI api = WXAPIFactory.createWXAPI(LavaApplication.getContext(), "YOUR_WX_APP_ID", true);
        //将应用的appId注册到微信
        LavaApplication.instance.api = api;
        LavaApplication.instance.api.registerApp("YOUR_WX_APP_ID");

        //建议动态监听微信启动广播进行注册到微信
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LavaApplication.instance.api.registerApp("YOUR_WX_APP_ID");
            }
        };
        // The receiver is registered on this activity's context, which is why onDestroy must
        // unregister it.
        registerReceiver(receiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * 初始化SDK
     */
    public void initStart() {
        // Runs only after permissions are granted, because it reads device identifiers and touches
        // storage.
        LavaApplication.instance.initAppForMainProcess();
        AppUtils.setMacAddress();
        PhoneUtils.setDeviceId();

        // Each launch resets the saved network state and the current and last playing program ids
        // and play type to empty strings, and clears the user's webview data.
        SharedPreferencesUtils.getInstance().setString("key_network_state", "");
        QQSUserInfoUtil.clearUserWebviewData();
        SharedPreferencesUtils.getInstance().setString("key_play_program_id", "");
        SharedPreferencesUtils.getInstance().setString("key_current_play_program_id", "");
        SharedPreferencesUtils.getInstance().setString(SharedPreferencesUtils.KEY_PLAY_TYPE, "");
        // The plan sync and the local-data cleanup are started with plain ApiSubscribe
        // subscribers, so their results are not used on this screen.
        PlanAccess.syn_plan_db().subscribe(new ApiSubscribe());
        CleanAccess.cleanLocalData().subscribe(new ApiSubscribe());

        // When the scene has a non-empty open-ad id, that id goes to initAdOpen so the ad images
        // get cached for a later launch.
        AppAccess.getAdPositionScene().subscribe(new ApiSubscribe<AdPositionScene>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e, "/AchieveContent/getAdPositionSceneNew", false);
            }

            @Override
            public void onNext(AdPositionScene adPositionScene) {
                super.onNext(adPositionScene);
                if (adPositionScene != null && !TextUtils.isEmpty(adPositionScene.getOpenAd())) {
                    initAdOpen(adPositionScene.getOpenAd() + "");
                }
            }
        });
        // The two branches schedule different things: online, GET_TIME runs at once and a delayed
        // TO_HOME goes to the application handler; offline, a toast is shown and TO_HOME runs on
        // this activity's handler after 2000 ms.
        if (NetWorkUtils.isConnected()) {
            // 300000 ms is five minutes. Because this message is posted to the application-wide
            // handler and not to mHandler, the cleanup in onDestroy does not remove it.
            LavaApplication.getHandler().sendEmptyMessageDelayed(TO_HOME, 300000);
            mHandler.sendEmptyMessage(GET_TIME);
            // Passing null logs the launch as a "launch" action, not "open".
            loginBuried(null);
        } else {
            String data = ResUtils.getStringFromRes(R.string.no_net_err);
            QQSToasUtils.getInstance().showNetFailure(data);
            // With no network, TO_HOME leads to goToHome, which then calls startPlayingActivity
            // directly because the device is still offline.
            mHandler.sendEmptyMessageDelayed(TO_HOME, 2000);
        }
    }

    /**
     * Dispatches the SafeHandler messages. GET_TIME only forwards to GET_TOKEN through the queue,
     * and any exception while doing that is ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case TO_HOME:
                goToHome();
                break;
            case GET_TIME:
                try {
                    // If onDestroy has already set the handler to null, a new one is created so
                    // GET_TOKEN can still be posted.
                    if (mHandler == null) {
                        mHandler = new SafeHandler(this);
                    }
                    mHandler.sendEmptyMessage(GET_TOKEN);
                } catch (Exception e) {

                }

                break;
            case GET_TOKEN:
                getToken();
                break;
            default:
                break;
        }
    }

    private void getToken() {
        /**
         * 只做通知版本更新一次性操作，不影响流程
         */
        Beta.checkUpgrade(false, false);
        // Starts a non-blocking upgrade check through Bugly, then leaves the screen at once
        // without waiting for its result.
        startPlayingActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoginMsg(final LoginMsg message) {
        // The message data is cast to SdkApiException; the cast throws if the data is of some
        // other type.
        SdkApiException e = (SdkApiException) message.getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveNetMsg(final NetMessage message) {
        // Network messages with ids 2 to 5 fall into empty cases, so no message changes what this
        // screen does.
        switch (message.getMessageId()) {
            case "2":
            case "3":
                break;
            case "4":
            case "5":
                break;
            default:
                break;
        }
    }

    /**
     * Shows a prompt with the given text; the negative button logs the user out through login, and
     * the positive button calls the customer-service number from resources.
     */
    private void toLinkUs(String content) {
        LavaDialog.getInstance().setActivity(this).setTitle("提示").setMessage(content).setNegativeButton((dialog, which) -> {
                    login();
                }
        ).setPositiveButton((dialog, which) -> clickPhone(getString(R.string.custom_service_phone))
        ).show();
    }

    /**
     * Shows a prompt with the given text; both of its buttons call login.
     */
    private void toLogin(String content) {
        LavaDialog.getInstance().setActivity(this).setTitle("提示").setMessage(content).setNegativeButton((dialog, which) -> {
                    login();
                }
        ).setPositiveButton((dialog, which) -> {
            login();
        }).
                show();

    }

    /**
     * The token is cleared before QLoginActivity opens with type 0, the same type toMainActivity
     * uses when no user is stored.
     */
    final void login() {
        QQSUserInfoUtil.clearUserToken();
        Intent intent = new Intent(this, QLoginActivity.class);
        intent.putExtra("type", 0);
        startActivity(intent);
        finish();
    }

    /**
     * 拨打电话
     *
     * @param phoneNum 电话号码
     */
    private void clickPhone(String phoneNum) {
        // ACTION_CALL places the call directly instead of opening the dialer with the number
        // filled in.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    /**
     * Online, this only starts the upgrade check; the flow goes on in onUpgradeEvent when an
     * UpgradeMsg arrives.
     */
    private void goToHome() {
        if (!NetWorkUtils.isConnected()) {
            startPlayingActivity();
        } else {
            // 后续流程由版本更新结果（UpgradeMsg）继续
            Beta.checkUpgrade(false, false);
        }
    }


    /**
     * Tells getUserSenceInfo which path called it: CLEAN_MEMORY_FROM comes from the low-storage
     * dialog and NORMAL_FROM from init.
     */
    private final int CLEAN_MEMORY_FROM = 1;

    private final int NORMAL_FROM = 2;

    /**
     * Called when an upgrade check reports failure. Low storage shows a dialog first; otherwise a
     * stored token is checked against the account service, and every failed or empty answer clears
     * the token and goes on through getToken.
     */
    private void init() {
        if (!SDCardSizeUtil.isSDcardHasMoreMemory()) {
            showCleanMemoryDialog();
        } else {
            // 已经登录 , 更新
            if (!TextUtils.isEmpty(QQSUserInfoUtil.getUserToken())) {
                // An error does not block startup: the token is cleared and getToken still opens
                // the next screen, which then finds no valid session.
                UserAccess.userAccount().subscribe(new ApiSubscribe<QQSLoginUserBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, "/web/Security/getNewCUserInfo", false);
                        Log.d("hero_getUserInfo", String.valueOf(e.getMessage()));

                        QQSUserInfoUtil.clearUserToken();
                        getToken();
                    }

                    @Override
                    public void onNext(QQSLoginUserBean qqsLoginUserBean) {
                        super.onNext(qqsLoginUserBean);
                        LogUtils.d(TAG, "onNext: 获取到用户信息");
                        // A response is used only when it has a non-empty token; otherwise it is
                        // treated the same as an error.
                        if (qqsLoginUserBean != null && !TextUtils.isEmpty(qqsLoginUserBean.getToken()) && !TextUtils.isEmpty(qqsLoginUserBean.getUser_id() + "")) {
                            getUserSenceInfo(qqsLoginUserBean, NORMAL_FROM);
                        } else {
                            QQSUserInfoUtil.clearUserToken();
                            getToken();
                        }
                    }
                });
            } else {
                LogUtils.d(TAG, "init: getToken()");
                getToken();
            }
        }
    }

    /**
     * Warns that storage is low. The negative button still tries to continue with the stored
     * account, and the positive button closes the screen. Unlike init, a failed account check here
     * sends the user to login.
     */
    private void showCleanMemoryDialog() {
        LavaDialog.getInstance()
                .setActivity(this)
                .setTitle(getApplicationContext().getResources().getString(R.string.notice))
                .setMessage(getApplicationContext().getResources().getString(R.string.low_memory))
                .setNegativeButton((dialog, which) -> {
                    // With no stored token there is no account to continue with, so the negative
                    // button only closes the screen.
                    if (!TextUtils.isEmpty(QQSUserInfoUtil.getUserToken())) {
                        UserAccess.userAccount().subscribe(new ApiSubscribe<QQSLoginUserBean>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e, "/web/Security/getNewCUserInfo", false);
                                Log.d("hero_leanMemory", String.valueOf(e.getMessage()));
                                QQSToasUtils.getInstance().showWarn(getResources().getString(R.string.login_error_to_page));
                                login();
                            }

                            @Override
                            public void onNext(QQSLoginUserBean qqsLoginUserBean) {
                                super.onNext(qqsLoginUserBean);
                                if (qqsLoginUserBean != null && !TextUtils.isEmpty(qqsLoginUserBean.getToken())) {
                                    getUserSenceInfo(qqsLoginUserBean, CLEAN_MEMORY_FROM);
                                } else {
                                    login();
                                }
                            }
                        });
                    } else {
                        finish();
                    }
                })
                .setPositiveButton((dialog, which) -> finish())
                .show();
    }

    /**
     * Decides the next screen for a confirmed account. A stored user together with a mobile number
     * in the response goes straight to toMainActivity. From init the response replaces the stored
     * user, and from the low-storage dialog the screen closes with a warning to free space.
     */
    final void getUserSenceInfo(QQSLoginUserBean loginUserBean, int codeFrom) {
        // Both callers already check for null before calling, so this return only guards other
        // callers.
        if (loginUserBean == null) {
            return;
        }

        //已经登录
        if (QQSUserInfoUtil.getUser() != null && !TextUtils.isEmpty(loginUserBean.getMobile())) {
            toMainActivity();
        } else {
            if (codeFrom == NORMAL_FROM) {
                //该手机之前是非vip用户，登录vip用户，需要清除上次非vip用户的缓存
                if (QQSUserInfoUtil.getUser() != null && !StringUtils.equals(loginUserBean.getUser_id() + "", QQSUserInfoUtil.getUser().getUser_id() + "")) {
                    CleanModelImp.getInstance().cleanTableAndLocalMusic();
                    QQSUserInfoUtil.clearUserData();
                }
                QQSUserInfoUtil.setUser(loginUserBean);
                startPlayingActivity();
            } else {
                QQSToasUtils.getInstance().showWarn("请前往文件管理器清理文件");
                finish();
            }
        }
    }

    /**
     * Sends a launch log: with no user the first two values are "null" and "launch", with a user
     * they are "" and "open".
     */
    private void loginBuried(QQSLoginUserBean loginUserBean) {
        AppAccess.uploadActionLog(
                loginUserBean == null ? "null" : "",
                loginUserBean == null ? "launch" : "open", "", "", "").subscribe(new ApiSubscribe<String>() {
        });
    }

    /**
     * On API 23 and above, if write access is missing, both read and write storage are requested
     * with request code 1 and false is returned; the grant result arrives later in
     * onRequestPermissionsResult. Below API 23 or when already granted it returns true.
     */
    public static boolean isGrantExternalRW(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23 && activity.checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            activity.requestPermissions(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE

            }, 1);

            return false;
        }

        return true;
    }


    /**
     * Handles the result of an upgrade check started by goToHome or getToken; init runs only when
     * isSuc() is false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpgradeEvent(UpgradeMsg msg) {
        LogUtils.d(TAG, "接受到版本更新");
        if (!msg.isSuc()) {
            init();
        }
    }

    /**
     * Picks an open-screen ad from cached responses, with no network request, and otherwise falls
     * back to toMainActivity. Any exception while reading or parsing the cache, including a
     * missing ad-info entry for the ad id, goes to the catch and also ends in toMainActivity.
     */
    private void startPlayingActivity() {
        // Online, an "open" log is sent for the stored user and the on/off switches are fetched
        // before the screen changes.
        if (NetWorkUtils.isConnected()) {
            if (QQSUserInfoUtil.getUser() != null) {
                loginBuried(QQSUserInfoUtil.getUser());
            }
            AppAccess.getOnOff();
        }
        try {
            // The cache key is the request path used by the ad-scene call in initStart, so a
            // cached response exists only if that call succeeded on some earlier launch.
            URLCacheBean urlCacheBean = URLCacheDBDaoUtil.Companion.getInstance().queryUrlCache("/AchieveContent/getAdPositionSceneNew");
            if (null == urlCacheBean) {
                LogUtils.d(TAG, "startPlayingActivity: urlCacheBean == null");
                toMainActivity();
            } else {
                LogUtils.d(TAG, "startPlayingActivity: urlCacheBean == null 是否还走");
                AdPositionScene adPositionScene = JsonUtil.fromJson(urlCacheBean.getJson(), AdPositionScene.class);
                String adId = adPositionScene.getOpenAd();
                // The ad-info key is the request path plus "#" plus the open-ad id; for example,
                // an open-ad id of 7 reads the entry "/AchieveContent/getAdPositionInfo#7".
                AdPositionInfo adPositionInfo = JsonUtil.fromJson(URLCacheDBDaoUtil.Companion.getInstance().queryUrlCache("/AchieveContent/getAdPositionInfo" + "#" + adId).getJson(), AdPositionInfo.class);
                if (adPositionInfo != null && !ListUtils.isEmpty(adPositionInfo.getColumnList())) {
                    List<ColumnListItemItem> itemList = adPositionInfo.getColumnList().get(0);
                    List<ColumnListItemItem> legalItemList = new ArrayList<>();
                    long currentTime = System.currentTimeMillis();
                    // Only the first column group is checked, the same group downLoadImage saves
                    // images for.
                    for (ColumnListItemItem item : itemList) {
                        long startTime = TimeUtilsV2.string2Millis(item.getStartTime());
                        long endTime = TimeUtilsV2.string2Millis(item.getEndTime());
                        // Both bounds are strict: an item whose start or end time equals the
                        // current millisecond is dropped.
                        if (startTime < currentTime && endTime > currentTime) {
                            legalItemList.add(item);
                        }
                    }
                    if (!ListUtils.isEmpty(legalItemList)) {
                        ColumnListItemItem adRelease;
                        if (legalItemList.size() == 1) {
                            adRelease = legalItemList.get(0);
                        } else {
                            //先找出列表中最小的priority；
                            int minPriority;
                            // First find the lowest priority value; a lower number wins.
                            minPriority = legalItemList.get(0).getPriority();
                            for (int i = 1; i < legalItemList.size(); i++) {
                                if (legalItemList.get(i).getPriority() < minPriority) {
                                    minPriority = legalItemList.get(i).getPriority();
                                }
                            }
                            //创建一个newList，存放优先级符合要求的对象；
                            List<ColumnListItemItem> newItemList = new ArrayList<>(legalItemList.size() / 2);
                            // Keep only the items that share that lowest priority.
                            for (ColumnListItemItem newItem : legalItemList) {
                                if (newItem.getPriority() == minPriority) {
                                    newItemList.add(newItem);
                                }
                            }
                            //若newList中对象的个数==1，则说明只有一个对象的优先级达到要求，则直接播放此对象
                            if (newItemList.size() == 1) {
                                adRelease = newItemList.get(0);
                            } else {
                                //查找出newList中创建时间最晚的对象；
                                adRelease = newItemList.get(0);
                                // Among tied items the one with the latest create_time wins. For
                                // example, with priorities 2, 1, 1 and create times 10 and 20 on
                                // the two items with priority 1, the item created at 20 is chosen;
                                // on equal create times the earlier one in the list stays, because
                                // the comparison is strict.
                                long maxCreateTime = TimeUtilsV2.string2Millis(adRelease.getCreate_time());

                                for (int i = 1; i < newItemList.size(); i++) {
                                    long temCreateTime = TimeUtilsV2.string2Millis(newItemList.get(i).getCreate_time());
                                    if (maxCreateTime < temCreateTime) {
                                        maxCreateTime = temCreateTime;
                                        adRelease = newItemList.get(i);

                                    }
                                }
                            }
                        }
                        if (adRelease != null) {
                            // Shows the ad only if downLoadImage already saved its image under the
                            // hashCode key; otherwise the ad is skipped for this launch rather
                            // than loaded now.
                            if (ImageLoader.isSDPicture(adRelease.getResource().getResourcePath().hashCode() + "")) {
                                LogUtils.d(TAG, "startPlayingActivity: 进入toAdActivity");
                                // When MainActivity is already running, the ad is skipped and
                                // MainActivity is brought up again.
                                if (LavaApplication.isMainActivityRunning) {
                                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                    finish();
                                } else {
                                    toAdActivity(adRelease, adPositionInfo.getAdId());
                                }
                            } else {
                                //广告图片未缓存的情况
                                toMainActivity();
                            }
                        } else {
                            //无最终展示广告的情况
                            toMainActivity();
                        }
                    } else {
                        //筛选后无任何数据（被全部过期，会此情况）
                        toMainActivity();
                    }
                } else {
                    //数据错误
                    toMainActivity();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            toMainActivity();
        }
    }


    /**
     * Chooses the post-splash screen when no ad is shown. A running MainActivity is reused;
     * otherwise the stored user decides the login type or the main screen.
     */
    private void toMainActivity() {
        Log4j4Lava.d(TAG, "当前有用户跳转MainActivity");
        LogUtils.d(TAG, "run: 当前有用户跳转MainActivity ");
        if (LavaApplication.isMainActivityRunning) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        } else {
            Intent intent = null;
            // Type 0 is used when no user is stored, type 1 for a VIP user without a mobile
            // number, and type 2 for a non-VIP user.
            if (QQSUserInfoUtil.getUser() == null) {
                intent = new Intent(this, QLoginActivity.class);
                intent.putExtra("type", 0);
            } else {
                QQSLoginUserBean loginUserBean = QQSUserInfoUtil.getUser();
                if (loginUserBean.getIs_vip() == 1 && TextUtils.isEmpty(loginUserBean.getMobile())) {
                    intent = new Intent(this, QLoginActivity.class);
                    intent.putExtra("type", 1);
                } else if (loginUserBean != null && loginUserBean.getIs_vip() == 0) {
                    Log.d(TAG, "回到第一次拉取用户信息，跳转QLoginActivity2");
                    intent = new Intent(this, QLoginActivity.class);
                    intent.putExtra("type", 2);
                } else {
                    // Reached only by a user whose VIP flag is neither 0 nor 1, or who is a VIP
                    // with a mobile number.
                    intent = new Intent(this, MainActivity.class);
                }
            }
            startActivity(intent);
            finish();
        }
    }

    /**
     * If the top activity on the application's activity stack is MainActivity, this returns
     * without starting the ad and without finishing the splash screen; an empty stack falls
     * through and starts the ad.
     */
    private void toAdActivity(ColumnListItemItem adRelease, String adId) {
        if (LavaApplication.instance.activities.size() == 0) {
        } else if (LavaApplication.instance.activities.get(LavaApplication.instance.activities.size() - 1) instanceof MainActivity) {
            return;
        }
        // AdActivity receives the chosen item as "bean" and the ad position id as "ad_id".
        Intent intent = new Intent(SplashActivity.this, AdActivity.class);
        intent.putExtra("bean", adRelease);
        intent.putExtra("ad_id", adId);
        startActivity(intent);
        finish();
    }

    /**
     * Called only once all three permissions are granted, either at once from onCreate or after
     * the permission dialog.
     */
    @NeedsPermission({Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void needPermission() {
        initStart();
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results to the generated dispatcher, which then calls needPermission,
        // onPermissionDenied or onNeverAskAgain.
        SplashActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onShowRationale(final PermissionRequest request) {
        // Skips any explanation and asks the system again right away.
        request.proceed();
    }

    /**
     * Any refusal closes the screen, so the app does not start without these permissions.
     */
    @OnPermissionDenied({Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPermissionDenied() {
        Log4j4Lava.d(TAG, "拒绝");
        finish();
    }

    @OnNeverAskAgain({Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onNeverAskAgain() {
        LogUtils.d("不在提醒");
        Log4j4Lava.d(TAG, "权限没全部同意");
        // The dialog cannot be dismissed without a choice; both buttons finish the splash screen,
        // and "设置权限" also opens this app's system settings page.
        LavaDialog.getInstance()
                .setActivity(this)
                .setTitle("提醒")
                .setMessage("当前无法继续使用，请尝试一下解决方案:\n" +
                        "1.未开启识别权限:在设置应用权限中，允许使用获取手机识别码。\n" +
                        "2.未开启存储权限:在设置应用权限中,允许使用读取、写入或删除存储空间权限。")
                .setCancelText("取消")
                .setOkText("设置权限")
                .setNotCancel()
                .setNegativeButton((dialog, which) -> finish())

                .setPositiveButton((dialog, which) -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    finish();
                })
                .show();
    }
}
