/*
 * Declares the views of the vs_fragment_qianqian_detail layout as public final fields: a plain
 * View, two ImageViews, a title LinearLayout, a FullScreenRecyclerView and the included title bar
 * binding. There is no bindable variable, and the constructor registers the title bar as a
 * contained binding. The static inflate and bind overloads create or attach a binding for this
 * layout, passing DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrotro.sport.R;
import com.ixrotro.sport.view.FullScreenRecyclerView;

public abstract class VsFragmentQianqianDetailBinding extends ViewDataBinding {
    @NonNull
    public final View goneview;
    @NonNull
    public final ImageView ivReturnTop;
    @NonNull
    public final LinearLayout llTitleLayout;
    @NonNull
    public final FullScreenRecyclerView recyclerview;
    @NonNull
    public final ImageView statusBar;
    @NonNull
    public final IncludeTitleBarBinding titleBar;
    /**
     * Each view argument is stored as given before the title bar is linked.
     */
    protected VsFragmentQianqianDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View goneview, ImageView ivReturnTop, LinearLayout llTitleLayout,
        FullScreenRecyclerView recyclerview, ImageView statusBar, IncludeTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goneview = goneview;
        this.ivReturnTop = ivReturnTop;
        this.llTitleLayout = llTitleLayout;
        this.recyclerview = recyclerview;
        this.statusBar = statusBar;
        this.titleBar = titleBar;
        // Routes the title bar's rebind requests through this binding.
        setContainedBinding(this.titleBar);
    }
    @NonNull
    public static VsFragmentQianqianDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VsFragmentQianqianDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id selects this binding type, so the cast holds.
        return (VsFragmentQianqianDetailBinding)inflateInternal(inflater, R.layout.vs_fragment_qianqian_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VsFragmentQianqianDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VsFragmentQianqianDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and no attachment, so the caller must add the returned root view
        // itself.
        return (VsFragmentQianqianDetailBinding)inflateInternal(inflater, R.layout.vs_fragment_qianqian_detail, null, false, bindingComponent);
    }
    public static VsFragmentQianqianDetailBinding bind(@NonNull View view) {
        // Binds a view already inflated from vs_fragment_qianqian_detail instead of inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VsFragmentQianqianDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (VsFragmentQianqianDetailBinding)bind(bindingComponent, view, R.layout.vs_fragment_qianqian_detail);
    }
}
