/*
 * Hosts an H5 page in a BridgeWebView and talks to its JavaScript through named bridge handlers in
 * both directions. onCreateView reads the arguments that set the url, title bar, back button,
 * spacer, cache mode and caller. onLazyInitView then loads url, or first asks the server whether a
 * device is bound and picks the url from that answer. Each load and each page finish send user
 * info through "getUserInfo" and register the native handlers again; those handlers let the page
 * set the title, open native or web screens, play a list, share, request login or close. System
 * back and the title back button both go through onClick, which hands back to the page when the
 * page asked for it, and load failures replace the web view with a retry panel.
 */
package com.ixrotro.sport.module.register_login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.FragmentSelectIndustryBinding;
import com.ixrotro.sport.dialog.Popup_ShareProgramOperating;
import com.ixrotro.sport.message.AgreementMsg;
import com.ixrotro.sport.message.H5InAppBean;
import com.ixrotro.sport.message.HasNewScoreMsg;
import com.ixrotro.sport.message.PopToChildMsg;
import com.ixrotro.sport.message.SelectLabelMsg;
import com.ixrotro.sport.message.StopVideoWebViewMsg;
import com.ixrotro.sport.message.TabMiniAction;
import com.ixrotro.sport.message.ToMainActivityMsg;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.message.user.LoginSuccessMsg;
import com.ixrotro.sport.message.user.ToLoginMsg;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ixrotro.sport.module.device.fragment.DeviceMqttConnFragment;
import com.ixrotro.sport.module.device.fragment.HardNetFragment;
import com.ixrotro.sport.module.hardware.HardwareFragment;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.module.playing.PlayingUtil;
import com.ixrotro.sport.module.search.BrandDetailFragment;
import com.ixrotro.sport.module.splash.AdFragment;
import com.ixrotro.sport.qrcode.QRCodeScanFragmentV2;
import com.ixrotro.sport.util_qqs.QQSAppAccess;
import com.ixrotro.sport.widget.SlowlyProgressBar;
import com.ralnozo.core.bean.search.BrandBean;
import com.ralnozo.core.bean.sport.SportSong;
import com.ralnozo.core.bean.user.ActivityGetH5InfoBean;
import com.ralnozo.core.bean.user.UserBindDeviceBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.AppUtils;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.KeyboardUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.QQSUserInfoUtil;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserPreferencesUtils;
import com.ralnozo.core.utils.status.SinglerClickUntils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用的HTML5页面，通过JsBridge与H5交互
 */
public class WebJsFragment extends BaseHomeTabFragment {
    /**
     * Argument keys read in onCreateView; enterIntoActivityHandler builds the bundle for a child
     * page with URL, HIDE_TITLE and CACHE_MODE.
     */
    public static final String FROM = "FROM";
    public static final String SPACE = "SPACE";
    public static final String SHOWBACK = "show_back_ben";
    public static final String SHOWMINIBAR = "hhide_SHOWMINIBAR";//标识是否显示最下边的Mini
    /**
     * TITLE is both an argument key and the JSON key that the changeTitle handler reads from the
     * page's data.
     */
    public static final String TITLE = "title";
    public static final String HIDE_TITLE = "hhide_titleide_title";
    public static final String URL = "url";
    public static final String CACHE_MODE = "cache_mode";

    /**
     * Page to load. verifyUserDeviceInfo can replace it, and loadWebView fills in a default when
     * it is empty. Many handlers call url.equals, so it must be non-null once loadWebView has run.
     */
    private String url;
    private SlowlyProgressBar slowlyProgressBar;//加载进度条
    private FragmentSelectIndustryBinding mBinding;
    /**
     * Passed to setCacheMode in initWebView. Bundle.getInt returns 0 when CACHE_MODE is missing,
     * so -1 only survives when the fragment has no arguments at all.
     */
    private int cache_mode = -1;
    /**
     * Caller marker. "user_device_info" makes loading start with the device check, and
     * AdFragment's simple name makes back post ToMainActivityMsg. It may be null; the
     * TextUtils.equals checks accept that.
     */
    private String from = "";
    private String title;
    private boolean hide_title;

    //token数据
    String data = "{\"token\":\"%1$s\"}";
    //用户信息
    String userData = "{\"token\":\"%1$s\", \"mobile\":\"%2$s\", \"mid\":\"%3$s\",  \"version\":\"%4$s\",\"hardwareID\":\"%5$s\", \"serviceID\":\"%6$s\"}";
    //控制H5视频停止播放
    String stopVideoData = "{\"stop\":\"%1$s\"}";

