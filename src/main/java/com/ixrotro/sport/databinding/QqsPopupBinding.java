/*
 * Declares the binding for the qqs_popup layout: five text views fixed at construction, plus a
 * bindable QQSPopup variable whose setter a subclass supplies. The static inflate overloads create
 * the view tree from the layout, and the bind overloads wrap a tree that already exists. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent() to the overload that
 * does the work.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.dialog.QQSPopup;

public abstract class QqsPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvCenterBtn;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected QQSPopup mPopwindow;

  protected QqsPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancle, TextView tvCenterBtn, TextView tvMsg, TextView tvOk, TextView tvTitle) {
    // The local field count tells the base binding how many observed fields to track. It must be
    // passed before the final view fields are assigned.
    super( _bindingComponent, _root, _localFieldCount);
    this.tvCancle = tvCancle;
    this.tvCenterBtn = tvCenterBtn;
    this.tvMsg = tvMsg;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  /**
   * The shown implementation stores the popup, raises a dirty flag, notifies property 36 and
   * requests a rebind.
   */
  public abstract void setPopwindow(@Nullable QQSPopup popwindow);

  @Nullable
  public QQSPopup getPopwindow() {
    // Returns the popup last stored, which is null until one is set.
    return mPopwindow;
  }

  @NonNull
  public static QqsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QqsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Builds the tree from R.layout.qqs_popup and returns its binding. root and attachToRoot are
    // handed on unchanged.
    return ViewDataBinding.<QqsPopupBinding>inflateInternal(inflater, R.layout.qqs_popup, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static QqsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QqsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root view is not attached
    // and the caller must add it.
    return ViewDataBinding.<QqsPopupBinding>inflateInternal(inflater, R.layout.qqs_popup, null, false, bindingComponent);
  }

  public static QqsPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QqsPopupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view that has already been inflated. The cast assumes that the view came from
    // qqs_popup.
    return (QqsPopupBinding)bind(bindingComponent, view, R.layout.qqs_popup);
  }
}
