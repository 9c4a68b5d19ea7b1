/*
 * Typed binding for the activity_capture2 layout, exposing the ZXingView scanner, the back image,
 * the flashlight and print-code containers and a status bar view; it declares no variables. Its
 * static inflate and bind methods create or attach an instance through ViewDataBinding. The
 * concrete subclass sizes the status bar view through AppComponent, so a binding component
 * providing it must be available.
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

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.ixrotro.sport.R;

public abstract class ActivityCapture2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final LinearLayout llFlashlight;

  @NonNull
  public final LinearLayout llPrintCode;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final ZXingView zxingview;

  protected ActivityCapture2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView ivFlashlight, LinearLayout llFlashlight, LinearLayout llPrintCode,
      ImageView statusBar, ZXingView zxingview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.ivFlashlight = ivFlashlight;
    this.llFlashlight = llFlashlight;
    this.llPrintCode = llPrintCode;
    this.statusBar = statusBar;
    this.zxingview = zxingview;
  }

  @NonNull
  public static ActivityCapture2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil; since the concrete binding demands a
    // non-null component, one must have been registered there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCapture2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityCapture2Binding>inflateInternal(inflater, R.layout.activity_capture2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCapture2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCapture2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attachToRoot false, so the caller adds the returned root to its hierarchy.
    return ViewDataBinding.<ActivityCapture2Binding>inflateInternal(inflater, R.layout.activity_capture2, null, false, bindingComponent);
  }

  public static ActivityCapture2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCapture2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must have been inflated from activity_capture2 for the cast to hold.
    return (ActivityCapture2Binding)bind(bindingComponent, view, R.layout.activity_capture2);
  }
}
