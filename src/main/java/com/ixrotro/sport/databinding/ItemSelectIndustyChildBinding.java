/*
 * Declares the typed binding for item_select_industy_child, exposing its one TextView as tvName,
 * with static factories to obtain it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_select_industy_child, and bind wraps an
 * already inflated view of that layout; the short overloads only add
 * DataBindingUtil.getDefaultComponent() before forwarding to the deprecated Object-typed ones.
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
 * Binding for item_select_industy_child, a second-level industry name.
 */
public abstract class ItemSelectIndustyChildBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  protected ItemSelectIndustyChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    // _localFieldCount sizes the observer slots; ItemSelectIndustyChildBindingImpl passes 0
    // because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSelectIndustyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the app-wide default component, which may be null; this layout binds nothing
    // through a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSelectIndustyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with it false, a non-null root only
    // provides layout parameters.
    return ViewDataBinding.<ItemSelectIndustyChildBinding>inflateInternal(inflater, R.layout.item_select_industy_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectIndustyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSelectIndustyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view's layout parameters are resolved only when the
    // caller adds it to a container.
    return ViewDataBinding.<ItemSelectIndustyChildBinding>inflateInternal(inflater, R.layout.item_select_industy_child, null, false, component);
  }

  public static ItemSelectIndustyChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSelectIndustyChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an item_select_industy_child tree; the layout id
    // chooses which binding class is built.
    return (ItemSelectIndustyChildBinding)bind(component, view, R.layout.item_select_industy_child);
  }
}
