/*
 * Hosts the explore tab. On lazy init it asks the SDK for a top navigation view built from the
 * "discover_page" route and places it in the binding's content container. Tab taps are reported as
 * TabMiniAction events on the default EventBus.
 */
package com.ixrotro.sport.module.register_login.vstest;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvofen.vs_sdk.VsSdkHelper;
import com.torvofen.vs_sdk.view.DotPagerSlidingTabStrip;
import com.torvofen.vs_sdk.view.TopNavigationView;
import com.torvofen.vs_sdk.vscore.bean.RouterItemBean;
import com.ixrotro.sport.R;
import com.ixrotro.sport.databinding.VstestBinding;
import com.ixrotro.sport.message.TabMiniAction;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;

import org.greenrobot.eventbus.EventBus;

import vscore.bean.VsKey;

public class VsExploreFragment extends BaseHomeTabFragment {
    static final int COUNTS = 50;
    static final long DURATION = 1000;
    long[] mHits = new long[COUNTS];
    private VstestBinding mBinding;

    public static VsExploreFragment newInstance() {
        return new VsExploreFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.vstest, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initViewListener();
    }

    private void initViewListener() {
        if (mBinding != null) {
                //创建上面的tab
                TopNavigationView topNavigationView = VsSdkHelper.getInstance().createTopNavigationView((RouterItemBean) VsKey.getRouteMap().get("discover_page"), getChildFragmentManager());
                View view = topNavigationView.getRootView();
                mBinding.content.addView(view);
                topNavigationView.getTabView().setOnClickTabListener(new DotPagerSlidingTabStrip.OnClickTabListener() {
                    @Override
                    public void onClickTab(int index) {
                        // Each tap posts a fresh action. Tab 1 shows the mini bar and hides the
                        // tab bar, tab 2 does the reverse, tab 3 hides both and tab 4 shows both.
                        // Tab 0 or any other index posts the action with neither setter called, so
                        // receivers get the TabMiniAction defaults.
                        TabMiniAction mTabMiniAction = new TabMiniAction();
                        if (index==1){
                            mTabMiniAction.setMiniBarShow(true);
                            mTabMiniAction.setTabBarShow(false);
                        }else if(index==2){
                            mTabMiniAction.setMiniBarShow(false);
                            mTabMiniAction.setTabBarShow(true);
                        }else if(index==3){
                            mTabMiniAction.setMiniBarShow(false);
                            mTabMiniAction.setTabBarShow(false);
                        }else if(index == 4){
                            mTabMiniAction.setMiniBarShow(true);
                            mTabMiniAction.setTabBarShow(true);
                        }

                        EventBus.getDefault().post(mTabMiniAction);
                    }
                });


        }

    }
}
