/*
 * Declares typed handles for the activity_select_out_wifi layout: a RecyclerView, a status bar
 * ImageView and the included title bar binding. It also declares two bindable variables, an
 * ImmerseViewModel and the SelectWifiConnActivity, plus static factories that inflate or attach
 * the layout. Overloads without a component argument forward with DataBindingUtil's default
 * component, and all of them end in inflateInternal or bind, cast to this type.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.app.ImmerseViewModel;
import com.ixrotro.sport.module.device.activity.SelectWifiConnActivity;

public abstract class ActivitySelectOutWifiBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * Null until setInmmerseVm is called; getInmmerseVm returns it as stored.
   */
  @Bindable
  protected ImmerseViewModel mInmmerseVm;

  /**
   * Holds the activity passed to setActivity, so the binding keeps a reference to it for as long
   * as the binding itself is reachable.
   */
  @Bindable
  protected SelectWifiConnActivity mActivity;

  protected ActivitySelectOutWifiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, ImageView statusBar,
      IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    // Links the included title bar binding to this one as its containing binding.
    setContainedBinding(this.titleBar);
  }

  /**
   * Both setters are abstract; the implementing class stores the value in the matching protected
   * field.
   */
  public abstract void setInmmerseVm(@Nullable ImmerseViewModel vm);

  @Nullable
  public ImmerseViewModel getInmmerseVm() {
    return mInmmerseVm;
  }

  public abstract void setActivity(@Nullable SelectWifiConnActivity activity);

  @Nullable
  public SelectWifiConnActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivitySelectOutWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)}
   */
  @Deprecated
  @NonNull
  public static ActivitySelectOutWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySelectOutWifiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_out_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectOutWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivitySelectOutWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that the caller must add to a
    // hierarchy.
    return (ActivitySelectOutWifiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_out_wifi, null, false, component);
  }

  public static ActivitySelectOutWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)}
   */
  @Deprecated
  public static ActivitySelectOutWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated activity_select_out_wifi layout.
    return (ActivitySelectOutWifiBinding)bind(component, view, R.layout.activity_select_out_wifi);
  }
}
