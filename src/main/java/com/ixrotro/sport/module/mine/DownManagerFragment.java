/*
 * Download-management screen hosting a two-page pager: page 0 holds DowningFragment and page 1
 * holds DownFragment. The ll01/ll02 tab headers follow the current page through setSelected, which
 * is called from page changes, the initial page and header taps. onCreate restores or creates the
 * title-bar display before onCreateView binds it. While Constants.isSyncUserDown is false and the
 * device is online, onCreateView fetches the server download list and posts it back for sync. On
 * lazy init, the fragments array is filled before the pager adapter that reads it is set, and the
 * start page is chosen from the local download table.
 */
package com.ixrotro.sport.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.FragmentDownManagerBinding;
import com.ixrotro.sport.databinding.IncludeTitleBarBinding;
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding;
import com.ixrotro.sport.message.DownProgramTaskMessage;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.program.SyncUserDownProgramBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.message.DownWhatMessage;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下载管理
 */
public class DownManagerFragment extends BaseHomeTabFragment {

    private FragmentDownManagerBinding mBinding;
    private LayoutEmptyHomeBinding mEmptyBinding;


    public static DownManagerFragment newInstance() {
        return new DownManagerFragment();
    }

    @Override
    public void initTitleBarListener(IncludeTitleBarBinding titleBar) {
        super.initTitleBarListener(titleBar);
        titleBar.tvTitle.setText("下载管理");
    }

    /**
     * Index equals pager position and TAB constant. getItem reads it, so initFragment must fill it
     * before initView sets the adapter.
     */
    private Fragment[] fragments = new Fragment[2];


    /**
     * Key under which onCreate looks for a saved TitleBarDisplay.
     */
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    private TitleBarDisplay mTitleDisplay;

    /**
     * Needs mTitleDisplay to be non-null, which onCreate ensures before calling it.
     */
    private void initTitleDisplay() {
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
        mTitleDisplay.setShowTvTitle(true);

        mTitleDisplay.setTitle("下载管理");
    }



    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Null when the key is absent, in which case the next check creates a fresh display.
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }

        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
        // Also runs on a restored display, so these flags and the title always end up set.
        initTitleDisplay();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_down_manager,
                container,
                false
        );
        mBinding.setFragment(this);

        // The display must be bound before the title-bar listener hook sets the title text.
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);

        // Runs on every view creation for as long as the flag is false.
        if (!Constants.isSyncUserDown) {//未同步 拉取同步云端下载数据
            pullUserServerDownData();
        }
        return mBinding.getRoot();
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The fragments array must be filled before initView creates the pager adapter.
        initFragment();
        initView();
    }

    /***
     * 初始化Fragment
     */
    private void initFragment() {
        fragments[0] = DowningFragment.newInstance();
        fragments[1] = DownFragment.newInstance();
        // Uses mBinding, which exists here because lazy init follows onCreateView.
        setSelected(TAB_MINE_DOWNING);
    }


    /**
     * 初始化view
     */
    private void initView() {
        mEmptyBinding = DataBindingUtil.inflate(
                LayoutInflater.from(LavaApplication.getContext()),
                R.layout.layout_empty_home,
                null,
                false
        );
        mEmptyBinding.setFragment(this);

        // Keeps the header highlight matching the page after swipes and programmatic page changes.
        mBinding.vpMine.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                switch (i) {
                    case 0:
                        setSelected(TAB_MINE_DOWNING);
                        break;
                    case 1:
                        setSelected(TAB_MINE_DOWN);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {


            }
        });

        // Syncs the header with the pager's current item before any adapter is set.
        switch (mBinding.vpMine.getCurrentItem()) {
            case 0:
                setSelected(TAB_MINE_DOWNING);
                break;
            case 1:
                setSelected(TAB_MINE_DOWN);
                break;

        }

        // Child fragment manager, so the two pages live inside this fragment.
        BodyFrgamentAdapter bodyFragmentAdapter = new BodyFrgamentAdapter(getChildFragmentManager());
        mBinding.vpMine.setAdapter(bodyFragmentAdapter);


        // Unfinished user downloads: statuses downloading, pending, pause and stop.
        List<DownProgramInfo> downingList = DownProgramInfoDaoUtil.getInstance()
                .q_mid_type_EqStatus(
                        UserInfoUtil.getMID(),
                        DownProgramType.UserDown.getType(),
                        "downloading",
                        "pending",
                        "pause",
                        "stop");

        List<DownProgramInfo> completedList = DownProgramInfoDaoUtil.getInstance()
                .q_mid_type_EqStatus(
                        UserInfoUtil.getMID(),
                        DownProgramType.UserDown.getType(),
                        "completed");

        // Example: 2 pending and 5 completed gives page 0; 0 unfinished and 5 completed gives page
        // 1; both empty makes no call and keeps the current page.
        if(!ListUtils.isEmpty(downingList)){
            mBinding.vpMine.setCurrentItem(0);
        }else  if (!ListUtils.isEmpty(completedList)) {
            mBinding.vpMine.setCurrentItem(1);
        }

    }

    public static final int TAB_MINE_DOWNING = 0;//正在下载
    public static final int TAB_MINE_DOWN = 1;//下载完成

    /**
     * 设置选中 tab
     *
     * @param index
     */
    private void setSelected(int index) {
        // Both headers are cleared first. An index other than 0 or 1 leaves neither selected.
        mBinding.ll01.setSelected(false);
        mBinding.ll02.setSelected(false);

        switch (index) {
            case TAB_MINE_DOWNING:
                mBinding.ll01.setSelected(true);
                break;
            case TAB_MINE_DOWN:
                mBinding.ll02.setSelected(true);
                break;

        }
    }


    /**
     * 拉取同步云端下载数据
     */
    private void pullUserServerDownData() {
        // When offline, the method returns before showing the progress dialog, so there is nothing
        // to dismiss.
        if (!NetWorkUtils.isConnected()) {
            return;
        }

        // Dismissed in onNext after the sync request is issued, or in onError.
        showProgreessDialog();
        ProgramAccess.listProgramDownload()
                .subscribe(new ApiSubscribe<ArrayList<SyncUserDownProgramBean>>() {

                    @Override
                    public void onNext(ArrayList<SyncUserDownProgramBean> syncUserDownProgramBeans) {
                        super.onNext(syncUserDownProgramBeans);

                        // The second request is fired and not awaited; the dialog closes right
                        // after it is issued.
                        syncUserDownData(syncUserDownProgramBeans);

                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Passes the endpoint path along with the throwable to the base error
                        // handling.
                        super.onError(t, "/client/Program/listProgramDownload", false);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 同步用户下载数据
     *
     * @param syncUserDownProgramBeans
     */
    private void syncUserDownData(ArrayList<SyncUserDownProgramBean> syncUserDownProgramBeans) {
        // A null or empty server list sends no sync request.
        if (ListUtils.isEmpty(syncUserDownProgramBeans)) {
            return;
        }
        ProgramAccess.syncUserDownProgramOnSubscribe(syncUserDownProgramBeans)
                .subscribe(new ApiSubscribe<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Header taps only move the pager; onPageSelected then updates the highlight.
            case R.id.ll_01: {
                mBinding.vpMine.setCurrentItem(0);
                break;
            }

            case R.id.ll_02: {
                mBinding.vpMine.setCurrentItem(1);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDownWhatMessage(DownWhatMessage down) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleTitleNum(DownProgramTaskMessage message) {

    }


    /**
     * Pager adapter serving the fixed fragments array by position, with a count of 2.
     */
    class BodyFrgamentAdapter extends FragmentPagerAdapter {
        public BodyFrgamentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }
    }
}
