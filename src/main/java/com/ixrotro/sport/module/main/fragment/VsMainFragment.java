/*
 * Builds the app's main screen and routes app-wide events to it. initView runs from onCreateView
 * and builds a bottom tab bar from the "tabbar" route entry. It registers three route keys and
 * each tab's local icons, handles any pending deep-link scene, then calls onConnected to add the
 * mini player bar. EventBus handlers switch tab fragments, recolor the bars, pop back to this
 * fragment or open the login screen. Deep links either start a program once a media controller
 * exists or load a web page into flContainer. Login started here reports back through
 * onFragmentResult, which broadcasts LoginSuccessMsg when both codes match.
 */
package com.ixrotro.sport.module.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.PlayType;
import com.torvofen.vs_sdk.DefaultStrategy;
import com.torvofen.vs_sdk.utils.VsTextImageUtil;
import com.torvofen.vs_sdk.view.VsTabBar;
import com.torvofen.vs_sdk.vscore.bean.RouterItemBean;
import com.torvofen.vs_sdk.vscore.bean.RouterListItemBean;
import com.mob.moblink.Scene;
import com.ixrotro.sport.MobLinkActivity;
import com.ixrotro.sport.R;
import com.ixrotro.sport.databinding.FragmentMainBinding;
import com.ixrotro.sport.leisure_qqs.QQSLeisureFragment;
import com.ixrotro.sport.message.H5InAppBean;
import com.ixrotro.sport.message.MainTurnToTab;
import com.ixrotro.sport.message.PopToChildMsg;
import com.ixrotro.sport.message.TabMiniAction;
import com.ixrotro.sport.message.home.TabChangeHomeMsg;
import com.ixrotro.sport.message.sport.UpdateTabColorMsg;
import com.ixrotro.sport.message.user.LoginSuccessMsg;
import com.ixrotro.sport.message.user.ToLoginMsg;
import com.ixrotro.sport.mine_qqs.QQSMineFragment;
import com.ixrotro.sport.module.common.EnumPushType;
import com.ixrotro.sport.module.hardware.HardwareFragment;
import com.ixrotro.sport.module.main.activity.MainActivity;
import com.ixrotro.sport.module.main.vm.MainViewModel;
import com.ixrotro.sport.module.mine.SettingFragment;
import com.ixrotro.sport.module.playing.PlayingUtil;
import com.ixrotro.sport.module.playing.ui.PlayingFragment;
import com.ixrotro.sport.module.register_login.LoginFragment;
import com.ixrotro.sport.module.register_login.WebJsFragment;
import com.ixrotro.sport.register_login.QLoginActivity;
import com.ixrotro.sport.widget.MiniBar;
import com.ralnozo.core.bean.program.ShowPayState;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.utils.CheckUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.QQSUserInfoUtil;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.log4j.Log4j4Lava;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import test.lava.fragment.VsBrandsFragment;

import vscore.bean.VsKey;

public class VsMainFragment extends FullScreenFragment {

    public static final String TAG = "VsMainFragment" ;

    private FragmentMainBinding mBinding;
    private MainViewModel mViewModel;
    public VsTabBar vsTabBar;
    /**
     * Set to true when a deep link opens a web page in onMobLink; the H5InAppBean handler clears
     * it again.
     */
    boolean isH5OnApp = false;
    int index = 0;

    /**
     * Passed to startForResult in toLogin; onFragmentResult requires this value (0x1000, 4096)
     * together with the result code below (0x1001, 4097).
     */
    public static final int FROM_MAIN_LOGIN_REQUESTCOED = 0X00001000; //request
    public static final int FROM_MAIN_LOGIN_RESULTCOED = 0X00001001; //result

    /**
     * Holds the last tab that changeTabStyle switched to.
     */
    private String mCurrentTab = null;
    /**
     * Created lazily by onMobLink and reused for every retry; onDestroy drops its pending
     * callbacks.
     */
    private Handler mMobLinkHandler;

    public static SupportFragment ONE_FRAGMENT;

