/*
 * Exposes the title, message and OK views of layout_dialog_score as public fields and provides
 * factories that inflate the layout or bind an existing tree. Overloads without a component use
 * DataBindingUtil's default component and reach the Object-component variants. Those call
 * ViewDataBinding.inflateInternal, or bind, with R.layout.layout_dialog_score. The constructor
 * only assigns the views its subclass supplies.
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
 * Binding for layout_dialog_score: title, message and the OK button.
 */
public abstract class LayoutDialogScoreBinding extends ViewDataBinding {
  /**
   * LayoutDialogScoreBindingImpl fills this from slot 2 (R.id.tv_msg).
   */
  @NonNull
  public final TextView tvMsg;

  /**
   * Filled from slot 3 (R.id.tv_ok).
   */
  @NonNull
  public final TextView tvOk;

  /**
   * Filled from slot 1 (R.id.tv_title), although it is the last constructor argument.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are assigned in parameter order, which differs from the slot order used by the
   * subclass.
   */
  protected LayoutDialogScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMsg, TextView tvOk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutDialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutDialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new view is added to root during inflation.
    return ViewDataBinding.<LayoutDialogScoreBinding>inflateInternal(inflater, R.layout.layout_dialog_score, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutDialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Top-level layout parameters are not resolved against any container because no parent is
    // given.
    return ViewDataBinding.<LayoutDialogScoreBinding>inflateInternal(inflater, R.layout.layout_dialog_score, null, false, component);
  }

  public static LayoutDialogScoreBinding bind(@NonNull View view) {
    // The view must already be the inflated root of layout_dialog_score.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutDialogScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts on the assumption that the mapper returns this layout's binding for the layout id.
    return (LayoutDialogScoreBinding)bind(component, view, R.layout.layout_dialog_score);
  }
}
