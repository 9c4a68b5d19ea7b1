/*
 * Declares typed references to the views of fragment_set_network and the static factories that
 * inflate or attach its binding. The short overloads pass DataBindingUtil's default component to
 * the Object-component overloads, which hand this layout's id to ViewDataBinding. The three
 * SwitchCompat fields are plain view references that nothing in this binding observes. Their state
 * is read and written directly through these fields.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrotro.sport.R;

/**
 * Binding for fragment_set_network: title bar, status bar and the three mobile-data switches
 * (play, download, traffic alert).
 */
public abstract class FragmentSetNetworkBinding extends ViewDataBinding {
  /**
   * The container whose child is the included title bar.
   */
  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final ImageView statusBar;

  /**
   * The switch fields are ordered by name, so constructor callers must pass download, play, then
   * traffic alert.
   */
  @NonNull
  public final SwitchCompat switchSetNetworkDownload;

  @NonNull
  public final SwitchCompat switchSetNetworkPlay;

  @NonNull
  public final SwitchCompat switchSetNetworkTrafficAlert;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * Assigns the views found by the concrete binding and makes this binding the container of the
   * title bar. A rebind the title bar requests is then delegated here.
   */
  protected FragmentSetNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTitleLayout, ImageView statusBar, SwitchCompat switchSetNetworkDownload,
      SwitchCompat switchSetNetworkPlay, SwitchCompat switchSetNetworkTrafficAlert,
      IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitleLayout = llTitleLayout;
    this.statusBar = statusBar;
    this.switchSetNetworkDownload = switchSetNetworkDownload;
    this.switchSetNetworkPlay = switchSetNetworkPlay;
    this.switchSetNetworkTrafficAlert = switchSetNetworkTrafficAlert;
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the view later.
   */
  @NonNull
  public static FragmentSetNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSetNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetNetworkBinding>inflateInternal(inflater, R.layout.fragment_set_network, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root has no layout params from a container.
   */
  @NonNull
  public static FragmentSetNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSetNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSetNetworkBinding>inflateInternal(inflater, R.layout.fragment_set_network, null, false, component);
  }

  /**
   * Reuses the view already inflated from fragment_set_network instead of creating a new one.
   */
  public static FragmentSetNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSetNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for views of this layout.
    return (FragmentSetNetworkBinding)bind(component, view, R.layout.fragment_set_network);
  }
}
