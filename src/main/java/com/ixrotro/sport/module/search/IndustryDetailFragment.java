/*
 * Shows an industry detail page: a cover header, a follow toggle, a horizontal row of the
 * industry's playlists and a two-column brand grid, with a title bar that fades in as the page
 * scrolls. The industry id is read from the arguments in onCreate, and onCreateView only inflates
 * the layout and sets up the title bar. Lists, listeners and IndustryDetailViewModel are created
 * in onEnterAnimationEnd, so loading starts after the enter animation. The view model calls back
 * into handleIndustryDetail, handleBrandList, handlePrograms and focusUI, and EventBus subscribers
 * keep the play state, follow state, chosen industry and collections current. The binding is given
 * this fragment, and onClick checks network, visitor and S-user status before dispatching by view
 * id.
 */
package com.ixrotro.sport.module.search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.PlayType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrotro.sport.R;
import com.ixrotro.sport.adapter.mine.MineProgramsAdapter;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.FragmentIndustryDetailBinding;
import com.ixrotro.sport.message.AttentionEventStateMsg;
import com.ixrotro.sport.message.CollectOperateMessage;
import com.ixrotro.sport.message.PlayTypeMsg;
import com.ixrotro.sport.message.SwitchIndustryMsg;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.message.user.ToLoginMsg;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.module.mine.ProgramListFragment;
import com.ixrotro.sport.module.playing.PlayingUtil;
import com.ixrotro.sport.module.playing.ui.PlayingFragment;
import com.ixrotro.sport.module.search.vm.IndustryDetailViewModel;
import com.ixrotro.sport.widget.LavaDescDialog;
import com.ixrotro.sport.widget.LavaDialog;
import com.ixrotro.sport.widget.LavaLinearLayoutManager;
import com.ixrotro.sport.widget.dialog.StopPlanDialog;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.ralnozo.core.bean.search.BrandBean;
import com.ralnozo.core.bean.search.IndustryDetailBean;
import com.ralnozo.core.constant.type.FollowType;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.message.UserDownProgramMsg;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ScreenUtils;
import com.ralnozo.core.utils.TextViewUtil;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndustryDetailFragment extends BaseHomeTabFragment {
    /**
     * Argument key for the industry id. newInstance attaches no bundle, so callers must set
     * arguments with this key before the fragment is created, because onCreate dereferences
     * getArguments() directly.
     */
    public static final String INDUSTRY_ID = "INDUSTRY_ID";
    private FragmentIndustryDetailBinding mBinding;
    private IndustryDetailViewModel mViewModel;
    /**
     * Created lazily in initView, so it is null until the enter animation ends; the event handlers
     * check for that.
     */
    MineProgramsAdapter mMineProgramsAdapter;
    private BrandAdapter mBrandAdapter;

    /**
     * Compared with the user's industry to mark the change button, with the media session's
     * "args_b_industry_id" extra to mark the play button, and sent with every reload and playback
     * request.
     */
    private String mIndustryId;

    public static IndustryDetailFragment newInstance() {
        return new IndustryDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIndustryId = this.getArguments().getString(INDUSTRY_ID);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent and not attached; the root is returned for the fragment
        // machinery to add.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_industry_detail, null, false);
        mBinding.setFragment(this);
        initTitle();
        // S-users and brand users cannot change industry, so the button is hidden and a spacer
        // keeps the layout height.
        if (UserInfoUtil.isSuser() ||UserInfoUtil.isBrandsUser() ) {
            mBinding.btnChangeIndustry.setVisibility(View.GONE);
            mBinding.space.setVisibility(View.VISIBLE);
        }
        return mBinding.getRoot();
    }

    /**
     * Shared with the title bar binding; handleIndustryDetail later sets the title on it.
     */
    private TitleBarDisplay mDisplay;

    private void initTitle() {
        mDisplay = new TitleBarDisplay();
        mBinding.titleBar.setDisplay(mDisplay);
        mBinding.titleBar.getDisplay().setHideLine(true);
        mBinding.titleBar.getDisplay().setShowPlayBack(true);
        mBinding.titleBar.getDisplay().setShowTvTitle(true);
        initTitleBarListener(mBinding.titleBar);
        // The page starts in the transparent header state: mask back icon, invisible title and
        // selected status bar. The scroll listener below moves between this state and the opaque
        // one.
        mBinding.titleBar.ivPlayBack.setImageResource(R.drawable.nav_icon_return_mask);
        mBinding.titleBar.tvTitle.setTextColor(0xff000000);
        mBinding.titleBar.tvTitle.setAlpha(0);
        mBinding.statusBar.setSelected(true);
        // The empty listener makes the title bar clickable, so taps on it are consumed rather than
        // reaching the content underneath.
        mBinding.titleBar.getRoot().setOnClickListener(v -> {

        });
        mBinding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // move starts at one screen width and adds each scroll delta, so it equals screen
            // width plus the current scroll offset; size stays fixed at the screen width.
            int move = ScreenUtils.getScreenWidth(BaseApplication.getContext());
            int size = move;
            int actionBarSize = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The title bar height is 0 before layout, so it is read on the first scroll event
                // instead of at construction.
                if (actionBarSize == 0) {
                    actionBarSize = mBinding.titleBar.llTitlebar.getHeight();
                }
                move += scrollY - oldScrollY;
                if (move < size * 2 && move > size * 1.5) {
                    // Alpha is (move - (2*size - actionBarSize)) / actionBarSize, and the *100/100
                    // leaves it unchanged. With size 1080 and a bar height of 150, move 2085 gives
                    // (2085 - 2010) / 150 = 0.5, and move 2160 would give 1.
                    float 正在变化 = (float) (move - (size * 2 - actionBarSize)) / (((float) actionBarSize * 100f) / 100f);
                    mBinding.titleBar.llBg.setAlpha(正在变化);
                    mBinding.titleBar.tvTitle.setAlpha(正在变化);
                } else if (move > size * 2 && mBinding.titleBar.llBg.getAlpha() != 1) {
                    mBinding.statusBar.setSelected(false);
                    mBinding.titleBar.ivPlayBack.setImageResource(R.drawable.nav_icon_return);
                    mBinding.titleBar.llBg.setAlpha(1);
                    mBinding.titleBar.tvTitle.setAlpha(1);

                } else if (move < size * 1.5 && mBinding.titleBar.llBg.getAlpha() != 0) {
                    mBinding.statusBar.setSelected(true);
                    mBinding.titleBar.llBg.setAlpha(0);
                    mBinding.titleBar.tvTitle.setAlpha(0);
                    mBinding.titleBar.ivPlayBack.setImageResource(R.drawable.nav_icon_return_mask);
                }
            }
        });

    }

    private void initView() {
        // A null user compares "" with the id, so the button is marked only for a logged-in,
        // non-visitor user whose industry is this one.
        if (TextUtils.equals(UserInfoUtil.getUser() == null ? "" : UserInfoUtil.getUser().getIndustry(), mIndustryId) && !UserInfoUtil.isVisitUser()) {
            mBinding.btnChangeIndustry.setSelected(true);
            mBinding.tvIndustrySelect.setText(R.string.selectIndustry_done);
        }
        // Adapters are kept across calls and start empty; the handle methods fill them once the
        // view model answers.
        if (mMineProgramsAdapter == null) {
            mMineProgramsAdapter = new MineProgramsAdapter(null);
        }
        if (mBrandAdapter == null) {
            mBrandAdapter = new BrandAdapter(R.layout.item_brands, null);
        }
        LavaLinearLayoutManager mLayoutManager = new LavaLinearLayoutManager(LavaApplication.getContext(), LinearLayoutManager.HORIZONTAL, false);
        mBinding.rclvIndustryPrograms.setLayoutManager(mLayoutManager);
        mBinding.rclvIndustryPrograms.setHasFixedSize(true);
        mBinding.rclvIndustryPrograms.setAdapter(mMineProgramsAdapter);
        mBinding.rclvBrandsList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mBinding.rclvBrandsList.setHasFixedSize(true);
        // Nested scrolling is disabled so the outer NestedScrollView scrolls the whole page and
        // the grid is laid out at full height.
        mBinding.rclvBrandsList.setNestedScrollingEnabled(false);
        mBinding.rclvBrandsList.setAdapter(mBrandAdapter);

        // Tapping a brand opens its detail page by posting a StartBrotherEvent with the tapped
        // BrandBean.
        mBrandAdapter.setOnItemClickListener((adapter, view, position) -> EventBus.getDefault().post(new StartBrotherEvent(BrandDetailFragment.newInstance((BrandBean) adapter.getData().get(position)))));
        mMineProgramsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cv_layout:
                        // Order matters here: visitors are sent to login, offline users get a
                        // toast, and S-users get an info dialog; only the remaining users reach
                        // playback.
                        if (UserInfoUtil.isVisitUser()) {
                            EventBus.getDefault().post(new ToLoginMsg());
                            return;
                        }
                        if (!NetWorkUtils.isConnected()) {
                            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                            return;
                        }
                        if (UserInfoUtil.isSuser()) {
                            LavaDialog.getInstance()
                                    .setActivity(_mActivity)
                                    .setTitle("提示")
                                    .setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                                    .setOkText("我知道了")
                                    .setPositiveButton((d, v) -> {

                                    })
                                    .show();
                        } else {
                            // The child view's tag is cast to boolean, so the adapter must set a
                            // Boolean on it. False goes through StopPlanDialog, whose first
                            // callback starts this program with the Search_Industry play type and
                            // industry id. True opens the playing screen instead.
                            if (!(boolean) view.getTag()) {
                                CollectProgramBean bean = (CollectProgramBean) adapter.getData().get(position);
                                List<String> program_id_s = new ArrayList<>();
                                program_id_s.add(bean.getProgram_id() + "");
                                StopPlanDialog.create(_mActivity, () -> {
                                    PlayingUtil.isCanPlayPlayPlayList(bean.getProgram_id() + "", getActivity(), bean.getProgram_name(), PlayType.Search_Industry.name(), mIndustryId);
                                    return null;
                                }, () -> null);
                            } else {
                                EventBus.getDefault().post(new StartBrotherEvent(PlayingFragment.newInstance()));
                            }
                        }
                        break;
                }
            }
        });
        mBinding.swrlLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When offline, the spinner is stopped and nothing reloads. Otherwise the error
                // view is hidden and a reload is requested, and the spinner is stopped at once
                // rather than when the data arrives.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                    mBinding.swrlLayout.setRefreshing(false);
                    return;
                }
                showNetErrorView(false);
                mViewModel.initData(mIndustryId);
                mBinding.swrlLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // initView runs before the view model is created so the adapters exist when its callbacks
        // deliver data.
        initView();
        mViewModel = new IndustryDetailViewModel();
        mViewModel.setIndustryDetailFragment(this);
        mViewModel.initData(mIndustryId);
        // The tag defaults to false and becomes true only when the current media session's extras
        // carry this industry id. onClick ignores play taps while it is true.
        mBinding.btnSerarchIndustryPlay.setTag(false);
        MediaControllerCompat controller = PlayingUtil.getMediaControllerCompat(_mActivity);
        if (controller != null && controller.getExtras() != null) {
            if (controller.getExtras().containsKey("args_b_industry_id")) {
                if (TextUtils.equals(controller.getExtras().getString("args_b_industry_id"), mIndustryId)) {
                    mBinding.btnSerarchIndustryPlay.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.home_banner_icon_play_select));
                    mBinding.btnSerarchIndustryPlay.setTag(true);
                }
            }
        }
        // initData has already been called either way; this only picks which of the content and
        // the no-network layout is visible.
        if (!NetWorkUtils.isConnected()) {
            showNetErrorView(true);
        } else {
            showNetErrorView(false);
        }
    }


    /**
     * Swaps the scrolling content for the no-network layout. The back icon switches to the solid
     * one because the cover it would overlay is hidden, and hiding the error view restores the
     * mask icon.
     */
    private void showNetErrorView(boolean show) {
        if (show) {
            mBinding.llNoNet.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net));
            mBinding.llNoNet.tvEmptyTitle.setText(R.string.no_net_str);
            mBinding.llNoNet.tvRefresh.setVisibility(View.VISIBLE);
            // Gives the error layout this fragment so its tv_refresh tap reaches the tv_refresh
            // case in onClick.
            mBinding.llNoNet.setFragment(this);
            mBinding.nestedScrollView.setVisibility(View.GONE);
            mBinding.llNoNet.getRoot().setVisibility(View.VISIBLE);
            mBinding.titleBar.ivPlayBack.setImageResource(R.drawable.nav_icon_return);
        } else {
            mBinding.titleBar.ivPlayBack.setImageResource(R.drawable.nav_icon_return_mask);
            mBinding.nestedScrollView.setVisibility(View.VISIBLE);
            mBinding.llNoNet.getRoot().setVisibility(View.GONE);
        }

    }


    public void handleIndustryDetail(IndustryDetailBean bean) {
        // A null result is ignored and the previous content stays on screen.
        if (bean == null) return;
        mBinding.rlForce.setSelected(bean.isBsubscribe());
        mBinding.tvForce.setText(ResUtils.getStringFromRes(bean.isBsubscribe() ? R.string.attention_tv_yes : R.string.attention_tv_no));
        mBinding.titleBar.getDisplay().setTitle(bean.getIndustry_name());
        mBinding.tvIndustryName.setText(bean.getIndustry_name());
        if (!TextUtils.isEmpty(bean.getDescription())) {
            mBinding.tvIndustryDesc.setText(bean.getDescription());
            TextViewUtil.getTextMaxEms(mBinding.tvIndustryDesc, bean.getDescription(), bean.getDescription());
            mBinding.tvIndustryDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The full-description dialog opens when the tag is null or true; only a false
                    // tag stops it.
                    if (v.getTag() == null || (boolean) v.getTag()) {
                        LavaDescDialog.getInstance()
                                .setActivity(getActivity())
                                .setTitle(bean.getIndustry_name())
                                .setMessage(bean.getDescription())
                                .setImageCover(bean.getPicsrc())
                                .show();
                    }

                }
            });
        }
        // The image URL is picsrc + "!d" + W + "x" + W, where W is the screen width; for W = 1080
        // the suffix is "!d1080x1080".
        ImageLoader.loadImageWithView(LavaApplication.getContext(), bean.getPicsrc() + "!d" + ScreenUtils.getScreenWidth(BaseApplication.getContext()) + "x" + ScreenUtils.getScreenWidth(BaseApplication.getContext()), mBinding.ivIndustryCover, ResUtils.getDrawable(R.drawable.shape_card_bg_default));
        // This header text is also passed as "name" to ProgramListFragment when "more" is tapped.
        mBinding.tvIndustryProgramsName.setText(bean.getIndustry_name() + "歌单");
    }

    public void handleBrandList(ArrayList<BrandBean> brandList) {
        // A null or empty list hides the whole brand section.
        if (!ListUtils.isEmpty(brandList)) {
            mBinding.llBrandList.setVisibility(View.VISIBLE);
            // The update is posted to the RecyclerView's message queue, so it runs after any
            // layout pass already pending.
            mBinding.rclvBrandsList.post(() -> {
                mBrandAdapter.setNewData(brandList);
                mBrandAdapter.loadMoreEnd();
                mBrandAdapter.notifyDataSetChanged();
            });
        } else {
            mBinding.llBrandList.setVisibility(View.GONE);
        }
    }

    public void handlePrograms(ArrayList<CollectProgramBean> programsList) {
        // A null or empty list leaves the adapter's previous data in place.
        if (programsList != null && !programsList.isEmpty()) {
            if (programsList != null && !programsList.isEmpty()) {
                MediaControllerCompat controller = getMediaController();
                // Playing flags are corrected only when the session is playing a PlayList: every
                // item is reset, and any item whose id equals "args_program_id" is marked. For
                // other play types, the flags stay as delivered.
                if (controller != null && controller.getExtras() != null && controller.getExtras().containsKey("args_play_type") && controller.getExtras().getString("args_play_type").equals(PlayType.PlayList.name())) {
                    for (int i = 0; i < programsList.size(); i++) {
                        programsList.get(i).setPlaying(false);
                        if (programsList.get(i).getProgram_id().equals(controller.getExtras().getString("args_program_id"))) {
                            programsList.get(i).setPlaying(true);
                        }
                    }
                }
            }

            mMineProgramsAdapter.setNewData(programsList);
            mMineProgramsAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectOpreateMessage(CollectOperateMessage message) {
        // Any collect or uncollect reloads the whole industry page so the program list reflects
        // it.
        mViewModel.initData(mIndustryId);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleIndustryMsg(SwitchIndustryMsg msg) {
        // The message contents are not read. The button is selected only when the user's industry
        // is this page's industry.
        boolean isMine = TextUtils.equals(UserInfoUtil.getUser() == null ? "" : UserInfoUtil.getUser().getIndustry(), mIndustryId) && !UserInfoUtil.isVisitUser();
        mBinding.btnChangeIndustry.setSelected(isMine);
        // When the industry is not the user's, the button is deselected but the label keeps its
        // current text.
        if (isMine) {
            mBinding.tvIndustrySelect.setText(ResUtils.getStringFromRes(R.string.selectIndustry_done));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartPlayCollectEvent(PlayTypeMsg event) {
        try {
            // Events can arrive before the view exists, so a null binding is ignored.
            if (mBinding == null) {
                return;
            }
            // The play button is reset to not-playing first and re-marked only for a
            // Search_Industry event whose session industry id is this page's.
            mBinding.btnSerarchIndustryPlay.setTag(false);
            mBinding.btnSerarchIndustryPlay.setBackgroundResource(R.drawable.player_icon_play_default_v2);

            if (event.getType().equals(PlayType.Search_Industry.name())) {
                MediaControllerCompat controller = PlayingUtil.getMediaControllerCompat(_mActivity);
                if (controller != null && controller.getExtras() != null) {
                    if (controller.getExtras().containsKey("args_b_industry_id")) {
                        if (TextUtils.equals(mIndustryId, controller.getExtras().getString("args_b_industry_id"))) {
                            mBinding.btnSerarchIndustryPlay.setTag(true);
                            mBinding.btnSerarchIndustryPlay.setBackgroundResource(R.drawable.home_banner_icon_play_select);
                        }
                    }
                }
            }

            // The adapter is null until initView runs, so program rows are updated only after the
            // enter animation.
            if (mMineProgramsAdapter == null) return;
            // A PlayList event highlights the session's current program in the row; any other play
            // type clears the highlight.
            if (event.getType().equals(PlayType.PlayList.name())) {
                MediaControllerCompat controller = PlayingUtil.getMediaControllerCompat(_mActivity);
                if (controller != null && controller.getExtras() != null) {
                    mMineProgramsAdapter.notifyPlay(controller.getExtras().getString("args_program_id"));

                }
            } else {
                mMineProgramsAdapter.notifyStop();
            }
        } catch (Exception ignored) {
            // Any exception, such as a missing extra or a null event type, is logged and the rest
            // of the update is skipped.
            ExceptionUtil.printExceptionStackTrace(ignored);
        }
    }

    @Override
    public void onClick(View v) {
        // The base handling runs first, before any of the checks below.
        super.onClick(v);
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
            return;
        }
        // Visitors may still open the full program list, go back, or retry; any other tap sends
        // them to login.
        if (UserInfoUtil.isVisitUser() && v.getId() != R.id.btn_industry_programs_more && v.getId() != R.id.iv_PlayBack && v.getId() != R.id.tv_refresh) {
            EventBus.getDefault().post(new ToLoginMsg());
            return;
        }

        // S-users get the info dialog for every tap except back, including "more" and refresh.
        if (UserInfoUtil.isSuser() && v.getId() != R.id.iv_PlayBack) {
            LavaDialog.getInstance()
                    .setActivity(_mActivity)
                    .setTitle("提示")
                    .setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                    .setOkText("我知道了")
                    .setPositiveButton((d, w) -> {

                    })
                    .show();
            return;
        }

        switch (v.getId()) {
            case R.id.btn_change_industry:
                //修改行业
                if (UserInfoUtil.isVisitUser()) {
                    EventBus.getDefault().post(new ToLoginMsg());
                    return;
                }
                // A null user gets a warning toast, and choosing the user's current industry again
                // is refused with a toast.
                if (UserInfoUtil.getUser() == null) {
                    ToastUtils.getInstance().showShortToast("您还未登录", ToastType.Warn);
                    return;
                }
                if (TextUtils.equals(UserInfoUtil.getUser().getIndustry(), mIndustryId)) {
                    ToastUtils.getInstance().showShortToast("此行业已为当前行业", ToastType.Warn);
                    return;
                }
                LavaDialog.getInstance().setActivity(_mActivity)
                        .setTitle("提示")
                        .setMessage("您确定要将当前行业设置为我的行业吗？")
                        .setNegativeButton((d, w) -> {

                        })
                        .setPositiveButton((d, w) -> {
                            // Only the confirm button binds the industry; the change button is
                            // updated later through SwitchIndustryMsg.
                            mViewModel.bindIndustry(mIndustryId);
                        }).show();
                break;
            case R.id.btn_industry_programs_more:
                //节目列表
                Bundle bundle = new Bundle();
                // ProgramListFragment receives the section title, this class's simple name as the
                // origin, and the industry id.
                bundle.putString("name", mBinding.tvIndustryProgramsName.getText().toString());
                bundle.putString("from", IndustryDetailFragment.class.getSimpleName());
                bundle.putString("industry_id", mIndustryId);
                EventBus.getDefault().post(new StartBrotherEvent(ProgramListFragment.newInstance().setArgument(bundle)));
                break;
            case R.id.btn_serarch_industry_play:
                try {
                    // A true tag means this industry is already playing, so the tap is ignored. A
                    // missing or non-Boolean tag is logged and playback is still requested.
                    if ((boolean) v.getTag()) {
                        return;
                    }
                } catch (Exception e) {
                    ExceptionUtil.printExceptionStackTrace(e);
                }
                mViewModel.onPlayIndustryEvent(mIndustryId);
                break;
            case R.id.rl_force:
                //关注
                mViewModel.onFocusEvent();
                break;
            case R.id.tv_refresh:
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur);
                    return;
                }
                // The error view is hidden before reloading, so the content area comes back while
                // data loads.
                showNetErrorView(false);
                mViewModel.initData(mIndustryId);

                break;
        }
    }

    /**
     * Updates the follow button and broadcasts the new state with the industry follow type so
     * other screens can match it. With a null binding, nothing is updated or broadcast.
     */
    public void focusUI(boolean isFocus) {
        if (mBinding != null) {
            mBinding.rlForce.setSelected(isFocus);
            mBinding.tvForce.setText(ResUtils.getStringFromRes(isFocus ? R.string.attention_tv_yes : R.string.attention_tv_no));
            EventBus.getDefault().post(new AttentionEventStateMsg(mIndustryId, FollowType.Industry_Type.getType(), isFocus));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgramDownloadEvent(UserDownProgramMsg event) {
        // A download only changes how rows are drawn, so the rows are redrawn without reloading
        // data.
        if (mMineProgramsAdapter != null)
            mMineProgramsAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean ifShowBottomPlayer() {
        // The bottom player bar stays visible on this page.
        return true;
    }

    @Override
    public boolean isShowPlanPopWindowPlayer() {
        // The plan pop-up player is allowed on this page.
        return true;
    }
}
