/*
 * Typed binding for the activity_ad_layout layout: it exposes six views and one bindable
 * AdFragment variable, and its static inflate and bind methods create or attach an instance
 * through ViewDataBinding. The concrete subclass wires two of the views' clicks to the fragment,
 * so setFragment must be called before taps reach it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.splash.AdFragment;

public abstract class ActivityAdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adClick;

  @NonNull
  public final ImageView adImg;

  @NonNull
  public final ImageView adImgTxt;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final FrameLayout flAdTime;

  @NonNull
  public final TextView tvAdTime;

  /**
   * Read by the concrete binding when it rebinds; getFragment returns null until a fragment is
   * set.
   */
  @Bindable
  protected AdFragment mFragment;

  protected ActivityAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adClick, ImageView adImg, ImageView adImgTxt, RelativeLayout adLayout,
      FrameLayout flAdTime, TextView tvAdTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adClick = adClick;
    this.adImg = adImg;
    this.adImgTxt = adImgTxt;
    this.adLayout = adLayout;
    this.flAdTime = flAdTime;
    this.tvAdTime = tvAdTime;
  }

  public abstract void setFragment(@Nullable AdFragment fragment);

  @Nullable
  public AdFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static ActivityAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument form with the component registered as default in
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id ties the inflated views to this binding type; attachToRoot decides whether
    // root receives the new view.
    return ViewDataBinding.<ActivityAdLayoutBinding>inflateInternal(inflater, R.layout.activity_ad_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the three-argument form with no parent and attachToRoot false, so the caller must
    // add the returned root itself.
    return ViewDataBinding.<ActivityAdLayoutBinding>inflateInternal(inflater, R.layout.activity_ad_layout, null, false, bindingComponent);
  }

  public static ActivityAdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must have been inflated from activity_ad_layout for the cast to hold.
    return (ActivityAdLayoutBinding)bind(bindingComponent, view, R.layout.activity_ad_layout);
  }
}
