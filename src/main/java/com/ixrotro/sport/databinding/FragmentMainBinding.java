/*
 * Declares the binding type for the fragment_main layout. It exposes five views as final fields
 * and two bindable booleans, and it provides static factories that inflate or bind that layout.
 * The views reach the constructor from a subclass, and the subclass also implements the two
 * setters. Each factory that takes no binding component uses DataBindingUtil's default one.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrotro.sport.R;

public abstract class FragmentMainBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout flContainer;
    @NonNull
    public final android.widget.FrameLayout llBottom;
    @NonNull
    public final android.widget.FrameLayout planPauseStateLayout;
    @NonNull
    public final android.widget.FrameLayout planPlayingStateLayout;
    @NonNull
    public final View rlInterrupt;
    /**
     * Written only through the subclass's setShowcreate; getShowcreate returns it as last stored.
     */
    @Bindable
    protected boolean mShowcreate;
    @Bindable
    protected boolean mShowfanstip;

    /**
     * The subclass supplies the views already located in the layout; they are stored as given,
     * with no null checks.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout flContainer
        , android.widget.FrameLayout llBottom
        , android.widget.FrameLayout planPauseStateLayout
        , android.widget.FrameLayout planPlayingStateLayout
        , View rlInterrupt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.llBottom = llBottom;
        this.planPauseStateLayout = planPauseStateLayout;
        this.planPlayingStateLayout = planPlayingStateLayout;
        this.rlInterrupt = rlInterrupt;
    }
    /**
     * Implemented by the subclass, which decides whether a change schedules a rebind.
     */
    public abstract void setShowcreate(boolean Showcreate);
    public boolean getShowcreate() {
        return mShowcreate;
    }

    public abstract void setShowfanstip(boolean Showfanstip);
    public boolean getShowfanstip() {
        return mShowfanstip;
    }

    /**
     * Uses the default binding component; the result is cast to this type because fragment_main is
     * the layout inflated.
     */
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The parent and attachToRoot are passed through to the inflater, so with attachToRoot
        // false the view is measured against the parent but not added to it.
        return (FragmentMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root view gets no layout params from a parent and is not attached
        // anywhere.
        return (FragmentMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, null, false, bindingComponent);
    }
    /**
     * Binds an existing view that was already inflated from fragment_main, using the default
     * component.
     */
    public static FragmentMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from fragment_main, since that layout id is passed to
        // bind.
        return (FragmentMainBinding)bind(bindingComponent, view, com.ixrotro.sport.R.layout.fragment_main);
    }
}
