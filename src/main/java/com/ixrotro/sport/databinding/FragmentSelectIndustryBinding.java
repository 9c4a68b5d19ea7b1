/*
 * Exposes the select-industry screen's layout as a binding. It holds a content column, a title row
 * with an included title bar, a status-bar image, a web view area with its progress bar and test
 * text, a share row, a spacer and an included empty-state layout. The two included layouts are
 * held as nested bindings rather than views, and the constructor registers each as contained in
 * this one. The static inflate and bind overloads all target R.layout.fragment_select_industry and
 * use DataBindingUtil.getDefaultComponent() when no component is given.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixrotro.sport.R;

public abstract class FragmentSelectIndustryBinding extends ViewDataBinding {
    @NonNull
    public final BridgeWebView deviceWebView;

    @NonNull
    public final LinearLayout llContent;

    /**
     * Holds the included empty-state layout's binding; its views are reached through this object,
     * which is not itself a view.
     */
    @NonNull
    public final LayoutEmptyHomeBinding llNoNet;

    @NonNull
    public final LinearLayout llTitleLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rlWebview;

    @NonNull
    public final LinearLayout share;

    @NonNull
    public final Space space;

    @NonNull
    public final ImageView statusBar;

    @NonNull
    public final IncludeTitleBarBinding titleBar;

    @NonNull
    public final TextView tvTest;

    protected FragmentSelectIndustryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BridgeWebView deviceWebView
        , LinearLayout llContent
        , LayoutEmptyHomeBinding llNoNet
        , LinearLayout llTitleLayout
        , ProgressBar progressBar
        , RelativeLayout rlWebview
        , LinearLayout share
        , Space space
        , ImageView statusBar
        , IncludeTitleBarBinding titleBar
        , TextView tvTest
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceWebView = deviceWebView;
        this.llContent = llContent;
        this.llNoNet = llNoNet;
        // Registering the include as contained ties it to this binding, so its rebind requests are
        // forwarded here instead of being scheduled on their own.
        setContainedBinding(this.llNoNet);
        this.llTitleLayout = llTitleLayout;
        this.progressBar = progressBar;
        this.rlWebview = rlWebview;
        this.share = share;
        this.space = space;
        this.statusBar = statusBar;
        this.titleBar = titleBar;
        // The title bar gets the same registration; without it, that include would rebind
        // independently of this binding.
        setContainedBinding(this.titleBar);
        this.tvTest = tvTest;
    }
    @NonNull
    public static FragmentSelectIndustryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSelectIndustryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSelectIndustryBinding>inflateInternal(inflater, R.layout.fragment_select_industry, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSelectIndustryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSelectIndustryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller adds the returned root to its container.
        return ViewDataBinding.<FragmentSelectIndustryBinding>inflateInternal(inflater, R.layout.fragment_select_industry, null, false, component);
    }
    public static FragmentSelectIndustryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSelectIndustryBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSelectIndustryBinding)bind(component, view, R.layout.fragment_select_industry);
    }

}
