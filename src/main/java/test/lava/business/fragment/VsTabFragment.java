/*
 * Builds the home tab container: onCreateView inflates the layout and runs initView. For
 * non-visitor users, initView asks VsAccess for fresh data. It then maps route keys to fragment
 * classes, resolves tab icon names to drawable IDs and binds the tab bar, and finally consumes any
 * scene left in MobLinkActivity.mScene. TabChangeHomeMsg events switch tabs through the activity's
 * fragment manager: the current fragment is hidden and the target is shown, being added first
 * under its tag if needed. mMobLinkHandler and mRegisteredController serve the playback paths and
 * are released in onDestroy. A visitor's click posts ToLoginMsg, which opens LoginFragment for a
 * result.
 */
package test.lava.business.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.torvofen.vs_sdk.vscore.net.VsAccess;
import com.mob.moblink.Scene;
import com.ixrotro.sport.MobLinkActivity;
import com.ixrotro.sport.R;
import com.ixrotro.sport.databinding.FragmentMainBinding;
import com.ixrotro.sport.message.H5InAppBean;
import com.ixrotro.sport.message.HasNewFollowMsg;
import com.ixrotro.sport.message.HasNewHolidayMsg;
import com.ixrotro.sport.message.HasNewScoreMsg;
import com.ixrotro.sport.message.MainTurnToTab;
import com.ixrotro.sport.message.PopToChildMsg;
import com.ixrotro.sport.message.home.TabChangeHomeMsg;
import com.ixrotro.sport.message.user.LoginSuccessMsg;
import com.ixrotro.sport.message.user.ToLoginMsg;
import com.ixrotro.sport.module.common.EnumPushType;
import com.ixrotro.sport.module.hardware.HardwareFragment;
import com.ixrotro.sport.module.main.activity.MainActivity;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.module.main.fragment.VsMainFragment;
import com.ixrotro.sport.module.main.vm.MainViewModel;
import com.ixrotro.sport.module.mine.SetFragment;
import com.ixrotro.sport.module.mine.SettingFragment;
import com.ixrotro.sport.module.playing.PlayingUtil;
import com.ixrotro.sport.module.playing.ui.PlayingFragment;
import com.ixrotro.sport.module.register_login.LoginActivity;
import com.ixrotro.sport.module.register_login.LoginFragment;
import com.ixrotro.sport.module.register_login.vstest.VsExploreFragment;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.common.ApiConfig;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.utils.CheckUtils;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;
import com.ralnozo.core.utils.log4j.Log4j4Lava;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import test.lava.fragment.VsBrandsFragment;
import test.lava.fragment.VsQianqianHomeFragment;

import vscore.bean.VsKey;

/***
 *
 * 标签栏容器页面，里面有个Tab栏，然后下面有个Frame
 *
 */
public class VsTabFragment extends BaseHomeTabFragment {
    private FragmentMainBinding mBinding;
    private MainViewModel mViewModel;
    /**
     * Request code passed to startForResult when opening LoginFragment; onFragmentResult counts a
     * login as successful only when it returns with FROM_MAIN_LOGIN_RESULTCOED.
     */
    public static final int FROM_MAIN_LOGIN_REQUESTCOED = 4096;
    public static final int FROM_MAIN_LOGIN_RESULTCOED = 4097;
    public static final String TAG = "VsMainFragment";
    /**
     * Taken from the inflated layout in onCreateView before initView runs, because initView binds
     * the tabbar route data to it.
     */
    private VsTabBar mtab;
    //Fragment列表
    SupportFragment[] mFragments;
    //首页Tab
    private int homeIndex = 0;
    //发现Tab
    private int discoverIndex = 2;
    //我的Tab
    private int meIndex = 0;

    private int hardposi = -1;
    /**
     * Set when a pushed H5 scene passes the network check in onMobLink, and cleared by the next
     * H5InAppBean event.
     */
    boolean isH5OnApp = false;
    public static SupportFragment ONE_FRAGMENT;

