/*
 * Holds the views of the fragment_user_type_info layout: its title row, a status bar placeholder
 * image, three text views and the binding of an included title bar. The constructor stores what
 * the subclass passes in and registers the title bar binding through setContainedBinding. Every
 * inflate and bind overload resolves to the library's inflateInternal or bind with
 * R.layout.fragment_user_type_info. When the caller gives no binding component, DataBindingUtil's
 * default one is used. No bindable variables are declared.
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

public abstract class FragmentUserTypeInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final ImageView statusBar;

  /**
   * This is a binding object, not a View. The subclass's include table places its root inside
   * llTitleLayout, and its own views are reached through it.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final TextView tvUserTypeAddons;

  @NonNull
  public final TextView tvUserTypeSub;

  protected FragmentUserTypeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTitleLayout, ImageView statusBar, IncludeTitleBarBinding titleBar,
      TextView tvUserType, TextView tvUserTypeAddons, TextView tvUserTypeSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitleLayout = llTitleLayout;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    // Must come after titleBar is assigned, because it passes that field.
    setContainedBinding(this.titleBar);
    this.tvUserType = tvUserType;
    this.tvUserTypeAddons = tvUserTypeAddons;
    this.tvUserTypeSub = tvUserTypeSub;
  }

  @NonNull
  public static FragmentUserTypeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserTypeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Deprecated overload taking an explicit binding component; the non-deprecated overloads
    // supply the default one.
    return ViewDataBinding.<FragmentUserTypeInfoBinding>inflateInternal(inflater, R.layout.fragment_user_type_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentUserTypeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserTypeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns the inflated root unattached.
    return ViewDataBinding.<FragmentUserTypeInfoBinding>inflateInternal(inflater, R.layout.fragment_user_type_info, null, false, bindingComponent);
  }

  public static FragmentUserTypeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserTypeInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when view is the root of this layout.
    return (FragmentUserTypeInfoBinding)bind(bindingComponent, view, R.layout.fragment_user_type_info);
  }
}
