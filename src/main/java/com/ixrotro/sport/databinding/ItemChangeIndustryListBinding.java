/*
 * Abstract binding type for the item_change_industry_list layout, exposing its RecyclerView and
 * TextView as final fields. Every inflate overload funnels into inflateInternal with that layout
 * id, and the bind overloads wrap a view that is already inflated. Overloads without a component
 * argument supply DataBindingUtil's default component before delegating.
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

public abstract class ItemChangeIndustryListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvName;

    /**
     * Receives views a subclass has already located; _localFieldCount is the number of observed
     * fields that subclass tracks, zero in the concrete binding for this layout.
     */
    protected ItemChangeIndustryListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvList
        , TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.tvName = tvName;
    }


    @NonNull
    public static ItemChangeIndustryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; passing attachToRoot true adds the inflated tree
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChangeIndustryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_change_industry_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemChangeIndustryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChangeIndustryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so nothing is attached and the root's layout params are not
        // resolved against a container.
        return inflateInternal(inflater, R.layout.item_change_industry_list, null, false, component);
    }

    public static ItemChangeIndustryListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChangeIndustryListBinding bind(@NonNull View view, @Nullable Object component) {
        // For the cast to hold, the view must be the root of an inflated item_change_industry_list
        // layout.
        return (ItemChangeIndustryListBinding)bind(component, view, R.layout.item_change_industry_list);
    }
}