    private boolean showBack = true;
    //是否显示顶部占位
    private boolean space = false;
    //标識底部的播放器是否显示
    private boolean showMiniBar = false;
    /**
     * Kept across recreation through onSaveInstanceState under IS_TITLE_DISPLAY; the title bar
     * binds to it in onCreateView.
     */
    private TitleBarDisplay mTitleDisplay;
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";


    /**
     * Set from the page's reply to getUserInfo: true only when the reply is exactly
     * "control_callback". While true, back presses go to the page's clickBackBtn handler instead
     * of popping.
     */
    boolean isH5ControlBackpress = false;//用作标识是否是H5控制返回
    /**
     * Written only by progressLabelData. label_value is not cleared between calls, so a reply
     * without "isOk" reuses the previous text.
     */
    boolean isChooseLabel = false;
    String label_value = "";

    /**
     * The progress dialog opened here is closed in onPageFinished. A title display restored from
     * saved state still gets back button and title forced visible by initTitleDisplay.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showProgreessDialog("#2E2E33");
        if (savedInstanceState != null) mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        if (mTitleDisplay == null) mTitleDisplay = new TitleBarDisplay();
        initTitleDisplay();

    }

    private void initTitleDisplay() {
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setHideLine(false);
    }


    /**
     * Arguments are read before initWebView runs, so cache_mode already holds the caller's value
     * when it is applied. Any exception while reading them is only printed, so the view is still
     * built and returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_industry, container, false);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        mBinding.titleBar.tvTitle.setTextColor(LavaApplication.getContext().getResources().getColor(R.color.app_black));
        try {
            if (getArguments() != null) {
                url = getArguments().getString(URL);
                from = getArguments().getString(FROM);
                // Defaults to 0 when the key is absent, not to the field's initial -1.
                cache_mode = getArguments().getInt(CACHE_MODE);
                title = getArguments().getString(TITLE);
                hide_title = getArguments().getBoolean(HIDE_TITLE, false);
                showMiniBar = getArguments().getBoolean(SHOWMINIBAR, false);
                showBack = getArguments().getBoolean(SHOWBACK, true);
                space = getArguments().getBoolean(SPACE, false);
                if (!showBack)
                    mBinding.titleBar.ivPlayBack.setVisibility(View.GONE);
                else
                    mBinding.titleBar.ivPlayBack.setVisibility(View.VISIBLE);
                if (space)
                    mBinding.space.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(title))
                    mTitleDisplay.setTitle(title);
                // The title area is hidden for the two constant pages checked by isHiddenTitle, or
                // when the caller passed HIDE_TITLE; loadWebView checks again after url may have
                // changed.
                if (isHiddenTitle(url) || hide_title) {
                    mBinding.llTitleLayout.setVisibility(View.GONE);
                }
                // Puts a "UserToken = <token>" cookie on url before the first load; syncCookie
                // removes session cookies first.
                syncCookie(url, "UserToken = " + QQSUserInfoUtil.getUserToken());
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        // The share button stays hidden until getH5Info reports that the page can be shared.
        mBinding.share.setVisibility(View.GONE);

        initWebView();

        return mBinding.getRoot();
    }

    /**
     * 在某些H5界面不显示头部的title
     */
    private boolean isHiddenTitle(String webUrl) {

        // An empty or null url returns false, so an unset url keeps the title visible.
        if (!TextUtils.isEmpty(webUrl) && (webUrl.equals(Constants.ACTIVITY_ALL) || TextUtils.equals(webUrl, Constants.HARD_ADD))) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing unless SHOWMINIBAR was passed as true. It posts the inherited page-colour
     * message first, then after 400 ms posts TabMiniAction to show both the tab bar and the mini
     * player.
     */
    public void showTabBar() {
        if (showMiniBar) {
            updatePageColorMsg.setTabBarColor("#000000");
            updatePageColorMsg.setMiniBarColor("#343434");
            EventBus.getDefault().post(updatePageColorMsg);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    TabMiniAction mainTabMessage = new TabMiniAction();
                    mainTabMessage.setTabBarShow(true);
                    mainTabMessage.setMiniBarShow(true);
                    EventBus.getDefault().post(mainTabMessage);
                }
            }, 400);
        }
    }

    /**
     * The back button, the retry button on the error panel, the share button and the test button
     * all send their clicks here.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        switch (i) {
            case R.id.iv_PlayBack: {
                showTabBar();
                EventBus.getDefault().post(new AgreementMsg());
                //1.检查H5是否在处理本地返回，是则发返回指令
                EventBus.getDefault().post(new H5InAppBean());
                if (!NetWorkUtils.isConnected()) {
                    pop();
                    return;
                }
                if (_mActivity != null) {
                    KeyboardUtils.hideSoftInput(_mActivity);
                }
                // The page's reply to clickBackBtn decides whether to close; this branch never
                // pops by itself.
                if (isH5ControlBackpress) {
                    processH5BackEvent();
                    return;
                }
                //来自广告页
                if (TextUtils.equals(from, AdFragment.class.getSimpleName())) {
                    EventBus.getDefault().post(new ToMainActivityMsg());
                    pop();
                    return;
                }

                //2.处理本地返回，
                pop();
            }
            break;

            // Retry repeats the first-load choice from onLazyInitView, but only when a network is
            // available; otherwise it shows a toast.
            case R.id.tv_retry: {
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                    return;
                }

                if (TextUtils.equals("user_device_info", from)) {
                    verifyUserDeviceInfo();
                } else
                    loadWebView();
            }
            break;

            case R.id.share: {
                shareActivity();
            }
            break;

            // Opens the QR scanner as a sibling fragment through StartBrotherEvent.
            case R.id.tv_test: {
                QRCodeScanFragmentV2 orCodeScanFragment = new QRCodeScanFragmentV2();
                EventBus.getDefault().post(new StartBrotherEvent(orCodeScanFragment));
            }
            break;
            default:
                break;
        }
    }

    /**
     * Kept so that onSupportVisible can close the popup when the user comes back to this page.
     */
    Popup_ShareProgramOperating popShareProgram;

    /**
     * 分享
     */
    private void shareActivity() {
        // Does nothing until getH5Info has supplied the share data.
        if (activityGetH5InfoBean != null) {
            popShareProgram = new Popup_ShareProgramOperating(_mActivity, activityGetH5InfoBean);
            popShareProgram.showAsDropDown();
        }
    }

    /**
     * 再次回到这个界面的时候就关闭popuWindow
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (popShareProgram != null)
            popShareProgram.closePopupWindow();
    }

    /**
     * 加载页面
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The progress bar wrapper must exist before loadWebView installs the WebChromeClient that
        // reports progress to it.
        super.onLazyInitView(savedInstanceState);
        slowlyProgressBar = new SlowlyProgressBar(mBinding.progressBar);
        if (TextUtils.equals("user_device_info", from)) {
            verifyUserDeviceInfo();
        } else
            loadWebView();

        mBinding.titleBar.ivPlayBack.setOnClickListener(this);
        // Opening the score page clears the "key_is_new_score" flag and posts HasNewScoreMsg so
        // other screens can update their badge.
        if (!TextUtils.isEmpty(url) && url.equals(Constants.LAVA_SCORE))
        {
            SharedPreferencesUtils.getInstance().setBoolean("key_is_new_score", false);//打开积分页后标记为已读
            EventBus.getDefault().post(new HasNewScoreMsg());
        }
    }

    /**
     * 检查用户是否绑定了设备，并据此决定加载的页面
     */
    private void verifyUserDeviceInfo() {
        // A failed request shows the no-network panel. A successful one chooses HARD_ADD when no
        // device is bound, or HARD_INFO when one is, and then loads it. For HARD_INFO the title
        // area is shown again, because onCreateView may have hidden it.
        UserAccess.getMerchantIsBindDevice().subscribe(new ApiSubscribe<UserBindDeviceBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e, "/client/User/getDeviceInfoByMid", false);
                loadNetErrorPage();
            }

            @Override
            public void onNext(UserBindDeviceBean data) {
                super.onNext(data);
                if (!data.isBind()) {//没有绑定
                    url = Constants.HARD_ADD;
                } else {//已经绑定
                    mBinding.llTitleLayout.setVisibility(View.VISIBLE);
                    url = Constants.HARD_INFO;
                }
                loadWebView();

            }
        });
    }

    /**
     * Every call installs the clients and settings again, so a retry goes through the same setup
     * as the first load. When offline, only the error panel is shown and nothing loads.
     */
    private void loadWebView() {
        if (!NetWorkUtils.isConnected()) {
            loadNetErrorPage();
            return;
        }
        mBinding.rlWebview.setVisibility(View.VISIBLE);
        mBinding.llNoNet.getRoot().setVisibility(View.GONE);

        // The fallback keeps url non-null for the equals checks made by the bridge handlers and
        // page callbacks.
        if (TextUtils.isEmpty(url)) {
            url = "http://music.radio-app.example/webapp";
        }
        if (isHiddenTitle(url) || hide_title) {
            mBinding.llTitleLayout.setVisibility(View.GONE);
        }
        /**
         * 因为有些h5注册事件先与js加载完成，所以就晚了一次回调才注册成功
         */
        callHandlerMethode();
        //调用与H5交互
        registerHandlerMethod();
        //以兼容模式加载https页面中的http资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBinding.deviceWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mBinding.tvTest.setOnClickListener(this);
        mBinding.deviceWebView.setDefaultHandler(new DefaultHandler());
        mBinding.deviceWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                slowlyProgressBar.onProgressChange(newProgress);
            }

            @Override
            public void onReachedMaxAppCacheSize(long requiredStorage, long quota,
                                                 WebStorage.QuotaUpdater quotaUpdater) {
                // Grants twice the space asked for; for example, a request needing 5 MB raises the
                // quota to 10 MB.
                quotaUpdater.updateQuota(requiredStorage * 2);
            }

            @Override
            public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
                quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
            }
        });
        mBinding.deviceWebView.setWebViewClient(new TelWebViewClient(mBinding.deviceWebView));
        HashMap<String, String> extraHeaders = new HashMap<>();
        // Sent only with this first load. The reload in onHiddenChanged calls loadUrl without
        // these headers.
        extraHeaders.put("cache-control", "max-age=60");
        String ua = mBinding.deviceWebView.getSettings().getUserAgentString();
        mBinding.deviceWebView.getSettings().setUserAgentString(ua + "; lavaSportMusic ; android");
        mBinding.deviceWebView.loadUrl(url, extraHeaders);
    }

    /**
     * 处理tel:链接以及页面加载错误
     */
    class TelWebViewClient extends BridgeWebViewClient {
        public TelWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtils.e("webview", "onReceivedError " + failingUrl);
            // A failing URL starting with "tbopen" does not show the error panel; url is only
            // reset from the arguments.
            if (!TextUtils.isEmpty(failingUrl) && failingUrl.startsWith("tbopen")) {
                url = getArguments().getString(URL);
            } else {
                loadDataErrorPage();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            /**
             * 因为有些h5注册事件先与js加载完成，所以就晚了一次回调才注册成功
             */
            callHandlerMethode();
            //调用与H5交互
            registerHandlerMethod();
            dismissProgressDialog();
            UserPreferencesUtils.getInstance().putInt(WebJsFragment.this.url, 1);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // super is not called here. The started page's own URL is stored with the value 1.
            UserPreferencesUtils.getInstance().putInt(url, 1);

        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            LogUtils.e("webview", "onReceivedHttpError");

            int resId = errorResponse.getStatusCode();

            // 404 and 500 only show the data error panel when the failing request is the main url.
            // For example, a 404 on an image leaves the page visible. Status codes that match
            // neither branch are only logged.
            if ((404 == resId || 500 == resId) && request.getUrl().toString().equals(url)) {
                loadDataErrorPage();
            } else if (resId == -2 || resId == -6 || resId == -8) { //连接超时
                loadNetErrorPage();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Handling of the error itself is left to super; this override only adds a log line.
            super.onReceivedSslError(view, handler, error);
            LogUtils.e("webview", "onReceivedSslError");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // Decoding first lets a percent-encoded tel: link match too. The decoded string is
                // also what super receives.
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Returning true stops the web view from loading the tel: link itself.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * 加载网络错误提示界面
     */
    private void loadNetErrorPage() {
        // Same panel as loadDataErrorPage, but with the no-network icon and text. Both hide the
        // web view and show the title area, so the back button can still be reached on pages that
        // had hidden it.
        mBinding.llNoNet.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net));
        mBinding.llNoNet.tvEmptyTitle.setText(R.string.no_net_str);
        mBinding.llNoNet.tvRefresh.setVisibility(View.VISIBLE);
        // Gives the panel binding this fragment so the panel's refresh view can call back into it.
        mBinding.llNoNet.setFragment(this);
        mBinding.rlWebview.setVisibility(View.GONE);
        mBinding.llNoNet.getRoot().setVisibility(View.VISIBLE);
        mBinding.llTitleLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 加载数据错误提示界面
     */
    private void loadDataErrorPage() {
        mBinding.llNoNet.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_date));
        mBinding.llNoNet.tvEmptyTitle.setText(R.string.error_data_str);
        mBinding.llNoNet.tvRefresh.setVisibility(View.VISIBLE);
        mBinding.llNoNet.setFragment(this);
        mBinding.rlWebview.setVisibility(View.GONE);
        mBinding.llNoNet.getRoot().setVisibility(View.VISIBLE);
        mBinding.llTitleLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Sends clickBackBtn with empty data. A reply of "close" pops this fragment, "hardCloseAll"
     * posts PopToChildMsg naming HardwareFragment, and any other reply leaves the page open.
     */
    private void processH5BackEvent() {
        //如果是控制本地返回则调两个handler方法（这里处理表示如果检测到需要H5控制返回时是要控制的。
        //H5中也应该记录控制返回的session,以保证有些H5页面是不需要控制返回的）
        mBinding.deviceWebView.callHandler("clickBackBtn",
                "", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        LogUtils.e("xxx", "handler = clickBackBtn,  " + data);
                        if (!TextUtils.isEmpty(data) && data.equals("close")) {
                            pop();
                        }
                        if (!TextUtils.isEmpty(data) && data.equals("hardCloseAll")) {
                            EventBus.getDefault().post(new PopToChildMsg().putData(HardwareFragment.class.getSimpleName()));
                        }
                    }
                });
    }

    /**
     * Picks one of three payloads. If the page is on url's host, the user is logged in and url is
     * not HARD_CODE, the full identity is sent. If the page is off host, or url is neither
     * HARD_CODE nor HARD_INFO, only the version is sent with empty fields. Otherwise (on host with
     * HARD_CODE, or with HARD_INFO while logged out), the token plus the hardwareID and serviceID
     * arguments are sent. Example: HARD_INFO, logged in and on host takes the first branch. Only
     * the first two branches update isH5ControlBackpress from the reply.
     */
    private void callHandlerMethode() {
        if (isOnOpenedHost() && QQSUserInfoUtil.getUser() != null
                && !TextUtils.isEmpty(UserPreferencesUtils.getInstance().getUserToken()) && !url.equals(Constants.HARD_CODE)) { //已登录
            mBinding.deviceWebView.callHandler("getUserInfo", String.format(userData, QQSUserInfoUtil.getUserToken(), QQSUserInfoUtil.getUser().getMobile()
                    , "" + QQSUserInfoUtil.getUser().getUser_id(), AppUtils.getVersionCode(LavaApplication.getContext()), "", ""),
                    new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            LogUtils.e("xxx", "handler = getUserId, data from web = " + data);
                            isH5ControlBackpress = !TextUtils.isEmpty(data) && data.equals("control_callback");
                        }
                    });
        } else if (!isOnOpenedHost() || (!url.equals(Constants.HARD_CODE) && !url.equals(Constants.HARD_INFO))) {
            mBinding.deviceWebView.callHandler("getUserInfo", String.format(userData, "", "", "", AppUtils.getVersionCode(LavaApplication.getContext()), "", ""),
                    new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            LogUtils.e("xxx", "handler = getUserId, data from web = " + data);
                            isH5ControlBackpress = !TextUtils.isEmpty(data) && data.equals("control_callback");
                        }
                    });
        } else {
            mBinding.deviceWebView.callHandler("getUserInfo", String.format(userData, QQSUserInfoUtil.getUserToken(), QQSUserInfoUtil.getUser() == null ? "" : QQSUserInfoUtil.getUser().getMobile()
                    , "" + (QQSUserInfoUtil.getUser() == null ? "" : QQSUserInfoUtil.getUser().getUser_id()), AppUtils.getVersionCode(LavaApplication.getContext()), getArguments().getString("hardwareID"), getArguments().getString("serviceID")),
                    new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            LogUtils.e("xxx", "handler = getUserId, data from web = " + data);
                        }
                    });
        }
    }

    // The user's token, phone number and id go only to a page on the host of url (before any page, url is the one loading).
    private boolean isOnOpenedHost() {
        String page = mBinding.deviceWebView.getUrl();
        // The host of url is compared with the host of the page currently shown. For example, if
        // url points to one host and the user has followed a link to another, this returns false.
        return TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(page == null ? url : page).getHost());
    }

    private void registerHandlerMethod() {

        // Only logs the data; it never calls function, so the page gets no reply.
        mBinding.deviceWebView.registerHandler("submitFromWeb", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("xxx", "handler = submitFromWeb, data from web = " + data);
            }

        });

        mBinding.deviceWebView.registerHandler("getPlayList", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("xxx", "handler = playfallowdata== = " + data);
                try {
                    // Expects an object whose "playList" member is a JSON array string of songs. A
                    // list that does not parse to a value starts nothing, and malformed outer JSON
                    // is only printed.
                    JSONObject objData = new JSONObject(data);
                    String playList = objData.optString("playList");
                    List<SportSong> playListBeans = JsonUtil.fromListJson(playList, SportSong.class);
                    if (null != playListBeans) {
                        QQSAppAccess.setScene_like(playListBeans);
                        // Stores the list as the liked scene, then starts the sport player on it
                        // with empty strings, false and zero offsets.
                        PlayingUtil.onStartSportTwoPlayer(getActivity(), (ArrayList<SportSong>) playListBeans,
                                "", "", false, 0, 0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        /**
         * 回调webView在加载网页的Title，通过这个方法设置Title的值
         */
        mBinding.deviceWebView.registerHandler("changeTitle", (data, function) -> {
            LogUtils.e("xxx", "handler = changeTitle, data from web = " + data);
            if (!TextUtils.isEmpty(data)) {
                String title = "";
                try {
                    if (TextUtils.isEmpty(data)) return;
                    JSONObject objData = new JSONObject(data);
                    if (objData.has(TITLE)) {
                        title = objData.getString(TITLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mTitleDisplay.setTitle(title);
            } else {
                mTitleDisplay.setTitle(LavaApplication.getContext().getString(R.string.select_insdustry));

            }
        });

        //选择喜欢标签
        mBinding.deviceWebView.registerHandler("choseOver", (data, function) -> {
            LogUtils.e("xxx", "choseOver = data from web = " + data);
            // The reply is parsed, reported and possibly closes the page in progressLabelData.
            progressLabelData(data);
        });

        //关闭当前页
        mBinding.deviceWebView.registerHandler("closeWebView", (data, function) -> {
            // SinglerClickUntils drops rapid repeat calls. The tab bar and AgreementMsg are sent
            // before data is checked, so they happen even when the reply is neither "close" nor
            // "hardCloseAll".
            if (SinglerClickUntils.singleClick()) {
                LogUtils.e("xxx", "closeWebView = data from web = " + data);
                showTabBar();
                EventBus.getDefault().post(new AgreementMsg());
                if (!TextUtils.isEmpty(data) && data.equals("close")) {
                    pop();
                }
                if (!TextUtils.isEmpty(data) && data.equals("hardCloseAll")) {
                    EventBus.getDefault().post(new PopToChildMsg().putData(HardwareFragment.class.getSimpleName()));
                }
            }
        });

        //提交成功后弹出分享
        mBinding.deviceWebView.registerHandler("submitSucceed", (data, function) -> {
            // Shows the same share popup as the share button, and only after getH5Info has run.
            shareActivity();
        });
        //根据router跳转到对应的原生页面
        mBinding.deviceWebView.registerHandler("enterSecondLevelVC", (data, function) -> {
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject objData = new JSONObject(data);
                    if (objData.has("router")) {
                        String router = objData.optString("router");
                        // On the fixed video page, playback is stopped before any native screen
                        // opens over it, whatever the router value.
                        if (url.equals("https://m.radio-app.example/duoflexs")) {
                            stopVideo();
                        }
                        if (router.equals("scan_qrcode_page")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("router", router);
                            QRCodeScanFragmentV2 qrcodeScanFragment = new QRCodeScanFragmentV2();
                            qrcodeScanFragment.setArgument(bundle);
                            EventBus.getDefault().post(new StartBrotherEvent(qrcodeScanFragment));
                        } else if (router.equals("scan_hardwareNet_page")) {
                            EventBus.getDefault().post(new StartBrotherEvent(HardNetFragment.newInstance()));
                        } else if (router.equals("lr_jumpout_browser")) {
                            String webUrl = "";
                            if (objData.has("url")) {
                                // The "url" member is Base64-decoded only when "isBase64" is the
                                // integer 1. A non-integer "isBase64" throws a JSONException,
                                // which is caught, so nothing opens.
                                if (objData.has("isBase64")) {
                                    LogUtils.d("hero_base64", objData.getInt("isBase64") + "");
                                    if (objData.getInt("isBase64") == 1) {
                                        byte[] decodeBase64Url = Base64.decode(objData.getString("url"), Base64.CRLF);
                                        webUrl = new String(decodeBase64Url);
                                    } else {
                                        webUrl = objData.getString("url");
                                    }
                                } else {
                                    webUrl = objData.getString("url");
                                }
                                // The resolved address is handed to AppUtils together with the
                                // host activity. Nothing opens when "url" is absent.
                                AppUtils.startTaobao(_mActivity, webUrl);
                            }
                        } else if (router.equals("hardwear_remote_control_page")) {
                            EventBus.getDefault().post(new StartBrotherEvent(DeviceMqttConnFragment.newInstance(true)));
                        } else if (router.equals("jump_brand_detail")) {
                            BrandBean brandBean = new BrandBean();
                            // The brand page gets a BrandBean that carries only the channel id,
                            // taken from "id". Router values not listed here are ignored.
                            brandBean.setChannel_id(objData.getString("id"));
                            EventBus.getDefault().post(new StartBrotherEvent(BrandDetailFragment.newInstance(brandBean)));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        //打开另一个新的界面
        mBinding.deviceWebView.registerHandler("enterIntoActivityHandler", (data, function) -> {

            // Example: {"target":"<page>","is_all_screen":"1","close_current_webview":"1"} opens a
            // new WebJsFragment on that page with no title bar and no cache, replacing this one.
            // Without close_current_webview set to "1", the new page is pushed as a sibling
            // instead.
            if (!TextUtils.isEmpty(data)) {
                LogUtils.e("enterIntoActivityHandler", data);
                try {
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject objData = new JSONObject(data);
                        if (objData.has("target")) {
                            String target = objData.getString("target");
                            if (!TextUtils.isEmpty(target)) {
                                Bundle bundle = new Bundle();
                                if (objData.has("is_all_screen"))
                                    bundle.putBoolean(HIDE_TITLE, TextUtils.equals("1", objData.getString("is_all_screen")));
                                bundle.putString(URL, target);
                                bundle.putInt(CACHE_MODE,
                                        WebSettings.LOAD_NO_CACHE);

                                if (objData.has("close_current_webview") && TextUtils.equals("1", objData.getString("close_current_webview"))) {
                                    startWithPop(newInstance().setArgument(bundle));
                                } else {
                                    EventBus.getDefault().post(new StartBrotherEvent(newInstance().setArgument(bundle), 0));
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        });
        //获取h5的一些初始化信息
        mBinding.deviceWebView.registerHandler("getH5Info", (data, function) -> {
            // The parsed bean is kept for the share popup, checkLoginStatus, loginSuccess and the
            // refresh in onHiddenChanged. Any exception here is only logged.
            try {
                if (!TextUtils.isEmpty(data)) {
                    activityGetH5InfoBean = JsonUtil.fromJson(data, ActivityGetH5InfoBean.class);
                    LogUtils.e("activity", data + "\n" + activityGetH5InfoBean.isFullScreen());
                    if (activityGetH5InfoBean != null) {
                        if (activityGetH5InfoBean.isCanShare()) {
                            mBinding.share.setVisibility(View.VISIBLE);
                            // The share button is wired only after the page reports it can be
                            // shared, which routes its clicks to onClick's share case.
                            mBinding.share.setOnClickListener(this);
                        } else {
                            mBinding.share.setVisibility(View.GONE);
                        }
                        if (url.equals(Constants.HARD_CODE)) {
                            if (activityGetH5InfoBean.isFullScreen()) {
                                mBinding.llTitleLayout.setVisibility(View.GONE);
                            } else {
                                mBinding.llTitleLayout.setVisibility(View.VISIBLE);
                                mBinding.titleBar.tvTitle.setText(activityGetH5InfoBean.getH5_title());
                            }
                        }
                        //非全屏时使用H5提供的Title
                        if (!activityGetH5InfoBean.isFullScreen()) {
                            // Sets the text view directly rather than through mTitleDisplay, so a
                            // later changeTitle call can override it.
                            mBinding.titleBar.tvTitle.setText(activityGetH5InfoBean.getH5_title());
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        });

        //检查登录状态
        mBinding.deviceWebView.registerHandler("checkLoginStatus", (data, function) -> {
            LogUtils.e("activity", data);
            // A login prompt appears only when getH5Info marked the page as needing login and
            // either the user or the stored token is missing. The page gets no reply either way.
            if (activityGetH5InfoBean != null && activityGetH5InfoBean.isNeedLogin() && (QQSUserInfoUtil.getUser() == null || TextUtils.isEmpty(UserPreferencesUtils.getInstance().getUserToken()))) {  //必须登录
                EventBus.getDefault().post(new ToLoginMsg());
            }
        });
    }

    /**
     * Example: {"isOk":"更新成功"} shows the saved-tags toast, sets fragment result 4096, posts
     * SelectLabelMsg and pops. Any other non-empty text is shown as a failure toast and the page
     * stays open. Empty data or a missing key keeps the previous label_value, which falls back to
     * the generic failure toast only when that value is also empty.
     */
    private void progressLabelData(String data) {
        /**
         * 解析回调数据
         */
        try {
            if (!TextUtils.isEmpty(data)) {
                JSONObject objData = new JSONObject(data);
                if (objData.has("isOk")) {
                    label_value = objData.getString("isOk");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(label_value) && label_value.equals("更新成功")) {
            isChooseLabel = true;
            ToastUtils.showShortToast("已保存了你选择的偏好标签");
        } else if (!TextUtils.isEmpty(label_value)) {
            isChooseLabel = false;
            ToastUtils.getInstance().showNetFailure(label_value);
        } else {
            isChooseLabel = false;
            ToastUtils.getInstance().showNetFailure("遇到了未知问题，您可联系客服");
        }

        if (isChooseLabel) {
            setFragmentResult(4096, null);
            EventBus.getDefault().post(new SelectLabelMsg());
            pop();
        }
    }
    ActivityGetH5InfoBean activityGetH5InfoBean;

    /**
     * Runs once from onCreateView, after arguments are read. The databases and the app cache use
     * the paths from Constants; cacheDirPath is only logged. The app cache limit is 1024*1024*20 =
     * 20,971,520 bytes.
     */
    private void initWebView() {
        mBinding.deviceWebView.getSettings().setJavaScriptEnabled(true);
        mBinding.deviceWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH); //提高渲染的优先级
        mBinding.deviceWebView.getSettings().setCacheMode(cache_mode);
        mBinding.deviceWebView.getSettings().setDomStorageEnabled(true);
        mBinding.deviceWebView.getSettings().setDatabaseEnabled(true);
        String cacheDirPath = LavaApplication.getContext().getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
        Log.i("xxx", "cacheDirPath=" + cacheDirPath);
        mBinding.deviceWebView.getSettings().setDatabasePath(Constants.DB_PATH);
        mBinding.deviceWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 20);
        mBinding.deviceWebView.getSettings().setAppCacheEnabled(true);
        mBinding.deviceWebView.getSettings().setAppCachePath(Constants.APP_CACEDIR);
    }

    /**
     * Only used to build the cacheDirPath that initWebView logs.
     */
    private static final String APP_CACAHE_DIRNAME = "/webcache";

    /**
     * Removes every cookie in the shared CookieManager; the web view's own cache is left untouched
     * here.
     */
    public void clearWebViewCache() {
        //清理Webview缓存数据
        CookieSyncManager.createInstance(getContext());
        CookieManager.getInstance().removeAllCookie();
    }


    @Override
    public void onPause() {
        // Leaving the fixed video page pauses its video through the page's stopVideo handler. Any
        // failure is only printed.
        super.onPause();
        try {
            if (!TextUtils.isEmpty(url) && mBinding != null && mBinding.deviceWebView != null && url.equals("https://m.radio-app.example/duoflexs")) {
                stopVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the page's H5 info asked for a refresh, showing the fragment again reloads url
        // without the extra headers.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (activityGetH5InfoBean != null && activityGetH5InfoBean.isRefresh()) {
                mBinding.deviceWebView.loadUrl(url);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Can be called before onCreateView, which is why mBinding and the web view are checked
        // for null. On the video page, becoming hidden sends "1" and becoming visible sends "0";
        // no reply is expected.
        super.setUserVisibleHint(isVisibleToUser);
        try {

            LogUtils.d("webjsfragment", "onHiddenChanged==" + isVisibleToUser);
            if (!isVisibleToUser && !TextUtils.isEmpty(url) && mBinding != null && mBinding.deviceWebView != null && url.equals("https://m.radio-app.example/duoflexs")) {
                stopVideo();
            } else if (isVisibleToUser && !TextUtils.isEmpty(url) && mBinding != null && mBinding.deviceWebView != null && url.equals("https://m.radio-app.example/duoflexs")) {
                LogUtils.d("webjsfragment", "onHiddenChanged==恢复播放");
                mBinding.deviceWebView.callHandler("stopVideo", String.format(stopVideoData, "0"),
                        null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopVideo() {
        mBinding.deviceWebView.callHandler("stopVideo", String.format(stopVideoData, "1"),
                null);
    }

    @Override
    public boolean isShowPlanPopWindowPlayer() {
        return super.isShowPlanPopWindowPlayer();
    }

    /**
     * 登录成功回调更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessMsg msg) {
        if (activityGetH5InfoBean != null && QQSUserInfoUtil.getUser() != null && isOnOpenedHost()) {
            mBinding.deviceWebView.callHandler("getUserInfo", String.format(userData, QQSUserInfoUtil.getUserToken(), QQSUserInfoUtil.getUser().getMobile()
                    , "" + QQSUserInfoUtil.getUser().getUser_id(), AppUtils.getVersionCode(LavaApplication.getContext()), "", ""),
                    new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            LogUtils.e("xxx", "handler = getUserId, data from web = " + data);
                        }
                    });
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // System back runs the same path as the title bar's back button. Returning true means the
        // activity never handles back itself.
        mBinding.titleBar.ivPlayBack.performClick();
        return true;
    }

    @Override
    public boolean ifShowBottomPlayer() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopVideoEvent(StopVideoWebViewMsg msg) {
        if (!TextUtils.isEmpty(url) && mBinding != null && mBinding.deviceWebView != null && url.equals("https://m.radio-app.example/duoflexs")) {
            stopVideo();
        }
    }

    /**
     * Returns a fragment with no arguments; callers attach a bundle with setArgument.
     */
    public static WebJsFragment newInstance() {
        return new WebJsFragment();
    }

    /**
     * Session cookies are removed before the given cookie string is set for url, then flushed with
     * sync. Any exception is printed and logged and never reaches the caller.
     */
    public void syncCookie(String url, String cookies) {
        try {
            CookieSyncManager.createInstance(LavaApplication.getContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            cookieManager.setCookie(url, cookies);
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("", "jsfldjflskjflskjflksjflks syncCookie: " + e.getMessage());
        }

    }
}
