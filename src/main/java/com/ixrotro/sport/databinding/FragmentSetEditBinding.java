/*
 * Declares typed references for the fragment_set_edit layout: an edit field, a submit label, a
 * title container, a status bar image and an included title bar binding. The protected constructor
 * stores them once and links the title bar as a contained binding. The static inflate and bind
 * overloads create or wrap that layout, and the overloads without a component argument use
 * DataBindingUtil's default component.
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

public abstract class FragmentSetEditBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edit;

  @NonNull
  public final android.widget.LinearLayout llTitleLayout;

  @NonNull
  public final android.widget.ImageView statusBar;

  @NonNull
  public final android.widget.TextView submitTv;

  @NonNull
  public final com.ixrotro.sport.databinding.IncludeTitleBarBinding titleBar;

  /**
   * The subclass supplies the mapped views in this parameter order, along with its observed field
   * count.
   */
  protected FragmentSetEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edit, LinearLayout llTitleLayout, ImageView statusBar, TextView submitTv,
      IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.llTitleLayout = llTitleLayout;
    this.statusBar = statusBar;
    this.submitTv = submitTv;
    this.titleBar = titleBar;
    // Must come after the field assignment. It links the title bar so its rebinding requests reach
    // this binding.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentSetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root. Otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentSetEditBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.fragment_set_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached.
    return ViewDataBinding.<FragmentSetEditBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.fragment_set_edit, null, false, component);
  }

  public static FragmentSetEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the fragment_set_edit layout id and casts it to this type.
    return (FragmentSetEditBinding)bind(component, view, com.ixrotro.sport.R.layout.fragment_set_edit);
  }
}
