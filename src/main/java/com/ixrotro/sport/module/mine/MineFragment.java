/*
 * Builds the personal-center screen as a ViewPager of child pages with a tab strip, choosing which
 * pages and titles appear from the current user's flags. initView picks a Fragment array and a
 * matching MineTab list, wraps both in the inner pager adapter and binds the strip to the pager.
 * The selected page index is kept in a field, so a rebuilt view reopens on the last page.
 * TurnToTab events on the main thread or clicks on the four ll_ views can also move the pager.
 */
package com.ixrotro.sport.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotro.sport.R;
import com.ixrotro.sport.databinding.FragmentMineBinding;
import com.ixrotro.sport.message.TurnToTab;
import com.ixrotro.sport.module.main.fragment.BasicTabFragment;
import com.ralnozo.core.bean.app.MineTab;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class MineFragment extends BasicTabFragment {

    /**
     * Set in onCreateView, and every other method reaches the pager and tab strip through it, so
     * none of them may run before the view is created.
     */
    private FragmentMineBinding mBinding;
    /**
     * Lives as long as the fragment instance, not the view: the page listener updates it, and
     * initView reapplies it to both pager and strip.
     */
    private int vp_select_item = 0;

    //0：榜单， 1：播单， 2：收藏， 3：记录
    public static final int TAB_HOME_BRANDS = 0;
    public static final int TAB_HOME_PLAN = 1;
    public static final int TAB_HOME_COLLECT = 2;
    public static final int TAB_HOME_RECORD = 3;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, null, false);
        mBinding.setFragment(this);
        initView();
        return mBinding.getRoot();
    }

    /**
     * Three cases. isSuser with a brands user gets brands and plan pages. isSuser without one gets
     * only the plan page. Everyone else gets both pages, with the first tab titled brands for a
     * brands user and industry otherwise. The tab list alone sets the page count, so each branch
     * keeps the fragment array at least as long as the tab list.
     */
    private void initView() {
        BodyFrgamentAdapter adapter;
        ArrayList<MineTab> mineTabs = new ArrayList<>();
        Fragment[] fragments;
        if (UserInfoUtil.isSuser()) {
            if (UserInfoUtil.getUser().isBrandsUser()) {
                fragments = new Fragment[]{BrandsFragment.newInstance(), PlanFragment.newInstance()};
                mineTabs.add(new MineTab(ResUtils.getStringFromRes(R.string.brands), 1));
                mineTabs.add(new MineTab(ResUtils.getStringFromRes(R.string.play_plan), 2));
            } else {
                fragments = new Fragment[]{PlanFragment.newInstance()};
                mineTabs.add(new MineTab(ResUtils.getStringFromRes(R.string.play_plan), 2));
            }
        } else {
            fragments = new Fragment[]{BrandsFragment.newInstance(), PlanFragment.newInstance()};
            if (UserInfoUtil.getUser().isBrandsUser()) {
                mineTabs.add(new MineTab(ResUtils.getStringFromRes(R.string.brands), 1));
            } else {
                mineTabs.add(new MineTab(ResUtils.getStringFromRes(R.string.industry), 1));
            }
            mineTabs.add(new MineTab(ResUtils.getStringFromRes(R.string.play_plan), 2));
        }

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        adapter = new BodyFrgamentAdapter(getChildFragmentManager(), mineTabs, fragments);
        mBinding.vpMine.setAdapter(adapter);
        mBinding.minePagerTab.setViewPager(mBinding.vpMine);
        // The strip is positioned separately so its highlight matches the restored page without
        // waiting for a page-change callback.
        mBinding.vpMine.setCurrentItem(vp_select_item);
        mBinding.minePagerTab.setCurrentPosition(vp_select_item);
        // 记住当前选中的页面
        mBinding.vpMine.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only selection is tracked; the scroll callbacks are left empty.
                vp_select_item = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    private ArrayList<MineTab> getMineTabs() {
        ArrayList<MineTab> mineTabs = new ArrayList<>();
        mineTabs.add(new MineTab(ResUtils.getStringFromRes(R.string.brands), 1));
        mineTabs.add(new MineTab(ResUtils.getStringFromRes(R.string.play_plan), 2));
        return mineTabs;
    }

    // 跳转去对应的tab界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(TurnToTab tab) {
        // The event payload is cast straight to int and used as the page index, e.g. data 1 opens
        // the second page.
        int data = (int) tab.getData();
        mBinding.vpMine.setCurrentItem(data);
    }

    class BodyFrgamentAdapter extends FragmentStatePagerAdapter {
        private ArrayList<MineTab> mineTabs;
        private Fragment[] fragments;

        /**
         * The tab list and fragment array are kept by reference and indexed by the same position.
         */
        public BodyFrgamentAdapter(FragmentManager fm, ArrayList<MineTab> mineTabs, Fragment[] fragments) {
            super(fm);
            this.mineTabs = mineTabs;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance rather than creating one, so a position always maps to
            // the same fragment object.
            return fragments[position];
        }

        @Override
        public int getCount() {
            // The count comes from the tab list, not the fragment array.
            return mineTabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The empty title guards an empty tab list.
            return mineTabs.size() > 0 ? mineTabs.get(position).getTab_name() : "";
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting POSITION_NONE makes the pager drop and re-add every page whenever the
            // adapter is notified of a change.
            return POSITION_NONE;
        }

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ids map to pages out of order: ll_00 to 0, ll_01 to 2, ll_02 to 1 and ll_03 to 3. In the
        // TAB_HOME constants these are brands, collect, plan and record.
        switch (v.getId()) {
            case R.id.ll_00:
                mBinding.vpMine.setCurrentItem(0);
                break;
            case R.id.ll_01:
                mBinding.vpMine.setCurrentItem(2);
                break;
            case R.id.ll_02:
                mBinding.vpMine.setCurrentItem(1);
                break;
            case R.id.ll_03:
                mBinding.vpMine.setCurrentItem(3);
                break;
            default:
                break;
        }
    }
}
