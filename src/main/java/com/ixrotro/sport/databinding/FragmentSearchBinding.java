/*
 * Exposes the search screen's layout as a binding with a return-to-top image, a full-screen
 * recycler view and a swipe-refresh container, plus one bindable BrandsFragment variable. The
 * variable lives in the protected mFragment field. getFragment reads it here, while the setter is
 * abstract, so writes go through the subclass. The static inflate and bind overloads all target
 * R.layout.fragment_search and substitute DataBindingUtil.getDefaultComponent() when no component
 * is passed.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.mine.BrandsFragment;
import com.ixrotro.sport.view.FullScreenRecyclerView;

public abstract class FragmentSearchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivReturnTop;

    @NonNull
    public final FullScreenRecyclerView rclvHotIndustry;

    @NonNull
    public final SwipeRefreshLayout srl;

    /**
     * Null until setFragment is called; subclasses write it directly.
     */
    @Bindable
    protected BrandsFragment mFragment;

    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivReturnTop
        , FullScreenRecyclerView rclvHotIndustry
        , SwipeRefreshLayout srl
    ) {
        // Views are stored in constructor-argument order, which a subclass must match when passing
        // its mapped slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivReturnTop = ivReturnTop;
        this.rclvHotIndustry = rclvHotIndustry;
        this.srl = srl;
    }
    /**
     * Implementations decide whether storing a new value also marks the binding dirty.
     */
    public abstract void setFragment(@Nullable BrandsFragment Fragment);
    @Nullable
    public BrandsFragment getFragment() {
        return mFragment;
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container.
        return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
    }
    public static FragmentSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
    }
}
