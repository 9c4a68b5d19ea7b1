/*
 * Exposes the views of layout_dialog_download as public final fields and offers static factories
 * that create or attach a binding for that layout. The inflate overloads without a component pass
 * DataBindingUtil's default component to the Object-component overloads. Those overloads call
 * ViewDataBinding.inflateInternal with R.layout.layout_dialog_download. The bind pair works the
 * same way for a view that is already inflated. The constructor only stores the views it receives,
 * so a concrete subclass decides which inflated view fills each field.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;

/**
 * Binding for layout_dialog_download: image, title, message and the cancel and OK buttons.
 */
public abstract class LayoutDialogDownloadBinding extends ViewDataBinding {
  /**
   * Filled from R.id.action_select, slot 6 of the array built by LayoutDialogDownloadBindingImpl.
   */
  @NonNull
  public final LinearLayout actionSelect;

  /**
   * Filled from R.id.action_select_img, slot 7.
   */
  @NonNull
  public final ImageView actionSelectImg;

  @NonNull
  public final ImageView img;

  /**
   * Typed as plain View, so the view at R.id.line, slot 8, can be of any class without breaking
   * the cast.
   */
  @NonNull
  public final View line;

  /**
   * Holds the view at R.id.tv_cancle, slot 4.
   */
  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Callers pass _localFieldCount as the number of observed fields;
   * LayoutDialogDownloadBindingImpl passes 0 because it observes nothing.
   */
  protected LayoutDialogDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionSelect, ImageView actionSelectImg, ImageView img, View line,
      TextView tvCancle, TextView tvMsg, TextView tvOk, TextView tvTitle) {
    // The base class receives the component and root before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionSelect = actionSelect;
    this.actionSelectImg = actionSelectImg;
    this.img = img;
    this.line = line;
    this.tvCancle = tvCancle;
    this.tvMsg = tvMsg;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching follows LayoutInflater rules: with root null, attachToRoot has no effect and the
    // view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component parameter is typed Object, so any value reaches inflateInternal unchecked at
    // compile time. A null component is allowed.
    return ViewDataBinding.<LayoutDialogDownloadBinding>inflateInternal(inflater, R.layout.layout_dialog_download, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and does not attach
    // the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout's top-level layout parameters are not resolved against any
    // container, so the caller must add the view itself.
    return ViewDataBinding.<LayoutDialogDownloadBinding>inflateInternal(inflater, R.layout.layout_dialog_download, null, false, component);
  }

  public static LayoutDialogDownloadBinding bind(@NonNull View view) {
    // The view should be the root of an inflated layout_dialog_download. The layout id lets the
    // mapper pick this layout's binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutDialogDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is a LayoutDialogDownloadBinding.
    return (LayoutDialogDownloadBinding)bind(component, view, R.layout.layout_dialog_download);
  }
}
