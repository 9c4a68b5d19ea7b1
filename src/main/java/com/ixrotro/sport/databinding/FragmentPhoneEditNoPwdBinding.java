/*
 * Declares the views and the SetPhoneNoPwdFragment variable of the fragment_phone_edit_no_pwd
 * layout, plus static entry points that inflate that layout or bind a view that is already
 * inflated. Each overload without a component delegates to the one that takes DataBindingUtil's
 * default component. The concrete subclass supplies setFragment and the binding logic.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixrotro.sport.R;

public abstract class FragmentPhoneEditNoPwdBinding extends ViewDataBinding {
    @NonNull
    public final Button btnVerifyCode;
    @NonNull
    public final EditText edtRegisterCode;
    @NonNull
    public final EditText edtRegisterPhone;
    @NonNull
    public final LinearLayout llTitleLayout;
    @NonNull
    public final android.widget.ImageView statusBar;
    @NonNull
    public final android.widget.TextView submitTv;
    @NonNull
    public final IncludeTitleBarBinding titleBar;
    /**
     * Read by getFragment; written by the subclass's setFragment, which also schedules a rebind.
     */
    @Bindable
    protected com.ixrotro.sport.module.mine.SetPhoneNoPwdFragment mFragment;

    protected FragmentPhoneEditNoPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnVerifyCode
        , EditText edtRegisterCode
        , EditText edtRegisterPhone
        , LinearLayout llTitleLayout
        , android.widget.ImageView statusBar
        , android.widget.TextView submitTv
        , IncludeTitleBarBinding titleBar
    ) {
        // _localFieldCount tells the base class how many observable fields to track;
        // FragmentPhoneEditNoPwdBindingImpl passes 1, for the title bar.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnVerifyCode = btnVerifyCode;
        this.edtRegisterCode = edtRegisterCode;
        this.edtRegisterPhone = edtRegisterPhone;
        this.llTitleLayout = llTitleLayout;
        this.statusBar = statusBar;
        this.submitTv = submitTv;
        this.titleBar = titleBar;
        // Makes the title bar a child of this binding, so a rebind it requests is routed through
        // this binding.
        setContainedBinding(this.titleBar);
    }
    public abstract void setFragment(@Nullable com.ixrotro.sport.module.mine.SetPhoneNoPwdFragment fragment);
    @Nullable
    public com.ixrotro.sport.module.mine.SetPhoneNoPwdFragment getFragment() {
        return mFragment;
    }
    @NonNull
    public static FragmentPhoneEditNoPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; FragmentPhoneEditNoPwdBindingImpl fails fast if no component
        // is set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPhoneEditNoPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_phone_edit_no_pwd and returns its binding; attachToRoot
        // decides whether the view is added to root.
        return ViewDataBinding.<FragmentPhoneEditNoPwdBinding>inflateInternal(inflater, R.layout.fragment_phone_edit_no_pwd, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPhoneEditNoPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPhoneEditNoPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attaching: the caller places the returned root view itself.
        return ViewDataBinding.<FragmentPhoneEditNoPwdBinding>inflateInternal(inflater, R.layout.fragment_phone_edit_no_pwd, null, false, component);
    }
    public static FragmentPhoneEditNoPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPhoneEditNoPwdBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view that already holds this layout.
        return (FragmentPhoneEditNoPwdBinding)bind(component, view, R.layout.fragment_phone_edit_no_pwd);
    }
}
