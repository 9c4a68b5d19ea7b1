/*
 * Abstract binding type for the item_clean_cache_plan layout, exposing six views and one bindable
 * PlanBean variable named bean. Callers get an instance from an inflate or bind overload and then
 * call setBean. The subclass then marks itself dirty and, on its next binding pass, copies the
 * bean's fields into the views. getBean returns whatever was last set, which may be null.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ralnozo.core.bean.program.PlanBean;

public abstract class ItemCleanCachePlanBinding extends ViewDataBinding {
    /**
     * Receives the bean's cacheSize formatted by FileUtils.getFormatSize in the concrete binding.
     */
    @NonNull
    public final TextView cacheSizeTv;
    @NonNull
    public final ImageView img1;
    @NonNull
    public final ImageView img2;
    /**
     * Its drawable switches between a select icon and an edit icon according to bean.isSelect().
     */
    @NonNull
    public final ImageView selectIv;
    /**
     * Receives bean.timerange.time, or null when the bean or its timerange is null.
     */
    @NonNull
    public final TextView tiemTv;
    @NonNull
    public final TextView typeTv;
    /**
     * Written by the subclass's setBean, which first registers the new value for change callbacks.
     */
    @Bindable
    protected PlanBean mBean;

    /**
     * The concrete binding passes 1 as _localFieldCount, for the single observed bean.
     */
    protected ItemCleanCachePlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cacheSizeTv
        , ImageView img1
        , ImageView img2
        , ImageView selectIv
        , TextView tiemTv
        , TextView typeTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cacheSizeTv = cacheSizeTv;
        this.img1 = img1;
        this.img2 = img2;
        this.selectIv = selectIv;
        this.tiemTv = tiemTv;
        this.typeTv = typeTv;
    }
    @Nullable
    public PlanBean getBean() {
        return mBean;
    }
    /**
     * The implementation observes, stores and schedules a rebind for the new bean, and a null bean
     * is allowed.
     */
    public abstract void setBean(@Nullable PlanBean bean);


    @NonNull
    public static ItemCleanCachePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCleanCachePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_clean_cache_plan, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCleanCachePlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCleanCachePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is not attached to any container.
        return inflateInternal(inflater, R.layout.item_clean_cache_plan, null, false, component);
    }

    public static ItemCleanCachePlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCleanCachePlanBinding bind(@NonNull View view, @Nullable Object component) {
        // For the cast to hold, the view must be the root of an inflated item_clean_cache_plan
        // layout.
        return (ItemCleanCachePlanBinding)bind(component, view, R.layout.item_clean_cache_plan);
    }
}
