/*
 * Abstract binding for layout_qqs_empty. It exposes the icon, the content RelativeLayout, the
 * title text and the refresh text as final fields, plus a bindable LavaBaseFragment slot. Callers
 * obtain it through the inflate overloads, which route to ViewDataBinding.inflateInternal with
 * R.layout.layout_qqs_empty, or through bind on an existing view. The subclass implements
 * setFragment, and getFragment reads the same field back.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaBaseFragment;

/**
 * Binding for layout_qqs_empty, the no-network page of the scenes tab: icon, message and
 * refresh button.
 */
public abstract class LayoutQqsEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlEmptyContent;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Stays null until setFragment is called.
   */
  @Bindable
  protected LavaBaseFragment mFragment;

  protected LayoutQqsEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, RelativeLayout rlEmptyContent, TextView tvEmptyTitle, TextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rlEmptyContent = rlEmptyContent;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvRefresh = tvRefresh;
  }

  /**
   * Implemented by the subclass, which also decides whether setting the fragment schedules a pass.
   */
  public abstract void setFragment(@Nullable LavaBaseFragment fragment);

  @Nullable
  public LavaBaseFragment getFragment() {
    // Returns whatever setFragment last stored, or null if it was never called.
    return mFragment;
  }

  @NonNull
  public static LayoutQqsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed as the Object parameter of the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutQqsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutQqsEmptyBinding>inflateInternal(inflater, R.layout.layout_qqs_empty, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQqsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutQqsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller must add the returned root to a container.
    return ViewDataBinding.<LayoutQqsEmptyBinding>inflateInternal(inflater, R.layout.layout_qqs_empty, null, false, component);
  }

  public static LayoutQqsEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutQqsEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result; the view is
    // expected to be the root inflated from layout_qqs_empty.
    return (LayoutQqsEmptyBinding)bind(component, view, R.layout.layout_qqs_empty);
  }
}
