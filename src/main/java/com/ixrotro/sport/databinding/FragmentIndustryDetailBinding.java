/*
 * Base binding for the fragment_industry_detail layout. It holds the looked-up views, including
 * bindings of two included layouts, plus two bindable variables: a fragment and an
 * ImmerseViewModel. The protected constructor only stores what its subclass found and links the
 * included bindings to this one, while the abstract setters leave storing and rebinding to that
 * subclass. Static inflate and bind overloads build the binding from
 * R.layout.fragment_industry_detail and use the default component when none is given.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.Space;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.app.ImmerseViewModel;
import com.ixrotro.sport.module.search.IndustryDetailFragment;
import com.ixrotro.sport.view.SquareFrameLayout;

public abstract class FragmentIndustryDetailBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout btnChangeIndustry;
    @NonNull
    public final Button btnIndustryProgramsMore;
    @NonNull
    public final Button btnSerarchIndustryPlay;
    @NonNull
    public final FrameLayout flActionLayout;
    @NonNull
    public final FrameLayout flMorePlaylist;
    @NonNull
    public final ImageView ivIndustryCover;
    @NonNull
    public final LinearLayout llBrandList;
    /**
     * This field holds the binding of an included layout rather than a view, and the constructor
     * registers it as contained.
     */
    @NonNull
    public final LayoutEmptyHomeBinding llNoNet;
    @NonNull
    public final LinearLayout llTitleLayout;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RecyclerView rclvBrandsList;
    @NonNull
    public final RecyclerView rclvIndustryPrograms;
    @NonNull
    public final SquareFrameLayout rlCollect;
    @NonNull
    public final RelativeLayout rlForce;
    @NonNull
    public final RelativeLayout rlIndustryPrograms;
    @NonNull
    public final Space space;
    @NonNull
    public final ImageView statusBar;
    @NonNull
    public final SwipeRefreshLayout swrlLayout;
    /**
     * Also a binding of an included layout, registered as contained just like llNoNet.
     */
    @NonNull
    public final IncludeTitleBarBinding titleBar;
    @NonNull
    public final TextView tvForce;
    @NonNull
    public final TextView tvIndustryDesc;
    @NonNull
    public final TextView tvIndustryName;
    @NonNull
    public final TextView tvIndustryProgramsName;
    @NonNull
    public final TextView tvIndustrySelect;
    /**
     * Bindable variables whose getters return whatever was last stored, which is null by default.
     */
    @Bindable
    protected IndustryDetailFragment mFragment;
    @Bindable
    protected ImmerseViewModel mInmmerseVm;

    /**
     * Arguments come in field order, each already cast from the subclass's lookup array.
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected FragmentIndustryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout btnChangeIndustry, Button btnIndustryProgramsMore, Button btnSerarchIndustryPlay, FrameLayout flActionLayout, FrameLayout flMorePlaylist, ImageView ivIndustryCover, LinearLayout llBrandList, LayoutEmptyHomeBinding llNoNet, LinearLayout llTitleLayout, NestedScrollView nestedScrollView, RecyclerView rclvBrandsList, RecyclerView rclvIndustryPrograms, SquareFrameLayout rlCollect, RelativeLayout rlForce, RelativeLayout rlIndustryPrograms, Space space, ImageView statusBar, SwipeRefreshLayout swrlLayout, IncludeTitleBarBinding titleBar, TextView tvForce, TextView tvIndustryDesc, TextView tvIndustryName, TextView tvIndustryProgramsName, TextView tvIndustrySelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChangeIndustry = btnChangeIndustry;
        this.btnIndustryProgramsMore = btnIndustryProgramsMore;
        this.btnSerarchIndustryPlay = btnSerarchIndustryPlay;
        this.flActionLayout = flActionLayout;
        this.flMorePlaylist = flMorePlaylist;
        this.ivIndustryCover = ivIndustryCover;
        this.llBrandList = llBrandList;
        this.llNoNet = llNoNet;
        // Links the included binding to this one, so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.llNoNet);
        this.llTitleLayout = llTitleLayout;
        this.nestedScrollView = nestedScrollView;
        this.rclvBrandsList = rclvBrandsList;
        this.rclvIndustryPrograms = rclvIndustryPrograms;
        this.rlCollect = rlCollect;
        this.rlForce = rlForce;
        this.rlIndustryPrograms = rlIndustryPrograms;
        this.space = space;
        this.statusBar = statusBar;
        this.swrlLayout = swrlLayout;
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
        this.tvForce = tvForce;
        this.tvIndustryDesc = tvIndustryDesc;
        this.tvIndustryName = tvIndustryName;
        this.tvIndustryProgramsName = tvIndustryProgramsName;
        this.tvIndustrySelect = tvIndustrySelect;
    }

    /**
     * Abstract, so whether the value is stored and a rebind follows depends on the subclass.
     */
    public abstract void setFragment(@Nullable IndustryDetailFragment fragment);

    @Nullable
    public IndustryDetailFragment getFragment() {
        return this.mFragment;
    }

    public abstract void setInmmerseVm(@Nullable ImmerseViewModel inmmerseVm);

    @Nullable
    public ImmerseViewModel getInmmerseVm() {
        return this.mInmmerseVm;
    }

    @NonNull
    public static FragmentIndustryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIndustryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal creating the binding class registered for this
        // layout.
        return (FragmentIndustryDetailBinding)ViewDataBinding.<FragmentIndustryDetailBinding>inflateInternal(inflater, R.layout.fragment_industry_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentIndustryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIndustryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the root view gets no layout params from a parent.
        return (FragmentIndustryDetailBinding)ViewDataBinding.<FragmentIndustryDetailBinding>inflateInternal(inflater, R.layout.fragment_industry_detail, null, false, component);
    }

    public static FragmentIndustryDetailBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentIndustryDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The given component is passed through, while the one-argument overload supplies the
        // default component.
        return (FragmentIndustryDetailBinding)bind(component, view, R.layout.fragment_industry_detail);
    }
}
