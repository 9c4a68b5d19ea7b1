/*
 * Backs a ViewPager with ready-made page views, titled from the parallel list of MineTab entries.
 * Pages are attached to and detached from the pager container rather than created, and each page's
 * key object is the view itself.
 */
package com.ixrotro.sport.widget;

import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.core.bean.app.MineTab;

import java.util.ArrayList;

public class VsToptabPagerAdapter extends PagerAdapter {

    private ArrayList<MineTab> titles;
    private ArrayList<View> views;

    public VsToptabPagerAdapter(ArrayList<MineTab> titles, ArrayList<View> views) {
        this.titles = titles;
        this.views = views;
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so views must hold at least as many entries or
        // instantiateItem fails on the missing index.
        return titles.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getTab_name();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
