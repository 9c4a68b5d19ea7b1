/*
 * Declares the views of the vs_fragment_down layout as public final fields, along with a @Bindable
 * PlanFragment whose setter a subclass supplies. The static inflate and bind overloads either
 * inflate that layout or bind a view that is already inflated. All of them end in inflateInternal
 * or the base bind with the layout id, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.mine.PlanFragment;

public abstract class VsFragmentDownBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout clDowning;
    @NonNull
    public final LinearLayout clUser;
    @NonNull
    public final RecyclerView rclvDowning;
    @NonNull
    public final RecyclerView rclvMyDown;
    @NonNull
    public final TextView tvDownSize;
    @NonNull
    public final TextView tvDownSize01;
    /**
     * Written by the subclass's setFragment and read back by getFragment; it stays null until set.
     */
    @Bindable
    protected PlanFragment mFragment;
    /**
     * The base class receives the root and the local field count, and each view argument is stored
     * as given.
     */
    protected VsFragmentDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout clDowning, LinearLayout clUser, RecyclerView rclvDowning,
        RecyclerView rclvMyDown, TextView tvDownSize, TextView tvDownSize01) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDowning = clDowning;
        this.clUser = clUser;
        this.rclvDowning = rclvDowning;
        this.rclvMyDown = rclvMyDown;
        this.tvDownSize = tvDownSize;
        this.tvDownSize01 = tvDownSize01;
    }
    public abstract void setFragment(@Nullable PlanFragment Fragment);

    @Nullable
    public PlanFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static VsFragmentDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VsFragmentDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the layout id selects this binding type.
        return (VsFragmentDownBinding)inflateInternal(inflater, R.layout.vs_fragment_down, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VsFragmentDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VsFragmentDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and no attachment, so the caller must add the returned root view
        // itself.
        return (VsFragmentDownBinding)inflateInternal(inflater, R.layout.vs_fragment_down, null, false, bindingComponent);
    }
    /**
     * Binds an existing view inflated from vs_fragment_down instead of inflating a new one.
     */
    public static VsFragmentDownBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VsFragmentDownBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (VsFragmentDownBinding)bind(bindingComponent, view, R.layout.vs_fragment_down);
    }
}
