/*
 * Holds typed references to the views of the MQTT device connection layout: a device image, notice
 * and reconnect texts, a device info block with device and service id texts, a status bar image,
 * and the nested title bar binding. Static factories inflate R.layout.fragment_device_mqtt_conn or
 * attach to a view already inflated from it. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin, which calls
 * inflateInternal or bind. The library picks the concrete subclass from the layout id.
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
import android.widget.TextView;

import com.ixrotro.sport.R;

public abstract class FragmentDeviceMqttConnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMqttDevice;
  @NonNull
  public final LinearLayout llDeviceInfo;
  @NonNull
  public final LinearLayout llTitleLayout;
  @NonNull
  public final RelativeLayout rlMusicCacheLayout;
  @NonNull
  public final ImageView statusBar;
  /**
   * This field is a nested binding for the included title bar layout, not a view.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;
  @NonNull
  public final TextView tvDeviceId;
  @NonNull
  public final TextView tvNotice;
  @NonNull
  public final TextView tvReconn;
  @NonNull
  public final TextView tvServiceId;
  /**
   * The view parameters arrive in field order, not in the order of their slots in the bindings
   * array.
   */
  protected FragmentDeviceMqttConnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMqttDevice, LinearLayout llDeviceInfo, LinearLayout llTitleLayout,
      RelativeLayout rlMusicCacheLayout, ImageView statusBar, IncludeTitleBarBinding titleBar,
      TextView tvDeviceId, TextView tvNotice, TextView tvReconn, TextView tvServiceId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMqttDevice = ivMqttDevice;
    this.llDeviceInfo = llDeviceInfo;
    this.llTitleLayout = llTitleLayout;
    this.rlMusicCacheLayout = rlMusicCacheLayout;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    // This makes the title bar report rebind requests through this binding. It must come after the
    // field is assigned, because it reads the field.
    setContainedBinding(this.titleBar);
    this.tvDeviceId = tvDeviceId;
    this.tvNotice = tvNotice;
    this.tvReconn = tvReconn;
    this.tvServiceId = tvServiceId;
  }
  @NonNull
  public static FragmentDeviceMqttConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root. With false, root only lends layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentDeviceMqttConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceMqttConnBinding>inflateInternal(inflater, R.layout.fragment_device_mqtt_conn, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentDeviceMqttConnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentDeviceMqttConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent, so it stays detached and has no parent layout params.
    return ViewDataBinding.<FragmentDeviceMqttConnBinding>inflateInternal(inflater, R.layout.fragment_device_mqtt_conn, null, false, component);
  }
  public static FragmentDeviceMqttConnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentDeviceMqttConnBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated fragment_device_mqtt_conn layout to yield
    // a binding of this type.
    return (FragmentDeviceMqttConnBinding)bind(component, view, R.layout.fragment_device_mqtt_conn);
  }
}
