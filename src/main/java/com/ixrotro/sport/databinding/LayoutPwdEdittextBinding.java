/*
 * Abstract holder for the password field and its toggle text. It gives callers four inflate and
 * two bind entry points, and each of them ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.layout_pwd_edittext. The overloads without a component fill
 * in DataBindingUtil.getDefaultComponent(), so a caller only chooses whether to attach to a parent
 * or to wrap an already inflated view.
 */
package com.ixrotro.sport.databinding;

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

/**
 * Binding for layout_pwd_edittext: the password field and its show/hide toggle.
 */
public abstract class LayoutPwdEdittextBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtText;

  @NonNull
  public final TextView tvShowHide;

  /**
   * Both views are final and are supplied by the subclass after mapping, so they are set once here
   * and never change.
   */
  protected LayoutPwdEdittextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtText, TextView tvShowHide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtText = edtText;
    this.tvShowHide = tvShowHide;
  }

  @NonNull
  public static LayoutPwdEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot keep their
    // LayoutInflater.inflate meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutPwdEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPwdEdittextBinding>inflateInternal(inflater, R.layout.layout_pwd_edittext, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPwdEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutPwdEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no parent layout
    // params applied.
    return ViewDataBinding.<LayoutPwdEdittextBinding>inflateInternal(inflater, R.layout.layout_pwd_edittext, null, false, component);
  }

  public static LayoutPwdEdittextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutPwdEdittextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view, and the result
    // is cast to this type.
    return (LayoutPwdEdittextBinding)bind(component, view, R.layout.layout_pwd_edittext);
  }
}
