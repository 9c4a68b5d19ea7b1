/*
 * Declares the typed binding for the fragment_q_login layout: it exposes six views from that
 * layout and a bindable QLoginFragment variable. Its static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or bind with that layout id. A concrete subclass supplies
 * setQlogin and the binding logic.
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
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.register_login.QLoginFragment;

public abstract class FragmentQLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnQqVerifyCode;

  @NonNull
  public final EditText edtQqPhoneLogin;

  @NonNull
  public final ImageView line;

  @NonNull
  public final ImageView qqWechatLongin;

  @NonNull
  public final TextView tvQqPrivacyPolicy;

  @NonNull
  public final TextView tvQqUserPolicy;

  @Bindable
  protected QLoginFragment mQlogin;

  /**
   * The views come from the layout's binding array; _localFieldCount tells the base class how many
   * observable fields the subclass tracks.
   */
  protected FragmentQLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          Button btnQqVerifyCode, EditText edtQqPhoneLogin, ImageView line,
                          ImageView qqWechatLongin, TextView tvQqPrivacyPolicy,
                          TextView tvQqUserPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQqVerifyCode = btnQqVerifyCode;
    this.edtQqPhoneLogin = edtQqPhoneLogin;
    this.line = line;
    this.qqWechatLongin = qqWechatLongin;
    this.tvQqPrivacyPolicy = tvQqPrivacyPolicy;
    this.tvQqUserPolicy = tvQqUserPolicy;
  }

  /**
   * Abstract; the concrete binding decides how the fragment is stored and applied to the views.
   */
  public abstract void setQlogin(@Nullable QLoginFragment qlogin);

  @Nullable
  public QLoginFragment getQlogin() {
    return mQlogin;
  }

  @NonNull
  public static FragmentQLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component and leaves the work to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; when it is not added, root
    // still supplies the layout params.
    return ViewDataBinding.<FragmentQLoginBinding>inflateInternal(inflater, R.layout.fragment_q_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentQLoginBinding>inflateInternal(inflater, R.layout.fragment_q_login, null, false, component);
  }

  public static FragmentQLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if the view was inflated from
    // fragment_q_login.
    return (FragmentQLoginBinding)bind(component, view, R.layout.fragment_q_login);
  }
}
