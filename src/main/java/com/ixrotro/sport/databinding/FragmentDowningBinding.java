/*
 * Holds typed references for the fragment_downing layout: two constraint-layout sections, each
 * with a recycler list and a pair of text views. It also holds a sync icon, a start row with its
 * text, a first-item text view and a view named vv. The bindable fragment variable is typed
 * LavaBaseFragment. The constructor only stores the views it is given, and a subclass supplies
 * setFragment and the rebinding logic. The static inflate overloads inflate
 * R.layout.fragment_downing and the bind overloads wrap an existing view, with overloads lacking a
 * component argument using DataBindingUtil.getDefaultComponent().
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaBaseFragment;

public abstract class FragmentDowningBinding extends android.databinding.ViewDataBinding {
    /**
     * Null until a subclass's setFragment stores a fragment, and returned as is by getFragment.
     */
    @Bindable
    protected LavaBaseFragment mFragment;
    @NonNull
    public final ConstraintLayout clPlan;
    @NonNull
    public final ConstraintLayout clUser;
    @NonNull
    public final ImageView ivSyncIcon;
    @NonNull
    public final LinearLayout llStart;
    @NonNull
    public final RecyclerView rclvMyDowning;
    @NonNull
    public final RecyclerView rclvPlanDowning;
    @NonNull
    public final TextView tvDownFirst;
    @NonNull
    public final TextView tvDownSize;
    @NonNull
    public final TextView tvDownSize01;
    @NonNull
    public final TextView tvDownType;
    @NonNull
    public final TextView tvDownType01;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final View vv;
    /**
     * The views arrive already located in the layout, in the order of this parameter list.
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
     */
    protected FragmentDowningBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clPlan, ConstraintLayout clUser, ImageView ivSyncIcon, LinearLayout llStart, RecyclerView rclvMyDowning, RecyclerView rclvPlanDowning, TextView tvDownFirst, TextView tvDownSize, TextView tvDownSize01, TextView tvDownType, TextView tvDownType01, TextView tvStart, View vv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clPlan = clPlan;
        this.clUser = clUser;
        this.ivSyncIcon = ivSyncIcon;
        this.llStart = llStart;
        this.rclvMyDowning = rclvMyDowning;
        this.rclvPlanDowning = rclvPlanDowning;
        this.tvDownFirst = tvDownFirst;
        this.tvDownSize = tvDownSize;
        this.tvDownSize01 = tvDownSize01;
        this.tvDownType = tvDownType;
        this.tvDownType01 = tvDownType01;
        this.tvStart = tvStart;
        this.vv = vv;
    }
    /**
     * The subclass decides whether storing the fragment also marks bindings dirty and schedules a
     * rebind.
     */
    public abstract void setFragment(@Nullable LavaBaseFragment Fragment);
    @Nullable
    public LavaBaseFragment getFragment() {
        return mFragment;
    }
    @NonNull
    public static FragmentDowningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, so callers needing a custom component must use the
        // deprecated overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDowningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout under the given parent and returns the binding that
        // data binding creates for it, cast to this type.
        return (FragmentDowningBinding)android.databinding.ViewDataBinding.<FragmentDowningBinding>inflateInternal(inflater, R.layout.fragment_downing, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDowningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDowningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attaching, so the caller must add the returned root to a view
        // hierarchy.
        return (FragmentDowningBinding)android.databinding.ViewDataBinding.<FragmentDowningBinding>inflateInternal(inflater, R.layout.fragment_downing, null, false, bindingComponent);
    }
    public static FragmentDowningBinding bind(@NonNull View view) {
        // Uses the default binding component. The view must come from fragment_downing for the
        // cast in the overload below to succeed.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDowningBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding to create for the view, and the result
        // is cast to this type.
        return (FragmentDowningBinding)bind(bindingComponent, view, R.layout.fragment_downing);
    }
}
