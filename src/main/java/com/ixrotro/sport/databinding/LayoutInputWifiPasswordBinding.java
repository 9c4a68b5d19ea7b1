/*
 * Declares the binding type for the Wi-Fi password dialog layout. It exposes the two button
 * TextViews and the password EditText, and holds the SelectOutWifiActivity variable in a bindable
 * field. The static factories either inflate layout_input_wifi_password or attach to an existing
 * view of it. The plain overloads fill in DataBindingUtil's default component before delegating to
 * the deprecated Object-typed overloads. Writing the activity is left to the subclass's
 * setActivity, which also schedules rebinding.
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
import android.widget.EditText;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.device.activity.SelectOutWifiActivity;

/**
 * Binding for layout_input_wifi_password: the password field and the cancel and OK buttons,
 * with the SelectOutWifiActivity as variable activity.
 */
public abstract class LayoutInputWifiPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancle;

  @NonNull
  public final TextView btnOk;

  /**
   * No binding expression in the generated subclass touches this field's text, so its content is
   * only reached through this reference.
   */
  @NonNull
  public final EditText edtWifiPassword;

  /**
   * This is declared here so getActivity can read it. Only the subclass's setActivity assigns it.
   */
  @Bindable
  protected SelectOutWifiActivity mActivity;

  protected LayoutInputWifiPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancle, TextView btnOk, EditText edtWifiPassword) {
    // The local field count goes straight to the base class; LayoutInputWifiPasswordBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancle = btnCancle;
    this.btnOk = btnOk;
    this.edtWifiPassword = edtWifiPassword;
  }

  public abstract void setActivity(@Nullable SelectOutWifiActivity activity);

  @Nullable
  public SelectOutWifiActivity getActivity() {
    // This returns the last value given to setActivity, or null before any call.
    return mActivity;
  }

  @NonNull
  public static LayoutInputWifiPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutInputWifiPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the view is not added.
    return ViewDataBinding.<LayoutInputWifiPasswordBinding>inflateInternal(inflater, R.layout.layout_input_wifi_password, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInputWifiPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutInputWifiPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the XML layout parameters of the dialog root have nothing to resolve
    // against yet.
    return ViewDataBinding.<LayoutInputWifiPasswordBinding>inflateInternal(inflater, R.layout.layout_input_wifi_password, null, false, component);
  }

  public static LayoutInputWifiPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutInputWifiPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_input_wifi_password; the general result is cast to this
    // type.
    return (LayoutInputWifiPasswordBinding)bind(component, view, R.layout.layout_input_wifi_password);
  }
}
