/*
 * Holds typed handles to the three text views of the pay state layout and offers static factories
 * that inflate that layout or bind an existing view to it. No bindable variables are declared, so
 * the binding serves only as a view holder. The concrete subclass locates the views and passes
 * them to this constructor.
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

import com.ixrotro.sport.R;

public abstract class FragmentPayStateBinding extends ViewDataBinding {

    @NonNull
    public final TextView agreementTitle;
    @NonNull
    public final TextView agreementTxt;
    @NonNull
    public final TextView ivSubmit;

    protected FragmentPayStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView agreementTitle
        , TextView agreementTxt
        , TextView ivSubmit
        ) {
        // The handles are fixed at construction from the views the subclass located, and callers
        // read them directly.
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementTitle = agreementTitle;
        this.agreementTxt = agreementTxt;
        this.ivSubmit = ivSubmit;
    }

    @NonNull
    public static FragmentPayStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when none is given; the deprecated overload
        // lets the caller choose it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPayStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_state, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPayStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPayStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root to
        // its own hierarchy.
        return ViewDataBinding.<FragmentPayStateBinding>inflateInternal(inflater, R.layout.fragment_pay_state, null, false, component);
    }
    public static FragmentPayStateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPayStateBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_pay_state instead of inflating a new one.
        return (FragmentPayStateBinding)bind(component, view, R.layout.fragment_pay_state);
    }
}
