/*
 * Exposes the fragment_select_industry_child_new layout as a binding. It holds a title row
 * containing an included title bar, next-action and select-industry text views, a status-bar image
 * and a TagFlowLayout. The title bar is held as a nested IncludeTitleBarBinding, which the
 * constructor registers as contained in this binding. Every static inflate and bind overload
 * targets R.layout.fragment_select_industry_child_new and fills in
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class FragmentSelectIndustryChildNewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llTitleLayout;

    @NonNull
    public final TextView nextAction;

    @NonNull
    public final TextView selectIndustry;

    @NonNull
    public final ImageView statusBar;

    @NonNull
    public final TagFlowLayout tflSelect;

    @NonNull
    public final IncludeTitleBarBinding titleBar;

    /**
     * Subclasses pass views in exactly this parameter order, and _localFieldCount goes unchanged
     * to the base class.
     */
    protected FragmentSelectIndustryChildNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llTitleLayout
        , TextView nextAction
        , TextView selectIndustry
        , ImageView statusBar
        , TagFlowLayout tflSelect
        , IncludeTitleBarBinding titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTitleLayout = llTitleLayout;
        this.nextAction = nextAction;
        this.selectIndustry = selectIndustry;
        this.statusBar = statusBar;
        this.tflSelect = tflSelect;
        this.titleBar = titleBar;
        // Registering the include as contained forwards its rebind requests to this binding, so
        // the two refresh together.
        setContainedBinding(this.titleBar);
    }
    @NonNull
    public static FragmentSelectIndustryChildNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSelectIndustryChildNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSelectIndustryChildNewBinding>inflateInternal(inflater, R.layout.fragment_select_industry_child_new, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSelectIndustryChildNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSelectIndustryChildNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return a detached tree that the caller must attach.
        return ViewDataBinding.<FragmentSelectIndustryChildNewBinding>inflateInternal(inflater, R.layout.fragment_select_industry_child_new, null, false, component);
    }
    public static FragmentSelectIndustryChildNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSelectIndustryChildNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The plain overloads delegate to these deprecated component overloads, so changing these
        // changes both paths.
        return (FragmentSelectIndustryChildNewBinding)bind(component, view, R.layout.fragment_select_industry_child_new);
    }

}
