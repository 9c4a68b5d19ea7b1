/*
 * Declares the typed view fields and the FeedbackViewModel variable for the feedback screen, and
 * the static entry points that inflate R.layout.fragment_feedback or bind a view already inflated
 * from it. Subclasses receive resolved views through the constructor and implement setVm;
 * overloads without a component argument use DataBindingUtil's default component.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.mine.FeedbackViewModel;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText edit;

  @NonNull
  public final FrameLayout editLayout;

  @NonNull
  public final FrameLayout flCallPhone;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final ImageView statusBar;

  /**
   * Binding of the included title bar rather than a view; its views are reached through it.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Bindable so the subclass can announce changes to the model variable; getVm returns it as last
   * set.
   */
  @Bindable
  protected FeedbackViewModel mVm;

  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edit, FrameLayout editLayout, FrameLayout flCallPhone, ImageView icon,
      LinearLayout llTitleLayout, ImageView statusBar, IncludeTitleBarBinding titleBar,
      LinearLayout titleLayout, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.editLayout = editLayout;
    this.flCallPhone = flCallPhone;
    this.icon = icon;
    this.llTitleLayout = llTitleLayout;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    // Marks titleBar as contained in this binding, so its rebind requests are carried out through
    // this parent.
    setContainedBinding(this.titleBar);
    this.titleLayout = titleLayout;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setVm(@Nullable FeedbackViewModel vm);

  @Nullable
  public FeedbackViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root (used only for layout params when attachToRoot
    // is false) and returns the binding attached to the new views.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view tree is returned detached.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view of this layout and casts it to this
    // type.
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
