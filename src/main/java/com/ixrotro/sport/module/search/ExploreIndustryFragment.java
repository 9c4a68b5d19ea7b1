/*
 * Builds an industry browsing tab: a horizontal row of industry categories sits in a header above
 * a two-column grid of the selected category's industries. ExploreIndustryViewModel loads the data
 * through initData and hands it back to handleYunIndustrys. That method adds the headers and
 * footer once, prepends an all-industries category, restores the previous selection and fills the
 * grid. Before each grid fill, handleHotIndustry marks the industry now playing, and PlayTypeMsg
 * events from EventBus move that marker later. Pull-to-refresh and the empty view re-run initData,
 * while taps in the grid start industry playback through the view model or open
 * IndustryDetailFragment.
 */
package com.ixrotro.sport.module.search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.PlayType;
import com.ixrotro.sport.R;
import com.ixrotro.sport.adapter.search.HotIndustyAdapter;
import com.ixrotro.sport.adapter.search.IndustyAdapter;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.FragmentSearchBinding;
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding;
import com.ixrotro.sport.message.PlayTypeMsg;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.message.user.ToLoginMsg;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.module.playing.PlayingUtil;
import com.ixrotro.sport.module.recyclerview.GridHeaderSpacingItemDecoration;
import com.ixrotro.sport.widget.LavaDialog;
import com.ralnozo.core.bean.search.HotIndustryBean;
import com.ralnozo.core.bean.search.YunIndustryBean;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExploreIndustryFragment extends BaseHomeTabFragment {
    private FragmentSearchBinding mBinding;

    private ExploreIndustryViewModel mSearchViewModel;

    private LayoutEmptyHomeBinding mEmptyBinding;

    private IndustyAdapter mIndustyAdapter;

    private HotIndustyAdapter mHotIndustyAdapter;
    private View mHeadView;

    /**
     * Two spacer views are inflated from the same layout because an Android view can have only one
     * parent: one becomes the first header and the other the footer.
     */
    private View mHeadSpaceView;
    private View mFootSpaceView;

    public static ExploreIndustryFragment newInstance() {
        return new ExploreIndustryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The header and spacer views must exist before initView, which looks up the category
        // RecyclerView inside mHeadView. initData runs last so its results find the adapters
        // already set up.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        mSearchViewModel = new ExploreIndustryViewModel(this);
        mHeadView = inflater.inflate(R.layout.layout_head_explore_industry, container, false);
        mHeadSpaceView = inflater.inflate(R.layout.layout_space_seventy, container, false);
        mFootSpaceView = inflater.inflate(R.layout.layout_space_seventy, container, false);

        initView(inflater);
        mSearchViewModel.initData();
        return mBinding.getRoot();
    }


    private void initView(LayoutInflater inflater) {
        if (inflater == null) {
            return;
        }

        if (mBinding == null) {
            return;
        }

        // Inflated with the application context and no parent, because it is later handed to the
        // grid adapter as its empty view rather than placed in this layout.
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false);
        mEmptyBinding.setFragment(this);

        mIndustyAdapter = new IndustyAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LavaApplication.getContext(), RecyclerView.HORIZONTAL, false);
        ((RecyclerView) mHeadView.findViewById(R.id.rv_hot_industry)).setLayoutManager(linearLayoutManager);
        ((RecyclerView) mHeadView.findViewById(R.id.rv_hot_industry)).setAdapter(mIndustyAdapter);
        // The handler uses mHotIndustyAdapter, which is created below; this works because it only
        // runs on a later tap. A tap marks the playing item among the tapped category's industries
        // and then shows them in the grid.
        mIndustyAdapter.setIOnItemClick((item) -> {
            if (item != null) {
                handleHotIndustry(item.getIndustry_list());
                mHotIndustyAdapter.setNewData(item.getIndustry_list());
            }
        });

        mHotIndustyAdapter = new HotIndustyAdapter(new ArrayList<>(), false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(LavaApplication.getContext(), 2);
        mBinding.rclvHotIndustry.setLayoutManager(gridLayoutManager);
        mBinding.rclvHotIndustry.setAdapter(mHotIndustyAdapter);
        mBinding.rclvHotIndustry.addItemDecoration(new GridHeaderSpacingItemDecoration(2, ResUtils.getDimensionPixelSize(R.dimen.dp_25), true));
        mBinding.rclvHotIndustry.setNestedScrollingEnabled(false);
        mHotIndustyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            switch (id) {
                case R.id.btn_play:
                    // Checks run in order. A visitor is sent to login, a missing network shows a
                    // toast, and a user for whom isSuser is true gets an explanatory dialog. Only
                    // after all of these is playback requested.
                    if (UserInfoUtil.isVisitUser()) {
                        EventBus.getDefault().post(new ToLoginMsg());
                        return;
                    }

                    if (!NetWorkUtils.isConnected()) {
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                        return;
                    }

                    if (UserInfoUtil.isSuser()) {
                        LavaDialog.getInstance().setActivity(_mActivity)
                                .setTitle("提示")
                                .setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                                .setOkText("我知道了")
                                .setPositiveButton((dialog, which) -> {
                                }).show();
                    } else {
                        // The button's tag must already hold a Boolean. It becomes true once a
                        // play request is sent, so further taps on the same button send nothing.
                        if (!(boolean) view.getTag()) {
                            HotIndustryBean item = (HotIndustryBean) adapter.getItem(position);
                            mSearchViewModel.onPlayIndustryEvent(item.getIndustry_id(), item.getIndustry_name());
                            view.setTag(true);
                        }

                    }
                    break;
                case R.id.cv_layout:
                    Bundle args = new Bundle();
                    // The detail screen gets the tapped industry's id under INDUSTRY_ID and is
                    // opened by posting StartBrotherEvent.
                    args.putString("INDUSTRY_ID", ((HotIndustryBean)adapter.getItem(position)).getIndustry_id());
                    EventBus.getDefault().post(new StartBrotherEvent(IndustryDetailFragment.newInstance().setArgument(args)));
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mBinding.srl.setOnRefreshListener(() -> {
            // Without a network, the spinner is stopped and nothing reloads. Otherwise, the
            // spinner is stopped right after initData is called, without waiting for data, and
            // handleYunIndustrys stops it again when results arrive.
            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                mBinding.srl.setRefreshing(false);
                return;
            }

            mSearchViewModel.initData();
            mBinding.srl.setRefreshing(false);
        });

        // Posting defers the check until the grid's pending layout has run. The scroll only starts
        // if the grid is not already at its top.
        mBinding.ivReturnTop.setOnClickListener(v -> mBinding.rclvHotIndustry.post(() -> {
            if (mBinding.rclvHotIndustry.canScrollVertically(-1)) {
                mBinding.rclvHotIndustry.smoothScrollToPosition(0);
            }
        }));

        mBinding.rclvHotIndustry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                GridLayoutManager manager = ((GridLayoutManager) recyclerView.getLayoutManager());
                // The return-to-top button stays hidden while the first visible position is 0 or 1
                // and shows from position 2 on. It is checked only when the scroll state changes,
                // not on every scrolled pixel.
                if (manager.findFirstVisibleItemPosition() < 2) {
                    mBinding.ivReturnTop.setVisibility(View.GONE);
                } else {
                    mBinding.ivReturnTop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public boolean isShowPlanPopWindowPlayer() {
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            // The empty content area and its refresh button both reload, but only with a network;
            // otherwise a toast is shown and nothing is requested.
            case R.id.rl_empty_content:
            case R.id.tv_refresh:
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                    return;
                }

                mSearchViewModel.initData();
                break;
            default:
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void handleYunIndustrys(ArrayList<YunIndustryBean> data) {
        // The spinner is stopped whatever the outcome.
        mBinding.srl.setRefreshing(false);
        // Null or empty data hides the category row and removes the headers and footer, so the
        // empty view stands alone. Its icon, title and refresh button show either a network error
        // with a retry, or an empty result with no retry.
        if (data == null || data.isEmpty()) {
            try {
                setShow(View.GONE);
                mHotIndustyAdapter.removeAllHeaderView();
                mHotIndustyAdapter.removeAllFooterView();

                if (!NetWorkUtils.isConnected()) {
                    mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net));
                    mEmptyBinding.tvEmptyTitle.setText(R.string.no_net_str);
                    mEmptyBinding.tvRefresh.setVisibility(View.VISIBLE);
                    mHotIndustyAdapter.setEmptyView(mEmptyBinding.getRoot());
                } else {
                    mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_date));
                    mEmptyBinding.tvEmptyTitle.setText(R.string.error_data_str);
                    mEmptyBinding.tvRefresh.setVisibility(View.GONE);
                    mHotIndustyAdapter.setEmptyView(mEmptyBinding.getRoot());
                }
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }

        } else {
            // The count checks stop the headers and footer from being added again on each refresh.
            // The spacer is added before the category header so it sits on top.
            if (mHotIndustyAdapter.getHeaderLayoutCount() == 0) {
                mHotIndustyAdapter.addHeaderView(mHeadSpaceView);
                mHotIndustyAdapter.addHeaderView(mHeadView);
            }

            if (mHotIndustyAdapter.getFooterLayoutCount() == 0) {
                mHotIndustyAdapter.addFooterView(mFootSpaceView);
            }

            // A synthetic all-industries category with id "-100" is inserted at index 0 of the
            // caller's own list, shifting every real category up by one.
            YunIndustryBean all = new YunIndustryBean();
            all.setId("-100");
            all.setName("全部行业");
            data.add(0, all);

            setShow(View.VISIBLE);

            mIndustyAdapter.setNewData(data);
            mIndustyAdapter.notifyDataSetChanged();

            //尝试找到原来选中的
            boolean isFind = false;
            // The earlier selection is matched by id. For example, if getSelectItem returns a
            // category with id "12" and the new list still has id "12", that entry's industries
            // fill the grid. Otherwise index 0, the all-industries entry, is used.
            if (mIndustyAdapter.getSelectItem() != null) {
                for (int i = 0; i < data.size(); i++) {
                    YunIndustryBean yunIndustryBean = data.get(i);
                    if (yunIndustryBean.getId().equals(mIndustyAdapter.getSelectItem().getId())) {
                        isFind = true;
                        handleHotIndustry(data.get(i).getIndustry_list());
                        mHotIndustyAdapter.setNewData(data.get(i).getIndustry_list());
                        mHotIndustyAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }

            if (!isFind) {
                handleHotIndustry(data.get(0).getIndustry_list());
                mHotIndustyAdapter.setNewData(data.get(0).getIndustry_list());
                mHotIndustyAdapter.notifyDataSetChanged();
            }
        }
    }

    private void setShow(int visibility) {
        ((RecyclerView) mHeadView.findViewById(R.id.rv_hot_industry)).setVisibility(visibility);
    }

    /**
     * Flags are changed only when the current playback's extras give the type Search_Industry. In
     * that case every item is cleared, and the one whose industry id equals args_b_industry_id is
     * set playing. With other playback, no controller or no extras, the flags stay as they were,
     * and null or empty data only stops the spinner.
     */
    void handleHotIndustry(ArrayList<HotIndustryBean> data) {
        mBinding.srl.setRefreshing(false);
        if (data != null && !data.isEmpty()) {
            MediaControllerCompat mediaControllerCompat = getMediaController();
            if (mediaControllerCompat != null
                    && mediaControllerCompat.getExtras() != null
                    && mediaControllerCompat.getExtras().containsKey("args_play_type")
                    && mediaControllerCompat.getExtras().getString("args_play_type").equals(PlayType.Search_Industry.name())) {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setPlaying(false);
                    if (data.get(i).getIndustry_id().equals(mediaControllerCompat.getExtras().getString("args_b_industry_id"))) {
                        data.get(i).setPlaying(true);
                    }
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartPlayCollectEvent(PlayTypeMsg event) {
        try {
            // mBinding is null until onCreateView runs, so events arriving before then are
            // ignored.
            if (mBinding == null) {
                return;
            }

            // Every playing marker is cleared first. Only Search_Industry playback with an
            // industry id in the controller extras marks one item again, so any other playback
            // type leaves none marked.
            mHotIndustyAdapter.notifyStop();
            if (event.getType().equals(PlayType.Search_Industry.name())) {
                MediaControllerCompat mediaControllerCompat = PlayingUtil.getMediaControllerCompat(_mActivity);
                if (mediaControllerCompat != null
                        && mediaControllerCompat.getExtras() != null
                        && mediaControllerCompat.getExtras().containsKey("args_b_industry_id")) {
                    mHotIndustyAdapter.notifyPlay(mediaControllerCompat.getExtras().getString("args_b_industry_id"));
                }
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }
}
