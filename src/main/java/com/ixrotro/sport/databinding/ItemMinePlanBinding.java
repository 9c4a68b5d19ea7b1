/*
 * Holds typed references to the views of the item_mine_plan layout, plus a bindable PlanBean slot.
 * Every static factory ends in a library call, ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, with R.layout.item_mine_plan. That call builds the concrete subclass and
 * returns it as this abstract type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The subclass implements setBean and writes the shared
 * protected field mBean, which getBean reads back.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ralnozo.core.bean.program.PlanBean;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Abstract because dirty tracking and setBean are left to the subclass; this type only fixes the
 * view fields and the factories.
 */
public abstract class ItemMinePlanBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvLayout;
    @NonNull
    public final ImageView ivPlanIcon;
    @NonNull
    public final ImageView ivPlanInterruption;
    @NonNull
    public final MaterialProgressBar progress;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPlanCount;
    @NonNull
    public final TextView tvPlanDownloadComplete;
    @NonNull
    public final TextView tvPlanSize;
    @NonNull
    public final TextView tvPlanTime;
    @NonNull
    public final TextView tvPlanType;
    /**
     * Protected so the subclass's setBean can store into it. It stays null until a bean is set, so
     * getBean may return null.
     */
    @Bindable
    protected PlanBean mBean;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields with it.
     * The subclass passes 1, for its single observed local field, index 0.
     */
    protected ItemMinePlanBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvLayout, ImageView ivPlanIcon, ImageView ivPlanInterruption, MaterialProgressBar progress, TextView tvName, TextView tvPlanCount, TextView tvPlanDownloadComplete, TextView tvPlanSize, TextView tvPlanTime, TextView tvPlanType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvLayout = cvLayout;
        this.ivPlanIcon = ivPlanIcon;
        this.ivPlanInterruption = ivPlanInterruption;
        this.progress = progress;
        this.tvName = tvName;
        this.tvPlanCount = tvPlanCount;
        this.tvPlanDownloadComplete = tvPlanDownloadComplete;
        this.tvPlanSize = tvPlanSize;
        this.tvPlanTime = tvPlanTime;
        this.tvPlanType = tvPlanType;
    }

    /**
     * The subclass writes the value into mBean. Null is accepted, as the annotation allows.
     */
    public abstract void setBean(@Nullable PlanBean bean);

    @Nullable
    public PlanBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemMinePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Sends the default component on to the deprecated four-argument overload, so both paths
        // inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with the given binding component, passed as Object.
     */
    @NonNull
    @Deprecated
    public static ItemMinePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is needed because inflateInternal returns the generic binding type. root
        // supplies layout params, and it becomes the parent only when attachToRoot is true.
        return (ItemMinePlanBinding) ViewDataBinding.<ItemMinePlanBinding>inflateInternal(inflater, R.layout.item_mine_plan, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMinePlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent argument, so it goes through the overload that passes null and false and
        // returns a detached root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, with the given binding component passed as Object.
     */
    @NonNull
    @Deprecated
    public static ItemMinePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the inflated view is not added to any
        // ViewGroup.
        return (ItemMinePlanBinding) ViewDataBinding.<ItemMinePlanBinding>inflateInternal(inflater, R.layout.item_mine_plan, null, false, component);
    }

    public static ItemMinePlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view, with the given binding component passed as Object.
     */
    @Deprecated
    public static ItemMinePlanBinding bind(@NonNull View view, @Nullable Object component) {
        // With the component first, this calls ViewDataBinding's static bind(Object, View, int),
        // not this class's two-argument overload.
        return (ItemMinePlanBinding) bind(component, view, R.layout.item_mine_plan);
    }
}
