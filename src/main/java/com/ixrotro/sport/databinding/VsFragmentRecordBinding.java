/*
 * Abstract binding for the record screen layout. It holds the date-navigation arrows, the time
 * text, the swipe-refresh list, the action row and the included title bar, together with a
 * VsRecordViewModel variable. The static inflate and bind methods pass the layout id to
 * ViewDataBinding and cast the result. The overloads without a component argument use the default
 * component from DataBindingUtil. The concrete subclass supplies setVm and fills the view fields
 * from its bindings array.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.module.mine.vm.VsRecordViewModel;

public abstract class VsFragmentRecordBinding extends ViewDataBinding {

    /**
     * Written by the subclass setVm and returned by getVm; it stays null until a view model is
     * set.
     */
    @Bindable
    protected VsRecordViewModel mVm;

    @NonNull
    public final LinearLayout dataActionLayout;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivPrevious;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    @NonNull
    public final TextView timeTv;

    /**
     * Binding for the included title-bar layout; it is linked as a child binding in the
     * constructor.
     */
    @NonNull
    public final IncludeTitleBarBinding titleBar;

    protected VsFragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout dataActionLayout
        , android.widget.ImageView ivNext
        , android.widget.ImageView ivPrevious
        , android.support.v7.widget.RecyclerView rvList
        , android.support.v4.widget.SwipeRefreshLayout swipeLayout
        , android.widget.TextView timeTv
        , com.ixrotro.sport.databinding.IncludeTitleBarBinding titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataActionLayout = dataActionLayout;
        this.ivNext = ivNext;
        this.ivPrevious = ivPrevious;
        this.rvList = rvList;
        this.swipeLayout = swipeLayout;
        this.timeTv = timeTv;
        this.titleBar = titleBar;
        // Registers the title bar as a contained child, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.titleBar);
    }
    public abstract void setVm(@Nullable VsRecordViewModel Vm);

    @Nullable
    public VsRecordViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static VsFragmentRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component; the four-argument form taking an explicit
        // component is deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VsFragmentRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the record layout and returns the binding created for it, which
        // is then cast to this type.
        return (VsFragmentRecordBinding)ViewDataBinding.<VsFragmentRecordBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.vs_fragment_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VsFragmentRecordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VsFragmentRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent with attachToRoot false, so the inflated view is not attached and
        // the caller must add it.
        return (VsFragmentRecordBinding)ViewDataBinding.<VsFragmentRecordBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.vs_fragment_record, null, false, bindingComponent);
    }
    public static VsFragmentRecordBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VsFragmentRecordBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated from this layout, instead of inflating a new one.
        return (VsFragmentRecordBinding)bind(bindingComponent, view, com.ixrotro.sport.R.layout.vs_fragment_record);
    }
}
