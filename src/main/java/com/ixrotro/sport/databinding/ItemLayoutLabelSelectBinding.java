/*
 * Declares the typed binding for item_layout_label_select, exposing its single TextView as tvName,
 * with static factories to obtain it. Each inflate overload builds a new view tree from
 * R.layout.item_layout_label_select through ViewDataBinding.inflateInternal, while bind wraps a
 * view already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated Object-typed versions, which do the
 * actual work.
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
 * Binding for item_layout_label_select, a selected label.
 */
public abstract class ItemLayoutLabelSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  protected ItemLayoutLabelSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    // _localFieldCount is the number of observer slots the concrete class needs;
    // ItemLayoutLabelSelectBindingImpl passes 0 because it watches nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemLayoutLabelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which may be null if none was set on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemLayoutLabelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with root given and attachToRoot
    // false, root only supplies layout parameters for the top view.
    return ViewDataBinding.<ItemLayoutLabelSelectBinding>inflateInternal(inflater, R.layout.item_layout_label_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutLabelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemLayoutLabelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters on the top view are not resolved against a
    // parent until the caller adds it to one.
    return ViewDataBinding.<ItemLayoutLabelSelectBinding>inflateInternal(inflater, R.layout.item_layout_label_select, null, false, component);
  }

  public static ItemLayoutLabelSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemLayoutLabelSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from item_layout_label_select; the
    // layout id is passed so the right binding class is chosen.
    return (ItemLayoutLabelSelectBinding)bind(component, view, R.layout.item_layout_label_select);
  }
}
