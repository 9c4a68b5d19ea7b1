/*
 * Declares the typed view handles for the net_work_error_empty layout and the static entry points
 * that inflate or bind it, leaving the variable setter to a concrete subclass. Every inflate and
 * bind overload ends in ViewDataBinding with R.layout.net_work_error_empty. When no binding
 * component is passed, the overloads use DataBindingUtil's default one. The included title bar is
 * exposed as its own binding, so its views are reached through titleBar rather than through fields
 * here.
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
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.app.ImmerseViewModel;

public abstract class NetWorkErrorEmptyBinding extends ViewDataBinding {
  /**
   * Holds the current view model, which the concrete setInmmerseVm stores; it stays null until a
   * model is set.
   */
  @Bindable
  protected ImmerseViewModel mInmmerseVm;

  @NonNull
  public final LinearLayout Bar;

  @NonNull
  public final FrameLayout normalContainer;

  @NonNull
  public final RelativeLayout stateContainer;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView toast;

  protected NetWorkErrorEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout Bar, FrameLayout normalContainer, RelativeLayout stateContainer,
      ImageView statusBar, IncludeTitleBarBinding titleBar, TextView toast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Bar = Bar;
    this.normalContainer = normalContainer;
    this.stateContainer = stateContainer;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    // Links the included title bar binding to this one as its container; it runs after the
    // assignment because the final field must hold the child before it can be passed.
    setContainedBinding(this.titleBar);
    this.toast = toast;
  }

  /**
   * The concrete subclass stores the model, observes it and schedules a rebind.
   */
  public abstract void setInmmerseVm(@Nullable ImmerseViewModel inmmerseVm);

  @Nullable
  public ImmerseViewModel getInmmerseVm() {
    return mInmmerseVm;
  }

  @NonNull
  public static NetWorkErrorEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; NetWorkErrorEmptyBindingImpl requires one that can
    // supply an AppComponent, so a default must be set before this overload is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NetWorkErrorEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NetWorkErrorEmptyBinding>inflateInternal(inflater, R.layout.net_work_error_empty, root, attachToRoot, component);
  }

  @NonNull
  public static NetWorkErrorEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NetWorkErrorEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root is never attached to a container.
    return ViewDataBinding.<NetWorkErrorEmptyBinding>inflateInternal(inflater, R.layout.net_work_error_empty, null, false, component);
  }

  public static NetWorkErrorEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static NetWorkErrorEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by layout id, so the view must be the root of a
    // net_work_error_empty layout for this cast to hold.
    return (NetWorkErrorEmptyBinding)bind(component, view, R.layout.net_work_error_empty);
  }
}
