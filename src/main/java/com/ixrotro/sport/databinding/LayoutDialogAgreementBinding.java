/*
 * Abstract binding for the agreement dialog layout. It exposes a title, a body text and a submit
 * text view as final fields. The static inflate and bind overloads differ only in parent,
 * attachment and component. The ones without a component pass
 * DataBindingUtil.getDefaultComponent(), and all resolve through ViewDataBinding with the layout
 * id layout_dialog_agreement.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class LayoutDialogAgreementBinding extends ViewDataBinding {
    @NonNull
    public final TextView agreementTitle;
    @NonNull
    public final TextView agreementTxt;
    @NonNull
    public final TextView ivSubmit;
    /**
     * The subclass decides which bindings slot feeds each view parameter. This constructor only
     * stores the views.
     */
    protected LayoutDialogAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView agreementTitle, TextView agreementTxt, TextView ivSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementTitle = agreementTitle;
        this.agreementTxt = agreementTxt;
        this.ivSubmit = ivSubmit;
    }
    @NonNull
    public static LayoutDialogAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is typed Object, may be null, and reaches inflateInternal unchanged.
     */
    @NonNull
    @Deprecated
    public static LayoutDialogAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutDialogAgreementBinding)ViewDataBinding.<LayoutDialogAgreementBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.layout_dialog_agreement, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutDialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the four-argument form with a null root and attachToRoot false, so the returned root
     * has no parent.
     */
    @NonNull
    @Deprecated
    public static LayoutDialogAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutDialogAgreementBinding)ViewDataBinding.<LayoutDialogAgreementBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.layout_dialog_agreement, null, false, component);
    }
    public static LayoutDialogAgreementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view passed in must come from this layout, because the result is cast to this binding
     * type.
     */
    @Deprecated
    public static LayoutDialogAgreementBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutDialogAgreementBinding)bind(component, view, com.ixrotro.sport.R.layout.layout_dialog_agreement);
    }
}
