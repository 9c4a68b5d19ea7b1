/*
 * Shows a two-column grid of programs for one industry or source, loaded in pages of SIZE, and
 * lets the user start one as a playlist. onCreateView builds the view model and the adapter, then
 * asks the view model for the first page. Results come back through handleData, which either shows
 * an empty or offline placeholder or replaces or appends adapter data while advancing the shared
 * static PAGE counter. Pull-to-refresh, the empty view's refresh button and a collect event all
 * request a fresh first page, while scrolling requests later pages. EventBus messages keep each
 * row's playing flag in step with the media session and redraw rows after downloads.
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
import com.ixrotro.sport.adapter.mine.MineProgramsListAdapter;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.FragmentProgramListBinding;
import com.ixrotro.sport.databinding.IncludeTitleBarBinding;
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding;
import com.ixrotro.sport.message.CollectOperateMessage;
import com.ixrotro.sport.message.PlayTypeMsg;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.message.user.ToLoginMsg;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.module.main.vm.ProgramListViewModel;
import com.ixrotro.sport.module.playing.PlayingUtil;
import com.ixrotro.sport.module.playing.ui.PlayingFragment;
import com.ixrotro.sport.widget.CustomLoadMoreView;
import com.ixrotro.sport.widget.dialog.StopPlanDialog;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.message.UserDownProgramMsg;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProgramListFragment extends BaseHomeTabFragment {

    private ProgramListViewModel mListViewModel;
    private FragmentProgramListBinding mBinding;
    public MineProgramsListAdapter mMineProgramsAdapter;
    /**
     * Next page number. It is public and static, so every instance shares it; onCreate, refresh
     * and collect events reset it to 1, and handleData advances it.
     */
    public static int PAGE = 1;
    /**
     * Page size. handleData treats any page shorter than this as the last one.
     */
    public static int SIZE = 20;
    private LayoutEmptyHomeBinding mEmptyBinding;
    /**
     * Source key read from the arguments in initView and passed with every data request.
     */
    private String from;
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    private TitleBarDisplay mTitleDisplay;
    public static final String FROM = "from";
    public static final String NAME = "name";
    public  static final String INDUSTRY_ID = "industry_id";
    public  static final String IS_CAN_LOAD_MORE = "is_can_load_more";
    /**
     * Industry id read from the arguments and passed along when a program is started for playback.
     */
    private String industry_id;

    public String getIndustry_id() {
        return industry_id;
    }

    public static ProgramListFragment newInstance() {
        return new ProgramListFragment();
    }

    @Override
    public void initTitleBarListener(IncludeTitleBarBinding mTitleBarBinding) {
        super.initTitleBarListener(mTitleBarBinding);
        mTitleBarBinding.tvTitle.setTextColor(ResUtils.getColor(R.color.app_black));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the title display from saved state. A fresh TitleBarDisplay is created when
        // nothing was saved, so the setters in initTitleDisplay never see null.
        if (savedInstanceState != null) {
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }
        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
        // Reset here because PAGE is static and may still hold the page reached by an earlier
        // instance.
        PAGE = 1;
        initTitleDisplay();
    }


    private void initTitleDisplay() {
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
        mTitleDisplay.setShowTvTitle(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_program_list, container, false);

        mBinding.titleBar.setDisplay(mTitleDisplay);

        initTitleBarListener(mBinding.titleBar);
            /*设置是加载还是刷新list*/
        mListViewModel = new ProgramListViewModel(this);
        // initView must run after mBinding is assigned, because it returns early when the binding
        // is null.
        initView(inflater);
        // The first request passes true, as refresh and the retry button also do; load-more passes
        // false.
        mListViewModel.initData(true, from);
        return mBinding.getRoot();
    }

    /**
     * Receives one page from the view model. isCan is passed to loadMoreEnd when the page is
     * short.
     */
    public void handleData(ArrayList<CollectProgramBean> data, boolean isCan) {
        try {
            // A null or empty page clears the footer and ends the loading state, then shows the
            // empty view. Offline, it gets the no-network icon and text with a visible refresh
            // button; online, it gets the no-data text with the button hidden. Both branches
            // return before the final notify.
            if (ListUtils.isEmpty(data)) {
                mMineProgramsAdapter.removeAllFooterView();
                mMineProgramsAdapter.loadMoreComplete();

                if (!NetWorkUtils.isConnected()) {
                    mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net));
                    mEmptyBinding.tvEmptyTitle.setText(R.string.no_net_str);
                    mEmptyBinding.tvRefresh.setVisibility(View.VISIBLE);
                    mMineProgramsAdapter.setEmptyView(mEmptyBinding.getRoot());
                    return;
                } else {
                    mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_date));
                    mEmptyBinding.tvEmptyTitle.setText(R.string.error_data_str);
                    mEmptyBinding.tvRefresh.setVisibility(View.GONE);
                    mMineProgramsAdapter.setEmptyView(mEmptyBinding.getRoot());
                    return;
                }
            }
            if (data != null && !data.isEmpty()) {
                MediaControllerCompat mediaController = getMediaController();
                // Rows are marked only while the session extras say a playlist is playing. Each
                // row is cleared first, then the row whose id, as a string, equals args_program_id
                // is set to playing.
                if (mediaController != null && mediaController.getExtras() != null && mediaController.getExtras().containsKey("args_play_type")) {
                    String playType = mediaController.getExtras().getString("args_play_type");
                    if (playType.equals(PlayType.PlayList.name())) {
                        for (int i = 0; i < data.size(); i++) {
                            CollectProgramBean bean = data.get(i);
                            bean.setPlaying(false);
                            String program_id = bean.getProgram_id() + "";
                            if (program_id.equals(mediaController.getExtras().getString("args_program_id"))) {
                                bean.setPlaying(true);
                            }
                        }
                    }
                }

                // The first page replaces the data and moves PAGE to 2. Later pages are appended,
                // and PAGE advances only on a full page: with SIZE 20, a page of 20 moves PAGE
                // from 2 to 3, while a page of 12 leaves it at 2.
                if (PAGE == 1) {
                    mMineProgramsAdapter.setNewData(data);
                    PAGE++;
                } else {
                    if (data.size() >= SIZE)
                        PAGE++;
                    mMineProgramsAdapter.addData(data);
                }
                // A short page, such as 12 rows against 20, ends loading; a full page only
                // completes the load so another request can follow.
                if (data.size() < SIZE)
                    mMineProgramsAdapter.loadMoreEnd(isCan);
                else
                    mMineProgramsAdapter.loadMoreComplete();
            }
           mMineProgramsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any exception is only logged, and the list stays as it was.
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }


    /**
     * Reads name, from and industry_id from the arguments, which must be present, then wires the
     * adapter and the refresh and load-more listeners.
     */
    private void initView(LayoutInflater inflater) {
        if (inflater == null) return;
        if (mBinding == null) return;
        // The empty-view binding is inflated once against the application context and kept, so
        // handleData only changes its icon, text and button.
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false);
        mEmptyBinding.setFragment(this);
        String name = getArguments().getString(NAME);
        from = getArguments().getString(FROM);
        industry_id = getArguments().getString(INDUSTRY_ID);
        // Without a name argument, the title falls back to the mine_program string.
        if (!TextUtils.isEmpty(name)) {
            mTitleDisplay.setTitle(name);
        } else {
            mTitleDisplay.setTitle(getString(R.string.mine_program));
        }
        mMineProgramsAdapter = new MineProgramsListAdapter(new ArrayList<>());

        mMineProgramsAdapter.setLoadMoreView(new CustomLoadMoreView());
        mMineProgramsAdapter.enableLoadMoreEndClick(false);
        GridLayoutManager manager = new GridLayoutManager(LavaApplication.getContext(), 2);
        mBinding.rvList.setLayoutManager(manager);
        mBinding.rvList.setAdapter(mMineProgramsAdapter);
        // Load more starts disabled, and each refresh disables it again before reloading.
        mMineProgramsAdapter.setEnableLoadMore(false);
        mMineProgramsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.cv_layout) {
                    //首先判断游客身份
                    if (UserInfoUtil.isVisitUser()) {
                        EventBus.getDefault().post(new ToLoginMsg());
                        return;
                    }
                    // The card view's tag holds a boolean. True opens the playing screen; false
                    // asks through StopPlanDialog before starting the program as a Search_Industry
                    // playlist for this industry.
                    if ((boolean) view.getTag()) {
                        EventBus.getDefault().post(new StartBrotherEvent(PlayingFragment.newInstance()));
                    } else {
                        CollectProgramBean bean = (CollectProgramBean) adapter.getData().get(position);
                        StopPlanDialog.create(_mActivity, () -> {

                            PlayingUtil.isCanPlayPlayPlayList(bean.getProgram_id() + "", getActivity(), bean.getProgram_name(), PlayType.Search_Industry.name(),industry_id);

                            return null;
                        }, () -> null);
                    }
                }
            }
        });

        mBinding.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Offline, the refresh spinner is stopped and nothing is requested.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                    mBinding.swipeLayout.setRefreshing(false);
                    return;
                }
                mMineProgramsAdapter.setEnableLoadMore(false);
                // PAGE goes back to 1 so that handleData replaces the data instead of appending
                // it. The spinner stops right after the request is made, not when the data
                // arrives.
                PAGE = 1;
                mListViewModel.initData(true, from);
                mBinding.swipeLayout.setRefreshing(false);
            }
        });
        mMineProgramsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Offline, the load-more footer is put into its failed state so the user can
                // retry.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                    mMineProgramsAdapter.loadMoreFail();
                    return;
                }
                // False marks this as a load-more request for the next page.
                mListViewModel.initData(false, from);
            }
        }, mBinding.rvList);

    }

    private void handleNoNetData() {
        mMineProgramsAdapter.loadMoreEnd(true);

    }

    @Override
    public MediaControllerCompat getMediaController() {
        if (getActivity() != null)
            return MediaControllerCompat.getMediaController(getActivity());
        else
            return null;
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);


    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_refresh:
                // Handles the retry button shown by the empty view; offline, it only shows a
                // toast.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                    return;
                }
                mListViewModel.initData(true, from);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The event handlers below test the adapter for null because it is cleared here.
        if (mMineProgramsAdapter != null) {
            mMineProgramsAdapter = null;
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartPlayCollectEvent(PlayTypeMsg msg) {

        MediaControllerCompat mediaController = getMediaController();

        // A playlist event marks the row that matches the session's current program id; any other
        // play type calls notifyStop.
        if (msg.getType().equals(PlayType.PlayList.name())) {
            if (mMineProgramsAdapter != null && mediaController != null && mediaController.getExtras() != null)
                mMineProgramsAdapter.notifyPlay(mediaController.getExtras().getString("args_program_id"));
        } else {
            if (mMineProgramsAdapter != null) {
                mMineProgramsAdapter.notifyStop();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgramDownloadEvent(UserDownProgramMsg event) {
        // Redraws every row when a download message arrives.
        if (mMineProgramsAdapter != null) {
            mMineProgramsAdapter.notifyDataSetChanged();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectOpreateMessage(CollectOperateMessage message){
        // A collect change reloads the list from the first page.
        PAGE=1;
        mListViewModel.initData(true,from);
    }
}
