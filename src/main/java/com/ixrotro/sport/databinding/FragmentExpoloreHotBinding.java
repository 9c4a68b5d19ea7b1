/*
 * Holds the views of the fragment_expolore_hot layout and a bindable fragment. The views are four
 * BrandWidget fields, four RecyclerViews, ImageViews, RelativeLayouts, a
 * FullScreenNestedScrollView and a SwipeRefreshLayout, plus an included layout's own binding. A
 * concrete subclass looks up each view and passes it to the constructor, which stores them and
 * links the included binding as a child. setFragment is left to that subclass, and getFragment
 * reads back mFragment. The static inflate and bind overloads create or attach the binding with
 * the default component unless one is passed.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaBaseFragment;
import com.ixrotro.sport.view.BrandWidget;
import com.ixrotro.sport.view.FullScreenNestedScrollView;

public abstract class FragmentExpoloreHotBinding extends ViewDataBinding {
    @NonNull
    public final BrandWidget hotBrand;
    @NonNull
    public final BrandWidget hotDj;
    @NonNull
    public final BrandWidget hotIndustry;
    @NonNull
    public final BrandWidget hotProgram;
    @NonNull
    public final ImageView ivMoreBrand;
    @NonNull
    public final ImageView ivMoreDj;
    @NonNull
    public final ImageView ivMoreIndustry;
    @NonNull
    public final ImageView ivReturnTop;
    @NonNull
    public final LinearLayout llContent;
    /**
     * A binding object rather than a view: the views of the included layout are reached through
     * its own fields.
     */
    @NonNull
    public final LayoutEmptyHomeBinding llNoNet;
    @NonNull
    public final LinearLayout llQuickEnter;
    @NonNull
    public final FullScreenNestedScrollView ntsv;
    @NonNull
    public final RecyclerView recycleViewHotBrands;
    @NonNull
    public final RecyclerView recycleViewHotDj;
    @NonNull
    public final RecyclerView recycleViewHotIndustry;
    @NonNull
    public final RecyclerView recycleViewHotProgram;
    @NonNull
    public final SwipeRefreshLayout swrlLayout;
    @NonNull
    public final RelativeLayout tvBrand;
    @NonNull
    public final RelativeLayout tvDj;
    @NonNull
    public final RelativeLayout tvIndustry;
    @NonNull
    public final RelativeLayout tvProgram;
    @Bindable
    protected LavaBaseFragment mFragment;
    /**
     * Many parameters share a type, so the subclass call must follow this exact order; swapping
     * two RecyclerView or RelativeLayout arguments still compiles but binds the wrong views to the
     * fields.
     */
    protected FragmentExpoloreHotBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BrandWidget hotBrand
        , BrandWidget hotDj
        , BrandWidget hotIndustry
        , BrandWidget hotProgram
        , ImageView ivMoreBrand
        , ImageView ivMoreDj
        , ImageView ivMoreIndustry
        , ImageView ivReturnTop
        , LinearLayout llContent
        , LayoutEmptyHomeBinding llNoNet
        , LinearLayout llQuickEnter
        , FullScreenNestedScrollView ntsv
        , RecyclerView recycleViewHotBrands
        , RecyclerView recycleViewHotDj
        , RecyclerView recycleViewHotIndustry
        , RecyclerView recycleViewHotProgram
        , SwipeRefreshLayout swrlLayout
        , RelativeLayout tvBrand
        , RelativeLayout tvDj
        , RelativeLayout tvIndustry
        , RelativeLayout tvProgram
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hotBrand = hotBrand;
        this.hotDj = hotDj;
        this.hotIndustry = hotIndustry;
        this.hotProgram = hotProgram;
        this.ivMoreBrand = ivMoreBrand;
        this.ivMoreDj = ivMoreDj;
        this.ivMoreIndustry = ivMoreIndustry;
        this.ivReturnTop = ivReturnTop;
        this.llContent = llContent;
        this.llNoNet = llNoNet;
        // Registers this binding as llNoNet's container, so rebinds that llNoNet requests run as
        // part of this binding's pass.
        setContainedBinding(this.llNoNet);
        this.llQuickEnter = llQuickEnter;
        this.ntsv = ntsv;
        this.recycleViewHotBrands = recycleViewHotBrands;
        this.recycleViewHotDj = recycleViewHotDj;
        this.recycleViewHotIndustry = recycleViewHotIndustry;
        this.recycleViewHotProgram = recycleViewHotProgram;
        this.swrlLayout = swrlLayout;
        this.tvBrand = tvBrand;
        this.tvDj = tvDj;
        this.tvIndustry = tvIndustry;
        this.tvProgram = tvProgram;
    }
    /**
     * getFragment returns whatever the implementation last stored in mFragment, or null before any
     * call.
     */
    public abstract void setFragment(@Nullable LavaBaseFragment Fragment);
    @Nullable
    public LavaBaseFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentExpoloreHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; when root is null no parent layout parameters are
        // applied to the inflated view.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentExpoloreHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentExpoloreHotBinding>inflateInternal(inflater, R.layout.fragment_expolore_hot, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentExpoloreHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentExpoloreHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the view stays detached and layout parameters that need a
        // parent are not applied.
        return ViewDataBinding.<FragmentExpoloreHotBinding>inflateInternal(inflater, R.layout.fragment_expolore_hot, null, false, bindingComponent);
    }
    public static FragmentExpoloreHotBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentExpoloreHotBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of fragment_expolore_hot.
        return (FragmentExpoloreHotBinding)bind(bindingComponent, view, R.layout.fragment_expolore_hot);
    }
}
