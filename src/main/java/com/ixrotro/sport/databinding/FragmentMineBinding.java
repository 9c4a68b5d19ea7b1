/*
 * Declares the binding type for the fragment_mine layout. It holds thirteen views as final fields
 * (four clickable rows, a tab strip, a pager and several image, text and divider views) and one
 * bindable MineFragment. It also provides static factories that inflate or bind the layout. The
 * subclass implements setFragment and does the work of wiring the rows' clicks to the fragment.
 * Each overload without a component falls back to DataBindingUtil's default one.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.mine.MineFragment;
import com.ixrotro.sport.view.PagerSlidingTabStrip;

public abstract class FragmentMineBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iv00;
    @NonNull
    public final android.widget.LinearLayout ll00;
    @NonNull
    public final android.widget.LinearLayout ll01;
    @NonNull
    public final android.widget.LinearLayout ll02;
    @NonNull
    public final android.widget.LinearLayout ll03;
    @NonNull
    public final android.widget.LinearLayout llPagerTab;
    /**
     * The tab strip is a project view type; it is only held here and not configured by this class.
     */
    @NonNull
    public final PagerSlidingTabStrip minePagerTab;
    @NonNull
    public final TextView tv01;
    @NonNull
    public final ViewPager vpMine;
    @NonNull
    public final View vv00;
    @NonNull
    public final View vv01;
    @NonNull
    public final View vv02;
    @NonNull
    public final View vv03;
    /**
     * Written only through setFragment in the subclass; null is allowed and means no fragment is
     * bound.
     */
    @Bindable
    protected MineFragment mFragment;

    /**
     * Parameters arrive in a fixed order that the subclass must match slot by slot; each one is
     * stored as given.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iv00
        , android.widget.LinearLayout ll00
        , android.widget.LinearLayout ll01
        , android.widget.LinearLayout ll02
        , android.widget.LinearLayout ll03
        , android.widget.LinearLayout llPagerTab
        , PagerSlidingTabStrip minePagerTab
        , TextView tv01
        , ViewPager vpMine
        , View vv00
        , View vv01
        , View vv02
        , View vv03
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv00 = iv00;
        this.ll00 = ll00;
        this.ll01 = ll01;
        this.ll02 = ll02;
        this.ll03 = ll03;
        this.llPagerTab = llPagerTab;
        this.minePagerTab = minePagerTab;
        this.tv01 = tv01;
        this.vpMine = vpMine;
        this.vv00 = vv00;
        this.vv01 = vv01;
        this.vv02 = vv02;
        this.vv03 = vv03;
    }
    /**
     * The subclass stores the fragment, marks it dirty and schedules a rebind.
     */
    public abstract void setFragment(@Nullable MineFragment Fragment);
    @Nullable
    public MineFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts the result, which holds because the layout id passed is fragment_mine.
        return (FragmentMineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the root gets no layout params from a container.
        return (FragmentMineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, null, false, bindingComponent);
    }
    public static FragmentMineBinding bind(@NonNull View view) {
        // Binds an existing fragment_mine view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentMineBinding)bind(bindingComponent, view, com.ixrotro.sport.R.layout.fragment_mine);
    }
}
