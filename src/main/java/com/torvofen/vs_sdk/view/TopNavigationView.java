/*
 * Builds a tabbed pager from a route list. Each route yields a titled tab, a fragment and a pair
 * of text colours, and these feed a pager adapter and a tab strip that can show dots. The
 * constructor stores the route bean and fragment manager before initView runs, because the loop
 * reads both. Callers then reach the inflated root, the pager or the strip through the getters.
 */
package com.torvofen.vs_sdk.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.ixrotro.sport.widget.TabFunctionTabAdapter;
import com.ralnozo.core.bean.app.MineTab;
import com.torvofen.vs_sdk.DefaultStrategy;
import com.torvofen.vs_sdk.R;
import com.torvofen.vs_sdk.utils.StringUtils;
import com.torvofen.vs_sdk.vscore.bean.RouterItemBean;
import com.torvofen.vs_sdk.vscore.bean.RouterListItemBean;

import java.util.ArrayList;
import java.util.List;

public class TopNavigationView {
    View inflate;
    ViewPager vp;
    DotPagerSlidingTabStrip tabStrip;
    List<RouterListItemBean> route_list;
    FragmentManager fragmentManager;
    RouterItemBean routerItemBean;
    public TopNavigationView(Context context, RouterItemBean routerItemBean, FragmentManager fragmentManager){
        this.routerItemBean  = routerItemBean;
        this.route_list = routerItemBean.getRoute_list();
        this.fragmentManager = fragmentManager;

        initView(context);
    }
    private void initView(Context context){
        inflate = LayoutInflater.from(context).inflate(R.layout.fragment_explore1,null);
        vp = inflate.findViewById(R.id.vp_content);
        tabStrip = inflate.findViewById(R.id.psts_tab);
        ArrayList<MineTab> mineTabs = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        List<Integer[]> tabTextColors = new ArrayList<>();
        // mineTabs, fragments and tabTextColors grow in step, so position n in each list belongs
        // to the same route; index numbers the tabs from 0.
        int index = 0;
        for (RouterListItemBean routerListItemBean : route_list) {
            String normalColor = routerListItemBean.getNormal_color();
            String selectedColor = routerListItemBean.getSelected_color();
            // An empty per-route colour falls back to the bean-wide default from
            // getUi_normoal_value().
            if(StringUtils.isEmpty(routerListItemBean.getNormal_color())){
                normalColor = routerItemBean.getUi_normoal_value().getVs_normal_color();
            }
            if(StringUtils.isEmpty(routerListItemBean.getSelected_color())){
                selectedColor = routerItemBean.getUi_normoal_value().getVs_selected_color();
            }
            mineTabs.add(new MineTab(routerListItemBean.getNormal_title(),index++));
            Fragment fragment = DefaultStrategy.getmRouterResolver().create(routerListItemBean.getRoute(),routerListItemBean);
            if(fragment!=null) {
                fragments.add(fragment);
            } else {
                fragments.add(new Fragment());
            }
            if(routerListItemBean.isHot()){
                // The strip finds the dotted tab by its title, the same normal_title as the tab.
                tabStrip.addVisibleDot(routerListItemBean.getNormal_title());
            }
            // The first "0x" is swapped for "#" before Color.parseColor, e.g. "0xFF3366" parses as
            // "#FF3366". A colour still empty after the fallback becomes #000000, and text that
            // parseColor rejects throws out of the constructor.
            tabTextColors.add(new Integer[]{Color.parseColor((StringUtils.isEmpty(normalColor)?"0x000000":normalColor).replaceFirst("0x","#")), Color.parseColor((StringUtils.isEmpty(selectedColor)?"0x000000":selectedColor).replaceFirst("0x","#"))});
        }
        TabFunctionTabAdapter explorePageAdapter = new TabFunctionTabAdapter(fragmentManager, mineTabs, fragments);
        vp.setAdapter(explorePageAdapter);
        // Up to 20 pages on each side of the current one stay in memory, so their fragments are
        // not torn down while the user switches tabs.
        vp.setOffscreenPageLimit(20);
        tabStrip.setViewPager(vp);
        tabStrip.setTextColors(tabTextColors);
    }
    public View getRootView() {
        return inflate;
    }
    public ViewPager getVp() {
        return vp;
    }
    public DotPagerSlidingTabStrip getTabView() {
        return tabStrip;
    }
}
