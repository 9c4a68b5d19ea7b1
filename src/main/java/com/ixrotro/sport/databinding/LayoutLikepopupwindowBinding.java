/*
 * Declares the binding type for the like popup. It holds the single message TextView and supplies
 * inflate and bind factories for layout_likepopupwindow. The plain overloads pass
 * DataBindingUtil's default component to the deprecated Object-typed overloads. Those call
 * ViewDataBinding.inflateInternal or bind with this layout's id, and they return the generated
 * subclass as this type.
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

/**
 * Binding for layout_likepopupwindow: the like message.
 */
public abstract class LayoutLikepopupwindowBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMsg;

  protected LayoutLikepopupwindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMsg) {
    // The local field count is passed through; LayoutLikepopupwindowBindingImpl passes 0 because
    // it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static LayoutLikepopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutLikepopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or root only lends layout
    // parameters.
    return ViewDataBinding.<LayoutLikepopupwindowBinding>inflateInternal(inflater, R.layout.layout_likepopupwindow, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLikepopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutLikepopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the popup root's XML layout parameters have nothing to resolve against until
    // it is placed.
    return ViewDataBinding.<LayoutLikepopupwindowBinding>inflateInternal(inflater, R.layout.layout_likepopupwindow, null, false, component);
  }

  public static LayoutLikepopupwindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutLikepopupwindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_likepopupwindow, because the result is cast to this
    // type.
    return (LayoutLikepopupwindowBinding)bind(component, view, R.layout.layout_likepopupwindow);
  }
}
