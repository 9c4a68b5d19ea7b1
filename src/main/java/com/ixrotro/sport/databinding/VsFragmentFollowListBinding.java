/*
 * Declares the vs_fragment_follow_list layout's two lists, their two text views and the included
 * title bar binding as public final fields. The constructor registers the title bar as a contained
 * binding. The static inflate and bind overloads create or attach a binding for that layout, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrotro.sport.R;

public abstract class VsFragmentFollowListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView brandrclv;
    @NonNull
    public final TextView brandtv;
    @NonNull
    public final RecyclerView djrclv;
    @NonNull
    public final TextView djtext;
    @NonNull
    public final IncludeTitleBarBinding titleBar;
    /**
     * The base class gets the root and the local field count, and each view argument is stored as
     * given.
     */
    protected VsFragmentFollowListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView brandrclv, TextView brandtv, RecyclerView djrclv, TextView djtext,
        IncludeTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandrclv = brandrclv;
        this.brandtv = brandtv;
        this.djrclv = djrclv;
        this.djtext = djtext;
        this.titleBar = titleBar;
        // Links the title bar binding to this one, so the title bar's rebind requests are routed
        // through this binding.
        setContainedBinding(this.titleBar);
    }
    @NonNull
    public static VsFragmentFollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VsFragmentFollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id selects this binding type, so the cast holds.
        return (VsFragmentFollowListBinding)inflateInternal(inflater, R.layout.vs_fragment_follow_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VsFragmentFollowListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VsFragmentFollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and no attachment, so the caller must add the returned root view
        // itself.
        return (VsFragmentFollowListBinding)inflateInternal(inflater, R.layout.vs_fragment_follow_list, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from vs_fragment_follow_list instead of inflating one.
     */
    public static VsFragmentFollowListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VsFragmentFollowListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (VsFragmentFollowListBinding)bind(bindingComponent, view, R.layout.vs_fragment_follow_list);
    }
}
