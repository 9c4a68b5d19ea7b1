/*
 * Abstract binding for the code-entry step of quick login, exposing the code EditText, the close
 * image, three text views and the QLoginCodeFragment variable mQcode. The concrete subclass
 * implements setQcode, storing the fragment and scheduling a rebind, while getQcode just returns
 * the stored field. The inflate and bind overloads all end in inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_q_login_code. Those without a component use
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.register_login.QLoginCodeFragment;

/**
 * Binding for fragment_q_login_code: the code field, the resend timer, the phone line and
 * the close and skip buttons, with the QLoginCodeFragment as variable qcode.
 */
public abstract class FragmentQLoginCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtQqPhoneCode;

  @NonNull
  public final ImageView imgQqsLogOut;

  @NonNull
  public final TextView tvPhoneCodeTime;

  @NonNull
  public final TextView tvPhonestr;

  @NonNull
  public final TextView tvToClose;

  /**
   * Written only by the subclass's setQcode, so it stays null, and getQcode returns null, until a
   * fragment is set.
   */
  @Bindable
  protected QLoginCodeFragment mQcode;

  /**
   * The concrete subclass fills these from its mapped view slots, and its argument order has to
   * match this parameter order.
   */
  protected FragmentQLoginCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtQqPhoneCode, ImageView imgQqsLogOut, TextView tvPhoneCodeTime,
      TextView tvPhonestr, TextView tvToClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtQqPhoneCode = edtQqPhoneCode;
    this.imgQqsLogOut = imgQqsLogOut;
    this.tvPhoneCodeTime = tvPhoneCodeTime;
    this.tvPhonestr = tvPhonestr;
    this.tvToClose = tvToClose;
  }

  public abstract void setQcode(@Nullable QLoginCodeFragment qcode);

  @Nullable
  public QLoginCodeFragment getQcode() {
    return mQcode;
  }

  @NonNull
  public static FragmentQLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root still supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentQLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQLoginCodeBinding>inflateInternal(inflater, R.layout.fragment_q_login_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentQLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout detached, with no parent to supply layout parameters.
    return ViewDataBinding.<FragmentQLoginCodeBinding>inflateInternal(inflater, R.layout.fragment_q_login_code, null, false, component);
  }

  public static FragmentQLoginCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentQLoginCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated fragment_q_login_code layout, and the result is cast to
    // this type.
    return (FragmentQLoginCodeBinding)bind(component, view, R.layout.fragment_q_login_code);
  }
}
