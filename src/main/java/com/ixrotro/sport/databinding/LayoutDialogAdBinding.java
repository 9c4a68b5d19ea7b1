/*
 * Abstract binding for the ad dialog layout. It holds three views as final fields: an image, a
 * close image and a submit text view. Each static factory supplies the layout id layout_dialog_ad
 * and a binding component, then hands off to ViewDataBinding, which returns the concrete binding
 * for that layout.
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

public abstract class LayoutDialogAdBinding extends ViewDataBinding {
    @NonNull
    public final ImageView adImg;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView ivSubmit;
    /**
     * Subclasses pass views already cast from their bindings array. The fields are set once here.
     */
    protected LayoutDialogAdBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView adImg, ImageView ivClose, TextView ivSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adImg = adImg;
        this.ivClose = ivClose;
        this.ivSubmit = ivSubmit;
    }
    /**
     * Uses the default component from DataBindingUtil. attachToRoot adds the new view to root;
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static LayoutDialogAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDialogAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutDialogAdBinding)ViewDataBinding.<LayoutDialogAdBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.layout_dialog_ad, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the root view gets no parent layout
     * parameters.
     */
    @NonNull
    public static LayoutDialogAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDialogAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutDialogAdBinding)ViewDataBinding.<LayoutDialogAdBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.layout_dialog_ad, null, false, component);
    }
    /**
     * Wraps an already inflated view of this layout, using the default component.
     */
    public static LayoutDialogAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutDialogAdBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutDialogAdBinding)bind(component, view, com.ixrotro.sport.R.layout.layout_dialog_ad);
    }
}
