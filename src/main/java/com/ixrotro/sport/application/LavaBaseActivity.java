/*
 * Base activity that wires shared behaviour into every screen. onCreate turns off Umeng's
 * automatic duration tracking and finishes an instance brought to front. Otherwise it registers
 * the activity with EventBus and a HOME-key broadcast receiver, optionally runs the bind work
 * flow, then colours the status bar; onDestroy undoes the registrations. A started flag, toggled
 * by onStart and onStop, limits HOME-key events to visible screens. Loading dialogs, back-view
 * clicks, back-key interception and a fixed font scale are shared too, and a StartBrotherEvent
 * posted on EventBus becomes a fragment start on the topmost live LavaBaseActivity.
 */
package com.ixrotro.sport.application;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.ixrotro.sport.R;
import com.ixrotro.sport.databinding.IncludeTitleBarBinding;
import com.ixrotro.sport.message.GlobalMessage;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ralnozo.core.bean.app.OnKeyClick;
import com.ralnozo.core.utils.AnalyticsUtils;
import com.ralnozo.core.utils.KeyboardUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ViewUtils;
import com.ralnozo.core.utils.status.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class LavaBaseActivity extends SupportActivity implements View.OnClickListener {
    /**
     * Static, so one value is shared by all instances; each onCreate sets it to the base class's
     * simple name, not the subclass's.
     */
    public static String TAG = ""; // 获取TAG名字
    protected ProgressDialog pDialog;
    /**
     * Created in registerReceiver; it stays null when onCreate returns early, and onDestroy checks
     * for null before unregistering.
     */
    HomeWatcherReceiver mHomeWatcherReceiver;
    /**
     * Views registered through setBackView; a click on any of them finishes the activity. It is
     * cleared and set to null in onDestroy.
     */
    private ArrayList<View> mBackViews = new ArrayList<View>();
    /**
     * True between onStart and onStop; the HOME-key receiver posts only while it is true.
     */
    private boolean mIsStarted;

    @Override
    protected void onStart() {
        super.onStart();
        mIsStarted = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mIsStarted = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAG = LavaBaseActivity.class.getSimpleName();
        super.onCreate(savedInstanceState);
        // Turns off Umeng's automatic per-activity duration tracking.
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // 被带到前台启动时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Returning here skips EventBus and receiver registration and the status bar setup, so
            // onDestroy later finds mHomeWatcherReceiver null.
            finish();
            return;
        }

        // Paired with unregister in onDestroy; onGlobal and startBrother are the subscriber
        // methods this class contributes.
        EventBus.getDefault().register(this);

        // Off by default; a subclass returning true gets the receiverIntent to requestData(true)
        // hooks, run before the receiver and status bar are set up.
        if (isOpenBindWorkFlow()) {
            startBindWorkFlow();
        }
        registerReceiver();
        setStatusBar();
    }

    /**
     * 注册 HOME键监听器
     */
    private void registerReceiver() {
        // HOME键监听
        mHomeWatcherReceiver = new HomeWatcherReceiver();
        // The receiver tells a HOME press apart from other dismissals of system dialogs by the
        // reason extra.
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        this.registerReceiver(mHomeWatcherReceiver, homeFilter);
    }

    /**
     * 设置状态栏
     */
    public void setStatusBar() {
        // Public so subclasses can override it; it runs at the end of onCreate, after the bind
        // work flow.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));

    }

    @Override
    protected void onDestroy() {
        // All cleanup shares one try, so an exception in one step skips the steps after it and is
        // only printed.
        try {
            super.onDestroy();
            if (mBackViews != null) {
                mBackViews.clear();
                mBackViews = null;
            }

            if (mHomeWatcherReceiver != null) {
                unregisterReceiver(mHomeWatcherReceiver);
            }

            EventBus.getDefault().unregister(this);
            KeyboardUtils.hideSoftInput(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class HomeWatcherReceiver extends BroadcastReceiver {
        private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
        private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            LogUtils.i(TAG, "intentAction =" + intentAction);
            if (TextUtils.equals(intentAction, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                LogUtils.i(TAG, "reason =" + reason);

                if (mIsStarted && TextUtils.equals(SYSTEM_DIALOG_REASON_HOME_KEY, reason)) {
                    // Only a started activity posts. This posts to every EventBus subscriber, not only this activity.
                    EventBus.getDefault().post(new OnKeyClick().putData("home_key_click"));
                }
            }
        }
    }

    /**
     * 是否已注册EventBus
     *
     * @return true 注册(Subscribe) false 未注册
     */
    public boolean isEventBusRegister() {
        return EventBus.getDefault().isRegistered(this);
    }

    /**
     * 设置监听，以控制back的点击是关闭当前页
     */
    public void setBackView(View v) {
        // Null views are ignored; a view added twice is stored twice and still finishes on one
        // click.
        if (v == null)
            return;
        mBackViews.add(v);
        // The activity is the listener, so onClick decides by list membership.
        v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Finishes only for views in mBackViews; any other view that uses this activity as its
        // listener is ignored here unless a subclass overrides onClick.
        if (mBackViews.contains(v)) {
            finish();
        }
    }

    /**
     * 初始化标题栏
     */
    protected void initTitleBarListener(IncludeTitleBarBinding binding) {
        // Routes the back icon's clicks to onClick, which finishes only if the view was also given
        // to setBackView.
        binding.ivPlayBack.setOnClickListener(this);
    }

    /**
     * Hook read by onKeyDown: returning true sends back presses to onInterceptBack.
     */
    public boolean isInterceptBack() {
        return false;
    }

    public void onInterceptBack() {

    }

    /**
     * 是否开启绑定工作流程
     *
     * @return true 开启绑定工作流程，false 关闭绑定工作流程
     */

    public boolean isOpenBindWorkFlow() {
        return false;
    }


    /**
     * 1、接收Intent参数
     * 2、绑定布局
     * 3、设置View
     * 4、设置Listener
     * 5、设置基本数据
     * 6、请求网络数据(非必须)
     * <p>
     * 选择是否开启此全局工作流程
     */

    public void startBindWorkFlow() {
        // Fixed order: intent extras are read before the layout is bound, views exist before
        // listeners and data are set, and requestData gets true for the first load.
        receiverIntent();
        bindLayout();
        initViews();
        initListener();
        setBasicData();
        requestData(true);
    }


    protected void receiverIntent() {

    }

    protected void initListener() {

    }

    protected void bindLayout() {

    }

    protected void setBasicData() {


    }

    protected void requestData(boolean isRefresh) {

    }


    protected void initViews() {

    }


    /**
     * 接受全局消息
     */
    @Subscribe
    public void onGlobal(GlobalMessage globalMessage) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super; an exception from either call is swallowed, so a failure in
        // AnalyticsUtils also skips JPushInterface.onResume.
        try {
            AnalyticsUtils.onResume(this);
            JPushInterface.onResume(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            AnalyticsUtils.onPause(this);
            JPushInterface.onPause(this);
        } catch (Exception e) {
        }
    }


    /**
     * 显示加载框
     */
    public void showProgreessDialog(String msg) {
        // An empty message falls back to the no-argument version and its default text.
        if (StringUtils.isEmpty(msg)) {
            showProgreessDialog();
            return;
        }
        if (pDialog == null)
            pDialog = new ProgressDialog(this);

        // Unlike the no-argument version, a dialog that is showing is dismissed and shown again,
        // so the new message replaces the old one.
        if (pDialog.isShowing())
            pDialog.dismiss();
        // The message, outside-touch and key settings are applied after show, on every call.
        pDialog.show();
        pDialog.setMessage(msg);
        pDialog.setCanceledOnTouchOutside(false);
        // Back dismisses the dialog and drops pDialog; returning false leaves the key to the
        // dialog's own handling as well.
        pDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == (KeyEvent.KEYCODE_BACK)) {
                    try {
                        dismissProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });
    }

    public void showProgreessDialog() {
        if (pDialog == null)
            pDialog = new ProgressDialog(this);

        // Already showing: the dialog and its current message are kept.
        if (pDialog.isShowing())
            return;
        pDialog.show();
        pDialog.setMessage("正在加载中，请稍候...");
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == (KeyEvent.KEYCODE_BACK)) {
                    try {
                        dismissProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });
    }

    public void dismissProgressDialog() {
        try {
            // pDialog is nulled only after a showing dialog is dismissed; a hidden one is kept for
            // the next show.
            if (pDialog != null) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                    pDialog = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取应用的状态栏高度
     */
    public int getStatusBarHeight() {

        return ViewUtils.getStatusBarHeight();
    }


    /**
     * 拦截返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of BACK with isInterceptBack true is diverted; returning false
        // there skips super.onKeyDown for this press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (isInterceptBack()) {
                    LogUtils.d("返回键");
                    onInterceptBack();
                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    protected boolean isInmmerseMaskStatusBar() {
        return false;
    }

    protected boolean isDarkStatusBar() {
        return true;
    }

    protected boolean isInmmerseActivity() {
        return false;
    }

    protected boolean interruptParentImmerse() {
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A non-default font scale triggers the getResources override below, which resets the
        // configuration before super handles the change.
        if (newConfig.fontScale != 1) {
            this.getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any font scale other than 1 is replaced by defaults, so text sizes ignore the system
        // font setting; for example, a fontScale of 1.3 is reset to 1.0 on the shared Resources.
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startBrother(StartBrotherEvent event) {
        // Runs on the main thread. Every registered LavaBaseActivity instance receives the event;
        // one with a newer LavaBaseActivity above it that is not finishing leaves the fragment to
        // that one, so it is started once, on top.
        List<Activity> activities = ((LavaApplication) getApplication()).activities;
        // Walks from the newest activity down to this one. For example, with [A, this, C], a live
        // LavaBaseActivity C makes this method return; if C is finishing, the loop reaches this
        // activity and the start goes ahead.
        for (int i = activities.size() - 1; i >= 0 && activities.get(i) != this; i--) {
            if (activities.get(i) instanceof LavaBaseActivity && !activities.get(i).isFinishing()) return;
        }
        start(event.targetFragment, event.launcherMode);
    }

}
