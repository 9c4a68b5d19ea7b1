/*
 * Holds the cancel and OK views of layout_dialog_switch_industry and provides the static means to
 * inflate that layout or bind an existing tree. The two overloads without a component pass
 * DataBindingUtil's default component to the Object-component variants. Those call inflateInternal
 * or bind with R.layout.layout_dialog_switch_industry. Assigning the views to the fields is left
 * to the subclass constructor.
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
 * Binding for layout_dialog_switch_industry: the cancel and OK buttons.
 */
public abstract class LayoutDialogSwitchIndustryBinding extends ViewDataBinding {
  /**
   * LayoutDialogSwitchIndustryBindingImpl supplies this from slot 1 (R.id.tv_cancel).
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * Supplied from slot 2 (R.id.tv_ok).
   */
  @NonNull
  public final TextView tvOk;

  /**
   * The subclass passes 0 for _localFieldCount, as nothing is observed.
   */
  protected LayoutDialogSwitchIndustryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @NonNull
  public static LayoutDialogSwitchIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only takes effect when root is not null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutDialogSwitchIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object and goes to inflateInternal unchanged, null included.
    return ViewDataBinding.<LayoutDialogSwitchIndustryBinding>inflateInternal(inflater, R.layout.layout_dialog_switch_industry, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogSwitchIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutDialogSwitchIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned view is not attached anywhere, so the caller must add it to a window or
    // container.
    return ViewDataBinding.<LayoutDialogSwitchIndustryBinding>inflateInternal(inflater, R.layout.layout_dialog_switch_industry, null, false, component);
  }

  public static LayoutDialogSwitchIndustryBinding bind(@NonNull View view) {
    // Expects the root of an already inflated layout_dialog_switch_industry.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutDialogSwitchIndustryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper returns a binding of this type for the layout id.
    return (LayoutDialogSwitchIndustryBinding)bind(component, view, R.layout.layout_dialog_switch_industry);
  }
}
