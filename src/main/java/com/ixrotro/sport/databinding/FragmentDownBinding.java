/*
 * Holds typed references to the views of the fragment_down layout: two constraint-layout sections,
 * each with a recycler list and a pair of text views, plus a bindable PlanFragment variable. The
 * static inflate overloads inflate R.layout.fragment_down through ViewDataBinding.inflateInternal.
 * The bind overloads wrap a view that is already inflated. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). The constructor only stores the views it is given,
 * and a subclass supplies setFragment and the rebinding logic.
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
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.mine.PlanFragment;

public abstract class FragmentDownBinding extends android.databinding.ViewDataBinding {
    /**
     * Read through getFragment and written only by a subclass's setFragment, so it stays null
     * until that is called.
     */
    @Bindable
    protected PlanFragment mFragment;
    @NonNull
    public final ConstraintLayout clPlan;
    @NonNull
    public final ConstraintLayout clUser;
    @NonNull
    public final RecyclerView rclvMyDown;
    @NonNull
    public final RecyclerView rclvPlanDown;
    @NonNull
    public final TextView tvDownSize;
    @NonNull
    public final TextView tvDownSize01;
    @NonNull
    public final TextView tvDownType;
    @NonNull
    public final TextView tvDownType01;
    /**
     * The views arrive already located in the layout. _localFieldCount is the number of observable
     * fields the subclass watches and is passed on to ViewDataBinding.
     */
    protected FragmentDownBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clPlan, ConstraintLayout clUser, RecyclerView rclvMyDown, RecyclerView rclvPlanDown, TextView tvDownSize, TextView tvDownSize01, TextView tvDownType, TextView tvDownType01) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clPlan = clPlan;
        this.clUser = clUser;
        this.rclvMyDown = rclvMyDown;
        this.rclvPlanDown = rclvPlanDown;
        this.tvDownSize = tvDownSize;
        this.tvDownSize01 = tvDownSize01;
        this.tvDownType = tvDownType;
        this.tvDownType01 = tvDownType01;
    }
    public abstract void setFragment(@Nullable PlanFragment Fragment);
    @Nullable
    public PlanFragment getFragment() {
        return mFragment;
    }
    @NonNull
    public static FragmentDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The convenience overloads differ from the deprecated ones only in passing the default
        // binding component, so callers that need a custom component must use the deprecated form.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentDownBinding)android.databinding.ViewDataBinding.<FragmentDownBinding>inflateInternal(inflater, R.layout.fragment_down, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root is not added to any
        // ViewGroup, and the caller must attach it.
        return (FragmentDownBinding)android.databinding.ViewDataBinding.<FragmentDownBinding>inflateInternal(inflater, R.layout.fragment_down, null, false, bindingComponent);
    }
    public static FragmentDownBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDownBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding to create for the view, and the result
        // is cast to this type.
        return (FragmentDownBinding)bind(bindingComponent, view, R.layout.fragment_down);
    }
}
