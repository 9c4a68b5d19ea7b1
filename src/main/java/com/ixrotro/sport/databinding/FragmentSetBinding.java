/*
 * Declares typed references for the fragment_set layout, including the included title bar binding,
 * and the static inflate and bind entry points for that layout. The subclass passes seventeen
 * references to the protected constructor, which stores them in final fields and links the title
 * bar binding to this one. The inflate overloads differ only in whether a parent is given. Those
 * without a component argument use DataBindingUtil's default component, and bind wraps a view that
 * is already inflated.
 */
package com.ixrotro.sport.databinding;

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
import android.widget.TextView;

public abstract class FragmentSetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cacheSizeTv;

  @NonNull
  public final android.widget.TextView exitTv;

  @NonNull
  public final android.widget.FrameLayout flAbout;

  @NonNull
  public final android.widget.FrameLayout flClear;

  @NonNull
  public final android.widget.FrameLayout flFeedback;

  @NonNull
  public final android.widget.FrameLayout flNetworkSet;

  @NonNull
  public final android.widget.FrameLayout flPlaySet;

  @NonNull
  public final android.widget.FrameLayout flPrivacyPolicy;

  @NonNull
  public final android.widget.FrameLayout flSetPwd;

  @NonNull
  public final android.widget.FrameLayout flTesttab;

  @NonNull
  public final android.widget.FrameLayout flUserAgreement;

  @NonNull
  public final android.widget.FrameLayout flVersion;

  @NonNull
  public final android.widget.LinearLayout llTitleLayout;

  @NonNull
  public final android.widget.ImageView statusBar;

  /**
   * This is a nested binding rather than a view, and the constructor also registers it as a
   * contained binding.
   */
  @NonNull
  public final com.ixrotro.sport.databinding.IncludeTitleBarBinding titleBar;

  @NonNull
  public final android.widget.TextView tvSetpwd;

  @NonNull
  public final android.widget.TextView versionTv;

  /**
   * The parameter order must match the subclass call. Several parameters share a type, so swapped
   * arguments would still compile but store the wrong views.
   */
  protected FragmentSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cacheSizeTv, TextView exitTv, FrameLayout flAbout, FrameLayout flClear,
      FrameLayout flFeedback, FrameLayout flNetworkSet, FrameLayout flPlaySet,
      FrameLayout flPrivacyPolicy, FrameLayout flSetPwd, FrameLayout flTesttab,
      FrameLayout flUserAgreement, FrameLayout flVersion, LinearLayout llTitleLayout,
      ImageView statusBar, IncludeTitleBarBinding titleBar, TextView tvSetpwd, TextView versionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cacheSizeTv = cacheSizeTv;
    this.exitTv = exitTv;
    this.flAbout = flAbout;
    this.flClear = flClear;
    this.flFeedback = flFeedback;
    this.flNetworkSet = flNetworkSet;
    this.flPlaySet = flPlaySet;
    this.flPrivacyPolicy = flPrivacyPolicy;
    this.flSetPwd = flSetPwd;
    this.flTesttab = flTesttab;
    this.flUserAgreement = flUserAgreement;
    this.flVersion = flVersion;
    this.llTitleLayout = llTitleLayout;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    // Registers the title bar as a contained binding so its rebinding requests are routed through
    // this binding. It must follow the assignment because it reads the field.
    setContainedBinding(this.titleBar);
    this.tvSetpwd = tvSetpwd;
    this.versionTv = versionTv;
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component may be null when no default has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<FragmentSetBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.fragment_set, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters are applied.
    return ViewDataBinding.<FragmentSetBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.fragment_set, null, false, component);
  }

  public static FragmentSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_set layout, because the lookup is keyed
    // by that layout id.
    return (FragmentSetBinding)bind(component, view, com.ixrotro.sport.R.layout.fragment_set);
  }
}
