/*
 * Shows a web page with a JavaScript bridge inside a home-tab fragment. onCreateView reads the
 * arguments (url, origin, cache mode, title, title and spacer flags) and applies the WebView
 * settings. onLazyInitView then loads the url directly, or, when the origin is "user_device_info",
 * first asks the server whether a device is bound and picks the url from the answer. loadWebView
 * sends user data through the "getUserInfo" bridge call, registers the handlers the page can call,
 * and installs the chrome and page clients; both bridge steps run again after each page finishes.
 * The fields url, activityGetH5InfoBean and isH5ControlBackpress are shared between the bridge
 * callbacks, back handling and the visibility hooks.
 */
package com.ixrotro.sport.module.register_login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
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
import com.ixrotro.sport.message.HasNewScoreMsg;
import com.ixrotro.sport.message.SelectLabelMsg;
import com.ixrotro.sport.message.StopVideoWebViewMsg;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.message.user.LoginSuccessMsg;
import com.ixrotro.sport.message.user.ToLoginMsg;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ixrotro.sport.module.device.fragment.HardNetFragment;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.module.splash.AdFragment;
import com.ixrotro.sport.qrcode.QRCodeScanFragmentV2;
import com.ixrotro.sport.widget.SlowlyProgressBar;
import com.ralnozo.core.bean.search.BrandBean;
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
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;
import com.ralnozo.core.utils.UserPreferencesUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AdWebJsFragment extends BaseHomeTabFragment {

    private final static String APP_CACAHE_DIRNAME = "/webcache";
    private FragmentSelectIndustryBinding mBinding;
    private String title;
    private boolean hide_title;

    private SlowlyProgressBar slowlyProgressBar;
    /**
     * Passed to setCacheMode in initWebView. -1 matches WebSettings.LOAD_DEFAULT, but it stays
     * only when there are no arguments at all, because getInt returns 0 for a missing key.
     */
    private int cache_mode = -1;
    /**
     * Origin tag taken from the arguments. "user_device_info" makes loading go through the
     * device-bind check first, and AdFragment's simple name makes back pop directly.
     */
    private String from = "";
    public static final String URL = "url";
    public static final String FROM = "FROM";
    public static final String CACHE_MODE = "cache_mode";
    public static final String TITLE = "title";
    String data = "{\"token\":\"%1$s\"}";
    /**
     * Six positional slots for the getUserInfo payload: token, mobile, mid, version code, hardware
     * id, service id. Every String.format call fills all six, using empty strings for withheld
     * values; a null argument is formatted as the text null.
     */
    String userData = "{\"token\":\"%1$s\", \"mobile\":\"%2$s\", \"mid\":\"%3$s\",  \"version\":\"%4$s\",\"hardwareID\":\"%5$s\", \"serviceID\":\"%6$s\"}";
    /**
     * Payload for the page's stopVideo handler. stopVideo sends "1"; setUserVisibleHint sends "0"
     * when the fragment becomes visible again.
     */
    String stopVideoData = "{\"stop\":\"%1$s\"}";
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    /**
     * Title-bar state bound to titleBar. changeTitle and onCreateView update the title through
     * this object rather than through the view.
     */
    private TitleBarDisplay mTitleDisplay;

    /**
     * Argument key for hiding the title layout. enterIntoActivityHandler writes it so that a child
     * page opened full screen starts without the title bar.
     */
    public static final String HIDE_TITLE = "hhide_titleide_title";
    public static final String SPACE = "SPACE";
    private boolean space = false;

    /**
     * Current page address. It is set from the arguments, may be replaced by verifyUserDeviceInfo,
     * and falls back to a default in loadWebView when empty. The title, bridge and video logic
     * compare it against Constants values.
     */
    private String url;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A TitleBarDisplay saved under IS_TITLE_DISPLAY is reused when present. initTitleDisplay
        // then forces the back arrow and title on and the divider shown, whatever the restored
        // values were.
        if (savedInstanceState != null){
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }
        if (mTitleDisplay == null){
            mTitleDisplay = new TitleBarDisplay();
        }
        initTitleDisplay();

    }

    private void initTitleDisplay() {
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setHideLine(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_industry, container, false);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        mBinding.titleBar.tvTitle.setTextColor(LavaApplication.getContext().getResources().getColor(R.color.app_black));
        // If reading throws, the values read so far are kept and the view still inflates and sets
        // up the WebView.
        try {
            if (getArguments() != null){
                url = getArguments().getString(URL);
                from = getArguments().getString(FROM);
                cache_mode = getArguments().getInt(CACHE_MODE);
                title = getArguments().getString(TITLE);
                hide_title = getArguments().getBoolean(HIDE_TITLE,false);

                space = getArguments().getBoolean(SPACE,false);

                if (space){
                    mBinding.space.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(title)){
                    mTitleDisplay.setTitle(title);
                }

                // Hidden for the two fixed pages in isHiddenTitle, or when the caller asked for
                // it. loadWebView repeats this check because verifyUserDeviceInfo can change url
                // later.
                if (isHiddenTitle(url)||hide_title){
                    mBinding.llTitleLayout.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            ExceptionUtil.printExceptionStackTrace(e);
        }

        // Stays hidden until getH5Info reports that the page can be shared.
        mBinding.share.setVisibility(View.GONE);

        // Settings are applied here, before onLazyInitView loads anything, so the cache mode
        // affects the first request.
        initWebView();
        return mBinding.getRoot();
    }

    /**
     * True only for a non-empty url equal to Constants.ACTIVITY_ALL or Constants.HARD_ADD. A null
     * or empty url gives false.
     */
    private boolean isHiddenTitle(String url) {
        return !TextUtils.isEmpty(url)&&(url.equals(Constants.ACTIVITY_ALL) || TextUtils.equals(url, Constants.HARD_ADD));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_PlayBack:
                if (_mActivity!=null){
                    KeyboardUtils.hideSoftInput(_mActivity);
                }
                // Once the page has answered getUserInfo with "control_callback", the arrow is
                // handed to the page's clickBackBtn handler instead of popping.
                if (isH5ControlBackpress){
                    processH5BackEvent();
                    return;
                }
                if (TextUtils.equals(from, AdFragment.class.getSimpleName())){
                    pop();
                    return;
                }
                pop();
                break;
            case R.id.tv_test:
                QRCodeScanFragmentV2 qrCodeScanFragment = new QRCodeScanFragmentV2();
                EventBus.getDefault().post(new StartBrotherEvent(qrCodeScanFragment));
                break;
            case R.id.tv_refresh:
                if (!NetWorkUtils.isConnected()){
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                    return;
                }
                // Online, this retries the same path onLazyInitView used, including the
                // device-bind check. Offline, a toast appears and the error page stays.
                if (TextUtils.equals("user_device_info", from)) verifyUserDeviceInfo();
                else loadWebView();
                break;
            case R.id.share:
                shareActivity();
                break;
        }
    }

    Popup_ShareProgramOperating popShareProgram;
    ActivityGetH5InfoBean activityGetH5InfoBean;
    /**
     * Does nothing until getH5Info has stored a bean. The popup is rebuilt from that bean on each
     * call.
     */
    private void shareActivity() {
        if (activityGetH5InfoBean != null){
            popShareProgram = new Popup_ShareProgramOperating(_mActivity,activityGetH5InfoBean);
            popShareProgram.showAsDropDown();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Closes any share popup still open when this fragment becomes visible again.
        if (popShareProgram != null) popShareProgram.closePopupWindow();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The progress bar must exist before loading starts, because the chrome client's
        // onProgressChanged writes to it.
        slowlyProgressBar = new SlowlyProgressBar(mBinding.progressBar);
        if (TextUtils.equals("user_device_info", from)) verifyUserDeviceInfo();
        else loadWebView();

        mBinding.titleBar.ivPlayBack.setOnClickListener(this);

        // Opening the score page clears the stored key_is_new_score flag and posts HasNewScoreMsg.
        if (!TextUtils.isEmpty(url)&& url.equals(Constants.LAVA_SCORE)) {
            SharedPreferencesUtils.getInstance().setBoolean("key_is_new_score", false);
            EventBus.getDefault().post(new HasNewScoreMsg());
        }
    }

    /**
     * Unbound loads Constants.HARD_ADD, which isHiddenTitle treats as title-less. Bound loads
     * Constants.HARD_INFO with the title layout forced visible. A request error shows the
     * network-error page with its refresh button.
     */
    private void verifyUserDeviceInfo() {
        UserAccess.getMerchantIsBindDevice().subscribe(new ApiSubscribe<UserBindDeviceBean>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e, "/client/User/getDeviceInfoByMid", false);
                loadNetErrorPage();
            }

            @Override
            public void onNext(UserBindDeviceBean bean) {
                super.onNext(bean);
                if (!bean.isBind()) url = Constants.HARD_ADD;
                else {
                    mBinding.llTitleLayout.setVisibility(View.VISIBLE);
                    url = Constants.HARD_INFO;
                }
                loadWebView();
            }
        });
    }

    /**
     * Offline goes straight to the error page. Online, the web area is shown, the error layout is
     * hidden, and an empty url falls back to a fixed default address.
     */
    private void loadWebView() {
        if(!NetWorkUtils.isConnected()){
            loadNetErrorPage();
            return;
        }
        mBinding.rlWebview.setVisibility(View.VISIBLE);
        mBinding.llNoNet.getRoot().setVisibility(View.GONE);
        if (TextUtils.isEmpty(url)){
            url = "http://music.sample-media.example/webapp";
        }

        if (isHiddenTitle(url)||hide_title){
            mBinding.llTitleLayout.setVisibility(View.GONE);
        }

        // Runs before loadUrl, when getUrl is still null or the previous page, so isOnOpenedHost
        // compares url with itself or with that page. onPageFinished sends the call again once the
        // new page exists.
        callHandlerMethode();

        // Registers the page-callable handlers. onPageFinished registers them again after each
        // page.
        registerHandlerMethod();

        // On Lollipop and later, compatibility mode lets a secure page load some insecure
        // resources instead of blocking them all.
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
            public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota,
                                                 WebStorage.QuotaUpdater quotaUpdater) {
                // Grants twice the requested space; for example, a 5 MB request sets the quota to
                // 10 MB.
                quotaUpdater.updateQuota(spaceNeeded * 2);
            }
            @Override
            public void onExceededDatabaseQuota(String url, String databaseIdentifier,
                                                long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                // Same doubling based on the page's estimate; for example, an estimate of 3 MB
                // becomes a 6 MB quota.
                quotaUpdater.updateQuota(estimatedSize * 2);
            }
        });

        // Extends BridgeWebViewClient, so bridge messages keep working while tel links and error
        // pages are added.
        mBinding.deviceWebView.setWebViewClient(new TelWebViewClient(mBinding.deviceWebView));
        HashMap<String, String> headerMap = new HashMap<String, String>();
        // Sent with this top-level request. max-age=60 lets caches reuse the response for up to 60
        // seconds.
        headerMap.put("cache-control", "max-age=60");
        mBinding.deviceWebView.loadUrl(url,headerMap);
    }

    /**
     * Replaces the web area with the shared empty layout, using the no-network icon and text, and
     * binds this fragment for the refresh click. The title bar is forced visible so the back arrow
     * stays reachable even on pages that hide the title.
     */
    private void loadNetErrorPage() {
        mBinding.llNoNet.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net));
        mBinding.llNoNet.tvEmptyTitle.setText(R.string.no_net_str);
        mBinding.llNoNet.tvRefresh.setVisibility(View.VISIBLE);
        mBinding.llNoNet.setFragment(this);
        mBinding.rlWebview.setVisibility(View.GONE);
        mBinding.llNoNet.getRoot().setVisibility(View.VISIBLE);
        mBinding.llTitleLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Same swap as loadNetErrorPage, but with the data-error icon and text. The page client uses
     * it when loading fails.
     */
    private void loadDataErrorPage(){
        mBinding.llNoNet.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_date));
        mBinding.llNoNet.tvEmptyTitle.setText(R.string.error_data_str);
        mBinding.llNoNet.tvRefresh.setVisibility(View.VISIBLE);
        mBinding.llNoNet.setFragment(this);
        mBinding.rlWebview.setVisibility(View.GONE);
        mBinding.llNoNet.getRoot().setVisibility(View.VISIBLE);
        mBinding.llTitleLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Set from the getUserInfo reply in the first and third branches of callHandlerMethode: true
     * only when the page answers "control_callback". The HARD_CODE/HARD_INFO branch leaves it
     * unchanged.
     */
    boolean isH5ControlBackpress = false;
    // 处理H5_回退事件
    private void processH5BackEvent() {
        mBinding.deviceWebView.callHandler("clickBackBtn", "", data -> {
            LogUtils.e("xxx", "handler = " + "clickBackBtn" + ",  " + data);
            if (!TextUtils.isEmpty(data)&&data.equals("close")){
                pop();
            }
            if (!TextUtils.isEmpty(data)&&data.equals("hardCloseAll")){
                pop();
            }
        });
    }

    /**
     * Three cases decide how much user data goes to the page. Logged in with a token, on the
     * opened host and url not HARD_CODE: token, mobile and mid are sent with empty device ids.
     * Otherwise on the opened host with url HARD_CODE or HARD_INFO: the token and the caller's
     * device ids are sent, with mobile and mid empty if there is no user. Anything else: only the
     * version code is filled.
     */
    private void callHandlerMethode() {
        if (isOnOpenedHost() && UserInfoUtil.getUser() != null && !TextUtils.isEmpty(UserPreferencesUtils.getInstance().getUserToken()) && !url.equals(Constants.HARD_CODE)) {
            mBinding.deviceWebView.callHandler("getUserInfo", String.format(userData, UserInfoUtil.getUserToken(), UserInfoUtil.getUser().getMobile(), UserInfoUtil.getUser().getMid(), AppUtils.getVersionCode(LavaApplication.getContext()), "", ""), new com.github.lzyzsd.jsbridge.CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                    isH5ControlBackpress = (!TextUtils.isEmpty(data)&&data.equals("control_callback"))?true:false;

                    LogUtils.e("xxx", "handler = " + "getUserId" + ", data from web = " + data);
                }
            });
        } else if (isOnOpenedHost() && (url.equals(Constants.HARD_CODE) || url.equals(Constants.HARD_INFO))) {
            // The device ids come from the hardwareID and serviceID argument keys; a missing key
            // is formatted as null.
            mBinding.deviceWebView.callHandler("getUserInfo", String.format(userData, UserInfoUtil.getUserToken(), UserInfoUtil.getUser() == null ? "" : UserInfoUtil.getUser().getMobile(), UserInfoUtil.getUser() == null ? "" : UserInfoUtil.getUser().getMid(), AppUtils.getVersionCode(LavaApplication.getContext()), getArguments().getString("hardwareID"), getArguments().getString("serviceID")), new com.github.lzyzsd.jsbridge.CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtils.e("xxx", "handler = " + "getUserId" + ", data from web = " + data);
                }
            });
        } else {
            mBinding.deviceWebView.callHandler("getUserInfo", String.format(userData, "", "", "", AppUtils.getVersionCode(LavaApplication.getContext()), "", ""), new com.github.lzyzsd.jsbridge.CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtils.e("xxx", "handler = " + "getUserId" + ", data from web = " + data);
                    isH5ControlBackpress = (!TextUtils.isEmpty(data)&&data.equals("control_callback"))?true:false;
                }
            });
        }
    }

    // The user's token, mobile and id go only to a page on the host of url (before any page, url is the one loading).
    private boolean isOnOpenedHost() {
        String page = mBinding.deviceWebView.getUrl();
        // Example: url and page on the same host give true; after the page navigates to another
        // host this gives false. Two null hosts also compare equal.
        return TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(page == null ? url : page).getHost());
    }

    private void registerHandlerMethod() {
        //注册方法监听
        mBinding.deviceWebView.registerHandler("submitFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Only logs what the page sent; nothing is replied.
                LogUtils.e("xxx", "handler = " + "submitFromWeb" + ", data from web = " + data);
            }
        });
        //注册方法监听
        mBinding.deviceWebView.registerHandler("changeTitle", (data, function) -> {
            LogUtils.e("xxx", "handler = " + "changeTitle" + ", data from web = " + data);
            // Non-empty data is parsed as JSON. A missing title key or unparseable text sets an
            // empty title, while empty data restores the select_insdustry string.
            if (!TextUtils.isEmpty(data)){
                String title = "";
                try {
                    if(!TextUtils.isEmpty(data)){
                        JSONObject jsonObject = new JSONObject(data);
                        if(jsonObject.has("title")){
                            title = jsonObject.getString("title");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mTitleDisplay.setTitle(title);
            }else{
                mTitleDisplay.setTitle(LavaApplication.getContext().getString(R.string.select_insdustry));
            }
        });
        //注册方法监听
        mBinding.deviceWebView.registerHandler("choseOver", (data, function) -> {
            LogUtils.e("xxx", "choseOver" + " = data from web = " + data);
            // The page reports the label choice; progressLabelData decides whether to close.
            progressLabelData(data);
        });
        //注册方法监听
        mBinding.deviceWebView.registerHandler("closeWebView", (data, function) -> {
            LogUtils.e("xxx", "closeWebView"+ " = data from web = " + data);
            // Accepts the same two replies as processH5BackEvent; anything else keeps the fragment
            // open.
            if (!TextUtils.isEmpty(data)&&data.equals("close")){
                pop();
            }
            if (!TextUtils.isEmpty(data)&&data.equals("hardCloseAll")){
                pop();
            }
        });
        //注册方法监听
        mBinding.deviceWebView.registerHandler("submitSucceed", (data, function) -> {
            // Opens the share popup only if getH5Info has already supplied a bean.
            shareActivity();
        });
        //注册方法监听
        mBinding.deviceWebView.registerHandler("enterSecondLevelVC",(data, function) -> {
            // Dispatches on the router value: the two scan routes start scan fragments through
            // StartBrotherEvent, and the browser route opens a url. A malformed payload is logged
            // and ignored.
            if(!TextUtils.isEmpty(data)){
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                    if(jsonObject.has("router")){
                        String router = jsonObject.optString("router");
                        //lava 扫公版二维码
                        if(router.equals("scan_qrcode_page")){
                            Bundle bundle = new Bundle();
                            bundle.putString("router",router);
                            QRCodeScanFragmentV2 qrCodeScanFragment = new QRCodeScanFragmentV2();
                            qrCodeScanFragment.setArgument(bundle);
                            EventBus.getDefault().post(new StartBrotherEvent(qrCodeScanFragment));
                        }else if(router.equals("scan_hardwareNet_page")){// lava 扫板子上的二维码 配网
                            EventBus.getDefault().post(new StartBrotherEvent(HardNetFragment.newInstance()));
                        }else if(router.equals("lr_jumpout_browser")){// 跳转外部浏览器
                            if(jsonObject.has("url")){
                                String url = "";
                                // isBase64 equal to 1 Base64-decodes the url with the CRLF flag
                                // before opening it. Any other value, or a missing key, uses the
                                // text as is. A value that can't be read as an int throws, and
                                // nothing opens.
                                if(jsonObject.has("isBase64")){
                                    LogUtils.d("hero_base64",""+jsonObject.getInt("isBase64"));
                                    if(jsonObject.getInt("isBase64")==1){
                                        url =  new String(Base64.decode(jsonObject.getString("url"), Base64.CRLF));
                                    }else {
                                        url  = jsonObject.getString("url");
                                    }
                                }else {
                                    url  = jsonObject.getString("url");
                                }
                                // Hands the resolved url to the AppUtils launch helper with the
                                // current activity.
                                AppUtils.startTaobao(_mActivity,url);
                            }
                        }else if(router.equals("jump_brand_detail")) {
                            BrandBean searchBean = new BrandBean();
                            searchBean.setChannel_id(jsonObject.getString("id"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        //注册方法监听 target:网页url is_all_screen:1 跳转全面屏 0跳转非全面屏 close_current_webview:0不关闭当前webview,1关闭当前webview
        mBinding.deviceWebView.registerHandler("enterIntoActivityHandler", (data, function) -> {
            // Opens a new instance of this fragment on target with LOAD_NO_CACHE and no FROM key.
            // close_current_webview "1" replaces this fragment through startWithPop; otherwise the
            // start is posted as a StartBrotherEvent. An empty target opens nothing.
            if(!TextUtils.isEmpty(data)){
                LogUtils.e("enterIntoActivityHandler", data);
                JSONObject jsonObject = null;
                try {
                    if(!TextUtils.isEmpty(data)){
                        jsonObject = new JSONObject(data);
                        if(jsonObject.has("target")){
                            String url = jsonObject.getString("target");
                            if(!TextUtils.isEmpty(url)){
                                Bundle bundle = new Bundle();
                                if(jsonObject.has("is_all_screen")){
                                    bundle.putBoolean(HIDE_TITLE,
                                            TextUtils.equals("1",jsonObject.getString("is_all_screen")));
                                }
                                bundle.putString(URL, url);
                                bundle.putInt(CACHE_MODE, WebSettings.LOAD_NO_CACHE);
                                if (jsonObject.has("close_current_webview")&&TextUtils.equals("1",jsonObject.getString("close_current_webview"))){
                                    // pop当前的fragment
                                    startWithPop(AdWebJsFragment.newInstance().setArgument(bundle));
                                }else {
                                    EventBus.getDefault().post(new StartBrotherEvent(AdWebJsFragment.newInstance().setArgument(bundle), 0));
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Stores the page's info bean, which controls sharing, login checks, refresh on reshow and
        // loginSuccess. The share button appears, with this fragment as its listener, only when
        // canShare is set. Any parsing failure is only logged.
        mBinding.deviceWebView.registerHandler("getH5Info", (data, function) -> {
            try {
                if(!TextUtils.isEmpty(data)){
                    activityGetH5InfoBean = JsonUtil.fromJson(data,ActivityGetH5InfoBean.class);
                    LogUtils.e("activity",data+"\n"+activityGetH5InfoBean.isFullScreen());
                    if(activityGetH5InfoBean != null){
                        if(activityGetH5InfoBean.isCanShare()) {
                            mBinding.share.setVisibility(View.VISIBLE);
                            mBinding.share.setOnClickListener(this);
                        } else {
                            mBinding.share.setVisibility(View.GONE);
                        }
                        // On HARD_CODE, a full-screen page hides the title layout; otherwise the
                        // layout is shown with the page's title.
                        if (url.equals(Constants.HARD_CODE)){
                            if (activityGetH5InfoBean.isFullScreen()){
                                mBinding.llTitleLayout.setVisibility(View.GONE);
                            }else {
                                mBinding.llTitleLayout.setVisibility(View.VISIBLE);
                                mBinding.titleBar.tvTitle.setText(activityGetH5InfoBean.getH5_title());
                            }
                        }
                        // Any page that is not full screen gets its h5 title in the title view.
                        if (!activityGetH5InfoBean.isFullScreen()){
                            mBinding.titleBar.tvTitle.setText(activityGetH5InfoBean.getH5_title());
                        }
                    }
                }
            }catch (Exception e){
                LogUtils.e(e.toString());
            }
        });

        mBinding.deviceWebView.registerHandler("checkLoginStatus", (data, function) -> {
            LogUtils.e("activity",data);
            // Posts ToLoginMsg only when the page's info says login is needed and there is no user
            // or no token. The reply function is never called.
            if (activityGetH5InfoBean!= null && activityGetH5InfoBean.isNeedLogin()) {
                if (UserInfoUtil.getUser() == null || TextUtils.isEmpty(UserPreferencesUtils.getInstance().getUserToken())){
                    EventBus.getDefault().post(new ToLoginMsg());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toLogin(ToLoginMsg msg) {
        // Skipped when LoginFragment is already on top, so repeated login checks don't stack login
        // screens.
        if (!(getTopFragment() instanceof LoginFragment)) {
            startForResult(LoginFragment.newInstance(), FROM_MAIN_LOGIN_REQUESTCOED);
        }
    }

    /**
     * Request and result codes pair a login started here with its result in onFragmentResult.
     */
    public static final int FROM_MAIN_LOGIN_REQUESTCOED = 0x1000;
    public static final int FROM_MAIN_LOGIN_RESULTCOED = 0x1001;
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only a login that ends with FROM_MAIN_LOGIN_RESULTCOED re-broadcasts LoginSuccessMsg.
        // This fragment's loginSuccess then sends the user data to the page again.
        if (requestCode == FROM_MAIN_LOGIN_REQUESTCOED && resultCode == FROM_MAIN_LOGIN_RESULTCOED) {
            EventBus.getDefault().post(new LoginSuccessMsg());
        }
    }

    /**
     * Persists across calls, so a choseOver payload without isOk reuses the value from the
     * previous call.
     */
    String label_value = "";
    boolean isChooseLabel = false;
    /**
     * The fixed success text saves the choice: a confirmation toast is shown, result code 0x1000
     * with no data is set, SelectLabelMsg is posted and the fragment pops. Any other non-empty
     * text is shown as a failure toast, and an empty value shows a generic failure message.
     */
    private void progressLabelData(String data) {
        try{
            if(!TextUtils.isEmpty(data)){
                JSONObject jsonObject = new JSONObject(data);
                if(jsonObject.has("isOk")){
                    label_value =  jsonObject.getString("isOk");
                }
            }
        } catch (JSONException e){
            e.printStackTrace();
        }
        if(!TextUtils.isEmpty(label_value)&&label_value.equals("更新成功")){
            isChooseLabel = true;
            ToastUtils.showShortToast("已保存了你选择的偏好标签");
        } else if(!TextUtils.isEmpty(label_value)){
            isChooseLabel = false;
            ToastUtils.getInstance().showNetFailure(label_value);
        } else {
            isChooseLabel = false;
            ToastUtils.getInstance().showNetFailure("遇到了未知问题，您可联系客服");
        }

        if(isChooseLabel){
            setFragmentResult(FROM_MAIN_LOGIN_REQUESTCOED,null);
            EventBus.getDefault().post(new SelectLabelMsg());
            pop();
        }

    }

    /**
     * Enables JavaScript, DOM storage and the database, and applies the cache mode from the
     * arguments. The database and app-cache paths come from Constants. The app cache is limited to
     * 20 * 1024 * 1024 = 20971520 bytes.
     */
    private void initWebView() {
        //支持JavaScript
        mBinding.deviceWebView.getSettings().setJavaScriptEnabled(true);
        mBinding.deviceWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        mBinding.deviceWebView.getSettings().setCacheMode(cache_mode);
        mBinding.deviceWebView.getSettings().setDomStorageEnabled(true);
        mBinding.deviceWebView.getSettings().setDatabaseEnabled(true);

        final String cacheDirPath = LavaApplication.getContext().getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
        Log.i("xxx", "cacheDirPath=" + cacheDirPath);
        //设置数据库缓存路径
        mBinding.deviceWebView.getSettings().setDatabasePath(Constants.DB_PATH);
        //设置 Application Caches 缓存目录
        mBinding.deviceWebView.getSettings().setAppCacheMaxSize(20 * 1024 * 1024); //缓存最多可以有20M
        //开启 Application Caches 功能
        mBinding.deviceWebView.getSettings().setAppCacheEnabled(true);
        mBinding.deviceWebView.getSettings().setAppCachePath(Constants.APP_CACEDIR);

    }

    public void clearWebViewCache() {
        //清除网页访问留下的缓存
        //由于内核缓存是全局的因此这个方法不仅仅针对webview而是针对整个应用程序.
        CookieSyncManager.createInstance(getContext());
        // Removes every cookie across the app. WebView cache files are not touched here.
        CookieManager.getInstance().removeAllCookie();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (!TextUtils.isEmpty(url)&&mBinding != null&& mBinding.deviceWebView != null&& url.equals("https://m.sample-media.example/duoflexs")){
                stopVideo();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            if (activityGetH5InfoBean != null && activityGetH5InfoBean.isRefresh()){
                mBinding.deviceWebView.loadUrl(url);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            LogUtils.d("webjsfragment","onHiddenChanged=="+isVisibleToUser);
            if (!isVisibleToUser && !TextUtils.isEmpty(url) && mBinding != null && mBinding.deviceWebView != null&& url.equals("https://m.sample-media.example/duoflexs")){
                stopVideo();
                return;
            }
            if (isVisibleToUser && !TextUtils.isEmpty(url) && mBinding != null && mBinding.deviceWebView != null&& url.equals("https://m.sample-media.example/duoflexs")){
                LogUtils.d("webjsfragment","onHiddenChanged==恢复播放");
                mBinding.deviceWebView
                        .callHandler("stopVideo", String.format(stopVideoData, "0"), null);
                return;

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends stop "1" to the page's stopVideo handler without a reply callback.
     */
    private void stopVideo(){
        mBinding.deviceWebView
                .callHandler("stopVideo", String.format(stopVideoData, "1"), null);
    }

    @Override
    public boolean isShowPlanPopWindowPlayer() {
        return super.isShowPlanPopWindowPlayer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessMsg msg) {
        if (activityGetH5InfoBean != null && UserInfoUtil.getUser() != null && isOnOpenedHost()) {
            mBinding.deviceWebView.callHandler("getUserInfo", String.format(userData, UserInfoUtil.getUserToken(), UserInfoUtil.getUser().getMobile(), UserInfoUtil.getUser().getMid(), AppUtils.getVersionCode(LavaApplication.getContext()), "", ""), new com.github.lzyzsd.jsbridge.CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtils.e("xxx", "handler = " + "getUserId" + ", data from web = " + data);
                }
            });
        }
    }

    /**
     * Adds progress handling, error pages and tel links on top of the bridge client; it reads and
     * writes the fragment's url.
     */
    class TelWebViewClient extends BridgeWebViewClient
    {

        public TelWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgreessDialog();
            // Stores LOAD_CACHE_ELSE_NETWORK in user preferences, keyed by the address that
            // started loading.
            UserPreferencesUtils.getInstance().putInt(url,WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // super runs before the bridge calls so the bridge script is in place when getUserInfo
            // is sent and the handlers are registered again.
            super.onPageFinished(view, url);
            callHandlerMethode();
            registerHandlerMethod();
            dismissProgressDialog();
            // Keyed by the fragment's url, not by the finished address, so redirects still mark
            // the page that was opened.
            UserPreferencesUtils.getInstance().putInt(AdWebJsFragment.this.url,WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtils.e("webview", "onReceivedError " + failingUrl);
            // A failure on an address starting with tbopen only restores url from the arguments
            // and keeps the page. Any other failure switches to the data-error page.
            if (!TextUtils.isEmpty(failingUrl)&& failingUrl.startsWith("tbopen")){
                url = getArguments().getString(URL);
            }else {
                loadDataErrorPage();
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            LogUtils.e("webview", "onReceivedHttpError");
            int statusCode = errorResponse.getStatusCode();
            // 404 and 500 switch to the error page only when the failing request is the main url,
            // so a missing sub-resource keeps the page visible. -2, -6 and -8 show the
            // network-error page.
            if (404 == statusCode || 500 == statusCode) {
                if(request.getUrl().toString().equals(url)){
                    loadDataErrorPage();
                }
            } else if (statusCode == -2 || statusCode == -6
                    || statusCode == -8) {
                loadNetErrorPage();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            LogUtils.e("webview", "onReceivedSslError");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {


            try {
                // Decoding first lets a percent-encoded tel link still match. If decoding fails,
                // the raw url is kept.
                url = URLDecoder.decode(url,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // tel links open with ACTION_VIEW and return true, so the WebView does not load them.
            // Everything else goes to the bridge client.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }

        }
    }

    /**
     * Arguments are attached afterwards through setArgument, as enterIntoActivityHandler does.
     */
    public static AdWebJsFragment newInstance() {
        return new AdWebJsFragment();
    }

    @Override
    public boolean ifShowBottomPlayer() {
        // Returns false, so this page reports that the bottom player should not be shown.
        return false;
    }

    @Override
    public boolean onBackPressedSupport() {
        if (isH5ControlBackpress){
            processH5BackEvent();
            return true;
        }
        if (TextUtils.equals(from, AdFragment.class.getSimpleName())){
            pop();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopVideoEvent(StopVideoWebViewMsg msg){
        // Stops the video only when url is the fixed video page and the view still exists.
        if (!TextUtils.isEmpty(url)&&mBinding != null&& mBinding.deviceWebView != null&& url.equals("https://m.sample-media.example/duoflexs")){
            stopVideo();
        }
    }
}
