/*
 * Exposes the message view of layout_down_complete_popup and offers static factories to inflate
 * the layout or bind an existing view tree. Overloads without a component pass DataBindingUtil's
 * default component to the Object-component variants, which call inflateInternal or bind with
 * R.layout.layout_down_complete_popup.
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
 * Binding for layout_down_complete_popup: the download-complete message.
 */
public abstract class LayoutDownCompletePopupBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view its subclass supplies.
   */
  @NonNull
  public final TextView tvMsg;

  /**
   * Stores the single view after the base class has received the component and root.
   */
  protected LayoutDownCompletePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static LayoutDownCompletePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutDownCompletePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the view gets layout parameters for root
    // without being added to it.
    return ViewDataBinding.<LayoutDownCompletePopupBinding>inflateInternal(inflater, R.layout.layout_down_complete_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDownCompletePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to inflation with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutDownCompletePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because there is no parent, the caller must place the returned root view itself.
    return ViewDataBinding.<LayoutDownCompletePopupBinding>inflateInternal(inflater, R.layout.layout_down_complete_popup, null, false, component);
  }

  public static LayoutDownCompletePopupBinding bind(@NonNull View view) {
    // The view passed in should already be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutDownCompletePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast on the assumption that the mapper returns this layout's binding for the
    // layout id.
    return (LayoutDownCompletePopupBinding)bind(component, view, R.layout.layout_down_complete_popup);
  }
}
