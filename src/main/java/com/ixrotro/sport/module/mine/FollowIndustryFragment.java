/*
 * Shows followed interests in a two-column grid that loads once on first display and again on
 * swipe-to-refresh, with MyFollowViewModel fetching and handleFollowData filling the adapter.
 * Tapping a row's play button starts playback through ExploreHotViewModel, and tapping its content
 * opens an interest detail screen via an EventBus StartBrotherEvent; either tap stores the row in
 * childClickPosition. An AttentionEventStateMsg for the Industry type flips that row's
 * subscription, and onSupportVisible removes the row once it is unsubscribed. Playing marks follow
 * the media controller's extras when data loads and on each PlayTypeMsg.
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
import com.ixrotro.sport.message.AttentionEventStateMsg;
import com.ixrotro.sport.message.PlayTypeMsg;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.module.mine.vm.MyFollowViewModel;
import com.ixrotro.sport.module.playing.PlayingUtil;
import com.ixrotro.sport.module.search.IndustryDetailFragment;
import com.ixrotro.sport.module.search.vm.ExploreHotViewModel;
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

public class FollowIndustryFragment extends BaseHomeTabFragment {

    private String TAG = FollowIndustryFragment.class.getSimpleName();
    /**
     * Default type, which init may replace from the "follow_type" argument; initView builds the
     * adapter and playback view model only when it equals Industry_Type.
     */
    private String follow_type = FollowType.Industry_Type.getType();
    private String type = FollowType.Industry.getType();
    private MineFollowAdapter mineFollowAdapter;//兴趣adapter
    private FragmentFollowListBinding mBinding;
    private LayoutEmptyHomeBinding mEmptyBinding;
    private MyFollowViewModel myFollowViewModel;
    /**
     * Adapter index of the last tapped row, or -1 when nothing is pending; onSupportVisible resets
     * it after acting on it.
     */
    private int childClickPosition = -1;
    /**
     * Created only in initView for the Industry type; the play button path calls it.
     */
    private ExploreHotViewModel mExploreHotViewModel;


    public static FollowIndustryFragment newInstance() {
        FollowIndustryFragment fragment = new FollowIndustryFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_follow_list, container, false);
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false);
        mEmptyBinding.setFragment(this);
        // init runs at view creation so the view model exists before onLazyInitView requests data.
        init();
        return mBinding.getRoot();
    }

    private void init() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            follow_type = arguments.getString("follow_type", FollowType.Industry_Type.getType());
        }
        myFollowViewModel = new MyFollowViewModel();
        myFollowViewModel.setFragment(this);
        myFollowViewModel.setFollow_type(follow_type);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The adapter is built before the request so handleFollowData has an adapter to fill.
        initView();

        if (myFollowViewModel != null) {
            myFollowViewModel.req_follow_data();
        }

    }


    private void initView() {
        if (TextUtils.equals(follow_type, FollowType.Industry_Type.getType())) {
            type = FollowType.Industry.getType();
            mineFollowAdapter = new MineFollowAdapter(R.layout.item_follow_industry, new ArrayList<>());
            mExploreHotViewModel = new ExploreHotViewModel(this);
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

    private void handleChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before the branch, so every tap, including one stopped by the offline check,
        // becomes the row that handleMsg and onSupportVisible act on.
        childClickPosition = position;
        FollowBean data = (FollowBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.btn_play:
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                    return;
                }
                // A false tag means playback has not started from this button; the tag becomes
                // true only after onPlayIndustryEvent returns, so if the call throws the exception
                // is dropped, the tag stays false and another tap retries.
                if(!((Boolean)view.getTag())){
                    try {
                        mExploreHotViewModel.onPlayIndustryEvent(String.valueOf(data.getId()),data.getName(), view);
                        view.setTag(true);
                    }catch (Exception e){
                    }

                }
                break;
            case R.id.follow_content:
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                    return;
                }
                if(TextUtils.equals(follow_type, FollowType.Industry_Type.getType())){

                    // The detail screen receives the interest id as a string under "INDUSTRY_ID",
                    // e.g. id 15 becomes "15".
                    Bundle bundle_removed = new Bundle();
                    bundle_removed.putString("INDUSTRY_ID", data.getId()+"");
                    EventBus.getDefault().post(new StartBrotherEvent(IndustryDetailFragment.newInstance().setArgument(bundle_removed)));
                }

                break;
        }

    }

    /**
     * 关注事件 被 取消关注
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMsg(AttentionEventStateMsg msg) {
        // This local type comes from the message and hides the field of the same name.
        String type = msg.getType();

        // Returns when the adapter or the pending position is missing.
        if (mineFollowAdapter == null || childClickPosition == -1) return;
        try {
            // Only Industry messages act, and on the stored row rather than on the message uid,
            // which is only logged; removal waits for onSupportVisible. A stale index throws
            // inside the try and is logged.
            if (TextUtils.equals(type, FollowType.Industry_Type.getType())) {
                FollowBean data = mineFollowAdapter.getData().get(childClickPosition);
                data.setB_subscribe(!data.isB_subscribe());
                LogUtils.e(TAG , "indus  id:  "+msg.getUid()+ "   followid: "+data.getId());
            }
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
        // When the player's "args_play_type" is Search_Industry, each item is marked playing only
        // if its id as text equals "args_b_industry_id", e.g. id 7 matches "7" and every other
        // item is set false.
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

        // Repeats the same marking for any non-empty list regardless of follow_type, before the
        // list reaches the adapter.
        handleFollowIndustry(data);




        // Replaces the whole list, then rebinds every row so playing marks show.
        mineFollowAdapter.setNewData(data);
        mineFollowAdapter.notifyDataSetChanged();
    }

    /**
     * Sets each item's playing flag from the media controller's extras, but only when the play
     * type is Search_Industry; null or empty lists and a missing controller or extras leave the
     * items unchanged.
     */
    void  handleFollowIndustry(ArrayList<FollowBean> data){
        // 搜索： 兴趣：点击

        if(data != null){
            if(!data.isEmpty()){
                MediaControllerCompat mediaController = getMediaController();
                if (mediaController != null) {
                    if (mediaController.getExtras() != null) {
                        if (mediaController.getExtras().containsKey("args_play_type")) {
                            if (mediaController.getExtras().getString("args_play_type").equals(PlayType.Search_Industry.name())) {
                                //查 有没有相同的playerid 有 设置playing
                                for (int i = 0; i < data.size(); i++) {
                                    data.get(i).setPlaying(false);
                                    if (String.valueOf(data.get(i).getId()).equals(mediaController.getExtras().getString("args_b_industry_id"))) {
                                        data.get(i).setPlaying(true);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Unlike the DJ list, removal needs only an unsubscribed row, e.g. unfollowing row 2 on the
     * detail screen removes row 2 here. An index past the end only resets the position, and an
     * empty list also redraws the empty view.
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
            if (!followBean.isB_subscribe()) {
                mineFollowAdapter.remove(childClickPosition);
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
     * Skipped before the view or adapter exists; for the Industry type every row's playing state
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
