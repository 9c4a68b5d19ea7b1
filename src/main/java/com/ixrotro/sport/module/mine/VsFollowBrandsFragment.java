/*
 * Shows the user's followed brands and DJs as two single-column lists, where each row can start
 * playback or open a detail page by posting a StartBrotherEvent on the default EventBus. Data is
 * requested through VsMyFollowViewModel.req_follow_data on lazy init, on reload and on
 * follow-related EventBus messages, and handleFollowData then applies the two lists, toggles each
 * section and reports a computed pixel height to heightChangeListener. Separately, a Handler polls
 * once per second until the activity has a MediaControllerCompat, then registers a callback that
 * marks the row whose id matches the controller extras as playing. onDestroyView stops the polling
 * and unregisters that callback.
 */
package com.ixrotro.sport.module.mine;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrotro.sport.R;
import com.ixrotro.sport.adapter.mine.VsMineFollowAdapter;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding;
import com.ixrotro.sport.databinding.VsFragmentFollowListBinding;
import com.ixrotro.sport.message.AttentionEventStateMsg;
import com.ixrotro.sport.message.FocusDjStateMsg;
import com.ixrotro.sport.message.FocusEventStateMsg;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.module.main.activity.MainActivity;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.module.mine.vm.VsMyFollowViewModel;
import com.ixrotro.sport.module.playing.PlayingUtil;
import com.ixrotro.sport.module.search.BrandDetailFragment;
import com.ixrotro.sport.module.search.DJDetailFragment;
import com.ixrotro.sport.module.search.vm.BrandDetailViewModel;
import com.ixrotro.sport.playerlib.utils.MusicPlayerLibConstant;
import com.ralnozo.core.bean.search.BrandBean;
import com.ralnozo.core.bean.search.DJBean;
import com.ralnozo.core.bean.user.UserSubscribe;
import com.ralnozo.core.constant.type.FollowType;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.log4j.Log4j4Lava;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import test.lava.card.Vs_ModelItemTabView;
import test.lava.utils.VsTextImageUtil;

public class VsFollowBrandsFragment extends BaseHomeTabFragment {
    private static final String TAG = "VsFollowBrandsFragment";

    private VsFragmentFollowListBinding mBinding;
    private VsMineFollowAdapter brandAdapter;
    private VsMineFollowAdapter djAdapter;
    private LayoutEmptyHomeBinding mEmptyBinding;
    /**
     * Stays null until setHeightChangeListener is called, and while it is null reSetVpHeight does
     * nothing.
     */
    private Vs_ModelItemTabView.HeightChangeListener heightChangeListener;

    public void setHeightChangeListener(Vs_ModelItemTabView.HeightChangeListener hc) {
        heightChangeListener = hc;
    }

    private VsMyFollowViewModel myFollowViewModel;
    /**
     * Created in onLazyInitView on the main thread and used only to retry finding the media
     * controller, and its queue is emptied in onDestroyView.
     */
    private Handler ha;
    /**
     * Both the controller and its callback instance are kept so onDestroyView can unregister
     * exactly the callback that was registered.
     */
    private MediaControllerCompat mController;
    private MediaControllerCompat.Callback mPlaybackCallback;

    public static VsFollowBrandsFragment newInstance() {
        return new VsFollowBrandsFragment();
    }

    /**
     * Pixel height last computed by handleFollowData, reset to 0 when neither list has entries.
     */
    int height = 0;

