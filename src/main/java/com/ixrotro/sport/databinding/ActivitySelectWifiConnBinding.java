/*
 * Declares the typed binding for the activity_select_wifi_conn layout. It exposes its
 * RecyclerView, status-bar ImageView and included title-bar binding, holds two bindable variables,
 * and offers static factories that inflate or bind that layout. Subclasses implement the setters,
 * which decide whether a change triggers a rebind; the getters return the last stored value.
 */
package com.ixrotro.sport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivitySelectWifiConnBinding extends android.databinding.ViewDataBinding {
    /**
     * Written by the subclass setter, which also registers for this model's property changes; read
     * back through getInmmerseVm.
     */
    @android.databinding.Bindable
    protected com.ixrotro.sport.module.app.ImmerseViewModel mInmmerseVm;
    /**
     * Only stored and returned; the implementing setter does not mark anything dirty.
     */
    @android.databinding.Bindable
    protected com.ixrotro.sport.module.device.activity.SelectWifiConnActivity mActivity;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerview;
    @NonNull
    public final android.widget.ImageView statusBar;
    @NonNull
    public final com.ixrotro.sport.databinding.IncludeTitleBarBinding titleBar;
    // methods
    public abstract void setInmmerseVm(@Nullable com.ixrotro.sport.module.app.ImmerseViewModel InmmerseVm);
    @Nullable
    public com.ixrotro.sport.module.app.ImmerseViewModel getInmmerseVm() {
        return mInmmerseVm;
    }
    public abstract void setActivity(@Nullable com.ixrotro.sport.module.device.activity.SelectWifiConnActivity Activity);
    @Nullable
    public com.ixrotro.sport.module.device.activity.SelectWifiConnActivity getActivity() {
        return mActivity;
    }
    // initializers
    protected ActivitySelectWifiConnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView recyclerview
        , android.widget.ImageView statusBar
        , com.ixrotro.sport.databinding.IncludeTitleBarBinding titleBar
    ) {
        // _localFieldCount sizes the table of observed fields; the implementation passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
        this.statusBar = statusBar;
        this.titleBar = titleBar;
        // Makes this binding the container of the included title bar, so rebinds the title bar
        // requests are routed through this binding.
        setContainedBinding(this.titleBar);
    }
    // static binding
    @NonNull
    public static com.ixrotro.sport.databinding.ActivitySelectWifiConnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads fill in DataBindingUtil's default component; the overloads
        // that take a component are deprecated.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static com.ixrotro.sport.databinding.ActivitySelectWifiConnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_select_wifi_conn with the given parent and attach flag and returns its
        // binding with the supplied component.
        return android.databinding.ViewDataBinding.<ActivitySelectWifiConnBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.activity_select_wifi_conn, root, attachToRoot, component);
    }
    @NonNull
    public static com.ixrotro.sport.databinding.ActivitySelectWifiConnBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static com.ixrotro.sport.databinding.ActivitySelectWifiConnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated view is attached nowhere and is
        // returned unparented.
        return android.databinding.ViewDataBinding.<ActivitySelectWifiConnBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.activity_select_wifi_conn, null, false, component);
    }
    public static com.ixrotro.sport.databinding.ActivitySelectWifiConnBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.ixrotro.sport.databinding.ActivitySelectWifiConnBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view belongs to an activity_select_wifi_conn layout, since that
        // layout id is what selects the binding.
        return (com.ixrotro.sport.databinding.ActivitySelectWifiConnBinding) bind(component, view, com.ixrotro.sport.R.layout.activity_select_wifi_conn);
    }
}
