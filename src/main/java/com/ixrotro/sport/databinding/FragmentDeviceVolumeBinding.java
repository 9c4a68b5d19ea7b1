/*
 * Exposes typed references to the views of the device volume layout: a CirclePercentBar, plus,
 * minus and complete image buttons, a status bar image, two plain View fields, and the nested
 * title bar binding. Static factories inflate R.layout.fragment_device_volume or attach to a view
 * already inflated from it. Each overload without a component argument delegates to its deprecated
 * twin with DataBindingUtil.getDefaultComponent(), and that twin calls inflateInternal or bind.
 * The data binding library picks the concrete subclass by layout id.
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
import android.widget.RelativeLayout;

import com.ixrotro.sport.R;
import com.ixrotro.sport.view.CirclePercentBar;

public abstract class FragmentDeviceVolumeBinding extends ViewDataBinding {
  @NonNull
  public final CirclePercentBar circleBar;
  @NonNull
  public final LinearLayout llTitleLayout;
  @NonNull
  public final RelativeLayout rlMusicCacheLayout;
  @NonNull
  public final ImageView statusBar;
  /**
   * This field holds the binding for the included title bar layout rather than a view.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;
  @NonNull
  public final ImageView tvVolumeComplete;
  @NonNull
  public final ImageView tvVolumePlus;
  @NonNull
  public final ImageView tvVolumeSubtract;
  @NonNull
  public final View vv;
  @NonNull
  public final View vv1;
  /**
   * The parameters follow field order. Their slots in the bindings array are assigned separately,
   * so the two orders differ.
   */
  protected FragmentDeviceVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CirclePercentBar circleBar, LinearLayout llTitleLayout, RelativeLayout rlMusicCacheLayout,
      ImageView statusBar, IncludeTitleBarBinding titleBar, ImageView tvVolumeComplete,
      ImageView tvVolumePlus, ImageView tvVolumeSubtract, View vv, View vv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleBar = circleBar;
    this.llTitleLayout = llTitleLayout;
    this.rlMusicCacheLayout = rlMusicCacheLayout;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    // Registers this binding as the title bar's container, so the title bar's rebind requests go
    // through this binding. It relies on the field being assigned first.
    setContainedBinding(this.titleBar);
    this.tvVolumeComplete = tvVolumeComplete;
    this.tvVolumePlus = tvVolumePlus;
    this.tvVolumeSubtract = tvVolumeSubtract;
    this.vv = vv;
    this.vv1 = vv1;
  }
  @NonNull
  public static FragmentDeviceVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout joins root. With false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentDeviceVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceVolumeBinding>inflateInternal(inflater, R.layout.fragment_device_volume, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentDeviceVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentDeviceVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root view is returned detached.
    return ViewDataBinding.<FragmentDeviceVolumeBinding>inflateInternal(inflater, R.layout.fragment_device_volume, null, false, component);
  }
  public static FragmentDeviceVolumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentDeviceVolumeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_device_volume layout for this cast to
    // hold.
    return (FragmentDeviceVolumeBinding)bind(component, view, R.layout.fragment_device_volume);
  }
}
