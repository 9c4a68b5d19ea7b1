/*
 * Holds the views of the fragment_version_update layout: the title row, a status bar placeholder
 * image, the included title bar binding, and text views for the version code and the update check.
 * The constructor stores what the subclass passes and registers the title bar with
 * setContainedBinding. Each inflate and bind overload ends in the library's inflateInternal or
 * bind with R.layout.fragment_version_update. DataBindingUtil's default component is filled in
 * where the caller gives none. No bindable variables exist here.
 */
package com.ixrotro.sport.databinding;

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

public abstract class FragmentVersionUpdateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final ImageView statusBar;

  /**
   * This is the binding of the included title bar rather than a View; the subclass's include table
   * places it inside llTitleLayout.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * The subclass fills this field from slot 5 and tvVersionCode from slot 4, the reverse of the
   * declaration order, as its id table requires.
   */
  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvVersionCode;

  protected FragmentVersionUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTitleLayout, ImageView statusBar, IncludeTitleBarBinding titleBar,
      TextView tvCheckUpdate, TextView tvVersionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitleLayout = llTitleLayout;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    // titleBar must already be assigned when this line runs.
    setContainedBinding(this.titleBar);
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvVersionCode = tvVersionCode;
  }

  @NonNull
  public static FragmentVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Deprecated overload with an explicit binding component; the overload above calls it with the
    // default.
    return ViewDataBinding.<FragmentVersionUpdateBinding>inflateInternal(inflater, R.layout.fragment_version_update, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching the root to one.
    return ViewDataBinding.<FragmentVersionUpdateBinding>inflateInternal(inflater, R.layout.fragment_version_update, null, false, bindingComponent);
  }

  public static FragmentVersionUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVersionUpdateBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of this layout for the cast to hold.
    return (FragmentVersionUpdateBinding)bind(bindingComponent, view, R.layout.fragment_version_update);
  }
}
