/*
 * Declares the typed binding for activity_splash_layout. It exposes five views (two images, two
 * FrameLayouts and the ad countdown text) and a bindable SplashViewModel, with static factories
 * that inflate or bind the layout. The subclass implements setVm, and getVm returns whatever was
 * last stored.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.splash.vm.SplashViewModel;

public abstract class ActivitySplashLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aboutLavaDeviceAdImage;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final FrameLayout ivIntoLavaLayout;

  @NonNull
  public final ImageView splashImg;

  @NonNull
  public final TextView tvAdCountdown;

  /**
   * Written only through the abstract setVm and read back by getVm.
   */
  @Bindable
  protected SplashViewModel mVm;

  /**
   * Stores the five views resolved from the layout as final references, so they cannot be swapped
   * after construction.
   */
  protected ActivitySplashLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aboutLavaDeviceAdImage, FrameLayout adLayout, FrameLayout ivIntoLavaLayout,
      ImageView splashImg, TextView tvAdCountdown) {
    // Passes the count of observed fields up to ViewDataBinding, which sizes its listener table
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutLavaDeviceAdImage = aboutLavaDeviceAdImage;
    this.adLayout = adLayout;
    this.ivIntoLavaLayout = ivIntoLavaLayout;
    this.splashImg = splashImg;
    this.tvAdCountdown = tvAdCountdown;
  }

  public abstract void setVm(@Nullable SplashViewModel Vm);

  @Nullable
  public SplashViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component; the overloads that take a component are
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_splash_layout into the given parent, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivitySplashLayoutBinding>inflateInternal(inflater, R.layout.activity_splash_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the result is not attached.
    return ViewDataBinding.<ActivitySplashLayoutBinding>inflateInternal(inflater, R.layout.activity_splash_layout, null, false, component);
  }

  public static ActivitySplashLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_splash_layout.
    return (ActivitySplashLayoutBinding)bind(component, view, R.layout.activity_splash_layout);
  }
}
