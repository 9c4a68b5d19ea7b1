/*
 * Holds typed references to the ten views of the item_plan_downing layout, plus a protected
 * PlanBean field. Here the root is a RelativeLayout, and a CardView is exposed as ivIcon. The
 * static factories pass R.layout.item_plan_downing to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. Those library calls build the concrete subclass and return it as this
 * type. Overloads without a component use DataBindingUtil.getDefaultComponent(). The subclass
 * implements setBean to write mBean, which getBean returns.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ralnozo.core.bean.program.PlanBean;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * The fields and factories are fixed here. Bean storage and dirty tracking are left to the
 * subclass.
 */
public abstract class ItemPlanDowningBinding extends ViewDataBinding {
    /**
     * Despite the iv prefix, this field is typed CardView, matching the cast the subclass applies
     * to its slot.
     */
    @NonNull
    public final CardView ivIcon;
    @NonNull
    public final ImageView ivItemPlanDelete;
    @NonNull
    public final MaterialProgressBar progressbarStatus;
    @NonNull
    public final RelativeLayout rlPlanContent;
    @NonNull
    public final TextView tvItemDownStatus;
    @NonNull
    public final TextView tvItemPlanNum;
    @NonNull
    public final TextView tvItemPlanSize;
    @NonNull
    public final TextView tvItemPlanType;
    @NonNull
    public final TextView tvPlanName;
    @NonNull
    public final View vv;
    /**
     * Written by the subclass's setBean and read by getBean. It is null until set.
     */
    @Bindable
    protected PlanBean mBean;

    /**
     * _localFieldCount sizes ViewDataBinding's table of observed fields. The subclass passes 1.
     */
    protected ItemPlanDowningBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView ivIcon, ImageView ivItemPlanDelete, MaterialProgressBar progressbarStatus, RelativeLayout rlPlanContent, TextView tvItemDownStatus, TextView tvItemPlanNum, TextView tvItemPlanSize, TextView tvItemPlanType, TextView tvPlanName, View vv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivItemPlanDelete = ivItemPlanDelete;
        this.progressbarStatus = progressbarStatus;
        this.rlPlanContent = rlPlanContent;
        this.tvItemDownStatus = tvItemDownStatus;
        this.tvItemPlanNum = tvItemPlanNum;
        this.tvItemPlanSize = tvItemPlanSize;
        this.tvItemPlanType = tvItemPlanType;
        this.tvPlanName = tvPlanName;
        this.vv = vv;
    }

    /**
     * The subclass stores the argument in mBean. Null is permitted.
     */
    public abstract void setBean(@Nullable PlanBean bean);

    @Nullable
    public PlanBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemPlanDowningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with the given binding component, passed as Object.
     */
    @NonNull
    @Deprecated
    public static ItemPlanDowningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast narrows the generic result. root gives the layout params and is the parent only
        // when attachToRoot is true.
        return (ItemPlanDowningBinding) ViewDataBinding.<ItemPlanDowningBinding>inflateInternal(inflater, R.layout.item_plan_downing, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPlanDowningBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, with the given binding component passed as Object.
     */
    @NonNull
    @Deprecated
    public static ItemPlanDowningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root view is detached.
        return (ItemPlanDowningBinding) ViewDataBinding.<ItemPlanDowningBinding>inflateInternal(inflater, R.layout.item_plan_downing, null, false, component);
    }

    public static ItemPlanDowningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view, with the given binding component passed as Object.
     */
    @Deprecated
    public static ItemPlanDowningBinding bind(@NonNull View view, @Nullable Object component) {
        // The component-first order selects ViewDataBinding's static bind(Object, View, int), not
        // this class's overload.
        return (ItemPlanDowningBinding) bind(component, view, R.layout.item_plan_downing);
    }
}
