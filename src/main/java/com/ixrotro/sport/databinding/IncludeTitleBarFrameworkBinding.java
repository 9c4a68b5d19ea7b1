/*
 * Exposes the views of the framework title bar layout as typed fields and holds the
 * FrameworkViewModel that drives them. The static inflate methods build a new view tree from
 * R.layout.include_title_bar_framework, while bind wraps a tree that already exists; both return
 * an instance of the concrete subclass the data binding library picks. The subclass implements
 * setVm, which stores the model in mVm and schedules a rebind, and getVm reads that field back.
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
import com.ixrotro.sport.module.framework.FrameworkViewModel;

public abstract class IncludeTitleBarFrameworkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlayBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llTitlebar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set by setVm in IncludeTitleBarFrameworkBindingImpl and null until then; getVm returns the
   * last value set, including null.
   */
  @Bindable
  protected FrameworkViewModel mVm;

  /**
   * The subclass locates and casts each view before calling this, so these final fields hold the
   * views for the binding's whole lifetime; _localFieldCount tells the base class how many
   * observable objects the binding can watch at once.
   */
  protected IncludeTitleBarFrameworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlayBack, ImageView ivShare, LinearLayout llTitlebar, TextView tvSave,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayBack = ivPlayBack;
    this.ivShare = ivShare;
    this.llTitlebar = llTitlebar;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable FrameworkViewModel vm);

  @Nullable
  public FrameworkViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; the Impl constructor rejects a null component, so a
   * default one must be configured before this runs.
   */
  @NonNull
  public static IncludeTitleBarFrameworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTitleBarFrameworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<IncludeTitleBarFrameworkBinding>inflateInternal(inflater, R.layout.include_title_bar_framework, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and never attaches, so no layout params from a container are applied
   * and the caller must add getRoot() to a view group itself.
   */
  @NonNull
  public static IncludeTitleBarFrameworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTitleBarFrameworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<IncludeTitleBarFrameworkBinding>inflateInternal(inflater, R.layout.include_title_bar_framework, null, false, bindingComponent);
  }

  /**
   * The view has to be the root of a tree inflated from R.layout.include_title_bar_framework,
   * since the result is cast to this type.
   */
  public static IncludeTitleBarFrameworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTitleBarFrameworkBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (IncludeTitleBarFrameworkBinding)bind(bindingComponent, view, R.layout.include_title_bar_framework);
  }
}
