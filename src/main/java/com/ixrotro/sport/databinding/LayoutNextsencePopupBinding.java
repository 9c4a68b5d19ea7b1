/*
 * Declares the binding type for the next-scene popup. It holds one message TextView and provides
 * factories for layout_nextsence_popup. The non-deprecated overloads supply DataBindingUtil's
 * default component and delegate to the Object-typed overloads. Those hand the layout id to
 * ViewDataBinding.inflateInternal, or to bind for a view that is already inflated.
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
 * Binding for layout_nextsence_popup: the next-scene message.
 */
public abstract class LayoutNextsencePopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMsg;

  protected LayoutNextsencePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMsg) {
    // The local field count is forwarded unchanged to ViewDataBinding, which sizes its observer
    // tracking by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static LayoutNextsencePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutNextsencePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout parameters and the view stays
    // detached.
    return ViewDataBinding.<LayoutNextsencePopupBinding>inflateInternal(inflater, R.layout.layout_nextsence_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNextsencePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutNextsencePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the XML layout parameters of the popup root without a container to
    // resolve against.
    return ViewDataBinding.<LayoutNextsencePopupBinding>inflateInternal(inflater, R.layout.layout_nextsence_popup, null, false, component);
  }

  public static LayoutNextsencePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutNextsencePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_nextsence_popup, because the general result is cast to
    // this type.
    return (LayoutNextsencePopupBinding)bind(component, view, R.layout.layout_nextsence_popup);
  }
}
