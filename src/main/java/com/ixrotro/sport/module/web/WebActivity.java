/*
 * Shows a web page, whose URL arrives in the EXTRA_URL extra, inside a configured WebView. The
 * base activity's hooks split the work: receiverIntent creates the view model and poster bitmap,
 * bindLayout inflates the layout and sets up the title bar and mWebView, initViews configures the
 * WebView and its clients, and setBasicData loads the URL. The WebViewClient adds fr, ver and
 * thpid query parameters to followed http and https links and moves the view model's page state
 * between 1 (no network) and 0 (normal). The WebChromeClient supplies titles, shows alerts as
 * toasts and provides the video poster.
 */
package com.ixrotro.sport.module.web;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaBaseActivity;
import com.ixrotro.sport.databinding.ActivityWebBinding;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ralnozo.core.utils.AppUtils;
import com.ralnozo.core.utils.FileUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * H5 页面显示
 */
public class WebActivity extends LavaBaseActivity {

    /**
     * Intent extra key holding the page URL; setBasicData reads it and loads the URL as given,
     * without the added query parameters.
     */
    public static final String EXTRA_URL = "extra_url";

    /**
     * Query parameter names that addGlobalUrlParam always writes, overriding any value the link
     * already had.
     */
    private static final String QUERY_FR = "fr";
    private static final String QUERY_VER = "ver";
    private static final String QUERY_THPID = "thpid";

    private static final String FR_ANDROID = "android";
    private static final String THPID = "musician";

    private ActivityWebBinding mBinding;

    private WebViewModel mViewModel;

    private Bitmap mBitmap;

    /**
     * Title bar state; its title starts as a loading text and is replaced by the page title in
     * onReceivedTitle.
     */
    private TitleBarDisplay mDisplay;

    private WebView mWebView;


    private String mDefaultTitle;

    /**
     * Kept so the older onReceivedError can recognise a failure of the page first opened.
     */
    private String mOpenUrl;

    @Override
    protected void receiverIntent() {
        super.receiverIntent();
        mViewModel = new WebViewModel();
        getIntent().getData();

        initDefaultImage();
    }

    // 给url加外链参数
    private String addGlobalUrlParam(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        Uri url1 = Uri.parse(url);
        if (url1 == null) {
            return url;
        }

        // Stays empty when app info is unavailable, so ver is still appended, with no value.
        String ver = "";
        AppUtils.AppInfo info = AppUtils.getAppInfo();
        if (info != null) {
            ver = info.getVersionName();
        }
        // Names are deduplicated in a set and the query is cleared, so each name is written once,
        // in set order rather than the original order, and other names keep only their first
        // value. For example ?a=1&a=2&fr=ios becomes a=1, fr=android, ver=<version name>,
        // thpid=musician.
        Set<String> nameSet = new HashSet<>(url1.getQueryParameterNames());

        nameSet.add(QUERY_FR);
        nameSet.add(QUERY_VER);
        nameSet.add(QUERY_THPID);

        Uri.Builder uriBuilder = url1.buildUpon().clearQuery();
        for (String name : nameSet) {
            switch (name) {
                case QUERY_FR:
                    uriBuilder.appendQueryParameter(QUERY_FR, FR_ANDROID);
                    break;
                case QUERY_VER:
                    uriBuilder.appendQueryParameter(QUERY_VER, ver);
                    break;
                case QUERY_THPID:
                    uriBuilder.appendQueryParameter(QUERY_THPID, THPID);
                    break;
                default:
                    uriBuilder.appendQueryParameter(name, url1.getQueryParameter(name));
            }
        }

        return uriBuilder.toString();
    }

    // 加载默认图片
    private void initDefaultImage() {
        // 初始化成分享的图标样式
        Resources res = getResources();
        // The share icon doubles as the default video poster and is recycled in onDestroy.
        mBitmap = BitmapFactory.decodeResource(res, R.drawable.icon_share);
    }

    @Override
    protected void bindLayout() {
        super.bindLayout();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        mBinding.setVm(mViewModel);
        // 分享按钮靠右对齐
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.titleBar.ivShare.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        params.rightMargin = 0;
        mBinding.titleBar.ivShare.setLayoutParams(params);

        mDisplay = new TitleBarDisplay();
        mDisplay.setShowTvTitle(true);
        mDisplay.setShowPlayBack(true);
        mDisplay.setShowIvShare(false);
        // mDefaultTitle, when set, takes priority here and in onReceivedTitle.
        mDisplay.setTitle(!TextUtils.isEmpty(mDefaultTitle) ? mDefaultTitle : "页面加载中...");
        mBinding.titleBar.setDisplay(mDisplay);
        // initViews and every later hook use this reference, so bindLayout must run before them.
        mWebView = mBinding.vWv;
    }

