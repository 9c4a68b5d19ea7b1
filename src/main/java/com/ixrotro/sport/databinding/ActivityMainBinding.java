/*
 * Declares typed handles for the eleven views of the activity_main layout and two bindable
 * booleans, showcreate and showfanstip, plus static factories that inflate or attach that layout.
 * Every handle is a plain view or the LavaBottomPlayer widget, so no contained binding is
 * registered. Factories without a component argument forward to the overload that takes one,
 * passing DataBindingUtil's default component. All of them end in inflateInternal or bind with
 * R.layout.activity_main, cast to this type. The setters are abstract, and the getters return the
 * protected fields that the implementing class writes.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.widget.LavaBottomPlayer;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final FrameLayout framePop;
    @NonNull
    public final FrameLayout planPauseStateLayout;
    @NonNull
    public final FrameLayout planPlayingStateLayout;
    @NonNull
    public final LavaBottomPlayer player;
    @NonNull
    public final FrameLayout popLayout;
    @NonNull
    public final LinearLayout qqsPopCookie;
    @NonNull
    public final ImageView qqsPopIvIc;
    @NonNull
    public final TextView qqsPopTvMsg;
    @NonNull
    public final TextView qqsPopTvNull;
    @NonNull
    public final RelativeLayout rlLayout;
    /**
     * Both backing fields stay false until a setter or setVariable stores a value.
     */
    @Bindable
    protected boolean mShowcreate;
    @Bindable
    protected boolean mShowfanstip;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; the views arrive already located, so
     * this constructor only stores them.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FrameLayout flContainer, FrameLayout framePop, FrameLayout planPauseStateLayout, FrameLayout planPlayingStateLayout, LavaBottomPlayer player, FrameLayout popLayout, LinearLayout qqsPopCookie, ImageView qqsPopIvIc, TextView qqsPopTvMsg, TextView qqsPopTvNull, RelativeLayout rlLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.framePop = framePop;
        this.planPauseStateLayout = planPauseStateLayout;
        this.planPlayingStateLayout = planPlayingStateLayout;
        this.player = player;
        this.popLayout = popLayout;
        this.qqsPopCookie = qqsPopCookie;
        this.qqsPopIvIc = qqsPopIvIc;
        this.qqsPopTvMsg = qqsPopTvMsg;
        this.qqsPopTvNull = qqsPopTvNull;
        this.rlLayout = rlLayout;
    }

    /**
     * Abstract, so the implementing class decides what storing a new value involves.
     */
    public abstract void setShowcreate(boolean showcreate);

    public boolean getShowcreate() {
        return mShowcreate;
    }

    public abstract void setShowfanstip(boolean showfanstip);

    public boolean getShowfanstip() {
        return mShowfanstip;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)}
     */
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, android.view.ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // Inflating with a null parent and attachToRoot false returns a detached tree, and layout
        // params that would come from a parent are not applied to its root.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)}
     */
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of an inflated activity_main layout.
        return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
    }
}