    public static VsMainFragment newInstance() {
        Bundle args = new Bundle();
        VsMainFragment fragment = new VsMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean ifShowBottomPlayer() {
        return false;
    }

    @Override
    protected boolean isTop() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the root is returned so the framework attaches it, and
        // mBinding must be set before initView adds views to llBottom.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
        mViewModel = new MainViewModel();
        initView(savedInstanceState);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /*初始化View*/
    private void initView(Bundle savedInstanceState) {

        // Without a "tabbar" route entry no tab bar is built, vsTabBar stays null, and onConnected
        // later creates the mini bar without attaching it anywhere.
        RouterItemBean bean = VsKey.getRouteMap().get("tabbar");

        if (bean != null) {
            List<RouterListItemBean> routerListItemBeans = bean.getRoute_list();

            // The three route keys are mapped to fragment classes in the shared resolver before
            // the tab bar is created and bound below.
            DefaultStrategy.getmRouterResolver().register("home_page", SportMainFragment.class);
            DefaultStrategy.getmRouterResolver().register("discover_page", QQSLeisureFragment.class);
            DefaultStrategy.getmRouterResolver().register("profile_page", QQSMineFragment.class);

            for (int i = 0; i < routerListItemBeans.size(); i++) {

                RouterListItemBean routerItem = routerListItemBeans.get(i);
                String [] imageNames = new String[]{routerItem.getNormal_image(),
                        routerItem.getSelected_image()};
                String normalImage = imageNames[0];
                String selectImage = imageNames[1];

                //Demo 这里把图片定为本地图片
                //获取图片id
                try {
                    // Reflection finds the drawable field whose name equals the image name, and
                    // the id is registered under that same name. Any failure jumps to the empty
                    // catch, so that icon is simply not registered. When the normal image fails,
                    // the selected image for the same item is not tried either.
                    Field field = R.drawable.class.getField(imageNames[0]);
                    int resId = field.getInt(normalImage);
                    // The result is discarded; the call only makes an unresolvable id throw before
                    // registerImage runs.
                    getResources().getDrawable(resId,null);
                    VsTextImageUtil.registerImage(normalImage,resId);
                    field = R.drawable.class.getField(imageNames[1]);
                    resId = field.getInt(selectImage);
                    getResources().getDrawable(resId,null);
                    VsTextImageUtil.registerImage(selectImage,resId);
                }catch (Exception e){}
            }

            // The tab bar gets "home_page" as its go target and this fragment as its host. It is
            // inserted at index 0, so it comes first in llBottom.
            vsTabBar = new VsTabBar(getActivity());
            vsTabBar.setGoFragment("home_page");
            vsTabBar.setThisFragment(this);
            vsTabBar.bindData(bean);
            mBinding.llBottom.addView(vsTabBar,0);
            vsTabBar.getGo().setImageResource(R.drawable.icon_go_selector);
        }

        Log.d(TAG, "run: MobLinkActivity.mScene" + MobLinkActivity.mScene);
        // A pending deep-link scene is copied and the static field is cleared before handling, so
        // the same link is not handled again on the next creation of this fragment.
        if (MobLinkActivity.mScene != null){
            Log4j4Lava.d(TAG, "run: MobLinkActivity.mScene" + MobLinkActivity.mScene);
            Scene copy = new Scene();
            copy.params = MobLinkActivity.mScene.params;
            copy.path = MobLinkActivity.mScene.path;
            MobLinkActivity.mScene = null;
            onMobLink(copy);
        }
        onConnected();
    }

    /**
     * This handler only resets the flag; the tab strip hidden in onMobLink is not shown again
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(H5InAppBean message) {
        if (isH5OnApp) {
            isH5OnApp = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPayState(ShowPayState payState) {

        // Pops everything above this fragment; false keeps this fragment itself on the stack, and
        // the completion action does nothing.
        popTo(VsMainFragment.class, false, new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Acts only on a non-empty params map whose push_type equals the program type or the H5 type;
     * any other link is ignored.
     */
    public void onMobLink(Scene scene) {
        HashMap<String, Object> params = scene.params;
        if (params != null && params.size() > 0) {
            if (params.containsKey("push_type")
                    && String.valueOf(params.get("push_type")).equals(EnumPushType.ProgramType.getType())) {// 节目播放
                final String program_id = String.valueOf(params.get("push_id"));
                // With no user or an empty token, the link ends in the login activity with type 0,
                // and the host activity is finished, so the program is not played.
                if (QQSUserInfoUtil.getUser() == null || TextUtils.isEmpty(QQSUserInfoUtil.getUserToken())){
                    Intent intent = new Intent(getActivity(),QLoginActivity.class);
                    intent.putExtra("type",0);
                    startActivity(intent);
                    getActivity().finish();
                }else {
                    final String push_program_string = String.valueOf(params.get("push_program_string"));
                    if (mMobLinkHandler == null) {
                        mMobLinkHandler = new Handler();
                    }
                    final Handler ha = mMobLinkHandler;
                    // The runnable checks for a media controller once a second and reposts itself
                    // until one exists. It then starts playback once and stops reposting. If no
                    // controller appears, only onDestroy stops the loop.
                    ha.post(new Runnable() {
                        @Override
                        public void run() {
                            // retry every second until the media controller is available
                            if (getActivity() != null && MediaControllerCompat.getMediaController(getActivity()) != null) {
                                Log4j4Lava.d("onMobLink", "run: getMediaController");
                                // The cast requires the host activity to be MainActivity.
                                PlayingUtil.isCanPlayPlayPlayList(program_id, (MainActivity) getActivity(), push_program_string, PlayType.remote_push.name(),"");
                            }else {
                                Log.d("onMobLink", "run: getMediaController  8888888888");
                                ha.postDelayed(this,1000);
                            }
                        }
                    });
                }

            } else if (params.containsKey("push_type")
                    && String.valueOf(params.get("push_type")).equals(EnumPushType.H5Type.getType())) { //跳到h5

                // When offline, the web link is dropped before isH5OnApp or the tab strip are
                // changed.
                if (!NetWorkUtils.isConnected()){
                    return;
                }

                Bundle bundle = new Bundle();
                isH5OnApp = true;
                // The tab strip stays hidden while the web page fills flContainer.
                vsTabBar.getTabLayout().setVisibility(View.GONE);
                final String h5Title = String.valueOf(params.get("push_h5Title"));
                bundle.putString("url", String.valueOf(params.get("push_h5URL")));
                bundle.putString("title", h5Title);
                bundle.putInt("cache_mode", 2);
                loadRootFragment(mBinding.flContainer.getId(), WebJsFragment.newInstance().setArgument(bundle), true, true);
            }
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(PopToChildMsg popToChildMsgEvent) {
        // The event data is cast to String. Only the simple name of HardwareFragment triggers the
        // pop back to this fragment.
        String event = (String) popToChildMsgEvent.getData();
        if (TextUtils.equals(HardwareFragment.class.getSimpleName(), event)) {
            popTo(VsMainFragment.class, false, new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(TabMiniAction tabMiniAction) {
        // Both visibility flags are passed through unchanged in one call.
        vsTabBar.setBarShow(tabMiniAction.isTabBarShow(),tabMiniAction.isMiniBarShow());
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // While logged out, every click posts ToLoginMsg, and toLogin below opens the login
        // screen. The click itself is not handled.
        if (QQSUserInfoUtil.getUser() == null){
            EventBus.getDefault().post(new ToLoginMsg());
            return;
        }

        if (v.getId() == R.id.iv_program_cover) {
            // The cover opens the player only when the activity is not stopped and the controller
            // reports playing or paused. A missing controller or state, or any other state, shows
            // the warning toast instead.
            if (!MainActivity.isStop && getMediaController() != null && getMediaController().getPlaybackState() != null &&
                    (getMediaController().getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING ||
                    getMediaController().getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED) ) {
                start(PlayingFragment.newInstance());
            }else {
                ToastUtils.getInstance().showShortToast(getResources().getString(R.string.no_play_songlist), ToastType.Warn);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabChange(TabChangeHomeMsg changeHomeMsg){
        String changeToTab = changeHomeMsg.getChangeToTab();
        String currentTab = changeHomeMsg.getCurrentTab();
        // Empty targets and switches to the tab already shown are ignored. For example, current
        // "home_tab_search" and target "home_tab_mine" hides the search fragment and shows the
        // mine fragment.
        if (TextUtils.isEmpty(changeToTab) ) {
            return;
        }
        if (Objects.equals(changeToTab, currentTab)){
            return;
        }

        changeToTab(currentTab, changeToTab);

    }

    /**
     * Hide and show are committed in separate transactions that are allowed after state is saved;
     * fragments are fetched, or created on first use, through getFragment. Nothing happens while
     * detached from an activity.
     */
    private void changeToTab(String fromTab, String changeToTab) {
        if (getActivity() != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            if (!TextUtils.isEmpty(fromTab)) {
                Fragment oldFragment = getFragment(fromTab);
                fragmentManager.beginTransaction().hide(oldFragment).commitAllowingStateLoss();
            }
            Fragment changeToFragment = getFragment(changeToTab);
            fragmentManager.beginTransaction().show(changeToFragment).commitAllowingStateLoss();
            changeTabStyle(fromTab, changeToTab);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toLogin(ToLoginMsg toLoginMsg){
        // Checking the top fragment stops a second login screen from stacking when ToLoginMsg is
        // posted more than once.
        if (!(getTopFragment() instanceof LoginFragment)){
            startForResult(LoginFragment.newInstance(), FROM_MAIN_LOGIN_REQUESTCOED);
        }
    }

    /**
     * Null tab views are skipped, but mCurrentTab records the target tab either way.
     */
    private void changeTabStyle(String tab, String changeToTab) {
        View firstTabView = getTabView(tab);
        View secondTabView = getTabView(changeToTab);

        if (firstTabView != null){
            firstTabView.setSelected(false);
        }
        if (secondTabView != null){
            secondTabView.setSelected(true);
        }
        mCurrentTab = changeToTab;
    }

    /**
     * Tab fragments live in the activity's fragment manager under their key as tag. The first
     * lookup creates one and adds it to flContainer, and later lookups reuse it. The method
     * returns null when detached.
     */
    private Fragment getFragment(String key) {
        CheckUtils.checkStringNull(key);

        if (getActivity() != null) {
            FragmentManager fm = getActivity().getSupportFragmentManager();

            Fragment fragment = fm.findFragmentByTag(key);
            if (fragment == null) {
                fragment = createFragment(key);
                fm.beginTransaction().add(R.id.flContainer, fragment, key).commitAllowingStateLoss();
            }

            return fragment;
        } else {
            return null;
        }
    }

    /**
     * Only the three listed keys produce a fragment; any other key returns null.
     */
    private Fragment createFragment(String key) {

        Fragment fragment = null;
        switch (key) {
            case "home_tab_mine":
                Bundle bundle = new Bundle();
                bundle.putString("VSKEY", "home_page");
                fragment = VsBrandsFragment.newInstance().setArgument(bundle);
                break;
            case "home_tab_search":
                fragment = QQSLeisureFragment.newInstance();
                break;
            case "home_tab_account":
                fragment = SettingFragment.newInstance();
                break;
            default:
                break;
        }
        return fragment;
    }

    private View getTabView(String key){
        return null;
    }
    MiniBar miniBar ;

    /**
     * When detached, the static MainActivity.mainActivity is used as context. The mini bar is
     * created only once and is attached only when a tab bar exists.
     */
    public void onConnected() {
        Activity activity;
        if (getActivity() != null) {
            activity = getActivity();
        } else {
            activity = MainActivity.mainActivity;
        }
        if (miniBar == null){
            miniBar = new MiniBar(activity);
            if (vsTabBar != null) {
                vsTabBar.getMiniBar().addView(miniBar.getRootView());
                vsTabBar.setmMiniBarShow(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(MainTurnToTab mainTurnToTab) {
        // The event data is cast to int and used as the bottom tab position.
        int tab = (int) mainTurnToTab.getData();
        vsTabBar.getmBottomTabBar().setCurrentItem(tab);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected View getFullScreenView() {
        // Returns the bottom layout that holds the tab bar, or null before onCreateView has run.
        if (mBinding != null) {
            return mBinding.llBottom;
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all callbacks stops the media controller polling from onMobLink after this
        // fragment is gone.
        if (mMobLinkHandler != null) {
            mMobLinkHandler.removeCallbacksAndMessages(null);
        }
        if (miniBar != null) {
            miniBar.destoryAnim();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPageColor(UpdateTabColorMsg updateTabColorMsg) {
        if (updateTabColorMsg == null) {
            return;
        }
        // Colors apply only when there is no tab bar, the bar's tab index is 0, or the tab color
        // is exactly "#000000". Color.parseColor throws IllegalArgumentException for strings it
        // cannot parse.
        if (vsTabBar == null || vsTabBar.tab == 0 || "#000000".equals(updateTabColorMsg.getTabBarColor())) {
            String tabColor = updateTabColorMsg.getTabBarColor();
            String miniBarColor = updateTabColorMsg.getMiniBarColor();

            if (!StringUtils.isEmpty(miniBarColor)) {
                if (vsTabBar != null){
                    vsTabBar.getMiniBar().setBackgroundColor(Color.parseColor(miniBarColor));
                }
            }

            if (!StringUtils.isEmpty(tabColor)) {
                if (vsTabBar != null) {
                    vsTabBar.getBottomBarLayout().setBackgroundColor(Color.parseColor(tabColor));
                    vsTabBar.setTabBarBack(tabColor);
                }
            }

            if (miniBar != null) {
                // The flag is false only for the exact string "#39383F". A null or empty mini bar
                // color still passes true.
                miniBar.setProgressColor(!"#39383F".equals(miniBarColor));
            }

        }

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // Login success is broadcast only when the login screen was started from toLogin and
        // returned the matching result code.
        if (requestCode == FROM_MAIN_LOGIN_REQUESTCOED && resultCode == FROM_MAIN_LOGIN_RESULTCOED) {
            Log4j4Lava.d("VsMianFragemnt", "onFragmentResult: " );
            EventBus.getDefault().post(new LoginSuccessMsg());
        }
    }
}
