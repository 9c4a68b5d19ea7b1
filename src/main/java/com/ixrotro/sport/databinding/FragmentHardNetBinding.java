/*
 * Gives typed access to the views of the fragment_hard_net layout: an edit field, an icon, a name
 * text, three action texts, several LinearLayout sections, a status bar image and the included
 * title bar. It declares no variables, so callers drive these views directly. Overloads without a
 * component forward to the component-taking ones, passing DataBindingUtil's default component, and
 * those pass the layout id to ViewDataBinding. A subclass supplies the views through the protected
 * constructor.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;

public abstract class FragmentHardNetBinding extends ViewDataBinding {
  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView iconWifi;

  @NonNull
  public final LinearLayout llNetEdit;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final LinearLayout llWifiFail;

  @NonNull
  public final LinearLayout llWifiNot;

  @NonNull
  public final LinearLayout llWifiSuc;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvEditAction;

  @NonNull
  public final TextView tvNotAction;

  @NonNull
  public final TextView tvSucAction;

  @NonNull
  public final TextView tvWifiName;

  /**
   * Takes thirteen views in a fixed order, and a subclass must match that order when it passes
   * slots from the inflated tree.
   */
  protected FragmentHardNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edit, ImageView iconWifi, LinearLayout llNetEdit, LinearLayout llTitleLayout,
      LinearLayout llWifiFail, LinearLayout llWifiNot, LinearLayout llWifiSuc, ImageView statusBar,
      IncludeTitleBarBinding titleBar, TextView tvEditAction, TextView tvNotAction,
      TextView tvSucAction, TextView tvWifiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.iconWifi = iconWifi;
    this.llNetEdit = llNetEdit;
    this.llTitleLayout = llTitleLayout;
    this.llWifiFail = llWifiFail;
    this.llWifiNot = llWifiNot;
    this.llWifiSuc = llWifiSuc;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    // Registers the included title bar binding as a child; it comes after the field is set so the
    // registered object is not null.
    setContainedBinding(this.titleBar);
    this.tvEditAction = tvEditAction;
    this.tvNotAction = tvNotAction;
    this.tvSucAction = tvSucAction;
    this.tvWifiName = tvWifiName;
  }

  @NonNull
  public static FragmentHardNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHardNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id with root and attachToRoot acting as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentHardNetBinding>inflateInternal(inflater, R.layout.fragment_hard_net, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHardNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHardNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view.
    return ViewDataBinding.<FragmentHardNetBinding>inflateInternal(inflater, R.layout.fragment_hard_net, null, false, component);
  }

  public static FragmentHardNetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHardNetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_hard_net layout.
    return (FragmentHardNetBinding)bind(component, view, R.layout.fragment_hard_net);
  }
}
