/*
 * Abstract binding for the description dialog layout. It holds a cover image and close, message
 * and title text views as final fields. Each inflate and bind overload supplies the layout id
 * layout_dialog_desc and, if none is passed, the default component from DataBindingUtil.
 * ViewDataBinding then builds the concrete binding.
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
import android.widget.TextView;

public abstract class LayoutDialogDescBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvTitle;
    /**
     * _localFieldCount goes straight to ViewDataBinding. The views arrive already resolved and are
     * stored once.
     */
    protected LayoutDialogDescBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, TextView tvClose, TextView tvMsg, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvClose = tvClose;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }
    /**
     * Routes through the deprecated four-argument form, using the default component.
     */
    @NonNull
    public static LayoutDialogDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDialogDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutDialogDescBinding)ViewDataBinding.<LayoutDialogDescBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.layout_dialog_desc, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutDialogDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null root and attachToRoot false to inflateInternal, so the view is created
     * detached from any parent.
     */
    @NonNull
    @Deprecated
    public static LayoutDialogDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutDialogDescBinding)ViewDataBinding.<LayoutDialogDescBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.layout_dialog_desc, null, false, component);
    }
    public static LayoutDialogDescBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result of ViewDataBinding.bind for layout_dialog_desc to this type. The view must
     * come from that layout.
     */
    @Deprecated
    public static LayoutDialogDescBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutDialogDescBinding)bind(component, view, com.ixrotro.sport.R.layout.layout_dialog_desc);
    }
}
