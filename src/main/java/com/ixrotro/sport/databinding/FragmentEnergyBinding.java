/*
 * Declares the three views of the fragment_energy layout as public final fields and offers static
 * factories that create or attach the binding. Each inflate and bind overload without a component
 * forwards to its component-taking sibling, passing DataBindingUtil.getDefaultComponent(). Those
 * siblings call ViewDataBinding.inflateInternal or bind with R.layout.fragment_energy, so callers
 * receive whatever concrete subclass serves that layout.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrotro.sport.R;

public abstract class FragmentEnergyBinding extends ViewDataBinding {
    @NonNull
    public final TextView numTv;
    @NonNull
    public final SwipeRefreshLayout swrlLayout;
    @NonNull
    public final TextView tvAction;
    /**
     * Only subclasses construct this, supplying views already looked up from the layout;
     * _localFieldCount sizes the observable-field tracking inside ViewDataBinding.
     */
    protected FragmentEnergyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView numTv
        , SwipeRefreshLayout swrlLayout
        , TextView tvAction
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numTv = numTv;
        this.swrlLayout = swrlLayout;
        this.tvAction = tvAction;
    }
    @NonNull
    public static FragmentEnergyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentEnergyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentEnergyBinding>inflateInternal(inflater, R.layout.fragment_energy, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEnergyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentEnergyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the inflated root is left detached and
        // the caller must add getRoot() to a parent itself.
        return ViewDataBinding.<FragmentEnergyBinding>inflateInternal(inflater, R.layout.fragment_energy, null, false, bindingComponent);
    }
    public static FragmentEnergyBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEnergyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of a fragment_energy layout.
        return (FragmentEnergyBinding)bind(bindingComponent, view, R.layout.fragment_energy);
    }
}