    @Override
    protected void initViews() {
        super.initViews();
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript is required for the ncp bridge added at the end of this method.
        webSettings.setJavaScriptEnabled(true);
        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        //开启 application Cache功能 在 H5 开启 manifest 才有效
        webSettings.setAppCacheEnabled(true);
        // App cache files go to the shared web cache directory from FileUtils.
        webSettings.setAppCachePath(FileUtils.getWebCacheDir().getAbsolutePath());
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSaveFormData(false);     //禁用保存表单数据
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);       //支持缩放
        syncCookies();
        webSettings.setBuiltInZoomControls(true);//支持放大按钮
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);//隐藏放大按钮
        webSettings.setBlockNetworkImage(false); //图片
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());
        // Exposes JsInterface to page scripts as window.ncp.
        mWebView.addJavascriptInterface(new JsInterface(), "ncp");
    }

    @Override
    protected void initListener() {
        // 注册返回键
        setBackView(mBinding.titleBar.ivPlayBack);
        // 注册分享键
        mBinding.titleBar.ivShare.setOnClickListener(this);
    }

    //处理分享相关事件
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // 提示将使用系统浏览器打开该页面
        if (v.getId() == R.id.iv_share) {
            // Share opens a confirmation dialog; the cancel button has no listener, so it only
            // dismisses the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("即将离开LavaRadio, 使用系统浏览器打开页面, 是否继续");
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    mWebView.getUrl();
                }
            });
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
        }
    }

    @Override
    protected void setBasicData() {
        super.setBasicData();

        if (mWebView != null) {
            mOpenUrl = getIntent().getStringExtra(EXTRA_URL);
            // The URL is loaded once here from the raw extra, and mOpenUrl keeps that value for
            // error matching.
            mWebView.loadUrl(mOpenUrl);
        }
    }

    @Override
    protected void requestData(boolean fromCache) {
        super.requestData(fromCache);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            // resumeTimers and pauseTimers act on all WebViews in the process, not only this one,
            // so they are paired with this activity's resume and pause.
            mWebView.resumeTimers();
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //在暂停的时候，需要暂停通过 WebView 的 resumeTimers 启动的全局 Timer
        if (mWebView != null) {
            mWebView.pauseTimers();
            mWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are removed from the root before the WebView is stopped and destroyed. The field
        // is then nulled, so the clients' null checks end early afterwards.
        mBinding.llRoot.removeAllViews();
        if (mWebView != null) {
            mWebView.loadUrl("");
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
        if (mBitmap != null && !mBitmap.isRecycled()) {
            // The bitmap is recycled only once, guarded by isRecycled, and nulled so the poster is
            // no longer handed out.
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first; only when there is none does the key reach the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            LogUtils.d("onKeyDown mWebView.goBack() ");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void syncCookies() {
    }

    @Override
    public boolean isOpenBindWorkFlow() {
        return true;
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Empty or unparsable URLs are loaded directly and reported as handled.
            if (TextUtils.isEmpty(url)) {
                view.loadUrl(url);
                return true;
            }

            Uri uri = Uri.parse(url);
            if (uri == null) {
                view.loadUrl(url);
                return true;
            }
            // Web links are reloaded with the global parameters. The musician scheme and any other
            // scheme fall through to return true, so the WebView does not open them.
            if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
                view.loadUrl(addGlobalUrlParam(url));
            } else if ("musician".equalsIgnoreCase(uri.getScheme())) {
                // 自定义协议链接暂不处理
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (mWebView == null) {
                return;
            }
            WebSettings webSettings = mWebView.getSettings();
            // From KitKat on, images load while the page streams; below it they are held back
            // until onPageFinished turns automatic loading on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (webSettings != null) {
                    webSettings.setLoadsImagesAutomatically(true);
                }
            } else {
                if (webSettings != null) {
                    webSettings.setLoadsImagesAutomatically(false);
                }
            }

            // 1 无网络, 0 正常
            if (mViewModel.getPageState() == 1) {
                // A new load after a no-network error resets the page to normal.
                mViewModel.setPageState(0);//网络恢复，恢复正常状态
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (mWebView == null) {
                return;
            }
            WebSettings webSettings = mWebView.getSettings();
            if (webSettings == null) {
                return;
            }

            // Re-enables the image loading that onPageStarted switched off on older versions.
            if (!webSettings.getLoadsImagesAutomatically()) {
                webSettings.setLoadsImagesAutomatically(true);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // While offline, a failure marks the page only when it hits the URL the WebView is
            // showing, so failed subresources leave the state alone.
            if (!NetWorkUtils.isConnected()) {
                String rUrl = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    rUrl = request.getUrl().toString();
                }

                if (TextUtils.equals(rUrl, view.getUrl())) {
                    mViewModel.setPageState(1);
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // This older callback marks the page as failed on any error for the original or opened
            // URL, whether or not the network is up.
            if (TextUtils.equals(view.getOriginalUrl(), failingUrl) || TextUtils.equals(mOpenUrl, failingUrl)) {
                mViewModel.setPageState(1);
            }

        }
    }


    private class MyWebChromeClient extends WebChromeClient {
        //alert
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Alert text is shown as a toast; returning true keeps the WebView from showing its
            // own dialog.
            Toast.makeText(WebActivity.this, message, Toast.LENGTH_SHORT).show();
            return true;
        }

        //title
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            // The page title is used only when no default title is set.
            mDisplay.setTitle(!TextUtils.isEmpty(mDefaultTitle) ? mDefaultTitle : title);
        }

        //打开网页视频(主动触发播放视频，唤起系统播放器的界面)
        @Override
        public Bitmap getDefaultVideoPoster() {
            //用一张自定义的默认图片代替原来的加载框
            return mBitmap;
        }

    }
}
