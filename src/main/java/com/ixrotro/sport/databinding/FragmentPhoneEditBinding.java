/*
 * Holds typed handles to the views of the phone edit layout, including three EditText inputs, a
 * button, the title layout and the included title bar binding. It also holds the bindable
 * SetPhoneFragment reference. Static factories inflate the fragment_phone_edit layout or bind an
 * existing view to it. The concrete subclass supplies the located views to this constructor and
 * implements setFragment.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.mine.SetPhoneFragment;

public abstract class FragmentPhoneEditBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setFragment and read by getFragment; null until set.
     */
    @Bindable
    protected SetPhoneFragment mFragment;

    @NonNull
    public final Button btnVerifyCode;
    @NonNull
    public final EditText edtRegisterCode;
    @NonNull
    public final EditText edtRegisterPhone;
    @NonNull
    public final LinearLayout llTitleLayout;
    @NonNull
    public final EditText nowPwd;
    @NonNull
    public final ImageView statusBar;
    @NonNull
    public final TextView submitTv;
    @NonNull
    public final IncludeTitleBarBinding titleBar;

    protected FragmentPhoneEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnVerifyCode
        , EditText edtRegisterCode
        , EditText edtRegisterPhone
        , LinearLayout llTitleLayout
        , EditText nowPwd
        , ImageView statusBar
        , TextView submitTv
        , IncludeTitleBarBinding titleBar
        ) {
        // _localFieldCount counts the observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnVerifyCode = btnVerifyCode;
        this.edtRegisterCode = edtRegisterCode;
        this.edtRegisterPhone = edtRegisterPhone;
        this.llTitleLayout = llTitleLayout;
        this.nowPwd = nowPwd;
        this.statusBar = statusBar;
        this.submitTv = submitTv;
        this.titleBar = titleBar;
        // Registers the included title bar as contained in this binding, so its rebind requests go
        // through this binding.
        setContainedBinding(this.titleBar);
    }

    public abstract void setFragment(@Nullable SetPhoneFragment Fragment);

    @Nullable
    public SetPhoneFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentPhoneEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component; the deprecated overload lets the caller
        // choose the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPhoneEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_phone_edit, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPhoneEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPhoneEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller attaches the returned root.
        return ViewDataBinding.<FragmentPhoneEditBinding>inflateInternal(inflater, R.layout.fragment_phone_edit, null, false, component);
    }
    public static FragmentPhoneEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPhoneEditBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_phone_edit rather than inflating a new one.
        return (FragmentPhoneEditBinding)bind(component, view, R.layout.fragment_phone_edit);
    }
}
