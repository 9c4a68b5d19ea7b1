/*
 * Holds typed references to the ten views of the item_mine_voice_call_waiting layout, plus a
 * protected PlanBean field. The static factories reach that layout through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Those library calls build the concrete
 * subclass and hand it back as this abstract type. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that does. The subclass
 * implements setBean and writes mBean, and getBean here reads that same field.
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
 * The view fields and factories are fixed here. Setting the bean and tracking changes are left to
 * the subclass.
 */
public abstract class ItemMineVoiceCallWaitingBinding extends ViewDataBinding {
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
    @Bindable
    protected PlanBean mBean;

    /**
     * _localFieldCount tells ViewDataBinding how many observed local fields to track. The subclass
     * passes 1, matching its one observed index, 0.
     */
    protected ItemMineVoiceCallWaitingBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvLayout, ImageView ivPlanIcon, ImageView ivPlanInterruption, MaterialProgressBar progress, TextView tvName, TextView tvPlanCount, TextView tvPlanDownloadComplete, TextView tvPlanSize, TextView tvPlanTime, TextView tvPlanType) {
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
     * Implemented by the subclass, which stores the value in mBean. Null is allowed.
     */
    public abstract void setBean(@Nullable PlanBean bean);

    @Nullable
    public PlanBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemMineVoiceCallWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so both the default and the explicit path go
        // through inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with the given binding component, passed as Object.
     */
    @NonNull
    @Deprecated
    public static ItemMineVoiceCallWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast narrows inflateInternal's generic binding result. root gives the layout params
        // and becomes the parent only when attachToRoot is true.
        return (ItemMineVoiceCallWaitingBinding) ViewDataBinding.<ItemMineVoiceCallWaitingBinding>inflateInternal(inflater, R.layout.item_mine_voice_call_waiting, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMineVoiceCallWaitingBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the two-argument overload, which uses no parent, so the root view comes
        // back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, with the given binding component passed as Object.
     */
    @NonNull
    @Deprecated
    public static ItemMineVoiceCallWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false attach flag mean the caller must add the returned root view
        // somewhere itself.
        return (ItemMineVoiceCallWaitingBinding) ViewDataBinding.<ItemMineVoiceCallWaitingBinding>inflateInternal(inflater, R.layout.item_mine_voice_call_waiting, null, false, component);
    }

    public static ItemMineVoiceCallWaitingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view, with the given binding component passed as Object.
     */
    @Deprecated
    public static ItemMineVoiceCallWaitingBinding bind(@NonNull View view, @Nullable Object component) {
        // With the component first, this resolves to ViewDataBinding's static bind(Object, View,
        // int), not to the two-argument overload of this class.
        return (ItemMineVoiceCallWaitingBinding) bind(component, view, R.layout.item_mine_voice_call_waiting);
    }
}
