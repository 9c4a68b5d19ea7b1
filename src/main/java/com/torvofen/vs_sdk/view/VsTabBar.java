/*
 * Builds a bottom tab bar that switches between a "go" fragment and route fragments inside one
 * content frame, and slides its bar layouts in and out. The constructor inflates the layout and
 * finds the views. setThisFragment supplies the host fragment and setGoFragment fills slot 0 and
 * wires the go button; both must come before bindData. bindData adds one tab and one fragment per
 * route, loads them all, and clicks the go button so slot 0 is shown. Tab taps and the go button
 * switch the shown fragment and update tab, while setBarShow and the per-bar setters animate the
 * bars, sharing the hiding flags so that a later show can call off a pending hide.
 */
package com.torvofen.vs_sdk.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torvofen.vs_sdk.DefaultStrategy;
import com.torvofen.vs_sdk.R;
import com.torvofen.vs_sdk.utils.StringUtils;
import com.torvofen.vs_sdk.vscore.bean.RouterItemBean;
import com.torvofen.vs_sdk.vscore.bean.RouterListItemBean;

import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Hosts a "go" fragment and the route tabs in one container. Slot 0 of mFragments is the go
 * fragment and the slots after it are the tabs, so tab position p always maps to slot p + 1.
 */
public class VsTabBar extends LinearLayout implements VsWidgetInterface<RouterItemBean> {

    /**
     * Three slots hold the go fragment and two routes; bindData grows the array for more routes.
     */
    public SupportFragment[] mFragments = new SupportFragment[3];
    /**
     * Host fragment whose fragment manager loads and swaps the child fragments; it is set by
     * setThisFragment and dereferenced in bindData and in every switch.
     */
    SupportFragment fragment;
    boolean isHome = true;
    boolean isfirst = true;
    /**
     * The shown slot: 0 for the go fragment and position + 1 for a tab, matching the mFragments
     * indices.
     */
    public int tab = 0;
    /**
     * Time of the last accepted switch; tab taps that come within 500 ms of it are dropped.
     */
    long lastSwitchTime = System.currentTimeMillis();
    Activity context;
    private FrameLayout mContent;
    private BottomBar mBottomTabBar;
    private Fragment currentFragment;
    LinearLayout minibarlayout;
    /**
     * True while the mini bar's hide animation runs, so that its delayed GONE can be called off.
     */
    private boolean miniBarHiding;
    /**
     * True while the bottom bar's hide animation runs, with the same role as miniBarHiding.
     */
    private boolean bottomBarHiding;
    ImageView goBtn;
    LinearLayout content_layout;
    RelativeLayout bottomBarLayout;
    LinearLayout tabLayout;

    public VsTabBar(@NonNull Activity activity) {
        this(activity, null);
    }

    public VsTabBar(Activity activity, @Nullable AttributeSet attrs) {
        this(activity, attrs, 0);
    }

    /** The form LayoutInflater calls for a layout's tag; the view is always inflated in an activity. */
    public VsTabBar(Context context, @Nullable AttributeSet attrs) {
        this((Activity) context, attrs);
    }

