/*
 * Shows the followed DJs in a two-column grid that loads once on first display and again on
 * swipe-to-refresh. Loading runs through MyFollowViewModel, and the list arrives through
 * handleFollowData. Tapping an item's content opens a DJ detail screen through an EventBus
 * StartBrotherEvent, while tapping its follow button goes to the view model, and either tap first
 * stores the row in childClickPosition. A FocusEventStateMsg flips that row's subscription and
 * marks it deleted, and onSupportVisible later removes or rebinds the row and resets the position
 * to -1. Empty results show a no-network or no-data view whose refresh button reaches onClick.
 */
package com.ixrotro.sport.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.PlayType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrotro.sport.R;
import com.ixrotro.sport.adapter.mine.MineFollowAdapter;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.FragmentFollowListBinding;
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding;
import com.ixrotro.sport.message.FocusEventStateMsg;
import com.ixrotro.sport.message.PlayTypeMsg;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.module.mine.vm.MyFollowViewModel;
import com.ixrotro.sport.module.playing.PlayingUtil;
import com.ixrotro.sport.module.search.DJDetailFragment;
import com.ralnozo.core.bean.search.DJBean;
import com.ralnozo.core.bean.user.FollowBean;
import com.ralnozo.core.constant.type.FollowType;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowDJFragment extends BaseHomeTabFragment {

    private String TAG = FollowIndustryFragment.class.getSimpleName();
    /**
     * Default type for this fragment, which init may replace from the "follow_type" argument;
     * initView, handleChildClick, handleMsg and both playback paths branch on it.
     */
    private String follow_type = FollowType.DJ_Type.getType();
    private String type = FollowType.Industry.getType();
    private MineFollowAdapter mineFollowAdapter;
    private FragmentFollowListBinding mBinding;
    private LayoutEmptyHomeBinding mEmptyBinding;
    private MyFollowViewModel myFollowViewModel;
    /**
     * Adapter index of the last tapped row, or -1 when nothing is pending; handleChildClick sets
     * it, handleMsg and onSupportVisible read it, and onSupportVisible resets it.
     */
    private int childClickPosition = -1;


    public static FollowDJFragment newInstance() {
        FollowDJFragment fragment = new FollowDJFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The empty layout is inflated without a parent because handleFollowData later hands it to
        // the adapter as its empty view.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_follow_list, container, false);
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false);
        mEmptyBinding.setFragment(this);
        // init runs at view creation so the view model exists before onLazyInitView requests data.
        init();
        return mBinding.getRoot();
    }



    /**
     * Without arguments, follow_type keeps its DJ_Type default. initView only builds the
     * adapter when follow_type equals DJ_Type, so this value decides whether the list exists.
     */
    private void init() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            follow_type = arguments.getString("follow_type", FollowType.DJ_Type.getType());
        }
        myFollowViewModel = new MyFollowViewModel();
        myFollowViewModel.setFragment(this);
        myFollowViewModel.setFollow_type(follow_type);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The adapter is built before the request so that handleFollowData has an adapter to fill.
        super.onLazyInitView(savedInstanceState);
        initView();

        if (myFollowViewModel != null) {
            myFollowViewModel.req_follow_data();
        }

    }

    private void initView() {
        if (TextUtils.equals(follow_type, FollowType.DJ_Type.getType())) {
            type = FollowType.DJ.getType();
            mineFollowAdapter = new MineFollowAdapter(R.layout.item_follow_dj, new ArrayList<>());
            mineFollowAdapter.setFollow_type(follow_type);
        }

        GridLayoutManager mStaggeredGridLayoutManager = new GridLayoutManager(
                LavaApplication.getContext(), 2);
        mBinding.rvList.setLayoutManager(mStaggeredGridLayoutManager);
        mBinding.rvList.setAdapter(mineFollowAdapter);
        // The whole list comes from one request, so paging is off and only swipe or the empty-view
        // button reloads it.
        mineFollowAdapter.setEnableLoadMore(false);
        mineFollowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                handleChildClick(adapter,view,position);
            }
        });

        mBinding.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (myFollowViewModel != null) {
                    myFollowViewModel.req_follow_data();
                }
            }
        });

    }

    /**
     * The position is stored before the branch, so every tap, including an offline one, becomes
     * the row that handleMsg and onSupportVisible act on.
     */
    private void handleChildClick(BaseQuickAdapter adapter, View view, int position) {
        childClickPosition = position;
        FollowBean data = (FollowBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.follow_content:
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                    return;
                }
                if(TextUtils.equals(follow_type, FollowType.DJ_Type.getType())){
                    //bean  转换功能
                    DJBean djBean=new DJBean();
                    djBean.setB_subscribe(data.isB_subscribe());
                    djBean.setPicsrc(data.getPicsrc()+"");
                    djBean.setUid(data.getId()+"");
                    djBean.setUname(data.getName()+"");
                    DJDetailFragment fragment = DJDetailFragment.newInstance(djBean);
                    // When this screen shows again after the detail screen, onSupportVisible
                    // applies any follow change to the stored row.
                    EventBus.getDefault().post(new StartBrotherEvent(fragment));
                }
                break;
            case R.id.tv_focus:
                myFollowViewModel.handleFocusClick(adapter, view, position);
                break;

        }

    }

    /**
     * 关注事件 被 取消关注
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMsg(FocusEventStateMsg msg) {
        // This return happens only when all three hold: no adapter, no pending row and a non-DJ
        // type.
        try {
            if (mineFollowAdapter == null && childClickPosition == -1
                    && !TextUtils.equals(follow_type, FollowType.DJ_Type.getType())) {
                return;
            }
            // Messages whose data equals MyFollowViewModel's class name are skipped; the cast
            // expects the data to be a String.
            if(TextUtils.equals((String) msg.getData(),MyFollowViewModel.class.getSimpleName())){
                return;
            }
            // The change is only recorded here; with position -1 or a stale index get throws and
            // the catch logs it, so nothing is flipped.
            FollowBean data = mineFollowAdapter.getData().get(childClickPosition);
            data.setB_subscribe(!data.isB_subscribe());
            data.setDelete(true);
        }catch (Exception e){
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Also called with null from onSupportVisible; a null or empty list clears the adapter and
     * picks the empty view by connectivity, showing the refresh button only when offline.
     */
    public void handleFollowData(ArrayList<FollowBean> data) {
        mBinding.swipeLayout.setRefreshing(false);
        myFollowViewModel.remove_new_follow_data();
        if (ListUtils.isEmpty(data)) {
            mineFollowAdapter.setNewData(new ArrayList<FollowBean>());
            if (!NetWorkUtils.isConnected()) {
                mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net));
                mEmptyBinding.tvEmptyTitle.setText(R.string.no_net_str);
                mEmptyBinding.tvRefresh.setVisibility(View.VISIBLE);

                mineFollowAdapter.setEmptyView(mEmptyBinding.getRoot());
            } else {
                mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_date));
                mEmptyBinding.tvEmptyTitle.setText(R.string.no_follow_data);
                mEmptyBinding.tvRefresh.setVisibility(View.GONE);
                mineFollowAdapter.setEmptyView(mEmptyBinding.getRoot());
            }
            return;
        }
        // Runs only for the Industry type: when the player's "args_play_type" is Search_Industry,
        // each item is marked playing only if its id as text equals "args_b_industry_id", e.g. id
        // 7 matches "7".
        if (TextUtils.equals(follow_type, FollowType.Industry_Type.getType())) {
           if(data!=null){
               MediaControllerCompat mediaController = getMediaController();
               if (mediaController != null) {
                   if (mediaController.getExtras() != null) {
                       if (mediaController.getExtras().containsKey("args_play_type")) {

                           if (TextUtils.equals(mediaController.getExtras().getString("args_play_type"), PlayType.Search_Industry.name())) {
                               //查 有没有相同的playerid 有 设置playing
                               for (FollowBean datum : data) {
                                   datum.setPlaying(false);
                                   if (TextUtils.equals(String.valueOf(datum.getId()), mediaController.getExtras().getString("args_b_industry_id"))) {
                                       datum.setPlaying(true);
                                   }
                               }

                           }
                       }
                   }

               }
           }
        }


        // Replaces the whole list, then rebinds every row so playing marks show.
        mineFollowAdapter.setNewData(data);
        mineFollowAdapter.notifyDataSetChanged();
    }

    /**
     * Example: the user taps row 3 and unfollows on the detail screen; handleMsg sets it
     * unsubscribed and deleted, and here row 3 is removed. An index past the end only resets the
     * position, and an empty list also redraws the empty view.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        LogUtils.e("展示了:  " + follow_type);
        try {
            if (mineFollowAdapter == null || childClickPosition == -1) {
                return;
            }
            List<FollowBean> data = mineFollowAdapter.getData();
            if (ListUtils.isEmpty(data) || childClickPosition >= data.size()) {
                childClickPosition = -1;
                if (ListUtils.isEmpty(data)) {
                    handleFollowData(null);
                }
                return;
            }
            FollowBean followBean = data.get(childClickPosition);
            if (!followBean.isB_subscribe()&&followBean.isDelete()) {
                mineFollowAdapter.remove(childClickPosition);
            }else{
                mineFollowAdapter.notifyItemChanged(childClickPosition);
            }
            childClickPosition = -1;
        }catch (Exception e){
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }



    @Override
    public boolean ifShowBottomPlayer() {
        return true;
    }

    @Override
    public boolean isShowPlanPopWindowPlayer() {
        return true;
    }

    /**
     * Skipped before the view or adapter exists. For the Industry type every row's playing state
     * is cleared, then the row whose id is in the player extras is marked when the event type is
     * Search_Industry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartPlayCollectEvent(PlayTypeMsg event) {
        try {
            if (mBinding == null) return;

            if (mineFollowAdapter == null) return;
            if (TextUtils.equals(follow_type, FollowType.Industry_Type.getType())) {
                mineFollowAdapter.notifyStop();
                if (TextUtils.equals(event.getType(), PlayType.Search_Industry.name())) {//播放：查询-兴趣
                    MediaControllerCompat mediaControllerCompat = PlayingUtil.getMediaControllerCompat(_mActivity);
                    if (mediaControllerCompat != null) {
                        if (mediaControllerCompat.getExtras() != null) {
                            if (mediaControllerCompat.getExtras().containsKey("args_b_industry_id")) {
                                mineFollowAdapter.notifyPlay(mediaControllerCompat.getExtras().getString("args_b_industry_id"));
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * Null until onLazyInitView has run initView.
     */
    public MineFollowAdapter getMineFollowAdapter() {
        return mineFollowAdapter;
    }

    /**
     * 没网点击刷新
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Checks the network before reloading, so an offline tap only shows the toast.
        if (v.getId() == R.id.tv_refresh) {
            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                return;
            }
            if (myFollowViewModel != null) {
                myFollowViewModel.req_follow_data();
            }
        }
    }


}
