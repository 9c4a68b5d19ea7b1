/*
 * Shows a home tab with the shop and industry header, up to six of the user's programs in a
 * horizontal list, and partner brands in a two-column grid. The public handle methods and
 * showNetWorkError receive loaded results. BrandsViewModel.initData reloads everything, and it is
 * called on lazy init, pull-to-refresh, the retry button and several EventBus events. Play buttons
 * carry a Boolean tag that means "already playing". onStartPlayCollectEvent sets the industry
 * button's tag and asks the adapters to mark the item that is playing, using the media session
 * extras. Click handlers read these tags to choose between starting playback through
 * StopPlanDialog and doing nothing or opening the player. All navigation is done by posting
 * StartBrotherEvent.
 */
package com.ixrotro.sport.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.PlayType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrotro.sport.R;
import com.ixrotro.sport.adapter.mine.MineCollectProgramAdapter;
import com.ixrotro.sport.adapter.mine.MineProgramsAdapter;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.FragmentBrandsBinding;
import com.ixrotro.sport.message.CollectOperateMessage;
import com.ixrotro.sport.message.PlayTypeMsg;
import com.ixrotro.sport.message.SwitchIndustryMsg;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.message.user.ToLoginMsg;
import com.ixrotro.sport.message.user.UserSnameUpdateMsg;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.module.mine.vm.BrandsViewModel;
import com.ixrotro.sport.module.playing.PlayingUtil;
import com.ixrotro.sport.module.playing.ui.PlayingFragment;
import com.ixrotro.sport.module.search.BrandAdapter;
import com.ixrotro.sport.module.search.BrandDetailFragment;
import com.ixrotro.sport.widget.LavaDescDialog;
import com.ixrotro.sport.widget.LavaLinearLayoutManager;
import com.ixrotro.sport.widget.dialog.StopPlanDialog;
import com.ralnozo.core.bean.program.BrandHomeBean;
import com.ralnozo.core.bean.program.CollectFolderBean;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.ralnozo.core.bean.search.BrandBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.message.UserDownProgramMsg;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.TextViewUtil;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrandsFragment extends BaseHomeTabFragment {

    /**
     * Inflated in onCreateView and null before then. Methods that may run earlier check it and
     * return.
     */
    private FragmentBrandsBinding mBinding;
    private BrandsViewModel mBrandsViewModel;
    /**
     * Empty-state view for the programs list. It is inflated against the list's parent for correct
     * layout params but is not attached, and it is handed to the adapter when
     * handleMineProgramData receives no rows.
     */
    private View mView_programs;
    private View mView_collect;

    MineProgramsAdapter mMineProgramsAdapter;
    MineCollectProgramAdapter mMineCollectProgramsAdapter;
    BrandAdapter mBrandAdapter;

    public static BrandsFragment newInstance() {
        return new BrandsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_brands, container, false);
        mBinding.setFragment(this);
        // The listeners built in initView read mBrandsViewModel only when they fire, so creating
        // the view model after this call still works for user-driven events.
        initView(inflater);
        mBrandsViewModel = new BrandsViewModel(this);
        return mBinding.getRoot();
    }


    /**
     * Shows the content area and loads data. Unlike the refresh and retry paths, it does not check
     * NetWorkUtils.isConnected first.
     */
    private void initNet() {
        mBinding.llNoNet.getRoot().setVisibility(View.GONE);
        mBinding.rlContent.setVisibility(View.VISIBLE);
        mBrandsViewModel.initData();
    }

    public void showNetWorkError() {
        mBinding.llNoNet.getRoot().setVisibility(View.VISIBLE);
        mBinding.llNoNet.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net));
        mBinding.llNoNet.tvEmptyTitle.setText(R.string.no_net_str);
        mBinding.llNoNet.tvRefresh.setVisibility(View.VISIBLE);
        mBinding.llNoNet.setFragment(this);
        mBinding.rlContent.setVisibility(View.GONE);
    }


    private void initView(LayoutInflater inflater) {

        if (inflater != null && mBinding != null) {
            mView_programs = getLayoutInflater().inflate(R.layout.layout_empty_home,
                    (ViewGroup) mBinding.rclvMyPrograms.getParent(), false);
            // False marks the industry collection as not playing. onClick casts this tag to
            // boolean, so it must be set before the first click or the unboxing would fail.
            mBinding.btnSerarchIndustryPlay.setTag(false);

            // Each adapter is created only if absent, so the same instance is reused if the view
            // is recreated before onDestroy clears it.
            if (mMineProgramsAdapter == null)
                mMineProgramsAdapter = new MineProgramsAdapter(null);

            if (mMineCollectProgramsAdapter == null) {
                mMineCollectProgramsAdapter = new MineCollectProgramAdapter(null);
            }

            if (mBrandAdapter == null) {
                mBrandAdapter = new BrandAdapter(R.layout.item_brands, null);
            }

            LavaLinearLayoutManager layoutManager = new LavaLinearLayoutManager(LavaApplication.getContext(), LinearLayoutManager.HORIZONTAL, false);
            mBinding.rclvMyPrograms.setLayoutManager(layoutManager);
            mBinding.rclvMyPrograms.setHasFixedSize(true);
            mBinding.rclvMyPrograms.setAdapter(mMineProgramsAdapter);

            mBinding.rclvBrands.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            mBinding.rclvBrands.setHasFixedSize(true);
            // Nested scrolling is off so the grid scrolls with the outer container instead of on
            // its own.
            mBinding.rclvBrands.setNestedScrollingEnabled(false);
            mBinding.rclvBrands.setAdapter(mBrandAdapter);

            mMineProgramsAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
                if (childView.getId() == R.id.cv_layout) {

                    // The card's Boolean tag must already be set. False means this program is not
                    // playing: the user confirms in StopPlanDialog, then the playlist starts by
                    // program id with PlayType.Brands. True opens the player page instead.
                    if ((Boolean) childView.getTag() == false) {
                        CollectProgramBean programBean = (CollectProgramBean) adapter.getData().get(position);
                        ArrayList<String> m_program_idList = new ArrayList<>();
                        m_program_idList.add("" + programBean.getProgram_id());

                        // The second lambda is the cancel branch and does nothing. Both lambdas
                        // return null to satisfy the callback's return type.
                        StopPlanDialog.create(_mActivity, () -> {
                            PlayingUtil.isCanPlayPlayPlayList("" + programBean.getProgram_id(), getActivity(),
                                    programBean.getProgram_name(), PlayType.Brands.name(), "");
                            return null;
                        }, () -> null);


                    } else {
                        // 正在播放时进入播放页
                        EventBus.getDefault().post(new StartBrotherEvent(PlayingFragment.newInstance()));
                    }
                }
            });

            mBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Visitor accounts are sent to login instead of the brand detail page.
                    if (UserInfoUtil.isVisitUser()) {
                        EventBus.getDefault().post(new ToLoginMsg());
                        return;
                    }

                    EventBus.getDefault().post(new StartBrotherEvent(BrandDetailFragment.newInstance((BrandBean) adapter.getData().get(position))));
                }
            });

            mMineCollectProgramsAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
                switch (childView.getId()) {
                    case R.id.btn_play:
                        // A true tag means this folder is already playing, so the tap is ignored.
                        if (!(Boolean) childView.getTag()) {
                            CollectFolderBean collectFolderBean = (CollectFolderBean) adapter.getData().get(position);

                            // A folder with a null or empty program id cannot be played, so a
                            // warning toast is shown instead.
                            if (collectFolderBean.getProgram_id() == null ||
                                    collectFolderBean.getProgram_id().isEmpty()) {
                                ToastUtils.getInstance().showShortToast("收藏夹歌单为空", ToastType.Warn);
                                return;
                            }
                            MediaControllerCompat mediaController = PlayingUtil.getMediaControllerCompat(getActivity());

                            // If no media controller is available the tap is dropped silently and
                            // no playback starts.
                            if (mediaController != null) {
                                mBrandsViewModel.onPlayCollectEvent((CollectFolderBean) adapter.getData().get(position));
                            }
                        }

                        break;
                }
            });

            mBinding.swrlLayout.setOnRefreshListener(() -> {
                // When offline, the spinner is stopped and a toast is shown. When online, the
                // spinner is hidden right after initData is called, without waiting for the reload
                // to finish.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                    mBinding.swrlLayout.setRefreshing(false);
                    return;
                }
                mBrandsViewModel.initData();
                mBinding.swrlLayout.setRefreshing(false);
            });
        }

    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initNet();
        // Hides the change-industry button when UserInfoUtil reports isBrandsUser or isSuser.
        if (UserInfoUtil.isBrandsUser() || UserInfoUtil.isSuser()) {
            mBinding.btnChangeIndustry.setVisibility(View.GONE);
        }
        // Requests a square avatar by appending "!d" plus the pixel size of dp_25 twice. For
        // example, if dp_25 resolves to 75 px the URL ends in "!d75x75".
        if (UserInfoUtil.getUser() != null && !TextUtils.isEmpty(UserInfoUtil.getUser().getPicsrc())) {
            ImageLoader.loadImageWithView(getActivity(), UserInfoUtil.getUser().getPicsrc() + "!d" + getActivity().getResources().getDimensionPixelSize(R.dimen.dp_25) + "x" + getActivity().getResources().getDimensionPixelSize(R.dimen.dp_25),
                    mBinding.ivShopCover, R.drawable.user_p, R.drawable.user_p);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_change_industry:
                //切换行业
                EventBus.getDefault().post(new StartBrotherEvent(ChangeIndustryFragment.newInstance()));
                break;
            case R.id.btn_my_programs_more:
                //更多歌单
                Bundle b1 = new Bundle();
                // Passes the list title and this class's simple name as the origin to
                // ProgramListFragment.
                b1.putString("name", mBinding.tvMyProgramsName.getText().toString());
                b1.putString("from", BrandsFragment.class.getSimpleName());
                EventBus.getDefault().post(new StartBrotherEvent(ProgramListFragment.newInstance().setArgument(b1)));
                break;
            case R.id.btn_serarch_industry_play:
                // A true tag, set by onStartPlayCollectEvent for the Brands type, means the
                // industry collection is already playing, so the tap is ignored.
                if ((boolean) view.getTag()) {
                    return;
                }

                StopPlanDialog.create(_mActivity, () -> {
                    // Stores the industry name in the shared Constants field before playback
                    // starts.
                    Constants.later_play_name = mBinding.tvIndustryName.getText().toString();
                    // 播放行业合集
                    PlayingUtil.startPlayBrands(BrandsFragment.this.getActivity(), true, false, false);
                    return null;
                }, () -> null);
                break;
            case R.id.btn_rereshing:
                // The retry button reloads only when a connection is reported. Otherwise it shows
                // the same no-network toast as pull-to-refresh.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                    return;
                }
                if (mBrandsViewModel != null) {
                    mBrandsViewModel.initData();
                }
                break;
        }
    }


    @Override
    public boolean isShowPlanPopWindowPlayer() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the adapters are cleared, onStartPlayCollectEvent and onProgramDownloadEvent see
        // null and return early.
        if (mMineProgramsAdapter != null) {
            mMineProgramsAdapter = null;
        }

        if (mMineCollectProgramsAdapter != null) {
            mMineCollectProgramsAdapter = null;
        }
    }

    public void handleMineProgramData(ArrayList<CollectProgramBean> data) {
        // Results that arrive before the view is inflated are dropped.
        if (mBinding == null) return;
        if (data == null || data.isEmpty()) {
            // On null or empty input the rows already in the adapter are cleared and the empty
            // view is set.
            mMineProgramsAdapter.setNewData(null);
            mMineProgramsAdapter.setEmptyView(mView_programs);
        } else {
            // Caps the list at six rows. For example, 9 items give subList(0, 6), which shows the
            // first six, and 4 items show all four. subList is a view backed by the caller's list.
            int length = data.size() <= 6 ? data.size() : 6;
            mMineProgramsAdapter.setNewData(data.subList(0, length));
        }
    }


    /**
     * 刷新合作品牌
     */
    public void handleBrandList(ArrayList<BrandBean> arrayList) {
        // With no brands, the whole brands section is hidden instead of showing an empty grid.
        if (!ListUtils.isEmpty(arrayList)) {
            mBinding.llBrands.setVisibility(View.VISIBLE);
            mBrandAdapter.setNewData(arrayList);
            mBrandAdapter.notifyDataSetChanged();
        } else {
            mBinding.llBrands.setVisibility(View.GONE);
        }
    }

    public void handleBrandsHomeData(BrandHomeBean item) {
        if (item == null) return;
        // Before the header is filled in, brings the play buttons in line with whatever the media
        // session is playing now, using its "args_play_type" extra.
        if (mBrandsViewModel != null && getActivity() != null) {
            MediaControllerCompat mMediaController = PlayingUtil.getMediaControllerCompat(getActivity());
            if (mMediaController != null && mMediaController.getExtras() != null) {
                String mTypeForBundle = mMediaController.getExtras().getString("args_play_type");
                if (!TextUtils.isEmpty(mTypeForBundle))
                    onStartPlayCollectEvent(new PlayTypeMsg(mTypeForBundle));
                if (mMediaController.getExtras() != null) {
                    onStartPlayCollectEvent(new PlayTypeMsg(mTypeForBundle));
                }
            }
        }

        mBinding.llNoNet.getRoot().setVisibility(View.GONE);
        mBinding.rlContent.setVisibility(View.VISIBLE);
        // An empty shop name is replaced by placeholder text.
        mBinding.tvShopName.setText(TextUtils.isEmpty(UserInfoUtil.getUser().getSname()) ? "您还没有店铺名称" : UserInfoUtil.getUser().getSname());
        mBinding.tvIndustryName.setText(item.getName());
        ImageLoader.loadImageWithView(LavaApplication.getContext(),
                item.getPicsrc(),
                mBinding.ivCollectProgrameCover, ResUtils.getDrawable(R.drawable.shape_card_bg_default),
                ResUtils.getDrawable(R.drawable.shape_card_bg_default));
        // The programs title is the industry name followed by "歌单".
        mBinding.tvMyProgramsName.setText(item.getName() + "歌单");
        if (!TextUtils.isEmpty(item.getDescription())) {
            mBinding.tvIndustryDesc.setText(item.getDescription());
            TextViewUtil.getTextMaxEms(mBinding.tvIndustryDesc, item.getDescription(), item.getDescription());
            mBinding.tvIndustryDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The description dialog opens when the view has no tag or a true tag. A false
                    // tag suppresses it.
                    if (view.getTag() == null || (boolean) (view.getTag()))
                        LavaDescDialog.getInstance().setActivity(getActivity()).setTitle(item.getName()).setMessage(item.getDescription())
                                .setImageCover(item.getPicsrc())
                                .show();
                }
            });
        }
    }

    /**
     * 收藏夹列表或者歌单播放状态监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartPlayCollectEvent(PlayTypeMsg event) {
        try {

            if (mBinding == null) return;
            // The Brands type selects the industry button and sets its tag to true, which blocks a
            // second play in onClick. Any other type resets the button to not playing.
            if (event.getType().equals(PlayType.Brands.name())) {
                // 播放行业合集
                mBinding.btnSerarchIndustryPlay.setTag(true);
                mBinding.btnSerarchIndustryPlay.setBackgroundResource(R.drawable.home_banner_icon_play_select);
            } else {
                mBinding.btnSerarchIndustryPlay.setTag(false);
                mBinding.btnSerarchIndustryPlay.setBackgroundResource(R.drawable.player_icon_play_default_v2);
            }

            if (mMineProgramsAdapter == null) {
                return;
            }

            // For PlayList, the program whose id is in the session's "args_program_id" extra is
            // marked as playing. For any other type, every program marker is cleared.
            if (event.getType().equals(PlayType.PlayList.name())) {
                MediaControllerCompat mMediaController = PlayingUtil.getMediaControllerCompat(getActivity());
                if (mMediaController != null && mMediaController.getExtras() != null) {
                    String output_b_program_id = mMediaController.getExtras().getString("args_program_id");
                    mMineProgramsAdapter.notifyPlay(output_b_program_id);
                }
            } else {
                mMineProgramsAdapter.notifyStop();
            }


            if (mMineCollectProgramsAdapter == null) {
                return;
            }

            // Collect and Search_Industry both mark the folder whose id is in "args_b_collect_id".
            // For any other type, every folder marker is cleared.
            if ((event.getType().equals(PlayType.Collect.name())) || event.getType().equals(PlayType.Search_Industry.name())) {
                MediaControllerCompat mMediaController = PlayingUtil.getMediaControllerCompat(getActivity());
                if (mMediaController != null && mMediaController.getExtras() != null) {
                    String args_b_collect_id = mMediaController.getExtras().getString("args_b_collect_id");
                    mMineCollectProgramsAdapter.notifyPlay(args_b_collect_id);
                }
            } else {
                mMineCollectProgramsAdapter.notifyStop();
            }

        } catch (Exception e) {
            // Exceptions are logged here instead of reaching EventBus. One case is a null event
            // type, where the equals call throws.
            ExceptionUtil.printExceptionStackTrace(e);

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectOpreateMessage(CollectOperateMessage message) {
        String program_id = (String) message.getData();
        // Any collect change triggers a full reload, whatever program id the message carries.
        if (mBrandsViewModel != null) {
            mBrandsViewModel.initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleIndustryMsg(SwitchIndustryMsg event) {
        if (mBrandsViewModel != null) {
            // Switching industry reloads the header, programs and brands.
            mBrandsViewModel.initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserSetSnameEvent(UserSnameUpdateMsg event) {
        // Sets the new name directly, without the empty-name placeholder that handleBrandsHomeData
        // applies.
        mBinding.tvShopName.setText(UserInfoUtil.getUser().getSname());
    }

    /**
     * 下载监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgramDownloadEvent(UserDownProgramMsg event) {
        // On each download event, every program row is rebound.
        if (mMineProgramsAdapter != null)
            mMineProgramsAdapter.notifyDataSetChanged();
    }

}
