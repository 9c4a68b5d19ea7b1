/*
 * Declares the typed view holder for the find-device screen: final fields for the next button, the
 * status bar image and the included title bar binding, plus two bindable variables, an
 * ImmerseViewModel and a FindDeviceActivity, behind abstract setters. Every static inflate and
 * bind overload resolves to R.layout.activity_find_device, the ones without a component argument
 * using the default component.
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
import android.widget.Button;
import android.widget.ImageView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.app.ImmerseViewModel;
import com.ixrotro.sport.module.device.activity.FindDeviceActivity;

public abstract class ActivityFindDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView statusBar;

  /**
   * Nested binding for the included title bar; the constructor registers it as contained after
   * assigning it.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @Bindable
  protected ImmerseViewModel mInmmerseVm;

  /**
   * Set only through the subclass setter; getActivity returns null until then.
   */
  @Bindable
  protected FindDeviceActivity mActivity;

  /**
   * Views are passed in already resolved; _localFieldCount tells the base class how many
   * observable slots the subclass uses.
   */
  protected ActivityFindDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, ImageView statusBar, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
  }

  public abstract void setInmmerseVm(@Nullable ImmerseViewModel inmmerseVm);

  @Nullable
  public ImmerseViewModel getInmmerseVm() {
    return mInmmerseVm;
  }

  public abstract void setActivity(@Nullable FindDeviceActivity activity);

  @Nullable
  public FindDeviceActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant; the overload above forwards here with
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFindDeviceBinding>inflateInternal(inflater, R.layout.activity_find_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<ActivityFindDeviceBinding>inflateInternal(inflater, R.layout.activity_find_device, null, false, component);
  }

  public static ActivityFindDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_find_device.
    return (ActivityFindDeviceBinding)bind(component, view, R.layout.activity_find_device);
  }
}
