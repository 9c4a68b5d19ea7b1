/*
 * Abstract binding for the backdoor layout, giving typed access to its two LinearLayouts, the
 * status bar image, the EditText, four buttons and the included title bar binding. It declares no
 * variables, so it binds no data. The static inflate overloads go through inflateInternal with
 * R.layout.backdoor, and bind goes through ViewDataBinding.bind, which create the concrete class.
 * Calls without a component use DataBindingUtil.getDefaultComponent().
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrotro.sport.R;

/**
 * Binding for backdoor, the host switch page: title bar, status bar, three preset host buttons,
 * the host field and its OK button.
 */
public abstract class BackdoorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Button host;

  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final Button ok;

  @NonNull
  public final Button pre;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final Button test;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * The title bar is the only nested binding here, and it is the one argument that is a binding
   * rather than a view.
   */
  protected BackdoorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, Button host, EditText input, LinearLayout llTitleLayout, Button ok,
      Button pre, ImageView statusBar, Button test, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.host = host;
    this.input = input;
    this.llTitleLayout = llTitleLayout;
    this.ok = ok;
    this.pre = pre;
    this.statusBar = statusBar;
    this.test = test;
    this.titleBar = titleBar;
    // Called after the assignment, so the stored title bar is the one tied to this binding's
    // rebinds.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static BackdoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root still supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BackdoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BackdoorBinding>inflateInternal(inflater, R.layout.backdoor, root, attachToRoot, component);
  }

  @NonNull
  public static BackdoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BackdoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout detached, with no parent to supply layout parameters.
    return ViewDataBinding.<BackdoorBinding>inflateInternal(inflater, R.layout.backdoor, null, false, component);
  }

  public static BackdoorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BackdoorBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated backdoor layout, and the result is cast to this type.
    return (BackdoorBinding)bind(component, view, R.layout.backdoor);
  }
}
