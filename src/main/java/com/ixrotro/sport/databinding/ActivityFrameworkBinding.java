/*
 * Declares the typed view handles and the vm variable for the activity_framework layout, plus
 * static factories that inflate or attach that layout and return it cast to this type. Each
 * inflate or bind overload without a component argument forwards to its sibling with
 * DataBindingUtil's default component. All of them end in ViewDataBinding.inflateInternal or bind,
 * keyed by R.layout.activity_framework. Subclasses receive the already located views through the
 * constructor and supply setVm.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.framework.FrameworkViewModel;

public abstract class ActivityFrameworkBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout immerseContainer;

  @NonNull
  public final ImageView immersePlaceholder;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final LinearLayout simpleContainer;

  @NonNull
  public final IncludeTitleBarFrameworkBinding titleBar;

  /**
   * Holds the model last passed to setVm; getVm returns it as is, so it is null before the first
   * set.
   */
  @Bindable
  protected FrameworkViewModel mVm;

  protected ActivityFrameworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentContainer, FrameLayout immerseContainer, ImageView immersePlaceholder,
      RelativeLayout rootContainer, LinearLayout simpleContainer,
      IncludeTitleBarFrameworkBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.immerseContainer = immerseContainer;
    this.immersePlaceholder = immersePlaceholder;
    this.rootContainer = rootContainer;
    this.simpleContainer = simpleContainer;
    this.titleBar = titleBar;
    // Links the included title bar binding to this one as its containing binding.
    setContainedBinding(this.titleBar);
  }

  /**
   * Abstract here; the implementing class stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setVm(@Nullable FrameworkViewModel vm);

  @Nullable
  public FrameworkViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityFrameworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)}
   */
  @Deprecated
  @NonNull
  public static ActivityFrameworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityFrameworkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_framework, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFrameworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityFrameworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree, so the caller must add
    // binding.getRoot() to a hierarchy itself.
    return (ActivityFrameworkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_framework, null, false, component);
  }

  public static ActivityFrameworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)}
   */
  @Deprecated
  public static ActivityFrameworkBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated activity_framework layout.
    return (ActivityFrameworkBinding)bind(component, view, R.layout.activity_framework);
  }
}
