/*
 * Holds typed references for the fragment_down_manager layout: a title row with a status-bar
 * image, an included title bar binding, a row of four clickable tab layouts (ll00 to ll03) with
 * labels and indicator views, and a ViewPager. It also holds a bindable LavaBaseFragment. The
 * constructor stores every reference and registers the included title bar as a contained binding,
 * so the two bindings are run together. The inflate and bind overloads resolve
 * R.layout.fragment_down_manager, and the ones without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaBaseFragment;

public abstract class FragmentDownManagerBinding extends android.databinding.ViewDataBinding {
    @Bindable
    protected LavaBaseFragment mFragment;
    @NonNull
    public final ImageView iv00;
    @NonNull
    public final ImageView ivDownload;
    @NonNull
    public final LinearLayout ll00;
    @NonNull
    public final LinearLayout ll01;
    @NonNull
    public final LinearLayout ll02;
    @NonNull
    public final LinearLayout ll03;
    @NonNull
    public final LinearLayout llDownPlanNotice;
    @NonNull
    public final LinearLayout llPagerTab;
    @NonNull
    public final LinearLayout llTabNotice;
    @NonNull
    public final LinearLayout llTitleLayout;
    @NonNull
    public final ImageView statusBar;
    /**
     * This is a separate binding for the included include_title_bar layout, not a plain view. The
     * subclass forwards invalidation, pending-binding checks and the lifecycle owner to it.
     */
    @NonNull
    public final IncludeTitleBarBinding titleBar;
    @NonNull
    public final TextView tv01;
    @NonNull
    public final TextView tv011;
    @NonNull
    public final TextView tv02;
    @NonNull
    public final ViewPager vpMine;
    @NonNull
    public final View vv00;
    @NonNull
    public final View vv01;
    @NonNull
    public final View vv02;
    @NonNull
    public final View vv03;
    protected FragmentDownManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iv00, ImageView ivDownload, LinearLayout ll00, LinearLayout ll01, LinearLayout ll02, LinearLayout ll03, LinearLayout llDownPlanNotice, LinearLayout llPagerTab, LinearLayout llTabNotice, LinearLayout llTitleLayout, ImageView statusBar, IncludeTitleBarBinding titleBar, TextView tv01, TextView tv011, TextView tv02, ViewPager vpMine, View vv00, View vv01, View vv02, View vv03) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv00 = iv00;
        this.ivDownload = ivDownload;
        this.ll00 = ll00;
        this.ll01 = ll01;
        this.ll02 = ll02;
        this.ll03 = ll03;
        this.llDownPlanNotice = llDownPlanNotice;
        this.llPagerTab = llPagerTab;
        this.llTabNotice = llTabNotice;
        this.llTitleLayout = llTitleLayout;
        this.statusBar = statusBar;
        this.titleBar = titleBar;
        // setContainedBinding makes this binding the parent of titleBar, so rebind requests from
        // the title bar go through this binding. It must run after titleBar is assigned.
        setContainedBinding(this.titleBar);
        this.tv01 = tv01;
        this.tv011 = tv011;
        this.tv02 = tv02;
        this.vpMine = vpMine;
        this.vv00 = vv00;
        this.vv01 = vv01;
        this.vv02 = vv02;
        this.vv03 = vv03;
    }
    /**
     * The subclass decides whether storing the fragment schedules a rebind.
     * FragmentDownManagerBindingImpl does, because its tab click listeners come from the fragment.
     */
    public abstract void setFragment(@Nullable LavaBaseFragment Fragment);
    @Nullable
    public LavaBaseFragment getFragment() {
        return mFragment;
    }
    @NonNull
    public static FragmentDownManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDownManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the root detached. A non-null parent is
        // used for layout parameters and, if attachToRoot is true, receives the root.
        return (FragmentDownManagerBinding)android.databinding.ViewDataBinding.<FragmentDownManagerBinding>inflateInternal(inflater, R.layout.fragment_down_manager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDownManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDownManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument form with no parent and no attaching.
        return (FragmentDownManagerBinding)android.databinding.ViewDataBinding.<FragmentDownManagerBinding>inflateInternal(inflater, R.layout.fragment_down_manager, null, false, bindingComponent);
    }
    public static FragmentDownManagerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDownManagerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects the binding created for the view, and the result is cast to this
        // type.
        return (FragmentDownManagerBinding)bind(bindingComponent, view, R.layout.fragment_down_manager);
    }
}
