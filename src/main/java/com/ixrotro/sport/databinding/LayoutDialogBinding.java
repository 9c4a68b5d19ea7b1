/*
 * Abstract binding for the general dialog layout. It holds eight views: close and select images,
 * the llSelect row, the tvCancle, tvCenterBtn and tvOk text views, and the message and title
 * texts. Its static inflate and bind overloads add the layout id layout_dialog and, when none is
 * given, the default component from DataBindingUtil. They then rely on ViewDataBinding to create
 * and return the binding.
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

public abstract class LayoutDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final LinearLayout llSelect;
    @NonNull
    public final TextView tvCancle;
    @NonNull
    public final TextView tvCenterBtn;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvTitle;
    /**
     * Parameters follow the alphabetical order of field names. LayoutDialogBindingImpl feeds each
     * one from its bindings slot, for example llSelect from slot 4 and tvTitle from slot 2.
     */
    protected LayoutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivSelect, LinearLayout llSelect, TextView tvCancle, TextView tvCenterBtn, TextView tvMsg, TextView tvOk, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivSelect = ivSelect;
        this.llSelect = llSelect;
        this.tvCancle = tvCancle;
        this.tvCenterBtn = tvCenterBtn;
        this.tvMsg = tvMsg;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }
    /**
     * With attachToRoot true, the inflated view is added to root right away. With false and a
     * non-null root, root only lends its layout parameters.
     */
    @NonNull
    public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutDialogBinding)ViewDataBinding.<LayoutDialogBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.layout_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutDialogBinding)ViewDataBinding.<LayoutDialogBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.layout_dialog, null, false, component);
    }
    /**
     * Binds an existing view of this layout with the default component. The deprecated overload
     * below does the cast.
     */
    public static LayoutDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutDialogBinding)bind(component, view, com.ixrotro.sport.R.layout.layout_dialog);
    }
}
