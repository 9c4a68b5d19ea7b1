/*
 * Abstract binding for layout_viptimeout_dialog that holds the four TextViews as final public
 * fields, so dialog code can set text and clicks directly. The static inflate overloads pass
 * R.layout.layout_viptimeout_dialog to ViewDataBinding.inflateInternal and fill in
 * DataBindingUtil.getDefaultComponent() where no component is given. bind wraps a view that is
 * already inflated.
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
 * Binding for layout_viptimeout_dialog: title, message and the cancel and OK buttons.
 */
public abstract class LayoutViptimeoutDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views must arrive in the order tvCancle, tvMsg, tvOk, tvTitle. Because all four are
   * TextViews, swapping two would compile and bind the wrong view with no error.
   */
  protected LayoutViptimeoutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancle, TextView tvMsg, TextView tvOk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancle = tvCancle;
    this.tvMsg = tvMsg;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutViptimeoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutViptimeoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutViptimeoutDialogBinding>inflateInternal(inflater, R.layout.layout_viptimeout_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutViptimeoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutViptimeoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent is given and attachToRoot is false.
    return ViewDataBinding.<LayoutViptimeoutDialogBinding>inflateInternal(inflater, R.layout.layout_viptimeout_dialog, null, false, component);
  }

  public static LayoutViptimeoutDialogBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component and this layout's id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutViptimeoutDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id, not the view, selects which binding is built; the result is cast to this
    // type.
    return (LayoutViptimeoutDialogBinding)bind(component, view, R.layout.layout_viptimeout_dialog);
  }
}
