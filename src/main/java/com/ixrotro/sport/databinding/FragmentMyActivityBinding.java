/*
 * Declares the binding type for the fragment_my_activity layout. It holds thirteen views as final
 * fields, one of them the included title bar's own binding, and one bindable fragment of the
 * LavaBaseFragment type. It provides static factories that inflate or bind the layout, each
 * falling back to DataBindingUtil's default component when none is given. A subclass supplies the
 * views through the constructor and implements setFragment.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

public abstract class FragmentMyActivityBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout ll01;
    @NonNull
    public final LinearLayout ll02;
    @NonNull
    public final android.widget.LinearLayout llPagerTab;
    @NonNull
    public final LinearLayout llTabNotice;
    @NonNull
    public final LinearLayout llTitleLayout;
    @NonNull
    public final ImageView statusBar;
    /**
     * This is the included title bar layout's own binding rather than a plain view, so its views
     * are reached through it.
     */
    @NonNull
    public final IncludeTitleBarBinding titleBar;
    @NonNull
    public final ImageView tv01;
    @NonNull
    public final TextView tv011;
    @NonNull
    public final ImageView tv02;
    @NonNull
    public final ViewPager vpMine;
    @NonNull
    public final View vv01;
    @NonNull
    public final View vv02;
    /**
     * Typed as the base fragment class, so any subclass of LavaBaseFragment can be bound here.
     */
    @Bindable
    protected LavaBaseFragment mFragment;

    /**
     * The subclass passes views in this fixed order; mismatching an order would store a view in
     * the wrong field or fail on its cast.
     */
    protected FragmentMyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout ll01
        , LinearLayout ll02
        , android.widget.LinearLayout llPagerTab
        , LinearLayout llTabNotice
        , LinearLayout llTitleLayout
        , ImageView statusBar
        , IncludeTitleBarBinding titleBar
        , ImageView tv01
        , TextView tv011
        , ImageView tv02
        , ViewPager vpMine
        , View vv01
        , View vv02
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ll01 = ll01;
        this.ll02 = ll02;
        this.llPagerTab = llPagerTab;
        this.llTabNotice = llTabNotice;
        this.llTitleLayout = llTitleLayout;
        this.statusBar = statusBar;
        this.titleBar = titleBar;
        // Registers the title bar binding as contained in this one, so its rebind requests are
        // routed through this binding and run with its passes.
        setContainedBinding(this.titleBar);
        this.tv01 = tv01;
        this.tv011 = tv011;
        this.tv02 = tv02;
        this.vpMine = vpMine;
        this.vv01 = vv01;
        this.vv02 = vv02;
    }
    /**
     * The subclass decides how a new fragment is applied and whether it schedules a rebind.
     */
    public abstract void setFragment(@Nullable LavaBaseFragment Fragment);
    @Nullable
    public LavaBaseFragment getFragment() {
        // Returns the last fragment stored, or null if none was set.
        return mFragment;
    }

    @NonNull
    public static FragmentMyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Cast holds because fragment_my_activity is the layout inflated; the parent and
        // attachToRoot go straight to the inflater.
        return (FragmentMyActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the root view is returned detached.
        return (FragmentMyActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_activity, null, false, bindingComponent);
    }
    public static FragmentMyActivityBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_my_activity using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id passed to bind is what makes the cast to this type valid.
        return (FragmentMyActivityBinding)bind(bindingComponent, view, com.ixrotro.sport.R.layout.fragment_my_activity);
    }
}
