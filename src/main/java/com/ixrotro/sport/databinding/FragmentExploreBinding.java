/*
 * Declares the four views of fragment_explore (a LinearLayout, a DotPagerSlidingTabStrip, an
 * ImageView and a ViewPager) and static factories that create or attach the binding. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * component-taking overloads. Those call inflateInternal or bind with R.layout.fragment_explore
 * and return the binding cast to this type.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrotro.sport.R;
import com.ixrotro.sport.view.DotPagerSlidingTabStrip;

public abstract class FragmentExploreBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final DotPagerSlidingTabStrip pstsTab;
    @NonNull
    public final ImageView statusBar;
    @NonNull
    public final ViewPager vpContent;
    /**
     * Every field is final and set only here, so a subclass must look up all four views before
     * calling this constructor.
     */
    protected FragmentExploreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llTop
        , DotPagerSlidingTabStrip pstsTab
        , ImageView statusBar
        , ViewPager vpContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTop = llTop;
        this.pstsTab = pstsTab;
        this.statusBar = statusBar;
        this.vpContent = vpContent;
    }
    @NonNull
    public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is also added to root.
        return ViewDataBinding.<FragmentExploreBinding>inflateInternal(inflater, R.layout.fragment_explore, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentExploreBinding>inflateInternal(inflater, R.layout.fragment_explore, null, false, bindingComponent);
    }
    public static FragmentExploreBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentExploreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for view, whether it already exists or is newly made; the cast
        // assumes view is the root of fragment_explore.
        return (FragmentExploreBinding)bind(bindingComponent, view, R.layout.fragment_explore);
    }
}