    /**
     * Inflates the widget layout into this LinearLayout and caches its child views; every accessor
     * and animation method relies on these lookups having run.
     */
    public VsTabBar(Activity context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.vs_tabbar_widget, this);
        mBottomTabBar = (BottomBar) findViewById(R.id.tab_bar);
        mContent = (FrameLayout) findViewById(R.id.fcontent);
        minibarlayout = (LinearLayout) findViewById(R.id.minibarlayout);
        goBtn = (ImageView) findViewById(R.id.go);
        content_layout = (LinearLayout) findViewById(R.id.content_layout);
        bottomBarLayout = (RelativeLayout) findViewById(R.id.bottomlayout);
        tabLayout = (LinearLayout) findViewById(R.id.tablayout);

    }

    public void setThisFragment(SupportFragment fragment) {
        this.fragment = fragment;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void bindData(RouterItemBean data) {
        // With null data no tabs are added, but the existing slots are still loaded and the
        // listener is still set.
        if (data != null) {
            List<RouterListItemBean> list = data.getRoute_list();
            // Grows the array so that route i fits at slot i + 1; with four routes, max(3, 5)
            // gives five slots, while fewer than two routes keep the three slots.
            mFragments = Arrays.copyOf(mFragments, Math.max(mFragments.length, list.size() + 1));
            for (int i = 0; i < list.size(); i++) {
                RouterListItemBean listItemBean = list.get(i);
                // A route with an empty colour falls back to the shared normal or selected colour
                // taken from the item's UI values.
                String[] color = {StringUtils.isEmpty(listItemBean.getNormal_color()) ? data.getUi_normoal_value().getVs_normal_color() : listItemBean.getNormal_color(),
                        StringUtils.isEmpty(listItemBean.getSelected_color()) ? data.getUi_normoal_value().getVs_selected_color() : listItemBean.getSelected_color()};
                String[] text = {listItemBean.getNormal_title(), listItemBean.getSelected_title()};
                String[] image = {listItemBean.getNormal_image(), listItemBean.getSelected_image()};
                BottomBarTab tabView = new BottomBarTab(getContext(), text, color, image);
                mBottomTabBar.addItem(tabView);
                mFragments[i + 1] = DefaultStrategy.getmRouterResolver().create(listItemBean.getRoute());
            }
        }

        // Loads every slot into the content frame with slot 0 shown first, so the go fragment must
        // already be set by setGoFragment and the host by setThisFragment.
        fragment.loadMultipleRootFragment(mContent.getId(), 0, mFragments);
        currentFragment = fragment;
        // Runs the go button's listener, so the go button is selected, the tabs are cleared and
        // the mini bar shows.
        goBtn.performClick();
        // Resetting the switch time means tab taps in the first 500 ms after binding are ignored.
        lastSwitchTime = System.currentTimeMillis();
        mBottomTabBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prevPosition) {
                long timeMillis = System.currentTimeMillis();
                // Debounce: a tap 300 ms after the last switch leaves timeMillis - 500 below
                // lastSwitchTime, so the tap is dropped.
                if (timeMillis - 500 < lastSwitchTime) {
                    return;
                }
                lastSwitchTime = timeMillis;
                // Shows this tab's fragment and hides the others through the host, then moves the
                // selection from the go button and other tabs to this tab.
                if (currentFragment != mFragments[position + 1]) {
                    fragment.showHideFragment(mFragments[position + 1]);
                    goBtn.setSelected(false);
                    for (int i = 0; i < mBottomTabBar.getTabSize(); i++) {
                        mBottomTabBar.getItem(i).setUnSelect();
                    }
                    mBottomTabBar.getItem(position).setSelect();
                    setmMiniBarShow(true);
                    tab = position + 1;
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

                long timeMillis = System.currentTimeMillis();
                if (timeMillis - 500 < lastSwitchTime) {
                    return;
                }
                lastSwitchTime = timeMillis;
                if (currentFragment != mFragments[position + 1]) {
                    fragment.showHideFragment(mFragments[position + 1]);
                    goBtn.setSelected(false);
                    for (int i = 0; i < mBottomTabBar.getTabSize(); i++) {
                        mBottomTabBar.getItem(i).setUnSelect();
                    }
                    mBottomTabBar.getItem(position).setSelect();
                    setmMiniBarShow(true);
                    tab = position + 1;
                }
            }
        });

    }


    /**
     * Calls onPause on the fragment and then, depth first, on each fragment in its child manager;
     * a null fragment or an empty child list ends the recursion.
     */
    private void onPauseFragmentAndChildren(Fragment fragment) {
        if (fragment == null) return;

        fragment.onPause();
        List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
        if (childFragments != null && childFragments.size() != 0) {
            for (Fragment childF : childFragments) {
                onPauseFragmentAndChildren(childF);
            }
        }
    }


    public BottomBar getmBottomTabBar() {
        return mBottomTabBar;
    }

    public LinearLayout getMiniBar() {
        return minibarlayout;
    }

    public RelativeLayout getBottomBarLayout() {
        return bottomBarLayout;
    }

    public LinearLayout getTabLayout() {
        return tabLayout;
    }

    public ImageView getGo() {
        return goBtn;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
     */
    public void setTabBarBack(String color) {
        content_layout.setBackgroundColor(Color.parseColor(color));
    }

    public void setmBottomBarShow(boolean show) {
        // Skips when the effective state already matches. A visible bar that is mid-hide counts as
        // hidden, so show(true) then clears bottomBarHiding and the pending GONE in showView
        // returns without acting.
        if ((bottomBarLayout.getVisibility() == VISIBLE && !bottomBarHiding) == show) {
            return;
        }
        bottomBarHiding = !show;
        showView(bottomBarLayout, show);

    }

    public void setmMiniBarShow(boolean show) {
        // Same guard as for the bottom bar, using miniBarHiding for the mini bar.
        if ((minibarlayout.getVisibility() == VISIBLE && !miniBarHiding) == show) {
            return;
        }
        miniBarHiding = !show;
        showView(minibarlayout, show);
    }

    /**
     * Picks one animation from the requested pair and the current visibility of both bars; each
     * path runs for 400 ms and sets GONE only after it ends, so the slide stays visible.
     */
    public void setBarShow(boolean bottomShow, boolean miniShow) {

        // Both bars are hidden and both are requested: makes both visible and slides tabLayout up
        // from one full own height below.
        if (bottomShow && miniShow && minibarlayout.getVisibility() == View.GONE && bottomBarLayout.getVisibility() == View.GONE) {
            TranslateAnimation ta = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,   //X轴上起始和结束的位置
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0
            );
            ta.setDuration(400);
            bottomBarLayout.setVisibility(VISIBLE);
            minibarlayout.setVisibility(VISIBLE);
            tabLayout.startAnimation(ta);
        } else if (bottomShow || miniShow || minibarlayout.getVisibility() != View.VISIBLE || bottomBarLayout.getVisibility() != View.VISIBLE) {

            // Hiding only the bottom bar: slides tabLayout down by the bottom bar's pixel height,
            // then removes that bar.
            if (!bottomShow && miniShow && minibarlayout.getVisibility() == VISIBLE && bottomBarLayout.getVisibility() == VISIBLE) {
                TranslateAnimation ta = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,   //X轴上起始和结束的位置
                        Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, bottomBarLayout.getHeight()
                );
                ta.setDuration(400);
                tabLayout.startAnimation(ta);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bottomBarLayout.setVisibility(GONE);
                    }
                }, 400);
            } else if (bottomShow && miniShow && minibarlayout.getVisibility() == VISIBLE && bottomBarLayout.getVisibility() == GONE) {
                //底部栏显示，mini显示
                TranslateAnimation ta = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,   //X轴上起始和结束的位置
                        Animation.ABSOLUTE, bottomBarLayout.getHeight(), Animation.RELATIVE_TO_SELF, 0
                );
                // Both are requested while only the mini bar is up: both layouts start lower by
                // the bottom bar's height and slide back into place.
                ta.setDuration(400);
                minibarlayout.startAnimation(ta);
                bottomBarLayout.setVisibility(VISIBLE);
                TranslateAnimation tba = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,   //X轴上起始和结束的位置
                        Animation.ABSOLUTE, bottomBarLayout.getHeight(), Animation.RELATIVE_TO_SELF, 0
                );
                tba.setDuration(400);
                bottomBarLayout.startAnimation(tba);
            } else if (bottomShow && !miniShow && minibarlayout.getVisibility() == VISIBLE && bottomBarLayout.getVisibility() == GONE) {
                // Swapping the mini bar for the bottom bar: the mini bar slides out by its own
                // height, then it is removed and the bottom bar slides in through
                // setmBottomBarShow.
                TranslateAnimation ta = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,   //X轴上起始和结束的位置
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1
                );
                ta.setDuration(400);
                minibarlayout.startAnimation(ta);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        minibarlayout.setVisibility(GONE);
                        setmBottomBarShow(true);
                    }
                }, 400);

            } else if (miniShow && !bottomShow && minibarlayout.getVisibility() == GONE && bottomBarLayout.getVisibility() == VISIBLE) {
                // The reverse swap: the bottom bar slides out, then it is removed and the mini bar
                // is brought in.
                TranslateAnimation ta = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,   //X轴上起始和结束的位置
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1
                );
                ta.setDuration(400);
                bottomBarLayout.startAnimation(ta);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bottomBarLayout.setVisibility(GONE);
                        setmMiniBarShow(true);
                    }
                }, 400);
            } else {
                // Other combinations are handed to the per-bar setters, which skip any bar already
                // in the requested state.
                setmBottomBarShow(bottomShow);
                setmMiniBarShow(miniShow);
            }
        } else {
            // Both bars are visible and both are requested hidden: slides tabLayout down and
            // removes both bars when the slide ends.
            TranslateAnimation ta = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,   //X轴上起始和结束的位置
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1
            );
            ta.setDuration(400);
            tabLayout.startAnimation(ta);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    bottomBarLayout.setVisibility(GONE);
                    minibarlayout.setVisibility(GONE);
                }
            }, 400);
        }
    }

    private void showView(View view, boolean show) {
        // Y offsets are fractions of the view's own height: showing slides from 1 (just below) to
        // 0, and hiding slides from 0 to 1.
        TranslateAnimation ta = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,   //X轴上起始和结束的位置
                Animation.RELATIVE_TO_SELF, show ? 1 : 0, Animation.RELATIVE_TO_SELF, show ? 0 : 1
        );
        ta.setDuration(400);
        if (show) {
            //如果是显示，则不希望最下面看到，就不加延迟了
            view.setVisibility(VISIBLE);
            view.startAnimation(ta);
            return;
        } else {
            view.startAnimation(ta);
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The hiding flag is checked so that a show issued during the 400 ms leaves
                    // the view visible; the flag is cleared before GONE is set.
                    if (view == minibarlayout) {
                        if (!miniBarHiding) return;
                        miniBarHiding = false;
                    }
                    if (view == bottomBarLayout) {
                        if (!bottomBarHiding) return;
                        bottomBarHiding = false;
                    }
                    view.setVisibility(GONE);
                }
            }, 400);
        }
    }

    public void setGoFragment(String go) {
        // Fills slot 0; bindData loads and shows slot 0 and clicks goBtn, so this call must come
        // before it.
        mFragments[0] = DefaultStrategy.getmRouterResolver().create(go);
        goBtn.setOnClickListener(new OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // Shows the go fragment, clears every tab, marks goBtn as selected and sets tab to
                // 0.
                setmMiniBarShow(true);
                fragment.showHideFragment(mFragments[0]);
                int tabSize = mBottomTabBar.getTabSize();
                for (int i = 0; i < tabSize; i++) {
                    mBottomTabBar.getItem(i).setUnSelect();
                }
                goBtn.setSelected(true);
                tab = 0;

            }
        });
    }

}
