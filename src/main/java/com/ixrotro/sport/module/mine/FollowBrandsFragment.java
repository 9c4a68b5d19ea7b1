/*
 * Shows the user's followed brands in a two-column grid with pull-to-refresh. The view model is
 * created in onCreateView with the follow type from the arguments. The adapter and listeners are
 * only set up in onLazyInitView, which then asks the view model for data. handleFollowData puts a
 * loaded list into the grid, or an empty view when there is none. Tapping an item records its
 * position and opens the brand detail page. An AttentionEventStateMsg delivered to handleMsg then
 * flips that item's subscribe flag, and when this page is visible again, onSupportVisible removes
 * the item if it is no longer subscribed.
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
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.module.mine.vm.MyFollowViewModel;
import com.ixrotro.sport.module.search.BrandDetailFragment;
import com.ralnozo.core.bean.search.BrandBean;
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

// 品牌关注页

public class FollowBrandsFragment extends BaseHomeTabFragment {


    private FragmentFollowListBinding mBinding;
    private LayoutEmptyHomeBinding mEmptyBinding;
    private String TAG = FollowBrandsFragment.class.getSimpleName();

    private MyFollowViewModel myFollowViewModel;
    private MineFollowAdapter mineFollowAdapter;
    /**
     * follow_type defaults to Brands_Type unless the "follow_type" argument overrides it. type
     * starts as Industry and becomes Brands in initView.
     */
    private String follow_type = FollowType.Brands_Type.getType();
    private String type = FollowType.Industry.getType();
    /**
     * -1 means no pending click; handleChildClick sets it and onSupportVisible resets it.
     */
    private int childClickPosition = -1;

    public static FollowBrandsFragment newInstance() {
        return new FollowBrandsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_follow_list, container, false);
        // The empty view is inflated without a parent and kept, so every empty-state branch reuses
        // the same view and only changes its icon, text and retry button.
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false);
        // The empty layout gets this fragment; onClick below handles its tv_refresh button.
        mEmptyBinding.setFragment(this);


        init();
        return mBinding.getRoot();
    }

    private void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key falls back to the brands type.
            follow_type = bundle.getString("follow_type", FollowType.Brands_Type.getType());
        }

        myFollowViewModel = new MyFollowViewModel();
        myFollowViewModel.setFragment(this);
        myFollowViewModel.setFollow_type(follow_type);


    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The adapter must exist before any data arrives, since handleFollowData writes into it;
        // so the view is set up before the first request.
        initView();
        if (myFollowViewModel != null) {
            myFollowViewModel.req_follow_data();
        }
    }


    private void initView() {
        // Only the brands follow type creates the adapter and chooses the brand item layout.
        if (TextUtils.equals(follow_type, FollowType.Brands_Type.getType())) {

            type = FollowType.Brands.getType();
            mineFollowAdapter = new MineFollowAdapter(R.layout.item_follow_brands, new ArrayList<>());
            mineFollowAdapter.setFollow_type(follow_type);
        }

        GridLayoutManager layoutManager = new GridLayoutManager(LavaApplication.getContext(), 2);
        mBinding.rvList.setLayoutManager(layoutManager);
        mBinding.rvList.setAdapter(mineFollowAdapter);
        // There is no paging; the whole list arrives in one request.
        mineFollowAdapter.setEnableLoadMore(false);

        mineFollowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                handleChildClick(adapter, view, position);
            }
        });

        // Pull-to-refresh repeats the same request; handleFollowData stops the spinner.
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
        // The position is saved before the detail page opens, so handleMsg and onSupportVisible
        // can find the item later.
        childClickPosition = position;
        FollowBean bean = (FollowBean) adapter.getData().get(position);
        switch (view.getId()) {
          case R.id.follow_content:
              if (!NetWorkUtils.isConnected()) {
                  ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                  return;
              }

              if (TextUtils.equals(follow_type, FollowType.Brands_Type.getType())) {
                  //品牌
                  final BrandBean brandBean = new BrandBean();
                  // The numeric id becomes the channel id string by concatenation.
                  brandBean.setChannel_id(bean.getId() + "");
                  brandBean.setChannel_name(bean.getName());
                  brandBean.setPicsrc(bean.getPicsrc());
                  brandBean.setLogo(bean.getLogo());
                  brandBean.setLogo1(bean.getLogo1());
                  brandBean.setHalf_picsrc(bean.getHalf_picsrc());

                  // The detail page is opened by posting a StartBrotherEvent that carries the new
                  // fragment.
                  EventBus.getDefault().post(new StartBrotherEvent(BrandDetailFragment.newInstance(brandBean)));
              }
              break;
          default:
            break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMsg(AttentionEventStateMsg msg) {
        String type = msg.getType();
        // Acts only while a click is pending, so messages from elsewhere leave the grid alone.
        if (mineFollowAdapter == null || childClickPosition == -1) {
            return;
        }
        try {
            // The flag is toggled, not set from the message. The message uid is only logged, so
            // the item is found by the saved position alone.
            if (TextUtils.equals(type, FollowType.Brands.getType())) {
                //品牌
                FollowBean followBean = mineFollowAdapter.getData().get(childClickPosition);
                followBean.setB_subscribe(!followBean.isB_subscribe());
                LogUtils.e(TAG, "brand  id:  " + msg.getUid() + "   followid: " + followBean.getId());
            }

        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public void handleFollowData(ArrayList<FollowBean> followBeans) {

        // The refresh spinner stops in every case, including an empty result.
        mBinding.swipeLayout.setRefreshing(false);
        myFollowViewModel.remove_new_follow_data();
        // For an empty or null list, the grid is cleared and the empty view is chosen by
        // connectivity: offline shows a no-network icon with a retry button, and online shows a
        // no-follow message without one.
        if (ListUtils.isEmpty(followBeans)) {
            mineFollowAdapter.setNewData(new ArrayList<>());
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


        // For the industry type, an item is marked playing when the media session extras name a
        // Search_Industry playback and hold its id as text: id 12 matches "12".
        if (TextUtils.equals(follow_type, FollowType.Industry_Type.getType()) && followBeans != null) {
            // Mark the item that is currently playing
            MediaControllerCompat mediaController = getMediaController();
            if (mediaController != null && mediaController.getExtras() != null && mediaController.getExtras().containsKey("args_play_type") && TextUtils.equals(mediaController.getExtras().getString("args_play_type"), PlayType.Search_Industry.name())) {
                for (FollowBean bean : followBeans) {
                    bean.setPlaying(false);
                    if (TextUtils.equals(String.valueOf(bean.getId()), mediaController.getExtras().getString("args_b_industry_id"))) {
                        bean.setPlaying(true);
                    }
                }
            }
        }


        mineFollowAdapter.setNewData(followBeans);
        mineFollowAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        LogUtils.e("展示了:  " + follow_type);
        try {
            if (mineFollowAdapter == null || childClickPosition == -1) {
                return;
            }

            final List<FollowBean> followBeanList = mineFollowAdapter.getData();
            // If the saved position is past the end, the click is forgotten. An empty list also
            // redraws the empty state through handleFollowData(null).
            if (ListUtils.isEmpty(followBeanList) || childClickPosition >= followBeanList.size()) {
                childClickPosition = -1;
                if (ListUtils.isEmpty(followBeanList)) {
                    handleFollowData(null);
                }
                return;
            }

            // Example: the item at position 2 is tapped and unfollowed on the detail page, and
            // handleMsg flips its flag to false. On return it is removed here.
            if (!followBeanList.get(childClickPosition).isB_subscribe()) {
                mineFollowAdapter.remove(childClickPosition);
            }
            childClickPosition = -1;
        } catch (Exception e) {
            // An exception here is only logged, and childClickPosition may stay set.
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
          case R.id.tv_refresh:
            // Retrying from the empty view is refused with a toast while offline.
            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                return;
            }
            if (myFollowViewModel != null) {
                myFollowViewModel.req_follow_data();
            }
            break;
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


}