    /**
     * Attaches an empty arguments Bundle to the new fragment.
     */
    public static VsTabFragment newInstance() {
        Bundle bundle = new Bundle();
        VsTabFragment mainFragment = new VsTabFragment();
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    /**
     * Message categories, each carrying the fixed int code that getType returns.
     */
    enum MsgType {
        LavaMsg(0), FocusMag(1), Holiday(2);
        private int type;

        MsgType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }


    /**
     * Tag of the tab last chosen through changeTabStyle; null until the first switch.
     */
    private String mCurrentTab = null;

    /**
     * Created lazily on the first program push in onMobLink; onDestroy removes its pending
     * runnables.
     */
    private Handler mMobLinkHandler;

    /**
     * Controller that mCallback is currently registered on; onConnected swaps it when the
     * controller changes, and onDestroy unregisters it.
     */
    private MediaControllerCompat mRegisteredController;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vs_main_fragment, container, false);
        mtab = (VsTabBar) view.findViewById(R.id.tab);
        initView(savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    private void initView(Bundle savedInstanceState) {
        // Tab bar configuration from the route map; when it is absent, no routes are registered
        // and the tab bar is never bound.
        RouterItemBean vsKey_tabbar = (RouterItemBean) VsKey.getRouteMap().get("tabbar");
        // Visitors skip both the version report and the data fetch; both calls use the signed-in
        // user's mid.
        if (!UserInfoUtil.isVisitUser()) {
            if (!(ApiConfig.HOST == "http://api-sport-safe-pre.example")) {
                //发送vs版本号，同时获取vs的数据
                Log4j4Lava.d(TAG, "给张总发送vs版本号并获取vs新数据");
                VsAccess.vsSendCurrentVersion(UserInfoUtil.getUser().getMid(), "1.2.0");
                VsAccess.initVsJson(UserInfoUtil.getUser().getMid(), "1.2.0");
            }
        }

        // Ties each route key to the fragment class the resolver should create for it; several
        // keys share the same class.
        if (vsKey_tabbar != null) {
            //注册路由到解析器里面
            DefaultStrategy.getmRouterResolver().register("player_page", SetFragment.class);
            DefaultStrategy.getmRouterResolver().register("home_page", HardwareFragment.class);
            DefaultStrategy.getmRouterResolver().register("discover_page", SetFragment.class);
            DefaultStrategy.getmRouterResolver().register("user_hardwear", HardwareFragment.class);
            DefaultStrategy.getmRouterResolver().register("discover_recommend", SetFragment.class);
            DefaultStrategy.getmRouterResolver().register("profile_page", HardwareFragment.class);

            //按名称查找图片资源并注册到VsTextImageUtil
            List<RouterListItemBean> mList = vsKey_tabbar.getRoute_list();
            // Each item's icon names are field names of R.drawable, so reflection turns a name
            // into its resource ID, which is then registered under that name for both the normal
            // and the selected image.
            for (int i = 0; i < mList.size(); i++) {
                RouterListItemBean item = mList.get(i);
                String mImgages[] = new String[]{item.getNormal_image(), item.getSelected_image()};
                // A lookup failure, such as a name with no drawable field, is swallowed. If only
                // the selected image fails, the normal image stays registered, and the loop
                // continues with the next item.
                try {
                    Field normal_field = R.drawable.class.getField(mImgages[0]);
                    // R.drawable fields are static, so getInt ignores the object argument.
                    int resId = normal_field.getInt(mImgages[0]);
                    Drawable drawable = getResources().getDrawable(resId, null);
                    VsTextImageUtil.registerImage(mImgages[0],resId);
                    Field select_field = R.drawable.class.getField(mImgages[1]);
                    int select_resId = select_field.getInt(mImgages[1]);
                    Drawable drawable_select = getResources().getDrawable(select_resId, null);
                    VsTextImageUtil.registerImage(mImgages[1],select_resId);
                } catch (Exception e) {

                }
            }
            mtab.bindData(vsKey_tabbar);
        }

        Log.d(TAG, "run: MobLinkActivity.mScene"+MobLinkActivity.mScene);
        // The pending scene is copied and MobLinkActivity.mScene is cleared before handling, so a
        // later initView does not handle the same scene again.
        if (MobLinkActivity.mScene!=null) {
            Log4j4Lava.d(TAG, "run: MobLinkActivity.mScene"+MobLinkActivity.mScene);

            Scene scene = new Scene();
            scene.params = MobLinkActivity.mScene.params;
            scene.path = MobLinkActivity.mScene.path;
            MobLinkActivity.mScene=null;
            onMobLink(scene);
        }
    }


    /** H5在App中 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(H5InAppBean event) {
        // Runs on the main thread and only resets isH5OnApp; when the flag is already false
        // nothing changes.
        if (isH5OnApp) {
            isH5OnApp = false;
        }
    }


    /**
     * Dispatches on push_type. A program push starts playback once a media controller is ready,
     * and an H5 push sets isH5OnApp when the device is online. Null or empty params and other push
     * types do nothing.
     */
    public void onMobLink(Scene scene) {
        HashMap<String, Object> params = scene.params;
        if (null != params && params.size() > 0) {
            if (params.containsKey("push_type") && String.valueOf(params.get("push_type")).equals(EnumPushType.ProgramType.getType())) {
                final String program_id = String.valueOf(params.get("push_id"));
                //是S用户
                if (UserInfoUtil.isSuser()) {
                    ToastUtils.getInstance().showShortToast("您的账户只有浏览权限，没有播放权限。", ToastType.Warn);
                    return;
                }
                //判断是否登录
                if (UserInfoUtil.isVisitUser() || TextUtils.isEmpty(UserInfoUtil.getUserToken())) {
                    // Visitors and users without a token stop here, and no playback starts.
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    return;
                }
                // String.valueOf turns a missing key into the text "null", so neither this value
                // nor program_id is ever null.
                final String push_program_string = String.valueOf(params.get("push_program_string"));

                // The Handler uses the calling thread's looper. The runnable retries every 1000 ms
                // until both the activity and its media controller exist, or until onDestroy
                // removes it.
                if (mMobLinkHandler == null) {
                    mMobLinkHandler = new Handler();
                }
                final Handler ha = mMobLinkHandler;
                ha.post(new Runnable() {
                    @Override
                    public void run() {
                        // The host activity is cast to MainActivity, so this path needs
                        // MainActivity as the host or the cast throws.
                        if (getActivity() != null && MediaControllerCompat.getMediaController(getActivity()) != null) {
                            Log4j4Lava.d("onMobLink", "run: getMediaController");
                            PlayingUtil.isCanPlayPlayPlayList(program_id, (MainActivity) getActivity(), push_program_string, PlayType.remote_push.name(), "");
                        } else {
                            Log.d("onMobLink", "run: getMediaController  8888888888");
                            // Re-posts this same runnable. For example, if the controller first
                            // exists 3 s after the push, the fourth run starts playback.
                            ha.postDelayed(this, 1000);
                        }
                    }
                });
            } else if (params.containsKey("push_type") && String.valueOf(params.get("push_type")).equals(EnumPushType.H5Type.getType())) {
                // Without a connection the H5 push is dropped and isH5OnApp stays unchanged.
                if (!NetWorkUtils.isConnected()) {
                    return;
                }
                isH5OnApp = true;
                String h5Title = String.valueOf(params.get("push_h5Title"));
                Bundle bundle = new Bundle();
                bundle.putString("url", String.valueOf(params.get("push_h5URL")));
                bundle.putString("title", h5Title);
                bundle.putInt("cache_mode", 2);

            }
        }
    }


    /**
     * Only a request naming HardwareFragment acts: it pops the stack back to VsMainFragment,
     * keeping that fragment, and the after-pop runnable does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(PopToChildMsg event) {
        String data = (String) event.getData();
        if (TextUtils.equals(HardwareFragment.class.getSimpleName(), data)) {
            popTo(VsMainFragment.class, false, new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    }

    /** 设置初始化数据 */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Refreshes the cover first. For visitors, it then stores in index the position of the
        // first explore or home fragment in mFragments; index stays as it was when none matches or
        // mFragments is null.
        setCoverImage();
        if (UserInfoUtil.isVisitUser()) {
            if (mFragments != null) {
                for (int i = 0; i < mFragments.length; i++) {
                    if (mFragments[i] instanceof VsExploreFragment || mFragments[i] instanceof VsQianqianHomeFragment) {
                        index = i;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Position chosen for visitors in onLazyInitView; starts at the first fragment.
     */
    int index = 0;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every click from a visitor posts ToLoginMsg and stops, so visitors never reach the cover
        // handling.
        if (UserInfoUtil.isVisitUser()) {
            EventBus.getDefault().post(new ToLoginMsg());
            return;
        }

        //底部专辑封面点击事件，跳转至播放界面
        if (v.getId() == com.ralnozo.core.R.id.iv_program_cover) {
            // The playing page opens only when the app is not stopped and a controller reports a
            // state of playing or paused. A stopped or buffering state, or a missing controller or
            // state, shows the warning toast instead.
            if (MainActivity.isStop || getMediaController() == null || getMediaController().getPlaybackState() == null || (getMediaController().getPlaybackState().getState() != PlaybackStateCompat.STATE_PLAYING && getMediaController().getPlaybackState().getState() != PlaybackStateCompat.STATE_PAUSED)) {
                ToastUtils.getInstance().showShortToast(getResources().getString(R.string.no_play_songlist), ToastType.Warn);
            } else {
                start(PlayingFragment.newInstance());
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabChange(TabChangeHomeMsg changeHomeMsg) {
        String changeToTab = changeHomeMsg.getChangeToTab();
        String currentTab = changeHomeMsg.getCurrentTab();
        // An empty target, or one equal to the current tab, returns early, so no fragment
        // transaction runs for an unchanged tab.
        if (TextUtils.isEmpty(changeToTab) || changeToTab.equals(currentTab))
            return;
        changeToTab(currentTab, changeToTab);
    }

    /**
     * Uses the activity's fragment manager, so tab fragments sit beside this fragment in the
     * activity. Hide and show are separate commits that allow state loss, so they do not throw
     * after state has been saved.
     */
    private void changeToTab(String currentTab, String changeToTab) {
        if (getActivity() == null) return;
        FragmentManager manager = getActivity().getSupportFragmentManager();
        // When the current tab is empty, only the target is shown.
        if (!TextUtils.isEmpty(currentTab)) {
            Fragment current = getFragment(currentTab);
            manager.beginTransaction().hide(current).commitAllowingStateLoss();
        }
        // getFragment adds the target if its tag is not yet in the manager; for an unknown tag,
        // createFragment returns null.
        Fragment change = getFragment(changeToTab);
        manager.beginTransaction().show(change).commitAllowingStateLoss();
        changeTabStyle(currentTab, changeToTab);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toLogin(ToLoginMsg toLoginMsg) {
        // When LoginFragment is already on top, nothing happens, so repeated ToLoginMsg posts do
        // not stack login pages. Otherwise the result comes back through onFragmentResult.
        if (getTopFragment() instanceof LoginFragment) {

        } else {
            startForResult(LoginFragment.newInstance(), FROM_MAIN_LOGIN_REQUESTCOED);
        }
    }


    /**
     * getTabView returns null for every tag, so both selected-state updates are skipped and only
     * mCurrentTab changes.
     */
    private void changeTabStyle(String currentTab, String changeToTab) {
        View currentTabView = getTabView(currentTab);
        View changeTabView = getTabView(changeToTab);
        if (currentTabView != null) {
            currentTabView.setSelected(false);
        }
        if (changeTabView != null) {
            changeTabView.setSelected(true);
        }
        mCurrentTab = changeToTab;
    }

    private View getTabView(String changeToTab) {
        return null;
    }

    private Fragment getFragment(String changeToTab) {
        CheckUtils.checkStringNull(changeToTab);
        if (getActivity() == null) return null;
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(changeToTab);
        // An existing fragment is reused by tag; a new one is added to flContainer under that tag.
        // createFragment returns null for any tag other than its three cases.
        if (fragment == null) {
            fragment = createFragment(changeToTab);
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.flContainer, fragment, changeToTab).commitAllowingStateLoss();
        }
        return fragment;
    }

    /**
     * Maps the three known tab tags to new fragments, giving the mine tab a bundle that names the
     * home_page route key. Any other tag yields null.
     */
    private Fragment createFragment(String changeToTab) {
        SupportFragment fragment = null;
        switch (changeToTab) {
            case "home_tab_mine":
                Bundle bundle = new Bundle();
                bundle.putString("VSKEY", "home_page");
                fragment = VsBrandsFragment.newInstance().setArgument(bundle);
                break;
            case "home_tab_search":
                fragment = VsExploreFragment.newInstance();
                break;
            case "home_tab_account":
                fragment = SettingFragment.newInstance();
                break;
            default:
                break;
        }
        return fragment;
    }


    /**
     * Registered by onConnected. On a program-change session event it refreshes the cover, and any
     * failure, including a null event, is logged rather than rethrown.
     */
    private final MediaControllerCompat.Callback mCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onSessionEvent(String event, Bundle extras) {
            super.onSessionEvent(event, extras);
            try {
                if (event.equals("event_changed_program")) {
                    setCoverImage();
                }
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            super.onPlaybackStateChanged(state);
            // Only the PLAYING state is matched, and matching it takes no action.
            if (state != null) {
                switch (state.getState()) {
                    case PlaybackStateCompat.STATE_PLAYING:
                        break;
                }
            }
        }
    };

    public void onConnected() {
        // Finds the controller through the attached activity, or through MainActivity.mainActivity
        // when detached; a null controller leaves the registration unchanged.
        MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(getActivity() != null ? getActivity() : MainActivity.mainActivity);
        if (mediaController != null) {
            // The callback is registered once per controller. The cover is set only when the controller
            // already carries extras.
            if (mRegisteredController != mediaController) {
                if (mRegisteredController != null) {
                    mRegisteredController.unregisterCallback(mCallback);
                }
                mediaController.registerCallback(mCallback);
                mRegisteredController = mediaController;
            }
            if (mediaController.getExtras() != null) {
                setCoverImage();
            }
        }

    }


    /**
     * Has an empty body, so each fallback branch in setCoverImage leaves the view as it is.
     */
    public void setNullCoverImage() {
    }

    public void updateInterruptTime(int playduration, int readyduration) {

    }

    /**
     * Reads program detail JSON from the controller's extras under args_program_detail. A missing
     * activity, controller, extras, key or parsable bean calls setNullCoverImage; a parsed bean
     * leads to no further step.
     */
    public void setCoverImage() {
        if (getActivity() != null) {
            MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(getActivity());
            if (mediaController != null && mediaController.getExtras() != null) {
                if (mediaController.getExtras().containsKey("args_program_detail")) {
                    ProgramDetailBean detailBean = (ProgramDetailBean) JsonUtil.fromJson(mediaController.getExtras().getString("args_program_detail"), ProgramDetailBean.class);
                    if (detailBean == null) {
                        setNullCoverImage();
                    }
                } else {
                    setNullCoverImage();
                }
            } else {
                setNullCoverImage();
            }
        } else {
            setNullCoverImage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(MainTurnToTab msg) {
        int posi = (int) msg.getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);


    }


    @Override
    public void onDestroy() {
        if (mMobLinkHandler != null) {
            // Removes every pending retry runnable and message, so a queued playback start cannot
            // run after this fragment is destroyed.
            mMobLinkHandler.removeCallbacksAndMessages(null);
        }
        if (mRegisteredController != null) {
            // Unregistering and clearing the controller keeps mCallback from firing for this
            // fragment after destruction.
            mRegisteredController.unregisterCallback(mCallback);
            mRegisteredController = null;
        }
        super.onDestroy();
    }


    /** 登录返回 */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        //登录成功
        if (requestCode == FROM_MAIN_LOGIN_REQUESTCOED && resultCode == FROM_MAIN_LOGIN_RESULTCOED) {
            Log4j4Lava.d("VsMianFragemnt", "onFragmentResult: ");

            // Broadcasts the login to other subscribers; any other request or result code posts
            // nothing.
            EventBus.getDefault().post(new LoginSuccessMsg());

        }
    }

    /**
     * Splits a count of seconds for the durationformatshort string. For example, 3725 gives 3725 /
     * 3600 = 1 hour with remainder 125, which is 2 minutes and 5 seconds.
     */
    private String makeShortTimeString(long duration) {
        long hours, minutes, seconds;
        hours = duration / 3600;
        duration %= 3600;
        minutes = duration / 60;
        seconds = duration % 60;

        return String.format(BaseApplication.getContext().getResources().getString(R.string.durationformatshort), hours, minutes, seconds);
    }

    @Override
    public boolean ifShowBottomPlayer() {
        return false;
    }

    /**
     * Receives the event on the main thread but takes no action, as do the two handlers below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(HasNewFollowMsg event) {

    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(HasNewHolidayMsg event) {
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(HasNewScoreMsg event) {
    }


}