    /**
     * Passes 3 and the current height to onAuth, so callers should run handleFollowData first or
     * they send the stale or initial 0 value.
     */
    public void reSetVpHeight() {
        if (heightChangeListener != null) {
            heightChangeListener.onAuth(3, height);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.vs_fragment_follow_list, container, false);
        // The empty-state layout is inflated without a parent because it is attached later as
        // djAdapter's empty view, and setFragment(this) gives its binding a reference to this
        // fragment.
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false);
        mEmptyBinding.setFragment(this);
        // init must run after both inflations because it attaches adapters and layout managers to
        // views in mBinding.
        init();
        return mBinding.getRoot();
    }

    private void init() {

        myFollowViewModel = new VsMyFollowViewModel();
        myFollowViewModel.setFragment(this);
        // The two adapters share one row layout and differ only in the boolean flag: false here
        // for brands, true below for DJs, and both start with empty lists.
        brandAdapter = new VsMineFollowAdapter(R.layout.vs_item_user_collect, new ArrayList<>(),false);
        djAdapter = new VsMineFollowAdapter(R.layout.vs_item_user_collect, new ArrayList<>(),true);

        // Load-more is off because handleFollowData replaces each whole list at once with
        // setNewData.
        brandAdapter.setEnableLoadMore(false);
        djAdapter.setEnableLoadMore(false);
        mBinding.djrclv.setAdapter(djAdapter);
        mBinding.brandrclv.setAdapter(brandAdapter);
        // Each row reacts to two child views: tv_program_operating starts playback and
        // rl_coll_content opens the detail page, and other child ids are ignored.
        brandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_program_operating) {
                    // A new BrandDetailViewModel is built for every play click and bound to this
                    // fragment.
                    BrandDetailViewModel viewModel = new BrandDetailViewModel(VsFollowBrandsFragment.this);
                    //播放整个品牌接口入口
                    int id = ((UserSubscribe) adapter.getData().get(position)).getId();
                    // The brand id goes out as a string, and the callback receives a list of
                    // strings that PlayingUtil checks together with the row's name and the same
                    // id.
                    viewModel.onPlayBrandEvent(id + "", new Function1<ArrayList<String>, Unit>() {
                        @Override
                        public Unit invoke(ArrayList<String> strings) {
                            Log4j4Lava.d(TAG, "brandAdapter tv_program_operating click onPlayBrandEvent strings=" + strings.toString() + ",posi=" + position);
                            // The row is looked up by position again when the callback runs, not
                            // when the click happened.
                            PlayingUtil.isCanPlayOnlineBrand(strings, getActivity(), ((UserSubscribe) adapter.getData().get(position)).getName(), id + "");
                            return null;
                        }
                    });
                } else if (view.getId() == R.id.rl_coll_content) {
                    //进入品牌详情

                    BrandBean brandBean = new BrandBean();
                    // The detail page gets only the channel id and key_type 2 in its bundle under
                    // "bean" and "key_type".
                    brandBean.setChannel_id(((UserSubscribe) adapter.getData().get(position)).getId() + "");
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bean", brandBean);
                    bundle.putInt("key_type", 2);
                    Log4j4Lava.d(TAG, "brandAdapter rl_coll_content click id=" + brandBean.getChannel_id());
                    // The detail fragment is not opened here; it is wrapped in a StartBrotherEvent
                    // for whatever subscriber handles that event.
                    EventBus.getDefault().post(new StartBrotherEvent(BrandDetailFragment.newInstance().setArgument(bundle)));


                }
            }
        });
        djAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_program_operating) {
                    BrandDetailViewModel viewModel = new BrandDetailViewModel(VsFollowBrandsFragment.this);
                    // Same flow as the brand play button, but onPlayDjEvent is used and the
                    // callback receives track ids for PlayingUtil.isCanPlayOnlineDJ.
                    viewModel.onPlayDjEvent(((UserSubscribe) adapter.getData().get(position)).getId() + "", new Function1<ArrayList<String>, Unit>() {
                        @Override
                        public Unit invoke(ArrayList<String> trackIds) {
                            int id = ((UserSubscribe) adapter.getData().get(position)).getId();
                            Log4j4Lava.d(TAG, "djadapter tv_program_operating click onPlayDjEvent posi="+position+",id="+id);
                            PlayingUtil.isCanPlayOnlineDJ(trackIds, getActivity(), ((UserSubscribe) adapter.getData().get(position)).getName(), id + "");
                            return null;
                        }
                    });
                } else if (view.getId() == R.id.rl_coll_content) {
                    //进入dj界面
                    DJBean djBean = new DJBean();
                    // DJDetailFragment receives a DJBean carrying only the uid taken from the
                    // row's id.
                    djBean.setUid(((UserSubscribe) adapter.getData().get(position)).getId() + "");
                    Log4j4Lava.d(TAG, "djadapter tv_program_operating click onPlayDjEvent posi="+position+",id="+djBean.getUid());

                    EventBus.getDefault().post(new StartBrotherEvent(DJDetailFragment.newInstance(djBean)));
                }
            }
        });

        // Span count 1 makes each grid a single column, and two managers are needed because a
        // RecyclerView LayoutManager can be attached to only one RecyclerView.
        GridLayoutManager layoutManager1 = new GridLayoutManager(LavaApplication.getContext(), 1);
        GridLayoutManager layoutManager = new GridLayoutManager(LavaApplication.getContext(), 1);
        mBinding.brandrclv.setLayoutManager(layoutManager);
        mBinding.djrclv.setLayoutManager(layoutManager1);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The Handler binds to the looper of the thread running onLazyInitView, so the runnable
        // and its retries run on that thread.
        ha = new Handler();
        ha.post(new Runnable() {

            @Override
            public void run() {
                //设置需要循环执行的代码

                Activity mActivity = null;
                // When the fragment is detached it falls back to the static
                // MainActivity.mainActivity, and if that is also null it returns without
                // reposting, which ends the polling for good.
                if (getActivity() == null) {
                    if (MainActivity.mainActivity == null) {
                        return;
                    }
                    mActivity = MainActivity.mainActivity;
                } else {
                    mActivity = getActivity();
                }
                // getMediaController returns null until a controller has been set on the activity,
                // and in that case the else branch reposts this runnable every 1000 ms.
                final MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(mActivity);
                if (mediaController != null) {
                    mController = mediaController;
                    // The callback instance is saved in mPlaybackCallback as it is registered, so
                    // the same object can be unregistered later.
                    mediaController.registerCallback(mPlaybackCallback = new MediaControllerCompat.Callback() {
                        @Override // Callback that listens to changes on the PlaybackState
                        public void onPlaybackStateChanged(PlaybackStateCompat state) {
                            if (state == null) {
                                return;
                            }
                            // While playing, every row is rewritten, and only the row whose id
                            // string equals the "args_b_brand_id" extra is flagged; for example,
                            // an extra of "42" matches a row with id 42 because the id is compared
                            // as 42 + "".
                            if (state.getState() == PlaybackStateCompat.STATE_PLAYING) {

                                if (brandAdapter != null && brandAdapter.getData() != null && brandAdapter.getData().size() != 0) {
                                    for (UserSubscribe playlistBean : brandAdapter.getData()) {
                                        if (mediaController.getExtras().containsKey("args_b_brand_id") && TextUtils.equals(mediaController.getExtras().getString("args_b_brand_id"), playlistBean.getId() + "")) {
                                            playlistBean.setPlaying(true);
                                        } else {
                                            playlistBean.setPlaying(false);
                                        }
                                    }
                                    brandAdapter.notifyDataSetChanged();
                                }
                                // DJ rows follow the same rule with the
                                // MusicPlayerLibConstant.ARGS_B_DJ_ID extra, so one controller
                                // state can flag one brand row and one DJ row at once.
                                if (djAdapter != null && djAdapter.getData() != null && djAdapter.getData().size() != 0) {
                                    for (UserSubscribe djBean : djAdapter.getData()) {
                                        if (mediaController.getExtras().containsKey(MusicPlayerLibConstant.ARGS_B_DJ_ID) && TextUtils.equals(mediaController.getExtras().getString(MusicPlayerLibConstant.ARGS_B_DJ_ID), djBean.getId() + "")) {
                                            djBean.setPlaying(true);
                                        } else {
                                            djBean.setPlaying(false);
                                        }
                                    }
                                    djAdapter.notifyDataSetChanged();
                                }

                            } else {

                                // Any state other than STATE_PLAYING clears only the first flagged
                                // row in each list and stops there, which is enough because the
                                // playing branch flags at most one matching id per list.
                                if (brandAdapter != null && brandAdapter.getData() != null && brandAdapter.getData().size() != 0) {
                                    List<UserSubscribe> brandlist = brandAdapter.getData();
                                    for (int i = 0; i < brandlist.size(); i++) {
                                        UserSubscribe userSubscribe = brandlist.get(i);
                                        if (userSubscribe.isPlaying()) {
                                            userSubscribe.setPlaying(false);
                                            brandAdapter.notifyItemChanged(i);
                                            break;
                                        }
                                    }
                                }
                                if (djAdapter != null && djAdapter.getData() != null && djAdapter.getData().size() != 0) {
                                    List<UserSubscribe> djlist = djAdapter.getData();
                                    for (int i = 0; i < djlist.size(); i++) {
                                        UserSubscribe userSubscribe = djlist.get(i);
                                        if (userSubscribe.isPlaying()) {
                                            userSubscribe.setPlaying(false);
                                            djAdapter.notifyItemChanged(i);
                                            break;
                                        }
                                    }
                                }

                            }
                            // The super call comes last, after both adapters are updated.
                            super.onPlaybackStateChanged(state);
                        }
                    });

                } else {
                    //postDelayed：将runnable对象加入到主线程消息队列中, 待时间time后执行
                    ha.postDelayed(this, 1000);
                }
            }
        });
        // The first data request is made only after the polling has been scheduled, on lazy init
        // rather than in onCreateView.
        myFollowViewModel.req_follow_data();
    }

    public void reload() {
        myFollowViewModel.req_follow_data();
    }

    @Override
    public void onDestroyView() {
        if (ha != null) {
            // Dropping pending posts stops a queued retry from registering a callback after the
            // view is gone.
            ha.removeCallbacksAndMessages(null);
        }
        // Unregistering happens only when a controller was actually found, so if the polling never
        // succeeded this step is skipped.
        if (mController != null && mPlaybackCallback != null) {
            mController.unregisterCallback(mPlaybackCallback);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * When both lists are empty, the DJ list is kept visible to show the shared empty view and
     * height is reported as 0. Otherwise each empty section is hidden and each non-empty one is
     * filled, and the height is summed in dp and converted to pixels.
     */
    public void handleFollowData(ArrayList<UserSubscribe> brandList, ArrayList<UserSubscribe> djList) {
        if (djList.isEmpty() && brandList.isEmpty()) {
            Log4j4Lava.d(TAG, "handleFollowData 数据为空");
            mEmptyBinding.tvRefresh.setVisibility(View.GONE);
            mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_date));
            mEmptyBinding.tvEmptyTitle.setText("还没有关注的内容");
            mBinding.brandtv.setVisibility(View.GONE);
            mBinding.brandrclv.setVisibility(View.GONE);
            mBinding.djtext.setVisibility(View.GONE);
            // djrclv stays visible in the empty case because the empty view is attached to
            // djAdapter and would not show in a hidden RecyclerView.
            mBinding.djrclv.setVisibility(View.VISIBLE);
            brandAdapter.setNewData(brandList);
            djAdapter.setNewData(djList);
            djAdapter.setEmptyView(mEmptyBinding.getRoot());
            djAdapter.notifyDataSetChanged();
            // The empty view's height is set after setEmptyView, once it has been attached.
            mEmptyBinding.getRoot().getLayoutParams().height = ResUtils.getDimensionPixelSize(R.dimen.dp_220);
            height=0;
            reSetVpHeight();
        } else {

            height=0;

            // An empty brand list only hides the section and does not call setNewData, so
            // brandAdapter keeps its earlier rows, hidden.
            if (brandList.isEmpty()) {
                Log4j4Lava.d(TAG, "handleFollowData brandList=0" );
                mBinding.brandtv.setVisibility(View.GONE);
                mBinding.brandrclv.setVisibility(View.GONE);
            } else {
                mBinding.brandtv.setVisibility(View.VISIBLE);
                mBinding.brandrclv.setVisibility(View.VISIBLE);
                brandAdapter.setNewData(brandList);
                Log4j4Lava.d(TAG, "handleFollowData brandList=" + brandList.size());
            }
            if (djList.isEmpty()) {
                Log4j4Lava.d(TAG, "handleFollowData djList=0");
                mBinding.djtext.setVisibility(View.GONE);
                mBinding.djrclv.setVisibility(View.GONE);
            } else {
                Log4j4Lava.d(TAG, "handleFollowData djList=" + djList.size());
                mBinding.djtext.setVisibility(View.VISIBLE);
                mBinding.djrclv.setVisibility(View.VISIBLE);
                djAdapter.setNewData(djList);
                djAdapter.notifyDataSetChanged();
            }

            // Each non-empty section adds 98 dp per row plus a fixed extra of 35 dp for brands and
            // 55 dp for DJs; with 2 brands and 1 DJ this gives 2*98+35 = 231, then 231+98+55 =
            // 384.
            height=brandList.isEmpty()?height:height+(brandList.size()*98)+35;
            height=djList.isEmpty()?height:height+(djList.size()*98)+55;

            // The fixed 130 dp is added in every non-empty case, so the example becomes 514 dp
            // before dimendp2px turns it into pixels for this context.
            height+=130;
            height = VsTextImageUtil.dimendp2px(getContext(), height);
            reSetVpHeight();
        }


    }

    /**
     * Any FocusEventStateMsg delivered on the main thread triggers a full reload of both lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusMessage(FocusEventStateMsg msg) {
        myFollowViewModel.req_follow_data();
    }

    /**
     * FocusDjStateMsg is handled the same way, with a full reload of both lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusMessage(FocusDjStateMsg msg) {
        myFollowViewModel.req_follow_data();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMsg(AttentionEventStateMsg msg) {
        // Only attention messages whose type equals FollowType.Brands' type cause a reload, and
        // all other types are ignored.
        if (msg.getType().equals(FollowType.Brands.getType())) {
            myFollowViewModel.req_follow_data();
        }
    }

}
