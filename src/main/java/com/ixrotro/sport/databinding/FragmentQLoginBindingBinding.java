/*
 * Declares the typed binding for the fragment_q_login_binding layout: it exposes five views and a
 * bindable QLoginBindingFragment variable named binding. Its inflate and bind factories pass that
 * layout id to ViewDataBinding.inflateInternal or bind. A concrete subclass implements setBinding
 * and applies the fragment to the views.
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
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.register_login.QLoginBindingFragment;

public abstract class FragmentQLoginBindingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnQqVerifyCode;

  @NonNull
  public final EditText edtQqPhoneLogin;

  @NonNull
  public final TextView tvQqPrivacyPolicy;

  @NonNull
  public final TextView tvQqUserPolicy;

  @NonNull
  public final TextView tvToClose;

  @Bindable
  protected QLoginBindingFragment mBinding;

  /**
   * The view arguments arrive from the layout's binding array in a fixed order; _localFieldCount
   * is the number of observed fields the subclass tracks.
   */
  protected FragmentQLoginBindingBinding(Object _bindingComponent, View _root,
                          int _localFieldCount, Button btnQqVerifyCode, EditText edtQqPhoneLogin,
                          TextView tvQqPrivacyPolicy, TextView tvQqUserPolicy, TextView tvToClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQqVerifyCode = btnQqVerifyCode;
    this.edtQqPhoneLogin = edtQqPhoneLogin;
    this.tvQqPrivacyPolicy = tvQqPrivacyPolicy;
    this.tvQqUserPolicy = tvQqUserPolicy;
    this.tvToClose = tvToClose;
  }

  /**
   * Abstract; the subclass stores the fragment and decides what to rebind.
   */
  public abstract void setBinding(@Nullable QLoginBindingFragment binding);

  @Nullable
  public QLoginBindingFragment getBinding() {
    return mBinding;
  }

  @NonNull
  public static FragmentQLoginBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQLoginBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only the layout params and the view is not added to
    // it.
    return ViewDataBinding.<FragmentQLoginBindingBinding>inflateInternal(inflater, R.layout.fragment_q_login_binding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQLoginBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQLoginBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no layout params are taken from a container.
    return ViewDataBinding.<FragmentQLoginBindingBinding>inflateInternal(inflater, R.layout.fragment_q_login_binding, null, false, component);
  }

  public static FragmentQLoginBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQLoginBindingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes it came from
    // fragment_q_login_binding.
    return (FragmentQLoginBindingBinding)bind(component, view, R.layout.fragment_q_login_binding);
  }
}
