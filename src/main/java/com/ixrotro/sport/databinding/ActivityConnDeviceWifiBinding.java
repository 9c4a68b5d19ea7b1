/*
 * Declares the typed view holder for the Wi‑Fi connection screen layout. It exposes each view of
 * activity_conn_device_wifi as a final field and holds two bindable variables: an ImmerseViewModel
 * and the ConnDeviceWifiActivity. Its static inflate and bind methods all end in the library's
 * inflateInternal or bind with that layout id. The setters are abstract, so a concrete subclass
 * decides how a new value is stored and when views refresh, while the getters here just return the
 * protected fields.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.app.ImmerseViewModel;
import com.ixrotro.sport.module.device.activity.ConnDeviceWifiActivity;
import com.ixrotro.sport.view.SpannerImageView;

public abstract class ActivityConnDeviceWifiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView connectApImage;

  @NonNull
  public final LinearLayout pairingProductConnectStep1;

  @NonNull
  public final LinearLayout pairingProductConnectStep2;

  @NonNull
  public final LinearLayout pairingProductConnectStep3;

  @NonNull
  public final SpannerImageView pairingStepCheckedOne;

  @NonNull
  public final SpannerImageView pairingStepCheckedThree;

  @NonNull
  public final SpannerImageView pairingStepCheckedTwo;

  @NonNull
  public final TextView pairingStepTextOne;

  @NonNull
  public final TextView pairingStepTextThree;

  @NonNull
  public final TextView pairingStepTextTwo;

  @NonNull
  public final ImageView statusBar;

  /**
   * Nested binding for the included title bar layout rather than a plain view; the constructor
   * links it to this binding.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvConWifiDes2;

  @NonNull
  public final ImageView wifiSingle;

  /**
   * Written only by the subclass setter; the getter below returns null until that setter runs.
   */
  @Bindable
  protected ImmerseViewModel mInmmerseVm;

  @Bindable
  protected ConnDeviceWifiActivity mActivity;

  /**
   * The views arrive already resolved by the subclass; _localFieldCount is the number of
   * observable slots the subclass will register.
   */
  protected ActivityConnDeviceWifiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView connectApImage, LinearLayout pairingProductConnectStep1,
      LinearLayout pairingProductConnectStep2, LinearLayout pairingProductConnectStep3,
      SpannerImageView pairingStepCheckedOne, SpannerImageView pairingStepCheckedThree,
      SpannerImageView pairingStepCheckedTwo, TextView pairingStepTextOne,
      TextView pairingStepTextThree, TextView pairingStepTextTwo, ImageView statusBar,
      IncludeTitleBarBinding titleBar, TextView tvConWifiDes2, ImageView wifiSingle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectApImage = connectApImage;
    this.pairingProductConnectStep1 = pairingProductConnectStep1;
    this.pairingProductConnectStep2 = pairingProductConnectStep2;
    this.pairingProductConnectStep3 = pairingProductConnectStep3;
    this.pairingStepCheckedOne = pairingStepCheckedOne;
    this.pairingStepCheckedThree = pairingStepCheckedThree;
    this.pairingStepCheckedTwo = pairingStepCheckedTwo;
    this.pairingStepTextOne = pairingStepTextOne;
    this.pairingStepTextThree = pairingStepTextThree;
    this.pairingStepTextTwo = pairingStepTextTwo;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    // Marks the included binding as contained by this one; it reads this.titleBar, so it must
    // follow the assignment above.
    setContainedBinding(this.titleBar);
    this.tvConWifiDes2 = tvConWifiDes2;
    this.wifiSingle = wifiSingle;
  }

  public abstract void setInmmerseVm(@Nullable ImmerseViewModel inmmerseVm);

  @Nullable
  public ImmerseViewModel getInmmerseVm() {
    return mInmmerseVm;
  }

  public abstract void setActivity(@Nullable ConnDeviceWifiActivity activity);

  @Nullable
  public ConnDeviceWifiActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated layout is added
   * to root or only uses it for layout parameters.
   */
  @NonNull
  public static ActivityConnDeviceWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConnDeviceWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConnDeviceWifiBinding>inflateInternal(inflater, R.layout.activity_conn_device_wifi, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the inflated root is neither attached nor given
   * parent-derived layout parameters.
   */
  @NonNull
  public static ActivityConnDeviceWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConnDeviceWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConnDeviceWifiBinding>inflateInternal(inflater, R.layout.activity_conn_device_wifi, null, false, component);
  }

  /**
   * Wraps a view that was already inflated; the cast assumes the view came from
   * activity_conn_device_wifi.
   */
  public static ActivityConnDeviceWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnDeviceWifiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityConnDeviceWifiBinding)bind(component, view, R.layout.activity_conn_device_wifi);
  }
}
