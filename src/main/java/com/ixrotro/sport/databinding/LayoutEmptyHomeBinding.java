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
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaBaseFragment;

/**
 * Binding for layout_empty_home, the empty or no-network page: icon, message and refresh
 * button. The refresh button calls the bound fragment's onClick.
 */
public abstract class LayoutEmptyHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvRefresh;

  @Bindable
  protected LavaBaseFragment mFragment;

  protected LayoutEmptyHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvEmptyTitle, TextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvRefresh = tvRefresh;
  }

  public abstract void setFragment(@Nullable LavaBaseFragment fragment);

  @Nullable
  public LavaBaseFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static LayoutEmptyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutEmptyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyHomeBinding>inflateInternal(inflater, R.layout.layout_empty_home, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutEmptyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyHomeBinding>inflateInternal(inflater, R.layout.layout_empty_home, null, false, component);
  }

  public static LayoutEmptyHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutEmptyHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEmptyHomeBinding)bind(component, view, R.layout.layout_empty_home);
  }
}
