/*
 * Gives typed access to the views of the fragment_label_list layout: two TagFlowLayout fields and
 * the binding of an included title bar. The static inflate overloads build a new view tree from
 * that layout, either under a parent or standalone, while bind wraps a view that already holds it.
 * Overloads without a component argument pass DataBindingUtil's default component. A concrete
 * subclass finds the views and hands them to the protected constructor.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotro.sport.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class FragmentLabelListBinding extends ViewDataBinding {
  @NonNull
  public final TagFlowLayout tflAll;

  @NonNull
  public final TagFlowLayout tflSelect;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  protected FragmentLabelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagFlowLayout tflAll, TagFlowLayout tflSelect, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tflAll = tflAll;
    this.tflSelect = tflSelect;
    this.titleBar = titleBar;
    // Registering the title bar as a contained binding links it to this one, so its rebind
    // requests are routed through this binding.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths use the same layout id, so each returns the binding type registered for
    // fragment_label_list.
    return ViewDataBinding.<FragmentLabelListBinding>inflateInternal(inflater, R.layout.fragment_label_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLabelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller gets a detached tree and must add getRoot() to
    // a parent itself.
    return ViewDataBinding.<FragmentLabelListBinding>inflateInternal(inflater, R.layout.fragment_label_list, null, false, component);
  }

  public static FragmentLabelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLabelListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_label_list, since the layout id
    // selects which binding class is built.
    return (FragmentLabelListBinding)bind(component, view, R.layout.fragment_label_list);
  }
}
